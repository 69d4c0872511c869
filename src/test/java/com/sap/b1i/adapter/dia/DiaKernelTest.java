/*
 * Unit-tests the DI adapter's kernel without a server. The parser turns inbound XML into payload
 * objects and reads their flags, and the factory maps each payload to an action class. It also
 * covers the function caller pool with its transaction states and limits, and the serialized
 * object passed over the proxy channel. Further tests run ConcreteDIJCO's actions with jcoPath set
 * to an empty temporary directory and check what the main methods print. The static pool settings
 * are set only by testTransactionStatesAndPoolLimits, through FunctionCaller.setValues and
 * FunctionCallerPool.setUsageValues.
 */
package com.sap.b1i.adapter.dia;

import static org.junit.jupiter.api.Assertions.*;

import com.sap.b1i.adapter.dia.PayloadActionImpl.*;
import com.sap.b1i.utilities.Console;
import com.sap.b1i.xcellerator.RejectedException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class DiaKernelTest {

	/**
	 * Two Header/Body pairs in one envelope: a get of object 2, then an add of object 4 with the
	 * fallback2U write policy. throwException="false" and autoCommit="true" are set only on the
	 * first Action.
	 */
	static final String ENV = "<Envelope><Header><Action throwException=\"false\" autoCommit=\"true\">get</Action></Header><Body><BOM><BO><AdmInfo><Object>2</Object>"
			+ "</AdmInfo><QueryParams><CardCode>C1</CardCode></QueryParams></BO></BOM></Body><Header><Action>add</Action><WritePolicy insert_on_exists=\"fallback2U\"/>"
			+ "</Header><Body><BOM><BO><AdmInfo><Object>4</Object></AdmInfo><Items><row><ItemCode>I1</ItemCode></row></Items></BO></BOM></Body></Envelope>";

	@Test
	void testPayloadParsing() {
		// Each Header/Body pair becomes its own payload, in document order.
		InboundPayload[] pls = InboundPayloadParserContext.parseInboundPayloadMessage(ENV.getBytes(StandardCharsets.UTF_8));
		assertEquals(2, pls.length);
		CommonInboundPayload get = (CommonInboundPayload) pls[0], add = (CommonInboundPayload) pls[1];
		assertEquals("2", get.getObjectType());
		assertEquals("C1", get.getQueryParams().getProperty("CardCode"));
		assertEquals("4", add.getObjectType());
		// insert_on_exists="fallback2U" in the second Header's WritePolicy is what sets
		// isFallback2U.
		assertTrue(add.isFallback2U());
		assertTrue(add.getBomPart().contains("<ItemCode>I1</ItemCode>"));
		// The flag checks work on the raw string and see the first Action's throwException="false"
		// and autoCommit="true".
		assertFalse(InboundPayloadParserContext.shouldThrowException(ENV));
		assertTrue(InboundPayloadParserContext.doAutoCommit(ENV));
		assertInstanceOf(ReadAction.class, PayloadActionFactory.getInstance(get));
		assertInstanceOf(AddAction.class, PayloadActionFactory.getInstance(add));

		// A SimpleCall names a class, a function and positional parameters; the parser lowers the
		// function's first letter, so GetNewObjectKey becomes getNewObjectKey.
		String call = "<SimpleCall autoCommit=\"true\"><Class>Company</Class><Function>GetNewObjectKey</Function><Parameters><P>1</P><P>x</P></Parameters></SimpleCall>";
		SimpleCallInboundPayload simple = (SimpleCallInboundPayload) InboundPayloadParserContext.parseInboundPayloadMessage(call.getBytes(StandardCharsets.UTF_8))[0];
		assertEquals("getNewObjectKey", simple.getFuncName());
		assertEquals(java.util.List.of("1", "x"), simple.getParameters());
		assertInstanceOf(SimpleCallAction.class, PayloadActionFactory.getInstance(simple));
		// A SimpleCall without a throwException attribute is reported as throwing.
		assertTrue(InboundPayloadParserContext.shouldThrowException(call));
		// A root that is neither Envelope nor SimpleCall is rejected with a RuntimeException.
		assertThrows(RuntimeException.class, () -> InboundPayloadParserContext.parseInboundPayloadMessage("<Other/>".getBytes()));
	}

	@Test
	void testFlagsOfAPayloadBehindAComment() {
		// An XML declaration and a comment before the root must not keep the flags from being
		// found.
		String env = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!-- order -->" + ENV;
		assertTrue(InboundPayloadParserContext.isObjectOrServiceCall(env));
		assertFalse(InboundPayloadParserContext.shouldThrowException(env));
		assertTrue(InboundPayloadParserContext.doAutoCommit(env));
		String call = "<!-- call --><SimpleCall autoCommit=\"true\" throwException=\"false\"><Class>Company</Class><Function>GetNewObjectKey</Function></SimpleCall>";
		assertFalse(InboundPayloadParserContext.shouldThrowException(call));
		assertTrue(InboundPayloadParserContext.doAutoCommit(call));
	}

	@Test
	void testEmptyGenericParameterIsAnEmptyString() {
		// Each B1iParameters entry is converted by its type: the empty string parameter stays ""
		// rather than null, and the int one becomes the Integer 5.
		String env = "<Envelope><Header><Action>saveXML</Action></Header><Body><BOM><BO><AdmInfo><Object>2</Object></AdmInfo></BO></BOM>"
				+ "<B1iParameters><Parameter type=\"string\"></Parameter><Parameter type=\"int\">5</Parameter></B1iParameters></Body></Envelope>";
		CommonInboundPayload p = (CommonInboundPayload) InboundPayloadParserContext.parseInboundPayloadMessage(env.getBytes(StandardCharsets.UTF_8))[0];
		assertArrayEquals(new Object[] { "", 5 }, p.getParamValues());
	}

	/**
	 * Builds a payload by hand so the factory can be tested without parsing; getMethod, when not
	 * null, is stored as the service method for action get.
	 */
	private static CommonInboundPayload payload(String objectType, String action, String service, String getMethod) {
		CommonInboundPayload p = new CommonInboundPayload();
		p.setObjectType(objectType);
		p.setAction(action);
		p.setServiceName(service);
		if (getMethod != null) p.putServiceMethod("get", getMethod);
		return p;
	}

	@Test
	void testActionChoice() {
		// Object type -3 has an update action but no close action, so the factory throws for
		// close.
		assertInstanceOf(UtUpdateAction.class, PayloadActionFactory.getInstance(payload("-3", "update", null, null)));
		assertThrows(RuntimeException.class, () -> PayloadActionFactory.getInstance(payload("-3", "close", null, null)));
		// With a service name, the stored get method picks the class: getTopNActivityInstances
		// gets its own action and getByParams the general get. Actions other than get, such as
		// cancel, go to ServiceCallOtherAction.
		assertInstanceOf(ServiceCallGetTopNActivityAction.class, PayloadActionFactory.getInstance(payload(null, "get", "ActivitiesService", "getTopNActivityInstances")));
		assertInstanceOf(ServiceCallGetAction.class, PayloadActionFactory.getInstance(payload(null, "get", "GeneralService", "getByParams")));
		assertInstanceOf(ServiceCallOtherAction.class, PayloadActionFactory.getInstance(payload(null, "cancel", "GeneralService", null)));
		// The .old suffix selects the older variant of updateDocWithSubDeletion.
		assertInstanceOf(UpdateDocWithSubDeletionOldAction.class, PayloadActionFactory.getInstance(payload("17", "updateDocWithSubDeletion.old", null, null)));
		assertInstanceOf(ExecuteSqlQueryAction.class, PayloadActionFactory.getInstance(payload(null, "execSql", null, null)));
		// saveXML has no class of its own and falls to GenericAction.
		assertInstanceOf(GenericAction.class, PayloadActionFactory.getInstance(payload("2", "saveXML", null, null)));
	}

	/**
	 * A request for the DI class Constants.DITEST in transaction tid; fic is passed as it stands,
	 * "true" or "false".
	 */
	private static JCOSerializedObject jso(String tid, String fic) {
		Properties p = new Properties();
		p.setProperty("DIJCO", Constants.DITEST);
		p.setProperty("company", "C");
		p.setProperty("password", "pw");
		return new JCOSerializedObject(p, "<x/>", "", "", tid, fic, "", "", true);
	}

	@Test
	void testTransactionStatesAndPoolLimits() throws Exception {
		// The pool below admits a single caller here: while t1 holds one, a second transaction is
		// refused.
		FunctionCaller.setValues(20, null, null);
		FunctionCallerPool.setUsageValues(1, 1, true, "", "");
		FunctionCallerPool pool = FunctionCallerPool.getInstance();
		FunctionCaller fc = pool.getCaller(jso("t1", "true"), true);
		// t2 is refused with RejectedException while t1 holds the only caller.
		assertThrows(RejectedException.class, () -> pool.getCaller(jso("t2", "true"), true));
		// Asking again for t1 with "true" while t1 is open is an IllegalStateException, whereas
		// "false" below returns the same caller.
		assertThrows(IllegalStateException.class, () -> pool.getCaller(jso("t1", "true"), true));
		assertEquals("<TestDIJCO/>", fc.call(jso("t1", "true")));
		// dumpState starts with the state's class name; after one call the caller is in
		// NormalFirstPhaseState.
		assertTrue(fc.dumpState().startsWith(NormalFirstPhaseState.class.getName()));
		assertSame(fc, pool.getCaller(jso("t1", "false"), true));
		// redo ends the transaction: the caller returns to InitialState and the pool's reference
		// count falls to 0.
		fc.redo("");
		assertTrue(fc.dumpState().startsWith(InitialState.class.getName()));
		assertEquals(0, pool.getRefCount());

		fc = pool.getCaller(jso("t2", "true"), true);
		fc.call(jso("t2", "true"));
		// undo releases the caller as well, leaving no references.
		fc.undo("");
		assertEquals(0, pool.getRefCount());
		// With no transaction open, a request with "false" is an IllegalStateException, and an
		// empty transaction id is an IllegalArgumentException.
		assertThrows(IllegalStateException.class, () -> pool.getCaller(jso("t3", "false"), true));
		assertThrows(IllegalArgumentException.class, () -> pool.getCaller(jso("", "true"), true));
	}

	@Test
	void testTheChannelReadsWhatItCarriesAndNoOtherClass() throws Exception {
		// A request survives doSerialize then doConstruct with its string object and properties.
		JCOSerializedObject req = JCOSerializedObject.doConstruct(jso("t1", "true").doSerialize());
		assertEquals("<x/>", req.getStringObject());
		assertEquals("pw", req.getProperties().getProperty("password"));
		Properties p = new Properties();
		p.setProperty("b1di.return", "true");
		// The reply's throwable has a cause and a suppressed exception; both, and the stack trace,
		// must survive the round trip.
		RuntimeException th = new RuntimeException("outer", new RejectedException(3, "tid=t1"));
		th.addSuppressed(new IllegalStateException("closing"));
		JCOSerializedObject rep = JCOSerializedObject.doConstruct(new JCOSerializedObject(p, th, "old", "new", true).doSerialize());
		assertEquals("true", rep.getProperties().getProperty("b1di.return"));
		// The fourth constructor argument, "new", comes back as newState.
		assertEquals("new", rep.newState);
		assertInstanceOf(RejectedException.class, rep.getThrowable().getCause());
		assertEquals("closing", rep.getThrowable().getSuppressed()[0].getMessage());
		assertEquals(th.getStackTrace()[0], rep.getThrowable().getStackTrace()[0]);
		// The stream holds a Date, a class the channel does not accept; doConstruct must refuse it
		// with an InvalidClassException wrapped in a RemoteException.
		java.io.ByteArrayOutputStream other = new java.io.ByteArrayOutputStream();
		try (java.io.ObjectOutputStream oos = new java.io.ObjectOutputStream(other)) {
			oos.writeObject(new java.util.Date(0));
		}
		java.rmi.RemoteException ex = assertThrows(java.rmi.RemoteException.class, () -> JCOSerializedObject.doConstruct(other.toByteArray()));
		assertInstanceOf(java.io.InvalidClassException.class, ex.getCause(), "read before it was refused");
	}

	/**
	 * Wraps the Action and the BOM content into one envelope and runs it on d.
	 */
	private static String run(ConcreteDIJCO d, String action, String bo) {
		return d.performPayloadAction("<Envelope><Header>" + action + "</Header><Body><BOM>" + bo + "</BOM></Body></Envelope>", false);
	}

	@Test
	void testActionsOnTheDiApi(@org.junit.jupiter.api.io.TempDir java.nio.file.Path jco) {
		Properties p = new Properties();
		p.setProperty("jcoPath", jco.toString());
		p.setProperty("company", "KERNEL");
		p.setProperty("userName", "u");
		p.setProperty("password", "pw");
		ConcreteDIJCO d = new ConcreteDIJCO();
		// afterCreate sets d up from the properties, with jcoPath pointing at the test's empty
		// temporary directory.
		d.afterCreate(p);
		// An order (object 17) with DocEntry 1 and two lines, A and B.
		String order = "<BO><AdmInfo><Object>17</Object></AdmInfo><QueryParams><DocEntry>1</DocEntry></QueryParams><Documents><row><CardCode>C1</CardCode></row></Documents>"
				+ "<Document_Lines><row><ItemCode>A</ItemCode></row><row><ItemCode>B</ItemCode></row></Document_Lines></BO>";
		assertTrue(run(d, "<Action>add</Action>", order).contains("<QueryParams><DocEntry>1</DocEntry></QueryParams>"));
		// The same order with line B taken out of the rows; the later read shows B gone.
		run(d, "<Action>updateDocWithSubDeletion</Action>", order.replace("<row><ItemCode>B</ItemCode></row>", ""));
		run(d, "<Action>close</Action>", order);
		String read = run(d, "<Action>get</Action>", order);
		// The read shows both the close (bost_Close) and that only line A is left.
		assertTrue(read.contains("bost_Close") && !read.contains("<ItemCode>B</ItemCode>"), read);
		// The cancellation is a new document, so it gets the next key, DocEntry 2.
		assertTrue(run(d, "<Action>createCancellationDocument</Action>", order).contains("<DocEntry>2</DocEntry>"));
		String bp = "<BO><AdmInfo><Object>2</Object></AdmInfo><QueryParams><CardCode>C1</CardCode></QueryParams><BusinessPartners><row><CardCode>C1</CardCode></row></BusinessPartners></BO>";
		run(d, "<Action>add</Action>", bp);
		// Adding C1 again with fallback2U becomes an update that sets CardName X. A plain add
		// after that fails, and with throwException="false" its code -2035 comes back in the
		// reply.
		run(d, "<Action>add</Action><WritePolicy insert_on_exists=\"fallback2U\"/>", bp.replace("</CardCode></row>", "</CardCode><CardName>X</CardName></row>"));
		assertTrue(run(d, "<Action>get</Action>", bp).contains("<CardName>X</CardName>"));
		assertTrue(run(d, "<Action throwException=\"false\">add</Action>", bp).contains("<Code>-2035</Code>"));
		String missing = "<BO><AdmInfo><Object>4</Object></AdmInfo><QueryParams><ItemCode>I9</ItemCode></QueryParams><Items><row><ItemCode>I9</ItemCode></row></Items></BO>";
		// Updating item I9, which does not exist, succeeds by default; getList below finds I9
		// afterwards. With update_on_miss="error", the same update of I8 returns -2028 instead.
		assertTrue(run(d, "<Action>update</Action>", missing).contains("success"));
		assertTrue(run(d, "<Action throwException=\"false\">update</Action><WritePolicy update_on_miss=\"error\"/>", missing.replace("I9", "I8")).contains("<Code>-2028</Code>"));
		assertTrue(run(d, "<Action>getList</Action>", "<BO><AdmInfo><Object>4</Object></AdmInfo></BO>").contains("<row><ItemCode>I9</ItemCode></row>"));
		assertTrue(run(d, "<Action>getSchema</Action>", "<BO><AdmInfo><Object>2</Object></AdmInfo></BO>").contains("<Body><schema"));
		// Rows of object -3 are addressed by Code in table T1; the get names the table inside
		// QueryParams.
		run(d, "<Action>add</Action>", "<BO><AdmInfo><Object>-3</Object></AdmInfo><T1><row><Code>A</Code><Name>a</Name></row></T1></BO>");
		run(d, "<Action>update</Action>", "<BO><AdmInfo><Object>-3</Object></AdmInfo><T1><row><Code>A</Code><Name>b</Name></row></T1></BO>");
		assertTrue(run(d, "<Action>get</Action>", "<BO><AdmInfo><Object>-3</Object></AdmInfo><QueryParams><Code>A</Code><T1/></QueryParams></BO>").contains("<Name>b</Name>"));
		String bs = "<BS ServiceCode=\"U\"><GeneralDataParams><Code>1</Code></GeneralDataParams><GeneralData><Code>1</Code><Name>n</Name></GeneralData></BS>";
		// The service record is added with DIServiceName and changed by serviceUpdate with
		// GeneralService in AdmInfo. It is then read with GeneralData cut from the BS, so only the
		// params are sent.
		run(d, "<Action DIServiceName=\"GeneralService\">add</Action>", "<BS ServiceCode=\"U\"><GeneralData><Code>1</Code></GeneralData></BS>");
		run(d, "<Action>serviceUpdate</Action>", "<BO><AdmInfo><Object>GeneralService</Object></AdmInfo></BO>" + bs);
		assertTrue(run(d, "<Action DIServiceName=\"GeneralService\">get</Action>", bs.replaceAll("<GeneralData>.*</GeneralData>", "")).contains("<Name>n</Name>"));
		assertTrue(run(d, "<Action>listService</Action>", "").contains("<Service>GeneralService</Service>"));
		// Removing an item that never existed throws, as this Action has no
		// throwException="false".
		assertThrows(RuntimeException.class, () -> run(d, "<Action>remove</Action>", missing.replace("I9", "I7")));
		// After mustDestroy, ping reports false.
		d.mustDestroy();
		assertFalse(d.ping());
	}

	@Test
	void testMains() throws Throwable {
		// runMain captures what the four main methods print into one string.
		String s = Console.runMain(() -> {
			Version.main(null);
			com.sap.b1i.diproxy.Version.main(null);
			SimpleLogUtil.main(null);
			InboundPayloadParserContext.main(null);
		});
		assertTrue(s.contains("B1DI, 4.2.12"), s);
		assertTrue(s.contains("DI Proxy, "), s);
		// The parser's main prints a BusinessPartners part but no QueryParams.
		assertTrue(s.contains("<BusinessPartners>") && !s.contains("QueryParams>"), s);
	}
}
