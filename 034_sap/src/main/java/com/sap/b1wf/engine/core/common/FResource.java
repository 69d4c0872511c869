/*
 * Concrete resource whose newInstance returns a fresh, empty FResource with nothing copied from
 * this one.
 */
package com.sap.b1wf.engine.core.common;

import com.sap.b1wf.engine.core.bpmn.common.Resource;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FResource extends Resource {
	public FResource() {
		super();
	}

	@Override
	public BaseElement newInstance() {
		return new FResource();
	}
}
