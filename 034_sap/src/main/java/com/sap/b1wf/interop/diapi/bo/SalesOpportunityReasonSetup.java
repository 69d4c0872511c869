/*
 * Describes one reason entry with a sequence number, description text and a Sort value, mapped to
 * a SalesOpportunityReasonSetup element. Each setter passes its alias to registerChangedField
 * before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunityReasonSetup")
public class SalesOpportunityReasonSetup extends DIData {

	@XStreamAlias("SequenceNo")
	private long SequenceNoField;

	@XStreamAlias("Description")
	private String DescriptionField;

	/**
	 * Kept as a raw long with no check for duplicates or order among entries.
	 */
	@XStreamAlias("Sort")
	private long SortField;

	public long getSequenceNo() {
		return this.SequenceNoField;
	}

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

	public long getSort() {
		return this.SortField;
	}

	public void setSort(long value) {
		this.registerChangedField("Sort");
		this.SortField = value;
	}

}
