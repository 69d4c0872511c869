/*
 * Workflow instance states, each rendered by toString as one letter; the letters match those of
 * the same-named TaskStatus constants.
 */
package com.sap.b1wf.engine.enumeration;

/**
 * Enum of instance status values
 * 
 */
public enum InstanceStatus {
	InProgress("G"), Completed("F"), Cancelling("C"), Canceled("Q"), Error("E");

	private String id;

	private InstanceStatus(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
