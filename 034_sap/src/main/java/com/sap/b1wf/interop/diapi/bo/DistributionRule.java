/*
 * Holds one distribution rule and its lines for XML exchange through XStream. The aliased private
 * fields set the element names, getters return stored values, and each setter calls the inherited
 * registerChangedField with the element's name before assigning. The lines travel as a nested
 * DistributionRuleLines list, and user fields come from the inherited LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DistributionRule")
public class DistributionRule extends DIData
{

    @XStreamAlias("FactorCode")
    private String FactorCodeField;
    @XStreamAlias("FactorDescription")
    private String FactorDescriptionField;
    /**
     * The value is stored as given; nothing here sums the lines' TotalInCenter values into it.
     */
    @XStreamAlias("TotalFactor")
    private double TotalFactorField;
    @XStreamAlias("Direct")
    private String DirectField;
    @XStreamAlias("InWhichDimension")
    private long InWhichDimensionField;
    @XStreamAlias("Active")
    private ActiveType ActiveField;
    /**
     * This is null until it is set or read from XML. The getter returns this same list, so adding
     * to it changes the rule without going through the setter or registerChangedField.
     */
    @XStreamAlias("DistributionRuleLines")
    private DistributionRuleLines DistributionRuleLinesField;


    /**
     * There is no setter and no changed name is recorded; the result comes only from
     * LazyGetFields.
     */
    public UserFields getUserFields()
    {
        return LazyGetFields();
    }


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


    public double getTotalFactor()
    {
        return TotalFactorField;
    }


    public void setTotalFactor(double value)
    {
        registerChangedField("TotalFactor");
        TotalFactorField = value;
    }


    public String getDirect()
    {
        return DirectField;
    }


    public void setDirect(String value)
    {
        registerChangedField("Direct");
        DirectField = value;
    }


    public long getInWhichDimension()
    {
        return InWhichDimensionField;
    }


    public void setInWhichDimension(long value)
    {
        registerChangedField("InWhichDimension");
        InWhichDimensionField = value;
    }


    public ActiveType getActive()
    {
        return ActiveField;
    }


    public void setActive(ActiveType value)
    {
        registerChangedField("Active");
        ActiveField = value;
    }


    public DistributionRuleLines getDistributionRuleLines()
    {
        return DistributionRuleLinesField;
    }


    public void setDistributionRuleLines(DistributionRuleLines value)
    {
        registerChangedField("DistributionRuleLines");
        DistributionRuleLinesField = value;
    }


    /**
     * XStream writes these under the constant names tNO and tYES.
     */
    public static enum ActiveType
    {
        tNO,
        tYES;
    }


}
