/*
 * An ArrayList of ApprovalStageApprover, nested in ApprovalStage. It starts empty.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalStageApprovers")
@SuppressWarnings("serial")
public class ApprovalStageApprovers extends ArrayList<ApprovalStageApprover> {

	public ApprovalStageApprovers() {
	}
}
