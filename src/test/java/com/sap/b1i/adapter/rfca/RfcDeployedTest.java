/*
 * Runs the RFCA and RFCP adapters inside a started XclServer. start() registers three outbound
 * steps whose port out holds an RFCA configuration: a normal one, one failing after the call, and
 * one with a wrong password. It also registers two inbound RFCP steps: one answers Z_ORDER_CREATE
 * through an XSL, the other stores an inbound IDoc. Outbound tests post RFC XML with rfc(),
 * choosing the operation by the query key op, and check results through Backend or
 * Z_ORDER_GETLIST. Inbound tests call the backend to reach the listeners registered under each
 * step's program ID.
 */
package com.sap.b1i.adapter.rfca;

import static com.sap.b1i.xcl_http.XclServer.PORT;
import static com.sap.b1i.xcl_http.XclServer.http;
import static com.sap.b1i.xcl_http.XclServer.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.adapter.rfcj.JCoRegister;
import com.sap.b1i.xcl_http.XclServer;
import com.sap.conn.idoc.IDocDocument;
import com.sap.conn.jco.Backend;
import com.sap.conn.jco.JCoRequest;
import com.sap.conn.jco.JCoResponse;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * RFCA at port out of deployed steps (rfc.operation from the query key op, the tRFC TID back as the reply header X-Tid) and RFCP
 * as the inbound of steps that answer an inbound RFC call or take an inbound IDoc, all against the stand-in backend.
 */
class RfcDeployedTest {
	/**
	 * APP is the path under the server base up to the step name, so APP + "rfca" addresses step
	 * rfc/rfca.
	 */
	private static final String NS = " xmlns=\"urn:sap-com:document:sap:rfc:functions\"", APP = "ipo/demo/com.sap.b1i.demo/app/rfc/";
	/**
	 * Name and value pairs in a fixed order, because other code writes by position: index 3 is the
	 * client value and index 7 the password value.
	 */
	private static final String[] LOGON = { "applicationServer", "127.0.0.1", "client", "100", "user", "RFCTEST", "password", "secret",
			"language", "EN", "systemNumber", "00", "gatewayHost", "127.0.0.1", "gatewayServiceNumber", "sapgw00" };
	private static XclServer xcl;

	/**
	 * Reuses props() and swaps its purpose ipo_prp for the given one; if props wrote the purpose
	 * differently, the replace would change nothing.
	 */
	private static String aux(String purpose, String adapter, String position, String name, String value) {
		return props(adapter, position, name, value).replace("\"ipo_prp\"", "\"" + purpose + "\"");
	}

	/**
	 * Returns a copy of base with kv appended; base itself stays unchanged, so LOGON can be
	 * extended per step.
	 */
	private static String[] with(String[] base, String... kv) {
		String[] r = Arrays.copyOf(base, base.length + kv.length);
		System.arraycopy(kv, 0, r, base.length, kv.length);
		return r;
	}

	/** RFCA at port out: the query key op becomes rfc.operation, the reply's rfc.tid the reply header X-Tid. */
	private static String rfca(String... logon) {
		// Chains the values across both adapters: the HTTP aux_in takes op from the query, the
		// RFCA aux_out passes it on as rfc.operation, and the RFCA aux_in puts rfc.tid into tid
		// for the HTTP aux_out header. The partner and port settings later show up in the IDoc
		// control record.
		return http(true) + aux("aux_in", "HTTP", "Xp_pio", "op", "${querykey.op}") + aux("aux_out", "HTTP", "Xp_pio", "httpheader.X-Tid", "${tid}")
				+ props("RFCA", "Xs_aio/out", with(logon, "senderPartner", "B1ICLNT", "senderPort", "B1IPORT", "recieverPartner", "ERPCLNT100",
						"recieverPort", "SAPERP")) + aux("aux_out", "RFCA", "Xs_aio/out", "rfc.operation", "${op}")
				+ aux("aux_in", "RFCA", "Xs_aio/out", "tid", "${rfc.tid}");
	}

