/*
 * Holds one additional-expense entry of a document line as a flat XStream-mapped bean. Each
 * private field is bound to an XML element by its @XStreamAlias, and every setter first passes
 * that same element name to registerChangedField, inherited from DIData, and then stores the
 * value. Amounts come in three parallel columns (base, FC and Sys) for line total, paid-to-date,
 * tax, deductible tax, tax paid, equalization tax and tax total. Nothing here computes one amount
 * from another. Getters return the stored value unchanged, so a primitive that was never set or
 * read back reads as 0 or 0.0, and an object field reads as null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class alias fixes the XML element name for instances whatever the Java class is called, and
 * DocumentLineAdditionalExpenses is the list type that collects instances of this class.
 */
@XStreamAlias("DocumentLineAdditionalExpense")
public class DocumentLineAdditionalExpense extends DIData {

    /**
     * The alias strings are the contract with the XML form. Java field names can change freely,
     * but each alias must stay equal to the string its setter registers, or the registered name
     * and the serialized element no longer match.
     */
    @XStreamAlias("LineNumber")
    private long LineNumberField;

    /**
     * GroupCode and ExpenseCode are plain longs with no lookup or range check, so an unset code
     * reads as 0, the same as an explicit 0.
     */
    @XStreamAlias("GroupCode")
    private long GroupCodeField;

    @XStreamAlias("ExpenseCode")
    private long ExpenseCodeField;

    /**
     * LineTotal, LineTotalFC and LineTotalSys are stored independently. Setting one leaves the
     * other two at whatever they held, for example 0.0 on a fresh instance after only
     * setLineTotal(100.0).
     */
    @XStreamAlias("LineTotal")
    private double LineTotalField;

    @XStreamAlias("LineTotalFC")
    private double LineTotalFCField;

    @XStreamAlias("LineTotalSys")
    private double LineTotalSysField;

    /**
     * PaidToDate is neither reduced from nor compared with LineTotal here, so a paid amount above
     * the line total is stored as given.
     */
    @XStreamAlias("PaidToDate")
    private double PaidToDateField;

    @XStreamAlias("PaidToDateFC")
    private double PaidToDateFCField;

    @XStreamAlias("PaidToDateSys")
    private double PaidToDateSysField;

    /**
     * XStream writes enum-typed fields like this one under their constant name, for example tYES.
     * A null field is left out when XStream serializes through its default reflection handling.
     */
    @XStreamAlias("TaxLiable")
    private TaxLiableType TaxLiableField;

    @XStreamAlias("VatGroup")
    private String VatGroupField;

    /**
     * TaxPercent is kept as given, and no check ties it to TaxSum. A caller setting 19.0 here must
     * supply the matching TaxSum, TaxSumFC and TaxSumSys separately.
     */
    @XStreamAlias("TaxPercent")
    private double TaxPercentField;

    @XStreamAlias("TaxSum")
    private double TaxSumField;

    @XStreamAlias("TaxSumFC")
    private double TaxSumFCField;

    @XStreamAlias("TaxSumSys")
    private double TaxSumSysField;

    /**
     * DeductibleTaxSum is independent of TaxSum, and nothing keeps it at or below the tax sum.
     */
    @XStreamAlias("DeductibleTaxSum")
    private double DeductibleTaxSumField;

    @XStreamAlias("DeductibleTaxSumFC")
    private double DeductibleTaxSumFCField;

    @XStreamAlias("DeductibleTaxSumSys")
    private double DeductibleTaxSumSysField;

    @XStreamAlias("AquisitionTax")
    private AquisitionTaxType AquisitionTaxField;

    @XStreamAlias("TaxCode")
    private String TaxCodeField;

    @XStreamAlias("TaxType")
    private TaxTypeType TaxTypeField;

    @XStreamAlias("TaxPaid")
    private double TaxPaidField;

    @XStreamAlias("TaxPaidFC")
    private double TaxPaidFCField;

    @XStreamAlias("TaxPaidSys")
    private double TaxPaidSysField;

