/*
 * Abstract base for root elements; the copying constructor passes its argument to BaseElement.
 */
package com.sap.b1wf.engine.core.bpmn.foundation;

public abstract class RootElement extends BaseElement {
	
	public RootElement() {
		super();
	}
	
	public RootElement(RootElement rootElement) {
		super(rootElement);
	}
}
