/*
 * Runs the main methods of the file adapter's Version, Utils and FileChecker classes and checks
 * what they print. It also checks that Utils.wrapException builds an element with escaped text.
 */
package com.sap.b1i.xcl_file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.utilities.Console;
import org.junit.jupiter.api.Test;

class FileMainsTest {

	@Test
	void versionMainPrintsTheAdapterVersion() throws Throwable {
		String out = Console.runMain(() -> Version.main(new String[0]));
		assertEquals("B1iP File Adapter, " + Version.getVersion(), out.trim());
		// The test expects the version string to start with 1.4.12 followed by an opening
		// parenthesis.
		assertTrue(Version.getVersion().startsWith("1.4.12 ("));
	}

	@Test
	void utilsMainPrintsDistinctHashes() throws Throwable {
		String[] lines = Console.runMain(() -> Utils.main(new String[0])).trim().split("\\R");
		assertEquals(3, lines.length);
		assertTrue(lines[0].startsWith("Hash value for 'abc.xml 2011-10-11 00:00:00': "), lines[0]);
		// Taking the text after the last space of each of the three lines shows that all three
		// hash values differ.
		assertEquals(3, java.util.Arrays.stream(lines).map(l -> l.substring(l.lastIndexOf(' '))).distinct().count());
		// & and < in the values come out escaped as &amp; and &lt;.
		assertEquals("<e><exceptionMsg>a&lt;b</exceptionMsg><basePath>/x&amp;y</basePath><filePattern>*</filePattern></e>",
				Utils.wrapException("e", "/x&y", "*", "a<b").toString());
	}

	@Test
	void fileCheckerMainShowsHowAPatternPathSplits() throws Throwable {
		// The test expects three lines: the path ending in c:\b1igui\*, then false, then null.
		String[] lines = Console.runMain(() -> FileChecker.main(new String[0])).split("\\R");
		assertTrue(lines[0].endsWith("c:\\b1igui\\*"), lines[0]);
		assertEquals("false", lines[1]);
		assertEquals("null", lines[2]);
	}
}
