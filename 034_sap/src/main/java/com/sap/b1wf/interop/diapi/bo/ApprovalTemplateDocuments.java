/*
 * An ArrayList of ApprovalTemplateDocument, aliased as ApprovalTemplateDocuments. Like any list,
 * it accepts duplicate entries.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalTemplateDocuments")
@SuppressWarnings("serial")
public class ApprovalTemplateDocuments extends ArrayList<ApprovalTemplateDocument> {

	public ApprovalTemplateDocuments() {
	}
}
