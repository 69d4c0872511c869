/*
 * Runs the integration server with WebDAV writes on and checks, by their HTTP status codes, what
 * PUT, GET, MOVE, COPY, DELETE, MKCOL and PROPPATCH do to documents of group grp in the demo
 * dataset. The server starts once before all tests and stops after them, so the tests share one
 * document store and each uses file names of its own.
 */
package com.sap.b1i.xcl_http;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The server with xcl.webdav=full: WebDAV writes on the document store. */
class WebdavTest {
	private static XclServer server;
	private static String dav;

	@BeforeAll
	static void start() throws Exception {
		server = new XclServer("b1i_webdav").cfg("xcl.webdav=full").start();
		// The trailing slash lets each test append a file name directly.
		dav = server.base + "webdav/com.sap.b1i.demo/grp/";
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/** @return the status of a request that HttpURLConnection does not send (COPY, MOVE, MKCOL, PROPPATCH) */
	private static int send(String method, String url, String... headers) throws Exception {
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url)).method(method, HttpRequest.BodyPublishers.noBody());
		// Only calls headers when pairs were given, since the builder refuses an empty list.
		return HttpClient.newHttpClient().send(headers.length > 0 ? b.headers(headers).build() : b.build(),
				HttpResponse.BodyHandlers.discarding()).statusCode();
	}

	@Test
	void putGetMoveDelete() throws Exception {
		assertEquals("201", XclServer.request("PUT", dav + "a.txt", "one")[0]);
		// The first PUT creates the document (201); a second PUT to the same name replaces it
		// (204).
		assertEquals("204", XclServer.request("PUT", dav + "a.txt", "two")[0]);
		assertArrayEquals(new String[] { "200", "two" }, XclServer.request("GET", dav + "a.txt", null));
		assertEquals(201, send("MOVE", dav + "a.txt", "Destination", dav + "b.txt"));
		assertEquals("404", XclServer.request("GET", dav + "a.txt", null)[0]);
		// The document table shows that the move stored the row under the new name with type txt.
		try (Connection c = server.connect(); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT pltype FROM bzs_doc WHERE grp = 'grp' AND name = 'b.txt'")) {
			assertTrue(rs.next() && rs.getString(1).equals("txt"));
		}
		assertEquals("204", XclServer.request("DELETE", dav + "b.txt", null)[0]);
		assertEquals("404", XclServer.request("GET", dav + "b.txt", null)[0]);
	}

	@Test
	void refusedWrites() throws Exception {
		XclServer.request("PUT", dav + "c.xml", "<c/>");
		assertEquals(201, send("COPY", dav + "c.xml", "Destination", dav + "d.xml"));
		// d.xml exists after the copy above, so Overwrite F makes the same copy fail.
		assertEquals(412, send("COPY", dav + "c.xml", "Destination", dav + "d.xml", "Overwrite", "F"));
		// A move onto its own name is refused, and a move without a Destination header is a bad
		// request.
		assertEquals(403, send("MOVE", dav + "c.xml", "Destination", dav + "c.xml"));
		assertEquals(400, send("MOVE", dav + "c.xml"));
		assertEquals(404, send("COPY", dav + "none.xml", "Destination", dav + "e.xml"));
		assertEquals("200", XclServer.request("GET", dav + "c.xml", null)[0]);
		assertEquals("404", XclServer.request("DELETE", dav + "none.xml", null)[0]);
		assertEquals(201, send("MKCOL", server.base + "webdav/com.sap.b1i.demo/newgrp"));
		assertEquals(403, send("PROPPATCH", dav + "c.xml"));
		// The path names the group itself, not a document in it, so the write is refused.
		assertEquals("403", XclServer.request("PUT", server.base + "webdav/com.sap.b1i.demo/grp", "<x/>")[0]);
	}

	@Test
	void aMalformedEscapeIsOutOfRange() throws Exception {
		// %25 decodes to a plain percent sign, a well-formed group name that has no documents.
		assertEquals("404", XclServer.request("GET", server.base + "webdav/com.sap.b1i.demo/50%25/a.txt", null)[0]);
		XclServer.request("PUT", dav + "f.xml", "<f/>");
		// A bare % not followed by two hex digits is a malformed escape, so the Destination is
		// rejected as a bad request.
		assertEquals(400, send("COPY", dav + "f.xml", "Destination", server.base + "webdav/com.sap.b1i.demo/50%/g.xml"));
	}
}
