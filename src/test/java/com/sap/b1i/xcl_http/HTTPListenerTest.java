/*
 * Tests the running server end to end over HTTP. start brings up a GreenMail SMTP server and a
 * server instance on a fresh database, seeds the transaction log with one entry in doubt, adds a
 * proxy valve, turns on the XSRF check, sets the admin password, defines steps and flow files,
 * then starts Tomcat and logs on once. Each test calls through call, which adds the session's XSRF
 * token to dummy/ paths and Basic authentication to webdav/ paths. Session cookies live in a
 * CookieManager installed as the JVM's default cookie handler. The session, the token and the
 * password are shared by all tests, so after a log-off or password change a test logs on again for
 * the tests that follow.
 */
package com.sap.b1i.xcl_http;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Base64;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sap.b1i.utilities.Console;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the server in Tomcat (Catalina with the repo's server.xml, on a copy of tomcat/) on the PostgreSQL
 * database b1i_xcl, with logon (useB1iPAuth, user admin), deployed HTTP, SOAP and file steps, and calls it over HTTP.
 */
class HTTPListenerTest {
	/**
	 * Set in start; base is the server's URL prefix that every path is appended to.
	 */
	private static XclServer server;
	private static String base;
	/**
	 * Holds the session cookie; clearing it makes the next request start a new session.
	 */
	private static final CookieManager cookies = new CookieManager();
	/**
	 * The current admin password; the password change test replaces it so later logons and Basic
	 * authentication use the new one.
	 */
	private static String pwd = "secret123";
	private static Path out;
	/**
	 * The current session's token; while null call adds none.
	 */
	private static String xsrf = null;
	private static GreenMail mail;

	@BeforeAll
	static void start() throws Exception {
		// SMTP on a free port, which the smte1 step sends to.
		mail = new GreenMail(new ServerSetup(XclServer.freePort(), "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		server = new XclServer("b1i_xcl");
		// a transaction in doubt of step seq1, left over from before the start (the transaction log's tables as DBInit makes them)
		try (Connection c = server.connect(); Statement s = c.createStatement()) {
			// Each line after the first is one SQL statement; the owner placeholder is replaced by
			// the public schema so the tables exist before the row below.
			for (String sql : Files.readAllLines(Paths.get("tomcat/webapps/B1iXcellerator/dbinit/011.pgs.all.c.sql")).stream().skip(1).toList())
				s.executeUpdate(sql.replace("%DBOWNER%", "public"));
			// This row leaves step seq1 in doubt, so it answers 503 until recovery has run.
			s.executeUpdate("INSERT INTO xcltrlog VALUES ('recov1', '0', '20260101000000', 0, '/demo/com.sap.b1i.demo/app/echo/seq1', NULL)");
		}
		Path tc = server.home, app = server.app;
		// a request that names another client and host in X-Forwarded-* counts as remote (local-only mode)
		Files.writeString(tc.resolve("conf/context.xml"), Files.readString(tc.resolve("conf/context.xml")).replace("<Context>", "<Context><Valve "
				+ "className=\"org.apache.catalina.valves.RemoteIpValve\" internalProxies=\"127\\.0\\.0\\.1\" hostHeader=\"X-Forwarded-Host\"/>"));
		// With the XSRF check on, dummy/ requests without the right token get the logon screen.
		server.cfg("xcl.http.xsrf=true");
		// Set before start, so the first logon uses pwd.
		server.logon(pwd);
		out = tc.resolve("out.xml");
		// step1, seq1 and err1 echo over HTTP, err1 setting status 404; file1 writes to out, soap1
		// answers SOAP with a predefined WSDL, jdbc1 queries this same database, smte1 sends to
		// the GreenMail port, and dbqo1 puts into queue q1, stream s1.
		server.step("echo/step1", XclServer.ECHO, "<set purpose=\"copymsg_i\" adapter=\"HTTP\" position=\"Xp_pio\" value=\"no\"/>", XclServer.http(true))
				.step("echo/seq1", XclServer.ECHO, XclServer.http(true))
				.step("echo/err1", XclServer.ECHO, XclServer.http(true), XclServer.props("HTTP", "Xp_pio", "http.status", "404").replace("ipo_prp", "aux_out"))
				.step("echo/file1", XclServer.ECHO, XclServer.http(false), XclServer.props("FILO", "Xp_ao", "filePattern", out.toString()))
				.step("echo/soap1", XclServer.ECHO, XclServer.props("WSAR", "Xp_pio", "wsdl.predefined", "/com.sap.b1i.demo/wsdl/echo.wsdl",
						"authmode", "none"))
				.step("echo/jdbc1", XclServer.PORT, XclServer.http(true), XclServer.props("JDBC", "Xs_aio/out", "driver", "org.postgresql.Driver",
						"url", XclServer.DB + "b1i_xcl", "username", "postgres", "password", ""))
				.step("echo/smte1", XclServer.PORT, XclServer.http(true), XclServer.props("SMTE", "Xs_aio/out", "smtpHost", "127.0.0.1",
						"smtpPort", "" + mail.getSmtp().getPort()))
				.step("echo/dbqo1", XclServer.ECHO, XclServer.http(false), XclServer.props("DBQO", "Xp_ao", "queue", "q1", "streams", "s1",
						"operation", "put"));
		// Each pair makes a flow whose stylesheet emits an xsl:message of "!" plus the command and
		// then returns done.
		String[][] cmds = { { "hardex", "hardex stop here" }, { "softex", "softex stop here" },
				{ "activate", "ipoactivate /demo/com.sap.b1i.demo/app/echo/step1 0" }, { "activate2", "ipoactivate nostep" } };
		for (String[] cmd : cmds)
			server.file("bfd/" + cmd[0] + ".bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"xsl\" href=\"../xsl/" + cmd[0]
					+ ".xsl\"/></bfd>").file("xsl/" + cmd[0] + ".xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/"
					+ "Transform\"><xsl:template match=\"/\"><xsl:message>!" + cmd[1] + "</xsl:message><done/></xsl:template></xsl:stylesheet>");
		// A flow with a single call step that takes report requests.
		server.file("bfd/report.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"call\" "
				+ "class=\"com.sap.b1i.xcl_tools.CrystalReportRequest\"/></bfd>");
		Files.createDirectories(app.resolve("reports"));
		// A template with a body placeholder who and one string parameter of that name.
		Files.writeString(app.resolve("reports/demo.rpt"), "title=Demo\nbody=Hello {who}\nparam.1=who;xsd:string;greeted\n");
		server.file("wsdl/echo.wsdl", "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\" "
				+ "xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\"><service name=\"echo\"><port name=\"p\" binding=\"b\">"
				+ "<soap:address location=\"http://x/\"/></port></service></definitions>");
		base = server.start().base;
		// Installed before the first logon so its session cookie is kept.
		CookieHandler.setDefault(cookies);
		logon();
	}

	/** Logs on through the logon screen (a new session) and keeps the session's XSRF token. */
	private static String[] logon() throws Exception {
		// Starting from no cookies and no token makes the first call open a new session that shows
		// the logon screen.
		cookies.getCookieStore().removeAll();
		xsrf = null;
		String[] r = call("GET", "dummy/com.sap.b1i.internal/xc/sessioninfo.xml", null);
		assertTrue(r[1].contains("name=\"screenid\""), r[1]);
		// Copies the screenid field of the logon form into the logon request.
		String screen = r[1].replaceAll("(?s).*name=\"screenid\" value=\"([^\"]*)\".*", "$1");
		r = call("GET", "dummy/com.sap.b1i.internal/xc/sessioninfo.xml?user=admin&password=" + pwd + "&screenid=" + screen, null);
		// The token appears only when the logon succeeded; otherwise xsrf stays null.
		if (r[1].contains("xsrf-id=\""))
			xsrf = r[1].replaceAll("(?s).*xsrf-id=\"([^\"]*)\".*", "$1");
		return r;
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
		mail.stop();
	}

	/** @return status code and body */
	private static String[] call(String method, String path, String body) throws Exception {
		// "dummy/x.xml" becomes "dummy/x.xml?xsrf.id=T" and "dummy/x.xml?a=1" gets "&xsrf.id=T"; a
		// path that already carries xsrf.id is left as is so a test can send a wrong token.
		if (xsrf != null && path.startsWith("dummy/") && !path.contains("xsrf.id="))
			path += (path.contains("?") ? "&" : "?") + "xsrf.id=" + xsrf;
		// webdav/ paths authenticate with admin and the current password instead of the session.
		return XclServer.request(method, base + path, body, path.startsWith("webdav/") ? new String[] { "Authorization", "Basic "
				+ Base64.getEncoder().encodeToString(("admin:" + pwd).getBytes()) } : new String[0]);
	}

	@Test
	void startRunsDBInitAndServesAStoredDocument() throws Throwable {
		String[] r = call("GET", "dummy/com.sap.b1i.system.xc/xml/xcellerator.xml", null);
		assertEquals("200", r[0]);
		assertTrue(r[1].contains("/demo/com.sap.b1i.demo/app/echo/step1"));
		try (Connection c = server.connect(); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT count(*) FROM information_schema.tables WHERE table_name IN "
						+ "('dbqstreams','dbqitems','xcltrlog','xcltrpos','xcltrinq','bzs_doc')")) {
			rs.next();
			// DB init has created all six tables.
			assertEquals(6, rs.getInt(1));
		}
		assertEquals("404", call("GET", "dummy/com.sap.b1i.system.xc/xml/nothere.xml", null)[0]);
		assertEquals("404", call("GET", "nomode/x", null)[0]);
		// The status method is not public, so it is reached through reflection.
		Method status = Class.forName("com.sap.b1i.xcellerator.DBInit").getDeclaredMethod("getDBInitStatusAsXML");
		status.setAccessible(true);
		String xml = (String) status.invoke(null);
		assertTrue(xml.contains("status=\"updated\"") && !xml.contains("status=\"error\""), xml);
		String buf = Console.runMain(() -> com.sap.b1i.xcellerator.Version.main(new String[0]));
		assertTrue(buf.startsWith("B1iXcellerator, "), buf);
	}

	@Test
	void flowRunsWithItsQuery() throws Exception {
		// The query after "!" reaches the flow, which echoes a=1.
		String[] r = call("GET", "dummy/com.sap.b1i.demo/bfd/echo.bfd?!a=1", null);
		assertEquals("200", r[0]);
		assertTrue(r[1].contains("a=1"));
	}

	@Test
	void commandsHardexSoftexAndIpoactivate() throws Exception {
		// The hard stop answers with retry false, the soft stop with retry true.
		String[] r = call("GET", "dummy/com.sap.b1i.demo/bfd/hardex.bfd?!", null);
		assertTrue(r[1].contains("stop here") && r[1].contains("retry=\"false\""), r[1]);
		r = call("GET", "dummy/com.sap.b1i.demo/bfd/softex.bfd?!", null);
		assertTrue(r[1].contains("stop here") && r[1].contains("retry=\"true\""), r[1]);
		r = call("GET", "dummy/com.sap.b1i.demo/bfd/activate.bfd?!", null);
		assertTrue(r[1].contains("<done/>"), r[1]);
		// ipoactivate of a step that does not exist stops the flow, so its reply carries the
		// command and no done.
		r = call("GET", "dummy/com.sap.b1i.demo/bfd/activate2.bfd?!", null);
		assertTrue(r[1].contains("ipoactivate nostep") && !r[1].contains("<done/>"), r[1]);
	}

	@Test
	void stepAnswersWithTheFlowsReply() throws Exception {
		String[] r = call("POST", "ipo/demo/com.sap.b1i.demo/app/echo/step1", "<hello>world</hello>");
		assertEquals("200", r[0]);
		assertTrue(r[1].contains("<hello>world</hello>"));
		r = call("GET", "ipo/demo/com.sap.b1i.demo/app/echo/step1?x=1", null);
		assertEquals("200", r[0]);
		assertTrue(r[1].contains("x=1"));
		// A step that is not deployed does not answer 200.
		assertNotEquals("200", call("POST", "ipo/demo/com.sap.b1i.demo/app/echo/nostep", "<a/>")[0]);
		// err1 answers 404; gzip is offered but the reply comes back unencoded with the request
		// text in the body.
		HttpResponse<String> res = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "ipo/demo/com.sap.b1i.demo/app/"
				+ "echo/err1")).POST(HttpRequest.BodyPublishers.ofString("<missing>order 7</missing>")).header("Content-Type", "text/xml")
				.header("Accept-Encoding", "gzip").build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(404, res.statusCode());
		assertTrue(res.headers().firstValue("Content-Encoding").isEmpty() && res.body().contains("order 7"), res.body());
	}

	@Test
	void logonScreenWrongPasswordSessionsAndLogoff() throws Exception {
		cookies.getCookieStore().removeAll();
		// A wrong password brings back the logon screen.
		String[] r = call("GET", "dummy/com.sap.b1i.internal/xc/versions.xml?user=admin&password=wrong&screenid=x", null);
		assertTrue(r[1].contains("name=\"screenid\""), r[1]);
		r = logon();
		assertTrue(r[1].contains("xsrf-id=\"") && xsrf.length() > 0, r[1]);
		r = call("GET", "dummy/com.sap.b1i.internal/xc/sessionlist.xml", null);
		assertTrue(r[1].contains("user=\"admin\"") && r[1].contains("nameSpace=\"dummy\""), r[1]);
		assertTrue(call("GET", "dummy/com.sap.b1i.internal/xc/logoff.xml", null)[1].contains("<logoff"));
		assertTrue(call("GET", "dummy/com.sap.b1i.internal/xc/versions.xml", null)[1].contains("name=\"screenid\""));
		logon();
		// A wrong token also gives the logon screen; the logon after it gives a working session
		// back.
		assertTrue(call("GET", "dummy/com.sap.b1i.internal/xc/versions.xml?xsrf.id=wrong", null)[1].contains("name=\"screenid\""));
		assertTrue(logon()[1].contains("xsrf-id"));
		// Forwarded headers naming another client, with or without a forwarded host, make the
		// valve count the request as remote, which is refused with 403.
		HttpResponse<String> res = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "dummy/com.sap.b1i.internal/xc/"
				+ "versions.xml")).header("X-Forwarded-For", "10.0.0.9").header("X-Forwarded-Host", "far").build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(403, res.statusCode());
		res = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "dummy/com.sap.b1i.internal/xc/versions.xml"))
				.header("X-Forwarded-For", "10.0.0.9").build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(403, res.statusCode());
	}

	@Test
	void logoffOfASessionById() throws Exception {
		logon();
		// The value of the current session's JSESSIONID cookie.
		String id = cookies.getCookieStore().getCookies().stream().filter(c -> c.getName().equals("JSESSIONID")).findFirst().get().getValue();
		String[] r;
		// Logging off by id ends this test's own session, so finally logs on again even if the
		// call throws.
		try {
			r = call("GET", "dummy/com.sap.b1i.internal/xc/logoff.xml?session=" + id, null);
		} finally {
			logon();
		}
		assertTrue(r[0].equals("200") && r[1].matches("(?s).*<logoff [^>]*session-handle=\"[^\"]+\".*"), r[0] + r[1]);
	}

	@Test
	void passwordChangeScreenAndChange() throws Exception {
		cookies.getCookieStore().removeAll();
		// Too short a new password returns the change form with its newpwd field.
		String[] r = call("GET", "dummy/com.sap.b1i.internal/xc/versions.xml?user=admin&password=" + pwd + "&newpwd=short", null);
		assertTrue(r[1].contains("name=\"newpwd\""), r[1]);
		// Cleared so the change request starts a fresh session.
		cookies.getCookieStore().removeAll();
		r = call("GET", "dummy/com.sap.b1i.internal/xc/versions.xml?user=admin&password=" + pwd + "&newpwd=changed123", null);
		assertTrue(r[1].contains("<versions"), r[1]);
		pwd = "changed123";
		// Retries for up to about three seconds until the new password is accepted.
		for (int i = 0; i < 30 && !logon()[1].contains("xsrf-id"); i++)
			Thread.sleep(100); // the user list cache drops the old list on the store's change notification
		assertTrue(call("GET", "dummy/com.sap.b1i.internal/xc/versions.xml", null)[1].contains("<versions"));
	}

	@Test
	void internalDocumentsAnswerAndRecoveryAtStartStoppedAStepInDoubt() throws Exception {
		String seq = "/demo/com.sap.b1i.demo/app/echo/seq1";
		// Refused with 503 while seq1 is in doubt; the recovery and recovact documents settle the
		// seeded transaction, after which the step answers 200.
		assertEquals("503", call("POST", "ipo" + seq, "<a/>")[0]);
		assertTrue(call("GET", "dummy/com.sap.b1i.internal/xc/recovery.xml?ipoStepUri=" + seq, null)[1].contains("tid=\"recov1\" success=\"true\""));
		assertTrue(call("GET", "dummy/com.sap.b1i.internal/xc/recovact.xml?ipoStepUri=" + seq, null)[1].contains("adjusted=\"true\""));
		assertEquals("200", call("POST", "ipo" + seq, "<a/>")[0]);
		// Makes a transaction so tidlist has an entry below.
		call("POST", "ipo/demo/com.sap.b1i.demo/app/echo/step1", "<a/>");
		String[][] docs = { { "versions", "<versions" }, { "dbqstatus", "<dbqueue" }, { "pingresult", "<pingresult" },
				{ "tlogstatus", "<tlogstatus" }, { "tidlist", "<tidlist" }, { "recovery", "<recovery" }, { "recovact", "<recovact" },
				{ "dbqgc", "<dbqgc" }, { "encrypt?plaintext=abc", "ciphertext=\"{{" }, { "mkdigest?user=a&password=b", "digest=\"" },
				{ "traceid?traceid=t1", "traceid" }, { "keystore", "Key store URI missing" }, { "keyadmin", "<keyadmin" },
				{ "ipoactivate?ipoStepUri=/demo/com.sap.b1i.demo/app/echo/step1", "<ipoactivate" }, { "tlogdelete?to=19700101", "<deletedtids" } };
		for (String[] d : docs) {
			// ".xml" goes before the first "?" or at the end: "encrypt?plaintext=abc" becomes
			// "encrypt.xml?plaintext=abc", "versions" becomes "versions.xml".
			String[] r = call("GET", "dummy/com.sap.b1i.internal/xc/" + d[0].replaceFirst("\\?|$", ".xml$0"), null);
			assertTrue(r[0].equals("200") && r[1].contains(d[1]), d[0] + ": " + r[1]);
		}
		// Takes the text of the first tid element.
		String tid = call("GET", "dummy/com.sap.b1i.internal/xc/tidlist.xml", null)[1].replaceAll("(?s).*?<tid [^>]*>([^<]*)<.*", "$1");
		assertTrue(call("GET", "dummy/com.sap.b1i.internal/xc/ipolog.xml?tid=" + tid, null)[1].contains(tid));
		assertTrue(call("GET", "dummy/com.sap.b1i.internal/xc/settxstate.xml?tid=" + tid + "&newState=5", null)[0].equals("200"));
		// ipolog without a tid answers 500.
		assertEquals("500", call("GET", "dummy/com.sap.b1i.internal/xc/ipolog.xml", null)[0]);
	}

	@Test
	void fileStepWritesTheRequest() throws Exception {
		assertEquals("200", call("POST", "ipo/demo/com.sap.b1i.demo/app/echo/file1", "<hello>file</hello>")[0]);
		assertTrue(Files.readString(out).contains("<hello>file</hello>"));
	}

	@Test
	void soapStepAnswersAndGivesItsWsdl() throws Exception {
		String[] r = call("POST", "soap/demo/com.sap.b1i.demo/app/echo/soap1", "<env:Envelope xmlns:env="
				+ "\"http://schemas.xmlsoap.org/soap/envelope/\"><env:Body><hello xmlns=\"urn:x\">world</hello></env:Body></env:Envelope>");
		assertEquals("200", r[0]);
		assertTrue(r[1].contains("world</hello></SOAP-ENV:Body>"));
		// The WSDL reply gives the step's exec URL as its address.
		r = call("GET", "soap/demo/com.sap.b1i.demo/app/echo/soap1?wsdl=", null);
		assertEquals("200", r[0]);
		assertTrue(r[1].contains("/B1iXcellerator/exec/soap/demo/com.sap.b1i.demo/app/echo/soap1\""));
		// Over SOAP a step that is not deployed answers 500.
		assertEquals("500", call("POST", "soap/demo/com.sap.b1i.demo/app/echo/nostep", "<a/>")[0]);
	}

	@Test
	void webdavReadsButDoesNotWrite() throws Exception {
		String[] r = call("GET", "webdav/com.sap.b1i.demo/bfd/echo.bfd", null);
		assertEquals("200", r[0]);
		assertTrue(r[1].contains("<bfd"));
		// PUT is refused with 405, and a path below a file answers 404.
		assertEquals("405", call("PUT", "webdav/com.sap.b1i.demo/bfd/new.bfd", "<bfd/>")[0]);
		assertEquals("404", call("GET", "webdav/com.sap.b1i.demo/bfd/a/b", null)[0]);
		// PROPFIND with depth 1 answers 207 with a listing that names echo.bfd.
		HttpResponse<String> res = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "webdav/com.sap.b1i.demo/bfd/"))
				.method("PROPFIND", HttpRequest.BodyPublishers.noBody()).header("Depth", "1").header("Authorization", "Basic "
						+ Base64.getEncoder().encodeToString(("admin:" + pwd).getBytes())).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(207, res.statusCode());
		assertTrue(res.body().contains("/webdav/com.sap.b1i.demo/bfd/echo.bfd</D:href>"), res.body());
		// With the forwarded server and URL prefix headers the listed hrefs start with /hub.
		res = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "webdav/com.sap.b1i.demo/bfd/"))
				.method("PROPFIND", HttpRequest.BodyPublishers.noBody()).header("Depth", "1").header("Authorization", "Basic "
						+ Base64.getEncoder().encodeToString(("admin:" + pwd).getBytes())).header("X-Forwarded-Server", "proxy")
				.header("X-Forwarded-SMBHub-URLPrefix", "/hub").build(), HttpResponse.BodyHandlers.ofString());
		assertTrue(res.body().contains(">/hub/B1iXcellerator/exec/webdav/com.sap.b1i.demo/bfd/echo.bfd</D:href>"), res.body());
	}

	@Test
	void reportIsRequestedByAFlowAndFetchedAsPdf() throws Exception {
		// Asks for a PDF of demo.rpt with the parameter who set to World; the reply's first id
		// attribute fetches the result.
		String[] r = call("POST", "dummy/com.sap.b1i.demo/bfd/report.bfd?!", "<xci:reportrequest2 xmlns:xci=\"urn:com.sap.b1i.xcellerator:intdoc\" "
				+ "expires=\"5\" format=\"pdf\"><xci:report><xci:template-file>demo.rpt</xci:template-file><xci:reportFromXmlSource>"
				+ "<xci:indoc-inlined><d/></xci:indoc-inlined><xci:schema-inlined><xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"/>"
				+ "</xci:schema-inlined></xci:reportFromXmlSource><xci:parameter name=\"who\" type=\"string\" v1=\"World\" v2=\"\" "
				+ "parameterInDB=\"false\"/></xci:report></xci:reportrequest2>");
		assertFalse(r[1].contains("xci:exception"), r[1]);
		String id = r[1].replaceAll("(?s).*? id=\"([^\"]*)\".*", "$1");
		r = call("GET", "reports/get?id=" + id, null);
		assertEquals("200", r[0]);
		assertTrue(r[1].startsWith("%PDF") && r[1].contains("(Hello World)"), r[1]);
		// An unknown id answers 500.
		assertEquals("500", call("GET", "reports/get?id=" + id + "x", null)[0]);
		// In directMode both the given image is stored and served back unchanged.
		r = call("POST", "dummy/com.sap.b1i.demo/bfd/report.bfd?!", "<xci:reportrequest2 xmlns:xci=\"urn:com.sap.b1i.xcellerator:intdoc\" "
				+ "expires=\"5\" format=\"pdf\" directMode=\"both\"><xci:image>" + Base64.getEncoder().encodeToString("%PDF-1.4 ready".getBytes())
				+ "</xci:image></xci:reportrequest2>");
		assertFalse(r[1].contains("xci:exception"), r[1]);
		r = call("GET", "reports/get?id=" + r[1].replaceAll("(?s).*? id=\"([^\"]*)\".*", "$1"), null);
		assertEquals("%PDF-1.4 ready", r[1]);
	}

	@Test
	void outboundAdaptersQueryTheDatabaseSendAMailAndQueue() throws Exception {
		// The query runs over JDBC and its single row comes back as a ResultSet document.
		String[] r = call("POST", "ipo/demo/com.sap.b1i.demo/app/echo/jdbc1", "<SqlStatement><![CDATA[select datname from pg_database "
				+ "where datname = 'b1i_xcl']]></SqlStatement>");
		assertTrue(r[0].equals("200") && r[1].contains("<ResultSet rowCount=\"1\"><Row><datname>b1i_xcl</datname></Row></ResultSet>"), r[1]);
		r = call("POST", "ipo/demo/com.sap.b1i.demo/app/echo/smte1", "<Envelope><To><MailAddress>a@localhost</MailAddress></To>"
				+ "<Sender>s@localhost</Sender><Subject>Stock</Subject><Message>low</Message></Envelope>");
		assertTrue(r[0].equals("200") && r[1].contains("<Status xmlns=\"urn:com.sap.b1i.adapter:mailadapter\"") && r[1].contains("exception=\"false\""), r[1]);
		assertEquals("Stock", mail.getReceivedMessages()[0].getSubject());
		// The queued message is stored as an item of stream s1 in queue q1, joined to its stream
		// by itemid.
		assertEquals("200", call("POST", "ipo/demo/com.sap.b1i.demo/app/echo/dbqo1", "<queued/>")[0]);
		try (Connection c = server.connect(); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT itemdata FROM dbqstreams JOIN dbqitems USING (itemid) WHERE qname = 'q1' AND qstream = 's1'")) {
			assertTrue(rs.next() && new String(rs.getBytes(1), StandardCharsets.UTF_8).contains("<queued/>"));
		}
	}
}
