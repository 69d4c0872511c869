/*
 * One broker line of a tracking note, linked to it by note number and line number, and carrying a
 * BP code and an agreement number. The long fields read 0 until they are set, while the code stays
 * null. Each setter records its field name before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TrackingNoteBroker")
public class TrackingNoteBroker extends DIData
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

	@XStreamAlias("TrackingNoteLineNumber")
	private long TrackingNoteLineNumberField;

	public long getTrackingNoteLineNumber()
	{
		return TrackingNoteLineNumberField;
	}

	public void setTrackingNoteLineNumber(long value)
	{
		// Tracked apart from the note number, so changing only one of the two keys records only
		// that one name.
		registerChangedField("TrackingNoteLineNumber");
		TrackingNoteLineNumberField = value;
	}

	@XStreamAlias("BPCode")
	private String BPCodeField;

	public String getBPCode()
	{
		return BPCodeField;
	}

	public void setBPCode(String value)
	{
		registerChangedField("BPCode");
		BPCodeField = value;
	}

	@XStreamAlias("AgreementNumber")
	private long AgreementNumberField;

	public long getAgreementNumber()
	{
		return AgreementNumberField;
	}

	public void setAgreementNumber(long value)
	{
		registerChangedField("AgreementNumber");
		AgreementNumberField = value;
	}

	/**
	 * Creates a new instance.
	 */
	public TrackingNoteBroker()
	{
	}
}
