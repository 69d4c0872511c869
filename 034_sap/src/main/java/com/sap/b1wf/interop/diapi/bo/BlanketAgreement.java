/*
 * Holds one blanket agreement header as an XStream-mapped object. Each private field carries an
 * @XStreamAlias naming its XML element, and each getter returns the field unchanged. Each setter
 * first passes that same element name to registerChangedField, inherited from DIData, and only
 * then stores the value. The nested enums fix the allowed values of the coded fields, and the item
 * lines are kept in one nested BlanketAgreements_ItemsLines object. Nothing here validates or
 * converts values, so dates stay strings and numbers are stored exactly as given.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias sets the XML element name for the whole object. XStream only applies such annotations
 * once the class has been processed for annotations by the XStream instance in use.
 */
@XStreamAlias("BlanketAgreement")
public class BlanketAgreement extends DIData {

    /**
     * The constructor sets nothing. Every long and double field starts at 0, and every String,
     * enum and nested-object field starts null, until a setter or deserialization fills it.
     */
    public BlanketAgreement() {
    }

    /**
     * XStream writes and reads enum values by constant name, so renaming a constant in any of
     * these enums changes the XML text produced and accepted.
     */
    public enum AgreementTypeType {
        atGeneral,
        atSpecific;
    }

    public enum StatusType {
        asApproved,
        asOnHold,
        asDraft,
        asTerminated;
    }

    /**
     * IgnorePricesInAgreementType, RenewalType and HandWrittenType are separate enums with the
     * same tNO and tYES constants. A value of one cannot be assigned to a field of another without
     * mapping it by name.
     */
    public enum IgnorePricesInAgreementType {
        tNO,
        tYES;
    }

    public enum RenewalType {
        tNO,
        tYES;
    }

    /**
     * The constant names themselves are the XML text, including the differing form of reu_Month.
     */
    public enum RemindUnitType {
        reu_Days,
        reu_Weeks,
        reu_Month;
    }

    public enum AgreementMethodType {
        amItem,
        amMonetary;
    }

    public enum HandWrittenType {
        tNO,
        tYES;
    }

    /**
     * Each field's alias is its XML element name. Keep it identical to the string that field's
     * setter passes to registerChangedField, since both spellings are written by hand.
     */
    @XStreamAlias("AgreementNo")
    private long AgreementNoField;

    @XStreamAlias("BPCode")
    private String BPCodeField;

    @XStreamAlias("BPName")
    private String BPNameField;

    @XStreamAlias("ContactPersonCode")
    private long ContactPersonCodeField;

    /**
     * StartDate, EndDate, TerminateDate and SigningDate are held as plain strings. No parsing
     * happens here, and nothing checks that the end date follows the start date.
     */
    @XStreamAlias("StartDate")
    private String StartDateField;

    @XStreamAlias("EndDate")
    private String EndDateField;

    @XStreamAlias("TerminateDate")
    private String TerminateDateField;

    @XStreamAlias("Description")
    private String DescriptionField;

    @XStreamAlias("AgreementType")
    private AgreementTypeType AgreementTypeField;

    @XStreamAlias("Status")
    private StatusType StatusField;

    @XStreamAlias("Owner")
    private long OwnerField;

    @XStreamAlias("IgnorePricesInAgreement")
    private IgnorePricesInAgreementType IgnorePricesInAgreementField;

    @XStreamAlias("Renewal")
    private RenewalType RenewalField;

    @XStreamAlias("RemindUnit")
    private RemindUnitType RemindUnitField;

    /**
     * RemindTime is a bare count. Its unit comes only from RemindUnit, and nothing ties the two
     * together when either one is set.
     */
    @XStreamAlias("RemindTime")
    private long RemindTimeField;

    @XStreamAlias("Remarks")
    private String RemarksField;

    @XStreamAlias("AttachmentEntry")
    private long AttachmentEntryField;

    /**
     * Any double is stored, including negative values or NaN, since no range check is made.
     */
    @XStreamAlias("SettlementProbability")
    private double SettlementProbabilityField;

    @XStreamAlias("AgreementMethod")
    private AgreementMethodType AgreementMethodField;

    @XStreamAlias("PaymentTerms")
    private long PaymentTermsField;

    @XStreamAlias("PriceList")
    private long PriceListField;

    @XStreamAlias("SigningDate")
    private String SigningDateField;

    @XStreamAlias("AmendmentTo")
    private long AmendmentToField;

    @XStreamAlias("Series")
    private long SeriesField;

    @XStreamAlias("DocNum")
    private long DocNumField;

    @XStreamAlias("HandWritten")
    private HandWrittenType HandWrittenField;

    @XStreamAlias("PeriodIndicator")
    private String PeriodIndicatorField;

    /**
     * The item lines are held as a single nested object, not a list field. Calling the setter
     * replaces the whole object rather than merging lines.
     */
    @XStreamAlias("BlanketAgreements_ItemsLines")
    private BlanketAgreements_ItemsLines BlanketAgreements_ItemsLinesField;

    /**
     * Returns whatever LazyGetFields from DIData yields. Unlike the other accessors, it has no
     * backing field in this class and no setter, and it does not call registerChangedField.
     */
    public UserFields getUserFields() {
        return LazyGetFields();
    }

    public long getAgreementNo() {
        return AgreementNoField;
    }

    /**
     * Every setter follows this order: register the element name, then assign.
     * registerChangedField runs even when the new value equals the current one, because no
     * comparison is made. If the call throws, the field keeps its old value.
     */
    public void setAgreementNo(long value) {
        registerChangedField("AgreementNo");
        AgreementNoField = value;
    }

