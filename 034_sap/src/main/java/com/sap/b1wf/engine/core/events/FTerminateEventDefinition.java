/*
 * Terminate event definition used with end events; it can be built empty or with a tag id, and it
 * creates fresh copies of its own type.
 */
package com.sap.b1wf.engine.core.events;

import com.sap.b1wf.engine.core.bpmn.events.TerminateEventDefinition;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

/**
 * A Terminate Event is an EventDefinition that is used with the EndEvent.
 * 
 * @see {@link com.sap.b1wf.engine.core.bpmn.events.TerminateEventDefinition}
 *
 */
public final class FTerminateEventDefinition extends TerminateEventDefinition {

	public FTerminateEventDefinition() {
	}
	public FTerminateEventDefinition(String tagId) {
		this.tagId = tagId;
	}
	
	@Override
	public BaseElement newInstance() {
		// The copy comes from the no-argument constructor, so the tag id is not carried over.
		return new FTerminateEventDefinition();
	}
}
