package com.sap.b1i.adapter.smtp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Properties;

import javax.mail.AuthenticationFailedException;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class SimpleMailSenderTest {

	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(
			ServerSetup.dynamicPort(new ServerSetup[] { ServerSetupTest.SMTP, ServerSetupTest.SMTPS }))
			.withConfiguration(GreenMailConfiguration.aConfig().withUser("sender@localhost", "sender", "secret"));

	static final String PAYLOAD = "<Envelope xmlns=\"urn:com.sap.b1i.adapter:mailadapter\"><To><MailAddress>a@localhost</MailAddress>"
			+ "<MailAddress>b@localhost</MailAddress></To><Cc><MailAddress>c@localhost</MailAddress></Cc>"
			+ "<Sender>sender@localhost</Sender><Subject>Order 4711</Subject><Message>Please ship.</Message>"
			+ "<Attachment filename=\"order.xml\" contenttype=\"text/xml\" encoding=\"base64\">"
			+ Base64.getEncoder().encodeToString("<Order no=\"4711\"/>".getBytes()) + "</Attachment></Envelope>";

	static SimpleMailSender sender(int port, Protocol protocol, String user, String password) {
		MailSenderInstanceParameters params = new MailSenderInstanceParameters();
		params.setSmtpHost("127.0.0.1");
		params.setSmtpPort(port);
		params.setProtocol(protocol);
		params.setUsername(user);
		params.setPassword(password);
		params.setTrustedHost(true);
		return new SimpleMailSender(params);
	}

	@Test
	void deliversToAllRecipientsWithAttachment() throws Exception {
		sender(greenMail.getSmtp().getPort(), Protocol.SMTP, null, null).send(PAYLOAD);
		jakarta.mail.internet.MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(3, received.length);
		assertEquals("Order 4711", received[0].getSubject());
		assertEquals("a@localhost, b@localhost", received[0].getHeader("To", ", "));
		assertEquals("c@localhost", received[0].getHeader("Cc", ", "));
		// read with the javax API: the jakarta one of the mail peer stumbles over the javax handlers
		MimeMultipart parts = (MimeMultipart) new MimeMessage(Session.getInstance(new Properties()),
				new ByteArrayInputStream(GreenMailUtil.getWholeMessage(received[0]).getBytes())).getContent();
		assertEquals("Please ship.", parts.getBodyPart(0).getContent());
		assertEquals("order.xml", parts.getBodyPart(1).getFileName());
		assertEquals("<Order no=\"4711\"/>", new String(parts.getBodyPart(1).getInputStream().readAllBytes()));
	}

	@Test
	void testSendDeliversNothing() {
		sender(greenMail.getSmtp().getPort(), Protocol.SMTP, null, null)
				.testSend(InboundPayloadParser.parse(PAYLOAD));
		assertEquals(0, greenMail.getReceivedMessages().length);
	}

	@Test
	void sendsOverSmtpsWithLogin() {
		sender(greenMail.getSmtps().getPort(), Protocol.SMTPS, "sender", "secret").send(PAYLOAD);
		assertEquals(3, greenMail.getReceivedMessages().length);
	}

	@Test
	void wrongPasswordAndUnreachableHostFail() {
		RuntimeException e = assertThrows(RuntimeException.class,
				() -> sender(greenMail.getSmtps().getPort(), Protocol.SMTPS, "sender", "wrong").send(PAYLOAD));
		assertTrue(e.getCause().getCause() instanceof AuthenticationFailedException, e.toString());
		int closedPort = greenMail.getSmtp().getPort();
		greenMail.stop();
		e = assertThrows(RuntimeException.class, () -> sender(closedPort, Protocol.SMTP, null, null).send(PAYLOAD));
		assertTrue(e.getCause().getCause() instanceof MessagingException, e.toString());
	}
}
