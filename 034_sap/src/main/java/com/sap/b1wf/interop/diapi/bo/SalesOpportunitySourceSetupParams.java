/*
 * Same record as SalesOpportunitySourceSetup without Sort, mapped to a
 * SalesOpportunitySourceSetupParams element, so Sort is lost when copying across.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunitySourceSetupParams")
public class SalesOpportunitySourceSetupParams extends DIData {

	@XStreamAlias("SequenceNo")
	private long SequenceNoField;

	@XStreamAlias("Description")
	private String DescriptionField;

	public long getSequenceNo() {
		return this.SequenceNoField;
	}

	/**
	 * Passes "SequenceNo" first; this text has to match the field's XStream alias.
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
