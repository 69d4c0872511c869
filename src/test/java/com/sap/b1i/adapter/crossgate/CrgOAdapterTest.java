package com.sap.b1i.adapter.crossgate;

import static com.sap.b1i.adapter.crossgate.CrgSupport.input;
import static com.sap.b1i.adapter.crossgate.CrgSupport.inst;
import static com.sap.b1i.adapter.crossgate.CrgSupport.props;
import static com.sap.b1i.adapter.crossgate.CrgSupport.server;
import static com.sap.b1i.adapter.crossgate.CrgSupport.wal;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrgOAdapterTest {

	@TempDir
	Path dir;
	private Path box;
	private HttpServer server;
	private final AdapterCallback cb = mock(AdapterCallback.class);
	private final CrgOAdapter crgo = new CrgOAdapter();

	@BeforeEach
	void start() throws Exception {
		box = dir.resolve("box");
		server = server(box, null);
	}

	@AfterEach
	void stop() {
		server.stop(0);
	}

	@Test
	void putLogsThePayloadAndRedoSendsItToTheMailbox() throws Exception {
		crgo.afterCreate(props("CRGO"), inst("CRGO", server, "secret"), cb, dir.toString());
		crgo.put(input("<Order no=\"1\"/>", "crgo.msgid", "order1.xml"), null, null);
		crgo.put(input("<Order no=\"2\"/>"), null, null);
		List<Object> w = wal(cb);
		assertArrayEquals(new String[] { "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Order no=\"1\"/>", "order1.xml" }, (String[]) w.get(0));
		String id = ((String[]) w.get(1))[1];
		assertTrue(id.matches("\\d{14}_[0-9A-F]{6}"), id);
		assertEquals(0, box.toFile().list().length);
		for (Object r : w)
			crgo.redo(r);
		assertEquals(((String[]) w.get(0))[0], Files.readString(box.resolve("order1.xml")));
		assertTrue(Files.readString(box.resolve(id)).endsWith("<Order no=\"2\"/>"));
		crgo.mustDestroy();
	}

	@Test
	void refusesMessageIdsOutsideTheWorkDirectory() throws Exception {
		crgo.afterCreate(props("CRGO"), inst("CRGO", server, "secret"), cb, dir.toString());
		assertThrows(XcelleratorException.class, () -> crgo.put(input("<A/>", "crgo.msgid", "../a.xml"), null, null));
		assertTrue(wal(cb).isEmpty());
	}

	@Test
	void pingFailsWithAWrongPassword() throws Exception {
		assertTrue(crgo.ping(props("CRGO"), inst("CRGO", server, "secret"), dir.toString()).wasOk());
		PingResult res = new CrgOAdapter().ping(props("CRGO"), inst("CRGO", server, "wrong"), dir.toString());
		assertFalse(res.wasOk());
		assertTrue(res.getResultXmlFragment().contains("401"), res.getResultXmlFragment());
	}

	@Test
	void versionMainPrintsTheVersion() {
		PrintStream old = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b));
		try {
			Version.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertTrue(b.toString().contains("Crossgate") && b.toString().contains("1.1.0"), b.toString());
	}
}
