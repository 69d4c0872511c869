/*
 * Concrete resource parameter that adds no state; newInstance returns a fresh, empty
 * FResourceParameter and copies nothing from the current instance.
 */
package com.sap.b1wf.engine.core.common;

import com.sap.b1wf.engine.core.bpmn.common.ResourceParameter;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FResourceParameter extends ResourceParameter {
	public FResourceParameter() {
		super();
	}

	@Override
	public BaseElement newInstance() {
		return new FResourceParameter();
	}
}
