/*
 * Value of one XML attribute of an Element, which files it under its namespace URI and name.
 */
package com.sap.b1wf.engine.runtime.parsers.util;

public final class Attribute {
	private final String value;

	public Attribute(String name, String value, String uri) {
		this.value = value;
	}

	public String getValue() { return value; }
}
