/*
 * Gateway that can name one sequence flow as its default; the default stays null until setDefault
 * is called.
 */
package com.sap.b1wf.engine.core.bpmn.gateways;

import com.sap.b1wf.engine.core.bpmn.common.SequenceFlow;

public abstract class ExclusiveGateway extends Gateway {
	
	protected SequenceFlow _default;
	
	public ExclusiveGateway() {
		super();
	}

	public SequenceFlow getDefault() {
		return _default;
	}

	public void setDefault(SequenceFlow _default) {
		this._default = _default;
	}
}
