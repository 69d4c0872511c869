/*
 * Base for operations whose execute is final, so subclasses supply only executeInternal and
 * onExecutionCompleted and keep the inherited sequence.
 */
package com.sap.b1wf.engine.common;

import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;

public abstract class AsyncAtomicOperation extends AtomicOperation{

	/**
	 * Final so that subclasses keep the base execute sequence.
	 * @param execution
	 */
	@Override
	public final void execute(ExecutionEntity execution) { 
		super.execute(execution);
	}

}
