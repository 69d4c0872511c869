/*
 * Starts a GreenMail peer and an XclServer whose steps send mail through the MAIL, SMTP and SMTE
 * adapters, then posts envelopes to those steps and reads back what the peer received. Committed
 * sends must arrive as three copies with body and attachment. The steps ending in "rb" must
 * deliver nothing, and wrong passwords or an unreachable host must come back as errors. The peer
 * and server are shared static state for all tests, created once before them and stopped after
 * them.
 */
package com.sap.b1i.adapter.smtp;

import static com.sap.b1i.xcl_http.XclServer.props;
import static com.sap.b1i.xcl_mair.MairDeployedTest.FAIL_FLOW;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sap.b1i.xcl_http.XclServer;
import com.sap.b1i.xcl_mair.MairDeployedTest;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The mail sending adapters in deployed steps "mail/&lt;name&gt;" against the mail peer (SMTP and SMTPS, user sender/secret): MAIL and
 * SMTP as the outbound (Xp_ao) after HTTP, SMTE at port "out" of the flow port.bfd; the steps "…rb" use the adapter at port "out" of
 * a flow that fails after it, so their transaction rolls back.
 */
class MailAdaptersDeployedTest {
	/**
	 * The mail peer, shared by all tests, whose received messages the assertions search by
	 * subject.
	 */
	private static GreenMail mail;
	/**
	 * The server with all "mail/..." steps, started once in start().
	 */
	private static XclServer server;

	@BeforeAll
	static void start() throws Exception {
		// Runs before the peer and server are created, so that the SMTPS steps can accept the
		// peer's connection.
		MairDeployedTest.trustMailPeer();
		// dynamicPort picks free ports for SMTP and SMTPS, and the single configured user is the
		// login that the steps below send.
		mail = new GreenMail(ServerSetup.dynamicPort(new ServerSetup[] { ServerSetupTest.SMTP, ServerSetupTest.SMTPS }))
				.withConfiguration(GreenMailConfiguration.aConfig().withUser("sender@localhost", "sender", "secret"));
		mail.start();
		// down is a free port that nobody listens on, so the smtedown step cannot connect.
		String smtp = "" + mail.getSmtp().getPort(), smtps = "" + mail.getSmtps().getPort(), down = "" + XclServer.freePort();
		// failingFlow adds the flow FAIL_FLOW, which fails after its adapter step, so the "rb"
		// steps roll back.
		server = MairDeployedTest.failingFlow(new XclServer("b1i_xcl_h6"));
		// Key and value pairs for props, the same login for every step that authenticates over
		// plain SMTP.
		String[] login = { "smtpHost", "127.0.0.1", "smtpPort", smtp, "username", "sender", "password", "secret" };
		server.step("mail/mail", XclServer.ECHO, XclServer.http(false), props("MAIL", "Xp_ao", login));
		// The adapter sits at port "out" of the failing flow, so the send it queued must be
		// discarded on rollback.
		server.step("mail/mailrb", FAIL_FLOW, XclServer.http(true), props("MAIL", "Xs_ao/out", login));
		// The same as mail/mail except for the password, so the peer refuses the login.
		server.step("mail/mailbad", XclServer.ECHO, XclServer.http(false), props("MAIL", "Xp_ao", "smtpHost", "127.0.0.1", "smtpPort", smtp,
				"username", "sender", "password", "wrong"));
		server.step("mail/smtp", XclServer.ECHO, XclServer.http(false), props("SMTP", "Xp_ao", "smtpHost", "127.0.0.1", "smtpPort", smtp));
		server.step("mail/smtprb", FAIL_FLOW, XclServer.http(true), props("SMTP", "Xs_ao/out", "smtpHost", "127.0.0.1", "smtpPort", smtp));
		// protocol SMTPS on the SMTPS port with the valid login.
		server.step("mail/smtps", XclServer.ECHO, XclServer.http(false), props("SMTP", "Xp_ao", "smtpHost", "127.0.0.1", "smtpPort", smtps,
				"protocol", "SMTPS", "username", "sender", "password", "secret"));
		server.step("mail/smtpbad", XclServer.ECHO, XclServer.http(false), props("SMTP", "Xp_ao", "smtpHost", "127.0.0.1", "smtpPort", smtps,
				"protocol", "SMTPS", "username", "sender", "password", "wrong"));
		// SMTE replies through a port in the PORT flow, so its status comes back to the HTTP
		// caller.
		server.step("mail/smte", XclServer.PORT, XclServer.http(true), props("SMTE", "Xs_aio/out", "smtpHost", "127.0.0.1", "smtpPort", smtp));
		server.step("mail/smterb", FAIL_FLOW, XclServer.http(true), props("SMTE", "Xs_aio/out", "smtpHost", "127.0.0.1", "smtpPort", smtp));
		// Points SMTE at the port with no listener, for the ping and error tests.
		server.step("mail/smtedown", XclServer.PORT, XclServer.http(true), props("SMTE", "Xs_aio/out", "smtpHost", "127.0.0.1", "smtpPort", down));
		// Called only after every step is registered.
		server.start();
	}

