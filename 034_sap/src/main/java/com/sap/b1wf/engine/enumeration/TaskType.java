/*
 * Task kinds, each rendered by toString as one letter: M, U or S.
 */
package com.sap.b1wf.engine.enumeration;

public enum TaskType {

	ManualTask("M"), 
	UserTask("U"), 
	ScriptTask("S");

	private final String id;

	private TaskType(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
