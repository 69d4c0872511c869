/*
 * Holds the same indexer properties as BrazilMultiIndexer except the ID, each aliased for XML,
 * with each setter calling registerChangedField before storing. Its IndexerTypeType is its own
 * nested enum, not the one in BrazilMultiIndexer.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BrazilMultiIndexerParams") 
public class BrazilMultiIndexerParams extends DIData
{
    public BrazilMultiIndexerParams()
    {
    }

    /**
     * Null until set. To copy a type across from BrazilMultiIndexer, map by constant name, as in
     * IndexerTypeType.valueOf(other.name()), which throws IllegalArgumentException when the name
     * has no match here. Handle a null source type first, because calling name() on it throws
     * NullPointerException.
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
     * The constants match BrazilMultiIndexer.IndexerTypeType in name and order, so name- or
     * ordinal-based mapping works only while both lists stay in step.
     */
    public static enum IndexerTypeType 
    {
        bmitInvalid,
        bmitIncomeNature
    }
}
