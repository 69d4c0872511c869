/*
 * Drives one step's sequence tracker through failure reports. The step tolerates two failures
 * through a deployment property. Reports flagged true do not bring it to the limit, and the third
 * plain failure switches it off with an error cause. Only an explicit setActivation turns it back
 * on.
 */
package com.sap.b1i.xcellerator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.junit.jupiter.api.Test;

class OnerSequenceTrackerTest {

	@Test
	void aStepThatKeepsFailingIsDeactivatedUntilReactivatedByHand() throws Exception {
		AppDeployment.IPODef def = mock(AppDeployment.IPODef.class);
		// The nanoTime suffix gives each run its own step URI.
		when(def.getURI()).thenReturn("/i1/ds/grp/app/step" + System.nanoTime());
		OnerSequenceTracker t = new OnerSequenceTracker(def);
		// The value 2 is the tolerated count: the loop below makes two plain reports and the step
		// stays active, and the third plain report deactivates it.
		t.considerProperty(new AppDeployment.DeplCfgURI("/i1/ds/grp/app/step/deactReactivations/x/x/x/x", "2"), "step");
		XcelleratorException ex = new XcelleratorException(0, "boom");
		for (int i = 0; i < 2; i++) {
			t.reportFailure(false, ex, "tid" + i, false, "me", false);
			t.reportFailure(true, ex, "soft" + i, false, "me", false);
			assertTrue(t.isActivated());
		}
		t.reportFailure(false, ex, "tid2", false, "me", false);
		assertFalse(t.isActivated());
		// Asked a second time, the tracker still reports the step as off, so reading the state
		// does not reactivate it.
		assertFalse(t.isActivated());
		assertTrue(t.toXMLFragment().contains("cause=\"error\""), t.toXMLFragment());
		t.setActivation(0, 0);
		assertTrue(t.isActivated());
	}
}
