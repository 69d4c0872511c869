/*
 * Holds one reason row of a sales opportunity as three long values under RowNo, SequenceNo and
 * Reason, mapped to a SalesOpportunitiesReason element. Each setter passes the alias to
 * registerChangedField and then assigns the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunitiesReason")
public class SalesOpportunitiesReason extends DIData {

	@XStreamAlias("RowNo")
	private long RowNoField;

	/**
	 * Returns whatever the inherited LazyGetFields gives back; no local state is read or changed
	 * here.
	 */
	public UserFields getUserFields() {
		return this.LazyGetFields();
	}

	@XStreamAlias("SequenceNo")
	private long SequenceNoField;

	@XStreamAlias("Reason")
	private long ReasonField;

	public long getRowNo() {
		return this.RowNoField;
	}

	public void setRowNo(long value) {
		this.registerChangedField("RowNo");
		this.RowNoField = value;
	}

	public long getSequenceNo() {
		return this.SequenceNoField;
	}

	public void setSequenceNo(long value) {
		this.registerChangedField("SequenceNo");
		this.SequenceNoField = value;
	}

	public long getReason() {
		return this.ReasonField;
	}

	public void setReason(long value) {
		this.registerChangedField("Reason");
		this.ReasonField = value;
	}

}
