/*
 * Describes one source entry with a sequence number, description text and a Sort value, mapped to
 * a SalesOpportunitySourceSetup element. Each setter passes its alias to registerChangedField and
 * then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunitySourceSetup")
public class SalesOpportunitySourceSetup extends DIData {

	@XStreamAlias("SequenceNo")
	private long SequenceNoField;

	@XStreamAlias("Description")
	private String DescriptionField;

	/**
	 * Defaults to 0 until set, and no ordering or uniqueness rule is applied here.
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
