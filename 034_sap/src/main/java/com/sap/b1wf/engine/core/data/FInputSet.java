/*
 * Concrete input set whose newInstance returns a fresh, empty FInputSet on each call.
 */
package com.sap.b1wf.engine.core.data;

import com.sap.b1wf.engine.core.bpmn.data.InputSet;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FInputSet extends InputSet {

	@Override
	public BaseElement newInstance() {
		return new FInputSet();
	}
}
