/*
 * Abstract marker base for catching events; it adds no state to Event.
 */
package com.sap.b1wf.engine.core.bpmn.events;

public abstract class CatchEvent extends Event {
	
	public CatchEvent() {
		super();
	}

}
