/*
 * Tests the event sender against an integration server started in a child JVM, which builds its
 * steps through XclServer and prints its base URL for the parent. One group of tests posts XML to
 * the utilities' step, whose stylesheet calls the extension functions to test connections, list
 * companies, deploy, start, check and stop an event sender under root/EventSender. The other group
 * runs the event sender itself from its own folder against the ERP tables and checks what lands in
 * the server's queues and in the ERP tables. Steps put what they receive into queues that queue()
 * reads from the server's database; each test rebuilds the ERP database first.
 */
package com.sap.b1i.eventsender;

import static com.sap.b1i.xcl_http.XclServer.ECHO;
import static com.sap.b1i.xcl_http.XclServer.http;
import static com.sap.b1i.xcl_http.XclServer.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.diproxy.DiaProxyApplicationTest;
import com.sap.b1i.xcl_http.XclServer;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The event sender's service posting events from the ERP stand-in to deployed steps of the started integration server, and
 * B1ifEventSenderUtils called by a deployed flow (XSL Java extension). The server runs in a JVM of its own (main below), since
 * the flow's "sc" (stubs/bin) reads PATH, ES_HOME and ES_CLASSPATH from the server's environment; its temp dir puts
 * tomcat at &lt;root&gt;/IntegrationServer/xcl-tomcat…, so that the utilities' event sender folder is &lt;root&gt;/EventSender.
 */
class EventSenderDeployedTest {
	/**
	 * DISPATCHER is the fixed step path the deploy writes into the company list; EVENTS is the
	 * step the service tests send to.
	 */
	private static final String DISPATCHER = "ReceiveB1Events/com.sap.b1i.system.eventdispatcher/ipo/ReceiveB1Events.ipo/ReceiveB1Events",
			EVENTS = "demo/com.sap.b1i.demo/app/es/events";
	private static Process server;
	private static Path root;
	private static String base;
	private static int port;

	/** The server: steps es/events (queue "events"), the event dispatcher (queue "dispatch") and es/utils (the utilities' flow). */
	public static void main(String[] args) throws Exception {
		// Under this namespace Xalan calls the static methods of that class as extension
		// functions.
		String u = "http://xml.apache.org/xalan/java/com.sap.b1i.b1ifutils.B1ifEventSenderUtils";
		// One template per op attribute: test checks the database and the integration server and
		// lists companies (once with the host 127.1, once with localhost); deploy passes the ds
		// and ec texts with a newline separator and lists the registered companies joined with
		// '#'.
		XclServer xcl = new XclServer("b1i_xcl_h8").file("bfd/utils.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"xsl\" "
				+ "href=\"../xsl/utils.xsl\"/></bfd>").file("xsl/utils.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/"
				+ "Transform\" xmlns:u=\"" + u + "\"><xsl:template match=\"/do[@op='test']\"><r db=\"{u:testDBConnection('HANA', '127.1', 5432, "
				+ "'b1i_es', '', 'b1i_es', '')}\" b1i=\"{u:testB1Connection('http', 'B1iServer', '127.0.0.1', number(@port), 'B1iadmin', 'secret')}\" "
				+ "companies=\"{u:getCompanyList('HANA', '127.1', 5432, 'b1i_es', '')}\" localhost=\"{u:getCompanyList('HANA', 'localhost', 5432, "
				+ "'b1i_es', '')}\"/></xsl:template><xsl:template match=\"/do[@op='deploy']\"><r deploy=\"{u:deployEventSender(string(ds), string(ec),"
				+ " '&#10;')}\" registered=\"{u:getRegCompanyList('HANA', '127.1', 5432, 'b1i_es', '', '#')}\"/></xsl:template>"
				+ "<xsl:template match=\"/do[@op='start']\"><r start=\"{u:startEventSender()}\"/></xsl:template>"
				+ "<xsl:template match=\"/do[@op='check']\"><r check=\"{u:checkRunningEventSender()}\"/></xsl:template>"
				+ "<xsl:template match=\"/do[@op='stop']\"><r stop=\"{u:stopEventSender()}\"/></xsl:template></xsl:stylesheet>")
				.step("es/events", ECHO, http(false), props("DBQO", "Xp_ao", "queue", "events", "streams", "s1", "operation", "put"))
				.step("es/utils", "/com.sap.b1i.demo/bfd/utils.bfd", http(true))
				// the ERP's fixed event dispatcher step (instance ReceiveB1Events)
				.stepAt("/" + DISPATCHER, ECHO, http(false), props("DBQO", "Xp_ao", "queue", "dispatch", "streams", "s1", "operation", "put"));
		// The parent reads the URL from this line; after it, the server waits for one line on
		// stdin and then stops.
		System.out.println("BASE " + xcl.start().base);
		new BufferedReader(new InputStreamReader(System.in)).readLine();
		xcl.stop();
		// Ends the JVM even if threads left by the server are still running.
		System.exit(0);
	}

