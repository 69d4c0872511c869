package com.sap.b1i.eventsender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The service against the ERP stand-in, posting to an HTTP server standing for the integration server. */
class EventSenderApplicationTest {
	private static final String DISPATCHER = "ReceiveB1Events/com.sap.b1i.system.eventdispatcher/ipo/ReceiveB1Events.ipo/ReceiveB1Events";

	@Test
	void sendsFiltersFailsAddsCompanyAndExits() throws Exception {
		ErpStandIn.createDatabase("SBODEMOA", "SBODEMOB", "SBODEMOC");
		List<String> posts = new CopyOnWriteArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			posts.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().contains("/fail/") ? 500 : 200, -1);
			exchange.close();
		});
		server.start();
		try {
			run(server, posts);
		} finally {
			server.stop(0);
		}
	}

	private void run(HttpServer server, List<String> posts) throws Exception {
		int instancePort;
		try (ServerSocket free = new ServerSocket(0)) {
			instancePort = free.getLocalPort();
		}
		Path dir = ErpStandIn.folder("es-service");
		Files.writeString(dir.resolve("datasource.properties"), "ds.conn000.dbtypename=HANA\nds.conn000.server=127.1\nds.conn000.port=5432\n"
				+ "ds.conn000.setupusername=b1i_es\nds.conn000.runningusername=b1i_es\nds.conn000.eventlogdb=SBOCOMMON\n");
		Files.writeString(dir.resolve("eventsenderconfig.properties"), "ec.version=1.9\nec.b1ihost=127.0.0.1\nec.b1iport=" + server.getAddress().getPort() + "\nec.b1iuser=B1iadmin\nec.b1ipassword=secret\n"
				+ "ec.idletime=300\nec.batchcount=20\nec.instanceport=" + instancePort + "\nec.conn000.companylist=SBODEMOA," + DISPATCHER
				+ ",1,SI7;SBODEMOB,fail/B,1,OTR;\nec.conn000.b1EventFilterList=SBODEMOA,(),(15),(),0;\n"
				+ "ec.conn000.notificationmechanism=b1BuiltinNotificationMechan\n");
		ErpStandIn.event("SBODEMOA", "2", "A", "CardCode", "C1000", "1");
		ErpStandIn.event("SBODEMOA", "17", "A", "DocEntry", "5", "1");
		ErpStandIn.event("SBODEMOA", "15", "A", "DocEntry", "6", "1");
		ErpStandIn.event("SBODEMOB", "4", "U", "ItemCode", "I1", "1");
		ErpStandIn.event("SBOCOMMON", "500", "A", "dbName", "SBODEMOC", "1");
		ErpStandIn.event("SBODEMOC", "13", "A", "DocEntry", "9", "1");
		Process es = ErpStandIn.start(dir, "com.sap.b1i.eventsender.EventSenderApplication");
		try {
			assertTrue(ErpStandIn.await(60000, () -> ErpStandIn.query("SELECT \"ObjectType\", \"Status\" FROM \"SBOCOMMON\".\"SEVT\"").equals(List.of("4|Failed"))
					&& posts.stream().anyMatch(p -> p.contains("<b1e:eventsource>SBODEMOC</b1e:eventsource>"))), posts + ErpStandIn.read(dir.resolve("out.txt")));
			String a = posts.stream().filter(p -> p.contains("<b1e:eventsource>SBODEMOA<")).findFirst().get();
			assertTrue(a.startsWith("/B1iXcellerator/exec/ipo/" + DISPATCHER + " Basic QjFpYWRtaW46c2VjcmV0 "), a);
			assertTrue(a.contains("<b1e:objecttype>2</b1e:objecttype>") && a.contains("<b1e:objecttype>17</b1e:objecttype>"), a);
			assertFalse(posts.stream().anyMatch(p -> p.contains("<b1e:objecttype>15</b1e:objecttype>")));
			assertTrue(posts.stream().anyMatch(p -> p.startsWith("/B1iXcellerator/exec/ipo/fail/B ")));
			assertTrue(posts.stream().anyMatch(p -> p.contains("<b1e:objecttype>500</b1e:objecttype>")));
			assertEquals(List.of("Y"), ErpStandIn.query("SELECT \"ESEnabled\" FROM \"SBODEMOC\".\"CINF\""));
			assertTrue(ErpStandIn.read(dir.resolve("eventsenderconfig.properties")).contains("SBODEMOC," + DISPATCHER + ",1,SI7;"));
			assertTrue(ErpStandIn.read(dir.resolve("EventLog.txt")).contains("Object Type:17"));
			try (OutputStream in = es.getOutputStream()) {
				in.write("exit\n".getBytes());
			}
			assertTrue(es.waitFor(30, TimeUnit.SECONDS), "exit stops the event sender");
		} finally {
			es.destroyForcibly();
		}
	}
}
