/*
 * An ArrayList of ApprovalStageParams, aliased as ApprovalStagesParams. Unlike its entries, the
 * list itself records no changed fields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalStagesParams")
@SuppressWarnings("serial")
public class ApprovalStagesParams extends ArrayList<ApprovalStageParams> {

	public ApprovalStagesParams() {
	}
}
