/*
 * Integration tests of the flow processor on the store database. setUp uses StoreDB.connect, which
 * empties the store tables, then uploads a data document, stylesheets and an order flow through
 * the processor; tearDown rolls the connection back. The tests run XSL, call, script and flow
 * steps on an order message and check outputs, properties, payload dumps, cancelling, early
 * ending, user-defined errors, commands sent from xsl:message to a static provider, script
 * globals, extra output slots, zip upload and internal documents. Static providers set by a test
 * are reset in finally, because every processor shares them.
 */
package com.sap.b1i.bizprocessor;

import static org.junit.jupiter.api.Assertions.*;

import com.sap.b1i.dblayer.DBLayer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BizProcessorTest {
	/**
	 * All three are rebuilt for each test, and every upload goes through bpc on this connection,
	 * so tearDown's rollback undoes it.
	 */
	private DBLayer.DBConnection conn;
	private BizStoreAccessor acc;
	private BizProcessor bpc;

	/** A call step: wraps the input's root name, reports the port and the job. */
	public static class Stamp implements Callable {
		public boolean isThreadSafe() {
			return true;
		}

		/**
		 * call asserts that a connection arrives, and the flows here pass one while this answers
		 * true.
		 */
		public boolean usesJDBC() {
			return true;
		}

		/**
		 * inProps holds the step's params, such as portID, and also the message properties, such
		 * as xcl.tid. A missing total attribute reads as an empty string. Returning true lets the
		 * run continue.
		 */
		public boolean call(Properties inProps, BizProcMessage inMsg, Properties outProps, BizProcMessage outMsg,
				Connection conn, String jobID) throws Exception {
			assertNotNull(conn);
			String root = inMsg.getXMLDOMPayload(null).getDocumentElement().getAttribute("total");
			outMsg.setXMLMSGPayload(("<stamped port=\"" + inProps.getProperty("portID") + "\" total=\"" + root + "\"/>")
					.getBytes(StandardCharsets.UTF_8));
			outProps.setProperty("stamp.tid", inProps.getProperty("xcl.tid") + "/" + jobID);
			return true;
		}

		public void mustDestroy() {
		}
	}

	/** A call step that ends the run. */
	public static class Stop extends Stamp {
		public boolean call(Properties inProps, BizProcMessage inMsg, Properties outProps, BizProcMessage outMsg,
				Connection conn, String jobID) throws Exception {
			// The output is the same as Stamp's, but false ends the run, so the following fail.xsl
			// step never runs.
			super.call(inProps, inMsg, outProps, outMsg, conn, jobID);
			return false;
		}
	}

	/** A call step that cancels its own run. */
	public static class CancelSelf extends Stamp {
		public boolean call(Properties inProps, BizProcMessage inMsg, Properties outProps, BizProcMessage outMsg,
				Connection conn, String jobID) throws Exception {
			((BizProcMessageWithBSA) inMsg).getBizProcessor().cancel(false);
			return true;
		}
	}

	/** Java extension functions of the XSL steps. */
	public static class Ext {
		/**
		 * sum.xsl reaches this through the java namespace bound to Ext; in the order flow it turns
		 * 7 into 14.
		 */
		public static int twice(int i) {
			return 2 * i;
		}
	}

	@BeforeEach
	void setUp() throws Exception {
		// connect deletes all store rows and commits, so each test starts with an empty store.
		conn = StoreDB.connect();
		acc = new BizStoreAccessor(conn);
		bpc = new BizProcessor(acc);
		// lib.xsl reads factor 3 from this document through a relative document() call.
		put("/t.ds/xml/data.xml", "<data factor=\"3\"/>");
		put("/t.ds/xsl/lib.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
				+ "<xsl:template name=\"factor\"><xsl:value-of select=\"document('../xml/data.xml')/data/@factor\"/></xsl:template>"
				+ "</xsl:stylesheet>");
		// sum.xsl imports lib.xsl, turns param who into property sum.who through a !setprop
		// message, and writes total as twice the quantity sum, then *, then the factor.
		put("/t.ds/xsl/sum.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\""
				+ " xmlns:j=\"http://xml.apache.org/xalan/java/com.sap.b1i.bizprocessor.BizProcessorTest$Ext\"><xsl:import href=\"lib.xsl\"/><xsl:param name=\"who\"/>"
				+ "<xsl:template match=\"/order\"><xsl:message>!setprop sum.who <xsl:value-of select=\"$who\"/></xsl:message>"
				+ "<sum><xsl:attribute name=\"total\"><xsl:value-of select=\"j:twice(sum(item/@qty))\"/>"
				+ "*<xsl:call-template name=\"factor\"/></xsl:attribute></sum></xsl:template></xsl:stylesheet>");
		// Terminates any run, and its message becomes the user-defined error text. The stop and
		// cancel tests use it as a step that must not be reached.
		put("/t.ds/xsl/fail.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
				+ "<xsl:template match=\"/\"><xsl:message terminate=\"yes\">order refused</xsl:message></xsl:template></xsl:stylesheet>");
		// The call step takes its class name from the message property xcl.stamp, and the who
		// param expands ${customer}.
		put("/t.ds/bfd/order.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\">"
				+ "<step type=\"xsl\" href=\"../xsl/sum.xsl\"><param name=\"who\" value=\"${customer}!\"/></step>"
				+ "<step type=\"call\" property=\"xcl.stamp\"><param name=\"portID\" value=\"P1\"/></step></bfd>");
	}

	@AfterEach
	void tearDown() throws Exception {
		conn.Rollback();
		conn.dispose();
	}

	/**
	 * Stores a document by passing it to the UPLOAD flow, with the target address in property uri.
	 */
	private void put(String uri, String xml) throws Exception {
		BizProcMessage m = new BizProcMessage(xml.getBytes(StandardCharsets.UTF_8), "xml");
		m.setProperty("uri", uri);
		bpc.process(BizProcessor.UPLOAD, m);
	}

	/**
	 * The quantities add up to 2 + 5 = 7. xcl.stamp is privileged and names Stamp as the class of
	 * the call step.
	 */
	private BizProcMessage order() throws Exception {
		BizProcMessage in = new BizProcMessage("<order><item qty=\"2\"/><item qty=\"5\"/></order>".getBytes(StandardCharsets.UTF_8));
		in.setInitiator("[test]");
		in.setProperty("customer", "acme");
		in.setPrivilegedProperty("xcl.tid", "T42");
		in.setPrivilegedProperty("xcl.stamp", Stamp.class.getName());
		return in;
	}

	@Test
	void flowOfXslAndCallStepsYieldsItsOutput() throws Exception {
		// sum.xsl gives total 2*(2+5) = 14, then * and factor 3, so 14*3, and sets sum.who to
		// acme!. Stamp then reads that total, gets P1 from its param and writes stamp.tid as
		// T42/J7.
		bpc.process("/t.ds/bfd/order.bfd", order(), true, "J7");
		assertEquals(1, bpc.getCardinality());
		BizProcMessage out = bpc.getOutput(0);
		assertEquals("<stamped port=\"P1\" total=\"14*3\"/>", new String(out.getMSGPayload(), StandardCharsets.UTF_8));
		assertEquals("acme!", out.getProperty("sum.who"));
		assertEquals("T42/J7", out.getProperty("stamp.tid"));
		assertEquals("J7", out.getProperty("bpc.jobid"));
		assertEquals("[test]", out.getInitiator());
		// reset drops the outputs of the last run.
		bpc.reset();
		assertEquals(0, bpc.getCardinality());
	}

	@Test
	void payloadsAreDumpedAfterEachStep() throws Exception {
		List<String> dumps = new ArrayList<String>();
		// The dumper runs after each step. The id is the job id plus a three-digit step number,
		// and with a maximum of 9 the payload is cut to 9 characters, e.g. <sum tota.
		bpc.setPlMsgDumper((payload, flow, id, size) -> dumps.add(id + " " + size + " " + payload));
		bpc.setInstanceMaxDumpSize(9);
		bpc.process("/t.ds/bfd/order.bfd", order(), true, "J8");
		assertEquals(List.of("J8_001 9 <sum tota", "J8_002 9 <stamped "), dumps);
	}

	@Test
	void cancelStopsTheRunAtTheNextStep() throws Exception {
		put("/t.ds/bfd/cancel.bfd", "<bfd><step type=\"call\" class=\"" + CancelSelf.class.getName()
				+ "\"/><step type=\"xsl\" href=\"../xsl/fail.xsl\"/></bfd>");
		// The run fails at the step after the cancel, but not with fail.xsl's error, which is not
		// retryable; here a retry is recommended and no output is left.
		BizProcException ex = assertThrows(BizProcException.class, () -> bpc.process("/t.ds/bfd/cancel.bfd", order()));
		assertEquals(8, ex.getErrIndex());
		assertTrue(ex.retryRecommended());
		assertEquals(0, bpc.getCardinality());
		assertEquals(0, BizProcessor.wait4NextCompletion(10));
		// After reset the same processor runs the order flow normally, so the cancel does not
		// stick.
		bpc.reset();
		bpc.process("/t.ds/bfd/order.bfd", order());
		assertEquals(1, bpc.getCardinality());
	}

	@Test
	void callStepAnsweringFalseEndsTheRun() throws Exception {
		put("/t.ds/bfd/stop.bfd", "<bfd><step type=\"call\" class=\"" + Stop.class.getName()
				+ "\"/><step type=\"xsl\" href=\"../xsl/fail.xsl\"/></bfd>");
		// Stop ends the run before fail.xsl. Its input is the raw order, so port is null, because
		// this step has no portID param, and total is empty.
		bpc.process("/t.ds/bfd/stop.bfd", order());
		assertEquals("<stamped port=\"null\" total=\"\"/>", new String(bpc.getOutput(0).getMSGPayload(), StandardCharsets.UTF_8));
	}

	@Test
	void messageOfTheFlowBecomesTheUserDefinedErrorMessage() throws Exception {
		put("/t.ds/bfd/fail.bfd", "<bfd><step type=\"xsl\" href=\"/t.ds/xsl/fail.xsl\"/></bfd>");
		BizProcException ex = assertThrows(BizProcException.class, () -> bpc.process("/t.ds/bfd/fail.bfd", order()));
		// The terminating message text becomes the user-defined message, and this refusal is not
		// marked for retry.
		assertEquals("order refused", BizProcException.extractUserDefMessage(ex));
		assertFalse(ex.retryRecommended());
		// The error output message carries the same text in a userMessage element.
		String err = new String(bpc.getErrorOutput(false, ex).getMSGPayload(), StandardCharsets.UTF_8);
		assertTrue(err.contains("<userMessage>order refused</userMessage>"), err);
		assertThrows(BizProcException.class, () -> bpc.process("/t.ds/bfd/missing.bfd", order()));
	}

	@Test
	void commandsOfTheFlowReachTheInternalCommandProvider() throws Exception {
		List<String> cmds = new ArrayList<String>();
		put("/t.ds/xsl/cmd.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
				+ "<xsl:template match=\"/\"><xsl:message>!ipoactivate /a/b 5</xsl:message><xsl:message>!softex busy</xsl:message>"
				+ "<ok/></xsl:template></xsl:stylesheet>");
		// Each !name message calls the provider with the word after ! and the rest of the text. An
		// exception from the provider fails the step with a retryable error whose user message is
		// the exception text, busy.
		BizProcessor.setInternalCommandProvider((cmd, args) -> {
			cmds.add(cmd + ":" + args);
			if (cmd.equals("softex"))
				throw new IllegalStateException(args);
			return true;
		});
		try {
			BizProcException ex = assertThrows(BizProcException.class,
					() -> bpc.processXSL(order(), "/t.ds/xsl/cmd.xsl", "best", 0L, false, null, null));
			assertEquals("busy", BizProcException.extractUserDefMessage(ex));
			assertTrue(ex.retryRecommended());
			assertEquals(List.of("ipoactivate:/a/b 5", "softex:busy"), cmds);
		} finally {
			BizProcessor.setInternalCommandProvider(null);
		}
	}

	@Test
	void commandWithoutArgumentsReachesTheProvider() throws Exception {
		List<String> cmds = new ArrayList<String>();
		put("/t.ds/xsl/softex.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
				+ "<xsl:template match=\"/\"><xsl:message>!softex</xsl:message><ok/></xsl:template></xsl:stylesheet>");
		BizProcessor.setInternalCommandProvider((cmd, args) -> {
			cmds.add(cmd + ":" + args);
			// A command with no argument text reaches the provider with args as an empty string.
			throw new IllegalStateException(cmd);
		});
		try {
			BizProcException ex = assertThrows(BizProcException.class,
					() -> bpc.processXSL(order(), "/t.ds/xsl/softex.xsl", "best", 0L, false, null, null));
			assertTrue(ex.retryRecommended());
			assertEquals(List.of("softex:"), cmds);
		} finally {
			BizProcessor.setInternalCommandProvider(null);
		}
	}

	@Test
	void flowWithADoctypeRunsWithoutFetchingItsDtd() throws Exception {
		// The DOCTYPE names a DTD that is never stored. The value of the script's last expression,
		// the string <ok/>, becomes the output payload.
		put("/t.ds/bfd/dtd.bfd", "<!DOCTYPE bfd SYSTEM \"bfd.dtd\"><bfd><step type=\"script\">'&lt;ok/&gt;'</step></bfd>");
		bpc.process("/t.ds/bfd/dtd.bfd", order());
		assertEquals("<ok/>", bpc.getOutput(0).getTextualXMLPayload(acc).toString());
	}

	@Test
	void scriptStepSeesPayloadPropertiesAndGlobalObjects() throws Exception {
		List<String> released = new ArrayList<String>();
		// The provider supplies a per-run object and the global name it is bound to, stepIO. The
		// returned lambda has been called once by the end of the run and records the customer and
		// the flow.
		BizProcessor.setGlobalMessageLevelScriptObjects(new GlobalMessageLevelScriptObjectProvider[] {
				new GlobalMessageLevelScriptObjectProvider() {
					public MessageLevelScriptObject provideMessageLevelScriptObject(Properties inProps, String flow) {
						return () -> released.add(inProps.getProperty("customer") + " " + flow);
					}

					public String provideGlobalVarName(Properties inProps) {
						return "stepIO";
					}
				} });
		try {
			put("/t.ds/bfd/js.bfd", "<bfd><step type=\"script\">message.setProperty('seen', String(stepIO != null));"
					+ " '&lt;n&gt;' + payload.length + '&lt;/n&gt;';</step></bfd>");
			// payload.length is 45, the length of the order text: 7 for <order>, 15 for each item
			// and 8 for </order>.
			bpc.process("/t.ds/bfd/js.bfd", order());
			BizProcMessage out = bpc.getOutput(0);
			assertEquals("true", out.getProperty("seen"));
			assertEquals("<n>45</n>", out.getTextualXMLPayload(acc).toString());
			assertEquals(List.of("acme /t.ds/bfd/js.bfd"), released);
		} finally {
			BizProcessor.setGlobalMessageLevelScriptObjects(null);
		}
	}

	@Test
	void stepsWriteFurtherOutputsTextOutputAndTheGroupList() throws Exception {
		put("/t.ds/xsl/text.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
				+ "<xsl:output method=\"text\"/><xsl:template match=\"/\">n=<xsl:value-of select=\"count(//item)\"/></xsl:template></xsl:stylesheet>");
		// Outputs are numbered slots. The text stylesheet writes n=2 to slot 2, and the LIST flow
		// writes to slot 1 the listing of group xsl in dataset t.ds, both taken from the message
		// properties. Slot 0 keeps the order.
		put("/t.ds/bfd/outs.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"xsl\" href=\"../xsl/text.xsl\" output=\"2\"/>"
				+ "<step type=\"flow\" href=\"" + BizProcessor.LIST + "\" output=\"1\"/></bfd>");
		BizProcMessage in = order();
		in.setProperty("dataset", "t.ds");
		in.setProperty("group", "xsl");
		bpc.process("/t.ds/bfd/outs.bfd", in);
		assertEquals(3, bpc.getCardinality());
		assertTrue(new String(bpc.getOutput(0).getMSGPayload(), StandardCharsets.UTF_8).startsWith("<order>"));
		String list = bpc.getOutput(1).getTextualXMLPayload(acc).toString();
		assertTrue(list.startsWith("<list ") && list.contains(" name=\"fail.xsl\"") && list.contains(" name=\"text.xsl\""), list);
		assertEquals("txt", bpc.getOutput(2).getPayloadType());
		assertEquals("n=2", new String(bpc.getOutput(2).getMSGPayload(), StandardCharsets.UTF_8));
		// Only slots 0 to 2 exist, so asking for slot 3 throws.
		assertThrows(BizProcException.class, () -> bpc.getOutput(3));
	}

	@Test
	void uploadStoresZipEntriesAndInternalDocumentsAreProvided() throws Exception {
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream zout = new ZipOutputStream(zip)) {
			// With bpm.fsfriendly set, the %20 in the entry name is decoded, so the document is
			// stored as a b.txt with type txt.
			zout.putNextEntry(new ZipEntry("z.ds/grp/a%20b.txt"));
			zout.write("hello".getBytes(StandardCharsets.UTF_8));
			zout.closeEntry();
		}
		BizProcMessage in = new BizProcMessage(zip.toByteArray(), "zip");
		in.setProperty("bpm.fsfriendly", "true");
		bpc.process(BizProcessor.UPLOAD, in);
		BizProcMessage doc = bpc.getDocument(new BizStoreURI("/z.ds/grp/a b.txt"));
		assertEquals("txt", doc.getPayloadType());
		// The static provider answers addresses under /com.sap.b1i.internal/xc/. The part after ?
		// reaches it as params, and a null answer makes getDocument return null.
		BizProcessor.setInternalDocProvider(new InternalDocumentProvider() {
			public String nameSpace() {
				return "xc";
			}

			public String provideDocument(String ns, String doc, String params, BizStoreAccessor a) {
				return doc.equals("echo.xml") ? "<echo p=\"" + params + "\"/>" : null;
			}

			public String[] index() {
				return new String[] { "echo.xml", "any" };
			}
		});
		try {
			assertEquals("<echo p=\"x=1\"/>", bpc.getDocument(new BizStoreURI("bizstore:/com.sap.b1i.internal/xc/echo.xml?x=1"))
					.getTextualXMLPayload(acc).toString());
			assertNull(bpc.getDocument(new BizStoreURI("/com.sap.b1i.internal/xc/none.xml")));
		} finally {
			BizProcessor.setInternalDocProvider(null);
		}
	}
}
