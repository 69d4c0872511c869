/*
 * Checks FilePattern, which resolves a wildcard pattern against a base directory into sorted
 * matching names and derives numbered range names from its '?' positions. Errors arrive as
 * FileAdapterException, and the tests compare its error index. main reads commands from console
 * input and prints the resulting absolute paths.
 */
package com.sap.b1i.xcl_file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.utilities.Console;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class FilePatternTest {

	@TempDir
	Path dir;

	private void touch(String... names) throws Exception {
		for (String n : names)
			Files.createFile(dir.resolve(n));
	}

	private String abs(String name) {
		return dir.resolve(name).toString();
	}

	/**
	 * Returns the error index of the FileAdapterException that the executable must throw.
	 * FileUtilTest uses it as well.
	 */
	static int errIndex(Executable ex) {
		return assertThrows(FileAdapterException.class, ex).getErrIndex();
	}

	@Test
	void wildcardsSelectMatchingFilesSorted() throws Exception {
		touch("b.xml", "ab.xml", "a.txt", "a.xml");
		FilePattern one = new FilePattern("?.xml", dir.toString());
		// '?' stands for exactly one character, so ab.xml and a.txt are left out. The matches come
		// back sorted.
		assertArrayEquals(new String[] { "a.xml", "b.xml" }, one.getFileList(false));
		// An absolute pattern works with an empty base path, and '*' also matches the two-letter
		// name ab.
		assertArrayEquals(new String[] { "a.xml", "ab.xml", "b.xml" }, new FilePattern(abs("*.xml"), "").getFileList(false));
		assertEquals(abs("a.xml"), one.getFirstRangeName());
		assertTrue(one.existMatchingFiles());
	}

	@Test
	void mixedCaseOnlyWhereAllowed() throws Exception {
		touch("Data.XML");
		// Without the extra flag, a "[-]" pattern is refused with error 18. With the flag,
		// "[-]DATA.*" matches Data.XML, while the plain lowercase "data.*" finds nothing.
		assertEquals(18, errIndex(() -> new FilePattern("[-]data.*", dir.toString())));
		assertArrayEquals(new String[] { "Data.XML" }, new FilePattern("[-]DATA.*", dir.toString(), true).getFileList(false));
		assertEquals(0, new FilePattern("data.*", dir.toString()).getFileList(false).length);
	}

	@Test
	void nextRangeNameCountsUpUntilFull() throws Exception {
		// Each '?' holds one digit of a counter, so "out??.txt" spans out00 to out99.
		FilePattern fip = new FilePattern("out??.txt", dir.toString());
		// With no matching file yet, numbering starts at 00.
		assertEquals(abs("out00.txt"), fip.getNextRangeName());
		touch("out07.txt", "out00.txt", "out03.txt");
		// The current name is the highest existing one, out07, not the most recently created. The
		// next name adds one and gives out08.
		assertEquals(abs("out07.txt"), fip.getCurrentRangeName());
		assertEquals(abs("out08.txt"), fip.getNextRangeName());
		touch("outab.txt"); // the last name holds no number
		assertNull(fip.getNextRangeName());
		touch("out99.txt");
		// Once out99 exists the counter is full, so null is returned again.
		assertNull(fip.getNextRangeName());
		FilePattern single = new FilePattern("single.txt", dir.toString());
		// A pattern without wildcards has a single name, which is free only until that file
		// exists.
		assertEquals(abs("single.txt"), single.getNextRangeName());
		touch("single.txt");
		assertNull(single.getNextRangeName());
		// Combining '*' with '?' cannot yield a range name, so error 6 is raised.
		assertEquals(6, errIndex(() -> new FilePattern("o*??.txt", dir.toString()).getNextRangeName()));
	}

	@Test
	void harmlessMistakesAreReported() throws Exception {
		FilePattern missing = new FilePattern("missing/*.xml", dir.toString());
		// For a missing subdirectory, existMatchingFiles(true) returns false, while getFileList
		// throws error 2.
		assertFalse(missing.existMatchingFiles(true));
		FileAdapterException ex = assertThrows(FileAdapterException.class, () -> missing.getFileList(false));
		assertEquals(2, ex.getErrIndex());
		assertTrue(ex.getMessage().startsWith("Directory does not exist"), ex.getMessage());
		assertNull(new FilePattern("*.none", dir.toString()).getFirstRangeName());
		// A wildcard in a directory part gives error 4, a null pattern gives 1, and a name above
		// the base directory gives 10.
		assertEquals(4, errIndex(() -> new FilePattern("*/a.xml", dir.toString())));
		assertEquals(1, errIndex(() -> new FilePattern(null, dir.toString())));
		assertEquals(10, errIndex(() -> new FilePattern("*.xml", dir.toString()).getAbsoluteFileName("../x.xml", false)));
		assertEquals("No file pattern defined", new FileAdapterException(21).getMessage());
	}

	@Test
	void mainAppliesPatternsFromTheConsole() throws Throwable {
		touch("a.xml", "out3.txt");
		// The script sets the base path, lists *.xml, then prints the current and next names for
		// out?.txt. With out3.txt present, the next name is out4.txt.
		String out = Console.runMain("basepath " + dir + "\napply *.xml\ncurrent out?.txt\nnext out?.txt\nexit\n",
				() -> FilePattern.main(new String[0]));
		assertTrue(out.contains(abs("a.xml") + System.lineSeparator()), out);
		assertTrue(out.contains(abs("out3.txt") + System.lineSeparator()), out);
		assertTrue(out.contains(abs("out4.txt")), out);
	}

	@Test
	void mainEndsAtTheEndOfItsInput() throws Throwable {
		touch("a.xml");
		// With no exit command, main still ends when its input runs out.
		String out = Console.runMain("basepath " + dir + "\napply *.xml\n", () -> FilePattern.main(new String[0]));
		assertTrue(out.contains(abs("a.xml") + System.lineSeparator()), out);
	}
}
