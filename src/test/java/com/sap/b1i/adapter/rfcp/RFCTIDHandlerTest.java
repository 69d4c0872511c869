/*
 * Traces one transaction ID through RFCTIDHandler: the first check accepts it, later checks refuse
 * it even after commit, and confirm or rollback make it acceptable again.
 */
package com.sap.b1i.adapter.rfcp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RFCTIDHandlerTest {

	@Test
	void unitRunsOncePerTidUnlessRolledBack() {
		RFCTIDHandler h = new RFCTIDHandler();
		assertTrue(h.checkTID(null, "T1"));
		assertFalse(h.checkTID(null, "T1"));
		h.commit(null, "T1");
		assertFalse(h.checkTID(null, "T1"));
		h.confirmTID(null, "T1");
		assertTrue(h.checkTID(null, "T1"));
		h.rollback(null, "T1");
		assertTrue(h.checkTID(null, "T1"));
	}
}
