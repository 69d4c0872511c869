/*
 * Abstract base for throwing events, adding no state to Event.
 */
package com.sap.b1wf.engine.core.bpmn.events;

public abstract class ThrowEvent extends Event {
	
	public ThrowEvent() {
		super();
	}

}