    public String getBPCode() {
        return BPCodeField;
    }

    public void setBPCode(String value) {
        registerChangedField("BPCode");
        BPCodeField = value;
    }

    public String getBPName() {
        return BPNameField;
    }

    public void setBPName(String value) {
        registerChangedField("BPName");
        BPNameField = value;
    }

    public long getContactPersonCode() {
        return ContactPersonCodeField;
    }

    public void setContactPersonCode(long value) {
        registerChangedField("ContactPersonCode");
        ContactPersonCodeField = value;
    }

    public String getStartDate() {
        return StartDateField;
    }

    /**
     * Any string is stored unchanged, including null or an empty string, with no date-format
     * check.
     */
    public void setStartDate(String value) {
        registerChangedField("StartDate");
        StartDateField = value;
    }

    public String getEndDate() {
        return EndDateField;
    }

    public void setEndDate(String value) {
        registerChangedField("EndDate");
        EndDateField = value;
    }

    public String getTerminateDate() {
        return TerminateDateField;
    }

    public void setTerminateDate(String value) {
        registerChangedField("TerminateDate");
        TerminateDateField = value;
    }

    public String getDescription() {
        return DescriptionField;
    }

    public void setDescription(String value) {
        registerChangedField("Description");
        DescriptionField = value;
    }

    public AgreementTypeType getAgreementType() {
        return AgreementTypeField;
    }

    /**
     * Null is accepted for enum fields and is registered as a change like any other value.
     */
    public void setAgreementType(AgreementTypeType value) {
        registerChangedField("AgreementType");
        AgreementTypeField = value;
    }

    public StatusType getStatus() {
        return StatusField;
    }

    public void setStatus(StatusType value) {
        registerChangedField("Status");
        StatusField = value;
    }

    public long getOwner() {
        return OwnerField;
    }

    public void setOwner(long value) {
        registerChangedField("Owner");
        OwnerField = value;
    }

    public IgnorePricesInAgreementType getIgnorePricesInAgreement() {
        return IgnorePricesInAgreementField;
    }

    public void setIgnorePricesInAgreement(IgnorePricesInAgreementType value) {
        registerChangedField("IgnorePricesInAgreement");
        IgnorePricesInAgreementField = value;
    }

    public RenewalType getRenewal() {
        return RenewalField;
    }

    public void setRenewal(RenewalType value) {
        registerChangedField("Renewal");
        RenewalField = value;
    }

    public RemindUnitType getRemindUnit() {
        return RemindUnitField;
    }

    public void setRemindUnit(RemindUnitType value) {
        registerChangedField("RemindUnit");
        RemindUnitField = value;
    }

    public long getRemindTime() {
        return RemindTimeField;
    }

    public void setRemindTime(long value) {
        registerChangedField("RemindTime");
        RemindTimeField = value;
    }

    public String getRemarks() {
        return RemarksField;
    }

    public void setRemarks(String value) {
        registerChangedField("Remarks");
        RemarksField = value;
    }

    public long getAttachmentEntry() {
        return AttachmentEntryField;
    }

    public void setAttachmentEntry(long value) {
        registerChangedField("AttachmentEntry");
        AttachmentEntryField = value;
    }

    public double getSettlementProbability() {
        return SettlementProbabilityField;
    }

    /**
     * The value is stored as given. For example, 150.0 or -1.0 passes through unchanged.
     */
    public void setSettlementProbability(double value) {
        registerChangedField("SettlementProbability");
        SettlementProbabilityField = value;
    }

    public AgreementMethodType getAgreementMethod() {
        return AgreementMethodField;
    }

    public void setAgreementMethod(AgreementMethodType value) {
        registerChangedField("AgreementMethod");
        AgreementMethodField = value;
    }

    public long getPaymentTerms() {
        return PaymentTermsField;
    }

    public void setPaymentTerms(long value) {
        registerChangedField("PaymentTerms");
        PaymentTermsField = value;
    }

    public long getPriceList() {
        return PriceListField;
    }

    public void setPriceList(long value) {
        registerChangedField("PriceList");
        PriceListField = value;
    }

    public String getSigningDate() {
        return SigningDateField;
    }

    public void setSigningDate(String value) {
        registerChangedField("SigningDate");
        SigningDateField = value;
    }

    public long getAmendmentTo() {
        return AmendmentToField;
    }

    public void setAmendmentTo(long value) {
        registerChangedField("AmendmentTo");
        AmendmentToField = value;
    }

    public long getSeries() {
        return SeriesField;
    }

    public void setSeries(long value) {
        registerChangedField("Series");
        SeriesField = value;
    }

    public long getDocNum() {
        return DocNumField;
    }

    public void setDocNum(long value) {
        registerChangedField("DocNum");
        DocNumField = value;
    }

    public HandWrittenType getHandWritten() {
        return HandWrittenField;
    }

    public void setHandWritten(HandWrittenType value) {
        registerChangedField("HandWritten");
        HandWrittenField = value;
    }

    public String getPeriodIndicator() {
        return PeriodIndicatorField;
    }

    public void setPeriodIndicator(String value) {
        registerChangedField("PeriodIndicator");
        PeriodIndicatorField = value;
    }

    public BlanketAgreements_ItemsLines getBlanketAgreements_ItemsLines() {
        return BlanketAgreements_ItemsLinesField;
    }

    /**
     * Null is accepted here too, and it still registers BlanketAgreements_ItemsLines as changed.
     */
    public void setBlanketAgreements_ItemsLines(BlanketAgreements_ItemsLines value) {
        registerChangedField("BlanketAgreements_ItemsLines");
        BlanketAgreements_ItemsLinesField = value;
    }
}
