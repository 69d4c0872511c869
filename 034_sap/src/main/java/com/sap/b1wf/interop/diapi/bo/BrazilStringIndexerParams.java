/*
 * Carries the indexer type, text code and description, with no ID field. Each setter passes its
 * alias text to the inherited registerChangedField and then assigns the value. No setter validates
 * its argument, so null or empty strings are stored as given.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BrazilStringIndexerParams")
public class BrazilStringIndexerParams extends DIData {

    /**
     * The constant names match BrazilStringIndexer.IndexerTypeType, but this is a distinct type,
     * so converting between the two goes through the constant name.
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

    @XStreamAlias("Code")
    private String CodeField;

    @XStreamAlias("Description")
    private String DescriptionField;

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

}
