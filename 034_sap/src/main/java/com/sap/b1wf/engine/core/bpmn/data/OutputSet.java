/*
 * Abstract group of data outputs that also names the input sets it depends on. Both lists start
 * empty and the setters replace them rather than copy.
 */
package com.sap.b1wf.engine.core.bpmn.data;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

import java.util.ArrayList;
import java.util.List;

public abstract class OutputSet extends BaseElement {
	
	protected List<DataOutput> dataOutputRefs = new ArrayList<DataOutput>();
	public List<DataOutput> getDataOutputRefs() { return dataOutputRefs; }
	public void setDataOutputRefs(List<DataOutput> dataOutputRefs) { this.dataOutputRefs = dataOutputRefs; }

	/**
	 * The set of Input Sets that have to complete to enable this Output Set
	 */
	protected List<InputSet> inputSetRefs = new ArrayList<InputSet>();
	public List<InputSet> getInputSetRefs() { return inputSetRefs; }
	/**
	 * Nothing here keeps this list in step with InputSet's output set list, so callers must update
	 * both sides.
	 */
	public void setInputSetRefs(List<InputSet> inputSetRefs) { this.inputSetRefs = inputSetRefs; }
	
}
