/*
 * An ArrayList of ApprovalTemplateTerm, aliased as ApprovalTemplateTerms. It starts empty.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalTemplateTerms")
@SuppressWarnings("serial")
public class ApprovalTemplateTerms extends ArrayList<ApprovalTemplateTerm> {

	public ApprovalTemplateTerms() {
	}
}
