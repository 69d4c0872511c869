/*
 * Carries a project code and name as two String fields that stay null until set. Each setter
 * reports its XStream alias to registerChangedField before it stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ProjectParams")
public class ProjectParams extends DIData {
	
	@XStreamAlias("Code")
	private String CodeField;
	
	public String getCode() {
		return CodeField;
	}
	
	public void setCode(String value) {
		registerChangedField("Code");
		CodeField = value;
	}
	
	@XStreamAlias("Name")
	private String NameField;
	
	public String getName() {
		return NameField;
	}
	
	public void setName(String value) {
		registerChangedField("Name");
		NameField = value;
	}
}
