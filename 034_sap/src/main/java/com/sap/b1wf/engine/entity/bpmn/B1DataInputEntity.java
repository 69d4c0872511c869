/*
 * Holds one WLS2 row that ties a B1TaskEntity to a business object, by object type, key and
 * subtype, with a command string, the workflow instance and a log instance number. Each setter
 * passes the field's @Field column name to onPropertyChange and then assigns the value, so the
 * string must stay equal to the annotation name and not to the Java field name. The row has no
 * identity of its own: getIdentity borrows the task's, and setIdentity ignores its argument.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;

@Table(name="WLS2", logName="AWL2", logInstName="LogIns")
public class B1DataInputEntity extends PersistentObject
{
	@Field(name="WFInstID", related_entity=InstanceEntity.class)
	private InstanceEntity instance;
	
	/**
	 * The task reference is the only field marked isKey, so the task's identity also identifies
	 * this row.
	 */
	@Field(name="TaskID", related_entity=B1TaskEntity.class, isKey=true)
	private B1TaskEntity task;
	
	@Field(name="LineID")
	private Long lineId;
	
	@Field(name="ObjectType")
	private String objType;
	
	@Field(name="ObjKey")
	private String objKey;
	
	@Field(name="Command")
	private String command;
	
	@Field(name="LogIns")
	private Long logIns;
	
	@Field(name="ObjSubType")
	private String objSubType;

	@Override
	public String getIdentity()
	{
		// Returns null when no task is set. A task whose id is null or not positive gives the
		// empty string from B1TaskEntity.getIdentity; for example, task id 0 gives "" and task id
		// 42 gives "42".
		return null == task ?null:task.getIdentity();
	}

	@Override
	public void setIdentity(String id)
	{
		// do nothing. This "setter" is unnecessary for B1DataInputEntity.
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

	public String getObjType()
	{
		return objType;
	}

	public void setObjType(String objType)
	{
		// Reports ObjectType, the column name, rather than objType; the other setters follow the
		// same rule.
		onPropertyChange("ObjectType");
		this.objType = objType;
	}

	public String getObjKey()
	{
		return objKey;
	}

	public void setObjKey(String objKey)
	{
		onPropertyChange("ObjKey");
		this.objKey = objKey;
	}

	public String getCommand()
	{
		return command;
	}

	public void setCommand(String command)
	{
		onPropertyChange("Command");
		this.command = command;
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

	public String getObjSubType()
	{
		return objSubType;
	}

	public void setObjSubType(String objSubType)
	{
		onPropertyChange("ObjSubType");
		this.objSubType = objSubType;
	}
}