	@BeforeAll
	static void start() throws Exception {
		root = Files.createTempDirectory("b1if");
		Path es = Files.createDirectories(root.resolve("EventSender"));
		// The folder the utilities use, with defaults, an empty datasource file and a minimal
		// config, so deploy has files to fill in.
		Files.writeString(es.resolve("defaultvalue.properties"), ErpStandIn.resource("defaultvalue.properties"));
		Files.writeString(es.resolve("eventsenderlog.properties"), ErpStandIn.resource("eventsenderlog.properties"));
		Files.writeString(es.resolve("datasource.properties"), "");
		Files.writeString(es.resolve("eventsenderconfig.properties"), "ec.version=1.9\nec.idletime=300\n");
		List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
		cmd.addAll(List.of(DiaProxyApplicationTest.JDK_FLAGS.split(" ")));
		// This temp dir places tomcat under root/IntegrationServer, so root/EventSender is the
		// utilities' event sender folder.
		cmd.addAll(List.of("-Djava.io.tmpdir=" + Files.createDirectories(root.resolve("IntegrationServer")), "-cp", ErpStandIn.classPath(),
				EventSenderDeployedTest.class.getName()));
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(root.resolve("server.out").toFile());
		// stubs/bin is put in front of PATH with the ':' separator, which assumes a Unix-like OS.
		pb.environment().putAll(Map.of("PATH", Path.of("stubs", "bin").toAbsolutePath() + ":" + System.getenv("PATH"), "ES_HOME", es.toString(),
				"ES_CLASSPATH", ErpStandIn.classPath()));
		server = pb.start();
		// Waits up to 120 s for the BASE line, or stops early if the server has died; its output
		// is then shown in the failure.
		assertTrue(ErpStandIn.await(120000, () -> ErpStandIn.read(root.resolve("server.out")).contains("BASE ") || !server.isAlive()));
		String out = ErpStandIn.read(root.resolve("server.out"));
		assertTrue(out.contains("BASE "), out);
		// With (?s) and a greedy .* the last BASE token in the output is taken.
		base = out.replaceAll("(?s).*BASE (\\S+).*", "$1");
		// Takes the digits between the last ':' and the following '/', so the base must carry a
		// path after the port.
		port = Integer.parseInt(base.replaceAll(".*:(\\d+)/.*", "$1"));
	}

	@AfterAll
	static void stop() throws Exception {
		// Writes the exit line main waits for; closing the stream also ends its input.
		try (OutputStream in = server.getOutputStream()) {
			in.write("exit\n".getBytes());
		}
		// Killed only if it does not end within 60 s.
		if (!server.waitFor(60, TimeUnit.SECONDS))
			server.destroyForcibly();
	}

