/*
 * Holds process-wide properties in one static Properties object. Only package code can set values,
 * and a lookup of a missing key yields an empty string instead of null.
 */
package com.sap.b1i.xcellerator;

import java.util.Properties;

//Static holder for application level properties
public final class B1iProperties {
	private static volatile Properties propObj = new Properties();

	private B1iProperties() {
	}

	static void setProperty(String key,String value) {
		propObj.setProperty(key, value);
	}

	public static String getProperty(String key) {
		String value = propObj.getProperty(key);
		if (null == value) {
			value = "";
		}
		return value;
	}
}
