/*
 * Abstract base for end events, a kind of throw event with no added state.
 */
package com.sap.b1wf.engine.core.bpmn.events;

public abstract class EndEvent extends ThrowEvent {
	
	public EndEvent() {
		super();
	}

}
