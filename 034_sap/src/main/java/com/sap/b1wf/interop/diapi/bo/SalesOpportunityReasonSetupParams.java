/*
 * Same record as SalesOpportunityReasonSetup without Sort, mapped to a
 * SalesOpportunityReasonSetupParams element, so Sort does not carry over when copying.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunityReasonSetupParams")
public class SalesOpportunityReasonSetupParams extends DIData {

	@XStreamAlias("SequenceNo")
	private long SequenceNoField;

	@XStreamAlias("Description")
	private String DescriptionField;

	public long getSequenceNo() {
		return this.SequenceNoField;
	}

	/**
	 * The name passed must stay equal to the SequenceNo alias used on the field.
	 */
	public void setSequenceNo(long value) {
		this.registerChangedField("SequenceNo");
		this.SequenceNoField = value;
	}

	public String getDescription() {
		return this.DescriptionField;
	}

	public void setDescription(String value) {
		this.registerChangedField("Description");
		this.DescriptionField = value;
	}

}
