/*
 * Checks that Version.main prints the product name followed by the major and minor numbers from
 * its own getters.
 */
package com.sap.b1i.utilities;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VersionTest {

	@Test
	void mainPrintsTheVersion() throws Throwable {
		String out = Console.runMain(() -> Version.main(new String[0]));
		assertTrue(out.startsWith("B1iUtilities, " + Version.getMajor() + "." + Version.getMinor() + "."), out);
	}
}
