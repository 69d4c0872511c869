/*
 * Free text attached to an element (BPMN documentation); a task without a description shows the
 * text of its first documentation entry.
 */
package com.sap.b1wf.engine.core.bpmn.foundation;

public class Documentation extends BaseElement {
	protected String text;

	public Documentation() {
	}

	public Documentation(String text) {
		this.text = text;
	}

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }

	@Override
	public BaseElement newInstance() {
		return new Documentation();
	}
}
