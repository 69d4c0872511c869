/*
 * Carries a single Code string; setCode calls registerChangedField("Code") first, then stores the
 * value, and getCode returns it unchanged.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TaxReportBusinessPartner")
public class TaxReportBusinessPartner extends DIData {

	@XStreamAlias("Code")
	private String CodeField;

	public String getCode() {
		return CodeField;
	}

	public void setCode(String value) {
		registerChangedField("Code");
		CodeField = value;
	}
}
