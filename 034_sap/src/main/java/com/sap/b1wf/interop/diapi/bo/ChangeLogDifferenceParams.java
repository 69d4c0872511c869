/*
 * Describes one change-log difference as an XStream-mapped DIData: which field changed, its old
 * and new values, the user and date, plus an array offset and a line number. Every value is a
 * string except ArrayOffset. Each setter passes its alias to registerChangedField before
 * assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ChangeLogDifferenceParams")
public class ChangeLogDifferenceParams extends DIData  {

	@XStreamAlias("Date")
	private String DateField;

	public String getDate() {
		return DateField;
	}

	public void setDate(String value) {
		registerChangedField("Date");
		DateField = value;
	}

	/**
	 * Named ChangedFieldField because the property itself is ChangedField; its setter registers
	 * the string "ChangedField".
	 */
	@XStreamAlias("ChangedField")
	private String ChangedFieldField;

	public String getChangedField() {
		return ChangedFieldField;
	}

	public void setChangedField(String value) {
		registerChangedField("ChangedField");
		ChangedFieldField = value;
	}

	@XStreamAlias("OldValue")
	private String OldValueField;

	public String getOldValue() {
		return OldValueField;
	}

	public void setOldValue(String value) {
		registerChangedField("OldValue");
		OldValueField = value;
	}

	@XStreamAlias("NewValue")
	private String NewValueField;

	public String getNewValue() {
		return NewValueField;
	}

	public void setNewValue(String value) {
		registerChangedField("NewValue");
		NewValueField = value;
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

	@XStreamAlias("ArrayOffset")
	private long ArrayOffsetField;

	public long getArrayOffset() {
		return ArrayOffsetField;
	}

	public void setArrayOffset(long value) {
		registerChangedField("ArrayOffset");
		ArrayOffsetField = value;
	}

	/**
	 * LineNumber is text while ArrayOffset is a long, so a numeric line number must be converted
	 * by the caller.
	 */
	@XStreamAlias("LineNumber")
	private String LineNumberField;

	public String getLineNumber() {
		return LineNumberField;
	}

	public void setLineNumber(String value) {
		registerChangedField("LineNumber");
		LineNumberField = value;
	}

}