	@AfterAll
	static void stop() {
		// The server stops before the peer, so no step still sends to a peer that is gone.
		server.stop();
		mail.stop();
	}

	/** A mail to a and b with cc c, and with an attachment order.xml unless the adapter is MAIL (whose payload has none). */
	private static String envelope(String attributes, String subject, boolean attachment) {
		// The Message starts with dots to show that dot-stuffing on the SMTP wire is undone on
		// delivery.
		return "<Envelope" + attributes + "><To><MailAddress>a@localhost</MailAddress><MailAddress>b@localhost</MailAddress></To><Cc>"
				+ "<MailAddress>c@localhost</MailAddress></Cc><Sender>sender@localhost</Sender><Subject>" + subject + "</Subject><Message>"
				+ "...please ship.</Message>" + (attachment ? "<Attachment filename=\"order.xml\" contenttype=\"text/xml\" encoding=\"base64\">"
						+ Base64.getEncoder().encodeToString("<Order no=\"4711\"/>".getBytes()) + "</Attachment>" : "") + "</Envelope>";
	}

	/** The received copies of the mail with the subject, read with the javax API (the peer's jakarta API lacks its handlers). */
	private static MimeMessage[] received(String subject) throws Exception {
		// Every received copy is checked, so all three copies of one send match the same subject.
		return Arrays.stream(mail.getReceivedMessages()).filter(m -> {
			try {
				return subject.equals(m.getSubject());
			} catch (Exception e) {
				// A stream lambda cannot throw checked exceptions, so mail errors are wrapped in
				// an unchecked one.
				throw new IllegalStateException(e);
			}
		}).map(m -> {
			try {
				// The whole raw message is parsed again into a javax MimeMessage, so multipart
				// content and attachments can be read.
				return new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(GreenMailUtil.getWholeMessage(m).getBytes()));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}).toArray(MimeMessage[]::new);
	}

	/** Three copies (to a, b and cc c) with subject, recipients, body and (but for MAIL) the attachment. */
	private static void assertDelivered(String subject, boolean attachment) throws Exception {
		MimeMessage[] got = received(subject);
		// One copy each for a, b and the Cc c, so a count of 3 means no recipient was skipped.
		assertEquals(3, got.length, subject);
		// The header values are joined with ", ", and whitespace after commas is normalized
		// because header folding may differ.
		assertEquals("a@localhost, b@localhost", got[0].getHeader("To", ", ").replaceAll(",\\s*", ", "));
		assertEquals("c@localhost", got[0].getHeader("Cc", ", "));
		// Without an attachment the body is plain text, and trim removes the trailing line break.
		if (!attachment) {
			assertEquals("...please ship.", ((String) got[0].getContent()).trim()); // a leading dot survives (dot-stuffing)
			return;
		}
		// With an attachment, part 0 is the message text and part 1 is order.xml with the decoded
		// order.
		MimeMultipart parts = (MimeMultipart) got[0].getContent();
		assertEquals("...please ship.", parts.getBodyPart(0).getContent());
		assertEquals("order.xml", parts.getBodyPart(1).getFileName());
		assertEquals("<Order no=\"4711\"/>", new String(parts.getBodyPart(1).getInputStream().readAllBytes()));
	}

