/*
 * Models a tracking note: a number, plus CCD number, date, customs terminal and country-of-origin
 * strings, and two nested lists, one of item lines and one of brokers. XStream serializes each
 * field under its alias. Every setter names its field through registerChangedField before storing
 * the value. The date is kept as a String, so this class does no parsing or format check.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TrackingNote")
public class TrackingNote extends DIData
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

	@XStreamAlias("Date")
	private String DateField;

	public String getDate()
	{
		return DateField;
	}

	public void setDate(String value)
	{
		registerChangedField("Date");
		DateField = value;
	}

	@XStreamAlias("CustomsTerminal")
	private String CustomsTerminalField;

	public String getCustomsTerminal()
	{
		return CustomsTerminalField;
	}

	public void setCustomsTerminal(String value)
	{
		registerChangedField("CustomsTerminal");
		CustomsTerminalField = value;
	}

	@XStreamAlias("CountryOfOrigin")
	private String CountryOfOriginField;

	public String getCountryOfOrigin()
	{
		return CountryOfOriginField;
	}

	public void setCountryOfOrigin(String value)
	{
		registerChangedField("CountryOfOrigin");
		CountryOfOriginField = value;
	}

	/**
	 * Null until it is set or read from XML, so code that adds items must create the list and set
	 * it first.
	 */
	@XStreamAlias("TrackingNoteItemCollection")
	private TrackingNoteItemCollection TrackingNoteItemCollectionField;

	public TrackingNoteItemCollection getTrackingNoteItemCollection()
	{
		// Returns the stored list itself, so items added or removed through it change this note
		// without passing through registerChangedField. Only a call to the setter is recorded.
		return TrackingNoteItemCollectionField;
	}

	public void setTrackingNoteItemCollection(TrackingNoteItemCollection value)
	{
		registerChangedField("TrackingNoteItemCollection");
		TrackingNoteItemCollectionField = value;
	}

	@XStreamAlias("TrackingNoteBrokerCollection")
	private TrackingNoteBrokerCollection TrackingNoteBrokerCollectionField;

	public TrackingNoteBrokerCollection getTrackingNoteBrokerCollection()
	{
		return TrackingNoteBrokerCollectionField;
	}

	public void setTrackingNoteBrokerCollection(TrackingNoteBrokerCollection value)
	{
		registerChangedField("TrackingNoteBrokerCollection");
		TrackingNoteBrokerCollectionField = value;
	}

	/**
	 * Creates a new instance.
	 */
	public TrackingNote()
	{
	}
}
