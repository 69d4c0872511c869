/*
 * Holds one candidate line of a task in WLS1: a candidate string, an optional candidate
 * expression, a read flag, the workflow instance and a log instance number. The row is keyed by
 * TaskID together with LineID, so getIdentity has no single value to return. Each setter reports
 * the @Field column name to onPropertyChange before it stores the value.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;

@Table(name="WLS1", logName="AWL1", logInstName="LogIns")
public class B1TaskCandidate extends PersistentObject
{
	@Field(name = "WFInstID", related_entity = InstanceEntity.class)
	private InstanceEntity instance;

	@Field(name = "TaskID", related_entity = B1TaskEntity.class, isKey=true)
	private B1TaskEntity task;

	/**
	 * LineID is the second key, and it separates several candidates of the same task.
	 */
	@Field(name = "LineID", isKey=true)
	private Long lineId;

	@Field(name = "Candidate")
	private String candidate;

	@Field(name = "LogIns")
	private Long logIns;
	
	/**
	 * Mapped with isB1Boolean, as WasRead and isPicked are on B1TaskEntity; the property is named
	 * read but its column is WasRead.
	 */
	@Field(name = "WasRead", isB1Boolean=true)
	private Boolean read;
	
	@Field(name = "CandExpr")
	private String candExpr;

	@Override
	public String getIdentity()
	{
		// There are two keys for B1TaskCandidate, TaskID and LineID,
		// so there is no single identifier. Just return null.
		return null;
	}

	@Override
	public void setIdentity(String id)
	{
		// do nothing. This "setter" is unnecessary for B1TaskCandidate.
	}

	public InstanceEntity getInstance()
	{
		return instance;
	}

	public void setInstance(InstanceEntity instance)
	{
		onPropertyChange("WFInstID");
		this.instance = instance;
	}

	public B1TaskEntity getTask()
	{
		return task;
	}

	public void setTask(B1TaskEntity task)
	{
		onPropertyChange("TaskID");
		this.task = task;
	}

	public Long getLineId()
	{
		return lineId;
	}

	public void setLineId(Long lineId)
	{
		onPropertyChange("LineID");
		this.lineId = lineId;
	}

	public String getCandidate()
	{
		return candidate;
	}

	public void setCandidate(String candidate)
	{
		onPropertyChange("Candidate");
		this.candidate = candidate;
	}

	public Long getLogIns()
	{
		return logIns;
	}

	public void setLogIns(Long logIns)
	{
		onPropertyChange("LogIns");
		this.logIns = logIns;
	}

	public Boolean getRead()
	{
		return read;
	}

	public void setRead(Boolean read)
	{
		// Reports WasRead, the column name, because onPropertyChange works with column names and
		// not with property names.
		onPropertyChange("WasRead");
		this.read = read;
	}

	public String getCandExpr()
	{
		return candExpr;
	}

	public void setCandExpr(String candExpr)
	{
		onPropertyChange("CandExpr");
		this.candExpr = candExpr;
	}
}
