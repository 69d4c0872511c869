/*
 * Abstract resource parameter whose required flag is a Boolean object, so it stays null until set.
 */
package com.sap.b1wf.engine.core.bpmn.common;

import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public abstract class ResourceParameter extends BaseElement {
	
	protected Boolean isRequired;

	public Boolean getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(Boolean isRequired) {
		this.isRequired = isRequired;
	}
}
