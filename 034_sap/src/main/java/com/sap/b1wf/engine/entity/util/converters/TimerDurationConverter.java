/*
 * Converts a TimerDuration to and from a string by delegating to its toString and its static
 * fromString parser.
 */
package com.sap.b1wf.engine.entity.util.converters;

import com.sap.b1wf.engine.datetime.TimerDuration;
import com.sap.b1wf.engine.entity.util.Convertable;

public final class TimerDurationConverter implements
	Convertable<TimerDuration, String> {

	@Override
	public String convertTo(TimerDuration t) {
		return t.toString();
	}

	@Override
	public TimerDuration convertFrom(String s) {
		return TimerDuration.fromString(s);
	}

}
