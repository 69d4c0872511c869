/*
 * Holds one line of a distribution rule for XML exchange through XStream. The aliased private
 * fields set the element names, getters return stored values, and each setter calls the inherited
 * registerChangedField with the element's name before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DistributionRuleLine")
public class DistributionRuleLine extends DIData
{

    @XStreamAlias("CenterCode")
    private String CenterCodeField;
    @XStreamAlias("TotalInCenter")
    private double TotalInCenterField;
    /**
     * This is kept as a String, so the date text is stored and written exactly as given. Nothing
     * parses it or checks that EffectiveFrom comes before EffectiveTo.
     */
    @XStreamAlias("EffectiveFrom")
    private String EffectiveFromField;
    @XStreamAlias("EffectiveTo")
    private String EffectiveToField;


    public String getCenterCode()
    {
        return CenterCodeField;
    }


    public void setCenterCode(String value)
    {
        registerChangedField("CenterCode");
        CenterCodeField = value;
    }


    public double getTotalInCenter()
    {
        return TotalInCenterField;
    }


    public void setTotalInCenter(double value)
    {
        registerChangedField("TotalInCenter");
        TotalInCenterField = value;
    }


    public String getEffectiveFrom()
    {
        return EffectiveFromField;
    }


    public void setEffectiveFrom(String value)
    {
        registerChangedField("EffectiveFrom");
        EffectiveFromField = value;
    }


    public String getEffectiveTo()
    {
        return EffectiveToField;
    }


    public void setEffectiveTo(String value)
    {
        registerChangedField("EffectiveTo");
        EffectiveToField = value;
    }


}
