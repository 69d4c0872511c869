/*
 * Maps one task row of table OWTS, with history in AWTS keyed by LogInst, on top of the core
 * Activity type, so a task is both a BPMN activity and a stored row. It links to the definition
 * (ProcDefId), to the execution that reached it (ExeId) and to the process-level execution
 * (ProcInsId), and the last two are built as FExecutionEntity. Unlike the other entities here, its
 * setters only assign the field and never call onPropertyChange.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.core.bpmn.activities.Activity;

import org.joda.time.DateTime;

/**
 * task instance
 */
@Table(name = "OWTS", logName = "AWTS", logInstName = "LogInst")
public class TaskEntity extends Activity {

	@Field(name = "Id", isKey = true)
	private Long id;

	@Field(name = "Owner")
	private String owner;

	/**
	 * OutputPar and InputPar are plain strings that this class stores without parsing.
	 */
	@Field(name = "OutputPar")
	private String outputVar;

	/**
	 * Start and end are each a single DateTime column flagged isB1DateTime, unlike InstanceEntity,
	 * which splits date and time.
	 */
	@Field(name = "EndTime", isB1DateTime = true)
	private DateTime endDateTime;

	@Field(name = "StartTime", isB1DateTime = true)
	private DateTime startDateTime;

	@Field(name = "ProcDefId", related_entity = ProcessDefinitionEntity.class)
	private ProcessDefinitionEntity template;

	@Field(name = "Name")
	private String taskTagName;

	@Field(name = "ExeId", related_entity = FExecutionEntity.class)
	private ExecutionEntity execution;

	@Field(name = "ProcInsId", related_entity = FExecutionEntity.class)
	private ExecutionEntity processExecution;

	@Field(name = "Desc")
	private String description;

	@Field(name = "InputPar")
	private String inputVar;

	@Field(name = "DelReason")
	private String deleteReason;

	/** people who process this task */
	@Field(name = "Assignee")
	private String assignee;

	@Field(name = "LogInst", logField = true)
	private Long logInst;

	/**
	 * Marked isLastUpdate but, unlike the field in ExecutionEntity, without isB1DateTime.
	 */
	@Field(name = "LastUpdate", isLastUpdate = true)
	private DateTime lastUpdate;

	@Field(name = "Key")
	private String taskTagId;

	@Override
	public String getIdentity() {
		// A null or non-positive id gives null, so id 3 yields "3" and id 0 yields null.
		return null == id || id <= 0 ? null : String.valueOf(id);
	}

	@Override
	public void setIdentity(String identity) {
		// Long.valueOf throws NumberFormatException for null or non-numeric text.
		id = Long.valueOf(identity);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOutputVar() {
		return outputVar;
	}

	public void setOutputVar(String outputVar) {
		this.outputVar = outputVar;
	}

	public DateTime getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(DateTime endDateTime) {
		this.endDateTime = endDateTime;
	}

	public DateTime getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(DateTime startDateTime) {
		this.startDateTime = startDateTime;
	}

	public ProcessDefinitionEntity getTemplate() {
		return template;
	}

	public void setTemplate(ProcessDefinitionEntity template) {
		this.template = template;
	}

	public String getTaskTagName() {
		return taskTagName;
	}

	public void setTaskTagName(String taskTagName) {
		this.taskTagName = taskTagName;
	}

	public ExecutionEntity getExecution() {
		return execution;
	}

	public void setExecution(ExecutionEntity execution) {
		this.execution = execution;
	}

	public ExecutionEntity getProcessExecution() {
		return processExecution;
	}

	public void setProcessExecution(ExecutionEntity processExecution) {
		this.processExecution = processExecution;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getInputVar() {
		return inputVar;
	}

	public void setInputVar(String inputVar) {
		this.inputVar = inputVar;
	}

	public String getDeleteReason() {
		return deleteReason;
	}

	public void setDeleteReason(String deleteReason) {
		this.deleteReason = deleteReason;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public Long getLogInst() {
		return logInst;
	}

	public void setLogInst(Long logInst) {
		this.logInst = logInst;
	}

	public DateTime getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(DateTime lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public String getTaskTagId() {
		return taskTagId;
	}

	public void setTaskTagId(String taskTagId) {
		this.taskTagId = taskTagId;
	}

}
