package com.sap.b1i.interop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.utilities.Console;
import org.junit.jupiter.api.Test;

/** DotNetCaller itself runs in a flow of the started server with the native stand-in: FlowStepsDeployedTest (b1ifutils). */
class DotNetCallerTest {
	@Test
	void versionMainPrintsTheVersion() throws Throwable {
		String buf = Console.runMain(() -> Version.main(new String[0]));
		assertTrue(buf.contains("Version 1.0.0"));
	}
}
