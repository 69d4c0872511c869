/*
 * Abstract base for start events, treated as catch events with no state.
 */
package com.sap.b1wf.engine.core.bpmn.events;

public abstract class StartEvent extends CatchEvent {
	
	public StartEvent() {
		super();
	}

}
