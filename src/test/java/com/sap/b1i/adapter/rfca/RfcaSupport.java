/*
 * Sets up one RFCA adapter for direct tests. The constructor configures logon, partners and ports,
 * and hands afterCreate a callback proxy that records what the adapter passes to it in wal. call()
 * runs the adapter on one payload, optionally with rfc.operation, and returns the output stream,
 * whose properties carry values such as rfc.tid. commit() then replays the last recorded entry
 * through redo.
 */
package com.sap.b1i.adapter.rfca;

import static com.sap.b1i.xcellerator.AdapterStreams.in;
import static com.sap.b1i.xcellerator.AdapterStreams.out;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** An RFCA adapter on the stand-in backend, its WAL entries, and step calls with rfc.operation. */
class RfcaSupport {
	static final String NS = " xmlns=\"urn:sap-com:document:sap:rfc:functions\"";
	/**
	 * Filled by the callback proxy; tests treat the last entry as the redo info of the last
	 * transactional call.
	 */
	final List<Object> wal = new ArrayList<Object>();
	final RFCAadapter adapter = new RFCAadapter();

	RfcaSupport() throws Exception {
		AdapterProperties s = new AdapterProperties("RFCA");
		String[] kv = {"applicationServer", "127.0.0.1", "client", "100", "user", "RFCTEST", "password", "secret",
			"language", "EN", "systemNumber", "00", "gatewayHost", "127.0.0.1", "gatewayServiceNumber", "sapgw00",
			"senderPartner", "B1ICLNT", "senderPort", "B1IPORT", "recieverPartner", "ERPCLNT100", "recieverPort", "SAPERP"};
		for (int i = 0; i < kv.length; i += 2) s.setProperty(kv[i], kv[i + 1]);
		// Every method called on the proxy, whatever its name, appends its first argument to wal
		// and returns null.
		adapter.afterCreate(null, s, (AdapterCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { AdapterCallback.class }, (proxy, method, args) -> wal.add(args[0]) ? null : null), "");
	}

	SPLTAdapterOutputStream call(String operation, String payload) throws Exception {
		SPLTAdapterInputStream in = in(payload);
		// Set only when an operation is given, so a null operation leaves the property unset.
		if (operation != null) in.getProperties().setProperty("rfc.operation", operation, true, true);
		SPLTAdapterOutputStream out = out();
		adapter.call(in, out, null, null, 0);
		return out;
	}

	/** Runs the WAL entry of the last call, as the server does on commit. */
	void commit() throws Exception {
		// Throws IndexOutOfBoundsException while wal is empty, so it needs an earlier call that
		// wrote a WAL entry.
		adapter.redo(wal.get(wal.size() - 1));
	}

	/**
	 * Builds the same order XML as RfcDeployedTest: one item per quantity, with the material named
	 * M plus that quantity.
	 */
	static String order(String customer, int... quantities) {
		StringBuilder b = new StringBuilder("<Z_ORDER_CREATE" + NS + "><CUSTOMER>" + customer + "</CUSTOMER><ITEMS>");
		for (int q : quantities) b.append("<item><MATERIAL>M").append(q).append("</MATERIAL><QUANTITY>").append(q).append("</QUANTITY></item>");
		return b.append("</ITEMS></Z_ORDER_CREATE>").toString();
	}
}
