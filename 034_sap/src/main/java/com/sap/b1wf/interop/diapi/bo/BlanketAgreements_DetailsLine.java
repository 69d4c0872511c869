/*
 * Describes one detail line of a blanket agreement as an XStream-mapped DIData object. It carries
 * agreement and row numbers, a frequency, a from/to range, quantity, warehouse, text and planned
 * amounts. Each setter passes the field's alias name to registerChangedField and then assigns the
 * value, with no checks between fields. The nested enums restrict frequency and the forecast flag,
 * and XStream writes both by constant name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BlanketAgreements_DetailsLine")
public class BlanketAgreements_DetailsLine extends DIData {

    public BlanketAgreements_DetailsLine() {
    }

    /**
     * Frequency is only stored here. Nothing splits the From–To range into periods or derives a
     * quantity from it.
     */
    public enum FrequencyType {
        Daily,
        Weekly,
        Monthly,
        Quarterly,
        Semiannually,
        Annually,
        OneTime;
    }

    /**
     * A separate tNO/tYES enum, so values from other classes' yes/no enums cannot be assigned here
     * directly.
     */
    public enum ConsumeSalesForecastType {
        tNO,
        tYES;
    }

    /**
     * AgreementNo, AgreementRowNumber and AgreementEffectiveRowNumber are separate longs that
     * default to 0. Nothing links them to each other or to the parent agreement.
     */
    @XStreamAlias("AgreementNo")
    private long AgreementNoField;

    @XStreamAlias("AgreementRowNumber")
    private long AgreementRowNumberField;

    @XStreamAlias("AgreementEffectiveRowNumber")
    private long AgreementEffectiveRowNumberField;

    @XStreamAlias("Frequency")
    private FrequencyType FrequencyField;

    /**
     * From and To are plain strings. Nothing checks that From comes before To, or that either is a
     * valid date.
     */
    @XStreamAlias("From")
    private String FromField;

    @XStreamAlias("To")
    private String ToField;

    @XStreamAlias("ReleaseInformation")
    private String ReleaseInformationField;

    /**
     * Quantity is stored as given, including zero or negative values.
     */
    @XStreamAlias("Quantity")
    private double QuantityField;

    @XStreamAlias("Warehouse")
    private String WarehouseField;

    @XStreamAlias("FreeText")
    private String FreeTextField;

    @XStreamAlias("ConsumeSalesForecast")
    private ConsumeSalesForecastType ConsumeSalesForecastField;

    /**
     * The local-currency and foreign-currency planned amounts are independent. Setting one does
     * not convert or update the other, so 100.0 in PlannedAmountLC leaves PlannedAmountFC at its
     * prior value.
     */
    @XStreamAlias("PlannedAmountLC")
    private double PlannedAmountLCField;

    @XStreamAlias("PlannedAmountFC")
    private double PlannedAmountFCField;

    public long getAgreementNo() {
        return AgreementNoField;
    }

    /**
     * The change is registered before assignment and even when the value is unchanged.
     */
    public void setAgreementNo(long value) {
        registerChangedField("AgreementNo");
        AgreementNoField = value;
    }

    public long getAgreementRowNumber() {
        return AgreementRowNumberField;
    }

    public void setAgreementRowNumber(long value) {
        registerChangedField("AgreementRowNumber");
        AgreementRowNumberField = value;
    }

    public long getAgreementEffectiveRowNumber() {
        return AgreementEffectiveRowNumberField;
    }

    public void setAgreementEffectiveRowNumber(long value) {
        registerChangedField("AgreementEffectiveRowNumber");
        AgreementEffectiveRowNumberField = value;
    }

    public FrequencyType getFrequency() {
        return FrequencyField;
    }

    /**
     * Null is accepted and registered as a change.
     */
    public void setFrequency(FrequencyType value) {
        registerChangedField("Frequency");
        FrequencyField = value;
    }

    public String getFrom() {
        return FromField;
    }

    /**
     * The XML element is named "From", and the setter registers the same name, so the two strings
     * must stay in step.
     */
    public void setFrom(String value) {
        registerChangedField("From");
        FromField = value;
    }

    public String getTo() {
        return ToField;
    }

    public void setTo(String value) {
        registerChangedField("To");
        ToField = value;
    }

    public String getReleaseInformation() {
        return ReleaseInformationField;
    }

    public void setReleaseInformation(String value) {
        registerChangedField("ReleaseInformation");
        ReleaseInformationField = value;
    }

    public double getQuantity() {
        return QuantityField;
    }

    public void setQuantity(double value) {
        registerChangedField("Quantity");
        QuantityField = value;
    }

    public String getWarehouse() {
        return WarehouseField;
    }

    public void setWarehouse(String value) {
        registerChangedField("Warehouse");
        WarehouseField = value;
    }

    public String getFreeText() {
        return FreeTextField;
    }

    public void setFreeText(String value) {
        registerChangedField("FreeText");
        FreeTextField = value;
    }

    public ConsumeSalesForecastType getConsumeSalesForecast() {
        return ConsumeSalesForecastField;
    }

    public void setConsumeSalesForecast(ConsumeSalesForecastType value) {
        registerChangedField("ConsumeSalesForecast");
        ConsumeSalesForecastField = value;
    }

    public double getPlannedAmountLC() {
        return PlannedAmountLCField;
    }

    public void setPlannedAmountLC(double value) {
        registerChangedField("PlannedAmountLC");
        PlannedAmountLCField = value;
    }

    public double getPlannedAmountFC() {
        return PlannedAmountFCField;
    }

    public void setPlannedAmountFC(double value) {
        registerChangedField("PlannedAmountFC");
        PlannedAmountFCField = value;
    }
}
