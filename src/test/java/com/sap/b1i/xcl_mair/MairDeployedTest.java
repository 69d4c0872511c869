/*
 * Starts a GreenMail server with POP3, POP3S, IMAP and IMAPS on free ports and one mailbox per
 * protocol. It makes the JVM's default TLS context trust GreenMail's certificate, then deploys
 * MAIR steps on an XclServer: one per protocol calling the port directly, one per protocol routed
 * through FAIL_FLOW so its work is rolled back, and one IMAP step with a wrong password. The tests
 * deliver mails straight into the mailboxes, drive the steps with List, Retr and Dele envelopes
 * over HTTP, and check the replies and ping results. start must run first, because mair reads the
 * ports of the running mail server. Every test shares the same server and mailboxes, so mail one
 * test leaves behind is still there for later tests.
 */
package com.sap.b1i.xcl_mair;

import static com.sap.b1i.xcl_http.XclServer.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sap.b1i.xcl_http.XclServer;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * MAIR at port "out" of deployed steps (one per protocol: pop3, pop3s, imap, imaps, each on a mail box of its own on the
 * mail peer), called through the flow port.bfd; the steps "&lt;protocol&gt;rb" call the port and then fail, so they roll back.
 */
public class MairDeployedTest {
	/**
	 * Path under which failingFlow stores its bfd; the "rb" steps are bound to it instead of to
	 * XclServer.PORT.
	 */
	public static final String FAIL_FLOW = "/com.sap.b1i.demo/bfd/portfail.bfd";
	/**
	 * Each name serves as step name, mailbox login and address prefix, and mair derives the port,
	 * protocol and SSL flag from it; any name other than pop3, pop3s or imap gets the IMAPS port.
	 */
	private static final String[] PROTOCOLS = { "pop3", "pop3s", "imap", "imaps" };
	private static GreenMail mail;
	private static XclServer server;

