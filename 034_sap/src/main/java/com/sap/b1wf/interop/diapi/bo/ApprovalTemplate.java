/*
 * Models an approval template: code, name and remarks, two yes/no flags held as enums, and five
 * nested lists for users, stages, documents, terms and queries. Every setter registers its element
 * name with registerChangedField and then assigns, so names are recorded in the order the setters
 * are called. The nested lists are plain ArrayLists. Adding to a list fetched through a getter
 * changes this template without registering anything; only calling that list's setter records the
 * change.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalTemplate")
public class ApprovalTemplate extends DIData {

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

	@XStreamAlias("Remarks")
	private String RemarksField;

	public String getRemarks() {
		return this.RemarksField;
	}

	public void setRemarks(String value) {
		registerChangedField("Remarks");
		this.RemarksField = value;
	}

	/**
	 * Stored as tNO or tYES rather than as a boolean. An unset value is therefore null, a third
	 * state besides yes and no.
	 */
	@XStreamAlias("UseTerms")
	private UseTermsType UseTermsField;

	public UseTermsType getUseTerms() {
		return this.UseTermsField;
	}

	public void setUseTerms(UseTermsType value) {
		registerChangedField("UseTerms");
		this.UseTermsField = value;
	}

	/**
	 * Uses the same two-constant form as UseTerms. IsActiveType is still a separate enum, so a
	 * UseTermsType value cannot be passed here even though the constant names match.
	 */
	@XStreamAlias("IsActive")
	private IsActiveType IsActiveField;

	public IsActiveType getIsActive() {
		return this.IsActiveField;
	}

	public void setIsActive(IsActiveType value) {
		registerChangedField("IsActive");
		this.IsActiveField = value;
	}

	@XStreamAlias("ApprovalTemplateUsers")
	private ApprovalTemplateUsers ApprovalTemplateUsersField;

	public ApprovalTemplateUsers getApprovalTemplateUsers() {
		return this.ApprovalTemplateUsersField;
	}

	public void setApprovalTemplateUsers(ApprovalTemplateUsers value) {
		registerChangedField("ApprovalTemplateUsers");
		this.ApprovalTemplateUsersField = value;
	}

	/**
	 * Each ApprovalTemplateStage refers to a stage only through its long ApprovalStageCode.
	 * Nothing here checks that a stage with that code exists.
	 */
	@XStreamAlias("ApprovalTemplateStages")
	private ApprovalTemplateStages ApprovalTemplateStagesField;

	public ApprovalTemplateStages getApprovalTemplateStages() {
		return this.ApprovalTemplateStagesField;
	}

	public void setApprovalTemplateStages(ApprovalTemplateStages value) {
		registerChangedField("ApprovalTemplateStages");
		this.ApprovalTemplateStagesField = value;
	}

	@XStreamAlias("ApprovalTemplateDocuments")
	private ApprovalTemplateDocuments ApprovalTemplateDocumentsField;

	public ApprovalTemplateDocuments getApprovalTemplateDocuments() {
		return this.ApprovalTemplateDocumentsField;
	}

	public void setApprovalTemplateDocuments(ApprovalTemplateDocuments value) {
		registerChangedField("ApprovalTemplateDocuments");
		this.ApprovalTemplateDocumentsField = value;
	}

	@XStreamAlias("ApprovalTemplateTerms")
	private ApprovalTemplateTerms ApprovalTemplateTermsField;

	public ApprovalTemplateTerms getApprovalTemplateTerms() {
		return this.ApprovalTemplateTermsField;
	}

	public void setApprovalTemplateTerms(ApprovalTemplateTerms value) {
		registerChangedField("ApprovalTemplateTerms");
		this.ApprovalTemplateTermsField = value;
	}

	@XStreamAlias("ApprovalTemplateQueries")
	private ApprovalTemplateQueries ApprovalTemplateQueriesField;

	public ApprovalTemplateQueries getApprovalTemplateQueries() {
		return this.ApprovalTemplateQueriesField;
	}

	public void setApprovalTemplateQueries(ApprovalTemplateQueries value) {
		registerChangedField("ApprovalTemplateQueries");
		this.ApprovalTemplateQueriesField = value;
	}

	public static enum UseTermsType {
		tNO,
		tYES
	}

	public static enum IsActiveType {
		tNO,
		tYES
	}
}
