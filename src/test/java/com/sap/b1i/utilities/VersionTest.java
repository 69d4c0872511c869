package com.sap.b1i.utilities;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class VersionTest {

	static String runMain(Runnable main) {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString();
	}

	@Test
	void mainPrintsTheVersion() {
		String out = runMain(() -> Version.main(new String[0]));
		assertTrue(out.startsWith("B1iUtilities, " + Version.getMajor() + "." + Version.getMinor() + "."), out);
	}
}
