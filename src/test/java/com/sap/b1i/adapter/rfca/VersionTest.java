/*
 * Runs the RFCA adapter's Version entry point and checks that what it prints starts with the
 * adapter name and release number.
 */
package com.sap.b1i.adapter.rfca;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.utilities.Console;
import org.junit.jupiter.api.Test;

class VersionTest {

	@Test
	void mainPrintsVersion() throws Throwable {
		String buf = Console.runMain(() -> Version.main(new String[0]));
		assertTrue(buf.startsWith("B1iP RFCA Adapter, 3.0.6 ("), buf);
	}
}
