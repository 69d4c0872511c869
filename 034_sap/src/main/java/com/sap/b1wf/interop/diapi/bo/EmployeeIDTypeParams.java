/*
 * Carries the IDType string of an EmployeeIDType under the same alias. It starts null, and the
 * setter registers its name before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("EmployeeIDTypeParams")
public class EmployeeIDTypeParams extends DIData {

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
