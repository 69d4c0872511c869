/*
 * Helpers shared by the adapter tests. server starts the CCP server on a port of the system's
 * choosing, props and inst build AdapterProperties from alternating key/value arguments, and input
 * does the same for stream properties. wal reads back the arguments the mocked callback received.
 */
package com.sap.b1i.adapter.crossgate;

import static org.mockito.Mockito.mockingDetails;

import com.cg.ccp.CCPServerStandIn;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.AdapterStreams;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.mockito.invocation.Invocation;

/** Settings and streams for the adapter calls, against the CCP stand-in server (user crg, password secret). */
final class CrgSupport {

	static HttpServer server(java.nio.file.Path box, String keyStore) throws Exception {
		// Port 0 makes the system choose a free port. The key store password is passed only when a
		// key store is given; otherwise both are null.
		return CCPServerStandIn.start(0, box, "crg", "secret", keyStore, keyStore == null ? null : "secret");
	}

	static AdapterProperties props(String adapter, String... kv) {
		AdapterProperties p = new AdapterProperties(adapter);
		// The arguments go in pairs, so an odd count throws ArrayIndexOutOfBoundsException on the
		// last key.
		for (int i = 0; i < kv.length; i += 2)
			p.setProperty(kv[i], kv[i + 1]);
		return p;
	}

	static AdapterProperties inst(String adapter, HttpServer s, String pwd, String... kv) {
		AdapterProperties p = props(adapter, kv);
		// Server URL and credentials are set after the extra pairs, so they override the same keys
		// given in kv.
		p.setProperty("serverURL", CCPServerStandIn.url(s));
		p.setProperty("user", "crg");
		p.setProperty("password", pwd);
		return p;
	}

	static SPLTAdapterInputStream input(String payload, String... kv) throws Exception {
		SPLTAdapterInputStream in = AdapterStreams.in(payload);
		for (int i = 0; i < kv.length; i += 2)
			in.getProperties().setProperty(kv[i], kv[i + 1], true, true);
		return in;
	}

	/** The redo information an adapter logged through the callback, in order. */
	static List<Object> wal(AdapterCallback cb) {
		// Reads the invocations the Mockito mock recorded and keeps the first argument of each
		// doWAL call, in recorded order.
		List<Object> r = new ArrayList<>();
		for (Invocation i : mockingDetails(cb).getInvocations())
			if (i.getMethod().getName().equals("doWAL"))
				r.add(i.getArgument(0));
		return r;
	}
}
