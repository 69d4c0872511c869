package com.sap.b1i.adapter.smte;

import static com.sap.b1i.xcellerator.AdapterStreams.in;
import static com.sap.b1i.xcellerator.AdapterStreams.out;
import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class SmteAdapterTest {

	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

	private static String envelope(String attributes, String to) {
		return "<Envelope" + attributes + "><To><MailAddress>" + to + "</MailAddress></To><Sender>s@localhost</Sender>"
				+ "<Subject>Stock</Subject><Message>low</Message></Envelope>";
	}

	@Test
	void sendsAtOnceOrOnCommitAndRepliesWithStatus() throws Exception {
		AdapterProperties settings = new AdapterProperties("SMTE");
		settings.setProperty("smtpHost", "127.0.0.1");
		settings.setProperty("smtpPort", String.valueOf(greenMail.getSmtp().getPort()));
		List<Object> wal = new ArrayList<Object>();
		SmteAdapter adapter = new SmteAdapter();
		adapter.afterCreate(null, settings, (AdapterCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AdapterCallback.class }, (proxy, method, args) -> wal.add(args[0]) ? null : null), "");

		SPLTAdapterOutputStream reply = out();
		adapter.call(in(envelope("", "a@localhost")), reply, null, null, 0);
		assertEquals(1, greenMail.getReceivedMessages().length);
		assertTrue(text(reply).contains("<Status xmlns=\"urn:com.sap.b1i.adapter:mailadapter\""), text(reply));
		assertTrue(text(reply).contains("exception=\"false\""), text(reply));
		adapter.redo(wal.get(0));
		assertEquals(1, greenMail.getReceivedMessages().length);

		adapter.call(in(envelope(" transactionalMode=\"true\"", "a@localhost")), out(), null, null, 0);
		adapter.undo(wal.get(1));
		assertEquals(1, greenMail.getReceivedMessages().length);
		adapter.call(in(envelope(" transactionalMode=\"true\"", "a@localhost")), out(), null, null, 0);
		adapter.redo(wal.get(2));
		assertEquals(2, greenMail.getReceivedMessages().length);

		reply = out();
		adapter.call(in(envelope(" throwException=\"false\"", "no address")), reply, null, null, 0);
		assertTrue(text(reply).contains("exception=\"true\""), text(reply));
		assertThrows(XcelleratorException.class, () -> adapter.call(in(envelope("", "no address")), out(), null, null, 0));
	}
}
