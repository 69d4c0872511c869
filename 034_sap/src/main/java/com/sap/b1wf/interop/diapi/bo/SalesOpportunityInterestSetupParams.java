/*
 * Same record as SalesOpportunityInterestSetup without Sort, mapped to a
 * SalesOpportunityInterestSetupParams element, so copying from the setup record leaves Sort
 * behind.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunityInterestSetupParams")
public class SalesOpportunityInterestSetupParams extends DIData {

	@XStreamAlias("SequenceNo")
	private long SequenceNoField;

	@XStreamAlias("Description")
	private String DescriptionField;

	public long getSequenceNo() {
		return this.SequenceNoField;
	}

	/**
	 * Passes "SequenceNo" before the value is stored; the text must match the field's alias.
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
