/*
 * Runs end-to-end tests of the B1DI adapter. Before all tests it starts the DI proxy as its own
 * process on a free port, and an XclServer with two deployed steps whose adapter settings point at
 * that proxy. Each test then posts envelopes through the server and checks the replies. Step di
 * calls port out directly. Step difail runs a flow that calls the port and then fail.xsl, so a
 * test can check whether work done before that failure is kept. Server and proxy are static and
 * shared by all tests, so each test uses its own CardCodes (C100, C110, C200/C201, C900) to keep
 * its data apart.
 */
package com.sap.b1i.adapter.dia;

import static com.sap.b1i.xcl_http.XclServer.PORT;
import static com.sap.b1i.xcl_http.XclServer.http;
import static com.sap.b1i.xcl_http.XclServer.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.diproxy.DiaProxyApplicationTest;
import com.sap.b1i.xcl_http.XclServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * B1DI at port out of deployed steps on the started server, calling the DI proxy started as its own program (README command)
 * with the DI API stand-in as jcoPath's jars: the step "di" answers with the adapter's reply, "difail" fails after the call.
 */
class DiaDeployedTest {
	/**
	 * Shared by every test; stop() checks it for null because start() can fail before the server
	 * is built.
	 */
	private static XclServer xcl;
	/**
	 * The proxy's own process; stop() ends it by writing exit to its standard input.
	 */
	private static Process proxy;
	/**
	 * Temporary directory handed to the proxy; pingAndIsUsableReachTheProxy reads the proxy's log
	 * from proxy.out in it.
	 */
	private static Path dir;

	@BeforeAll
	static void start() throws Exception {
		dir = Files.createTempDirectory("diproxy");
		// The port is picked first so that the same number goes both to the proxy and into the
		// diProxyport setting.
		int port = XclServer.freePort();
		proxy = DiaProxyApplicationTest.startProxy(dir, port);
		// The adapter settings are name/value pairs: the proxy's host and port, an empty jcoPath,
		// company and login, isTrust false, and DIJCO naming the DI class Constants.DIAPI.
		String b1di = props("B1DI", "Xs_aio/out", "diProxyhost", "127.0.0.1", "diProxyport", "" + port, "jcoPath", "", "b1Server", "127.0.0.1",
				"licenseServer", "", "company", "SBODEMO", "dbType", "", "dbUser", "", "dbPassword", "", "userName", "manager", "password", "pw",
				"language", "", "isTrust", "false", "DIJCO", Constants.DIAPI);
		// The server gets a flow that calls port out and then fail.xsl. It also gets two steps
		// sharing the same b1di settings: di/di bound to PORT and di/difail bound to that flow.
		xcl = new XclServer("b1i_xcl_h8")
				.file("bfd/portfail.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"call\" class=\"com.sap.b1i.xcellerator.XsPort\">"
						+ "<param name=\"portID\" value=\"out\"/></step><step type=\"xsl\" href=\"../xsl/fail.xsl\"/></bfd>")
				.file("xsl/fail.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:template match=\"/\">"
						+ "<xsl:message>!hardex after the call</xsl:message></xsl:template></xsl:stylesheet>")
				.step("di/di", PORT, http(true), b1di).step("di/difail", "/com.sap.b1i.demo/bfd/portfail.bfd", http(true), b1di).start();
	}

	@AfterAll
	static void stop() throws Exception {
		if (xcl != null)
			xcl.stop();
		// Writing exit asks the proxy to end by itself; without the flush the line could stay in
		// the stream's buffer.
		proxy.getOutputStream().write("exit\n".getBytes());
		proxy.getOutputStream().flush();
		// A proxy that has not ended within 30 seconds is killed, so the test run cannot hang on
		// it.
		if (!proxy.waitFor(30, TimeUnit.SECONDS))
			proxy.destroyForcibly();
	}

	/**
	 * Builds an envelope for object type 2. The caller's Action element goes into Header as given,
	 * and code goes into QueryParams. With rows not null, a BusinessPartners row with the same
	 * CardCode followed by rows is added. For example, bp(a, "C1", null) gives a query-only body
	 * for get or remove.
	 */
	private static String bp(String action, String code, String rows) {
		return "<Envelope><Header>" + action + "</Header><Body><BOM><BO><AdmInfo><Object>2</Object></AdmInfo><QueryParams><CardCode>" + code
				+ "</CardCode></QueryParams>" + (rows == null ? "" : "<BusinessPartners><row><CardCode>" + code + "</CardCode>" + rows
				+ "</row></BusinessPartners>") + "</BO></BOM></Body></Envelope>";
	}

	/** Posts the DI envelope to the step; @return the reply, the status checked to be 200. */
	private static String di(String step, String envelope) throws Exception {
		// ipo returns the status first and the body second; the body doubles as the message when
		// the status check fails.
		String[] r = xcl.ipo("di/" + step, envelope);
		assertEquals("200", r[0], r[1]);
		return r[1];
	}

