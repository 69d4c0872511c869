/*
 * Checks an outbound file adapter that answers each call at once but changes files only at commit.
 * A test configures it with afterCreate, sends a payload plus key/value input properties through
 * call, and reads the written reply properties as a map. commit replays every write-ahead entry
 * that the adapter logged on the mocked callback, so a file on disk changes only after that step.
 */
package com.sap.b1i.xcl_file;

import static com.sap.b1i.xcl_file.FileAdapterSupport.input;
import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.wal;
import static com.sap.b1i.xcl_file.FileAdapterSupport.written;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileOEAdapterTest {

	@TempDir
	Path dir;

	/**
	 * The mocked callback records the adapter's write-ahead log entries. commit reads them and
	 * then clears the recorded calls, so each commit replays only entries logged since the last
	 * one.
	 */
	private final AdapterCallback cb = mock(AdapterCallback.class);
	private final FileOEAdapter file = new FileOEAdapter();

	/**
	 * The input stream is built from the payload and the alternating key/value pairs, and the
	 * reply stream is a mock whose writes are returned as a property map.
	 */
	private Map<String, String> call(String payload, String... kv) throws Exception {
		UPLTAdapterOutputStream reply = mock(UPLTAdapterOutputStream.class);
		file.call(input(UPLTAdapterInputStream.class, payload, kv), reply, null, null);
		return written(reply);
	}

	private void commit() throws Exception {
		// The first element of each logged entry is what redo takes. The entries are replayed in
		// logged order before release, as a transaction commit would do.
		for (Object[] w : wal(cb))
			file.redo(w[0]);
		file.release();
		clearInvocations(cb);
	}

	@Test
	void deleteNamesTheFileAndRemovesItOnCommit() throws Exception {
		Files.writeString(dir.resolve("res0.xml"), "<r/>");
		file.afterCreate(props("FILE", "basePath", dir.toString()), props("FILE", "filePattern", "res?.xml"), cb, "/lib");
		Map<String, String> r = call("", "file.mode", "delete", "fil.filename", "res0.xml");
		assertEquals(dir.resolve("res0.xml").toString(), r.get("file.filename"));
		assertEquals("xml", r.get("pltype"));
		// At this point the delete is only logged, so the file is still there.
		assertTrue(Files.exists(dir.resolve("res0.xml")));
		commit();
		assertFalse(Files.exists(dir.resolve("res0.xml")));
	}

	@Test
	void mistakesGiveAnErrorDocumentUnlessExceptionsAreWanted() throws Exception {
		file.afterCreate(props("FILE", "basePath", dir.toString()), props("FILE", "filePattern", "res?.xml"), cb, "/lib");
		// Because file.throwexception is false, an unsupported mode yields an XML error document
		// with the message, base path and pattern instead of an exception.
		Map<String, String> r = call("x", "file.mode", "move", "file.throwexception", "false");
		assertEquals("xml", r.get("pltype"));
		// Carriage returns are stripped, so the comparison holds under either line separator.
		assertEquals("<fileError><exceptionMsg>Mode not supported\nmove</exceptionMsg><basePath>" + dir
				+ "</basePath><filePattern>res?.xml</filePattern></fileError>", r.get("payload").replace("\r", ""));
		// Without file.throwexception, a file name that climbs above the base path makes the call
		// throw.
		assertThrows(XcelleratorException.class, () -> call("x", "file.mode", "delete", "fil.filename", "../res0.xml"));
		// A failed call still leaves ping reporting success.
		assertTrue(file.ping(null, null, null).wasOk());
	}
}
