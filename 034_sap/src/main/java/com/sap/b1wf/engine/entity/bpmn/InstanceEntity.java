/*
 * Maps one workflow instance row of table OWFI and links it to its root execution (ExecID, built
 * as FExecutionEntity) and to the process definition it was started from (TemplateID). Start and
 * end moments are each split into a date column and a time column, flagged isB1Date and isB1Time,
 * so a full moment needs both setters. Setters record the @Field name through onPropertyChange
 * before assigning, but setId does not. As a B1Entity it also reports a fixed object type.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.B1Entity;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.enumeration.InstanceStatus;

import org.joda.time.DateTime;

/**
 * process instance
 */

@Table(name = "OWFI")
public final class InstanceEntity extends PersistentObject implements B1Entity {

	@Field(name = "WFInstID", isKey = true)
	private Long id;

	@Field(name = "ExecID", related_entity = FExecutionEntity.class)
	private ExecutionEntity execution;

	@Field(name = "TemplateID", related_entity = ProcessDefinitionEntity.class)
	private ProcessDefinitionEntity template;

	@Field(name = "Creator")
	private String creator;

	@Field(name = "Status")
	private InstanceStatus status;

	@Field(name = "StartDate", isB1Date = true)
	private DateTime startDate;

	@Field(name = "StartTime", isB1Time = true)
	private DateTime startTime;

	@Field(name = "EndDate", isB1Date = true)
	private DateTime endDate;

	@Field(name = "EndTime", isB1Time = true)
	private DateTime endTime;

	/**
	 * The column is IsAutoStar, the same string passed in setAutoStarted, and both must match.
	 */
	@Field(name = "IsAutoStar")
	private Boolean autoStarted;

	@Override
	public String getIdentity() {
		// A null or non-positive id gives null, so id -1 yields null and id 5 yields "5".
		return null == id || id <= 0 ? null : id.toString();

	}

	@Override
	public void setIdentity(String identity) {
		// Long.valueOf throws NumberFormatException on null or non-numeric text.
		id = Long.valueOf(identity);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public ExecutionEntity getExecution() {
		return execution;
	}

	public void setExecution(ExecutionEntity execution) {
		onPropertyChange("ExecID");
		this.execution = execution;
	}

	public ProcessDefinitionEntity getTemplate() {
		return template;
	}

	public void setTemplate(ProcessDefinitionEntity template) {
		onPropertyChange("TemplateID");
		this.template = template;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		onPropertyChange("Creator");
		this.creator = creator;
	}

	public InstanceStatus getStatus() {
		return status;
	}

	public void setStatus(InstanceStatus status) {
		onPropertyChange("Status");
		this.status = status;
	}

	public DateTime getStartDate() {
		return startDate;
	}

	public void setStartDate(DateTime startDate) {
		onPropertyChange("StartDate");
		this.startDate = startDate;
	}

	public DateTime getStartTime() {
		return startTime;
	}

	public void setStartTime(DateTime startTime) {
		onPropertyChange("StartTime");
		this.startTime = startTime;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	public void setEndDate(DateTime endDate) {
		onPropertyChange("EndDate");
		this.endDate = endDate;
	}

	public DateTime getEndTime() {
		return endTime;
	}

	public void setEndTime(DateTime endTime) {
		onPropertyChange("EndTime");
		this.endTime = endTime;
	}

	public Boolean getAutoStarted() {
		return autoStarted;
	}

	public void setAutoStarted(Boolean autoStarted) {
		onPropertyChange("IsAutoStar");
		this.autoStarted = autoStarted;
	}

	@Override
	public String getObjectType() {
		// The same constant is returned for every instance, whatever its fields hold.
		return "1620000003";
	}

}
