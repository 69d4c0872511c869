package com.sap.b1i.xcl_mair;

import static com.sap.b1i.xcellerator.AdapterStreams.in;
import static com.sap.b1i.xcellerator.AdapterStreams.out;
import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sap.b1i.adapter.smtp.MailSenderInstanceParameters;
import com.sap.b1i.adapter.smtp.SimpleMailSender;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcl_mair.common.Constants;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class MairAdapterTest {

	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(
			ServerSetup.dynamicPort(new ServerSetup[] { ServerSetupTest.SMTP, ServerSetupTest.POP3, ServerSetupTest.IMAP }))
			.withConfiguration(GreenMailConfiguration.aConfig().withUser("rcv@localhost", "rcv", "pw"));

	@ParameterizedTest
	@ValueSource(strings = { "POP3", "IMAP" })
	void listsRetrievesAndDeletesOnCommitOnly(String protocol) throws Exception {
		AdapterProperties settings = new AdapterProperties("MAIR");
		settings.setProperty(Constants.AD_HOST, "127.0.0.1");
		settings.setProperty(Constants.AD_PORT, String.valueOf((protocol.equals("IMAP") ? greenMail.getImap() : greenMail.getPop3()).getPort()));
		settings.setProperty(Constants.AD_PROT, protocol);
		settings.setProperty(Constants.AD_USER, "rcv");
		settings.setProperty(Constants.AD_PSWD, "pw");
		MairAdapter adapter = new MairAdapter();
		assertTrue(adapter.ping(null, settings, "").wasOk());

		MailSenderInstanceParameters smtp = new MailSenderInstanceParameters();
		smtp.setSmtpHost("127.0.0.1");
		smtp.setSmtpPort(greenMail.getSmtp().getPort());
		new SimpleMailSender(smtp).send("<Envelope><To><MailAddress>rcv@localhost</MailAddress></To>"
				+ "<Sender>ann@localhost</Sender><Subject>Order</Subject><Message>1 piece</Message></Envelope>");
		List<Object> wal = new ArrayList<Object>();
		adapter.afterCreate(null, settings, (AdapterCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AdapterCallback.class }, (proxy, method, args) -> wal.add(args[0]) ? null : null), "");
		SPLTAdapterOutputStream reply = out();
		adapter.call(in("<Envelope><List><Filter Criteria=\"From\"><Operate><Type>EQ</Type><Value>ann@localhost</Value>"
				+ "</Operate></Filter></List></Envelope>"), reply, null, null, 0);
		assertTrue(text(reply).startsWith("<Envelope><mailEntry msg-size="), text(reply));
		String retr = "<Envelope><Retr><msgEntry><msgID>" + ExpandEntities.expandEntities(greenMail.getReceivedMessages()[0].getMessageID())
				+ "</msgID><remove>true</remove></msgEntry></Retr></Envelope>";
		adapter.call(in(retr), reply = out(), null, null, 0);
		assertTrue(text(reply).contains("<TextBody>1 piece"), text(reply));
		adapter.undo(wal.get(1));
		assertEquals(1, greenMail.getReceivedMessages().length);
		adapter.call(in(retr), out(), null, null, 0);
		adapter.redo(wal.get(2));
		assertEquals(0, greenMail.getReceivedMessages().length);
		adapter.call(in("<Envelope throwException=\"false\"><Move/></Envelope>"), reply = out(), null, null, 0);
		assertTrue(text(reply).contains("<Exception>Invalid request"), text(reply));

		settings.setProperty(Constants.AD_PSWD, "wrong");
		PingResult result = adapter.ping(null, settings, "");
		assertFalse(result.wasOk());
		assertTrue(result.getResultXmlFragment().contains("Login refused"), result.getResultXmlFragment());
	}
}
