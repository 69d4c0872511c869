/*
 * The data inputs and outputs an activity declares.
 */
package com.sap.b1wf.engine.core.bpmn.data;

import java.util.ArrayList;
import java.util.List;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public abstract class InputOutputSpecification extends BaseElement {
	/**
	 * Both lists start empty and the getters hand out the lists themselves, so data inputs and
	 * outputs are added by calling add on the returned list.
	 */
	protected List<DataInput> dataInputs = new ArrayList<DataInput>();
	protected List<DataOutput> dataOutputs = new ArrayList<DataOutput>();

	public List<DataInput> getDataInputs() { return dataInputs; }
	public List<DataOutput> getDataOutputs() { return dataOutputs; }
}
