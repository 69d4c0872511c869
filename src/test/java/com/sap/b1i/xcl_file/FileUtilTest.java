/*
 * Drives FileAdapter.redo with hand-built RedoInfo records and checks the files they leave behind.
 * Each record gives a mode, a target file or pattern, payload bytes, an expected position ep and,
 * for rename, the new name. undo removes the named file.
 */
package com.sap.b1i.xcl_file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The modes as carried out on commit (FileAdapter.redo through FileUtil). */
class FileUtilTest {

	@TempDir
	Path dir;

	private final FileAdapter adapter = new FileAdapter();

	private void redo(String mode, Path file, String payload, long ep, Path newName) throws Exception {
		RedoInfo ri = new RedoInfo();
		ri.setMode(mode);
		ri.setFilename(file.toString());
		ri.setPayload(payload.getBytes());
		ri.setEp(ep);
		if (newName != null)
			ri.setNewname(newName.toString());
		adapter.redo(ri);
	}

	@Test
	void writeOverwriteAppendRenameDelete() throws Exception {
		Path f = dir.resolve("out.txt");
		redo("write", f, "one", 0, null);
		assertEquals("one", Files.readString(f));
		// A write leaves no temp entry in the directory.
		assertFalse(Files.exists(dir.resolve("temp")));
		redo("overwrite", f, "two", 0, null);
		assertEquals("two", Files.readString(f));
		// ep is the file length expected after the append: the 3 bytes of "two" plus the 6 of
		// "+three" make 9.
		redo("append", f, "+three", 9, null);
		assertEquals("two+three", Files.readString(f));
		Path g = dir.resolve("renamed.txt");
		redo("rename renamed.txt", f, "", 0, g);
		assertFalse(Files.exists(f));
		assertEquals("two+three", Files.readString(g));
		Files.writeString(dir.resolve("keep.dat"), "x");
		Files.writeString(dir.resolve("other.txt"), "x");
		// A pattern used as the file name deletes every match, so only keep.dat survives.
		redo("delete", dir.resolve("*.txt"), "", 0, null);
		assertArrayEquals(new String[] { "keep.dat" }, dir.toFile().list());
	}

	@Test
	void appendRefusesAFileChangedSinceTheLog() throws Exception {
		Path f = dir.resolve("log.txt");
		Files.writeString(f, "abc");
		// "abc" plus "de" gives 5 bytes, not the logged 4, so the append is refused with error 13
		// and the file stays unchanged.
		assertEquals(13, FilePatternTest.errIndex(() -> redo("append", f, "de", 4, null)));
		assertEquals("abc", Files.readString(f));
		// Rename fails with error 20 for a missing source, a missing new name, or a target
		// directory that does not exist.
		assertEquals(20, FilePatternTest.errIndex(() -> redo("rename x", dir.resolve("none.txt"), "", 0, dir.resolve("x"))));
		assertEquals(20, FilePatternTest.errIndex(() -> redo("rename", f, "", 0, null)));
		assertEquals(20, FilePatternTest.errIndex(() -> redo("rename x", f, "", 0, dir.resolve("none/x"))));
		assertTrue(Files.exists(f));
	}

	@Test
	void undoRemovesOnlyTheNamedFile() throws Exception {
		Path f = dir.resolve("partial.txt");
		Files.writeString(f, "half");
		// undo(null) leaves the file alone, and undo of an already removed file does not throw.
		adapter.undo(null);
		assertTrue(Files.exists(f));
		adapter.undo(f.toString());
		assertFalse(Files.exists(f));
		adapter.undo(f.toString());
	}
}
