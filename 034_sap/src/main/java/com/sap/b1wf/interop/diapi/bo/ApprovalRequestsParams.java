/*
 * An ArrayList of ApprovalRequestParams, aliased as ApprovalRequestsParams. List edits such as add
 * or remove never call registerChangedField.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalRequestsParams")
@SuppressWarnings("serial")
public class ApprovalRequestsParams extends ArrayList<ApprovalRequestParams> {

	public ApprovalRequestsParams() {
	}
}
