/*
 * Concrete data input whose newInstance returns a fresh, empty FDataInput on each call.
 */
package com.sap.b1wf.engine.core.data;

import com.sap.b1wf.engine.core.bpmn.data.DataInput;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FDataInput extends DataInput {

	@Override
	public BaseElement newInstance() {
		return new FDataInput();
	}
}
