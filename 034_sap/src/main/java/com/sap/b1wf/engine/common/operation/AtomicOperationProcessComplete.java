/*
 * Operation whose two hooks are both empty, so executing it has no effect on the execution.
 */
package com.sap.b1wf.engine.common.operation;

import com.sap.b1wf.engine.common.AtomicOperation;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;

public class AtomicOperationProcessComplete extends AtomicOperation{

	@Override
	protected void executeInternal(ExecutionEntity execution) {
	}

	@Override
	public void onExecutionCompleted(ExecutionEntity execution) {
		
	}

}