	/** The IDoc step's listener logs on to another client: one listener (JCo server) stands for each logon. */
	private static String[] idocLogon() {
		// r[3] is the client value, so this listener logs on to client 200 instead of 100.
		String[] r = with(LOGON, "programID", "B1I_DEPLOYED_IDOC");
		r[3] = "200";
		return r;
	}

	@BeforeAll
	static void start() throws Exception {
		String bfd = "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\">", port = "<step type=\"call\" class=\"com.sap.b1i.xcellerator.XsPort\">"
				+ "<param name=\"portID\" value=\"out\"/></step>";
		// Cloned so that replacing the password at index 7 leaves LOGON intact for the other
		// steps.
		String[] bad = LOGON.clone();
		bad[7] = "wrong";
		// The failing flow calls port out and then emits an XSL message, so it fails after the
		// adapter call; the tRFC test matches that message text.
		xcl = new XclServer("b1i_xcl_h7").file("bfd/portfail.bfd", bfd + port + "<step type=\"xsl\" href=\"../xsl/fail.xsl\"/></bfd>")
				.file("xsl/fail.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:template "
						+ "match=\"/\"><xsl:message>!hardex after the call</xsl:message></xsl:template></xsl:stylesheet>")
				// answers Z_ORDER_CREATE with the number B1-<customer> and the sum of the quantities
				.file("bfd/answer.bfd", bfd + "<step type=\"xsl\" href=\"../xsl/answer.xsl\"/></bfd>")
				.file("xsl/answer.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:r="
						+ "\"urn:sap-com:document:sap:rfc:functions\"><xsl:template match=\"/\"><r:Z_ORDER_CREATE.Response><r:ORDER_NUMBER>B1-"
						+ "<xsl:value-of select=\"//r:CUSTOMER\"/></r:ORDER_NUMBER><r:TOTAL><xsl:value-of select=\"sum(//r:QUANTITY)\"/></r:TOTAL>"
						+ "</r:Z_ORDER_CREATE.Response></xsl:template></xsl:stylesheet>")
				.file("bfd/store.bfd", bfd + "<step type=\"flow\" href=\"/com.sap.b1i.internal/bfd/upload\"/></bfd>")
				.step("rfc/rfca", PORT, rfca(LOGON)).step("rfc/rfcafail", "/com.sap.b1i.demo/bfd/portfail.bfd", rfca(LOGON))
				.step("rfc/rfcabad", PORT, rfca(bad))
				.step("rfc/rfcp", "/com.sap.b1i.demo/bfd/answer.bfd", props("RFCP", "Xp_pio", with(LOGON, "programID", "B1I_DEPLOYED_RFC")))
				.step("rfc/idoc", "/com.sap.b1i.demo/bfd/store.bfd", props("RFCP", "Xp_pio", idocLogon())
						+ aux("aux_in", "RFCP", "Xp_pio", "uri", "/com.sap.b1i.demo/xml/idoc.xml"))
				.start();
	}

	@AfterAll
	static void stop() {
		// xcl is assigned only after the whole chain, start() included, has returned, so it is
		// null if setup threw.
		if (xcl != null)
			xcl.stop();
	}

