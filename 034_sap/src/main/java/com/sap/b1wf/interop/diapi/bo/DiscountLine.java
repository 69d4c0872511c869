/*
 * Holds one line of a discount definition for XML exchange through XStream. The aliased private
 * fields set the element names, getters return stored values, and each setter calls the inherited
 * registerChangedField with the element's name before assigning. Every numeric field is a
 * primitive, so unset values read as 0 or 0.0 rather than null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DiscountLine")
public class DiscountLine extends DIData
{

    @XStreamAlias("DiscountCode")
    private String DiscountCodeField;
    @XStreamAlias("LineId")
    private long LineIdField;
    @XStreamAlias("NumOfDays")
    private long NumOfDaysField;
    @XStreamAlias("Discount")
    private double DiscountField;
    /**
     * Day and Month are plain longs set separately; nothing here checks that they form a valid
     * date or lie in any range.
     */
    @XStreamAlias("Day")
    private long DayField;
    @XStreamAlias("Month")
    private long MonthField;


    public String getDiscountCode()
    {
        return DiscountCodeField;
    }


    public void setDiscountCode(String value)
    {
        registerChangedField("DiscountCode");
        DiscountCodeField = value;
    }


    public long getLineId()
    {
        return LineIdField;
    }


    public void setLineId(long value)
    {
        registerChangedField("LineId");
        LineIdField = value;
    }


    public long getNumOfDays()
    {
        return NumOfDaysField;
    }


    public void setNumOfDays(long value)
    {
        registerChangedField("NumOfDays");
        NumOfDaysField = value;
    }


    public double getDiscount()
    {
        return DiscountField;
    }


    public void setDiscount(double value)
    {
        registerChangedField("Discount");
        DiscountField = value;
    }


    public long getDay()
    {
        return DayField;
    }


    public void setDay(long value)
    {
        registerChangedField("Day");
        DayField = value;
    }


    public long getMonth()
    {
        return MonthField;
    }


    public void setMonth(long value)
    {
        registerChangedField("Month");
        MonthField = value;
    }


}
