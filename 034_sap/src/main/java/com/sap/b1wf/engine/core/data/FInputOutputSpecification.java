/*
 * Input/output specification with lookups that find a single data input or output by its tag id.
 */
package com.sap.b1wf.engine.core.data;

import com.sap.b1wf.engine.core.bpmn.data.InputOutputSpecification;
import com.sap.b1wf.engine.core.bpmn.data.ItemAwareElement;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FInputOutputSpecification extends InputOutputSpecification {
	/**
	 * Returns the first output whose tag id matches the argument, ignoring case, or null if none
	 * matches. An output with a null tag id throws NullPointerException when reached.
	 */
	public ItemAwareElement getDataOutput(String tagId) {
		for (ItemAwareElement item : this.getDataOutputs()) {
			if (item.getTagId().equalsIgnoreCase(tagId)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Same case-insensitive, first-match search as getDataOutput, applied to the inputs.
	 */
	public ItemAwareElement getDataInput(String tagId) {
		for (ItemAwareElement item : this.getDataInputs()) {
			if (item.getTagId().equalsIgnoreCase(tagId)) {
				return item;
			}
		}
		return null;
	}

	@Override
	public BaseElement newInstance() {
		return new FInputOutputSpecification();
	}
}
