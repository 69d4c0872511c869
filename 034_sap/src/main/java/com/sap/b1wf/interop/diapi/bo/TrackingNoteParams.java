/*
 * Carries only a tracking note's number and CCD number, the same elements and aliases that
 * TrackingNote uses, serialized under its own root name. Each setter records the field name, then
 * stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TrackingNoteParams")
public class TrackingNoteParams extends DIData
{
	@XStreamAlias("TrackingNoteNumber")
	private long TrackingNoteNumberField;

	public long getTrackingNoteNumber()
	{
		return TrackingNoteNumberField;
	}

	public void setTrackingNoteNumber(long value)
	{
		registerChangedField("TrackingNoteNumber");
		TrackingNoteNumberField = value;
	}

	@XStreamAlias("CCDNumber")
	private String CCDNumberField;

	public String getCCDNumber()
	{
		return CCDNumberField;
	}

	public void setCCDNumber(String value)
	{
		registerChangedField("CCDNumber");
		CCDNumberField = value;
	}

	/**
	 * Creates a new instance.
	 */
	public TrackingNoteParams()
	{
	}
}
