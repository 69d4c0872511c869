/*
 * Holds a StartDate string and a long InstanceCount, which XStream maps to an
 * ActivityInstancesListParams element, with changes reported through the inherited
 * registerChangedField.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;

@com.thoughtworks.xstream.annotations.XStreamAlias("ActivityInstancesListParams")
public class ActivityInstancesListParams extends DIData {

	@com.thoughtworks.xstream.annotations.XStreamAlias("StartDate")
	private String StartDateField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("InstanceCount")
	private long InstanceCountField;

	public String getStartDate() {
		return this.StartDateField;
	}

	/**
	 * @param value the StartDate to set
	*/
	public void setStartDate(String value) {
		registerChangedField("StartDate");
		this.StartDateField = value;
	}

	public long getInstanceCount() {
		return this.InstanceCountField;
	}

	/**
	 * @param value the InstanceCount to set
	*/
	public void setInstanceCount(long value) {
		// InstanceCount accepts any long, including 0 or a negative number, and reads as 0 until
		// it is set.
		registerChangedField("InstanceCount");
		this.InstanceCountField = value;
	}

}
