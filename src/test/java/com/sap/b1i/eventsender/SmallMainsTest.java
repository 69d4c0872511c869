/*
 * Runs the main method of several classes, each in its own headless child JVM started through
 * ErpStandIn.start in one shared folder, and checks what each printed. run waits up to 60 seconds,
 * requires exit code 0 and returns the captured out.txt.
 */
package com.sap.b1i.eventsender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The small mains of the event sender each run to their end. */
class SmallMainsTest {
	private static String run(Path dir, String main) throws Exception {
		Process p = ErpStandIn.start(dir, "-Djava.awt.headless=true", main);
		assertTrue(p.waitFor(60, TimeUnit.SECONDS), main);
		String out = ErpStandIn.read(dir.resolve("out.txt"));
		assertEquals(0, p.exitValue(), main + ": " + out);
		return out;
	}

	@Test
	void mainsRun() throws Exception {
		Path dir = ErpStandIn.folder("es-mains");
		assertTrue(run(dir, "com.sap.b1i.eventsender.Version").startsWith("B1iP Event Sender, 1.9.17 ("));
		run(dir, "com.sap.b1i.eventsender.ccms.CCMSLogUtil");
		// CCMSLogUtil leaves a status log under log/ in the shared folder, which must hold both a
		// status entry and an error entry.
		String status = ErpStandIn.read(dir.resolve("log/eventsender_Status.log"));
		assertTrue(status.contains("EventSender_status:") && status.contains("EventSender_error:"), status);
		assertTrue(run(dir, "com.sap.b1i.eventsender.util.StringUtil").contains("AMP: &amp;"));
		assertTrue(run(dir, "com.sap.b1i.eventsender.util.UrlUtil").contains("{sysid}.inbound"));
		// Carriage returns are removed so the check also holds with Windows line endings.
		assertEquals("uri\n", run(dir, "com.sap.b1i.eventsender.model.CompanyDb").replace("\r", ""));
		// These mains must print nothing at all.
		for (String main : new String[] {"dao.DbConfigHelper", "gui.MessageBox", "gui.B1iURIConfigFrame", "util.FileUtil"}) {
			assertEquals("", run(dir, "com.sap.b1i.eventsender." + main));
		}
	}
}