	/** Posts to the step with the operation; @return status, reply and the header X-Tid. */
	private static String[] rfc(String step, String op, String body) throws Exception {
		// A null op sends no query, which leaves rfc.operation unset for the step.
		HttpURLConnection con = (HttpURLConnection) new URL(xcl.base + APP + step + (op == null ? "" : "?op=" + op)).openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "text/xml");
		con.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		int code = con.getResponseCode();
		// HttpURLConnection throws from getInputStream for error statuses, so replies of 400 and
		// up are read from the error stream.
		byte[] reply = (code < 400 ? con.getInputStream() : con.getErrorStream()).readAllBytes();
		// The third entry is null when the reply has no X-Tid header.
		return new String[] { "" + code, new String(reply, StandardCharsets.UTF_8), con.getHeaderField("X-Tid") };
	}

	/**
	 * order("D100", 2, 3) gives items M2 with quantity 2 and M3 with quantity 3, which sum to the
	 * TOTAL 5 the tests expect.
	 */
	private static String order(String customer, int... quantities) {
		StringBuilder b = new StringBuilder("<Z_ORDER_CREATE" + NS + "><CUSTOMER>" + customer + "</CUSTOMER><ITEMS>");
		for (int q : quantities)
			b.append("<item><MATERIAL>M").append(q).append("</MATERIAL><QUANTITY>").append(q).append("</QUANTITY></item>");
		return b.append("</ITEMS></Z_ORDER_CREATE>").toString();
	}

	private static String orders(String customer) throws Exception {
		// Synchronous Z_ORDER_GETLIST through the same step, used to see which orders reached the
		// backend.
		return rfc("rfca", "srfc", "<Z_ORDER_GETLIST" + NS + "><CUSTOMER>" + customer + "</CUSTOMER></Z_ORDER_GETLIST>")[1];
	}

	@Test
	void synchronousCallWithImportAndTableRepliesInRfcXml() throws Exception {
		String[] r = rfc("rfca", null, order("D100", 2, 3));
		assertEquals("200", r[0]);
		assertTrue(r[1].contains("<Z_ORDER_CREATE.Response" + NS + "><ORDER_NUMBER>") && r[1].contains("<TOTAL>5</TOTAL>"), r[1]);
		// The created order is stored with the summed total.
		assertTrue(orders("D100").contains("<CUSTOMER>D100</CUSTOMER><TOTAL>5</TOTAL>"));
	}

	@Test
	void unknownFunctionRepliesWithAFailure() throws Exception {
		String r = rfc("rfca", null, "<Z_ORDER_DELETE" + NS + "><CUSTOMER>D100</CUSTOMER></Z_ORDER_DELETE>")[1];
		assertTrue(r.contains("<BAPI" + NS + "><result>failure</result>") && r.contains("Z_ORDER_DELETE not found"), r);
	}

	@Test
	void iDocIsSentWithTheControlRecordFilledIn() throws Exception {
		// The list of received IDocs is shared, so the new IDoc is found at index before.
		int before = Backend.receivedIDocs().size();
		String r = rfc("rfca", null, "<ZORDER01><IDOC BEGIN=\"1\"><EDI_DC40 SEGMENT=\"1\"><TABNAM>EDI_DC40</TABNAM><IDOCTYP>ZORDER01</IDOCTYP>"
				+ "<MESTYP>ZORDER</MESTYP></EDI_DC40><Z1HEAD SEGMENT=\"1\"><CUSTOMER>D7</CUSTOMER></Z1HEAD></IDOC></ZORDER01>")[1];
		assertTrue(r.contains("<IDOC><result>success</result></IDOC>"), r);
		List<IDocDocument> got = Backend.receivedIDocs();
		assertEquals(before + 1, got.size());
		// The sender and receiver partners in the control record come from senderPartner and
		// recieverPartner of the step settings.
		assertEquals("B1ICLNT", got.get(before).getControlField("SNDPRN"));
		assertEquals("ERPCLNT100", got.get(before).getControlField("RCVPRN"));
	}

	@Test
	void tRfcIsSentOnlyOnCommitAndItsTidConfirmed() throws Exception {
		String[] r = rfc("rfca", "trfc", order("DT1", 4));
		// r[2] is the TID from the X-Tid header; it is already CONFIRMED when the request returns,
		// because the step committed.
		assertTrue(r[0].equals("200") && r[1].contains("<RFC/>") && r[2] != null, r[1]);
		assertEquals("CONFIRMED", Backend.tidState(r[2]));
		assertTrue(orders("DT1").contains("<CUSTOMER>DT1</CUSTOMER><TOTAL>4</TOTAL>"));
		// the flow fails after the call: the transaction rolls back and nothing is sent
		r = rfc("rfcafail", "trfc", order("DT2", 4));
		assertTrue(r[1].contains("after the call"), r[1]);
		// The rolled-back DT2 order never reaches the order list.
		assertFalse(orders("DT2").contains("DT2</CUSTOMER>"));
	}

	@Test
	void wrongPasswordGetsTheLogonError() throws Exception {
		String[] r = rfc("rfcabad", null, order("D100", 1));
		// The status is not asserted here, so both status and body go into the failure message.
		assertTrue(r[1].contains("Name or password is incorrect"), r[0] + " " + r[1]);
	}

	@Test
	void metadataListsAndPing() throws Exception {
		// Three metadata operations run through the same step, chosen only by op.
		String r = rfc("rfca", "rfm-getList", "<rfm-getList><functionName>Z_ORDER*</functionName><functionGroup>*</functionGroup>"
				+ "<language>EN</language></rfm-getList>")[1];
		assertTrue(r.contains("<function description=\"Create an order\" name=\"Z_ORDER_CREATE\"/>"), r);
		r = rfc("rfca", "bapi-getList", "<bapi-getList><objectType>ZORDER</objectType><actionVerb>*</actionVerb></bapi-getList>")[1];
		assertTrue(r.contains("<objectName name=\"Order\"><bapiName description=\"des\" name=\"Z_ORDER_CREATE\"/>"), r);
		r = rfc("rfca", "rfm-getMetadata", "<rfm-getMetadata><functionName>Z_ORDER_CREATE</functionName></rfm-getMetadata>")[1];
		assertTrue(r.contains("<Function  name=\"Z_ORDER_CREATE\"><ImportParameters><Parameter  name=\"CUSTOMER\"") && r.contains(
				"<Column  name=\"QUANTITY\" type=\"INT\""), r);
		// %23 is the escaped # before Xs(out), the port of the step to ping.
		r = xcl.call("GET", "dummy/com.sap.b1i.internal/xc/pingresult.xml?uri=/demo/com.sap.b1i.demo/app/rfc/rfca%23Xs(out)", null)[1];
		assertTrue(r.contains("ok=\"true\"") && r.contains("name=\"RFCA\""), r);
	}

	@Test
	void inboundCallIsAnsweredByAStepAndInboundIDocStartsOne() throws Exception {
		Properties logon = new Properties();
		String[] keys = { "ashost", "client", "user", "passwd", "lang", "sysnr" };
		for (int i = 0; i < keys.length; i++)
			logon.setProperty("jco.client." + keys[i], LOGON[2 * i + 1]);
		// The destination serves only to fetch the function template and build a request from it.
		JCoRequest request = JCoRegister.createDestination("RFC_DEPLOYED", logon).getRepository().getFunctionTemplate("Z_ORDER_CREATE").getRequest();
		request.setValue("CUSTOMER", "D9");
		request.getTable("ITEMS").appendRow();
		request.getTable("ITEMS").setValue("QUANTITY", 7);
		JCoResponse response = Backend.callServer("B1I_DEPLOYED_RFC", request);
		assertEquals("B1-D9", response.getString("ORDER_NUMBER"));
		assertEquals(7, response.getInt("TOTAL"));

		// Delivered to the rfc/idoc listener, which runs store.bfd and uploads to the uri set by
		// its aux_in.
		String tid = Backend.sendIDoc("B1I_DEPLOYED_IDOC", "<ZORDER01><IDOC BEGIN=\"1\"><EDI_DC40 SEGMENT=\"1\"><IDOCTYP>ZORDER01</IDOCTYP>"
				+ "</EDI_DC40><Z1HEAD SEGMENT=\"1\"><CUSTOMER>D9</CUSTOMER></Z1HEAD></IDOC></ZORDER01>");
		assertEquals("CONFIRMED", Backend.tidState(tid));
		String stored = xcl.call("GET", "dummy/com.sap.b1i.demo/xml/idoc.xml", null)[1];
		// The IDoc sent has no DOCNUM, so the 16-digit one in the stored file was filled in on the
		// way in.
		assertTrue(stored.contains("<CUSTOMER>D9</CUSTOMER>") && stored.matches("(?s).*<DOCNUM>\\d{16}</DOCNUM>.*"), stored);
	}
}
