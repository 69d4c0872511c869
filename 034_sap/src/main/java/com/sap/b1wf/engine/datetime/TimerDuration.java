/*
 * ISO-8601 duration of a timer (PnYnMnWnDTnHnMnS, e.g. P1DT2H or PT10M), one whole number per
 * field. fromString gives null for null or empty text and throws InvalidTimerExpression for text
 * that is not a duration; toString writes the same form back, PT0S for a zero duration.
 */
package com.sap.b1wf.engine.datetime;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;

public final class TimerDuration {
	private static final Pattern PATTERN = Pattern
			.compile("^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?$");
	private static final String[] UNITS = { "Y", "M", "W", "D", "H", "M", "S" };

	private final int[] values = new int[7];

	public static TimerDuration fromString(String text) {
		if (null == text || text.trim().isEmpty()) {
			return null;
		}
		Matcher m = PATTERN.matcher(text.trim().toUpperCase());
		if (!m.matches() || text.trim().equalsIgnoreCase("P") || text.trim().toUpperCase().endsWith("T")) {
			throw new WFException(WFError.InvalidTimerExpression);
		}
		TimerDuration d = new TimerDuration();
		for (int i = 0; i < 7; i++) {
			d.values[i] = null == m.group(i + 1) ? 0 : Integer.parseInt(m.group(i + 1));
		}
		return d;
	}

	public int getYear() { return values[0]; }
	public int getMonth() { return values[1]; }
	public int getWeek() { return values[2]; }
	public int getDay() { return values[3]; }
	public int getHour() { return values[4]; }
	public int getMinute() { return values[5]; }
	public int getSecond() { return values[6]; }

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("P");
		for (int i = 0; i < 7; i++) {
			if (4 == i && (0 < values[4] || 0 < values[5] || 0 < values[6])) {
				b.append('T');
			}
			if (0 < values[i]) {
				b.append(values[i]).append(UNITS[i]);
			}
		}
		return 1 == b.length() ? "PT0S" : b.toString();
	}
}
