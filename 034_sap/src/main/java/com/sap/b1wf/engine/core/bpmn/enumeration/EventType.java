/*
 * Event kinds, each tied to an integer code kept in a private field.
 */
package com.sap.b1wf.engine.core.bpmn.enumeration;

/**
 * Denotes the type of an event.
 */
public enum EventType {
	
	None(0),
	Timer(2),
	Conditional(7),
    Terminate(10);
	
	private Integer type;

	EventType(Integer type) {
		this.type = type;
	}

}
