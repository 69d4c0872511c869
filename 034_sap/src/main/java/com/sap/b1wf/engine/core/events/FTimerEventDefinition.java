/*
 * Timer event definition that only overrides newInstance, so copying yields a new empty
 * FTimerEventDefinition rather than the parent type.
 */
package com.sap.b1wf.engine.core.events;

import com.sap.b1wf.engine.core.bpmn.events.TimerEventDefinition;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

/**
 * A Timer Event is an EventDefinition that is triggered by a timer.
 * 
 * @see {@link com.sap.b1wf.engine.core.bpmn.events.TimerEventDefinition}
 *
 */
public final class FTimerEventDefinition extends TimerEventDefinition {

	@Override
	public BaseElement newInstance() {
		return new FTimerEventDefinition();
	}
}
