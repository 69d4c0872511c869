/*
 * Starts a workflow instance when a timer job fires. execute marks the job Started and persists an
 * in-progress instance for the timer's template, using the job's start date and time rather than
 * the current clock. It creates the root execution, runs a process-start operation through the
 * command context's execution service and finally deletes the job.
 */
package com.sap.b1wf.engine.command;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.common.operation.AtomicOperationProcessStart;
import com.sap.b1wf.engine.core.process.FProcess;
import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;
import com.sap.b1wf.engine.entity.bpmn.InstanceEntity;
import com.sap.b1wf.engine.entity.bpmn.TimerJobEntity;
import com.sap.b1wf.engine.enumeration.InstanceStatus;
import com.sap.b1wf.engine.enumeration.TimerStatus;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.engine.service.ExecutionService;

public final class TimerStartWorkflowCmd extends CommandBase<InstanceEntity>{

	private TimerJobEntity timerJob;
	
	public TimerStartWorkflowCmd(String companyDbName, TimerJobEntity timerJob) {
		super(companyDbName);
		this.timerJob = timerJob;
	}

	@Override
	public InstanceEntity execute(CommandContext commandContext) {
		 
		EntityManager em = new EntityManager();
		this.timerJob.setStatus(TimerStatus.Started);
		// The Started status is persisted first, so if the template is not an FProcess, the job
		// keeps that status and the instance stays inserted when the exception is thrown.
		em.update(this.timerJob);
		
		// Create base instance
		InstanceEntity instance = new InstanceEntity();
		instance.setAutoStarted(true);
		instance.setSchema(this.companyDbName);
		instance.setStatus(InstanceStatus.InProgress);						
		instance.setTemplate(this.timerJob.getTimer().getTemplate());
		instance.setCreator(B1WFEngine.getInstance().getConfig().getCompanyInfo(this.companyDbName).getUserName());
		instance.setStartDate(this.timerJob.getStartDate());
		instance.setStartTime(this.timerJob.getStartTime()); 
		em.insert(instance);
		
		FExecutionEntity execution = new FExecutionEntity();
		if (this.timerJob.getTimer().getTemplate() instanceof FProcess) {

			execution.setProcessDefinition(this.timerJob.getTimer().getTemplate());
			execution.setProcessExecution(execution);
			execution.setB1WfInst(instance);
			execution.setActive(true);
			em.insert(execution);
			instance.setExecution(execution);
			em.update(instance);
					
			ExecutionService svc = commandContext.getExecutionService();
			svc.addOperation(new AtomicOperationProcessStart());
			svc.executeAll(execution);
			 
			// The job is removed only after executeAll returns; an exception thrown from
			// executeAll propagates before this delete, and the job stays in place.
			em.delete(this.timerJob, false);
			return instance;
		} else {
			throw new RuntimeException("definition not parsed");	
			
		}
		 
	}
}
