/*
 * Concrete data output whose newInstance returns a fresh, empty FDataOutput on each call.
 */
package com.sap.b1wf.engine.core.data;

import com.sap.b1wf.engine.core.bpmn.data.DataOutput;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FDataOutput extends DataOutput {

	@Override
	public BaseElement newInstance() {
		return new FDataOutput();
	}
}
