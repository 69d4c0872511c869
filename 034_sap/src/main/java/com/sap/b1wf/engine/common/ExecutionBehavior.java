/*
 * Contract for something that runs an FExecutionEntity through executeAll.
 */
package com.sap.b1wf.engine.common;

import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;

public interface ExecutionBehavior {

	public void executeAll(FExecutionEntity execution);
}
