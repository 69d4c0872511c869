/*
 * An ArrayList of ApprovalTemplateStage, aliased as ApprovalTemplateStages. A stage's position in
 * the list and its SortID are held separately.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalTemplateStages")
@SuppressWarnings("serial")
public class ApprovalTemplateStages extends ArrayList<ApprovalTemplateStage> {

	public ApprovalTemplateStages() {
	}
}
