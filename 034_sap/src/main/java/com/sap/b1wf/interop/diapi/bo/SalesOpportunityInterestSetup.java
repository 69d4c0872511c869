/*
 * Describes one interest entry with a sequence number, description text and a Sort value, mapped
 * to a SalesOpportunityInterestSetup element. Each setter passes its alias to
 * registerChangedField, then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunityInterestSetup")
public class SalesOpportunityInterestSetup extends DIData {

	@XStreamAlias("SequenceNo")
	private long SequenceNoField;

	@XStreamAlias("Description")
	private String DescriptionField;

	/**
	 * Stored as given: nothing here checks that Sort values are unique or in any order.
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