    /**
     * EqualizationTaxPercent and its three sums follow the same rule as the main tax fields: each
     * is stored alone, with no derivation between them.
     */
    @XStreamAlias("EqualizationTaxPercent")
    private double EqualizationTaxPercentField;

    @XStreamAlias("EqualizationTaxSum")
    private double EqualizationTaxSumField;

    @XStreamAlias("EqualizationTaxFC")
    private double EqualizationTaxFCField;

    @XStreamAlias("EqualizationTaxSys")
    private double EqualizationTaxSysField;

    /**
     * TaxTotalSum is stored, not computed. With TaxSum 10.0 and EqualizationTaxSum 2.0 set, it
     * still reads 0.0 until setTaxTotalSum(12.0) is called explicitly.
     */
    @XStreamAlias("TaxTotalSum")
    private double TaxTotalSumField;

    @XStreamAlias("TaxTotalSumFC")
    private double TaxTotalSumFCField;

    @XStreamAlias("TaxTotalSumSys")
    private double TaxTotalSumSysField;

    @XStreamAlias("WTLiable")
    private WTLiableType WTLiableField;

    @XStreamAlias("BaseGroup")
    private long BaseGroupField;

    /**
     * DistributionRule through DistributionRule5 and Project are free strings. They are stored
     * without trimming, length limits or checks that they refer to anything, and null and empty
     * values are both accepted.
     */
    @XStreamAlias("DistributionRule")
    private String DistributionRuleField;

    @XStreamAlias("Project")
    private String ProjectField;

    @XStreamAlias("DistributionRule2")
    private String DistributionRule2Field;

    @XStreamAlias("DistributionRule3")
    private String DistributionRule3Field;

    @XStreamAlias("DistributionRule4")
    private String DistributionRule4Field;

    @XStreamAlias("DistributionRule5")
    private String DistributionRule5Field;

    /**
     * The nested element holds the reference passed to the setter, not a copy, so changes the
     * caller makes later through its own reference show up when this object is serialized.
     */
    @XStreamAlias("LineExpenseTaxJurisdictions")
    private LineExpenseTaxJurisdictions LineExpenseTaxJurisdictionsField;

    public long getLineNumber() {
        // Getters read the field directly and never touch change tracking, so reading a value does
        // not register it.
        return LineNumberField;
    }

    /**
     * Registration happens before assignment and without comparing against the old value. Calling
     * a setter with the value already held still passes the name to registerChangedField, so
     * callers that must not touch a field should not call its setter at all.
     */
    public void setLineNumber(long value) {
        registerChangedField("LineNumber");
        LineNumberField = value;
    }

    public long getGroupCode() {
        return GroupCodeField;
    }

    public void setGroupCode(long value) {
        registerChangedField("GroupCode");
        GroupCodeField = value;
    }

    public long getExpenseCode() {
        return ExpenseCodeField;
    }

    public void setExpenseCode(long value) {
        registerChangedField("ExpenseCode");
        ExpenseCodeField = value;
    }

    public double getLineTotal() {
        return LineTotalField;
    }

    public void setLineTotal(double value) {
        registerChangedField("LineTotal");
        LineTotalField = value;
    }

    public double getLineTotalFC() {
        return LineTotalFCField;
    }

    public void setLineTotalFC(double value) {
        registerChangedField("LineTotalFC");
        LineTotalFCField = value;
    }

    public double getLineTotalSys() {
        return LineTotalSysField;
    }

    public void setLineTotalSys(double value) {
        registerChangedField("LineTotalSys");
        LineTotalSysField = value;
    }

    public double getPaidToDate() {
        return PaidToDateField;
    }

    public void setPaidToDate(double value) {
        registerChangedField("PaidToDate");
        PaidToDateField = value;
    }

    public double getPaidToDateFC() {
        return PaidToDateFCField;
    }

    public void setPaidToDateFC(double value) {
        registerChangedField("PaidToDateFC");
        PaidToDateFCField = value;
    }

