/*
 * Carries Code and Name with the same aliases and types as in Branch, but no Description. Each
 * setter calls registerChangedField with the alias before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BranchParams") 
public class BranchParams extends DIData
{
    public BranchParams()
    {
    }

    /**
     * Code is a long, so it reads back as 0 when never set.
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
}
