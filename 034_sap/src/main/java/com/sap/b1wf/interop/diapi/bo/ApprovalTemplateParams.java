/*
 * Pairs a template code with its name, a reduced form of ApprovalTemplate without flags or nested
 * lists. Both setters register the element name before assigning. Unset values read as 0 and null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalTemplateParams")
public class ApprovalTemplateParams extends DIData {

	@XStreamAlias("Code")
	private long CodeField;

	public long getCode() {
		return this.CodeField;
	}

	public void setCode(long value) {
		registerChangedField("Code");
		this.CodeField = value;
	}

	@XStreamAlias("Name")
	private String NameField;

	public String getName() {
		return this.NameField;
	}

	public void setName(String value) {
		registerChangedField("Name");
		this.NameField = value;
	}
}
