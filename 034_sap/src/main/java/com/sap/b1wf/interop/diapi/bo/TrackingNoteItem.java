/*
 * One item line of a tracking note, keyed by note number and line number, with its own CCD number,
 * an item code and a quantity. Each setter registers a name spelled the same as the field's alias,
 * and only then stores the new value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TrackingNoteItem")
public class TrackingNoteItem extends DIData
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
		registerChangedField("TrackingNoteLineNumber");
		TrackingNoteLineNumberField = value;
	}

	@XStreamAlias("ItemCCDNumber")
	private String ItemCCDNumberField;

	public String getItemCCDNumber()
	{
		return ItemCCDNumberField;
	}

	public void setItemCCDNumber(String value)
	{
		registerChangedField("ItemCCDNumber");
		ItemCCDNumberField = value;
	}

	@XStreamAlias("ItemCode")
	private String ItemCodeField;

	public String getItemCode()
	{
		return ItemCodeField;
	}

	public void setItemCode(String value)
	{
		registerChangedField("ItemCode");
		ItemCodeField = value;
	}

	/**
	 * A double, so a fractional quantity such as 2.5 is kept as given, while a value like 0.1
	 * carries the usual binary rounding. It reads 0.0 until it is set.
	 */
	@XStreamAlias("Quantity")
	private double QuantityField;

	public double getQuantity()
	{
		return QuantityField;
	}

	public void setQuantity(double value)
	{
		registerChangedField("Quantity");
		QuantityField = value;
	}

	/**
	 * Creates a new instance.
	 */
	public TrackingNoteItem()
	{
	}
}
