/*
 * Mirrors BrazilFuelIndexer property for property, with the same aliases and types, but as a
 * separate class with its own XML alias. Each setter calls registerChangedField first.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BrazilFuelIndexerParams") 
public class BrazilFuelIndexerParams extends DIData
{
    public BrazilFuelIndexerParams()
    {
    }

    /**
     * Because the two classes share no type, copying between them means calling each getter and
     * setter by hand, and each such setter call is reported to registerChangedField.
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

    /**
     * Description is passed through as given, null included.
     */
    @XStreamAlias("Description") 
    private String DescriptionField;

    public String getDescription()
    {
        return this.DescriptionField;
    }

    public void setDescription(String value)
    {
        this.registerChangedField("Description");
        this.DescriptionField = value;
    }
}
