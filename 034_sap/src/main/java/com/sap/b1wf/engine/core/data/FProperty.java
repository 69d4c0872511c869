/*
 * Concrete property whose newInstance returns a fresh, empty FProperty on each call.
 */
package com.sap.b1wf.engine.core.data;

import com.sap.b1wf.engine.core.bpmn.data.Property;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FProperty extends Property {

	@Override
	public BaseElement newInstance() {
		return new FProperty();
	}
}
