/*
 * Tests CrgOAdapter against a CCP server that serves the mailbox dir/box and is restarted for each
 * test. Each test creates the adapter itself with dir as its work location and reads what it
 * logged through the mocked callback with wal.
 */
package com.sap.b1i.adapter.crossgate;

import static com.sap.b1i.adapter.crossgate.CrgSupport.input;
import static com.sap.b1i.adapter.crossgate.CrgSupport.inst;
import static com.sap.b1i.adapter.crossgate.CrgSupport.props;
import static com.sap.b1i.adapter.crossgate.CrgSupport.server;
import static com.sap.b1i.adapter.crossgate.CrgSupport.wal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.sap.b1i.utilities.Console;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrgOAdapterTest {

	@TempDir
	Path dir;
	private HttpServer server;
	private final AdapterCallback cb = mock(AdapterCallback.class);
	private final CrgOAdapter crgo = new CrgOAdapter();

	@BeforeEach
	void start() throws Exception {
		server = server(dir.resolve("box"), null);
	}

	@AfterEach
	void stop() {
		server.stop(0);
	}

	@Test
	void refusesMessageIdsOutsideTheWorkDirectory() throws Exception {
		// The message id ../a.xml points outside the work directory. put must throw before it logs
		// any redo information.
		crgo.afterCreate(props("CRGO"), inst("CRGO", server, "secret"), cb, dir.toString());
		assertThrows(XcelleratorException.class, () -> crgo.put(input("<A/>", "crgo.msgid", "../a.xml"), null, null));
		assertTrue(wal(cb).isEmpty());
	}

	@Test
	void destroyRemovesTheWorkDirectoryThatAFailedSendLeftAMessageIn() throws Exception {
		// With retryCount 0 the put logs redo information. Stopping the server then makes redo of
		// that entry fail, and mustDestroy must still leave crossgate.temp with no entries.
		crgo.afterCreate(props("CRGO", "retryCount", "0"), inst("CRGO", server, "secret"), cb, dir.toString());
		crgo.put(input("<A/>", "crgo.msgid", "a.xml"), null, null);
		server.stop(0);
		assertThrows(XcelleratorException.class, () -> crgo.redo(wal(cb).get(0)));
		crgo.mustDestroy();
		assertEquals(0, dir.resolve("crossgate.temp").toFile().list().length);
	}

	@Test
	void versionMainPrintsTheVersion() throws Throwable {
		// The captured output of the version main must contain both strings. On failure, the
		// assertion message shows that output.
		String b = Console.runMain(() -> Version.main(new String[0]));
		assertTrue(b.contains("Crossgate") && b.contains("1.1.0"), b);
	}
}
