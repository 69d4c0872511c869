/*
 * An ArrayList of ApprovalTemplate, aliased as ApprovalTemplates. It is empty when constructed.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalTemplates")
@SuppressWarnings("serial")
public class ApprovalTemplates extends ArrayList<ApprovalTemplate> {

	public ApprovalTemplates() {
	}
}
