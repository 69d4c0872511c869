package com.sap.b1i.interop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** DotNetCaller itself runs in a flow of the started server with the native stand-in: FlowStepsDeployedTest (b1ifutils). */
class DotNetCallerTest {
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
		assertTrue(buf.toString().contains("Version 1.0.0"));
	}
}
