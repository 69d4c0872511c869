/*
 * Holds one task row of OWLS: its workflow instance and template, the business object it acts on,
 * the operation, timestamps, owner, priority, status, durations, forwarding and several flags. The
 * numeric taskId is the key, and getIdentity and setIdentity convert it to and from a string. Data
 * input and output rows, candidates and notes point to a task through their TaskID field and take
 * their identity from it. Each setter except setTaskId reports its column name to onPropertyChange
 * before it assigns. As a B1Entity, it also returns a fixed object-type code.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.core.bpmn.enumeration.TaskPriority;
import com.sap.b1wf.engine.core.bpmn.enumeration.UserTaskOperation;
import com.sap.b1wf.engine.entity.B1Entity;
import com.sap.b1wf.engine.entity.PersistentObject;
import com.sap.b1wf.engine.enumeration.TaskStatus;
import com.sap.b1wf.engine.enumeration.TaskType;

import org.joda.time.DateTime;

@Table(name="OWLS", logName="AWLS", logInstName="LogIns")
public final class B1TaskEntity extends PersistentObject implements B1Entity
{
	@Field(name="WFInstID", related_entity=InstanceEntity.class)
	private InstanceEntity instance;
	
	/**
	 * The single key. setIdentity parses a string into it, and getIdentity renders it as a string.
	 */
	@Field(name="TaskID", isKey=true)
	private Long taskId;
	
	@Field(name="WFID", related_entity = ProcessDefinitionEntity.class)
	private ProcessDefinitionEntity template;
	
	@Field(name="WFName")
	private String templateName;
	
	@Field(name="TaskDesc")
	private String description;
	
	@Field(name="ObjType")
	private String objType;
	
	@Field(name="Operation")
	private UserTaskOperation operation;
	
	@Field(name="ObjKey")
	private String objKey;
	
	/**
	 * Date and time are kept in two DateTime fields flagged isB1Date and isB1Time; due and update
	 * stamps are split the same way. Each half is set on its own, and nothing here keeps the two
	 * in step.
	 */
	@Field(name="EnterDate", isB1Date=true)
	private DateTime enterDate;

	@Field(name="EnterTime", isB1Time=true)
	private DateTime enterTime;

	@Field(name="TaskType")
	private TaskType type;
	
	@Field(name="DueDate", isB1Date=true)
	private DateTime dueDate;
	
	@Field(name="DueTime", isB1Time=true)
	private DateTime dueTime;
	
	@Field(name="UpdateDate", isB1Date=true)
	private DateTime updateDate;
	
	@Field(name="UpdateTime", isB1Time=true)
	private DateTime updateTime;
	
	@Field(name="Owner")
	private String owner;
	
	@Field(name="Priority")
	private TaskPriority priority;
	
	@Field(name="UserSign")
	private String userSign;
	
	@Field(name="Status")
	private TaskStatus status;
	
	/**
	 * The field is named logInst but its column is LogIns, which is the string setLogInst reports.
	 */
	@Field(name="LogIns")
	private Long logInst;
	
	@Field(name="UserSign2")
	private String userSign2;
	
	/**
	 * Unlike picked and read, this Boolean has no isB1Boolean flag.
	 */
	@Field(name="Deleted")
	private Boolean deleted;
	
	@Field(name="DuraDays")
	private Long duraDays;
	
	@Field(name="DuraHours")
	private Long duraHours;
	
	@Field(name="TaskName")
	private String name;
	
	@Field(name="isPicked", isB1Boolean=true)
	private Boolean picked;
	
	/**
	 * Marked isAutoSequence and held as a String; it is separate from the TaskID key.
	 */
	@Field(name="WorkListId", isAutoSequence=true)
	private String sequenceId; 
	
	@Field(name="ObjSubType")
	private String objSubType;
	
	@Field(name="ForwardTo")
	private String forwardTo;
	
	@Field(name="WasRead", isB1Boolean=true)
	private Boolean read;
	
	@Field(name="TrigParams")
	private String trigParams;

	@Override
	public String getIdentity()
	{
		// taskId 42 gives "42"; a null, 0 or -5 taskId gives "", never null.
		return null != taskId && taskId > 0?String.valueOf(taskId):"";
	}

	@Override
	public void setIdentity(String id)
	{
		// Long.valueOf throws NumberFormatException for null, "" or non-numeric text, so the ""
		// that getIdentity returns for an unset id cannot be passed back in. No onPropertyChange
		// call is made.
		taskId = Long.valueOf(id);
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

	public Long getTaskId()
	{
		return taskId;
	}

	public void setTaskId(Long taskId)
	{
		// Assigns the key directly without calling onPropertyChange, as setIdentity does.
		this.taskId = taskId;
	}

	public ProcessDefinitionEntity getTemplate()
	{
		return template;
	}

	public void setTemplate(ProcessDefinitionEntity template)
	{
		onPropertyChange("WFID");
		this.template = template;
	}

	public String getTemplateName()
	{
		return templateName;
	}

	public void setTemplateName(String templateName)
	{
		onPropertyChange("WFName");
		this.templateName = templateName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		onPropertyChange("TaskDesc");
		this.description = description;
	}

	public String getObjType()
	{
		return objType;
	}

	public void setObjType(String objType)
	{
		onPropertyChange("ObjType");
		this.objType = objType;
	}

	public UserTaskOperation getOperation()
	{
		return operation;
	}

	public void setOperation(UserTaskOperation operation)
	{
		onPropertyChange("Operation");
		this.operation = operation;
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

	public DateTime getEnterDate()
	{
		return enterDate;
	}

	public void setEnterDate(DateTime enterDate)
	{
		onPropertyChange("EnterDate");
		this.enterDate = enterDate;
	}

	public DateTime getEnterTime()
	{
		return enterTime;
	}

	public void setEnterTime(DateTime enterTime)
	{
		onPropertyChange("EnterTime");
		this.enterTime = enterTime;
	}

	public TaskType getType()
	{
		return type;
	}

	public void setType(TaskType type)
	{
		onPropertyChange("TaskType");
		this.type = type;
	}

	public DateTime getDueDate()
	{
		return dueDate;
	}

	public void setDueDate(DateTime dueDate)
	{
		onPropertyChange("DueDate");
		this.dueDate = dueDate;
	}

	public DateTime getDueTime()
	{
		return dueTime;
	}

	public void setDueTime(DateTime dueTime)
	{
		onPropertyChange("DueTime");
		this.dueTime = dueTime;
	}

	public DateTime getUpdateDate()
	{
		return updateDate;
	}

	public void setUpdateDate(DateTime updateDate)
	{
		onPropertyChange("UpdateDate");
		this.updateDate = updateDate;
	}

	public DateTime getUpdateTime()
	{
		return updateTime;
	}

	public void setUpdateTime(DateTime updateTime)
	{
		onPropertyChange("UpdateTime");
		this.updateTime = updateTime;
	}

	public String getOwner()
	{
		return owner;
	}

	public void setOwner(String owner)
	{
		onPropertyChange("Owner");
		this.owner = owner;
	}

	public TaskPriority getPriority()
	{
		return priority;
	}

	public void setPriority(TaskPriority priority)
	{
		onPropertyChange("Priority");
		this.priority = priority;
	}

	public String getUserSign()
	{
		return userSign;
	}

	public void setUserSign(String userSign)
	{
		onPropertyChange("UserSign");
		this.userSign = userSign;
	}

	public TaskStatus getStatus()
	{
		return status;
	}

	public void setStatus(TaskStatus status)
	{
		onPropertyChange("Status");
		this.status = status;
	}

	public Long getLogInst()
	{
		return logInst;
	}

	public void setLogInst(Long logInst)
	{
		onPropertyChange("LogIns");
		this.logInst = logInst;
	}

	public String getUserSign2()
	{
		return userSign2;
	}

	public void setUserSign2(String userSign2)
	{
		onPropertyChange("UserSign2");
		this.userSign2 = userSign2;
	}

	public Boolean getDeleted()
	{
		return deleted;
	}

	public void setDeleted(Boolean deleted)
	{
		onPropertyChange("Deleted");
		this.deleted = deleted;
	}

	public Long getDuraDays()
	{
		return duraDays;
	}

	public void setDuraDays(Long duraDays)
	{
		onPropertyChange("DuraDays");
		this.duraDays = duraDays;
	}

	public Long getDuraHours()
	{
		return duraHours;
	}

	public void setDuraHours(Long duraHours)
	{
		onPropertyChange("DuraHours");
		this.duraHours = duraHours;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		onPropertyChange("TaskName");
		this.name = name;
	}

	public Boolean getPicked()
	{
		return picked;
	}

	public void setPicked(Boolean picked)
	{
		// Reports isPicked, the column name, because the field itself is named picked.
		onPropertyChange("isPicked");
		this.picked = picked;
	}

	public String getSequenceId()
	{
		return sequenceId;
	}

	public void setSequenceId(String sequenceId)
	{
		onPropertyChange("WorkListId");
		this.sequenceId = sequenceId;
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

	public String getForwardTo()
	{
		return forwardTo;
	}

	public void setForwardTo(String forwardTo)
	{
		onPropertyChange("ForwardTo");
		this.forwardTo = forwardTo;
	}

	public Boolean getRead()
	{
		return read;
	}

	public void setRead(Boolean read)
	{
		onPropertyChange("WasRead");
		this.read = read;
	}

	public String getTrigParams()
	{
		return trigParams;
	}

	public void setTrigParams(String trigParams)
	{
		onPropertyChange("TrigParams");
		this.trigParams = trigParams;
	}

	@Override
	public String getObjectType()
	{
		// Returns the same fixed code for every task. It does not depend on objType, which holds
		// the type of the business object the task refers to.
		return "1620000000";
	}
}
