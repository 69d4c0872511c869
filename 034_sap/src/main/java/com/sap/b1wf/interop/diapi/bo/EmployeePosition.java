/*
 * Holds a position record as an id, a name and a description, each written by XStream as the XML
 * element named in its alias. Every setter first passes that element name to registerChangedField,
 * inherited from DIData, and then stores the value. Getters only read the field, so a value never
 * set reads as 0 or null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EmployeePosition 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeePosition")
public class EmployeePosition extends DIData 
{
	/**
	 * The Field suffix stays out of the XML, because the alias and not the Java name gives the
	 * element name.
	 */
	@XStreamAlias("PositionID")
	private long PositionIDField;
	@XStreamAlias("Name")
	private String NameField;
	@XStreamAlias("Description")
	private String DescriptionField;
	
	public long getPositionID() {
		return PositionIDField;
	}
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
