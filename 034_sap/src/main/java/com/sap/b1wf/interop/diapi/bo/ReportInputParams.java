/*
 * Carries a single report layout menu ID for XStream, read and written as the ReportLayoutMenuID
 * element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ReportInputParams")
public class ReportInputParams extends DIData {
	
	@XStreamAlias("ReportLayoutMenuID")
	private String ReportLayoutMenuIDField;

	public String getReportLayoutMenuID() {
		return ReportLayoutMenuIDField;
	}

	public void setReportLayoutMenuID(String value) {
		// The registered name must match the field's alias exactly, and registration happens
		// before assignment.
		registerChangedField("ReportLayoutMenuID");
		this.ReportLayoutMenuIDField = value;
	}

}
