/*
 * Abstract base for event definitions; the subclass chosen decides the owning Event's type.
 */
package com.sap.b1wf.engine.core.bpmn.events;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public abstract class EventDefinition extends BaseElement {

	public EventDefinition() {
		super();
	}
}