	/** The JVM trusts the mail peer's certificate (as an administrator imports a server's certificate). */
	public static void trustMailPeer() throws Exception {
		// GreenMail's bundled PKCS12 store is loaded only to take its "greenmail" certificate out
		// and copy it into a fresh store that holds nothing else.
		KeyStore peer = KeyStore.getInstance("PKCS12"), trusted = KeyStore.getInstance("PKCS12");
		try (InputStream in = GreenMail.class.getResourceAsStream("/greenmail.p12")) {
			peer.load(in, "changeit".toCharArray());
		}
		// load(null, null) initialises an empty keystore; setCertificateEntry on a store that was
		// never loaded throws KeyStoreException.
		trusted.load(null, null);
		trusted.setCertificateEntry("greenmail", peer.getCertificate("greenmail"));
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trusted);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(null, tmf.getTrustManagers(), null);
		// Replaces the JVM-wide default SSLContext, so any later client that relies on the default
		// trusts this single certificate instead of the JDK's usual trust store; start calls this
		// before any step is defined or run.
		SSLContext.setDefault(ctx);
	}

	/** Adds the flow FAIL_FLOW: it calls port "out", then fails (command hardex), so the step's transaction rolls back. */
	public static XclServer failingFlow(XclServer server) throws Exception {
		// Both files are added relative to the server. The text "rolled back" in the XSL message
		// is what listsRetrievesAndDeletesOnCommit looks for in the failing reply.
		return server.file("bfd/portfail.bfd", "<bfd xmlns=\"urn:com.sap.b1i.bizprocessor:bfd\"><step type=\"call\" class=\"com.sap.b1i."
				+ "xcellerator.XsPort\"><param name=\"portID\" value=\"out\"/></step><step type=\"xsl\" href=\"../xsl/fail.xsl\"/></bfd>")
				.file("xsl/fail.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:template "
						+ "match=\"/\"><xsl:message>!hardex rolled back</xsl:message><done/></xsl:template></xsl:stylesheet>");
	}

	@BeforeAll
	static void start() throws Exception {
		trustMailPeer();
		// withUser returns the configuration it builds, so the result is reassigned; each mailbox
		// gets the protocol name as login and as the local part of its address, matching the User
		// that mair sets.
		GreenMailConfiguration users = GreenMailConfiguration.aConfig();
		for (String p : PROTOCOLS)
			users = users.withUser(p + "@localhost", p, "pw");
		// dynamicPort moves every server of ServerSetupTest.ALL to a free port, so the real ports
		// are only known from the running servers; that is why mail.start comes before the step
		// definitions that call mair.
		mail = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.ALL)).withConfiguration(users);
		mail.start();
		// The bfd files are added before the loop so that the "rb" steps can reference FAIL_FLOW.
		server = failingFlow(new XclServer("b1i_xcl_h6"));
		for (String p : PROTOCOLS) {
			server.step("mair/" + p, XclServer.PORT, XclServer.http(true), mair(p, "pw"));
			server.step("mair/" + p + "rb", FAIL_FLOW, XclServer.http(true), mair(p, "pw"));
		}
		// start() is chained onto the last step, so the XclServer starts only after all nine steps
		// are defined (four direct, four "rb", one wrongpw).
		server.step("mair/wrongpw", XclServer.PORT, XclServer.http(true), mair("imap", "wrong")).start();
	}

	private static String mair(String protocol, String password) {
		// Picks the running GreenMail server that matches the protocol and reads its bound port.
		int port = (protocol.equals("pop3") ? mail.getPop3() : protocol.equals("pop3s") ? mail.getPop3s()
				: protocol.equals("imap") ? mail.getImap() : mail.getImaps()).getPort();
		// Protocol is the first four letters in upper case, with SSL carried separately in UseSSL
		// from a trailing "s". For example, "pop3s" gives Protocol POP3 and UseSSL true, and
		// "imap" gives IMAP and false.
		return props("MAIR", "Xs_aio/out", "Host", "127.0.0.1", "Port", "" + port, "Protocol", protocol.substring(0, 4).toUpperCase(),
				"UseSSL", "" + protocol.endsWith("s"), "User", protocol, "Password", password);
	}

	@AfterAll
	static void stop() {
		server.stop();
		mail.stop();
	}

	/**
	 * Sends a List envelope to the protocol's direct step, with filter as the inner XML of List
	 * (empty for no filter). A status other than 200 fails the test with the reply body as its
	 * message; otherwise the body is returned.
	 */
	private static String list(String protocol, String filter) throws Exception {
		String[] r = server.ipo("mair/" + protocol, "<Envelope><List>" + filter + "</List></Envelope>");
		assertEquals("200", r[0], r[1]);
		return r[1];
	}

	@ParameterizedTest
	@ValueSource(strings = { "pop3", "pop3s", "imap", "imaps" })
	void listsRetrievesAndDeletesOnCommit(String p) throws Exception {
		// getUser looks the mailbox up by login, which is the protocol name.
		GreenMailUser box = mail.getUserManager().getUser(p);
		// The first mail is multipart, with a text part and an XML attachment. The second is plain
		// text and must be dropped by the filters below.
		box.deliver(GreenMailUtil.newMimeMessage("From: Ann <ann@localhost>\r\nTo: " + p + "@localhost\r\nSubject: Invoice 17\r\n"
				+ "Message-ID: <17." + p + "@localhost>\r\nMIME-Version: 1.0\r\nContent-Type: multipart/mixed; boundary=\"b1\"\r\n\r\n--b1\r\n"
				+ "Content-Type: text/plain\r\n\r\nSee attachment.\r\n--b1\r\nContent-Type: text/xml\r\nContent-Disposition: attachment; "
				+ "filename=\"invoice.xml\"\r\n\r\n<Invoice no=\"17\"/>\r\n--b1--\r\n"));
		box.deliver(GreenMailUtil.newMimeMessage("From: bob@localhost\r\nTo: " + p + "@localhost\r\nSubject: Hello\r\n"
				+ "Message-ID: <18." + p + "@localhost>\r\n\r\nHi there\r\n"));

		// The lowercase pattern "invoice*" must still match the subject "Invoice 17"; the other
		// two filters check the attachment name and the body text. Only the first mail passes, so
		// "Hello" must not appear in the list.
		String list = list(p, "<Filter Criteria=\"Subject\"><Operate><Type>RX</Type><Value>invoice*</Value></Operate></Filter>"
				+ "<Filter Criteria=\"Attachment\"><Operate><Type>HS</Type><Value>.xml</Value></Operate></Filter>"
				+ "<Filter Criteria=\"Content\"><Operate><Type>HS</Type><Value>see attach</Value></Operate></Filter>");
		assertTrue(list.contains("<From>ann@localhost</From><To>" + p + "@localhost</To><Subject>Invoice 17</Subject>"), list);
		assertFalse(list.contains("Hello"), list);
		// Message-IDs come back XML-escaped in the list, so the id is kept escaped, both to match
		// the list and to be sent back inside msgID.
		String id = "&lt;17." + p + "@localhost&gt;";
		assertTrue(list.contains("<Message-ID>" + id + "</Message-ID>"), list);

		// Retr by that id returns the decoded text body and the attachment's content inline,
		// inside an Attachment element that carries its filename.
		String[] r = server.ipo("mair/" + p, "<Envelope><Retr><msgEntry><msgID>" + id + "</msgID></msgEntry></Retr></Envelope>");
		assertTrue(r[1].contains("<TextBody>See attachment."), r[1]);
		assertTrue(r[1].contains("filename=\"invoice.xml\"><Invoice no=\"17\"/></Attachment>"), r[1]);

		// The same Dele envelope is sent twice, first through the failing flow and then through
		// the direct step.
		String dele = "<Envelope><Dele><msgID>" + id + "</msgID></Dele></Envelope>";
		// The "rb" step deletes and then its flow fails: the reply must not be 200 and must carry
		// the XSL message, and the invoice must still be listed afterwards, because the deletion
		// takes effect only when the step commits.
		r = server.ipo("mair/" + p + "rb", dele);
		assertTrue(!r[0].equals("200") && r[1].contains("rolled back"), r[0] + " " + r[1]);
		assertTrue(list(p, "").contains("<Subject>Invoice 17</Subject>"));
		// Through the direct step the same Dele commits: the invoice disappears while the "Hello"
		// mail stays.
		assertEquals("200", server.ipo("mair/" + p, dele)[0]);
		list = list(p, "");
		assertFalse(list.contains("Invoice 17"), list);
		assertTrue(list.contains("<Subject>Hello</Subject>"), list);
	}

	/**
	 * Only the plain protocols run here; each run adds one more mail to the shared mailbox.
	 */
	@ParameterizedTest
	@ValueSource(strings = { "pop3", "imap" })
	void retrievesEncodedTextAndDecodesEachAttachmentByItsOwnHeaders(String p) throws Exception {
		// The body and a.txt are base64 parts while b.txt has no transfer encoding, so each part
		// has to be decoded by its own headers; the asserts give the decoded texts expected. The
		// header here is spelled "Message-Id".
		mail.getUserManager().getUser(p).deliver(GreenMailUtil.newMimeMessage("From: ann@localhost\r\nTo: " + p + "@localhost\r\n"
				+ "Subject: Reminder 20\r\nMessage-Id: <20." + p + "@localhost>\r\nMIME-Version: 1.0\r\nContent-Type: multipart/mixed; "
				+ "boundary=\"b2\"\r\n\r\n--b2\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Transfer-Encoding: base64\r\n\r\n"
				+ "UGxlYXNlIHBheS4=\r\n--b2\r\nContent-Type: text/plain\r\nContent-Transfer-Encoding: base64\r\nContent-Disposition: "
				+ "attachment; filename=\"a.txt\"\r\n\r\nZmlyc3Q=\r\n--b2\r\nContent-Type: text/plain\r\nContent-Disposition: attachment; "
				+ "filename=\"b.txt\"\r\n\r\nsecond\r\n--b2--\r\n"));
		// Retr finds the mail even though the header was spelled "Message-Id".
		String[] r = server.ipo("mair/" + p, "<Envelope><Retr><msgEntry><msgID>&lt;20." + p + "@localhost&gt;</msgID></msgEntry></Retr></Envelope>");
		assertTrue(r[1].contains("<TextBody>Please pay."), r[1]);
		assertTrue(r[1].contains("filename=\"a.txt\">first</Attachment>") && r[1].contains("filename=\"b.txt\">second"), r[1]);
	}

	@Test
	void pingOfEachStepsAdapter() throws Exception {
		for (String p : PROTOCOLS) {
			// %23 is the URL-encoded "#", so the uri names the Xs(out) adapter of each direct
			// step; every ping must report ok="true" for the MAIR adapter.
			String[] r = server.call("GET", "dummy/com.sap.b1i.internal/xc/pingresult.xml?uri=/demo/com.sap.b1i.demo/app/mair/" + p + "%23Xs(out)", null);
			assertTrue(r[1].contains(" ok=\"true\"") && r[1].contains("<adapter name=\"MAIR\""), p + ": " + r[1]);
		}
		// The wrong-password step's ping fails and carries the server's login refusal text.
		String[] r = server.call("GET", "dummy/com.sap.b1i.internal/xc/pingresult.xml?uri=/demo/com.sap.b1i.demo/app/mair/wrongpw%23Xs(out)", null);
		assertTrue(r[1].contains(" ok=\"false\"") && r[1].contains("Login refused"), r[1]);
	}

	@Test
	void wrongPasswordComesBackAsLoginRefused() throws Exception {
		// With throwException="false", the login failure comes back as a 200 reply containing an
		// Exception element.
		String[] r = server.ipo("mair/wrongpw", "<Envelope throwException=\"false\"><List/></Envelope>");
		assertEquals("200", r[0], r[1]);
		assertTrue(r[1].contains("<Envelope><Exception>Login refused"), r[1]);
		// Without the attribute, the same failure produces a non-200 status, and the body still
		// names the refusal.
		r = server.ipo("mair/wrongpw", "<Envelope><List/></Envelope>");
		assertNotEquals("200", r[0]);
		assertTrue(r[1].contains("Login refused"), r[1]);
	}
}
