/*
 * Begins a process: the internal step is empty and the work happens on completion, which queues
 * execution of the process's start event on the current command context's execution service.
 */
package com.sap.b1wf.engine.common.operation;

import com.sap.b1wf.engine.common.AtomicOperation;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.process.FProcess;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.service.ExecutionService;

public final class AtomicOperationProcessStart extends AtomicOperation {

	@Override
	protected void executeInternal(ExecutionEntity execution) {
	}

	@Override
	public void onExecutionCompleted(ExecutionEntity execution) {
		
		LogHelper.getInstance().logInfo(AtomicOperationProcessStart.class, "onExecutionCompleted","Operation completed");
		
		if (execution.getProcessDefinition() instanceof FProcess) {
			
			FProcess process = (FProcess)execution.getProcessDefinition();
			ExecutionService svc = Context.getCommandContext().getExecutionService();
			
			svc.addOperation(new AtomicOperationFlowElementExecution(process.getStartEvent()));
			
		} else {
			// Reached when the execution's definition is not an FProcess; in that case no start
			// event is queued.
			throw new RuntimeException("Execution not parsed");
		}

	}

}
