/*
 * Runs a BPMN script task as one automatic step. prepare builds a script manager for the current
 * company and execution, execute records the task, evaluates its script and schedules the next
 * flow, and cleanup drops the script manager. All three steps share the ExecutionService of the
 * current command context, so prepare must run before execute, and a command context and company
 * must be on the Context stacks of the running thread. The B1TaskEntity goes from InProgress to
 * Completed around the script run, while the runtime Task row lasts only as long as execute.
 */
package com.sap.b1wf.engine.core.activities;

import com.sap.b1wf.engine.common.FlowElementBehavior;
import com.sap.b1wf.engine.common.operation.AtomicOperationFlowElementExecution;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.bpmn.activities.ScriptTask;
import com.sap.b1wf.engine.core.bpmn.activities.Task;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.common.SequenceFlow;
import com.sap.b1wf.engine.core.bpmn.enumeration.ScriptFormat;
import com.sap.b1wf.engine.core.bpmn.foundation.BaseElement;
import com.sap.b1wf.engine.entity.bpmn.B1TaskEntity;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;
import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;
import com.sap.b1wf.engine.enumeration.TaskStatus;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.engine.script.ScriptContext;
import com.sap.b1wf.engine.script.ScriptManager;
import com.sap.b1wf.engine.service.ExecutionService;
import com.sap.b1wf.interop.datetime.B1Datetime;
import com.sap.b1wf.interop.diapi.Company;

import org.joda.time.DateTime;

public final class FScriptTask extends ScriptTask {

	@Override
	public FlowElementBehavior createBehavior() {
		return new ScriptTaskBehavior(this);
	}

	public static final class ScriptTaskBehavior extends Task.TaskBehavior {

		public ScriptTaskBehavior(FlowElement element) {
			super(element);
		}

		@Override
		public void prepare(ExecutionEntity execution) {
			super.prepare(execution);
			ExecutionService svc = Context.getCommandContext()
					.getExecutionService();
			svc.createScriptManager(Context.getCompany(), new ScriptContext(
							(FExecutionEntity) execution));
		}

		@Override
		public void execute(ExecutionEntity execution) {
			FExecutionEntity e = (FExecutionEntity) execution;
			Company company = Context.getCompany();
			DateTime curDateTime = B1Datetime
					.getCompanyDateTime(company);
			EntityManager em = new EntityManager();
			ScriptTask refTask = (ScriptTask) element;
			// newInstance gives an empty element, so every field the runtime task needs is copied
			// from the model element below.
			Task task = (Task) refTask.newInstance();
			task.setStartDateTime(curDateTime);
			task.setExecution(execution);
			task.setProcessExecution(execution.getProcessExecution());
			task.setTaskTagId(refTask.getTagId());
			task.setTagId(refTask.getTagId());
			task.setTaskTagName(refTask.getTagName());
			task.setTagName(refTask.getTagName());
			task.setTemplate(execution.getProcessDefinition());
			// With no description, the text of the first documentation entry is used instead.
			if (refTask.getDescription() == null
					&& refTask.getDocumentations().size() > 0) {
				if (refTask.getDocumentations().get(0) != null) {
					task.setDescription(refTask
							.getDocumentations().get(0).getText());
				}
			} else {
				task.setDescription(refTask.getDescription());
			}
			em.insert(task);
			// insert into b1task
			B1TaskEntity b1Task = new B1TaskEntity();
			b1Task.setTaskId(task.getId()); // internal id
			b1Task.setName(task.getTagName());
			b1Task.setDescription(task.getDescription());
			b1Task.setInstance(execution.getB1WfInst());
			b1Task.setTemplate(execution.getProcessDefinition());
			b1Task.setTemplateName(execution.getProcessDefinition()
					.getName());
			b1Task.setStatus(TaskStatus.InProgress);
			b1Task.setType(refTask.getType());
			// The company date-time is split into a date part and a time part because the B1 task
			// stores them in separate fields.
			DateTime[] dt2ndTime = B1Datetime.splitDateAndTime(curDateTime);
			b1Task.setEnterDate(dt2ndTime[0]);
			b1Task.setEnterTime(dt2ndTime[1]);
			em.insert(b1Task);

			ExecutionService svc = Context.getCommandContext()
					.getExecutionService();
			if (ScriptFormat.Javascript == refTask.getScriptFormat()) {
				// Uses the script manager that prepare registered on the execution service.
				ScriptManager scriptManager = svc.getScriptManager();
				scriptManager.eval(refTask.getScript());
			} else {
				ScriptManager scriptManager = svc
						.getScriptManager();
				scriptManager.eval(refTask.getScript());
			}

			// The time is read again after the script ran, so the update stamp shows when
			// evaluation finished, not when the task was entered.
			DateTime curCompanyDateTime = B1Datetime
					.getCompanyDateTime(Context.getCompany());
			DateTime[] dateTimes = B1Datetime
					.splitDateAndTime(curCompanyDateTime);
			b1Task.setUpdateDate(dateTimes[0]);
			b1Task.setUpdateTime(dateTimes[1]);
			b1Task.setStatus(TaskStatus.Completed); 
			em.update(b1Task);

			// delete the runtime task
			em.delete(task);

			// add next operation
			if (null == refTask.getDefaultSequenceFlow()
					&& refTask.getOutgoings().size() <= 0) {
				// A script task must leave by exactly one outgoing sequence flow: none raises
				// OutgoingFlowNotFound, and two or more raise TooMuchOutgoingFlowFound.
				throw new WFException(WFError.OutgoingFlowNotFound);
			} else if (1 < refTask.getOutgoings().size()) {
				throw new WFException(WFError.TooMuchOutgoingFlowFound);
			}
			SequenceFlow acceptedOutgoing = refTask.getOutgoings().get(0);
			// Hands the single outgoing flow to the execution service as a new atomic operation.
			svc.addOperation(new AtomicOperationFlowElementExecution(
					acceptedOutgoing));
		}

		@Override
		public void cleanup(ExecutionEntity execution) {
			super.cleanup(execution);
			ExecutionService svc = Context.getCommandContext().getExecutionService();
			// Removes the script manager created in prepare so it does not outlive this task.
			svc.removeScriptManager();
		}
	}

	@Override
	public BaseElement newInstance() {
		return new FScriptTask();
	}

}
