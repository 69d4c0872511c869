/*
 * Pairs a double Value with a Currency string and a ContextType constant chosen from a fixed list.
 * Setters register the property name with the inherited DIData before storing the value. Nothing
 * here rounds Value or checks it against its context or currency.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DecimalData.
 */
@XStreamAlias("DecimalData")
public class DecimalData extends DIData
{
    /**
     * XStream serializes these constants by name, so reordering them leaves the XML unchanged, but
     * renaming one changes it.
     */
    public enum ContextType
    {
        rcSum,
        rcPrice,
        rcRate,
        rcQuantity,
        rcMeasure,
        rcPercent,
        rcTax,
        rcTaxPerGroup,
        rcBudgetSum,
        rcPriceListSum,
        rcRealAmountInPayment,
        rcStockSumRoundUp,
        rcDocHeaderTotal,
        rcVatReportAmount,
        rcLineGrossTotal,
        rcExpenseTotal,
        rcWTax,
        rcBASCode,
        rcTaxForPrice,
    }

    
    /**
     * The Property field getter.
     * Field <b>Value</b>.
     * @return Property <b>Value</b> value.
     */
    public double getValue() 
    {
        // Defaults to 0.0. A double cannot hold every decimal fraction exactly, so a value such as
        // 0.1 is stored as the nearest binary approximation.
        return this.value;
    }

    /**
     * The Property field setter.
     * Field <b>Value</b>.
     * @param value of Property <b>Value</b>.
     */
    public void setValue(double value) 
    {
        registerChangedField("Value");
        this.value = value;
    }

    /**
     * The Property field getter.
     * Field <b>Context</b>.
     * @return Property <b>Context</b> value.
     */
    public ContextType getContext() 
    {
        // Returns null until a context is set, so a missing context comes back as null rather than
        // as any of the constants.
        return this.context;
    }

    /**
     * The Property field setter.
     * Field <b>Context</b>.
     * @param value of Property <b>Context</b>.
     */
    public void setContext(ContextType value) 
    {
        registerChangedField("Context");
        this.context = value;
    }

    /**
     * The Property field getter.
     * Field <b>Currency</b>.
     * @return Property <b>Currency</b> value.
     */
    public String getCurrency() 
    {
        // Returns null when unset; no currency code format is checked anywhere in this class.
        return this.currency;
    }

    /**
     * The Property field setter.
     * Field <b>Currency</b>.
     * @param value of Property <b>Currency</b>.
     */
    public void setCurrency(String value) 
    {
        registerChangedField("Currency");
        this.currency = value;
    }

    @XStreamAlias("Value")
    private double value;
    @XStreamAlias("Context")
    private ContextType context;
    @XStreamAlias("Currency")
    private String currency;
}
