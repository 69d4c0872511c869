/*
 * Carries the same id, name and description as EmployeePosition under the root alias
 * EmployeePositionParams, and is the element type of EmployeePositionParamsCollection. Each setter
 * reports its element name to the inherited registerChangedField before assigning, even when the
 * new value equals the old one.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EmployeePositionParams 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeePositionParams")
public class EmployeePositionParams extends DIData 
{
	@XStreamAlias("PositionID")
	private long PositionIDField;
	@XStreamAlias("Name")
	private String NameField;
	@XStreamAlias("Description")
	private String DescriptionField;
	
	public long getPositionID() {
		return PositionIDField;
	}
	/**
	 * The string passed matches the alias on PositionIDField; when renaming, change the two
	 * together.
	 */
	public void setPositionID(long value) {
		registerChangedField("PositionID");
		this.PositionIDField = value;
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
