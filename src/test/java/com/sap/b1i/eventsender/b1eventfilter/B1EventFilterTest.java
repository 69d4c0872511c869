/*
 * Checks how B1EventFilter decides per event object type and user whether an event is sent, and
 * checks its serialized form.
 */
package com.sap.b1i.eventsender.b1eventfilter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.b1i.eventsender.model.B1Event;

import org.junit.jupiter.api.Test;

class B1EventFilterTest {
	private static B1Event event(String objType, String user) {
		B1Event event = new B1Event();
		event.setObjType(objType);
		event.setUserId(user);
		return event;
	}

	@Test
	void sendListWinsOverExcludeListAndUsersAreHeldBack() {
		B1EventFilter filter = new B1EventFilter("SBODEMOA");
		// With no lists set, the event passes.
		assertTrue(filter.send2B1iServer(event("15", "manager")));
		filter.setExcludeOjbectIds("15, 17");
		assertFalse(filter.send2B1iServer(event("17", "manager")));
		assertTrue(filter.send2B1iServer(event("2", "manager")));
		// Once a send list exists, a type outside it is held back even though it is not excluded.
		filter.setSendOjbectIds("2");
		assertFalse(filter.send2B1iServer(event("4", "manager")));
		// Events from users in this list are held back even when their type is on the send list.
		filter.setSendCompanyUsers("batch");
		assertFalse(filter.send2B1iServer(event("2", "batch")));
		assertTrue(filter.send2B1iServer(event("2", "manager")));
		assertArrayEquals(new String[] {"15", "17"}, filter.getExcludeObjectIdsArray());
		// Company, send list, exclude list and user list, each in parentheses, then a trailing 0
		// and a semicolon; the lists keep the text exactly as it was set.
		assertEquals("SBODEMOA,(2),(15, 17),(batch),0;", filter.toString());
		assertFalse(filter.isCreateCompleteJEEvents());
	}
}
