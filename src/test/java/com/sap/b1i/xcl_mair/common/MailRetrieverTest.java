package com.sap.b1i.xcl_mair.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sap.b1i.adapter.smtp.MailSenderInstanceParameters;
import com.sap.b1i.adapter.smtp.SimpleMailSender;
import com.sap.b1i.xcl_mair.imap.IMAPClient;
import com.sap.b1i.xcl_mair.pop3.POP3Client;

import java.security.cert.X509Certificate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * POP3 and IMAP, plain and SSL, against the mail peer: list with a filter, retrieve with the
 * attachment, delete on submit, wrong password.
 */
class MailRetrieverTest {

	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetup.dynamicPort(ServerSetupTest.ALL))
			.withConfiguration(GreenMailConfiguration.aConfig().withUser("rcv@localhost", "rcv", "pw"));

	private static SSLContext defaultContext;

	@BeforeAll
	static void trustPeerCertificate() throws Exception {
		defaultContext = SSLContext.getDefault();
		SSLContext trustAll = SSLContext.getInstance("TLS");
		trustAll.init(null, new TrustManager[] { new X509TrustManager() {
			public void checkClientTrusted(X509Certificate[] chain, String authType) {
			}

			public void checkServerTrusted(X509Certificate[] chain, String authType) {
			}

			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		} }, null);
		SSLContext.setDefault(trustAll);
	}

	@AfterAll
	static void restoreTrust() {
		SSLContext.setDefault(defaultContext);
	}

	private static MailRetriever connect(String protocol, String password, boolean login) throws Exception {
		MailRetriever r = protocol.startsWith("pop3") ? new POP3Client() : new IMAPClient();
		int port = (protocol.equals("pop3") ? greenMail.getPop3() : protocol.equals("pop3s") ? greenMail.getPop3s()
				: protocol.equals("imap") ? greenMail.getImap() : greenMail.getImaps()).getPort();
		r.afterCreate(new ConnectParams("127.0.0.1", port, protocol.endsWith("s"), "rcv", password));
		if (login) {
			r.login();
		}
		return r;
	}

	private static ListRequest list(String criteria, String op, String value) {
		ListRequest request = new ListRequest();
		request.setFm(FilterManager.getInstance());
		if (criteria != null) {
			request.getFm().addFilter(criteria, op, value);
		}
		return request;
	}

	@ParameterizedTest
	@ValueSource(strings = { "pop3", "pop3s", "imap", "imaps" })
	void listRetrieveAndDelete(String protocol) throws Exception {
		MailSenderInstanceParameters smtp = new MailSenderInstanceParameters();
		smtp.setSmtpHost("127.0.0.1");
		smtp.setSmtpPort(greenMail.getSmtp().getPort());
		SimpleMailSender sender = new SimpleMailSender(smtp);
		sender.send("<Envelope><To><MailAddress>rcv@localhost</MailAddress></To><Sender>Ann &lt;ann@localhost&gt;</Sender>"
				+ "<Subject>Invoice 17</Subject><Message>See attachment.</Message><Attachment filename=\"invoice.xml\" "
				+ "contenttype=\"text/xml\">&lt;Invoice no=\"17\"/&gt;</Attachment></Envelope>");
		sender.send("<Envelope><To><MailAddress>rcv@localhost</MailAddress></To><Sender>bob@localhost</Sender>"
				+ "<Subject>Hello</Subject><Message>Hi there</Message></Envelope>");

		MailRetriever r = connect(protocol, "pw", false);
		assertTrue(r.ping());
		r.mustDestroy();

		r = connect(protocol, "pw", true);
		ListRequest listRequest = list(Constants.Subject, Constants.RX, Utils.shiftPatternMetaChars("invoice*"));
		listRequest.getFm().addFilter(Constants.Attachment, Constants.HS, ".xml");
		listRequest.getFm().addFilter(Constants.Content, Constants.HS, "see attach");
		String list = r.perform(listRequest);
		assertTrue(list.contains("<From>ann@localhost</From><To>rcv@localhost</To><Subject>Invoice 17</Subject>"), list);
		assertFalse(list.contains("Hello"), list);
		Matcher id = Pattern.compile("<Message-ID>&lt;([^<]*)&gt;</Message-ID>").matcher(list);
		assertTrue(id.find(), list);

		RetrRequest retr = new RetrRequest();
		retr.setMsgID("<" + id.group(1) + ">", true, Constants.ATTACHMENT_TRUE);
		String mail = r.perform(retr);
		assertTrue(mail.contains("<TextBody>See attachment."), mail);
		assertTrue(mail.contains("filename=\"invoice.xml\"><Invoice no=\"17\"/></Attachment>"), mail);

		r.submit(retr);
		r.mustDestroy();
		r = connect(protocol, "pw", true);
		list = r.perform(list(Constants.Content, Constants.RX, "Hi.*"));
		assertFalse(list.contains("Invoice"), list);
		assertTrue(list.contains("<Subject>Hello</Subject>"), list);
		r.mustDestroy();

		MairAdapterException e = assertThrows(MairAdapterException.class, () -> connect(protocol, "wrong", true));
		assertEquals(1, e.getErrIndex());
	}
}
