/*
 * Row of table OWFER holding one workflow error or message record. Every setter except setId
 * records its column name, as written in the Field annotation, before assigning. isPropertyChanged
 * must therefore be asked with column names such as MsgID, not field names.
 */
package com.sap.b1wf.engine.entity;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;

import org.joda.time.DateTime;

@Table(name = "OWFER")
public class WFErrorEntity extends PersistentObject
{
	/**
	 * insertExpr gives 1 for an empty table and otherwise one more than the largest AbsEntry; e.g.
	 * entries up to 7 make the new row 8.
	 */
	@Field(name = "AbsEntry", isKey = true, insertExpr = "CASE WHEN COUNT(*) = 0 THEN 1 ELSE (MAX(\"AbsEntry\") + 1) END") //$NON-NLS-1$
	private Long id;
	@Field(name = "MsgID")
	private String msgId;
	@Field(name = "MsgDetails", maxLength = 2048)
	private String msg;
	/**
	 * Date and time are kept as two separate columns, flagged with isB1Date and isB1Time
	 * respectively.
	 */
	@Field(name = "CreateDate", isB1Date = true)
	private DateTime createDate;
	@Field(name = "CreateTime", isB1Time = true)
	private DateTime createTime;
	@Field(name = "MsgTaskID")
	private String task;
	@Field(name = "MsgErrSrc")
	private String source;
	@Field(name = "Remark")
	private String remark;
	@Field(name = "MsgType")
	private String type;
	@Field(name = "MsgInstID")
	private String instanceId;
	@Field(name = "TemplateID")
	private String templateId;
	
	/**
	 * A null id yields the text null, not an empty string.
	 */
	@Override
	public String getIdentity()
	{		
		return String.valueOf(this.id);
	}

	/**
	 * Null or empty input sets the id to 0, and non-numeric text makes Long.valueOf throw
	 * NumberFormatException. Like setId, it records no property change.
	 */
	@Override
	public void setIdentity(String id)
	{
		this.id = (null != id && !id.isEmpty()) ? Long.valueOf(id) : 0L;
	}

	public Long getId()
	{
		return this.id;
	}
	
	/**
	 * Records no property change, so setting only the id does not make the entity dirty.
	 */
	public void setId(Long id)
	{
		this.id = id;
	}

	public String getMsgId()
	{
		return this.msgId;
	}

	public void setMsgId(String msgId)
	{
		// The column name is recorded before the value is assigned, the same order every setter
		// below follows.
		this.onPropertyChange("MsgID"); //$NON-NLS-1$
		this.msgId = msgId;
	}

	public String getMsg()
	{
		return this.msg;
	}

	public void setMsg(String msg)
	{
		this.onPropertyChange("MsgDetails"); //$NON-NLS-1$
		this.msg = msg;
	}

	public DateTime getCreateDate()
	{
		return this.createDate;
	}

	public void setCreateDate(DateTime createDate)
	{
		this.onPropertyChange("CreateDate"); //$NON-NLS-1$
		this.createDate = createDate;
	}

	public DateTime getCreateTime()
	{
		return this.createTime;
	}

	public void setCreateTime(DateTime createTime)
	{
		this.onPropertyChange("CreateTime"); //$NON-NLS-1$
		this.createTime = createTime;
	}

	public String getTask()
	{
		return this.task;
	}

	public void setTask(String task)
	{
		this.onPropertyChange("MsgTaskID"); //$NON-NLS-1$
		this.task = task;
	}

	public String getSource()
	{
		return this.source;
	}

	public void setSource(String source)
	{
		this.onPropertyChange("MsgErrSrc"); //$NON-NLS-1$
		this.source = source;
	}

	public String getRemark()
	{
		return this.remark;
	}

	public void setRemark(String remark)
	{
		this.onPropertyChange("Remark"); //$NON-NLS-1$
		this.remark = remark;
	}

	public String getType()
	{
		return this.type;
	}

	public void setType(String type)
	{
		this.onPropertyChange("MsgType"); //$NON-NLS-1$
		this.type = type;
	}

	public String getInstanceId()
	{
		return this.instanceId;
	}

	public void setInstanceId(String instanceId)
	{
		this.onPropertyChange("MsgInstID"); //$NON-NLS-1$
		this.instanceId = instanceId;
	}

	public String getTemplateId()
	{
		return this.templateId;
	}

	public void setTemplateId(String templateId)
	{
		this.onPropertyChange("TemplateID"); //$NON-NLS-1$
		this.templateId = templateId;
	}
}
