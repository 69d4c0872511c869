/*
 * Tests how TimerDuration.fromString reads duration text into seven counts (year, month, week,
 * day, hour, minute, second) and how toString writes it back. They also check that blank input
 * gives null and that malformed text raises WFException with InvalidTimerExpression. One last
 * check covers the milliseconds that WFDatetime.parseDateTime reads from a stored timestamp.
 */
package com.sap.b1wf.engine.datetime;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.joda.time.DateTime;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.log.Log4jHelper;
import com.sap.b1wf.engine.log.LogHelper;

class TimerDurationTest {
	/**
	 * Logging has to be set up before any engine class writes a log line, so this runs once, ahead
	 * of every test.
	 */
	@BeforeAll
	static void log() {
		LogHelper.init(Log4jHelper.class);
	}

	/**
	 * The seven counts are packed in the same order as the expected arrays, so a single
	 * assertArrayEquals compares them all.
	 */
	private static int[] fields(TimerDuration d) {
		return new int[] { d.getYear(), d.getMonth(), d.getWeek(), d.getDay(), d.getHour(), d.getMinute(), d.getSecond() };
	}

	@Test
	void readsEveryField() {
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7 }, fields(TimerDuration.fromString("P1Y2M3W4DT5H6M7S")));
		// An M after the T means minutes, so PT10M puts 10 in the sixth slot; without a T, P1M
		// means one month.
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 10, 0 }, fields(TimerDuration.fromString("PT10M")));
		assertArrayEquals(new int[] { 0, 1, 0, 0, 0, 0, 0 }, fields(TimerDuration.fromString("P1M")));
	}

	@Test
	void writesBackTheSameForm() {
		assertEquals("P1DT2H", TimerDuration.fromString("P1DT2H").toString());
		// Lowercase input is accepted, and the text is written back in uppercase.
		assertEquals("PT30S", TimerDuration.fromString("pt30s").toString());
		// A zero duration comes back as PT0S, not P0D, so the written text does not always match
		// the input.
		assertEquals("PT0S", TimerDuration.fromString("P0D").toString());
	}

	@Test
	void emptyIsNoDuration() {
		assertNull(TimerDuration.fromString(null));
		assertNull(TimerDuration.fromString(" "));
	}

	@Test
	void rejectsTextThatIsNoDuration() {
		// In order, the bad inputs are: a lone designator, a T with no time part, a trailing T, a
		// missing P, a fractional value, a repeat prefix, and an hour placed before the T.
		for (String bad : new String[] { "P", "PT", "P1DT", "1H", "PT1.5H", "R5/PT1H", "P1H" }) {
			WFException e = assertThrows(WFException.class, () -> TimerDuration.fromString(bad), bad);
			assertEquals(WFError.InvalidTimerExpression, e.getWFError());
		}
	}

	@Test
	void readsMillisecondsOfAStoredTimestamp() {
		// The fraction .250 becomes 250 milliseconds of the DateTime.
		assertEquals(new DateTime(2024, 3, 5, 10, 20, 30, 250), WFDatetime.parseDateTime("2024-03-05 10:20:30.250"));
	}
}
