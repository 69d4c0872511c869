/*
 * Carries the code, remarks and status of an approval request. Each setter registers its element
 * name with registerChangedField and then assigns. Until a value is set, the code reads as 0 and
 * the remarks and status read as null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalRequestParams")
public class ApprovalRequestParams extends DIData {

	@XStreamAlias("Code")
	private long CodeField;

	public long getCode() {
		return this.CodeField;
	}

	public void setCode(long value) {
		registerChangedField("Code");
		this.CodeField = value;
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

	@XStreamAlias("Status")
	private StatusType StatusField;

	public StatusType getStatus() {
		return this.StatusField;
	}

	public void setStatus(StatusType value) {
		registerChangedField("Status");
		this.StatusField = value;
	}

	/**
	 * Has six ars constants, more than ApprovalRequestLine.StatusType. The two enums are separate
	 * types, so a value from one cannot be passed where the other is expected.
	 */
	public static enum StatusType {
		arsPending,
		arsApproved,
		arsNotApproved,
		arsGenerated,
		arsGeneratedByAuthorizer,
		arsCancelled
	}
}
