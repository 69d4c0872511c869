/*
 * Abstract flow element container that adds a process type, starting at ProcessType.None, and a
 * list of resource roles; newInstance always yields a concrete FProcess.
 */
package com.sap.b1wf.engine.core.bpmn.process;

import com.sap.b1wf.engine.core.bpmn.activities.ResourceRole;
import com.sap.b1wf.engine.core.bpmn.common.FlowElementsContainer;
import com.sap.b1wf.engine.core.bpmn.enumeration.ProcessType;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.core.process.FProcess;

import java.util.ArrayList;
import java.util.List;

public abstract class Process extends FlowElementsContainer {
	protected ProcessType processType = ProcessType.None;
	protected List<ResourceRole> resources = new ArrayList<ResourceRole>();

	/**
	 * Returns the live list, so callers that add or remove roles change this process directly.
	 */
	public final List<ResourceRole> getResources() {
		return resources;
	}

	/**
	 * Replaces the list reference as a whole; nothing here copies it or rejects null.
	 */
	public void setResources(List<ResourceRole> resources) {
		this.resources = resources;
	}

	@Override
	public BaseElement newInstance() {
		return new FProcess();
	}
	

}
