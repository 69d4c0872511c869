/*
 * Carries only a unit's AbsEntry and code, under the same element aliases as UnitOfMeasurement and
 * its own root alias. Each setter records the field name, then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UnitOfMeasurementParams")
public class UnitOfMeasurementParams extends DIData
{
	@XStreamAlias("AbsEntry")
	private long AbsEntryField;

	public long getAbsEntry()
	{
		return AbsEntryField;
	}

	public void setAbsEntry(long value)
	{
		registerChangedField("AbsEntry");
		AbsEntryField = value;
	}

	@XStreamAlias("Code")
	private String CodeField;

	public String getCode()
	{
		return CodeField;
	}

	public void setCode(String value)
	{
		registerChangedField("Code");
		CodeField = value;
	}

	/**
	 * Creates a new instance.
	 */
	public UnitOfMeasurementParams()
	{
	}
}
