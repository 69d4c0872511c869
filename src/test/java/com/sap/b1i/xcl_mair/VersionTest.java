package com.sap.b1i.xcl_mair;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.utilities.Console;
import org.junit.jupiter.api.Test;

/** Version.main of the mail reading and the mail sending (package mail) adapters. */
class VersionTest {

	@Test
	void mainPrintsTheVersion() throws Throwable {
		String buf = Console.runMain(() -> {
			Version.main(new String[0]);
			com.sap.b1i.adapter.mail.Version.main(new String[0]);
		});
		assertTrue(buf.contains("MAIR, 2.1.6"), buf);
		assertTrue(buf.contains("B1iP Mail Adapter, 1.0.0 ("), buf);
	}
}
