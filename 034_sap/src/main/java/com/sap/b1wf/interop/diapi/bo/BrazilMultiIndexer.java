/*
 * A multi indexer record keyed by a long ID, with an IndexerTypeType enum, a code, a description
 * and three reference indexer code Strings, all mapped to XML by alias. Each setter reports the
 * alias to registerChangedField, then stores the value. The enum is nested in this class, so its
 * values are a separate type from the same-named enum in BrazilMultiIndexerParams.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BrazilMultiIndexer") 
public class BrazilMultiIndexer extends DIData
{
    public BrazilMultiIndexer()
    {
    }

    @XStreamAlias("ID") 
    private long IDField;

    public long getID()
    {
        return this.IDField;
    }

    public void setID(long value)
    {
        this.registerChangedField("ID");
        this.IDField = value;
    }

    /**
     * Unlike the numeric ID, the enum field does not take a default constant and stays null, so
     * getIndexerType returns null until set.
     */
    @XStreamAlias("IndexerType") 
    private IndexerTypeType IndexerTypeField;

    public IndexerTypeType getIndexerType()
    {
        return this.IndexerTypeField;
    }

    public void setIndexerType(IndexerTypeType value)
    {
        this.registerChangedField("IndexerType");
        this.IndexerTypeField = value;
    }

    @XStreamAlias("Code") 
    private String CodeField;

    public String getCode()
    {
        return this.CodeField;
    }

    public void setCode(String value)
    {
        this.registerChangedField("Code");
        this.CodeField = value;
    }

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

    /**
     * The three reference codes are independent Strings; nothing here requires them to be filled
     * in order or checks that they exist.
     */
    @XStreamAlias("FirstRefIndexerCode") 
    private String FirstRefIndexerCodeField;

    public String getFirstRefIndexerCode()
    {
        return this.FirstRefIndexerCodeField;
    }

    public void setFirstRefIndexerCode(String value)
    {
        this.registerChangedField("FirstRefIndexerCode");
        this.FirstRefIndexerCodeField = value;
    }

    @XStreamAlias("SecondRefIndexerCode") 
    private String SecondRefIndexerCodeField;

    public String getSecondRefIndexerCode()
    {
        return this.SecondRefIndexerCodeField;
    }

    public void setSecondRefIndexerCode(String value)
    {
        this.registerChangedField("SecondRefIndexerCode");
        this.SecondRefIndexerCodeField = value;
    }

    @XStreamAlias("ThirdRefIndexerCode") 
    private String ThirdRefIndexerCodeField;

    public String getThirdRefIndexerCode()
    {
        return this.ThirdRefIndexerCodeField;
    }

    public void setThirdRefIndexerCode(String value)
    {
        this.registerChangedField("ThirdRefIndexerCode");
        this.ThirdRefIndexerCodeField = value;
    }

    /**
     * XStream writes enum values by name, so renaming a constant changes the XML text and stops
     * older text from mapping back to it.
     */
    public static enum IndexerTypeType 
    {
        bmitInvalid,
        bmitIncomeNature
    }
}