	@Test
	void businessObjectIsAddedReadUpdatedAndRemoved() throws Exception {
		// Every call of this test carries autoCommit="true"; %s takes the action name.
		String auto = "<Action autoCommit=\"true\">%s</Action>";
		// The add reply is expected to hand back the new object's key as QueryParams.
		assertTrue(di("di", bp(String.format(auto, "add"), "C100", "<CardName>Alpha</CardName>")).contains(
				"<QueryParams><CardCode>C100</CardCode></QueryParams>"));
		assertTrue(di("di", bp(String.format(auto, "get"), "C100", null)).contains("<CardName>Alpha</CardName>"));
		assertTrue(di("di", bp(String.format(auto, "update"), "C100", "<CardName>Beta</CardName>")).contains("<ActionResult>success</ActionResult>"));
		assertTrue(di("di", bp(String.format(auto, "get"), "C100", null)).contains("<CardName>Beta</CardName>"));
		assertTrue(di("di", bp(String.format(auto, "remove"), "C100", null)).contains("<ActionResult>success</ActionResult>"));
		// throwException="false" turns the failed read of the removed C100 into a status-200 reply
		// carrying code -2028 instead of a failed step.
		assertTrue(di("di", bp("<Action autoCommit=\"true\" throwException=\"false\">get</Action>", "C100", null)).contains("<Code>-2028</Code>"));
	}

	@Test
	void sqlQueryAndServiceCall() throws Exception {
		// C110 is added first so that the SQL query below has a row to find.
		di("di", bp("<Action autoCommit=\"true\">add</Action>", "C110", "<CardName>Query</CardName>"));
		// execSql sends a QueryStatement instead of a BOM; the reply lists each selected row with
		// its columns as elements.
		String r = di("di", "<Envelope><Header><Action autoCommit=\"true\">execSql</Action></Header><Body><QueryStatement>SELECT CardCode, CardName "
				+ "FROM OCRD WHERE CardCode = 'C110'</QueryStatement></Body></Envelope>");
		assertTrue(r.contains("<row><CardCode>C110</CardCode><CardName>Query</CardName></row>"), r);
		// Service calls name the service in DIServiceName and the service code in BS; the first %s
		// takes the action, the second the BS content.
		String service = "<Envelope><Header><Action autoCommit=\"true\" DIServiceName=\"GeneralService\">%s</Action></Header><Body><BOM>"
				+ "<BS ServiceCode=\"MYUDO\">%s</BS></BOM></Body></Envelope>";
		// The add reply returns the GetOrDelete parameters with the new Code, which is the same
		// element the get below sends.
		assertTrue(di("di", String.format(service, "add", "<GeneralData><Code>7</Code><Name>Seven</Name></GeneralData>")).contains(
				"<GetOrDelete><GeneralDataParams><Code>7</Code></GeneralDataParams></GetOrDelete>"));
		assertTrue(di("di", String.format(service, "get", "<GetOrDelete><GeneralDataParams><Code>7</Code></GeneralDataParams></GetOrDelete>"))
				.contains("<Name>Seven</Name>"));
	}

	@Test
	void transactionalCallIsCommittedOrRolledBackWithTheStep() throws Exception {
		// This add has no autoCommit; the read right after shows C200 was kept once the di step
		// ended normally.
		di("di", bp("<Action>add</Action>", "C200", "<CardName>Kept</CardName>"));
		assertTrue(di("di", bp("<Action autoCommit=\"true\">get</Action>", "C200", null)).contains("<CardName>Kept</CardName>"));
		// The same kind of add for C201 goes through difail, whose flow runs fail.xsl after the
		// port call. ipo is used directly because di() would assert status 200.
		String[] r = xcl.ipo("di/difail", bp("<Action>add</Action>", "C201", "<CardName>Dropped</CardName>"));
		assertTrue(r[1].contains("after the call"), r[1]);
		// C201 cannot be read afterwards, so the add made before the flow failed was not kept.
		assertTrue(di("di", bp("<Action autoCommit=\"true\" throwException=\"false\">get</Action>", "C201", null)).contains("<Code>-2028</Code>"));
	}

	@Test
	void unknownObjectTypeFailsTheStep() throws Exception {
		// OXYZ is not an object type the adapter knows; the step must answer with a status other
		// than 200 and the adapter's message.
		String[] r = xcl.ipo("di/di", "<Envelope><Header><Action autoCommit=\"true\">get</Action></Header><Body><BOM><BO><AdmInfo><Object>OXYZ"
				+ "</Object></AdmInfo><QueryParams><Code>1</Code></QueryParams></BO></BOM></Body></Envelope>");
		assertTrue(!r[0].equals("200") && r[1].contains("Unknown SBO object type"), r[0] + r[1]);
	}

	@Test
	void pingAndIsUsableReachTheProxy() throws Exception {
		// pingresult.xml pings the adapter of step di at port out; %23 is the URL-encoded # before
		// Xs(out).
		String r = xcl.call("GET", "dummy/com.sap.b1i.internal/xc/pingresult.xml?uri=/demo/com.sap.b1i.demo/app/di/di%23Xs(out)", null)[1];
		assertTrue(r.contains("ok=\"true\"") && r.contains("name=\"B1DI\""), r);
		// the second call reuses the step's adapter instance, which the server first asks isUsable (b1di.isUsable at the proxy)
		di("di", bp("<Action autoCommit=\"true\" throwException=\"false\">get</Action>", "C900", null));
		// Both reads of C900 use throwException="false", so the object not existing does not fail
		// them.
		di("di", bp("<Action autoCommit=\"true\" throwException=\"false\">get</Action>", "C900", null));
		// The proxy writes its command log to proxy.out in the directory given at start.
		String log = Files.readString(dir.resolve("proxy.out"));
		assertTrue(log.contains("b1di.cmd: b1di.isUsable"), log);
	}
}
