/*
 * Abstract group of data inputs that also names the output sets it waits on. Both lists start
 * empty and the setters replace them rather than copy.
 */
package com.sap.b1wf.engine.core.bpmn.data;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

import java.util.ArrayList;
import java.util.List;

public abstract class InputSet extends BaseElement {

	protected List<DataInput> dataInputRefs = new ArrayList<DataInput>();
	public List<DataInput> getDataInputRefs() { return dataInputRefs; }
	public void setDataInputRefs(List<DataInput> dataInputRefs) { this.dataInputRefs = dataInputRefs; }
	
	/**
	 * The set of Output Sets that need to complete to trigger this Input Set
	 */
	protected List<OutputSet> outputSetRefs = new ArrayList<OutputSet>();
	public List<OutputSet> getOutputSetRefs() { return outputSetRefs; }
	/**
	 * Nothing here keeps this list in step with OutputSet's input set list, so callers must update
	 * both sides.
	 */
	public void setOutputSetRefs(List<OutputSet> outputSetRefs) { this.outputSetRefs = outputSetRefs; }
	
}
