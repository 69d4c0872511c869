/*
 * Starts a new workflow instance for a given process definition. execute persists an in-progress,
 * auto-started instance stamped with the company date and time, then creates and persists a root
 * execution that links back to it. It applies an optional start context, queues a process-start
 * operation on the command context's execution service, runs it and returns the instance.
 */
package com.sap.b1wf.engine.command;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.common.operation.AtomicOperationProcessStart;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.process.FProcess;
import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;
import com.sap.b1wf.engine.entity.bpmn.InstanceEntity;
import com.sap.b1wf.engine.entity.bpmn.ProcessDefinitionEntity;
import com.sap.b1wf.engine.enumeration.InstanceStatus;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.ext.StartContext;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.engine.service.ExecutionService;
import com.sap.b1wf.interop.datetime.B1Datetime;

import org.joda.time.DateTime;

public final class StartWorkflowCmd extends CommandBase<InstanceEntity>{
	
	private ProcessDefinitionEntity definition;
	private StartContext context;
	
	public StartWorkflowCmd(String companyDbName, ProcessDefinitionEntity definition, StartContext context) {
		super(companyDbName);
		this.definition = definition;
		this.context = context;
	}

	@Override
	public InstanceEntity execute(CommandContext commandContext) {
		
		EntityManager em = new EntityManager();
		
		// Create base instance
		InstanceEntity instance = new InstanceEntity();
		instance.setAutoStarted(true);
		instance.setSchema(this.companyDbName);
		instance.setStatus(InstanceStatus.InProgress);
		instance.setTemplate(this.definition);
		// The creator is the user name configured for this company database in the engine
		// configuration.
		instance.setCreator(B1WFEngine.getInstance().getConfig().getCompanyInfo(this.companyDbName).getUserName());
		// Set start datetime of instance
		DateTime curCompanyDateTime = B1Datetime.getCompanyDateTime(Context.getCompany());
		DateTime[] dateTimes = B1Datetime.splitDateAndTime(curCompanyDateTime);  
		instance.setStartDate(dateTimes[0]);
		instance.setStartTime(dateTimes[1]);
		// The instance is inserted before the definition is checked, so a definition that is not
		// an FProcess is rejected after this insert.
		em.insert(instance);
		
		FExecutionEntity execution = new FExecutionEntity();
		if (this.definition instanceof FProcess) {
			execution.setProcessDefinition(definition);
			// The execution is its own process execution, which makes it the root; the instance is
			// then updated to point back at it.
			execution.setProcessExecution(execution);
			execution.setB1WfInst(instance);
			execution.setActive(true);
			em.insert(execution);
			instance.setExecution(execution);
			em.update(instance);
		} else {
			throw new WFException(WFError.TemplateNotParsed);
		}
		

		// The context is applied only after both records are persisted and before any operation
		// runs.
		if (null != this.context)
		execution.applyContext(this.context); // apply context
		
		ExecutionService svc = commandContext.getExecutionService();
		svc.addOperation(new AtomicOperationProcessStart());
		svc.executeAll(execution);
		
		return instance;
	}
}
