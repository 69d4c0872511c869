/*
 * Carries the code and description that identify a distribution rule, mapped to XML by XStream.
 * Each setter passes its element name to the inherited registerChangedField before storing the
 * value, and both fields read as null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DistributionRuleParams")
public class DistributionRuleParams extends DIData
{

    @XStreamAlias("FactorCode")
    private String FactorCodeField;
    @XStreamAlias("FactorDescription")
    private String FactorDescriptionField;


    public String getFactorCode()
    {
        return FactorCodeField;
    }


    public void setFactorCode(String value)
    {
        registerChangedField("FactorCode");
        FactorCodeField = value;
    }


    public String getFactorDescription()
    {
        return FactorDescriptionField;
    }


    public void setFactorDescription(String value)
    {
        registerChangedField("FactorDescription");
        FactorDescriptionField = value;
    }


}
