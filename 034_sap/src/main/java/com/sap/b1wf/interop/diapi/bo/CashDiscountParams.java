/*
 * Holds just the Code and Name of a cash discount as an XStream-mapped DIData. Each setter
 * registers its alias before storing, and both fields stay null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CashDiscountParams")
public class CashDiscountParams extends DIData  {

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
