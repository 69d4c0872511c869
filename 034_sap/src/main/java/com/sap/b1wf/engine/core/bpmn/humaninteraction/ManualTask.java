package com.sap.b1wf.engine.core.bpmn.humaninteraction;

import com.sap.b1wf.engine.core.bpmn.activities.Task;
import com.sap.b1wf.engine.enumeration.TaskType;

/**
 * Abstract manual task that reports ManualTask as its task type.
 */
public abstract class ManualTask extends Task {

	public ManualTask() {
		super();
	}
	
	@Override
	public TaskType getType() {
		return TaskType.ManualTask;
	}
}
