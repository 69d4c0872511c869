/*
 * Holds one WLS4 row that ties a B1TaskEntity to a business object by type, key and subtype, and
 * records the workflow instance, an output parameter id and a log instance number. Its @Table
 * names the same log table, AWL2, as B1DataInputEntity, but it has OutParamID where that entity
 * has Command. Each setter reports the @Field column name to onPropertyChange before assigning.
 * Identity follows the task only, because setIdentity does nothing.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;

@Table(name="WLS4", logName="AWL2", logInstName="LogIns")
public class B1DataOutputEntity extends PersistentObject
{
	@Field(name="WFInstID", related_entity=InstanceEntity.class)
	private InstanceEntity instance;
	
	/**
	 * The task is the only key, so two rows for the same task cannot be told apart by identity.
	 */
	@Field(name="TaskID", related_entity=B1TaskEntity.class, isKey=true)
	private B1TaskEntity task;
	
	@Field(name="LineID")
	private Long lineId;
	
	@Field(name="ObjectType")
	private String objType;
	
	@Field(name="ObjKey")
	private String objKey;
	
	@Field(name="LogIns")
	private Long logIns;
	
	@Field(name="OutParamID")
	private String outParamId;
	
	@Field(name="ObjSubType")
	private String objSubType;

	@Override
	public String getIdentity()
	{
		// Returns null without a task, and "" for a task whose id is null or not positive; a task
		// id of 7 gives "7".
		return null == task ?null:task.getIdentity();
	}

	@Override
	public void setIdentity(String id)
	{
		// do nothing. This "setter" is unnecessary for B1DataOutputEntity.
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

	public Long getLogIns()
	{
		return logIns;
	}

	public void setLogIns(Long logIns)
	{
		onPropertyChange("LogIns");
		this.logIns = logIns;
	}

	public String getOutParamId()
	{
		return outParamId;
	}

	public void setOutParamId(String outParamId)
	{
		// The reported string is OutParamID, the column name, which differs in case from the field
		// outParamId.
		onPropertyChange("OutParamID");
		this.outParamId = outParamId;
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
