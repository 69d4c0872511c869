/*
 * Lenient conversions of settings text: null when the text is missing or does not convert.
 */
package com.sap.b1wf.engine.util;

public final class TypeUtil {
	private TypeUtil() {
	}

	public static Integer toInt(String text) {
		try {
			return null == text ? null : Integer.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * true/yes/y/1 and false/no/n/0, in any letter case.
	 */
	public static Boolean toBoolean(String text) {
		String t = null == text ? "" : text.trim().toLowerCase();
		if (t.equals("true") || t.equals("yes") || t.equals("y") || t.equals("1")) {
			return Boolean.TRUE;
		}
		if (t.equals("false") || t.equals("no") || t.equals("n") || t.equals("0")) {
			return Boolean.FALSE;
		}
		return null;
	}
}
