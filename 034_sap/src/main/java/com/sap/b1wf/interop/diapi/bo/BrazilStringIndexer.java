/*
 * Holds one string-coded indexer record as an XStream-mapped data object: its type, a text code, a
 * description and a numeric ID. Setters call the inherited registerChangedField with the alias
 * text before storing the value, and getters just return the fields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BrazilStringIndexer")
public class BrazilStringIndexer extends DIData {

    /**
     * This enum uses the bsit prefix and a different set of constants from the numeric indexer's
     * enum. An unset type reads as null.
     */
    public enum IndexerTypeType
    {

        bsitInvalid,
        bsitBeverageTable,
        bsitNatureOfCalculationBase,
        bsitCreditOrigin,
        bsitBeverageGroup,
        bsitCreditContributionOrigin,
        bsitIPIPeriod,
        bsitSPEDProfile,
        bsitImportationDocumentType;

    }

    @XStreamAlias("IndexerType")
    private IndexerTypeType IndexerTypeField;

    /**
     * Unlike in BrazilNumericIndexer, Code is a String here, so it starts as null rather than 0.
     */
    @XStreamAlias("Code")
    private String CodeField;

    @XStreamAlias("Description")
    private String DescriptionField;

    @XStreamAlias("ID")
    private long IDField;

    public IndexerTypeType getIndexerType() {
        return IndexerTypeField;
    }

    public void setIndexerType(IndexerTypeType value) {
        registerChangedField("IndexerType");
        IndexerTypeField = value;
    }

    public String getCode() {
        return CodeField;
    }

    public void setCode(String value) {
        registerChangedField("Code");
        CodeField = value;
    }

    public String getDescription() {
        return DescriptionField;
    }

    public void setDescription(String value) {
        registerChangedField("Description");
        DescriptionField = value;
    }

    public long getID() {
        return IDField;
    }

    public void setID(long value) {
        registerChangedField("ID");
        IDField = value;
    }

}
