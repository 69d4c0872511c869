package com.sap.b1wf.engine.core.bpmn.gateways;

/**
 * Abstract base for parallel gateways, with no state beyond Gateway.
 */
public abstract class ParallelGateway extends Gateway {
	
	public ParallelGateway() {
		super();
	}

}
