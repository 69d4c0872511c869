/*
 * User task operations, each tied to a one-letter code that toString returns.
 */
package com.sap.b1wf.engine.core.bpmn.enumeration;

public enum UserTaskOperation {
	
	Add("A"),
	Update("U"),
	Delete("D"),
	Select("S"),
	Approve("P");

	private String id;

	UserTaskOperation(String id) {
		this.id = id;
	}
	
	@Override 
	public String toString() {
		return id;
	}
}
