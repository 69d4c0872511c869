/*
 * Checks how FtpFilePattern turns a file pattern and base path into a working directory and a
 * regular expression, with the error indexes for bad patterns, and drives its interactive main
 * against a plain FTP server by feeding command scripts through Console.runMain and searching the
 * printed text. It also checks the text Version.main prints.
 */
package com.sap.b1i.xcl_ftp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.utilities.Console;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.ftpserver.FtpServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FtpFilePatternTest {

	@Test
	void patternsGiveWorkDirAndRegex() throws Exception {
		// A relative pattern gets the base path prefixed with slashes on both sides; in the regex
		// "?" becomes ".", "." becomes "\\." and "*" becomes ".*", so "out??.x*" gives
		// "/data/out..\\.x.*".
		FtpFilePattern rel = new FtpFilePattern(null, "out??.x*", "data");
		assertEquals("/data/out??.x*", rel.getEffectivePattern());
		assertEquals("/data/", rel.getWorkDir());
		assertEquals("/data/out..\\.x.*", rel.getWorkPattern());
		// A leading backslash counts as absolute, so the base path is not used.
		assertEquals("\\in\\a.txt", new FtpFilePattern(null, "\\in\\a.txt", "/ignored").getEffectivePattern());
		// A wildcard in the directory part gives error index 4, a null pattern index 1.
		assertEquals(4, assertThrows(FtpAdapterException.class, () -> new FtpFilePattern(null, "d*/a.txt", "/")).getErrIndex());
		assertEquals(1, assertThrows(FtpAdapterException.class, () -> new FtpFilePattern(null, null, "/")).getErrIndex());
		assertTrue(FtpFilePattern.isAbsolute("/a") && !FtpFilePattern.isAbsolute("a"));
	}

	@Test
	void mainListsAndNumbersFilesOnAnFtpServer(@TempDir Path home) throws Throwable {
		Files.createDirectories(home.resolve("in"));
		for (String f : new String[] { "a.xml", "b.xml", "out03.txt", "c.txt" })
			Files.writeString(home.resolve("in").resolve(f), f);
		// A fixed port fails to bind if another process already holds it.
		FtpServer server = FtpServers.ftpServer(home, null, 21); // the tester logs on at port 21
		try {
			// The script logs on, sets the base path, lists matches of *.xml, then asks for the
			// current and next numbered name of out??.txt; out03.txt exists, so current prints it
			// and next prints out04.txt, while c.txt matches neither.
			String out = Console.runMain("ftp 127.0.0.1 b1i secret\nbasepath /in\napply *.xml\ncurrent out??.txt\nnext out??.txt\nexit\n",
					() -> FtpFilePattern.main(new String[0]));
			assertTrue(out.contains("workDir: /in/") && out.contains("/in/a.xml") && out.contains("/in/b.xml"), out);
			assertTrue(!out.contains("/in/c.txt") && out.contains("/in/out03.txt\n") && out.contains("/in/out04.txt\n"), out);
			// outab.txt fits out??.txt but its "??" are not digits, and with it present next
			// prints null.
			Files.writeString(home.resolve("in/outab.txt"), "no number");
			out = Console.runMain("ftp 127.0.0.1 b1i secret\nbasepath /in\nnext out??.txt\nexit\n", () -> FtpFilePattern.main(new String[0]));
			assertTrue(out.contains("workDir: /in/\nnull\n"), out);
		} finally {
			// Stopped in finally so port 21 is freed even when an assertion fails.
			server.stop();
		}
	}

	@Test
	void versionMainPrintsTheAdapterVersion() throws Throwable {
		assertEquals("B1iP Ftp Adapter, " + Version.getVersion(), Console.runMain(() -> Version.main(new String[0])).trim());
		assertTrue(Version.getVersion().startsWith("3.0.3 ("));
	}
}
