/*
 * Models a withholding tax code header with its accounts, calculation settings and flags, plus a
 * nested list of dated lines, which XStream maps to a "WithholdingTaxCode" element. Each setter
 * hands its alias string to registerChangedField before storing, so every write goes through that
 * call, even one that repeats the current value. Yes/no flags are two-constant enums rather than
 * booleans, so they start as null instead of false. The lines list is held by reference: replacing
 * it through its setter is registered, but adding to the returned list calls no setter.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("WithholdingTaxCode")
public class WithholdingTaxCode extends DIData {

    /**
     * This is the key string; WithholdingTaxCodeParams carries a field with the same WTCode alias
     * that holds only this key.
     */
    @XStreamAlias("WTCode")
    private String WTCodeField;
    @XStreamAlias("WTName")
    private String WTNameField;
    @XStreamAlias("Category")
    private CategoryType CategoryField;
    @XStreamAlias("BaseType")
    private BaseTypeType BaseTypeField;
    /**
     * Stored as a double starting at 0.0, so amounts are binary floating point rather than exact
     * decimals, and an unset amount reads as zero.
     */
    @XStreamAlias("BaseAmount")
    private double BaseAmountField;
    @XStreamAlias("OfficialCode")
    private String OfficialCodeField;
    @XStreamAlias("Account")
    private String AccountField;
    @XStreamAlias("WithholdingType")
    private WithholdingTypeType WithholdingTypeField;
    @XStreamAlias("RoundingType")
    private RoundingTypeType RoundingTypeField;
    /**
     * Section, Assessee, Location and TypeID are plain longs that read 0 until set; nothing in
     * this class checks or links them.
     */
    @XStreamAlias("Section")
    private long SectionField;
    /**
     * Threshold and Surcharge are independent doubles; this class never combines them with
     * BaseAmount or the line rates.
     */
    @XStreamAlias("Threshold")
    private double ThresholdField;
    @XStreamAlias("Surcharge")
    private double SurchargeField;
    @XStreamAlias("Concessional")
    private ConcessionalType ConcessionalField;
    @XStreamAlias("Assessee")
    private long AssesseeField;
    /**
     * The AP and AR groups each hold four separate account strings, all null until set. Nothing
     * here ties them to Account or to one another.
     */
    @XStreamAlias("APTDSAccount")
    private String APTDSAccountField;
    @XStreamAlias("APSurchargeAccount")
    private String APSurchargeAccountField;
    @XStreamAlias("APCessAccount")
    private String APCessAccountField;
    @XStreamAlias("APHSCAccount")
    private String APHSCAccountField;
    @XStreamAlias("ARTDSAccount")
    private String ARTDSAccountField;
    @XStreamAlias("ARSurchargeAccount")
    private String ARSurchargeAccountField;
    @XStreamAlias("ARCessAccount")
    private String ARCessAccountField;
    @XStreamAlias("ARHSCAccount")
    private String ARHSCAccountField;
    @XStreamAlias("Location")
    private long LocationField;
    @XStreamAlias("ReturnType")
    private ReturnTypeType ReturnTypeField;
    @XStreamAlias("Inactive")
    private InactiveType InactiveField;
    /**
     * The incoming and outgoing CST IDs are separate longs, and this class never compares or links
     * them.
     */
    @XStreamAlias("CSTCodeIncomingID")
    private long CSTCodeIncomingIDField;
    @XStreamAlias("CSTCodeOutgoingID")
    private long CSTCodeOutgoingIDField;
    @XStreamAlias("NatureOfCalculationBaseCode")
    private String NatureOfCalculationBaseCodeField;
    @XStreamAlias("TypeID")
    private long TypeIDField;
    /**
     * Starts as null, so getWithholdingTaxCodes_Lines returns null until a list is set or
     * deserialized. Callers must create and set a WithholdingTaxCodes_Lines before adding lines to
     * it.
     */
    @XStreamAlias("WithholdingTaxCodes_Lines")
    private WithholdingTaxCodes_Lines WithholdingTaxCodes_LinesField;

    /**
     * Delegates to LazyGetFields from DIData; this class keeps no user-fields field of its own.
     */
    public UserFields getUserFields() {
        return LazyGetFields();
    }

    public String getWTCode() {
        return WTCodeField;
    }

    /**
     * Every setter follows this pattern: setWTCode("X") first calls registerChangedField("WTCode")
     * and then stores "X". If registerChangedField throws, the field keeps its old value.
     */
    public void setWTCode(String value) {
        registerChangedField("WTCode");
        WTCodeField = value;
    }

    public String getWTName() {
        return WTNameField;
    }

    public void setWTName(String value) {
        registerChangedField("WTName");
        WTNameField = value;
    }

    public CategoryType getCategory() {
        return CategoryField;
    }

    public void setCategory(CategoryType value) {
        registerChangedField("Category");
        CategoryField = value;
    }

    public BaseTypeType getBaseType() {
        return BaseTypeField;
    }

    public void setBaseType(BaseTypeType value) {
        registerChangedField("BaseType");
        BaseTypeField = value;
    }

    public double getBaseAmount() {
        return BaseAmountField;
    }

    /**
     * NaN, infinities and negative amounts are stored without any check.
     */
    public void setBaseAmount(double value) {
        registerChangedField("BaseAmount");
        BaseAmountField = value;
    }

    public String getOfficialCode() {
        return OfficialCodeField;
    }

    public void setOfficialCode(String value) {
        registerChangedField("OfficialCode");
        OfficialCodeField = value;
    }

    public String getAccount() {
        return AccountField;
    }

    public void setAccount(String value) {
        registerChangedField("Account");
        AccountField = value;
    }

    public WithholdingTypeType getWithholdingType() {
        return WithholdingTypeField;
    }

    public void setWithholdingType(WithholdingTypeType value) {
        registerChangedField("WithholdingType");
        WithholdingTypeField = value;
    }

    public RoundingTypeType getRoundingType() {
        return RoundingTypeField;
    }

    public void setRoundingType(RoundingTypeType value) {
        registerChangedField("RoundingType");
        RoundingTypeField = value;
    }

    public long getSection() {
        return SectionField;
    }

    public void setSection(long value) {
        registerChangedField("Section");
        SectionField = value;
    }

    public double getThreshold() {
        return ThresholdField;
    }

    /**
     * No range check is made, so a threshold below zero is stored as given.
     */
    public void setThreshold(double value) {
        registerChangedField("Threshold");
        ThresholdField = value;
    }

    public double getSurcharge() {
        return SurchargeField;
    }

    public void setSurcharge(double value) {
        registerChangedField("Surcharge");
        SurchargeField = value;
    }

    public ConcessionalType getConcessional() {
        return ConcessionalField;
    }

    /**
     * setConcessional(null) is stored and registered just as a constant would be.
     */
    public void setConcessional(ConcessionalType value) {
        registerChangedField("Concessional");
        ConcessionalField = value;
    }

    public long getAssessee() {
        return AssesseeField;
    }

    public void setAssessee(long value) {
        registerChangedField("Assessee");
        AssesseeField = value;
    }

    public String getAPTDSAccount() {
        return APTDSAccountField;
    }

    public void setAPTDSAccount(String value) {
        registerChangedField("APTDSAccount");
        APTDSAccountField = value;
    }

    public String getAPSurchargeAccount() {
        return APSurchargeAccountField;
    }

    public void setAPSurchargeAccount(String value) {
        registerChangedField("APSurchargeAccount");
        APSurchargeAccountField = value;
    }

    public String getAPCessAccount() {
        return APCessAccountField;
    }

    public void setAPCessAccount(String value) {
        registerChangedField("APCessAccount");
        APCessAccountField = value;
    }

    public String getAPHSCAccount() {
        return APHSCAccountField;
    }

    public void setAPHSCAccount(String value) {
        registerChangedField("APHSCAccount");
        APHSCAccountField = value;
    }

    public String getARTDSAccount() {
        return ARTDSAccountField;
    }

    public void setARTDSAccount(String value) {
        registerChangedField("ARTDSAccount");
        ARTDSAccountField = value;
    }

    public String getARSurchargeAccount() {
        return ARSurchargeAccountField;
    }

    public void setARSurchargeAccount(String value) {
        registerChangedField("ARSurchargeAccount");
        ARSurchargeAccountField = value;
    }

    public String getARCessAccount() {
        return ARCessAccountField;
    }

    public void setARCessAccount(String value) {
        registerChangedField("ARCessAccount");
        ARCessAccountField = value;
    }

    public String getARHSCAccount() {
        return ARHSCAccountField;
    }

    public void setARHSCAccount(String value) {
        registerChangedField("ARHSCAccount");
        ARHSCAccountField = value;
    }

    public long getLocation() {
        return LocationField;
    }

    public void setLocation(long value) {
        registerChangedField("Location");
        LocationField = value;
    }

    public ReturnTypeType getReturnType() {
        return ReturnTypeField;
    }

    public void setReturnType(ReturnTypeType value) {
        registerChangedField("ReturnType");
        ReturnTypeField = value;
    }

    public InactiveType getInactive() {
        return InactiveField;
    }

    public void setInactive(InactiveType value) {
        registerChangedField("Inactive");
        InactiveField = value;
    }

    public long getCSTCodeIncomingID() {
        return CSTCodeIncomingIDField;
    }

    public void setCSTCodeIncomingID(long value) {
        registerChangedField("CSTCodeIncomingID");
        CSTCodeIncomingIDField = value;
    }

    public long getCSTCodeOutgoingID() {
        return CSTCodeOutgoingIDField;
    }

    public void setCSTCodeOutgoingID(long value) {
        registerChangedField("CSTCodeOutgoingID");
        CSTCodeOutgoingIDField = value;
    }

    public String getNatureOfCalculationBaseCode() {
        return NatureOfCalculationBaseCodeField;
    }

    public void setNatureOfCalculationBaseCode(String value) {
        registerChangedField("NatureOfCalculationBaseCode");
        NatureOfCalculationBaseCodeField = value;
    }

    public long getTypeID() {
        return TypeIDField;
    }

    public void setTypeID(long value) {
        registerChangedField("TypeID");
        TypeIDField = value;
    }

    public WithholdingTaxCodes_Lines getWithholdingTaxCodes_Lines() {
        return WithholdingTaxCodes_LinesField;
    }

    /**
     * Only the replacement of the whole list is registered. Later changes to the list's contents
     * go through ArrayList methods and never reach registerChangedField.
     */
    public void setWithholdingTaxCodes_Lines(WithholdingTaxCodes_Lines value) {
        registerChangedField("WithholdingTaxCodes_Lines");
        WithholdingTaxCodes_LinesField = value;
    }

    /**
     * Like every enum in this class, XStream writes the matching field using these constant names,
     * so renaming a constant changes the serialized text.
     */
    public enum CategoryType {

        wtcc_Invoice,
        wtcc_Payment;
    }

    public enum BaseTypeType {

        wtcbt_Gross,
        wtcbt_Net,
        wtcbt_VAT;
    }

    public enum WithholdingTypeType {

        wt_VatWithholding,
        wt_IncomeTaxWithholding;
    }

    public enum RoundingTypeType {

        rt_TruncatedAU,
        rt_CommercialValues,
        rt_NoRounding;
    }

    /**
     * ConcessionalType and InactiveType have the same constants but are separate types, so a value
     * of one cannot be assigned to the other's field.
     */
    public enum ConcessionalType {

        tNO,
        tYES;
    }

    public enum ReturnTypeType {

        rt26Q,
        rt27Q;
    }

    public enum InactiveType {

        tNO,
        tYES;
    }
}
