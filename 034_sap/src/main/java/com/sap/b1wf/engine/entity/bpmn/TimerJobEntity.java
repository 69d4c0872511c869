/*
 * Holds one persisted timer job row of table OWTJ, linked through the TimerEtyId column to the
 * TimerEntity it belongs to, with its status, start date and time, async flag, job handler type
 * and configuration, and last-update time. Setters other than setId pass the column name to
 * onPropertyChange before storing the value, and identity comes from a positive id as in
 * TimerEntity.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.enumeration.TimerStatus;

import org.joda.time.DateTime;

@Table(name = "OWTJ")
public final class TimerJobEntity extends PersistentObject {
	@Field(name = "Id", isKey = true)
	private Long id;

	/**
	 * Kept as a String rather than a Boolean, and its annotation carries no B1 boolean mapping.
	 */
	@Field(name = "IsASync")
	private String isAsync;

	@Field(name = "Status")
	private TimerStatus status;

	@Field(name = "StartDate", isB1Date = true)
	private DateTime startDate;

	@Field(name = "StartTime", isB1Time = true)
	private DateTime startTime;
	
	@Field(name = "TimerEtyId", related_entity=TimerEntity.class)
	private TimerEntity timer;
	
	@Field(name = "JobHanConf")
	private String jobHandlerConf;
	
	@Field(name = "JobHanType")
	private String jobHandlerType;
	
	/**
	 * Mapped as a B1 date-time, whereas TimerEntity marks its LastUpdate column with isLastUpdate.
	 */
	@Field(name = "LastUpdate", isB1DateTime = true)
	private DateTime lastUpdate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIsAsync() {
		return isAsync;
	}

	public void setIsAsync(String isAsync) {
		onPropertyChange("IsASync");
		this.isAsync = isAsync;
	}

	public TimerStatus getStatus() {
		return status;
	}

	public void setStatus(TimerStatus status) {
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

	public TimerEntity getTimer() {
		return timer;
	}

	public void setTimer(TimerEntity timer) {
		onPropertyChange("TimerEtyId");
		this.timer = timer;
	}

	public String getJobHandlerConf() {
		return jobHandlerConf;
	}

	public void setJobHandlerConf(String jobHandlerConf) {
		onPropertyChange("JobHanConf");
		this.jobHandlerConf = jobHandlerConf;
	}

	public String getJobHandlerType() {
		return jobHandlerType;
	}

	public void setJobHandlerType(String jobHandlerType) {
		onPropertyChange("JobHanType");
		this.jobHandlerType = jobHandlerType;
	}

	public DateTime getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(DateTime lastUpdate) {
		onPropertyChange("LastUpdate");
		this.lastUpdate = lastUpdate;
	}

	@Override
	public String getIdentity() {
		// An id that is null, zero or negative yields null; id 7 yields "7".
		return null != id && id > 0 ? id.toString() : null;
	}

	@Override
	public void setIdentity(String id) {
		// Throws NumberFormatException for null or non-numeric input, and, like setId, does not
		// call onPropertyChange.
		this.id = Long.valueOf(id);
	}
}
