package com.sap.b1i.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class XMLProfileTest {

	/**
	 * The profiles are shared by all threads: a thread that walks the parser settings while another walks them too
	 * (two factories made at the same time) still gets each of its settings once.
	 */
	@Test
	void aWalkOverTheSettingsIsNotCutShortByAnotherThreadsWalk() throws Exception {
		Field f = XMLProfile.class.getDeclaredField("JreXmlProfile");
		f.setAccessible(true);
		Object prof = f.get(null);
		Method first = prof.getClass().getDeclaredMethod("getFirstNode", boolean.class), next = prof.getClass().getDeclaredMethod("getNextNode");
		first.setAccessible(true);
		next.setAccessible(true);
		List<Object> alone = new ArrayList<>();
		for (Object n = first.invoke(prof, true); n != null; n = next.invoke(prof))
			alone.add(n);
		assertEquals(3, alone.size());
		List<Object> meanwhile = new ArrayList<>();
		meanwhile.add(first.invoke(prof, true));
		Thread other = new Thread(() -> {
			try {
				for (Object n = first.invoke(prof, false); n != null; n = next.invoke(prof))
					assertNotNull(n);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
		other.start();
		other.join();
		for (Object n = next.invoke(prof); n != null; n = next.invoke(prof))
			meanwhile.add(n);
		assertEquals(alone, meanwhile);
	}
}
