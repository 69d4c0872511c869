package com.sap.b1i.adapter.printing;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The printing steps themselves run in flows of the started server: FlowStepsDeployedTest (b1ifutils). */
class PrintingTest {
	@Test
	void versionMainPrintsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			Version.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("1.0.0"));
	}
}
