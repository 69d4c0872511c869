/*
 * Carries a profit center code and name as two String fields that stay null until set. Each setter
 * reports its alias to registerChangedField before it stores the value. Unlike ProfitCenter, this
 * class exposes no user fields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ProfitCenterParams")
public class ProfitCenterParams extends DIData {
	
	@XStreamAlias("CenterCode")
	private String CenterCodeField;
	
	public String getCenterCode() {
		return CenterCodeField;
	}
	
	public void setCenterCode(String value) {
		registerChangedField("CenterCode");
		CenterCodeField = value;
	}
	
	@XStreamAlias("CenterName")
	private String CenterNameField;
	
	public String getCenterName() {
		return CenterNameField;
	}
	
	public void setCenterName(String value) {
		registerChangedField("CenterName");
		CenterNameField = value;
	}
}
