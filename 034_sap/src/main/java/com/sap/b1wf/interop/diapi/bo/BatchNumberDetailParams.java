/*
 * Carries only a DocEntry key as its own XML element, set through the same changed-field
 * registration as the full BatchNumberDetail record.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BatchNumberDetailParams")
public class BatchNumberDetailParams extends DIData
{

	@XStreamAlias("DocEntry")
	private long DocEntryField;

	public long getDocEntry()
	{
		return this.DocEntryField;
	}

	public void setDocEntry(long value)
	{
		this.registerChangedField("DocEntry");
		this.DocEntryField = value;
	}
}
