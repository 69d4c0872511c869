package com.sap.b1i.b1ifutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.eventsender.ErpStandIn;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** B1ifEventSenderUtils as a flow of the integration server calls it, with the sc stand-in (stubs/bin) on the PATH. */
class B1ifEventSenderUtilsTest {
	private static final String DISPATCHER = "ReceiveB1Events/com.sap.b1i.system.eventdispatcher/ipo/ReceiveB1Events.ipo/ReceiveB1Events";

	/** The flow, run in its own JVM: args are the server's basePath and the integration server's port. */
	public static void main(String[] args) throws Exception {
		Method set = Class.forName("com.sap.b1i.xcellerator.B1iProperties").getDeclaredMethod("setProperty", String.class, String.class);
		set.setAccessible(true);
		set.invoke(null, "basePath", args[0]);
		System.out.println("db=" + B1ifEventSenderUtils.testDBConnection("HANA", "127.1", 5432, "b1i_es", "", "b1i_es", ""));
		System.out.println("b1i=" + B1ifEventSenderUtils.testB1Connection("http", "B1iServer", "127.0.0.1", Integer.parseInt(args[1]), "B1iadmin", "secret"));
		System.out.println("companies=" + B1ifEventSenderUtils.getCompanyList("HANA", "127.1", 5432, "b1i_es", ""));
		System.out.println("localhost=" + B1ifEventSenderUtils.getCompanyList("HANA", "localhost", 5432, "b1i_es", ""));
		System.out.println("deploy=" + B1ifEventSenderUtils.deployEventSender("ds.conn000.dbtypename=HANA\nds.conn000.server=127.1\nds.conn000.port=5432\n"
				+ "ds.conn000.setupusername=b1i_es\nds.conn000.runningusername=b1i_es\nds.conn000.eventlogdb=SBOCOMMON",
				"ec.conn000.companylist=SBODEMOA," + DISPATCHER + ",1,SI7;\nec.conn000.b1EventFilterList=SBODEMOA,(2,17),(),(),0;\n"
				+ "ec.b1ihost=127.0.0.1\nec.b1iport=" + args[1] + "\nec.instanceport=" + args[2], "\n"));
		System.out.println("registered=" + B1ifEventSenderUtils.getRegCompanyList("HANA", "127.1", 5432, "b1i_es", "", "#"));
		System.out.println("start=" + B1ifEventSenderUtils.startEventSender());
		Thread.sleep(3000);
		System.out.println("check=" + B1ifEventSenderUtils.checkRunningEventSender().trim());
		System.out.println("stop=" + B1ifEventSenderUtils.stopEventSender());
		System.out.println("after=" + B1ifEventSenderUtils.checkRunningEventSender().trim());
	}

	@Test
	void testsListsDeploysStartsChecksStops() throws Exception {
		ErpStandIn.createDatabase("SBODEMOA", "SBODEMOB");
		ErpStandIn.sql("INSERT INTO \"SBODEMOA\".\"CTNS\" VALUES (1, '4', 'Y')");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try (ServerSocket free = new ServerSocket(0)) {
			Path root = Files.createTempDirectory("b1if");
			Path basePath = Files.createDirectories(root.resolve("tomcat/webapps/B1iXcellerator/WEB-INF"));
			Path es = Files.move(ErpStandIn.folder("es-deploy"), root.resolve("EventSender"));
			Files.writeString(es.resolve("datasource.properties"), "");
			Files.writeString(es.resolve("eventsenderconfig.properties"), "ec.version=1.9\nec.idletime=300\n");
			String stubs = Path.of(System.getProperty("user.dir"), "stubs", "bin").toString();
			int port = free.getLocalPort();
			free.close();
			Process flow = ErpStandIn.start(es, Map.of("PATH", stubs + ":" + System.getenv("PATH"), "ES_HOME", es.toString(), "ES_CLASSPATH", ErpStandIn.classPath()),
					B1ifEventSenderUtilsTest.class.getName(), basePath + "/", String.valueOf(server.getAddress().getPort()), String.valueOf(port));
			assertTrue(flow.waitFor(90, TimeUnit.SECONDS));
			String out = ErpStandIn.read(es.resolve("out.txt"));
			assertTrue(out.contains("db=true\nb1i=true\ncompanies=SBODEMOA|SBODEMOB|\nlocalhost=[ERROR]Invalid server name"), out);
			assertTrue(out.contains("deploy=true\nregistered=SBODEMOA|SBODEMOB|#SBODEMOA," + DISPATCHER + ",1,SI7;\nstart=EXECUTED\ncheck=RUNNING\nstop=EXECUTED\nafter=STOPPED"), out);
			assertEquals(List.of("Y"), ErpStandIn.query("SELECT \"B1iEnabled\" FROM \"SBOCOMMON\".\"SCFG\""));
			assertEquals(List.of("C|N"), ErpStandIn.query("SELECT a.\"ESEnabled\", b.\"ESEnabled\" FROM \"SBODEMOA\".\"CINF\" a, \"SBODEMOB\".\"CINF\" b"));
			assertEquals(List.of("1|4|N", "2|2|Y", "3|17|Y"), ErpStandIn.query("SELECT * FROM \"SBODEMOA\".\"CTNS\" ORDER BY 1"));
			assertTrue(ErpStandIn.read(es.resolve("datasource.properties")).contains("ds.conn000.server=127.1"));
		} finally {
			server.stop(0);
		}
	}
}
