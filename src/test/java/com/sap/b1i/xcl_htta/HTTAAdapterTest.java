/*
 * Calls the HTTP adapter against a local HttpPeer that records each request and answers with a set
 * status and body. call builds a new adapter for every request aimed at the peer's port and path
 * /svc, feeds it a mocked message whose properties come from key/value pairs, and returns what the
 * adapter wrote to the mocked output as a map through written. The tests check the request the
 * peer saw and the reply, or the error document.
 */
package com.sap.b1i.xcl_htta;

import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.written;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.HttpPeer;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.junit.jupiter.api.Test;

class HTTAAdapterTest {

	/**
	 * kv is read in pairs into message properties, so "htta.method", "get" sets one; a new adapter
	 * per call keeps settings from leaking between requests.
	 */
	private static Map<String, String> call(HttpPeer peer, String body, String... kv) throws Exception {
		HTTAAdapter htta = new HTTAAdapter();
		htta.afterCreate(props("HTTA_"), props("HTTA", "destHost", "127.0.0.1", "destPort", peer.port(), "destPath", "/svc"), mock(AdapterCallback.class), "");
		BFProperties p = new BFProperties();
		for (int i = 0; i < kv.length; i += 2)
			p.setProperty(kv[i], kv[i + 1], true, true);
		UPLTAdapterInputStream in = mock(UPLTAdapterInputStream.class);
		when(in.getInputStream()).thenReturn(new ByteArrayInputStream(body.getBytes("UTF-8")));
		when(in.getProperties()).thenReturn(p);
		// getProperty answers from the same properties as getProperties, so both views agree.
		when(in.getProperty(anyString())).thenAnswer(a -> p.getProperty(a.getArgument(0)));
		when(in.getPlType()).thenReturn("xml");
		when(in.getFullMIMEType()).thenReturn("text/xml");
		when(in.getEncoding()).thenReturn("UTF-8");
		UPLTAdapterOutputStream out = mock(UPLTAdapterOutputStream.class);
		htta.call(in, out, null, null);
		return written(out);
	}

	@Test
	void postsTheDocumentWithQueryAndHeadersAndReturnsTheReply() throws Exception {
		try (HttpPeer peer = new HttpPeer()) {
			peer.reply = "<r/>";
			// querykey.a with "1 2" becomes the query a=1+2, httpheader.X-T a request header, and
			// htta.destpath is appended to /svc; the peer records method, path with query and
			// body.
			Map<String, String> r = call(peer, "<x/>", "querykey.a", "1 2", "httpheader.X-T", "v", "htta.destpath", "more");
			assertEquals("POST /svc/more?a=1+2 <x/>", peer.requests.get(0));
			assertEquals("v", peer.headers.getFirst("X-T"));
			assertEquals("<r/>", r.get("payload"));
			assertEquals("xml", r.get("pltype"));
			// With htta.method get no body is sent, so the record ends after the path and a space.
			call(peer, "", "htta.method", "get");
			assertEquals("GET /svc ", peer.requests.get(1));
		}
	}

	@Test
	void aFailedCallThrowsOrIsReportedAsDocument() throws Exception {
		try (HttpPeer peer = new HttpPeer()) {
			peer.status = 500;
			peer.reply = "bad";
			// A 500 reply throws with error index 212 unless htta.reporterror is true, when it
			// comes back as an httaError document with the code and the reply body; runs of spaces
			// are collapsed before comparing.
			assertEquals(212, assertThrows(XcelleratorException.class, () -> call(peer, "<x/>")).getErrIndex());
			String err = call(peer, "<x/>", "htta.reporterror", "true").get("payload").replaceAll(" +", " ");
			assertTrue(err.startsWith("<httaError xmlns=\"urn:com.sap.b1i.xcellerator:upltdoc\" HTTPcode=\"500\""), err);
			assertTrue(err.contains("<returnData>bad</returnData>"), err);
		}
	}
}
