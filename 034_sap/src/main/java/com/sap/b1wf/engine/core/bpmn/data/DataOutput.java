/*
 * Abstract data output that is single by default and records the output sets it belongs to, in the
 * same way as DataInput.
 */
package com.sap.b1wf.engine.core.bpmn.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataOutput extends ItemAwareElement {
	
	protected boolean isCollection = false;
	public boolean isCollection() { return isCollection; }
	public void setCollection(boolean isCollection) { this.isCollection = isCollection; }
	
	/**
	 * Output set this Data Output Parameter is a member of
	 */
	protected List<? extends OutputSet> outputSetRefs = new ArrayList<OutputSet>();
	public List<? extends OutputSet> getOutputSetRefs() { return outputSetRefs; }
	/**
	 * Takes a list of any OutputSet subclass and keeps that list itself; through the getter,
	 * elements can be read but not added.
	 */
	public void setOutputSetRefs(List<? extends OutputSet> outputSetRefs) { this.outputSetRefs = outputSetRefs; }
}
