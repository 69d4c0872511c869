/*
 * Describes an approval stage: a numeric code, a name, a required approver count, remarks and a
 * nested ApprovalStageApprovers list. Scalar and list setters alike register the element name and
 * then assign. Replacing the whole list is therefore recorded, but changing its contents in place
 * is not.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalStage")
public class ApprovalStage extends DIData {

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

	@XStreamAlias("NoOfApproversRequired")
	private long NoOfApproversRequiredField;

	public long getNoOfApproversRequired() {
		return this.NoOfApproversRequiredField;
	}

	/**
	 * Stores any long exactly as given. Nothing here compares the count with the size of the
	 * approvers list, so zero or a negative value passes through.
	 */
	public void setNoOfApproversRequired(long value) {
		registerChangedField("NoOfApproversRequired");
		this.NoOfApproversRequiredField = value;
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

	@XStreamAlias("ApprovalStageApprovers")
	private ApprovalStageApprovers ApprovalStageApproversField;

	/**
	 * Returns the held list itself, which is null until one is set. Edits made through it go
	 * straight into this stage.
	 */
	public ApprovalStageApprovers getApprovalStageApprovers() {
		return this.ApprovalStageApproversField;
	}

	public void setApprovalStageApprovers(ApprovalStageApprovers value) {
		registerChangedField("ApprovalStageApprovers");
		this.ApprovalStageApproversField = value;
	}
}