    public double getPaidToDateSys() {
        return PaidToDateSysField;
    }

    public void setPaidToDateSys(double value) {
        registerChangedField("PaidToDateSys");
        PaidToDateSysField = value;
    }

    public TaxLiableType getTaxLiable() {
        return TaxLiableField;
    }

    /**
     * A null argument is stored as null, and TaxLiable is still registered, so tracking and the
     * stored value can both be driven by a null.
     */
    public void setTaxLiable(TaxLiableType value) {
        registerChangedField("TaxLiable");
        TaxLiableField = value;
    }

    public String getVatGroup() {
        return VatGroupField;
    }

    /**
     * Empty strings and null are both stored as given, and both register VatGroup.
     */
    public void setVatGroup(String value) {
        registerChangedField("VatGroup");
        VatGroupField = value;
    }

    public double getTaxPercent() {
        return TaxPercentField;
    }

    public void setTaxPercent(double value) {
        registerChangedField("TaxPercent");
        TaxPercentField = value;
    }

    public double getTaxSum() {
        return TaxSumField;
    }

    public void setTaxSum(double value) {
        registerChangedField("TaxSum");
        TaxSumField = value;
    }

    public double getTaxSumFC() {
        return TaxSumFCField;
    }

    public void setTaxSumFC(double value) {
        registerChangedField("TaxSumFC");
        TaxSumFCField = value;
    }

    public double getTaxSumSys() {
        return TaxSumSysField;
    }

    public void setTaxSumSys(double value) {
        registerChangedField("TaxSumSys");
        TaxSumSysField = value;
    }

    public double getDeductibleTaxSum() {
        return DeductibleTaxSumField;
    }

    public void setDeductibleTaxSum(double value) {
        registerChangedField("DeductibleTaxSum");
        DeductibleTaxSumField = value;
    }

    public double getDeductibleTaxSumFC() {
        return DeductibleTaxSumFCField;
    }

    public void setDeductibleTaxSumFC(double value) {
        registerChangedField("DeductibleTaxSumFC");
        DeductibleTaxSumFCField = value;
    }

    public double getDeductibleTaxSumSys() {
        return DeductibleTaxSumSysField;
    }

    public void setDeductibleTaxSumSys(double value) {
        registerChangedField("DeductibleTaxSumSys");
        DeductibleTaxSumSysField = value;
    }

    public AquisitionTaxType getAquisitionTax() {
        return AquisitionTaxField;
    }

    public void setAquisitionTax(AquisitionTaxType value) {
        registerChangedField("AquisitionTax");
        AquisitionTaxField = value;
    }

    public String getTaxCode() {
        return TaxCodeField;
    }

    public void setTaxCode(String value) {
        registerChangedField("TaxCode");
        TaxCodeField = value;
    }

    public TaxTypeType getTaxType() {
        return TaxTypeField;
    }

    public void setTaxType(TaxTypeType value) {
        registerChangedField("TaxType");
        TaxTypeField = value;
    }

    public double getTaxPaid() {
        return TaxPaidField;
    }

    public void setTaxPaid(double value) {
        registerChangedField("TaxPaid");
        TaxPaidField = value;
    }

    public double getTaxPaidFC() {
        return TaxPaidFCField;
    }

    public void setTaxPaidFC(double value) {
        registerChangedField("TaxPaidFC");
        TaxPaidFCField = value;
    }

    public double getTaxPaidSys() {
        return TaxPaidSysField;
    }

    public void setTaxPaidSys(double value) {
        registerChangedField("TaxPaidSys");
        TaxPaidSysField = value;
    }

    public double getEqualizationTaxPercent() {
        return EqualizationTaxPercentField;
    }

    public void setEqualizationTaxPercent(double value) {
        registerChangedField("EqualizationTaxPercent");
        EqualizationTaxPercentField = value;
    }

    public double getEqualizationTaxSum() {
        return EqualizationTaxSumField;
    }

    public void setEqualizationTaxSum(double value) {
        registerChangedField("EqualizationTaxSum");
        EqualizationTaxSumField = value;
    }

