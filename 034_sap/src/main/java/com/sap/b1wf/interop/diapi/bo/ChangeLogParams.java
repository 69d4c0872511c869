/*
 * Identifies one change-log entry as an XStream-mapped DIData by log instance number, update date,
 * user name and object code. Each setter registers its alias with registerChangedField before
 * assigning. Only LogInstance is numeric.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ChangeLogParams")
public class ChangeLogParams extends DIData  {

	/**
	 * A long that reads 0 until a value is set or mapped in.
	 */
	@XStreamAlias("LogInstance")
	private long LogInstanceField;

	public long getLogInstance() {
		return LogInstanceField;
	}

	public void setLogInstance(long value) {
		registerChangedField("LogInstance");
		LogInstanceField = value;
	}

	/**
	 * The date is kept as the caller's string; no format is parsed or enforced here.
	 */
	@XStreamAlias("UpdatedDate")
	private String UpdatedDateField;

	public String getUpdatedDate() {
		return UpdatedDateField;
	}

	public void setUpdatedDate(String value) {
		registerChangedField("UpdatedDate");
		UpdatedDateField = value;
	}

	@XStreamAlias("UserName")
	private String UserNameField;

	public String getUserName() {
		return UserNameField;
	}

	public void setUserName(String value) {
		registerChangedField("UserName");
		UserNameField = value;
	}

	@XStreamAlias("ObjectCode")
	private String ObjectCodeField;

	public String getObjectCode() {
		return ObjectCodeField;
	}

	public void setObjectCode(String value) {
		registerChangedField("ObjectCode");
		ObjectCodeField = value;
	}

}
