/*
 * Contract for objects written to and rebuilt from a string.
 */
package com.sap.b1wf.engine.bpmn.util;

/**
 * Represents and object that can be converted to a string
 * and back from this string.
 * 
 */
public interface Stringifiable {
	/**
	 * Represents the stringified object.
	 */
	@Override
	String toString();
	
	/**
	 * Restores state from text that toString produced.
	 */
	void fromString(String variableString);
}
