/*
 * Holds one persisted timer row of table OWTI: its process template, start date and time, repeat
 * count and duration, an unscheduled start and repeat count kept beside the scheduled ones,
 * completion and active flags, and job handler type and configuration. Each field's @Field
 * annotation names its column and how the value is mapped, such as the B1 date, time or boolean
 * form, or a converter class for the duration. Each setter except setId passes its column name to
 * onPropertyChange before storing the value. Identity is the id as text, and equality compares ids
 * only.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.datetime.TimerDuration;
import com.sap.b1wf.engine.entity.PersistentObject;

import org.joda.time.DateTime;

@Table(name = "OWTI")
public final class TimerEntity extends PersistentObject {
	@Field(name = "Id", isKey = true)
	private Long id;

	@Override
	public String getIdentity() {
		// Treats a null or non-positive id as having no identity: id 0 gives null, id 42 gives
		// "42".
		return null != id && id > 0 ? id.toString() : null;
	}

	@Override
	public void setIdentity(String id) {
		// Long.valueOf throws NumberFormatException for null or non-numeric text, so only a
		// decimal id string works here; "42" sets id 42.
		this.id = Long.valueOf(id);
	}

	@Field(name = "Name")
	private String name;

	@Field(name = "TemplateId", related_entity = ProcessDefinitionEntity.class)
	private ProcessDefinitionEntity template;

	@Field(name = "StartDate", isB1Date = true)
	private DateTime startDate;

	@Field(name = "StartTime", isB1Time = true)
	private DateTime startTime;

	@Field(name = "RepeatCnt")
	private Integer repeatCount;

	@Field(name = "Duration", converter = "com.sap.b1wf.engine.entity.util.converters.TimerDurationConverter")
	private TimerDuration duration;

	@Field(name = "LastUpdate", isLastUpdate = true)
	private DateTime lastUpdate;

	@Field(name = "UnScheStDt", isB1Date = true)
	private DateTime unscheduledStartDate;

	@Field(name = "UnScheStTi", isB1Time = true)
	private DateTime unscheduledStartTime;

	@Field(name = "UnScheReCt")
	private Integer unscheduledRepeatCount;

	/**
	 * Starts as false on a new instance, so a timer counts as not completed until set otherwise;
	 * isActive, by contrast, starts as null.
	 */
	@Field(name = "IsComplete", isB1Boolean = true)
	private Boolean isCompleted = false;

	@Field(name = "JobHanType")
	private String jobHandlerType;

	@Field(name = "JobHanConf")
	private String jobHandlerConf;

	@Field(name = "IsActive")
	private Boolean isActive;

	public Long getId() {
		return id;
	}

	/**
	 * Sets the key without calling onPropertyChange, unlike the other setters, so this change is
	 * not reported.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// The name passed is the @Field column name of the field being set, here Name; each setter
		// below follows the same pairing and calls it before the assignment.
		onPropertyChange("Name");
		this.name = name;
	}

	public ProcessDefinitionEntity getTemplate() {
		return template;
	}

	public void setTemplate(ProcessDefinitionEntity template) {
		onPropertyChange("TemplateId");
		this.template = template;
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

	public Integer getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(Integer repeatCount) {
		onPropertyChange("RepeatCnt");
		this.repeatCount = repeatCount;
	}

	public TimerDuration getDuration() {
		return duration;
	}

	public void setDuration(TimerDuration duration) {
		onPropertyChange("Duration");
		this.duration = duration;
	}

	public DateTime getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(DateTime lastUpdate) {
		onPropertyChange("LastUpdate");
		this.lastUpdate = lastUpdate;
	}

	public DateTime getUnscheduledStartDate() {
		return unscheduledStartDate;
	}

	public void setUnscheduledStartDate(DateTime unscheduledStartDate) {
		onPropertyChange("UnScheStDt");
		this.unscheduledStartDate = unscheduledStartDate;
	}

	public DateTime getUnscheduledStartTime() {
		return unscheduledStartTime;
	}

	public void setUnscheduledStartTime(DateTime unscheduledStartTime) {
		onPropertyChange("UnScheStTi");
		this.unscheduledStartTime = unscheduledStartTime;
	}

	public Integer getUnscheduledRepeatCount() {
		return unscheduledRepeatCount;
	}

	public void setUnscheduledRepeatCount(Integer unscheduledRepeatCount) {
		onPropertyChange("UnScheReCt");
		this.unscheduledRepeatCount = unscheduledRepeatCount;
	}

	public Boolean getIsCompleted() {
		return isCompleted;
	}

	public void setIsCompleted(Boolean isCompleted) {
		onPropertyChange("IsComplete");
		this.isCompleted = isCompleted;
	}

	public String getJobHandlerType() {
		return jobHandlerType;
	}

	public void setJobHandlerType(String jobHandlerType) {
		onPropertyChange("JobHanType");
		this.jobHandlerType = jobHandlerType;
	}

	public String getJobHandlerConf() {
		return jobHandlerConf;
	}

	public void setJobHandlerConf(String jobHandlerConf) {
		onPropertyChange("JobHanConf");
		this.jobHandlerConf = jobHandlerConf;
	}

	public Boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(Boolean isActive) {
		onPropertyChange("IsActive");
		this.isActive = isActive;
	}

	/**
	 * Compares ids only: the result is true just when both ids are non-null, greater than zero and
	 * equal. Two timers with id 5 are equal whatever their other fields hold, and a timer with a
	 * null or zero id equals no timer.
	 */
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		if (obj instanceof TimerEntity) {
			TimerEntity entity = (TimerEntity) obj;
			if (null == entity.getId() || null == getId())
				return false;
			if (0 >= entity.getId()
					|| 0 >= getId())
				return false;
			return entity.getId().equals(getId());
		}
		return false;
	}
}
