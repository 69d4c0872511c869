/*
 * Holds the beverage indexer properties other than the ID, with the same aliases and types as
 * BrazilBeverageIndexer. Each setter calls registerChangedField before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BrazilBeverageIndexerParams") 
public class BrazilBeverageIndexerParams extends DIData
{
    public BrazilBeverageIndexerParams()
    {
    }

    /**
     * As in BrazilBeverageIndexer, both codes are Strings that remain null until set or filled
     * from XML.
     */
    @XStreamAlias("BeverageGroupCode") 
    private String BeverageGroupCodeField;

    public String getBeverageGroupCode()
    {
        return this.BeverageGroupCodeField;
    }

    public void setBeverageGroupCode(String value)
    {
        this.registerChangedField("BeverageGroupCode");
        this.BeverageGroupCodeField = value;
    }

    @XStreamAlias("BeverageTableCode") 
    private String BeverageTableCodeField;

    public String getBeverageTableCode()
    {
        return this.BeverageTableCodeField;
    }

    public void setBeverageTableCode(String value)
    {
        this.registerChangedField("BeverageTableCode");
        this.BeverageTableCodeField = value;
    }

    /**
     * The brand code is a long, so it reads as 0 when never set, and no range check is made on it.
     */
    @XStreamAlias("BeverageCommercialBrandCode") 
    private long BeverageCommercialBrandCodeField;

    public long getBeverageCommercialBrandCode()
    {
        return this.BeverageCommercialBrandCodeField;
    }

    public void setBeverageCommercialBrandCode(long value)
    {
        this.registerChangedField("BeverageCommercialBrandCode");
        this.BeverageCommercialBrandCodeField = value;
    }
}
