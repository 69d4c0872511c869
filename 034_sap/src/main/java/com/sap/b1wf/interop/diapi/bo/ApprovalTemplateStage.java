/*
 * Links a template to one approval stage through a stage code, together with a sort ID and
 * remarks. Each setter registers its element name and then assigns. Both long fields read as 0
 * until they are set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalTemplateStage")
public class ApprovalTemplateStage extends DIData {

	@XStreamAlias("SortID")
	private long SortIDField;

	public long getSortID() {
		return this.SortIDField;
	}

	public void setSortID(long value) {
		registerChangedField("SortID");
		this.SortIDField = value;
	}

	/**
	 * Keeps only the long code, not an ApprovalStage object, so the stage's own data is never
	 * serialized here.
	 */
	@XStreamAlias("ApprovalStageCode")
	private long ApprovalStageCodeField;

	public long getApprovalStageCode() {
		return this.ApprovalStageCodeField;
	}

	public void setApprovalStageCode(long value) {
		registerChangedField("ApprovalStageCode");
		this.ApprovalStageCodeField = value;
	}

	@XStreamAlias("Remarks")
	private String RemarksField;

	public String getRemarks() {
		return this.RemarksField;
	}

	public void setRemarks(String value) {
		registerChangedField("Remarks");
		this.RemarksField = value;
	}
}
