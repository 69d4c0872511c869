/*
 * Wraps one account Code string for XStream; setCode registers the change under "Code" before
 * storing the value, which may be null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TaxReportAccount")
public class TaxReportAccount extends DIData {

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
