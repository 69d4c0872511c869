/*
 * Base for Executable behaviors bound to a single FlowElement, which is held in a final field set
 * at construction.
 */
package com.sap.b1wf.engine.common;

import com.sap.b1wf.engine.core.bpmn.common.FlowElement;

public abstract class FlowElementBehavior implements Executable{

	protected final FlowElement element;
	
	public FlowElementBehavior(FlowElement element) {
		this.element = element;
	}
	
}
