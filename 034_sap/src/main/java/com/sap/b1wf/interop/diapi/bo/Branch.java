/*
 * A branch record with a numeric code and two text properties, mapped to XML by alias. Each setter
 * reports the alias to registerChangedField before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Branch") 
public class Branch extends DIData
{
    public Branch()
    {
    }

    /**
     * Code is a long defaulting to 0, so an unset code reads back as 0.
     */
    @XStreamAlias("Code") 
    private long CodeField;

    public long getCode()
    {
        return this.CodeField;
    }

    public void setCode(long value)
    {
        this.registerChangedField("Code");
        this.CodeField = value;
    }

    /**
     * Name and Description are independent Strings that stay null until set.
     */
    @XStreamAlias("Name") 
    private String NameField;

    public String getName()
    {
        return this.NameField;
    }

    public void setName(String value)
    {
        this.registerChangedField("Name");
        this.NameField = value;
    }

    @XStreamAlias("Description") 
    private String DescriptionField;

    public String getDescription()
    {
        return this.DescriptionField;
    }

    public void setDescription(String value)
    {
        this.registerChangedField("Description");
        this.DescriptionField = value;
    }
}
