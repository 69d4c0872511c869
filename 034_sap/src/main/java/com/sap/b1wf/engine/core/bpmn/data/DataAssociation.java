/*
 * Abstract mapping of data from a source item-aware element to a target one, with assignments kept
 * in a list that starts empty.
 */
package com.sap.b1wf.engine.core.bpmn.data;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

import java.util.ArrayList;
import java.util.List;

public abstract class DataAssociation extends BaseElement {
	
	protected List<Assignment> assignments = new ArrayList<Assignment>();
	public List<Assignment> getAssignments() { return assignments; }
	/**
	 * Keeps the given list itself rather than a copy, so the caller and this object share it.
	 */
	public void setAssignments(List<Assignment> assignments) { this.assignments = assignments; }

	protected ItemAwareElement sourceRef;
	public ItemAwareElement getSourceRef() { return sourceRef; }
	/**
	 * Source and target start null and are never checked for it here.
	 */
	public void setSourceRef(ItemAwareElement sourceRef) { this.sourceRef = sourceRef; }
	
	protected ItemAwareElement targetRef;
	public ItemAwareElement getTargetRef() { return targetRef; }
	public void setTargetRef(ItemAwareElement targetRef) { this.targetRef = targetRef; }
}
