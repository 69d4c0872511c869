/*
 * Unit of work on an execution: execute runs executeInternal and then onExecutionCompleted, and
 * subclasses fill in both; completion is where an operation can queue follow-up work.
 */
package com.sap.b1wf.engine.common;

import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;

public abstract class AtomicOperation {

	protected abstract void executeInternal(ExecutionEntity execution);
	public abstract void onExecutionCompleted(ExecutionEntity execution);
	
	/**
	 * Template method: runs executeInternal(execution), then onExecutionCompleted(execution).
	 * 
	 * onExecutionCompleted(execution) can be overridden to have different completion handling.
	 */
	public void execute(ExecutionEntity execution) {
		executeInternal(execution);	
		onExecutionCompleted(execution);
	}
}
