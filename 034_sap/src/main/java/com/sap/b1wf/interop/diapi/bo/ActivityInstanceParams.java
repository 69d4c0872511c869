/*
 * Carries the two values that identify one occurrence of an activity, the long ActivityCode and
 * the InstanceDate string, which XStream maps to an ActivityInstanceParams element.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;

@com.thoughtworks.xstream.annotations.XStreamAlias("ActivityInstanceParams")
public class ActivityInstanceParams extends DIData {

	@com.thoughtworks.xstream.annotations.XStreamAlias("ActivityCode")
	private long ActivityCodeField;

	@com.thoughtworks.xstream.annotations.XStreamAlias("InstanceDate")
	private String InstanceDateField;

	public long getActivityCode() {
		return this.ActivityCodeField;
	}

	/**
	 * @param value the ActivityCode to set
	*/
	public void setActivityCode(long value) {
		// As in the other DIData types, the name is registered before the value is stored.
		// InstanceDate is kept as text with no format check.
		registerChangedField("ActivityCode");
		this.ActivityCodeField = value;
	}

	public String getInstanceDate() {
		return this.InstanceDateField;
	}

	/**
	 * @param value the InstanceDate to set
	*/
	public void setInstanceDate(String value) {
		registerChangedField("InstanceDate");
		this.InstanceDateField = value;
	}

}
