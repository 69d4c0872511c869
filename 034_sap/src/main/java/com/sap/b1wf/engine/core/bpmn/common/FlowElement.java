/*
 * Abstract flow element that builds its behavior on first request through an overridable factory
 * method and then keeps it.
 */
package com.sap.b1wf.engine.core.bpmn.common;

import com.sap.b1wf.engine.common.FlowElementBehavior;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;

public abstract class FlowElement extends BaseElement {
	
	public FlowElement() {
	}
	
	/**
	 * The copy starts with no stored behavior, so it builds its own on first use.
	 */
	public FlowElement(FlowElement fe) {
		super(fe);
	}

	private FlowElementBehavior elementBehavior;
	
	/**
	 * Factory method for creating FlowElement's behavior.
	 */
	protected FlowElementBehavior createBehavior() {
		throw new WFException(WFError.NotImplemented);
	}
	
	public final FlowElementBehavior getElementBehavior() {
		// If createBehavior returns null, the next call tries again.
		if (null == elementBehavior) {
			elementBehavior = createBehavior();
		}
		return elementBehavior;
	}
}