	/** @return the items put into the queue by the steps */
	private static List<String> queue(String name) throws Exception {
		List<String> r = new ArrayList<>();
		try (Connection c = DriverManager.getConnection(XclServer.DB + "b1i_xcl_h8", "postgres", ""); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT itemdata FROM dbqstreams JOIN dbqitems USING (itemid) WHERE qname = '" + name + "'")) {
			while (rs.next())
				r.add(new String(rs.getBytes(1), StandardCharsets.UTF_8));
		}
		return r;
	}

	/** Posts the request to the utilities' step; @return its reply */
	private static String utils(String body) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + "ipo/demo/com.sap.b1i.demo/app/es/utils").openConnection();
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "text/xml");
		con.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		int code = con.getResponseCode();
		// For codes of 400 and above the body comes from the error stream, so the reply text is
		// returned whatever the status.
		String r = new String((code < 400 ? con.getInputStream() : con.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
		return r;
	}

	@Test
	void utilitiesFromAFlowTestListDeployStartCheckAndStopTheEventSender() throws Exception {
		ErpStandIn.createDatabase("SBODEMOA", "SBODEMOB");
		String r = utils("<do op=\"test\" port=\"" + port + "\"/>");
		// The company list ends with '|' after each name, and localhost is refused as a server
		// name while 127.1 is accepted.
		assertTrue(r.contains("db=\"true\" b1i=\"true\" companies=\"SBODEMOA|SBODEMOB|\" localhost=\"[ERROR]Invalid server name"), r);
		r = utils("<do op=\"deploy\"><ds>ds.conn000.dbtypename=HANA\nds.conn000.server=127.1\nds.conn000.port=5432\nds.conn000.setupusername=b1i_es\n"
				+ "ds.conn000.runningusername=b1i_es\nds.conn000.eventlogdb=SBOCOMMON</ds><ec>ec.conn000.companylist=SBODEMOA," + DISPATCHER + ",1,SI7;\n"
				+ "ec.conn000.b1EventFilterList=SBODEMOA,(2,17,30),(),(),0;\nec.b1ihost=127.0.0.1\nec.b1iport=" + port + "\nec.b1iuser=B1iadmin\n"
				+ "ec.b1ipassword=secret\nec.instanceport=" + XclServer.freePort() + "</ec></do>");
		// After '#' come the registered entries from the deployed company list.
		assertTrue(r.contains("deploy=\"true\" registered=\"SBODEMOA|SBODEMOB|#SBODEMOA," + DISPATCHER + ",1,SI7;\""), r);
		// The deploy changed the flag of SBODEMOA only; SBODEMOB, not in the list, keeps 'N'.
		assertEquals(List.of("C|N"), ErpStandIn.query("SELECT a.\"ESEnabled\", b.\"ESEnabled\" FROM \"SBODEMOA\".\"CINF\" a, \"SBODEMOB\".\"CINF\" b"));
		// a fresh company's CTNS rows are switched, a type without a row (30) is added
		assertEquals(List.of("1|2|Y", "2|4|N", "3|13|N", "4|15|N", "5|17|Y", "6|30|Y"), ErpStandIn.query("SELECT * FROM \"SBODEMOA\".\"CTNS\" ORDER BY 1"));
		// Stop runs in finally, so a failed check does not leave the started event sender running.
		assertTrue(utils("<do op=\"start\"/>").contains("start=\"EXECUTED\""));
		String stop;
		try {
			assertTrue(utils("<do op=\"check\"/>").contains(" RUNNING\""));
			// the event sender started by the flow delivers to the server's event dispatcher
			ErpStandIn.event("SBODEMOA", "2", "A", "CardCode", "C2000", "1");
			// The failure message adds the dispatch queue and the event sender's own output.
			assertTrue(ErpStandIn.await(60000, () -> queue("dispatch").stream().anyMatch(i -> i.contains("C2000"))), queue("dispatch")
					+ ErpStandIn.read(root.resolve("EventSender/SAPB1iEventSender.out")));
		} finally {
			stop = utils("<do op=\"stop\"/>");
		}
		assertTrue(stop.contains("stop=\"EXECUTED\""), stop);
		assertTrue(utils("<do op=\"check\"/>").contains(" STOPPED\""));
	}

	@Test
	void deploySwitchesTheObjectTypesOfEachCompanyByItsOwnFilter() throws Exception {
		// DEMOA is the tail of SBODEMOA, so a filter matched on a part of the name would go to the
		// wrong company.
		ErpStandIn.createDatabase("SBODEMOA", "DEMOA");
		String r = utils("<do op=\"deploy\"><ds>ds.conn000.dbtypename=HANA\nds.conn000.server=127.1\nds.conn000.port=5432\nds.conn000.setupusername=b1i_es\n"
				+ "ds.conn000.runningusername=b1i_es\nds.conn000.eventlogdb=SBOCOMMON</ds><ec>ec.conn000.companylist=SBODEMOA," + DISPATCHER + ",1,SI7;DEMOA,"
				+ DISPATCHER + ",1,SI7;\nec.conn000.b1EventFilterList=SBODEMOA,(2),(),(),0;DEMOA,(17),(),(),0;</ec></do>");
		assertTrue(r.contains("deploy=\"true\""), r);
		// DEMOA, the tail of SBODEMOA, takes its own list
		assertEquals(List.of("1|2|N", "2|4|N", "3|13|N", "4|15|N", "5|17|Y"), ErpStandIn.query("SELECT * FROM \"DEMOA\".\"CTNS\" ORDER BY 1"));
	}

	@Test
	void serviceSendsEventsToTheStepFiltersFailsAddsACompanyAndExits() throws Exception {
		ErpStandIn.createDatabase("SBODEMOA", "SBODEMOB", "SBODEMOC");
		Path dir = ErpStandIn.folder("es-service");
		Files.writeString(dir.resolve("datasource.properties"), "ds.conn000.dbtypename=HANA\nds.conn000.server=127.1\nds.conn000.port=5432\n"
				+ "ds.conn000.setupusername=b1i_es\nds.conn000.runningusername=b1i_es\nds.conn000.eventlogdb=SBOCOMMON\n");
		// SBODEMOA goes to the events step; SBODEMOB goes to a step that does not exist, so its
		// event fails. The filter lists 15 in its third group, and 15 does not reach the step.
		// SBODEMOC is not configured but is added through the event of type 500.
		Files.writeString(dir.resolve("eventsenderconfig.properties"), "ec.version=1.9\nec.b1ihost=127.0.0.1\nec.b1iport=" + port + "\nec.b1iuser="
				+ "B1iadmin\nec.b1ipassword=secret\nec.idletime=300\nec.batchcount=20\nec.instanceport=" + XclServer.freePort() + "\n"
				+ "ec.conn000.companylist=SBODEMOA," + EVENTS + ",1,OTR;SBODEMOB,demo/com.sap.b1i.demo/app/es/nostep,1,OTR;\n"
				+ "ec.conn000.b1EventFilterList=SBODEMOA,(),(15),(),0;\nec.conn000.notificationmechanism=b1BuiltinNotificationMechan\n");
		ErpStandIn.event("SBODEMOA", "2", "A", "CardCode", "C1000", "1");
		ErpStandIn.event("SBODEMOA", "17", "A", "DocEntry", "5", "1");
		ErpStandIn.event("SBODEMOA", "15", "A", "DocEntry", "6", "1");
		ErpStandIn.event("SBODEMOB", "4", "U", "ItemCode", "I1", "1");
		ErpStandIn.event("SBOCOMMON", "500", "A", "dbName", "SBODEMOC", "1");
		ErpStandIn.event("SBODEMOC", "13", "A", "DocEntry", "9", "1");
		Process es = ErpStandIn.start(dir, "com.sap.b1i.eventsender.EventSenderApplication");
		try {
			// Waits until only SBODEMOB's event row is left in SEVT, with status Failed, and
			// SBODEMOC's own event has reached the dispatcher.
			assertTrue(ErpStandIn.await(90000, () -> ErpStandIn.query("SELECT \"ObjectType\", \"Status\" FROM \"SBOCOMMON\".\"SEVT\"").equals(
					List.of("4|Failed")) && queue("dispatch").stream().anyMatch(i -> i.contains("<b1e:eventsource>SBODEMOC</b1e:eventsource>"))),
					ErpStandIn.query("SELECT * FROM \"SBOCOMMON\".\"SEVT\"") + "" + queue("dispatch") + ErpStandIn.read(dir.resolve("out.txt")));
			List<String> events = queue("events");
			// Both remaining SBODEMOA events arrive in one queue item, and the filtered type 15 is
			// not among them.
			assertEquals(1, events.size(), events.toString());
			assertTrue(events.get(0).contains("<b1e:objecttype>2</b1e:objecttype>") && events.get(0).contains("<b1e:objecttype>17</b1e:objecttype>")
					&& !events.get(0).contains("<b1e:objecttype>15</b1e:objecttype>"), events.get(0));
			assertTrue(queue("dispatch").stream().anyMatch(i -> i.contains("<b1e:objecttype>500</b1e:objecttype>")));
			assertEquals(List.of("Y"), ErpStandIn.query("SELECT \"ESEnabled\" FROM \"SBODEMOC\".\"CINF\""));
			// Adding SBODEMOC also writes it into the config file, with the dispatcher step.
			assertTrue(ErpStandIn.read(dir.resolve("eventsenderconfig.properties")).contains("SBODEMOC," + DISPATCHER + ",1,SI7;"));
			assertTrue(ErpStandIn.read(dir.resolve("EventLog.txt")).contains("Object Type:17"));
			// Closing after the exit line ends the service's input; destroyForcibly in finally
			// handles a service that did not stop.
			try (OutputStream in = es.getOutputStream()) {
				in.write("exit\n".getBytes());
			}
			assertTrue(es.waitFor(30, TimeUnit.SECONDS), "exit stops the event sender");
		} finally {
			es.destroyForcibly();
		}
	}

	@Test
	void serviceStopsAtTheEndOfItsInput() throws Exception {
		ErpStandIn.createDatabase("SBODEMOA");
		Path dir = ErpStandIn.folder("es-eof");
		Files.writeString(dir.resolve("datasource.properties"), "ds.conn000.dbtypename=HANA\nds.conn000.server=127.1\nds.conn000.port=5432\n"
				+ "ds.conn000.setupusername=b1i_es\nds.conn000.runningusername=b1i_es\nds.conn000.eventlogdb=SBOCOMMON\n");
		Files.writeString(dir.resolve("eventsenderconfig.properties"), "ec.version=1.9\nec.b1ihost=127.0.0.1\nec.b1iport=" + port + "\nec.b1iuser="
				+ "B1iadmin\nec.b1ipassword=secret\nec.idletime=300\nec.batchcount=20\nec.instanceport=" + XclServer.freePort() + "\n"
				+ "ec.conn000.companylist=SBODEMOA," + EVENTS + ",1,OTR;\nec.conn000.notificationmechanism=b1BuiltinNotificationMechan\n");
		Process es = ErpStandIn.start(dir, "com.sap.b1i.eventsender.EventSenderApplication");
		try {
			// Waits for the prompt, so the service reads its input before the input is closed.
			assertTrue(ErpStandIn.await(60000, () -> ErpStandIn.read(dir.resolve("out.txt")).contains("Enter exit")), ErpStandIn.read(dir.resolve("out.txt")));
			// Closing stdin without an exit line must stop the service as well.
			es.getOutputStream().close();
			assertTrue(es.waitFor(30, TimeUnit.SECONDS), "the end of its input stops the event sender: " + ErpStandIn.read(dir.resolve("out.txt")));
		} finally {
			es.destroyForcibly();
		}
	}
}
