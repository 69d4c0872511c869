/*
 * Runs one flow element's behavior against an execution, calling prepare, execute and cleanup in
 * that order on the behavior the element returns; completion does nothing.
 */
package com.sap.b1wf.engine.common.operation;

import com.sap.b1wf.engine.common.AtomicOperation;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;

public final class AtomicOperationFlowElementExecution extends AtomicOperation {

	private FlowElement element;
	
	public AtomicOperationFlowElementExecution(FlowElement element) {
		super();
		this.element = element;
	}

	@Override
	protected void executeInternal(ExecutionEntity execution) {
		// A null element makes the whole operation a no-op.
		if (null != element){
			this.element.getElementBehavior().prepare(execution);
			this.element.getElementBehavior().execute(execution);
			this.element.getElementBehavior().cleanup(execution);
		}
		
	}

	@Override
	public void onExecutionCompleted(ExecutionEntity execution) {
		
	}

}
