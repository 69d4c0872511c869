/*
 * Binds the user-task model element to a runtime behavior whose prepare, execute and cleanup steps
 * all defer unchanged to the generic task behavior, so at runtime a user task runs the same way as
 * a plain task.
 */
package com.sap.b1wf.engine.core.humaninteraction;

import com.sap.b1wf.engine.common.FlowElementBehavior;
import com.sap.b1wf.engine.core.bpmn.activities.Task;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.core.bpmn.humaninteraction.UserTask;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;

public final class FUserTask extends UserTask
{

	@Override
	protected FlowElementBehavior createBehavior()
	{
		return new UserTaskBehavior(this);
	}

	/**
	 * Each override hands the execution entity straight to TaskBehavior with nothing added before
	 * or after.
	 */
	public static final class UserTaskBehavior extends Task.TaskBehavior
	{

		public UserTaskBehavior(FlowElement element)
		{
			super(element);
		}

		@Override
		public void prepare(ExecutionEntity entity)
		{
			super.prepare(entity);
		}

		@Override
		public void execute(ExecutionEntity entity)
		{
			super.execute(entity);
		}

		@Override
		public void cleanup(ExecutionEntity entity)
		{
			super.cleanup(entity);
		}
	}

	/**
	 * Returns a fresh, empty FUserTask; nothing from this instance is carried over.
	 */
	@Override
	public BaseElement newInstance()
	{
		return new FUserTask();
	}
}
