/*
 * Carries DocEntry and DocType, a subset of BOEDocumentType without the description, as
 * XStream-mapped data. Each setter registers its alias name before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BOEDocumentTypeParams")
public class BOEDocumentTypeParams extends DIData
{
	/**
	 * A long that defaults to 0 when never set.
	 */
	@XStreamAlias("DocEntry")
	private long DocEntryField;
	@XStreamAlias("DocType")
	private String DocTypeField;

	public long getDocEntry()
	{
		return (DocEntryField);
	}
	public void setDocEntry(long value)
	{
		registerChangedField("DocEntry");
		this.DocEntryField = value;
	}


	public String getDocType()
	{
		return (DocTypeField);
	}
	public void setDocType(String value)
	{
		registerChangedField("DocType");
		this.DocTypeField = value;
	}

}
