/*
 * Holds an employee status as StatusId, name and description, mapped to XML elements by XStream
 * aliases. Each setter hands its element name to registerChangedField from DIData and then stores
 * the value. Getters return the stored value unchanged.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EmployeeStatus 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeStatus") 
public class EmployeeStatus extends DIData 
{
	/**
	 * The alias spells StatusId with a lower-case d, unlike the ID in the other classes here; the
	 * setter registers the same spelling.
	 */
	@XStreamAlias("StatusId")
	private long StatusIdField;
	@XStreamAlias("Name")
	private String NameField;
	@XStreamAlias("Description")
	private String DescriptionField;
	
	public long getStatusId() {
		return StatusIdField;
	}
	public void setStatusId(long value) {
		registerChangedField("StatusId");
		this.StatusIdField = value;
	}
	public String getName() {
		return NameField;
	}
	public void setName(String value) {
		registerChangedField("Name");
		this.NameField = value;
	}
	public String getDescription() {
		return DescriptionField;
	}
	public void setDescription(String value) {
		registerChangedField("Description");
		this.DescriptionField = value;
	}
}
