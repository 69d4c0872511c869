package com.sap.b1i.adapter.printing;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.utilities.Console;
import org.junit.jupiter.api.Test;

/** The printing steps themselves run in flows of the started server: FlowStepsDeployedTest (b1ifutils). */
class PrintingTest {
	@Test
	void versionMainPrintsTheVersion() throws Throwable {
		String buf = Console.runMain(() -> Version.main(new String[0]));
		assertTrue(buf.contains("1.0.0"));
	}
}
