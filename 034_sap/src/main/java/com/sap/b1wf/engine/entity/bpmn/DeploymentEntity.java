/*
 * Holds one deployment row in SWDP, with a numeric key, a name and a single date-time. It is
 * mapped with common=true and has no log table attributes, unlike the task tables. getIdentity and
 * setIdentity convert the key to and from a string.
 */
package com.sap.b1wf.engine.entity.bpmn;

import com.sap.b1wf.engine.annotation.Field;
import com.sap.b1wf.engine.annotation.Table;
import com.sap.b1wf.engine.entity.PersistentObject;

import org.joda.time.DateTime;

@Table(name="SWDP", common=true)
public class DeploymentEntity extends PersistentObject
{
	@Field(name="DeploymtID", isKey=true)
	private Long id;
	
	@Field(name="Name")
	private String name;
	
	@Field(name="DeploymtDt", isB1DateTime=true)
	private DateTime date;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		// Assigns the key without calling onPropertyChange, as setIdentity also does.
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		onPropertyChange("Name");
		this.name = name;
	}

	public DateTime getDate()
	{
		return date;
	}

	public void setDate(DateTime date)
	{
		onPropertyChange("DeploymtDt");
		this.date = date;
	}

	@Override
	public String getIdentity()
	{
		// id 5 gives "5"; a null, 0 or negative id gives "".
		return null != id && id > 0?String.valueOf(id):"";
	}

	@Override
	public void setIdentity(String id)
	{
		// Long.parseLong throws NumberFormatException for null, "" or non-numeric text.
		this.id = Long.parseLong(id);
	}
}
