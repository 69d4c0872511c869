/*
 * Timer task that starts a workflow for one timer job: it runs a TimerStartWorkflowCmd in the
 * job's schema through its own CommandExecutor and reports completion to TimerEventManager.
 */
package com.sap.b1wf.engine.runtime;

import com.sap.b1wf.engine.command.CommandExecutor;
import com.sap.b1wf.engine.command.TimerStartWorkflowCmd;
import com.sap.b1wf.engine.entity.bpmn.TimerJobEntity;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.engine.runtime.manager.TimerEventManager;

import java.util.TimerTask;

public final class TimerJobTask extends TimerTask {

	private TimerJobEntity entity;
	private CommandExecutor executor;
	
	public TimerJobTask(TimerJobEntity entity) {
		this.executor = new CommandExecutor();
		this.entity = entity;
	}

	@Override
	public void run() {

		try {	
			TimerStartWorkflowCmd command = new TimerStartWorkflowCmd(entity.getSchema(), entity);		
			executor.execute(command);	
		} catch (Exception e) {
			// The exception is logged and not rethrown, so it never escapes run and the timer
			// thread running this task keeps going.
			LogHelper.getInstance().logException(e);
		}
		finally{
			// Because this sits in finally, onTimerCompleted gets the job id whether the command
			// succeeded or failed.
			TimerEventManager.getInstance().onTimerCompleted(entity.getId());	
		}
	}
}
