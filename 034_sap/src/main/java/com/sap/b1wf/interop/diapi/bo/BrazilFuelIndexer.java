/*
 * A fuel indexer record with two long identifiers and two String properties, mapped to XML by
 * alias. Every setter passes the alias to registerChangedField before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BrazilFuelIndexer") 
public class BrazilFuelIndexer extends DIData
{
    public BrazilFuelIndexer()
    {
    }

    /**
     * FuelID and FuelGroupCode are long and read 0 until set, while FuelCode is a String, so the
     * group code is numeric but the fuel code is text.
     */
    @XStreamAlias("FuelID") 
    private long FuelIDField;

    public long getFuelID()
    {
        return this.FuelIDField;
    }

    public void setFuelID(long value)
    {
        this.registerChangedField("FuelID");
        this.FuelIDField = value;
    }

    @XStreamAlias("FuelGroupCode") 
    private long FuelGroupCodeField;

    public long getFuelGroupCode()
    {
        return this.FuelGroupCodeField;
    }

    public void setFuelGroupCode(long value)
    {
        this.registerChangedField("FuelGroupCode");
        this.FuelGroupCodeField = value;
    }

    @XStreamAlias("FuelCode") 
    private String FuelCodeField;

    public String getFuelCode()
    {
        return this.FuelCodeField;
    }

    public void setFuelCode(String value)
    {
        this.registerChangedField("FuelCode");
        this.FuelCodeField = value;
    }

    @XStreamAlias("Description") 
    private String DescriptionField;

    public String getDescription()
    {
        return this.DescriptionField;
    }

    /**
     * No length or content check is made on the description.
     */
    public void setDescription(String value)
    {
        this.registerChangedField("Description");
        this.DescriptionField = value;
    }
}
