package com.sap.b1i.adapter.rfca;

import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.xcellerator.AdapterProperties;

import org.junit.jupiter.api.Test;

class RFCAadapterCallTest {

	@Test
	void callsFunctionWithImportAndTableAndRepliesInRfcXml() throws Exception {
		RfcaSupport rfca = new RfcaSupport();
		String reply = text(rfca.call(null, RfcaSupport.order("C100", 2, 3)));
		rfca.commit();
		assertTrue(reply.contains("<Z_ORDER_CREATE.Response" + RfcaSupport.NS + "><ORDER_NUMBER>"), reply);
		assertTrue(reply.contains("<TOTAL>5</TOTAL><ITEMS><item><MATERIAL>M2</MATERIAL><QUANTITY>2</QUANTITY></item>"), reply);

		reply = text(rfca.call("srfc", "<Z_ORDER_GETLIST" + RfcaSupport.NS + "><CUSTOMER>C100</CUSTOMER></Z_ORDER_GETLIST>"));
		assertTrue(reply.contains("<CUSTOMER>C100</CUSTOMER><TOTAL>5</TOTAL>"), reply);

		reply = text(rfca.call(null, RfcaSupport.order("", 1)));
		assertTrue(reply.contains("<result>failure</result>") && reply.contains("NO_CUSTOMER"), reply);
		reply = text(rfca.call(null, "<Z_ORDER_DELETE" + RfcaSupport.NS + "><CUSTOMER>C100</CUSTOMER></Z_ORDER_DELETE>"));
		assertTrue(reply.contains("<BAPI" + RfcaSupport.NS + "><result>failure</result>"), reply);
		assertTrue(reply.contains("Z_ORDER_DELETE not found"), reply);
	}

	@Test
	void pingLogsOnOrTellsWhy() throws Exception {
		AdapterProperties s = new AdapterProperties("RFCA");
		String[] kv = {"applicationServer", "localhost", "client", "100", "user", "RFCTEST", "password", "secret",
			"language", "EN", "systemNumber", "00", "gatewayHost", "localhost", "gatewayServiceNumber", "3300"};
		for (int i = 0; i < kv.length; i += 2) s.setProperty(kv[i], kv[i + 1]);
		assertTrue(new RFCAadapter().ping(null, s, null).wasOk());
		s.setProperty("password", "");
		assertFalse(new RFCAadapter().ping(null, s, null).wasOk());
	}
}
