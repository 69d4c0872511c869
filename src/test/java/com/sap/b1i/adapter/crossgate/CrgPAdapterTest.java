/*
 * Tests CrgPAdapter's get and ping against a CCP server that serves dir/box. setUp creates the
 * adapter for each test, and the get helper turns alternating key/value arguments into input
 * properties and returns the adapter's output as text.
 */
package com.sap.b1i.adapter.crossgate;

import static com.sap.b1i.adapter.crossgate.CrgSupport.input;
import static com.sap.b1i.adapter.crossgate.CrgSupport.inst;
import static com.sap.b1i.adapter.crossgate.CrgSupport.props;
import static com.sap.b1i.adapter.crossgate.CrgSupport.server;
import static com.sap.b1i.xcellerator.AdapterStreams.out;
import static com.sap.b1i.xcellerator.AdapterStreams.text;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrgPAdapterTest {

	@TempDir
	Path dir;
	private HttpServer server;
	private final AdapterCallback cb = mock(AdapterCallback.class);
	private final CrgPAdapter crgp = new CrgPAdapter();

	@BeforeEach
	void start() throws Exception {
		server = server(dir.resolve("box"), null);
		// Every test's crgp is created against this test's server, with dir as the work location.
		crgp.afterCreate(props("CRGP"), inst("CRGP", server, "secret"), cb, dir.toString());
	}

	@AfterEach
	void stop() {
		server.stop(0);
	}

	/**
	 * Sends an empty payload with the given properties, for example get("crgp.action", "poll",
	 * "crgp.name", "c.xml"), and returns what the adapter wrote to the output stream.
	 */
	private String get(String... kv) throws Exception {
		SPLTAdapterOutputStream out = out();
		crgp.get(input("", kv), out, null, null, 0);
		return text(out);
	}

	/**
	 * Without crgp.name the error must name that property. With a name that is not in the mailbox,
	 * the error must carry the server's 404.
	 */
	@Test
	void pollNeedsAnExistingName() throws Exception {
		XcelleratorException ex = assertThrows(XcelleratorException.class, () -> get("crgp.action", "poll"));
		assertTrue(ex.getMessage().contains("crgp.name"), ex.getMessage());
		ex = assertThrows(XcelleratorException.class, () -> get("crgp.action", "poll", "crgp.name", "c.xml"));
		assertTrue(ex.getMessage().contains("404"), ex.getMessage());
	}

	/**
	 * The pings use an adapter that was never created. After the server stops, the second ping on
	 * the same adapter object must fail, so a result is not kept between pings.
	 */
	@Test
	void pingQueriesTheServerEachTime() throws Exception {
		CrgPAdapter p = new CrgPAdapter();
		assertTrue(p.ping(props("CRGP", "retryCount", "0"), inst("CRGP", server, "secret"), dir.toString()).wasOk());
		server.stop(0);
		assertFalse(p.ping(props("CRGP"), inst("CRGP", server, "secret"), dir.toString()).wasOk());
	}
}
