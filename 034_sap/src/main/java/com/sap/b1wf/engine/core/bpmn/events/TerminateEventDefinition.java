/*
 * Definition whose presence makes an end event close the whole instance.
 */
package com.sap.b1wf.engine.core.bpmn.events;

public abstract class TerminateEventDefinition extends EventDefinition {

	public TerminateEventDefinition() {
		super();
	}
}
