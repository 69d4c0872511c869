/*
 * An ArrayList of ApprovalTemplateQuery, aliased as ApprovalTemplateQueries. It is empty when
 * constructed.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("ApprovalTemplateQueries")
@SuppressWarnings("serial")
public class ApprovalTemplateQueries extends ArrayList<ApprovalTemplateQuery> {

	public ApprovalTemplateQueries() {
	}
}