    public double getEqualizationTaxFC() {
        return EqualizationTaxFCField;
    }

    public void setEqualizationTaxFC(double value) {
        registerChangedField("EqualizationTaxFC");
        EqualizationTaxFCField = value;
    }

    public double getEqualizationTaxSys() {
        return EqualizationTaxSysField;
    }

    public void setEqualizationTaxSys(double value) {
        registerChangedField("EqualizationTaxSys");
        EqualizationTaxSysField = value;
    }

    public double getTaxTotalSum() {
        return TaxTotalSumField;
    }

    public void setTaxTotalSum(double value) {
        registerChangedField("TaxTotalSum");
        TaxTotalSumField = value;
    }

    public double getTaxTotalSumFC() {
        return TaxTotalSumFCField;
    }

    public void setTaxTotalSumFC(double value) {
        registerChangedField("TaxTotalSumFC");
        TaxTotalSumFCField = value;
    }

    public double getTaxTotalSumSys() {
        return TaxTotalSumSysField;
    }

    public void setTaxTotalSumSys(double value) {
        registerChangedField("TaxTotalSumSys");
        TaxTotalSumSysField = value;
    }

    public WTLiableType getWTLiable() {
        return WTLiableField;
    }

    public void setWTLiable(WTLiableType value) {
        registerChangedField("WTLiable");
        WTLiableField = value;
    }

    public long getBaseGroup() {
        return BaseGroupField;
    }

    public void setBaseGroup(long value) {
        registerChangedField("BaseGroup");
        BaseGroupField = value;
    }

    public String getDistributionRule() {
        return DistributionRuleField;
    }

    public void setDistributionRule(String value) {
        registerChangedField("DistributionRule");
        DistributionRuleField = value;
    }

    public String getProject() {
        return ProjectField;
    }

    public void setProject(String value) {
        registerChangedField("Project");
        ProjectField = value;
    }

    public String getDistributionRule2() {
        return DistributionRule2Field;
    }

    public void setDistributionRule2(String value) {
        registerChangedField("DistributionRule2");
        DistributionRule2Field = value;
    }

    public String getDistributionRule3() {
        return DistributionRule3Field;
    }

    public void setDistributionRule3(String value) {
        registerChangedField("DistributionRule3");
        DistributionRule3Field = value;
    }

    public String getDistributionRule4() {
        return DistributionRule4Field;
    }

    public void setDistributionRule4(String value) {
        registerChangedField("DistributionRule4");
        DistributionRule4Field = value;
    }

    public String getDistributionRule5() {
        return DistributionRule5Field;
    }

    public void setDistributionRule5(String value) {
        registerChangedField("DistributionRule5");
        DistributionRule5Field = value;
    }

    public LineExpenseTaxJurisdictions getLineExpenseTaxJurisdictions() {
        return LineExpenseTaxJurisdictionsField;
    }

    /**
     * The list reference is stored as passed, and passing null both clears the nested element and
     * registers LineExpenseTaxJurisdictions.
     */
    public void setLineExpenseTaxJurisdictions(LineExpenseTaxJurisdictions value) {
        registerChangedField("LineExpenseTaxJurisdictions");
        LineExpenseTaxJurisdictionsField = value;
    }


    /**
     * TaxLiableType, AquisitionTaxType and WTLiableType share the constants tNO and tYES but are
     * distinct types. A value of one cannot be assigned to a field of another, and the constant
     * name is the text that appears in XML.
     */
    public enum TaxLiableType {
        tNO,
        tYES
    }

    public enum AquisitionTaxType {
        tNO,
        tYES
    }

    /**
     * Renaming a constant changes the serialized text and breaks reading of existing XML that uses
     * the old name, while reordering only changes ordinal().
     */
    public enum TaxTypeType {
        aext_NormalTax,
        aext_NoTax,
        aext_UseTax
    }

    public enum WTLiableType {
        tNO,
        tYES
    }
}
