/*
 * A BPMN element that points at a Resource and carries the parameter bindings for it. The resource
 * may be given in the constructor or set later.
 */
package com.sap.b1wf.engine.core.bpmn.activities;

import com.sap.b1wf.engine.core.bpmn.common.Resource;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

import java.util.ArrayList;
import java.util.List;

public abstract class ResourceRole extends BaseElement {

	protected Resource resourceRef;

	public ResourceRole() {

	}

	public ResourceRole(Resource resource) {

		resourceRef = resource;
	}

	/**
	 * Starts as an empty list. The setter replaces the list reference rather than copying it.
	 */
	protected List<ResourceParameterBinding> resourceParameterBindings = new ArrayList<ResourceParameterBinding>();

	public Resource getResourceRef() {

		return resourceRef;
	}

	public void setResourceRef(Resource resourceRef) {

		this.resourceRef = resourceRef;
	}

	public List<ResourceParameterBinding> getResourceParameterBindings() {

		return resourceParameterBindings;
	}

	public void setResourceParameterBindings(List<ResourceParameterBinding> resourceParameterBindings) {

		this.resourceParameterBindings = resourceParameterBindings;
	}

}
