/*
 * Configures an SmteAdapter with a callback that ignores every call, then sends it an envelope
 * whose only recipient is not a valid address. With throwException="false" the error comes back in
 * the reply, and without that attribute the call throws.
 */
package com.sap.b1i.adapter.smte;

import static com.sap.b1i.xcellerator.AdapterStreams.in;
import static com.sap.b1i.xcellerator.AdapterStreams.out;
import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

/** The address check before sending (the mail itself is sent in MailAdaptersDeployedTest). */
class SmteAdapterTest {

	@Test
	void invalidAddressIsRefusedBeforeConnecting() throws Exception {
		AdapterProperties settings = new AdapterProperties("SMTE");
		settings.setProperty("smtpHost", "127.0.0.1");
		// Port 1 is not expected to accept connections, so the address check has to fail before
		// any connection is tried.
		settings.setProperty("smtpPort", "1");
		SmteAdapter adapter = new SmteAdapter();
		adapter.afterCreate(null, settings, (AdapterCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AdapterCallback.class }, (proxy, method, args) -> null), "");
		// The fragment starts after the element name, so each call can put "<Envelope" in front of
		// it, with or without attributes.
		String envelope = "><To><MailAddress>no address</MailAddress></To><Sender>s@localhost</Sender><Subject>S</Subject></Envelope>";

		SPLTAdapterOutputStream reply = out();
		// The reply stream is read back with text() to find the status that carries the
		// AddressException.
		adapter.call(in("<Envelope throwException=\"false\"" + envelope), reply, null, null, 0);
		assertTrue(text(reply).contains("exception=\"true\">javax.mail.internet.AddressException"), text(reply));
		assertThrows(XcelleratorException.class, () -> adapter.call(in("<Envelope" + envelope), out(), null, null, 0));
	}
}
