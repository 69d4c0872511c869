/*
 * Wraps only the long ActivityCode, mapped by XStream to an ActivityParams element; the setter
 * registers the name before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;

@com.thoughtworks.xstream.annotations.XStreamAlias("ActivityParams")
public class ActivityParams extends DIData {

	@com.thoughtworks.xstream.annotations.XStreamAlias("ActivityCode")
	private long ActivityCodeField;

	public long getActivityCode() {
		return this.ActivityCodeField;
	}

	/**
	 * @param value the ActivityCode to set
	*/
	public void setActivityCode(long value) {
		registerChangedField("ActivityCode");
		this.ActivityCodeField = value;
	}

}
