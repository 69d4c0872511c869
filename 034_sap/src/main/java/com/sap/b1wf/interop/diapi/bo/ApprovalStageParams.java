/*
 * Pairs a stage code with a name, a smaller shape than ApprovalStage. Both setters register their
 * element name before assigning. An unset code reads as 0 and an unset name as null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalStageParams")
public class ApprovalStageParams extends DIData {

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
