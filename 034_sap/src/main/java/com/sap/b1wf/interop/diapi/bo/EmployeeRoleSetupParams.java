/*
 * Carries the TypeID and name of a role type, without the description that EmployeeRoleSetup also
 * holds. It is the element type of EmployeeRoleSetupParamsCollection. Setters register the element
 * name with the inherited registerChangedField before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/******************************************************************************
** EmployeeRoleSetupParams 
	Class representing a SAP object
*******************************************************************************/
@XStreamAlias("EmployeeRoleSetupParams") 
public class EmployeeRoleSetupParams extends DIData 
{
	@XStreamAlias("TypeID")
	private long TypeIDField;
	@XStreamAlias("Name")
	private String NameField;
	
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
}
