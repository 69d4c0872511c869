/*
 * Runs CRGO and CRGP as deployed steps of a started XclServer against a CCP server with a
 * temporary mailbox. The steps are built from property fragments: query copies HTTP query keys
 * into message properties, and aux turns them into adapter inputs. crg/crgp and crg/crgpbad share
 * the same mapping and differ only in the password. The first test sends two messages, lists them,
 * polls one with and without keeping it, and pings both adapters; the second checks that a wrong
 * password fails both the call and the ping.
 */
package com.sap.b1i.adapter.crossgate;

import static com.sap.b1i.xcl_http.XclServer.PORT;
import static com.sap.b1i.xcl_http.XclServer.ECHO;
import static com.sap.b1i.xcl_http.XclServer.http;
import static com.sap.b1i.xcl_http.XclServer.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cg.ccp.CCPServerStandIn;
import com.sap.b1i.xcl_http.XclServer;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * CRGO and CRGP in deployed steps on the started server, against the CCP stand-in server (mailbox box/, user crg): CRGO as the
 * sink after HTTP (message id from the query key id), CRGP at port out (action, name and keepmessage from the query keys).
 */
class CrossgateDeployedTest {
	private static XclServer xcl;
	private static HttpServer ccp;
	private static Path box;

	/**
	 * An auxiliary property of the adapter at the position: aux_in makes a message property of what the adapter delivers
	 * (${querykey.q} for the HTTP query key q), aux_out an adapter input property of the message's properties.
	 */
	private static String aux(String purpose, String adapter, String position, String name, String value) {
		// Reuses the XML that props produces and replaces its quoted ipo_prp purpose with the
		// given purpose. It relies on that exact quoted text appearing in the output.
		return props(adapter, position, name, value).replace("\"ipo_prp\"", "\"" + purpose + "\"");
	}

	/** HTTP inbound taking the query keys as message properties of the same names. */
	private static String query(boolean replies, String... keys) {
		// The position is Xp_pio for an inbound that replies and Xp_pi otherwise. Each key k
		// becomes an aux_in property named k with the value ${querykey.k}, so query(false, "id")
		// adds only id=${querykey.id}.
		StringBuilder r = new StringBuilder(http(replies));
		for (String k : keys)
			r.append(aux("aux_in", "HTTP", replies ? "Xp_pio" : "Xp_pi", k, "${querykey." + k + "}"));
		return r.toString();
	}

	private static String[] server(String pwd) {
		// Alternating key/value pairs, passed to props as its varargs.
		return new String[] { "serverURL", CCPServerStandIn.url(ccp), "user", "crg", "password", pwd };
	}

	@BeforeAll
	static void start() throws Exception {
		// One mailbox and one CCP server without a key store serve both tests, so files sent in
		// one test stay visible to the other.
		box = Files.createTempDirectory("ccp-box");
		ccp = CCPServerStandIn.start(0, box, "crg", "secret", null, null);
		// Maps the query keys action, name and keep to the adapter inputs crgp.action, crgp.name
		// and crgp.keepmessage at out. The same string serves both CRGP steps.
		String crgp = query(true, "action", "name", "keep") + aux("aux_out", "CRGP", "Xs_aio/out", "crgp.action", "${action}")
				+ aux("aux_out", "CRGP", "Xs_aio/out", "crgp.name", "${name}") + aux("aux_out", "CRGP", "Xs_aio/out", "crgp.keepmessage", "${keep}");
		// crg/crgo echoes, takes the id query key and passes it as crgo.msgid; crg/crgp and
		// crg/crgpbad are port steps whose only difference is the password.
		xcl = new XclServer("b1i_xcl_h7").step("crg/crgo", ECHO, query(false, "id"), props("CRGO", "Xp_ao", server("secret")),
				aux("aux_out", "CRGO", "Xp_ao", "crgo.msgid", "${id}"))
				.step("crg/crgp", PORT, props("CRGP", "Xs_aio/out", server("secret")) + crgp)
				.step("crg/crgpbad", PORT, props("CRGP", "Xs_aio/out", server("wrong")) + crgp).start();
	}

