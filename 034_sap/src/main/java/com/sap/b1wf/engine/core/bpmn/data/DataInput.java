/*
 * Abstract data input that is single by default and records the input sets it belongs to.
 */
package com.sap.b1wf.engine.core.bpmn.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataInput extends ItemAwareElement {
	
	protected boolean isCollection = false;
	public boolean isCollection() { return isCollection; }
	public void setCollection(boolean isCollection) { this.isCollection = isCollection; }
	
	/**
	 * Input set this Data Input Parameter is a member of
	 */
	protected List<? extends InputSet> inputSetRefs = new ArrayList<InputSet>();
	public List<? extends InputSet> getInputSetRefs() { return inputSetRefs; }
	/**
	 * The wildcard type lets callers pass a list of any InputSet subclass; through the getter,
	 * elements can be read but not added.
	 */
	public void setInputSetRefs(List<? extends InputSet> inputSetRefs) { this.inputSetRefs = inputSetRefs; }
}
