/*
 * Holds a long AbsoluteEntry and a String PeriodIndicator as a DIData object that XStream writes
 * under the FinancePeriodParams element. Each setter reports its field's alias before storing the
 * value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FinancePeriodParams")
public class FinancePeriodParams extends DIData {
	@XStreamAlias("AbsoluteEntry")
	private long AbsoluteEntryField;
	public long getAbsoluteEntry() {
		return AbsoluteEntryField;
	}
	public void setAbsoluteEntry(long value) {
		// The string passed must match the XStreamAlias on the field. It is registered before the
		// assignment, so if the call throws, the stored value is left unchanged.
		registerChangedField("AbsoluteEntry");
		AbsoluteEntryField = value;
	}
	
	@XStreamAlias("PeriodIndicator")
	private String PeriodIndicatorField;
	public String getPeriodIndicator() {
		return PeriodIndicatorField;
	}
	public void setPeriodIndicator(String value) {
		registerChangedField("PeriodIndicator");
		PeriodIndicatorField = value;
	}
}
