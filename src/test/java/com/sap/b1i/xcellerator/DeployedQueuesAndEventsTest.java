/*
 * Starts one server on b1i_xcl_h1 whose steps write to and read from database queues, call other
 * steps, and react to start, timer, document change, error and stop events. Results are checked
 * through the step's HTTP answer or by reading the queue tables directly with SQL. The tests run
 * in @Order sequence and share state: queue pq is filled, drained and cleared across orders 2 to
 * 4, order 8 stores watched.xml before order 10 runs, and order 99 stops the server.
 */
package com.sap.b1i.xcellerator;

import static com.sap.b1i.xcl_http.XclServer.ECHO;
import static com.sap.b1i.xcl_http.XclServer.PORT;
import static com.sap.b1i.xcl_http.XclServer.http;
import static com.sap.b1i.xcl_http.XclServer.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.xcl_http.XclServer;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The server's own queue and event adapters, each in a deployed step (application q) of the started server: DBQO, DBQP,
 * DBQR and DBQI on the DBQSTREAMS/DBQITEMS tables, SRVC, VOID, CRON, ONUP, ONCH, ONER and ONDN. Event steps hand their
 * message on to a DBQO outbound into the queue of the event's name (stream s), read here with SQL.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DeployedQueuesAndEventsTest {
	private static XclServer server;
	/**
	 * Set by the last test once it has stopped the server itself, so AfterAll does not stop it
	 * again.
	 */
	private static boolean stopped;

	/**
	 * Event steps use this DBQO outbound, so each message lands in the queue named after its
	 * event, stream s, which is where await looks.
	 */
	private static String toQueue(String queue) {
		return props("DBQO", "Xp_ao", "queue", queue, "streams", "s", "operation", "put");
	}

	/** An adapter without settings at a position. */
	private static String bare(String adapter, String position) {
		return "<set purpose=\"copymsg_i\" adapter=\"" + adapter + "\" position=\"" + position + "\" value=\"no\"/>";
	}

	private static String xsl(String body) {
		return "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:template match=\"/\">" + body
				+ "</xsl:template></xsl:stylesheet>";
	}

	private static String flow(String step) {
		return "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\">" + step + "</bfd>";
	}

	@BeforeAll
	static void start() throws Exception {
		server = new XclServer("b1i_xcl_h1").file("xml/watched.xml", "<v>1</v>")
				.file("bfd/fail.bfd", flow("<step type=\"xsl\" href=\"../xsl/fail.xsl\"/>"))
				.file("xsl/fail.xsl", xsl("<xsl:message>!hardex broken on purpose</xsl:message>"))
				.file("bfd/serve.bfd", flow("<step type=\"xsl\" href=\"../xsl/serve.xsl\"/>"))
				.file("xsl/serve.xsl", xsl("<served><xsl:copy-of select=\"/*\"/></served>"))
				.file("bfd/store.bfd", flow("<step type=\"flow\" href=\"/com.sap.b1i.internal/bfd/upload\"/>"))
				.step("q/put", ECHO, http(false), props("DBQO", "Xp_ao", "queue", "pq", "streams", "s1", "operation", "put"))
				.step("q/back", ECHO, http(false), props("DBQO", "Xp_ao", "queue", "pq", "streams", "s1", "operation", "back"))
				.step("q/nostream", ECHO, http(false), props("DBQO", "Xp_ao", "queue", "pq", "streams", "*", "operation", "put"))
				.step("q/peek", PORT, http(true), props("DBQP", "Xs_aio/out", "queue", "pq", "stream", "s1", "operation", "peek"))
				.step("q/get", PORT, http(true), props("DBQP", "Xs_aio/out", "queue", "pq", "stream", "s1", "operation", "get"))
				.step("q/delete", PORT, http(true), props("DBQP", "Xs_aio/out", "queue", "pq", "stream", "s1", "operation", "delete"))
				.step("q/queues", PORT, http(true), props("DBQR", "Xs_aio/out", "operation", "queues"))
				.step("q/streams", PORT, http(true), props("DBQR", "Xs_aio/out", "queue", "pq", "operation", "streams"))
				.step("q/msglist", PORT, http(true), props("DBQR", "Xs_aio/out", "queue", "pq", "stream", "s1", "operation", "msglist"))
				.step("q/clear", PORT, http(true), props("DBQR", "Xs_aio/out", "queue", "pq", "stream", "s1", "operation", "clear"))
				.step("q/feed", ECHO, http(false), props("DBQO", "Xp_ao", "queue", "inq", "streams", "s1", "operation", "put"))
				.step("q/relay", ECHO, props("DBQI", "Xp_pie", "queue", "inq", "stream", "s1"), toQueue("relayed"))
				.step("q/caller", PORT, http(true), props("SRVC", "Xs_aio/out", "ipoStepUri", "callee"))
				.step("q/callee", "/com.sap.b1i.demo/bfd/serve.bfd", http(true))
				.step("q/void", ECHO, http(false), bare("VOID", "Xp_ao"))
				.step("q/cron", ECHO, props("CRON", "Xp_pi", "tensecs", "*", "minute", "*", "hour", "*", "day", "*", "month", "*", "dow", "*"),
						toQueue("cron"))
				.step("q/onup", ECHO, bare("ONUP", "Xp_pi"), toQueue("onup"))
				.step("q/onch", ECHO, props("ONCH", "Xp_pi", "dataset", "com.sap.b1i.demo", "group", "xml", "document", "watched.xml"),
						toQueue("onch"))
				.step("q/onchs", ECHO, props("ONCH", "Xp_pi", "dataset", "com.sap.b1i.demo,com.sap.b1i.other", "group", "xml", "document",
						"watched.xml"), toQueue("onchs"))
				.step("q/oner", ECHO, bare("ONER", "Xp_pi"), toQueue("oner"))
				.step("q/fails", "/com.sap.b1i.demo/bfd/fail.bfd", http(false), bare("VOID", "Xp_ao"),
						"<set purpose=\"onerName\" value=\"oner\"/><set purpose=\"deactReactivations\" value=\"1\"/>")
				.step("q/ondn", ECHO, bare("ONDN", "Xp_pi"), toQueue("ondn"))
				.start();
	}

	@AfterAll
	static void stop() {
		if (!stopped)
			server.stop();
	}

	/** The messages (stored message images, read as text) of a queue's stream in order. */
	private static List<String> queue(String queue, String stream) throws Exception {
		List<String> r = new ArrayList<>();
		// Joins each stream entry to its item, skips entries marked deleted and orders by seqnum,
		// so the list follows queue order; itemdata is decoded as UTF-8.
		try (Connection c = server.connect(); PreparedStatement s = c.prepareStatement("SELECT itemdata FROM dbqstreams JOIN dbqitems "
				+ "USING (itemid) WHERE qname = ? AND qstream = ? AND deleted = 'F' ORDER BY seqnum")) {
			s.setString(1, queue);
			s.setString(2, stream);
			try (ResultSet rs = s.executeQuery()) {
				while (rs.next())
					r.add(new String(rs.getBytes(1), StandardCharsets.UTF_8));
			}
		}
		return r;
	}

	/** Waits for the number of messages in the queue's stream s; @return them. */
	private static List<String> await(String queue, int count) throws Exception {
		// Polls with XclServer.await until at least count messages exist, then requires exactly
		// count, so an extra message also fails the test.
		XclServer.await(30, () -> {
			try {
				return queue(queue, "s").size() >= count;
			} catch (Exception ex) {
				throw new IllegalStateException(ex);
			}
		});
		List<String> r = queue(queue, "s");
		assertEquals(count, r.size(), queue);
		return r;
	}

	private static String ok(String step, String body) throws Exception {
		String[] r = server.ipo(step, body);
		// A non-200 answer fails with at most 400 characters of the body. The returned body has
		// runs of spaces collapsed to one, which is why the expected strings checked against it
		// use single spaces.
		assertEquals("200", r[0], r[1].substring(0, Math.min(400, r[1].length())));
		return r[1].replaceAll(" +", " ");
	}

	private static void has(String text, String... parts) {
		for (String p : parts)
			assertTrue(text.contains(p), p + " in " + text);
	}

	@Test
	@Order(1)
	void onupStepRanAtStart() throws Exception {
		// ONUP fires when the server starts, so exactly one message must appear in queue onup.
		has(await("onup", 1).get(0), "<onup xmlns=\"urn:com.sap.b1i.xcellerator:spltdoc\"  uri=\"/demo/com.sap.b1i.demo/app/q/onup\"");
	}

	@Test
	@Order(2)
	void dbqoPutsAndPutsBackDbqpPeeksGetsAndDeletes() throws Exception {
		// pq gets <a/> and then <b/>, and back puts <first/> before them. peek returns the head
		// without removing it and get returns and removes it. delete then removes <a/> and answers
		// with a nil payload, leaving only <b/>.
		ok("q/put", "<a/>");
		ok("q/put", "<b/>");
		ok("q/back", "<first/>");
		assertEquals("<first/>", ok("q/peek", null));
		assertEquals("<first/>", ok("q/get", null));
		has(ok("q/delete", null), "pltype=\"nil\"");
		List<String> left = queue("pq", "s1");
		assertEquals(1, left.size());
		has(left.get(0), "<b/>");
	}

	@Test
	@Order(3)
	void dbqrListsQueuesStreamsMessagesAndClears() throws Exception {
		has(ok("q/queues", null), "<queue>pq</queue>");
		// After order 2, pq holds one stream with one message, so count and msgCnt are both 1.
		has(ok("q/streams", null), "<streams queue=\"pq\" count=\"1\" limit=\"0\" prev=\"\"><stream msgCnt=\"1\">s1</stream></streams>");
		assertTrue(ok("q/msglist", null).matches("(?s).*<msglist queue=\"pq\" stream=\"s1\" count=\"1\" limit=\"0\" prev=\"\"><qmsgid traceid=\"\">\\d+"
				+ "</qmsgid></msglist>.*"));
		has(ok("q/clear", null), "<clear queue=\"pq\" stream=\"s1\">");
		// clear empties stream s1, which order 4 relies on when it expects pq to have no streams.
		assertEquals(List.of(), queue("pq", "s1"));
	}

	@Test
	@Order(4)
	void aMessageForNoStreamIsRefused() throws Exception {
		// Stream * is refused for a put, so the step answers 500 and pq still has no streams.
		String[] r = server.ipo("q/nostream", "<c/>");
		assertEquals("500", r[0]);
		has(r[1], "Outbound queue invalid");
		has(ok("q/streams", null), "<streams queue=\"pq\" count=\"0\"");
	}

	@Test
	@Order(5)
	void dbqiStepReadsTheEntryAnotherStepQueued() throws Exception {
		// q/feed puts into inq, and the DBQI step q/relay takes that entry and passes it on to
		// queue relayed; afterwards inq stream s1 must be empty.
		ok("q/feed", "<fed/>");
		has(await("relayed", 1).get(0), "<fed/>");
		assertEquals(List.of(), queue("inq", "s1"));
	}

	@Test
	@Order(6)
	void srvcCallsAnotherStepAndVoidDiscards() throws Exception {
		// SRVC calls the callee step, whose stylesheet wraps the input in served. VOID discards
		// the message and answers with an empty body.
		assertEquals("<served><q/></served>", ok("q/caller", "<q/>"));
		assertEquals("", ok("q/void", "<gone/>"));
	}

	@Test
	@Order(7)
	void cronStepRunsOnTheTenSecondBeat() throws Exception {
		// Every CRON field is *, tensecs included, so a message arrives within the await; the
		// expected tStamp ends in 0.
		String m = await("cron", 1).get(0);
		assertTrue(m.matches("(?s).*<cron xmlns=\"urn:com.sap.b1i.xcellerator:spltdoc\"  uri=\"/demo/com.sap.b1i.demo/app/q/cron\" "
				+ "tStamp=\"\\d{13}0\".*"), m);
	}

	@Test
	@Order(8)
	void onchStepRunsWhenAFlowStoresTheDocument() throws Exception {
		// store.bfd uploads the posted body to the URI given in !uri, changing watched.xml in
		// dataset com.sap.b1i.demo, which ONCH watches.
		assertEquals("200", server.call("POST", "dummy/com.sap.b1i.demo/bfd/store.bfd?!uri=/com.sap.b1i.demo/xml/watched.xml", "<v>2</v>")[0]);
		has(await("onch", 1).get(0), "uri=\"/demo/com.sap.b1i.demo/app/q/onch\"", "dataset=\"com.sap.b1i.demo\"", "document=\"watched.xml\"");
	}

	@Test
	@Order(10)
	void onchStepOnSeveralDatasetsKeepsItsGroupAndDocumentFilter() throws Exception {
		// Counts existing messages first, since the earlier store may already have fired this
		// step. Storing other.xml must not trigger it. After watched.xml is stored and a new
		// message shows up, the 2000 ms pause gives any stray message time to arrive before every
		// message is checked.
		int before = queue("onchs", "s").size();
		assertEquals("200", server.call("POST", "dummy/com.sap.b1i.demo/bfd/store.bfd?!uri=/com.sap.b1i.demo/xml/other.xml", "<o/>")[0]);
		assertEquals("200", server.call("POST", "dummy/com.sap.b1i.demo/bfd/store.bfd?!uri=/com.sap.b1i.demo/xml/watched.xml", "<v>3</v>")[0]);
		assertTrue(XclServer.await(30, () -> {
			try {
				return queue("onchs", "s").size() > before;
			} catch (Exception ex) {
				throw new IllegalStateException(ex);
			}
		}));
		Thread.sleep(2000);
		for (String m : queue("onchs", "s"))
			has(m, "dataset=\"com.sap.b1i.demo\"", "document=\"watched.xml\"");
	}

	@Test
	@Order(9)
	void onerStepReportsEachFailureUntilTheStepIsDeactivated() throws Exception {
		// With deactReactivations 1, the test expects two failures answered 500 with the
		// stylesheet's message, then 503 because the step is deactivated. ONER records both
		// failures: first with iterationCount 0 and the input <x/>, then with iterationCount 1.
		for (int i = 0; i < 2; i++)
			has(String.join(" ", server.ipo("q/fails", "<x/>")), "500 ", "broken on purpose");
		String[] r = server.ipo("q/fails", "<x/>");
		assertEquals("503", r[0]);
		has(r[1], "Integration step not activated");
		List<String> m = await("oner", 2);
		has(m.get(0), "iterationCount=\"0\" reactivations=\"1\"", "<splt:ipoStep  uri=\"/demo/com.sap.b1i.demo/app/q/fails\"",
				"<splt:usermsg>broken on purpose</splt:usermsg>", "parsed=\"xml\"><x/></splt:Ip>");
		has(m.get(1), "iterationCount=\"1\"");
	}

	@Test
	@Order(99)
	void ondnStepRunsAtStop() throws Exception {
		// The flag is set before stopping so that AfterAll skips its stop. The ONDN message is
		// read once stop returns, without awaiting.
		stopped = true;
		server.stop();
		has(queue("ondn", "s").get(0), "<ondn xmlns=\"urn:com.sap.b1i.xcellerator:spltdoc\"  uri=\"/demo/com.sap.b1i.demo/app/q/ondn\"");
	}
}
