/*
 * Holds a BOE document type's numeric entry, type string and description, mapped to XML by XStream
 * aliases. Each setter passes its alias name to the inherited registerChangedField and then
 * assigns. BOEDocumentTypeParams carries only the first two of these fields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BOEDocumentType")
public class BOEDocumentType extends DIData
{
	/**
	 * A primitive long, so it is 0 until assigned.
	 */
	@XStreamAlias("DocEntry")
	private long DocEntryField;
	@XStreamAlias("DocType")
	private String DocTypeField;
	@XStreamAlias("DocDescription")
	private String DocDescriptionField;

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


	public String getDocDescription()
	{
		return (DocDescriptionField);
	}
	public void setDocDescription(String value)
	{
		registerChangedField("DocDescription");
		this.DocDescriptionField = value;
	}

}
