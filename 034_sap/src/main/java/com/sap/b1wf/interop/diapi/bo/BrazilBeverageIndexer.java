/*
 * A beverage indexer record of two String codes and two long values, each mapped to XML by alias.
 * Each setter calls registerChangedField with that alias before the assignment.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BrazilBeverageIndexer") 
public class BrazilBeverageIndexer extends DIData
{
    public BrazilBeverageIndexer()
    {
    }

    /**
     * The group and table codes are Strings and stay null until set, unlike the long brand code
     * and ID, which read 0.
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

    /**
     * BeverageID is present only here: BrazilBeverageIndexerParams has the other three properties
     * but no ID.
     */
    @XStreamAlias("BeverageID") 
    private long BeverageIDField;

    public long getBeverageID()
    {
        return this.BeverageIDField;
    }

    /**
     * Setting 0 explicitly still calls registerChangedField, even though the getter returns 0 with
     * or without that call.
     */
    public void setBeverageID(long value)
    {
        this.registerChangedField("BeverageID");
        this.BeverageIDField = value;
    }
}
