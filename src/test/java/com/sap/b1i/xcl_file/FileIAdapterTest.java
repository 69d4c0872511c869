/*
 * Exercises the file inbound adapter on a temporary folder. afterCreate sets the base path and
 * pattern, ping checks the folder, and get writes the matched file's content, name and payload
 * type to a mocked output. get also logs a redo/undo pair through the callback: the undo keeps the
 * file and the redo deletes it. Without a base path the adapter still pings fine, while a folder
 * that does not exist fails the ping.
 */
package com.sap.b1i.xcl_file;

import static com.sap.b1i.xcl_file.FileAdapterSupport.input;
import static com.sap.b1i.xcl_file.FileAdapterSupport.props;
import static com.sap.b1i.xcl_file.FileAdapterSupport.wal;
import static com.sap.b1i.xcl_file.FileAdapterSupport.written;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileIAdapterTest {

	@TempDir
	Path dir;

	/**
	 * The callback mock records the doWAL calls that wal() reads back.
	 */
	private final AdapterCallback cb = mock(AdapterCallback.class);
	private final FileIAdapter fili = new FileIAdapter();

	private Map<String, String> get() throws Exception {
		UPLTAdapterOutputStream out = mock(UPLTAdapterOutputStream.class);
		// The input properties are empty; only what the adapter writes to the output is returned.
		fili.get(input(B1iAdapterInputProperties.class, null), out, null, null);
		return written(out);
	}

	@Test
	void droppedFileIsReadAndDeletedOnCommitOnly() throws Exception {
		Path f = Files.writeString(dir.resolve("In1.XML"), "<order/>");
		Files.writeString(dir.resolve("skip.txt"), "x");
		// The test expects the pattern "[-]in*.xml" to pick In1.XML despite the different case,
		// while skip.txt is left.
		fili.afterCreate(props("FILI", "basePath", dir.toString()), props("FILI", "filePattern", "[-]in*.xml"), cb, "/lib");
		assertTrue(fili.ping(null, null, null).wasOk());
		Map<String, String> w = get();
		assertEquals("<order/>", w.get("payload"));
		assertEquals(f.toString(), w.get("fil.filename"));
		assertEquals("xml", w.get("pltype"));
		// Each logged pair holds redo at index 0 and undo at index 1.
		Object[] log = wal(cb).get(0);
		fili.undo(log[1]);
		assertTrue(Files.exists(f));
		// Only the redo, which runs on commit, deletes the file; after it a get finds nothing to
		// write.
		fili.redo(log[0]);
		assertFalse(Files.exists(f));
		assertTrue(get().isEmpty());
	}

	@Test
	void tempDirIsTheDefaultAndAMissingFolderFailsThePing() throws Exception {
		// No basePath is given; the test relies on the temp directory as the default, and a
		// pattern that matches nothing pings fine.
		fili.afterCreate(props("FILI"), props("FILI", "filePattern", "none-such-*.xyz"), cb, "/lib");
		assertTrue(fili.ping(null, null, null).wasOk());
		assertTrue(get().isEmpty());
		// When no file matches, get writes nothing and logs no redo/undo pair.
		assertTrue(wal(cb).isEmpty());
		FileIAdapter missing = new FileIAdapter();
		missing.afterCreate(props("FILI", "basePath", dir.toString()), props("FILI", "filePattern", "gone/*.xml"), cb, "/lib");
		PingResult res = missing.ping(null, null, null);
		assertFalse(res.wasOk());
		// The ping result names the missing folder in its XML fragment.
		assertTrue(res.getResultXmlFragment().contains("Directory not found: " + dir.resolve("gone")), res.getResultXmlFragment());
	}
}
