/*
 * Wraps a single String Content property for XML mapping, and its setter passes the alias to
 * registerChangedField before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Blob") 
public class Blob extends DIData
{
    public Blob()
    {
    }

    @XStreamAlias("Content") 
    private String ContentField;

    public String getContent()
    {
        return this.ContentField;
    }

    public void setContent(String value)
    {
        this.registerChangedField("Content");
        this.ContentField = value;
    }
}
