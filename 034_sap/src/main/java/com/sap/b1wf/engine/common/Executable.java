/*
 * Three-phase contract for behaviors acting on an execution: prepare, then execute, then cleanup.
 */
package com.sap.b1wf.engine.common;

import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;

public interface Executable {
	
	public void prepare(ExecutionEntity execution);
	
	public void execute(ExecutionEntity execution);
	
	public void cleanup(ExecutionEntity execution);

}
