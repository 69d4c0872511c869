package com.sap.b1i.adapter.rfcp;

import static com.sap.b1i.xcellerator.AdapterStreams.in;
import static com.sap.b1i.xcellerator.AdapterStreams.out;
import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.adapter.rfcj.JCoRegister;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.conn.jco.Backend;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoRequest;
import com.sap.conn.jco.JCoResponse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class RFCPadapterTest {

	@Test
	void inboundCallAndIDocStartStepsAnsweredByTheirOutput() throws Exception {
		AdapterProperties group = new AdapterProperties("RFCP");
		String[] kv = {"applicationServer", "127.0.0.1", "client", "100", "user", "RFCTEST", "password", "secret",
			"language", "EN", "systemNumber", "00", "gatewayHost", "127.0.0.1", "gatewayServiceNumber", "sapgw00",
			"programID", "B1I_RFCP_TEST"};
		for (int i = 0; i < kv.length; i += 2) group.setProperty(kv[i], kv[i + 1]);
		RFCPadapter adapter = new RFCPadapter();
		List<String> steps = new ArrayList<String>();
		// the step: gets the inbound XML and answers an order with its number
		ListenerCallback cb = (ListenerCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ListenerCallback.class },
			(proxy, method, args) -> {
				SPLTAdapterOutputStream o = out();
				adapter.get(o, null, args[1], 0);
				steps.add(text(o));
				adapter.put(in("<Z_ORDER_CREATE.Response xmlns=\"urn:sap-com:document:sap:rfc:functions\">"
					+ "<ORDER_NUMBER>B1-" + steps.size() + "</ORDER_NUMBER><TOTAL>7</TOTAL></Z_ORDER_CREATE.Response>"), null, args[1]);
				return null;
			});
		ActiveListenerHandler handler = adapter.getActiveListenerHandler(null);
		handler.afterCreate(null, cb);
		handler.createGroupListener(group);

		Properties logon = new Properties();
		for (int i = 0; i < 12; i += 2) logon.setProperty("jco.client." + new String[] {"ashost", "client", "user", "passwd", "lang", "sysnr"}[i / 2], kv[i + 1]);
		JCoRequest request = JCoRegister.createDestination("RFCP_TEST", logon).getRepository().getFunctionTemplate("Z_ORDER_CREATE").getRequest();
		request.setValue("CUSTOMER", "C9");
		request.getTable("ITEMS").appendRow();
		request.getTable("ITEMS").setValue("QUANTITY", 7);
		JCoResponse response = Backend.callServer("B1I_RFCP_TEST", request);
		assertEquals("B1-1", response.getString("ORDER_NUMBER"));
		assertEquals(7, response.getInt("TOTAL"));
		assertTrue(steps.get(0).endsWith("<Z_ORDER_CREATE xmlns=\"urn:sap-com:document:sap:rfc:functions\"><CUSTOMER>C9</CUSTOMER>"
			+ "<ITEMS><item><MATERIAL></MATERIAL><QUANTITY>7</QUANTITY></item></ITEMS></Z_ORDER_CREATE>"), steps.get(0));

		String tid = Backend.sendIDoc("B1I_RFCP_TEST", "<ZORDER01><IDOC BEGIN=\"1\"><EDI_DC40 SEGMENT=\"1\"><IDOCTYP>ZORDER01</IDOCTYP>"
			+ "</EDI_DC40><Z1HEAD SEGMENT=\"1\"><CUSTOMER>C9</CUSTOMER></Z1HEAD></IDOC></ZORDER01>");
		assertTrue(steps.get(1).matches("(?s)<\\?xml[^>]*\\?>\\s*<ZORDER01>\\s*<IDOC BEGIN=\"1\">\\s*<EDI_DC40 SEGMENT=\"1\">\\s*<IDOCTYP>ZORDER01</IDOCTYP>"
			+ "\\s*<DOCNUM>\\d{16}</DOCNUM>.*<CUSTOMER>C9</CUSTOMER>.*"), steps.get(1));
		assertEquals("CONFIRMED", Backend.tidState(tid));

		handler.mustDestroy();
		assertThrows(JCoException.class, () -> Backend.callServer("B1I_RFCP_TEST", request));
	}
}
