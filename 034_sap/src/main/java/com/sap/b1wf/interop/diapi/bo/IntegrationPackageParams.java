/*
 * Carries only a package code string as an XStream-mapped DIData object. setCode registers the
 * Code name before storing, and a null code is stored as given.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "IntegrationPackageParams")
public class IntegrationPackageParams extends DIData {

    @XStreamAlias(value = "Code")
	private String CodeField;

    
	public IntegrationPackageParams() {
		super();
	}


	public String getCode() {
		return CodeField;
	}
	
	public void setCode(String value) {
		registerChangedField("Code");
		this.CodeField = value;
	}

}
