/*
 * Starts an RFCP group listener for a program ID through the adapter's active listener handler,
 * and sends it an IDoc through the JCo Backend. Then it destroys the handler and checks that the
 * program ID is no longer reachable.
 */
package com.sap.b1i.adapter.rfcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.conn.jco.Backend;
import com.sap.conn.jco.JCoException;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

class RFCPadapterTest {

	@Test
	void destroyedHandlerUnregistersItsProgram() throws Exception {
		AdapterProperties group = new AdapterProperties("RFCP");
		String[] kv = {"applicationServer", "127.0.0.1", "client", "100", "user", "RFCTEST", "password", "secret",
			"language", "EN", "systemNumber", "00", "gatewayHost", "127.0.0.1", "gatewayServiceNumber", "sapgw00",
			"programID", "B1I_RFCP_TEST"};
		for (int i = 0; i < kv.length; i += 2) group.setProperty(kv[i], kv[i + 1]);
		// The proxy answers null to every callback method, so nothing the listener reports is
		// checked here.
		ListenerCallback cb = (ListenerCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ListenerCallback.class },
			(proxy, method, args) -> null);
		ActiveListenerHandler handler = new RFCPadapter().getActiveListenerHandler(null);
		// afterCreate hands over the callback before createGroupListener registers the program
		// with the group's gateway settings.
		handler.afterCreate(null, cb);
		handler.createGroupListener(group);
		String idoc = "<ZORDER01><IDOC BEGIN=\"1\"><EDI_DC40 SEGMENT=\"1\"><IDOCTYP>ZORDER01</IDOCTYP></EDI_DC40></IDOC></ZORDER01>";
		// The IDoc reaches the registered program, and its transaction ID ends in the state
		// CONFIRMED.
		assertEquals("CONFIRMED", Backend.tidState(Backend.sendIDoc("B1I_RFCP_TEST", idoc)));
		handler.mustDestroy();
		// mustDestroy has unregistered the program, so a second send to the same ID throws.
		assertThrows(JCoException.class, () -> Backend.sendIDoc("B1I_RFCP_TEST", idoc));
	}
}
