package com.sap.b1i.adapter.smtp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sap.b1i.adapter.smte.SmteAdapter;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class SmtpAdapterTest {

	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

	@Test
	void sendsOnCommitOnly() throws Exception {
		AdapterProperties settings = new AdapterProperties("SMTP");
		settings.setProperty(Constants.SMTP_HOST_PROPERTY_NAME, "127.0.0.1");
		settings.setProperty(Constants.SMTP_PORT_PROPERTY_NAME, String.valueOf(greenMail.getSmtp().getPort()));
		List<Object> wal = new ArrayList<Object>();
		SmtpAdapter adapter = new SmtpAdapter();
		adapter.afterCreate(null, settings, (AdapterCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AdapterCallback.class }, (proxy, method, args) -> wal.add(args[0]) ? null : null), "");
		assertTrue(adapter.ping(null, settings, "").wasOk());
		assertTrue(new SmteAdapter().ping(null, settings, "").wasOk());

		adapter.put(SimpleMailSenderTest.PAYLOAD);
		adapter.undo(wal.get(0));
		assertEquals(0, greenMail.getReceivedMessages().length);
		adapter.put(SimpleMailSenderTest.PAYLOAD);
		adapter.redo(wal.get(1));
		assertEquals(3, greenMail.getReceivedMessages().length);

		assertThrows(XcelleratorException.class, () -> adapter.put("<Envelope/>"));
		greenMail.stop();
		assertFalse(adapter.ping(null, settings, "").wasOk());
		assertFalse(new SmteAdapter().ping(null, settings, "").wasOk());
	}
}
