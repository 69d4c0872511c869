/*
 * One name/value pair of Strings, both mapped to XML by alias, with setters that call
 * registerChangedField with the alias before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BlobTableKeySegment") 
public class BlobTableKeySegment extends DIData
{
    public BlobTableKeySegment()
    {
    }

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

    /**
     * Value is held as a String, with no conversion or check in this class.
     */
    @XStreamAlias("Value") 
    private String ValueField;

    public String getValue()
    {
        return this.ValueField;
    }

    public void setValue(String value)
    {
        this.registerChangedField("Value");
        this.ValueField = value;
    }
}
