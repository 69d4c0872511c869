/*
 * Concrete resource role. newInstance returns a new empty FResourceRole, so any resource reference
 * or bindings must be set on the copy separately.
 */
package com.sap.b1wf.engine.core.activities;

import com.sap.b1wf.engine.core.bpmn.activities.ResourceRole;
import com.sap.b1wf.engine.core.bpmn.common.Resource;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FResourceRole extends ResourceRole {

	public FResourceRole() {

	}

	public FResourceRole(Resource resource) {
		super(resource);
	}

	@Override
	public BaseElement newInstance() {
		return new FResourceRole();
	}
}
