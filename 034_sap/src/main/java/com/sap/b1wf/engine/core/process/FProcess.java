/*
 * Process definition that adds runtime lookups over its flow elements and keeps a separate list of
 * data objects. Each lookup scans getFlowElements in order and returns the first element of the
 * requested type whose tag id matches, or null when none does. End events are instead collected
 * into a new list. Data objects match by tag id ignoring case, while flow nodes, sequence flows
 * and gateways need an exact tag id.
 */
package com.sap.b1wf.engine.core.process;

import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.common.FlowNode;
import com.sap.b1wf.engine.core.bpmn.common.SequenceFlow;
import com.sap.b1wf.engine.core.bpmn.data.DataObject;
import com.sap.b1wf.engine.core.bpmn.events.EndEvent;
import com.sap.b1wf.engine.core.bpmn.events.StartEvent;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.core.bpmn.gateways.ExclusiveGateway;
import com.sap.b1wf.engine.entity.bpmn.ProcessDefinitionEntity;

import java.util.ArrayList;
import java.util.List;

public final class FProcess extends ProcessDefinitionEntity
{

	public FProcess()
	{
		
	}

	/**
	 * Only the header attributes set below are taken from definition; dataObjects starts empty.
	 */
	public FProcess(ProcessDefinitionEntity definition)
	{
		setId(definition.getId());
		setDeploymentId(definition.getDeploymentId());
		setResourceId(definition.getResourceId());
		setKey(definition.getKey());
		setName(definition.getName());
		setDescription(definition.getDescription());
		setCategory(definition.getCategory());
		setVersion(definition.getVersion());
		setType(definition.getType());
		setStatus(definition.getStatus());
		setStartType(definition.getStartType());
	}
	
	/**
	 * The live list handed out by getDataObjects, so callers fill it by adding to the returned
	 * list; it is the only place getDataObject searches.
	 */
	private List<DataObject> dataObjects = new ArrayList<DataObject>();

	public List<DataObject> getDataObjects()
	{
		return dataObjects;
	}
	
	public DataObject getDataObject(String tagId)
	{
		for (DataObject dataObject : dataObjects)
		{
			if (dataObject.getTagId().equalsIgnoreCase(tagId))
				return dataObject;
		}
		return null;
	}
	
	public FlowNode getFlowNode(String tagId)
	{
		for (FlowElement element : this.getFlowElements())
		{
			if ((element instanceof FlowNode) && (element.getTagId().equals(tagId)))
				return (FlowNode) element;
		}
		return null;
	}
	
	public SequenceFlow getSequenceFlow(String tagId)
	{
		for (FlowElement element : this.getFlowElements())
		{
			if ((element instanceof SequenceFlow) && (element.getTagId().equals(tagId)))
				return (SequenceFlow) element;
		}
		return null;
	}

	public ExclusiveGateway getExclusiveGateway(String tagId)
	{
		for (FlowElement element : this.getFlowElements())
		{
			if ((element instanceof ExclusiveGateway) && (element.getTagId().equals(tagId)))
				return (ExclusiveGateway) element;
		}
		return null;
	}
	
	/**
	 * Returns the first start event in element order, so a second start event is never returned;
	 * null if there is none.
	 */
	public StartEvent getStartEvent()
	{
		for (FlowElement element : this.getFlowElements())
		{
			if (element instanceof StartEvent)
				return (StartEvent) element;
		}
		return null;
	}
	
	/**
	 * Always builds a new list, empty when there are no end events, so changing it does not alter
	 * the process's elements.
	 */
	public List<EndEvent> getEndEvents()
	{
		List<EndEvent> endEvents = new ArrayList<EndEvent>();
		for (FlowElement element : this.getFlowElements())
		{
			if (element instanceof EndEvent)
				endEvents.add((EndEvent) element);
		}
		return endEvents;
	}

	@Override
	public BaseElement newInstance()
	{
		return new FProcess();
	}
}
