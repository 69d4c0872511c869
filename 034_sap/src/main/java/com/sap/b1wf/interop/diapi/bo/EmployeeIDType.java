/*
 * Holds a single IDType string under its XStream alias. The setter registers the property name
 * before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("EmployeeIDType")
public class EmployeeIDType extends DIData {

	@XStreamAlias("IDType")
	private java.lang.String IDTypeField;

	public java.lang.String getIDType() {
		return IDTypeField;
	}

	public void setIDType(java.lang.String value) {
		registerChangedField("IDType");
		IDTypeField = value;
	}

}
