package com.sap.b1i.adapter.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class MailAdapterTest {

	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

	@Test
	void putTestsTheServerAndRedoSends() throws Exception {
		AdapterProperties settings = new AdapterProperties("MAIL");
		settings.setProperty(Constants.SMTP_HOST_PROPERTY_NAME, "127.0.0.1");
		settings.setProperty(Constants.SMTP_PORT_PROPERTY_NAME, String.valueOf(greenMail.getSmtp().getPort()));
		List<Object> wal = new ArrayList<Object>();
		MailAdapter adapter = new MailAdapter();
		adapter.afterCreate(null, settings, (AdapterCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AdapterCallback.class }, (proxy, method, args) -> wal.add(args[0]) ? null : null), "");
		assertTrue(adapter.ping(null, settings, "").wasOk());

		adapter.put("<Envelope><To><MailAddress>a@localhost</MailAddress><MailAddress>b@localhost</MailAddress></To>"
				+ "<Cc><MailAddress>c@localhost</MailAddress></Cc><Sender>s@localhost</Sender><Subject>Done</Subject>"
				+ "<Message>Job done.</Message></Envelope>");
		assertEquals(0, greenMail.getReceivedMessages().length);
		adapter.redo(wal.get(0));
		assertEquals(3, greenMail.getReceivedMessages().length);
		assertEquals("Done", greenMail.getReceivedMessages()[0].getSubject());

		greenMail.stop();
		assertFalse(adapter.ping(null, settings, "").wasOk());
	}
}
