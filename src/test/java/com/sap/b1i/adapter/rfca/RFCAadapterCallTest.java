/*
 * Calls the RFCA adapter directly through RfcaSupport: one test checks that an ABAP exception
 * turns into a failure reply, the other that ping reports why a logon fails.
 */
package com.sap.b1i.adapter.rfca;

import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.PingResult;

import org.junit.jupiter.api.Test;

class RFCAadapterCallTest {

	@Test
	void abapExceptionRepliesWithAFailure() throws Exception {
		// No rfc.operation is set; the NO_CUSTOMER exception comes back inside the reply rather
		// than being thrown.
		String reply = text(new RfcaSupport().call(null, RfcaSupport.order("", 1)));
		assertTrue(reply.contains("<result>failure</result>") && reply.contains("NO_CUSTOMER"), reply);
	}

	@Test
	void pingTellsWhyTheLogonFails() throws Exception {
		AdapterProperties s = new AdapterProperties("RFCA");
		String[] kv = {"applicationServer", "localhost", "client", "100", "user", "RFCTEST", "password", "wrong",
			"language", "EN", "systemNumber", "00", "gatewayHost", "localhost", "gatewayServiceNumber", "3300"};
		// The array holds name and value pairs, and the wrong password makes the logon fail.
		for (int i = 0; i < kv.length; i += 2) s.setProperty(kv[i], kv[i + 1]);
		PingResult r = new RFCAadapter().ping(null, s, null);
		assertFalse(r.wasOk());
		assertTrue(r.getResultXmlFragment().contains("Name or password is incorrect"), r.getResultXmlFragment());
	}
}
