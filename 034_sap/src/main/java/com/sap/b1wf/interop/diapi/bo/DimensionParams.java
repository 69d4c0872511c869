/*
 * Carries the code and name that identify a dimension, mapped to XML by XStream. Each setter
 * passes its element name to registerChangedField before storing the value, and unset fields read
 * as 0 and null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DimensionParams")
public class DimensionParams extends DIData
{

    @XStreamAlias("DimensionCode")
    private long DimensionCodeField;
    @XStreamAlias("DimensionName")
    private String DimensionNameField;


    public long getDimensionCode()
    {
        return DimensionCodeField;
    }


    public void setDimensionCode(long value)
    {
        registerChangedField("DimensionCode");
        DimensionCodeField = value;
    }


    public String getDimensionName()
    {
        return DimensionNameField;
    }


    public void setDimensionName(String value)
    {
        registerChangedField("DimensionName");
        DimensionNameField = value;
    }


}
