/*
 * Base flow node for gateways. Its direction starts null, not Unspecified, until setDirection is
 * called.
 */
package com.sap.b1wf.engine.core.bpmn.gateways;

import com.sap.b1wf.engine.core.bpmn.common.FlowNode;

public abstract class Gateway extends FlowNode {
	
	protected GatewayDirection direction;
	
	public Gateway() {
		super();
	}

	public GatewayDirection getDirection() {
		return direction;
	}

	public void setDirection(GatewayDirection direction) {
		this.direction = direction;
	}
}
