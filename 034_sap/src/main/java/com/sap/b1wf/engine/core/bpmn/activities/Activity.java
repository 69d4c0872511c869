/*
 * Flow node that does work: it reads data objects through input associations, writes them
 * through output associations, is performed by resource roles and may name a default flow.
 */
package com.sap.b1wf.engine.core.bpmn.activities;

import java.util.ArrayList;
import java.util.List;

import com.sap.b1wf.engine.core.bpmn.common.FlowNode;
import com.sap.b1wf.engine.core.bpmn.common.SequenceFlow;
import com.sap.b1wf.engine.core.bpmn.data.DataInputAssociation;
import com.sap.b1wf.engine.core.bpmn.data.DataOutputAssociation;

public abstract class Activity extends FlowNode {
	protected List<DataInputAssociation> dataInputAssociations = new ArrayList<DataInputAssociation>();
	protected List<DataOutputAssociation> dataOutputAssociations = new ArrayList<DataOutputAssociation>();
	protected List<ResourceRole> resources = new ArrayList<ResourceRole>();
	protected SequenceFlow defaultSequenceFlow;

	public List<DataInputAssociation> getDataInputAssociations() { return dataInputAssociations; }
	public List<DataOutputAssociation> getDataOutputAssociations() { return dataOutputAssociations; }
	public List<ResourceRole> getResources() { return resources; }
	public SequenceFlow getDefaultSequenceFlow() { return defaultSequenceFlow; }
	public void setDefaultSequenceFlow(SequenceFlow defaultSequenceFlow) { this.defaultSequenceFlow = defaultSequenceFlow; }
}
