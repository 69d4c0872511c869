/*
 * Checks that WSANAdapter POSTs the document, wrapped in a SOAP body, to a local HttpPeer with the
 * configured query string, and expects no reply document. A put succeeds with the peer's default
 * status and with 202. With 503, it throws error index 108, and the exception text includes the
 * peer's reply body.
 */
package com.sap.b1i.xcl_wsan;

import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterStreams;
import com.sap.b1i.xcellerator.HttpPeer;
import com.sap.b1i.xcellerator.XcelleratorException;

import org.junit.jupiter.api.Test;

class WSANAdapterTest {

	@Test
	void sendsOneWayAndFailsOnAnErrorReply() throws Exception {
		try (HttpPeer peer = new HttpPeer()) {
			WSANAdapter wsan = new WSANAdapter();
			wsan.afterCreate(props("WSAN_"), props("WSAN", "destHost", "127.0.0.1", "destPort", peer.port(), "query", "a=1"), mock(AdapterCallback.class), "");
			wsan.put(AdapterStreams.in("<n/>"), null, null);
			// The first put used the peer's default status; this one must also succeed with 202.
			peer.status = 202;
			wsan.put(AdapterStreams.in("<n/>"), null, null);
			// "(?s)" lets ".*" run across the header lines, so only the request line with its
			// query and the trailing envelope are pinned.
			assertTrue(peer.requests.get(0).matches("(?s)POST /\\?a=1 .*<SOAP-ENV:Body><n/></SOAP-ENV:Body></SOAP-ENV:Envelope>"), peer.requests.get(0));
			peer.status = 503;
			peer.reply = "<busy/>";
			XcelleratorException ex = assertThrows(XcelleratorException.class, () -> wsan.put(AdapterStreams.in("<n/>"), null, null));
			assertEquals(108, ex.getErrIndex());
			assertTrue(ex.toString().contains("<busy/>"), ex.toString());
		}
	}
}