	/**
	 * Null checks because start may have failed before either field was assigned.
	 */
	@AfterAll
	static void stop() {
		if (xcl != null)
			xcl.stop();
		if (ccp != null)
			ccp.stop(0);
	}

	private static String[] post(String step, String query, String body) throws Exception {
		// The query string is appended to the step path as given, including its leading question
		// mark.
		return xcl.call("POST", "ipo/demo/com.sap.b1i.demo/app/" + step + query, body);
	}

	@Test
	void sendsTwoListsPollsKeepingOrConfirmingAndPings() throws Exception {
		// The first message has an id, so it is stored as order1.xml. The second has none, so the
		// adapter must name it itself, with 14 digits, an underscore and 6 uppercase hex digits,
		// as the check below requires.
		assertEquals("200", post("crg/crgo", "?id=order1.xml", "<Order no=\"1\"/>")[0]);
		assertEquals("200", post("crg/crgo", "", "<Order no=\"2\"/>")[0]);
		assertTrue(XclServer.await(10, () -> box.toFile().list().length == 2));
		// endsWith, because the stored file may hold more than the posted body before it.
		assertTrue(Files.readString(box.resolve("order1.xml")).endsWith("<Order no=\"1\"/>"));
		String second = null;
		for (String f : box.toFile().list())
			if (!f.equals("order1.xml"))
				second = f;
		assertTrue(second.matches("\\d{14}_[0-9A-F]{6}"), second);

		String[] r = post("crg/crgp", "?action=list", "<list/>");
		assertTrue(r[1].contains("<Msg  name=\"order1.xml\"") && r[1].contains("name=\"" + second + "\""), r[1]);

		// With keep=true the poll must leave the file. Without it the poll must remove the file,
		// awaited because removal may lag the reply, while the second message stays.
		r = post("crg/crgp", "?action=poll&name=order1.xml&keep=true", "<poll/>");
		assertTrue(r[1].contains("<Order no=\"1\"/>"), r[1]);
		assertTrue(Files.exists(box.resolve("order1.xml")));
		r = post("crg/crgp", "?action=poll&name=order1.xml", "<poll/>");
		assertTrue(r[1].contains("<Order no=\"1\"/>"), r[1]);
		assertTrue(XclServer.await(10, () -> !Files.exists(box.resolve("order1.xml"))));
		assertTrue(Files.exists(box.resolve(second)));

		// %23 encodes the # in the uri parameter. The ping result must name CRGO and be ok, and
		// parsing it checks that it is well-formed XML.
		r = xcl.call("GET", "dummy/com.sap.b1i.internal/xc/pingresult.xml?uri=/demo/com.sap.b1i.demo/app/crg/crgo%23Op", null);
		assertTrue(r[1].contains("ok=\"true\"") && r[1].contains("name=\"CRGO\""), r[1]);
		javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.ByteArrayInputStream(r[1].getBytes("UTF-8")));
		r = xcl.call("GET", "dummy/com.sap.b1i.internal/xc/pingresult.xml?uri=/demo/com.sap.b1i.demo/app/crg/crgp%23Xs(out)", null);
		assertTrue(r[1].contains("ok=\"true\"") && r[1].contains("name=\"CRGP\""), r[1]);
	}

	/**
	 * With the wrong password the list reply must hold no MessageInfo but carry 401, and the ping
	 * of the same step must report ok="false" with 401.
	 */
	@Test
	void wrongPasswordFailsTheCallAndThePing() throws Exception {
		String[] r = post("crg/crgpbad", "?action=list", "<list/>");
		assertFalse(r[1].contains("<MessageInfo"), r[1]);
		assertTrue(r[1].contains("401"), r[1]);
		r = xcl.call("GET", "dummy/com.sap.b1i.internal/xc/pingresult.xml?uri=/demo/com.sap.b1i.demo/app/crg/crgpbad%23Xs(out)", null);
		assertTrue(r[1].contains("ok=\"false\"") && r[1].contains("401"), r[1]);
	}
}
