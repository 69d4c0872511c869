package com.sap.b1i.adapter.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class SimpleMailSenderTest {

	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort())
			.withConfiguration(GreenMailConfiguration.aConfig().withUser("sender@localhost", "sender", "secret"));

	private SimpleMailSender sender(String user, String password) {
		MailSenderInstanceParameters params = new MailSenderInstanceParameters();
		params.setSmtpHost("127.0.0.1");
		params.setSmtpPort(greenMail.getSmtp().getPort());
		params.setUsername(user);
		params.setPassword(password);
		return new SimpleMailSender(params);
	}

	private MailSenderRequestParameters request() {
		return InboundPayloadParser.parse("<Envelope><To><MailAddress>a@localhost</MailAddress><MailAddress>b@localhost</MailAddress></To>"
				+ "<Cc><MailAddress>c@localhost</MailAddress></Cc><Sender>sender@localhost</Sender>"
				+ "<Subject>Status</Subject><Message>.all done</Message></Envelope>");
	}

	@Test
	void deliversToAllRecipientsAfterLogin() throws Exception {
		sender("sender", "secret").send(request());
		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(3, received.length);
		assertEquals("Status", received[0].getSubject());
		assertEquals("c@localhost", received[0].getHeader("Cc", ","));
		assertEquals(".all done", GreenMailUtil.getBody(received[0]).trim());
	}

	@Test
	void testSendOnlyGreetsAndWrongPasswordFails() {
		sender(null, null).testSend(request());
		assertEquals(0, greenMail.getReceivedMessages().length);
		assertThrows(SendMailFailedException.class, () -> sender("sender", "wrong").testSend(request()));
	}

	@Test
	void versionMainPrintsVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			Version.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString().contains(Version.LIB_VERS), buf.toString());
	}
}
