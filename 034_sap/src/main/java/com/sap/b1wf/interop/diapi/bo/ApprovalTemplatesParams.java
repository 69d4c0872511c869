/*
 * An ArrayList of ApprovalTemplateParams, aliased as ApprovalTemplatesParams. The list itself
 * tracks no changed fields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalTemplatesParams")
@SuppressWarnings("serial")
public class ApprovalTemplatesParams extends ArrayList<ApprovalTemplateParams> {

	public ApprovalTemplatesParams() {
	}
}
