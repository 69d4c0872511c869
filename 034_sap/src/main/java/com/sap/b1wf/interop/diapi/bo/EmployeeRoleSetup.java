/*
 * Holds a role type as TypeID, name and description, serialized by XStream under the aliases on
 * each field. Every setter records the element name through the inherited registerChangedField and
 * then assigns. Values that XStream fills in from XML go straight into the fields by reflection,
 * so they never pass through registerChangedField.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EmployeeRoleSetup 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeRoleSetup") 
public class EmployeeRoleSetup extends DIData 
{
	/**
	 * TypeID is a primitive long, so an unset id reads as 0 rather than null.
	 */
	@XStreamAlias("TypeID")
	private long TypeIDField;
	@XStreamAlias("Name")
	private String NameField;
	@XStreamAlias("Description")
	private String DescriptionField;
	
	public long getTypeID() {
		return TypeIDField;
	}
	public void setTypeID(long value) {
		registerChangedField("TypeID");
		this.TypeIDField = value;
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
