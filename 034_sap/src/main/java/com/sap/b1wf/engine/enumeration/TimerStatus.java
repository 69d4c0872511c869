/*
 * Timer states held as numeric ids, Scheduled 0 and Started 1; toString gives the number as text.
 */
package com.sap.b1wf.engine.enumeration;

/**
 * 
 * Enum of timer status
 * 
 */
public enum TimerStatus {
	Scheduled((long) 0), Started((long) 1);

	private long id;

	private TimerStatus(long id) {
		this.id = id;
	}

	/**
	 * Parses with Long.parseLong, so "01" gives Started; non-numeric text throws
	 * NumberFormatException, and any number other than 0 or 1 throws RuntimeException.
	 */
	public static TimerStatus fromString(String v) {
		long ret = Long.parseLong(v);
		if (0 == ret) {
			return Scheduled;
		} else if (1 == ret) {
			return Started;
		} else {
			throw new RuntimeException("unknown timerstatus: " + v);
		}
	}

	@Override
	public String toString() {
		return String.valueOf(id);
	}
}
