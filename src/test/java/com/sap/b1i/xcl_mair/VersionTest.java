package com.sap.b1i.xcl_mair;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** Version.main of the mail reading and the mail sending (package mail) adapters. */
class VersionTest {

	@Test
	void mainPrintsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			Version.main(new String[0]);
			com.sap.b1i.adapter.mail.Version.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("MAIR, 2.1.6"), buf.toString());
		assertTrue(buf.toString().contains("B1iP Mail Adapter, 1.0.0 ("), buf.toString());
	}
}
