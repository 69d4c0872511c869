/*
 * Pairs two long identifiers, Series and ElectronicSeries. Each has a setter that registers its
 * property name before storing the value, and a getter that returns the stored value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DefaultElectronicSeriesParams.
 */
@XStreamAlias("DefaultElectronicSeriesParams")
public class DefaultElectronicSeriesParams extends DIData
{
    /**
     * The Property field getter.
     * Field <b>Series</b>.
     * @return Property <b>Series</b> value.
     */
    public long getSeries() 
    {
        // Returns zero when never set, so a zero series cannot be told apart from an unset one.
        return this.series;
    }

    /**
     * The Property field setter.
     * Field <b>Series</b>.
     * @param value of Property <b>Series</b>.
     */
    public void setSeries(long value) 
    {
        registerChangedField("Series");
        this.series = value;
    }

    /**
     * The Property field getter.
     * Field <b>ElectronicSeries</b>.
     * @return Property <b>ElectronicSeries</b> value.
     */
    public long getElectronicSeries() 
    {
        return this.electronicSeries;
    }

    /**
     * The Property field setter.
     * Field <b>ElectronicSeries</b>.
     * @param value of Property <b>ElectronicSeries</b>.
     */
    public void setElectronicSeries(long value) 
    {
        registerChangedField("ElectronicSeries");
        // No link between the two values is enforced, so either one can be set without the other.
        this.electronicSeries = value;
    }

    @XStreamAlias("Series")
    private long series;
    @XStreamAlias("ElectronicSeries")
    private long electronicSeries;
}
