/*
 * Carries just a DocEntry value under its XStream alias; setDocEntry registers the name before
 * storing, and the getter returns 0 until it is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SerialNumberDetailParams")
public class SerialNumberDetailParams extends DIData
{
	@XStreamAlias("DocEntry")
	private long DocEntryField;

	public long getDocEntry()
	{
		return DocEntryField;
	}

	public void setDocEntry(long value)
	{
		this.registerChangedField("DocEntry");
		DocEntryField = value;
	}
}
