/*
 * Holds one numbered project entry with a validity range, mapped by XStream as ItemProject; each
 * setter calls registerChangedField with its alias before assigning, and LineNumber reads 0 until
 * set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemProject")
public class ItemProject extends DIData
{
	
	@XStreamAlias("LineNumber")
	private long LineNumberField;
	
	/**
	 * ValidFrom and ValidTo are strings with no parsing or ordering check, so a range whose end
	 * comes before its start is stored as given.
	 */
	@XStreamAlias("ValidFrom")
	private java.lang.String ValidFromField;
	
	@XStreamAlias("ValidTo")
	private java.lang.String ValidToField;
	
	@XStreamAlias("Project")
	private java.lang.String ProjectField;
	
	public ItemProject()
	{
	}
public long getLineNumber()
{
			return LineNumberField;
		}
	public void setLineNumber(long value)
	{
		registerChangedField("LineNumber");
		LineNumberField = value;
	}

public java.lang.String getValidFrom()
{
			return ValidFromField;
		}
	public void setValidFrom(java.lang.String value)
	{
		registerChangedField("ValidFrom");
		ValidFromField = value;
	}

public java.lang.String getValidTo()
{
			return ValidToField;
		}
	public void setValidTo(java.lang.String value)
	{
		registerChangedField("ValidTo");
		ValidToField = value;
	}

public java.lang.String getProject()
{
			return ProjectField;
		}
	public void setProject(java.lang.String value)
	{
		registerChangedField("Project");
		ProjectField = value;
	}

}
