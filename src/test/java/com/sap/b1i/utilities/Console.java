/*
 * Runs a piece of code with a given string as standard input and returns what it wrote to standard
 * output. The original streams are put back even when the code throws.
 */
package com.sap.b1i.utilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.function.Executable;

/** Console programs in tests: runs code with the given standard input and returns what it printed. */
public final class Console {
	private Console() {
	}

	public static String runMain(Executable main) throws Throwable {
		return runMain("", main);
	}

	public static String runMain(String input, Executable main) throws Throwable {
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes sure everything printed has reached buf before it is read. The input is
		// encoded with the platform default charset.
		System.setOut(new PrintStream(buf, true));
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		try {
			main.execute();
		} finally {
			System.setOut(out);
			System.setIn(in);
		}
		return buf.toString();
	}
}
