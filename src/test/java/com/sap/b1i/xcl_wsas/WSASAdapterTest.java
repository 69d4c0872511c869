/*
 * Tests WSASAdapter, which sends the input document in a SOAP envelope to a local HttpPeer and
 * returns the reply's body content as the output document. call builds a fresh adapter for each
 * invocation, aimed at path "ws", copies key/value pairs into the input properties, and returns
 * what was written under "xml". The tests cover a normal reply, the SOAPAction header, a SOAP
 * fault that either throws or, with wsas.reporterror, comes back as a document, and 202 replies
 * with and without a body.
 */
package com.sap.b1i.xcl_wsas;

import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.written;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterStreams;
import com.sap.b1i.xcellerator.HttpPeer;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import org.junit.jupiter.api.Test;

class WSASAdapterTest {
	/**
	 * Envelope template with %s for the body content; it is used both for the peer's replies and
	 * for the expected request.
	 */
	static final String ENV = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>%s</SOAP-ENV:Body></SOAP-ENV:Envelope>";

	private static String call(HttpPeer peer, String... kv) throws Exception {
		WSASAdapter wsas = new WSASAdapter();
		wsas.afterCreate(props("WSAS_"), props("WSAS", "destHost", "127.0.0.1", "destPort", peer.port(), "destPath", "ws"), mock(AdapterCallback.class), "");
		SPLTAdapterInputStream in = AdapterStreams.in("<q xmlns=\"urn:t\"/>");
		// Arguments are read in pairs; an odd count would throw ArrayIndexOutOfBoundsException on
		// the last key.
		for (int i = 0; i < kv.length; i += 2)
			in.getProperties().setProperty(kv[i], kv[i + 1], true, true);
		SPLTAdapterOutputStream out = mock(SPLTAdapterOutputStream.class);
		wsas.call(in, out, null, null, 0);
		return written(out).get("xml");
	}

	@Test
	void sendsTheEnvelopeAndReturnsTheBody() throws Exception {
		try (HttpPeer peer = new HttpPeer()) {
			peer.reply = String.format(ENV, "<r xmlns=\"urn:t\">ok</r>");
			String r = call(peer, "SOAPAction", "urn:t#q");
			// Only the body's element comes back; the regex allows further attributes before its
			// xmlns.
			assertTrue(r.matches("<r .*xmlns=\"urn:t\">ok</r>"), r);
			assertTrue(peer.requests.get(0).startsWith("POST /ws "), peer.requests.get(0));
			assertTrue(peer.requests.get(0).endsWith(String.format(ENV, "<q xmlns=\"urn:t\"/>")), peer.requests.get(0));
			// The SOAPAction input property is sent as the HTTP SOAPAction header.
			assertEquals("urn:t#q", peer.headers.getFirst("SOAPAction"));
		}
	}

	@Test
	void aSoapFaultThrowsOrIsReportedAsDocument() throws Exception {
		try (HttpPeer peer = new HttpPeer()) {
			peer.status = 500;
			peer.reply = String.format(ENV, "<SOAP-ENV:Fault><faultcode>Server</faultcode><faultstring>broken</faultstring></SOAP-ENV:Fault>");
			// Status 500 with a SOAP fault throws error index 107, and the message quotes the
			// faultstring.
			XcelleratorException ex = assertThrows(XcelleratorException.class, () -> call(peer));
			assertEquals(107, ex.getErrIndex());
			assertTrue(ex.toString().contains("SOAP faultstring: broken"), ex.toString());
			// With wsas.reporterror set, the same fault is returned as a document carrying
			// HTTPcode="500" instead of being thrown.
			assertTrue(call(peer, "wsas.reporterror", "true").contains("HTTPcode=\"500\""));
		}
	}

	@Test
	void anAcceptedReplyIsASuccess() throws Exception {
		try (HttpPeer peer = new HttpPeer()) {
			peer.status = 202;
			peer.reply = String.format(ENV, "<r xmlns=\"urn:t\">queued</r>");
			String r = call(peer);
			assertTrue(r.matches("<r .*xmlns=\"urn:t\">queued</r>"), r);
			// A 202 reply with an empty body yields a nil io element in place of the body.
			peer.reply = "";
			assertEquals("<io pltype=\"nil\" xmlns=\"urn:com.sap.b1i.bizprocessor:bizatoms\"/>", call(peer));
		}
	}
}
