/*
 * Task lifecycle states, including picking, each rendered by toString as a distinct one-letter
 * code; no method here maps a letter back to a constant.
 */
package com.sap.b1wf.engine.enumeration;

/**
 * 
 * Enum of base status of all tasks including picking status.
 * 
 */
public enum TaskStatus {

	Setup("S"),
	ToBePicked("W"),
	Picking("P"),
	InProgress("G"),
	Completing("D"),
	Completed("F"),
	Terminated("T"),
	Suspended("N"),
	Cancelling("C"),
	Canceled("Q"),
	Forwarding("O"),
	Error("E");

	private final String id;

	private TaskStatus(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
