/*
 * Sends an IDoc whose segment Z1HEADER the backend does not know, and checks that the adapter
 * replies with a failure naming that segment and sends nothing.
 */
package com.sap.b1i.adapter.rfca;

import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.conn.jco.Backend;

import org.junit.jupiter.api.Test;

class RFCAadapterIDocTest {

	@Test
	void iDocWithAnUnknownSegmentIsNotSent() throws Exception {
		// The list of received IDocs is shared across tests, so the check compares with the count
		// before the call rather than with zero.
		int before = Backend.receivedIDocs().size();
		String reply = text(new RfcaSupport().call(null, "<ZORDER01><IDOC BEGIN=\"1\"><EDI_DC40 SEGMENT=\"1\"><TABNAM>EDI_DC40</TABNAM>"
			+ "<IDOCTYP>ZORDER01</IDOCTYP><MESTYP>ZORDER</MESTYP></EDI_DC40><Z1HEADER SEGMENT=\"1\"><CUSTOMER>C7</CUSTOMER></Z1HEADER>"
			+ "</IDOC></ZORDER01>"));
		assertTrue(reply.contains("<IDOC><result>failure</result>") && reply.contains("Z1HEADER"), reply);
		assertEquals(before, Backend.receivedIDocs().size());
	}
}