	@ParameterizedTest
	@ValueSource(strings = { "mail", "smtp", "smtps" })
	void outboundSendsOnCommitOnly(String step) throws Exception {
		// MAIL's envelope carries no attachment, so its copies are checked as plain text.
		boolean attachment = !step.equals("mail");
		String[] r = server.ipo("mail/" + step, envelope("", "Order " + step, attachment));
		assertEquals("200", r[0], r[1]);
		assertDelivered("Order " + step, attachment);
		// No "smtpsrb" step is registered.
		if (step.equals("smtps"))
			return; // the rollback is the same for SMTP and SMTPS
		r = server.ipo("mail/" + step + "rb", envelope("", "Rollback " + step, attachment));
		// A failed call must report the rollback, and the peer must hold no copy with that
		// subject.
		assertTrue(!r[0].equals("200") && r[1].contains("rolled back"), r[0] + " " + r[1]);
		assertEquals(0, received("Rollback " + step).length);
	}

	@Test
	void mailWithEmptySubjectIsSent() throws Exception {
		// An empty Subject element still gives three delivered copies, found by the empty subject.
		String[] r = server.ipo("mail/mail", envelope("", "", false));
		assertEquals("200", r[0], r[1]);
		assertDelivered("", false);
	}

	@Test
	void smteSendsAtOnceOrTransactionallyOnCommitOnlyAndRepliesWithStatus() throws Exception {
		String[] r = server.ipo("mail/smte", envelope("", "Order smte", true));
		// SMTE answers 200 with a Status element in the mail adapter namespace, and
		// exception="false" when the send worked.
		assertTrue(r[0].equals("200") && r[1].contains("<Status xmlns=\"urn:com.sap.b1i.adapter:mailadapter\"") && r[1].contains(
				"exception=\"false\""), r[1]);
		assertDelivered("Order smte", true);
		// With transactionalMode the mail is held until the flow commits, and this flow commits,
		// so all copies arrive.
		r = server.ipo("mail/smte", envelope(" transactionalMode=\"true\"", "Committed smte", true));
		assertTrue(r[0].equals("200") && r[1].contains("exception=\"false\""), r[1]);
		assertDelivered("Committed smte", true);
		// The same transactional send in the failing flow is dropped, and nothing arrives.
		r = server.ipo("mail/smterb", envelope(" transactionalMode=\"true\"", "Rollback smte", true));
		assertTrue(!r[0].equals("200") && r[1].contains("rolled back"), r[0] + " " + r[1]);
		assertEquals(0, received("Rollback smte").length);
	}

	@Test
	void pingOfEachStepsAdapter() throws Exception {
		// Each row holds the step path with %23 as the URL-encoded '#' and its port name, the
		// adapter name expected in the ping, and the expected ok value, false only for the port
		// with no listener.
		String[][] pings = { { "mail%23Op", "MAIL", "true" }, { "smtps%23Op", "SMTP", "true" }, { "smte%23Xs(out)", "SMTE", "true" },
				{ "smtedown%23Xs(out)", "SMTE", "false" } };
		for (String[] p : pings) {
			// The ping result is asked for the step's URI under the demo app.
			String[] r = server.call("GET", "dummy/com.sap.b1i.internal/xc/pingresult.xml?uri=/demo/com.sap.b1i.demo/app/mail/" + p[0], null);
			assertTrue(r[1].contains(" ok=\"" + p[2] + "\"") && r[1].contains("<adapter name=\"" + p[1] + "\""), p[0] + ": " + r[1]);
		}
	}

	@Test
	void wrongPasswordAndUnreachableHostComeBackAsErrors() throws Exception {
		String[] r = server.ipo("mail/mailbad", envelope("", "Bad mail", false));
		assertNotEquals("200", r[0]);
		// 535 is the SMTP reply code for failed authentication, and the MAIL adapter passes it on
		// in its error.
		assertTrue(r[1].contains("535"), r[1]);
		r = server.ipo("mail/smtpbad", envelope("", "Bad smtp", true));
		assertNotEquals("200", r[0]);
		assertTrue(r[1].contains("AuthenticationFailedException"), r[1]);
		r = server.ipo("mail/smtedown", envelope(" throwException=\"false\"", "Bad smte", true));
		// With throwException="false", SMTE answers 200 and puts the connect error, XML-escaped,
		// into a status with exception="true".
		assertTrue(r[0].equals("200") && r[1].contains("exception=\"true\">java.lang.RuntimeException: java.lang.RuntimeException: "
				+ "com.sun.mail.util.MailConnectException: Couldn&apos;t connect to host"), r[1]);
		// The sum is zero only if none of the three failed sends delivered a copy.
		assertEquals(0, received("Bad mail").length + received("Bad smtp").length + received("Bad smte").length);
	}
}
