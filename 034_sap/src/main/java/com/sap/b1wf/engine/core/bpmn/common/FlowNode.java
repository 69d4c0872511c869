/*
 * Abstract flow node holding its incoming and outgoing sequence flows in mutable lists that start
 * empty.
 */
package com.sap.b1wf.engine.core.bpmn.common;

import java.util.ArrayList;
import java.util.List;

public abstract class FlowNode extends FlowElement {
	
	protected List<SequenceFlow> incomings = new ArrayList<SequenceFlow>();
	public List<SequenceFlow> getIncomings() { return incomings; }
	/**
	 * The setters keep the given list itself, so later changes to it show through the getters, and
	 * null makes the getters return null.
	 */
	public void setIncomings(List<SequenceFlow> incomings) { this.incomings = incomings; }
	
	protected List<SequenceFlow> outgoings = new ArrayList<SequenceFlow>();
	public List<SequenceFlow> getOutgoings() { return outgoings; }
	public void setOutgoings(List<SequenceFlow> outgoings) { this.outgoings = outgoings; }
}
