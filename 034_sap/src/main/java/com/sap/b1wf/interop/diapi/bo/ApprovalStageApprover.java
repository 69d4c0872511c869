/*
 * Holds the user ID of a single stage approver. setUserID registers "UserID" and then stores the
 * value, which reads as 0 until it is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ApprovalStageApprover")
public class ApprovalStageApprover extends DIData {

	@XStreamAlias("UserID")
	private long UserIDField;

	public long getUserID() {
		return this.UserIDField;
	}

	public void setUserID(long value) {
		registerChangedField("UserID");
		this.UserIDField = value;
	}
}
