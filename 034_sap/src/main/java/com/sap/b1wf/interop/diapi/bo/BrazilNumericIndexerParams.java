/*
 * Holds the indexer type, numeric code and description, without the ID that BrazilNumericIndexer
 * carries. Every setter calls the inherited registerChangedField with the field's alias text and
 * only then assigns the value, so if that call throws, the old value stays in place.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BrazilNumericIndexerParams")
public class BrazilNumericIndexerParams extends DIData {

    public enum IndexerTypeType
    {

        bnitInvalid,
        bnitBeverageCommercialBrand,
        bnitFuelGroup,
        bnitNatureOfCompany,
        bnitEconomicActivityType,
        bnitCooperativeAssociationType,
        bnitProfitTaxation,
        bnitCompanyQualification,
        bnitDeclarerType,
        bnitEnvironmentType,
        bnitTributaryType,
        bnitTributaryRegimeCode,
        bnitIncomeNatureTable,
        bnitIncomeNatureCode,
        bnitExportationDocumentType,
        bnitExportationNature,
        bnitLadingBillType;

    }

    @XStreamAlias("IndexerType")
    private IndexerTypeType IndexerTypeField;

    @XStreamAlias("Code")
    private long CodeField;

    @XStreamAlias("Description")
    private String DescriptionField;

    public IndexerTypeType getIndexerType() {
        return IndexerTypeField;
    }

    public void setIndexerType(IndexerTypeType value) {
        registerChangedField("IndexerType");
        IndexerTypeField = value;
    }

    public long getCode() {
        return CodeField;
    }

    /**
     * Code is a long, so an unset Code reads as 0, the same as after an explicit setCode(0). Only
     * the setter call goes through registerChangedField.
     */
    public void setCode(long value) {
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
