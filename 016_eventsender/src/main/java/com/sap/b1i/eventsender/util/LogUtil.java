package com.sap.b1i.eventsender.util;

import java.util.logging.Logger;

/**
 * Hands out the loggers of the event sender; their handlers and levels come from
 * eventsenderlog.properties, which the applications load at start.
 */
public class LogUtil {
	public static Logger getLogger(String name) {
		return Logger.getLogger(name);
	}
}
