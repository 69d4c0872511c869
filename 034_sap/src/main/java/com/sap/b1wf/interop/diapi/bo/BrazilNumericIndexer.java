/*
 * Holds one numeric-coded indexer record as an XStream-mapped data object: its type, a numeric
 * code, a description and an ID. Each getter returns its stored field. Each setter first passes
 * text equal to the field's XStream alias to the inherited registerChangedField, then stores the
 * value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BrazilNumericIndexer")
public class BrazilNumericIndexer extends DIData {

    /**
     * This enum is a separate nested type from the enum of the same name in
     * BrazilNumericIndexerParams. The constants match by name, so moving a value between the two
     * classes needs a name-based lookup such as valueOf(x.name()).
     */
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

    /**
     * This field is null until setIndexerType is called, because no default is assigned.
     */
    @XStreamAlias("IndexerType")
    private IndexerTypeType IndexerTypeField;

    @XStreamAlias("Code")
    private long CodeField;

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

    public long getCode() {
        return CodeField;
    }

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

    public long getID() {
        return IDField;
    }

    public void setID(long value) {
        registerChangedField("ID");
        IDField = value;
    }

}
