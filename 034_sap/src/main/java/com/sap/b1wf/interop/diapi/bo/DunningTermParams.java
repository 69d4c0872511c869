/*
 * Carries the Code and Name of a dunning term with the same aliases as DunningTerm. Both strings
 * start null, and each setter registers its property name before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DunningTermParams")
public class DunningTermParams extends DIData {

	@XStreamAlias("Code")
	private java.lang.String CodeField;

	@XStreamAlias("Name")
	private java.lang.String NameField;

	public java.lang.String getCode() {
		return CodeField;
	}

	public void setCode(java.lang.String value) {
		registerChangedField("Code");
		CodeField = value;
	}

	public java.lang.String getName() {
		return NameField;
	}

	public void setName(java.lang.String value) {
		registerChangedField("Name");
		NameField = value;
	}

}
