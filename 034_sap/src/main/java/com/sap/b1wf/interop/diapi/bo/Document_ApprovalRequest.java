/*
 * Pairs an ApprovalTemplatesID with Remarks text as an XStream-mapped bean; each setter reports
 * its field's XML alias to registerChangedField and then assigns.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Document_ApprovalRequest")
public class Document_ApprovalRequest extends DIData {
	
	public Document_ApprovalRequest(){}

	@XStreamAlias("ApprovalTemplatesID")
	private long ApprovalTemplatesIDField;

	@XStreamAlias("Remarks")
	private String RemarksField;

	public long getApprovalTemplatesID() {
		return ApprovalTemplatesIDField;
	}

	/**
	 * The ID is a long with a default of 0, so an ID that was never set reads back as 0.
	 */
	public void setApprovalTemplatesID(long value) {
		this.registerChangedField("ApprovalTemplatesID");		
		ApprovalTemplatesIDField = value;
	}

	public String getRemarks() {
		return RemarksField;
	}

	public void setRemarks(String value) {
		this.registerChangedField("Remarks");		
		RemarksField = value;
	}
}
