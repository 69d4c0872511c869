/*
 * Start modes of a workflow, each rendered by toString as a one-letter code: M, T or C.
 */
package com.sap.b1wf.engine.enumeration;

/**
 *
 * Enum of start type
 * 
 */
public enum StartType {
	Manual("M"), Timer("T"), Conditional("C");

	private String type;

	private StartType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return type;
	}
}
