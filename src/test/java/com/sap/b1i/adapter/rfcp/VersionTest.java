package com.sap.b1i.adapter.rfcp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class VersionTest {

	@Test
	void mainPrintsVersion() {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			Version.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertTrue(buf.toString().startsWith("B1iP RFCP Adapter, 3.0.6 ("), buf.toString());
	}
}
