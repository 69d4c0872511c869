/*
 * Checks how Cron.CronEvent parses its timing fields into value sets and whether triggers() fires
 * inside its from and until window.
 */
package com.sap.b1i.xcellerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class CronTest {

	private static Cron.CronEvent ev(String min, String hour, String day, String year, String from, String until) {
		return new Cron.CronEvent("/i1/ds/grp/app/c", false, "*", min, hour, day, "*", "*", year, from, until);
	}

	@Test
	void timingRuleMatchesItsValuesAndTriggersOnlyInsideItsWindow() throws Exception {
		Cron.CronEvent e = ev("0-30/10,45", "*/6", "0,40", "2025-2030", "", "");
		for (int m = 0; m < 60; m++)
			assertEquals(m % 10 == 0 && m <= 30 || m == 45, e.minute.test(m), "minute " + m);
		assertEquals((1L << 0) | (1L << 6) | (1L << 12) | (1L << 18), e.hour.getSet());
		assertEquals((1L << 1) | (1L << 31), e.day.getSet());
		// Years are tested as offsets from 2006, so 2026 is passed as 20.
		assertTrue(e.year.test(2026 - 2006) && !e.year.test(2024 - 2006));
		// setTimeStamp is private and static and must run before triggers(), which depends on the
		// time stamp it sets.
		Method beat = Cron.CronEvent.class.getDeclaredMethod("setTimeStamp");
		beat.setAccessible(true);
		beat.invoke(null);
		assertTrue(ev("*", "*", "*", "*", "", "").triggers());
		// A start far in the future or an end in the past blocks triggering, and an empty minute
		// field matches no minute.
		assertFalse(ev("*", "*", "*", "*", "20991231000000", "").triggers());
		assertFalse(ev("*", "*", "*", "*", "", "20000101000000").triggers());
		assertFalse(ev("", "*", "*", "*", "", "").triggers());
		AdapterProperties cfg = new AdapterProperties("CRON");
		cfg.setProperty("minute", "*");
		// An event built from properties with only minute set has only bit 0 in its tenSecs set.
		assertEquals(1, new Cron.CronEvent(cfg, "/i1/ds/grp/app/c").tenSecs.getSet());
	}

	@Test
	void yearStepCountsFromTheGivenYear() {
		// The step counts from the first year in both forms: 2025/4 and 2025-2040/4 both match
		// 2025, 2029, 2033 and 2037.
		Cron.CronEvent single = ev("0", "0", "1", "2025/4", "", ""), range = ev("0", "0", "1", "2025-2040/4", "", "");
		for (int y = 2025; y <= 2040; y++) {
			assertEquals((y - 2025) % 4 == 0, single.year.test(y - 2006), "year " + y);
			assertEquals((y - 2025) % 4 == 0, range.year.test(y - 2006), "year " + y);
		}
	}
}
