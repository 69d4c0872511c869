/*
 * Holds one note line of a task in WLS3: the note text, its creator, the date, an access string,
 * the workflow instance and a log instance number. The row is keyed by TaskID and LineID.
 * getIdentity joins the task's identity with the line number, and setIdentity ignores its input,
 * so identity follows whatever task and line are set. Each setter reports the @Field column name
 * to onPropertyChange before it assigns.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;

import org.joda.time.DateTime;

@Table(name="WLS3", logName="AWL3", logInstName="LogIns")
public class B1TaskNote extends PersistentObject
{
	@Field(name="WFInstID", related_entity=InstanceEntity.class)
	private InstanceEntity instance;
	
	@Field(name="TaskID", related_entity=B1TaskEntity.class, isKey=true)
	private B1TaskEntity task;
	
	/**
	 * The second key, which separates several notes of one task.
	 */
	@Field(name="LineID", isKey=true)
	private Long lineId;
	
	@Field(name="Note")
	private String note;
	
	@Field(name="Creator")
	private String creator;
	
	/**
	 * Only a date is stored (isB1Date), with no companion time field as on B1TaskEntity.
	 */
	@Field(name="NoteDate", isB1Date=true)
	private DateTime noteDate;

	@Field(name="Access")
	private String access;

	@Field(name="LogIns")
	private Long logIns;

	@Override
	public String getIdentity()
	{
		String id = "";
		// Appends the task identity, or nothing without a task; a task with id 12 adds "12".
		id += null == task ? "" : task.getIdentity();
		id += null != lineId && 0 < lineId ? String.valueOf(lineId) : "";
		// Never null: with no task and no positive line the result is "".
		return id;
	}

	@Override
	public void setIdentity(String id)
	{
		// do nothing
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

	public String getNote()
	{
		return note;
	}

	public void setNote(String note)
	{
		onPropertyChange("Note");
		this.note = note;
	}

	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String creator)
	{
		onPropertyChange("Creator");
		this.creator = creator;
	}

	public DateTime getNoteDate()
	{
		return noteDate;
	}

	public void setNoteDate(DateTime noteDate)
	{
		onPropertyChange("NoteDate");
		this.noteDate = noteDate;
	}

	public String getAccess()
	{
		return access;
	}

	public void setAccess(String access)
	{
		onPropertyChange("Access");
		this.access = access;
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
}
