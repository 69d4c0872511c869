/*
 * Conditional event definition that adds a multi-instance flag to the inherited definition and
 * creates fresh copies of its own concrete type through newInstance.
 */
package com.sap.b1wf.engine.core.events;

import com.sap.b1wf.engine.core.bpmn.events.ConditionalEventDefinition;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

/**
 * An Conditional Event is an Event that is in response to a condition
 * evaluating to true.
 * 
 * @see {@link com.sap.b1wf.engine.core.bpmn.events.ConditionalEventDefinition}
 *
 */
public final class FConditionalEventDefinition extends ConditionalEventDefinition {
	/**
	 * Multi-instance flag of this event definition.
	 */
	private boolean multiInst;

	public boolean isMultiInst() {
		return multiInst;
	}

	public void setMultiInst(boolean multiInst) {
		this.multiInst = multiInst;
	}

	/**
	 * Returns a new empty instance of this class, so the multi-instance flag is not copied and
	 * starts out false.
	 */
	@Override
	public BaseElement newInstance() {
		return new FConditionalEventDefinition();
	}
}
