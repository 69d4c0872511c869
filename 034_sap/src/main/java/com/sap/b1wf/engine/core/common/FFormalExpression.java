/*
 * Concrete formal expression whose constructors set the tag id and expression text directly. Its
 * newInstance yields a fresh, empty expression.
 */
package com.sap.b1wf.engine.core.common;

import com.sap.b1wf.engine.core.bpmn.common.FormalExpression;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;

public final class FFormalExpression extends FormalExpression {
	public FFormalExpression() {
		super();
	}

	public FFormalExpression(String tagId, String text) {
		this.tagId = tagId;
		this.text = text;
	}

	public FFormalExpression(String text) {
		this.text = text;
	}

	@Override
	public BaseElement newInstance() {
		return new FFormalExpression();
	}

}
