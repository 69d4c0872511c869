/*
 * Model for BPMN tasks with a priority and optional due hours, plus the default behavior that
 * turns a task into records when an execution reaches it. execute builds a runtime copy of the
 * model task and inserts a B1TaskEntity waiting to be picked. It also adds one candidate row per
 * potential owner and input and output rows for the data objects the task reads and writes. Output
 * rows also set the primary object of the B1 task, and the runtime task stays registered on the
 * execution under its tag id. prepare and cleanup do nothing here, so subclasses add their own
 * setup.
 */
package com.sap.b1wf.engine.core.bpmn.activities;

import com.sap.b1wf.engine.common.FlowElementBehavior;
import com.sap.b1wf.engine.context.Context;
import com.sap.b1wf.engine.core.bpmn.common.FlowElement;
import com.sap.b1wf.engine.core.bpmn.data.DataInputAssociation;
import com.sap.b1wf.engine.core.bpmn.data.DataOutputAssociation;
import com.sap.b1wf.engine.core.bpmn.enumeration.TaskPriority;
import com.sap.b1wf.engine.core.bpmn.enumeration.UserTaskOperation;
import com.sap.b1wf.engine.core.bpmn.humaninteraction.UserTask;
import com.sap.b1wf.engine.core.common.FItemDefinition;
import com.sap.b1wf.engine.core.data.FDataInputAssociation;
import com.sap.b1wf.engine.core.data.FDataObject;
import com.sap.b1wf.engine.core.humaninteraction.FPotentialOwner;
import com.sap.b1wf.engine.entity.bpmn.B1DataInputEntity;
import com.sap.b1wf.engine.entity.bpmn.B1DataOutputEntity;
import com.sap.b1wf.engine.entity.bpmn.B1TaskCandidate;
import com.sap.b1wf.engine.entity.bpmn.B1TaskEntity;
import com.sap.b1wf.engine.entity.bpmn.ExecutionEntity;
import com.sap.b1wf.engine.entity.bpmn.FExecutionEntity;
import com.sap.b1wf.engine.entity.bpmn.TaskEntity;
import com.sap.b1wf.engine.enumeration.TaskStatus;
import com.sap.b1wf.engine.enumeration.TaskType;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.runtime.manager.EntityManager;
import com.sap.b1wf.interop.datetime.B1Datetime;
import com.sap.b1wf.interop.diapi.Company;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public abstract class Task extends TaskEntity {

	protected TaskPriority priority;
	/**
	 * Hours from entry to due time; null means the B1 task gets no due date or time.
	 */
	protected Long dueHours;

	public TaskPriority getPriority() {

		return priority;
	}

	public void setPriority(TaskPriority priority) {

		this.priority = priority;
	}

	public Long getDueHours() {

		return dueHours;
	}

	public void setDueHours(Long dueHours) {

		this.dueHours = dueHours;
	}

	/**
	 * Getter for type of the task
	 * 
	 * @return task type
	 */
	public abstract TaskType getType();

	/**
	 * Shared behavior for tasks. It reads the company from Context, so a company must be set on
	 * the running thread before execute.
	 */
	public static class TaskBehavior extends FlowElementBehavior {

		public TaskBehavior(FlowElement element) {
			super(element);
		}

		@Override
		public void prepare(ExecutionEntity execution) {

		}

		@Override
		public void execute(ExecutionEntity execution) {
			FExecutionEntity e = (FExecutionEntity) execution;
			Company company = Context.getCompany();
			DateTime curDateTime = B1Datetime.getCompanyDateTime(company);
			List<String> candidates = new ArrayList<String>();
			Task refTask = (Task) element;
			Task task = (Task) refTask.newInstance();
			task.setStartDateTime(curDateTime);
			task.setExecution(execution);
			task.setProcessExecution(execution.getProcessExecution());
			task.setTaskTagId(refTask.getTagId());
			task.setTagId(refTask.getTagId());
			task.setTaskTagName(refTask.getTagName());
			task.setTagName(refTask.getTagName());
			task.setTemplate(execution.getProcessDefinition());
			if (refTask.getDescription() == null && refTask.getDocumentations().size() > 0) {
				if (refTask.getDocumentations().get(0) != null) {
					task.setDescription(refTask.getDocumentations().get(0).getText());
				}
			} else {
				task.setDescription(refTask.getDescription());
			}
			// Every FPotentialOwner adds all its owners as candidates, while the assignee is
			// overwritten each time, so the last such role wins.
			for (ResourceRole rr : refTask.getResources()) {
				if (rr instanceof FPotentialOwner) {
					task.setAssignee(((FPotentialOwner) rr).toString());
					candidates.addAll(((FPotentialOwner) rr).getPotentialOwners());
				}
			}
			EntityManager em = new EntityManager();
			// The runtime task is inserted before its id is copied into the B1 task.
			em.insert(task);
			// insert into b1task
			B1TaskEntity b1Task = new B1TaskEntity();
			b1Task.setTaskId(task.getId()); // internal id
			b1Task.setName(task.getTagName());
			b1Task.setDescription(task.getDescription());
			b1Task.setInstance(execution.getB1WfInst());
			b1Task.setTemplate(execution.getProcessDefinition());
			b1Task.setTemplateName(execution.getProcessDefinition().getName());
			// set first status
			b1Task.setStatus(TaskStatus.ToBePicked);
			b1Task.setType(refTask.getType());
			b1Task.setPriority(refTask.getPriority());
			if (refTask instanceof UserTask) {
				b1Task.setOperation(((UserTask) refTask).getOperation());
			}
			DateTime[] dt2ndTime = B1Datetime.splitDateAndTime(curDateTime);
			b1Task.setEnterDate(dt2ndTime[0]);
			b1Task.setEnterTime(dt2ndTime[1]);

			// set due date and time
			if (null != refTask.getDueHours()) {
				// For example, entry at 10:00 with dueHours 26 gives a due time of 12:00 on the
				// next day. The Long is narrowed to int before adding.
				DateTime dueDateTime = curDateTime.plusHours(refTask.getDueHours().intValue());
				DateTime[] dueDt2ndTime = B1Datetime.splitDateAndTime(dueDateTime);
				b1Task.setDueDate(dueDt2ndTime[0]);
				b1Task.setDueTime(dueDt2ndTime[1]);
			}

			em.insert(b1Task);

			// Line ids count from 1 within each kind of child row and restart at 0 before inputs
			// and before outputs.
			long lineId = 0;
			// insert all to b1taskcandidate from potential owners
			for (String cand : candidates) {
				lineId++;
				B1TaskCandidate candidate = new B1TaskCandidate();
				candidate.setInstance(execution.getB1WfInst());
				candidate.setTask(b1Task);
				candidate.setLineId(lineId);
				candidate.setCandidate(cand);
				candidate.setCandExpr(cand);
				em.insert(candidate);
			}

			// insert data inputs and data outputs
			List<DataInputAssociation> inputAssociations = refTask.getDataInputAssociations();
			List<DataOutputAssociation> outputAssociations = refTask.getDataOutputAssociations();
			lineId = 0;
			for (DataInputAssociation dia : inputAssociations) {
				// Data objects are looked up on the execution by the tag id of the association's
				// source.
				FDataObject inObj = e.getDataObject(dia.getSourceRef().getTagId());
				if (((FItemDefinition) inObj.getItemSubjectRef()).isB1Object()) {
					lineId++;
					B1DataInputEntity inputEntity = new B1DataInputEntity();
					inputEntity.setInstance(execution.getB1WfInst());
					inputEntity.setTask(b1Task);
					inputEntity.setLineId(lineId);
					String objType = inObj.getItem("ObjType");
					String argName = "/ObjSubType=";
					// An ObjType such as abc/ObjSubType=xy is split into type abc and subtype xy.
					// Without the marker, the whole value, possibly null, becomes the type.
					if (objType != null && objType.indexOf(argName) != -1) {
						inputEntity.setObjType(objType.substring(0, objType.indexOf(argName)));
						inputEntity.setObjSubType(objType.substring(objType.indexOf(argName) + argName.length()));
					} else {
						inputEntity.setObjType(objType);
					}
					inputEntity.setObjKey(inObj.getItem("Key"));
					inputEntity.setCommand(((FDataInputAssociation) dia).getAssignmentCommand().toString());
					em.insert(inputEntity);
				}
			}
			lineId = 0;
			for (DataOutputAssociation doa : outputAssociations) {
				// Outputs are found by the tag id of the association's target.
				FDataObject outObj = e.getDataObject(doa.getTargetRef().getTagId());
				if (((FItemDefinition) outObj.getItemSubjectRef()).isB1Object()) {
					lineId++;
					B1DataOutputEntity outputEntity = new B1DataOutputEntity();
					outputEntity.setInstance(execution.getB1WfInst());
					outputEntity.setTask(b1Task);
					outputEntity.setLineId(lineId);
					String objType = outObj.getItem("ObjType");
					String argName = "/ObjSubType=";
					if (objType != null && objType.indexOf(argName) != -1) {
						outputEntity.setObjType(objType.substring(0, objType.indexOf(argName)));
						outputEntity.setObjSubType(objType.substring(objType.indexOf(argName) + argName.length()));
					} else {
						outputEntity.setObjType(objType);
					}
					outputEntity.setObjKey(outObj.getItem("Key"));
					outputEntity.setOutParamId(outObj.getTagId());
					// insert line and set task
					em.insert(outputEntity);
					// update the primary object part of the task
					b1Task.setObjKey(outputEntity.getObjKey());
					// Each B1 output overwrites the task's object key, type and subtype and
					// updates the row, so the last B1 output becomes the primary object.
					b1Task.setObjType(outputEntity.getObjType());
					b1Task.setObjSubType(outputEntity.getObjSubType());
					em.update(b1Task);
				} else if (refTask instanceof UserTask && (b1Task.getOperation() == UserTaskOperation.Approve)) {
					lineId++;
					B1DataOutputEntity outputEntity = new B1DataOutputEntity();
					outputEntity.setInstance(execution.getB1WfInst());
					outputEntity.setTask(b1Task);
					outputEntity.setLineId(lineId);
					if (outObj.getItem("Result") != null) {
						outputEntity.setObjType("Result");
						outputEntity.setOutParamId(outObj.getTagId());
						em.insert(outputEntity);
					} else {
						throw new WFException(WFError.NoApprovalUserTaskOutput, task.getTaskTagId());
					}
				}
			}
			// Registers the runtime task on the execution under its tag id. Unlike the script
			// task, it is not deleted here.
			e.addElement(task.getTagId(), task);
		}

		@Override
		public void cleanup(ExecutionEntity execution) {

		}

	}
}
