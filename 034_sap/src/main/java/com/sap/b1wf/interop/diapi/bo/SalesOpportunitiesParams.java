/*
 * Carries only a sequential number in the SequentialNo element; its setter passes that same alias
 * to registerChangedField before storing the value, as the other records do.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SalesOpportunitiesParams")
public class SalesOpportunitiesParams extends DIData {

	@XStreamAlias("SequentialNo")
	private long SequentialNoField;

	public long getSequentialNo() {
		return this.SequentialNoField;
	}

	public void setSequentialNo(long value) {
		this.registerChangedField("SequentialNo");
		this.SequentialNoField = value;
	}

}
