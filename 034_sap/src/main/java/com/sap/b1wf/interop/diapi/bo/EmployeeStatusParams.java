/*
 * Carries the same StatusId, name and description as EmployeeStatus under the root alias
 * EmployeeStatusParams, and is the element type of EmployeeStatusParamsCollection.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EmployeeStatusParams 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeStatusParams") 
public class EmployeeStatusParams extends DIData 
{
	@XStreamAlias("StatusId")
	private long StatusIdField;
	@XStreamAlias("Name")
	private String NameField;
	@XStreamAlias("Description")
	private String DescriptionField;
	
	public long getStatusId() {
		return StatusIdField;
	}
	/**
	 * The registered name is StatusId, matching the alias exactly, including the lower-case d.
	 */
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
	/**
	 * A null description is stored as given, and the field is still registered as changed.
	 */
	public void setDescription(String value) {
		registerChangedField("Description");
		this.DescriptionField = value;
	}
}
