/*
 * An ArrayList of ApprovalStage, aliased as ApprovalStages. It starts empty.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalStages")
@SuppressWarnings("serial")
public class ApprovalStages extends ArrayList<ApprovalStage> {

	public ApprovalStages() {
	}
}
