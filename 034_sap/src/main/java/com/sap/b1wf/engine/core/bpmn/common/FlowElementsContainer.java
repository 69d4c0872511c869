/*
 * Element that owns flow elements (nodes and sequence flows) in template order.
 */
package com.sap.b1wf.engine.core.bpmn.common;

import java.util.ArrayList;
import java.util.List;

import com.sap.b1wf.engine.core.bpmn.foundation.RootElement;

public abstract class FlowElementsContainer extends RootElement {
	protected List<FlowElement> flowElements = new ArrayList<FlowElement>();

	/**
	 * The live list; callers add to it to build the container.
	 */
	public List<FlowElement> getFlowElements() { return flowElements; }
}
