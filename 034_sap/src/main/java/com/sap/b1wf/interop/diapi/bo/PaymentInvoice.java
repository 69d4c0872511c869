/*
 * Holds one invoice row of a payment as a plain data object that XStream maps to and from a
 * PaymentInvoice element, each field under the alias on its annotation. Every setter first passes
 * that field's alias to the inherited registerChangedField and then stores the value, so DIData is
 * told of each write. Getters only read. Values are kept exactly as given, with no checks and no
 * sums between fields. Unset fields keep the Java defaults of 0 for long, 0.0 for double and null
 * for String and enum. The nested InvoiceTypeType enum gives the values of the InvoiceType field.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * When XStream processes this annotation, a single instance is written as a PaymentInvoice
 * element, and each entry of a PaymentInvoices list uses the same element name.
 */
@XStreamAlias("PaymentInvoice")
public class PaymentInvoice extends DIData {
    /**
     * A long is never null, so a row built in code and never given a line number still holds 0.
     * Only the registerChangedField call in the setter tells a written 0 apart from that default.
     */
    @XStreamAlias("LineNum")
    private long LineNumField;
    @XStreamAlias("DocEntry")
    private long DocEntryField;
    /**
     * SumApplied, AppliedFC and AppliedSys are three independent doubles. Setting one never
     * updates the others, and binary floating point means an amount such as 0.1 is held only
     * approximately.
     */
    @XStreamAlias("SumApplied")
    private double SumAppliedField;
    @XStreamAlias("AppliedFC")
    private double AppliedFCField;
    @XStreamAlias("AppliedSys")
    private double AppliedSysField;
    /**
     * Starts at 0.0. Nothing in this class uses the rate to derive one applied amount from
     * another.
     */
    @XStreamAlias("DocRate")
    private double DocRateField;
    /** Document line number */
    @XStreamAlias("DocLine")
    private long DocLineField;
    /** Invoice type */
    @XStreamAlias("InvoiceType")
    private InvoiceTypeType InvoiceTypeField;
    /** Discount percent */
    @XStreamAlias("DiscountPercent")
    private double DiscountPercentField;
    /** InvoiceDocument Paid Sum */
    @XStreamAlias("PaidSum")
    private double PaidSumField;
    /** Invoice Installment ID */
    @XStreamAlias("InstallmentId")
    private long InstallmentIdField;
    /**
     * The three withholding amounts are stored separately, and no setter derives one from another.
     */
    @XStreamAlias("WitholdingTaxApplied")
    private double WitholdingTaxAppliedField;
    @XStreamAlias("WitholdingTaxAppliedFC")
    private double WitholdingTaxAppliedFCField;
    @XStreamAlias("WitholdingTaxAppliedSC")
    private double WitholdingTaxAppliedSCField;
    /** invoice link date */
    @XStreamAlias("LinkDate")
    private String LinkDateField;
    /**
     * The five distribution rule strings are independent and stay null until their own setter
     * runs. Setting DistributionRule does not fill DistributionRule2 through DistributionRule5.
     */
    @XStreamAlias("DistributionRule")
    private String DistributionRuleField;
    @XStreamAlias("DistributionRule2")
    private String DistributionRule2Field;
    @XStreamAlias("DistributionRule3")
    private String DistributionRule3Field;
    @XStreamAlias("DistributionRule4")
    private String DistributionRule4Field;
    @XStreamAlias("DistributionRule5")
    private String DistributionRule5Field;
    /** Total Discount */
    @XStreamAlias("TotalDiscount")
    private double TotalDiscountField;
    /** Total Discount(FC) */
    @XStreamAlias("TotalDiscountFC")
    private double TotalDiscountFCField;
    /** Total Discount(SC) */
    @XStreamAlias("TotalDiscountSC")
    private double TotalDiscountSCField;

    /**
     * Returns the stored value without calling registerChangedField, so reads never count as
     * changes.
     */
    public long getLineNum(){
        return LineNumField;
    }
    /**
     * The name passed is the XML alias "LineNum", not the Java field name LineNumField. The call
     * happens before the assignment and even when the new value equals the old one, so writing the
     * same 5 twice registers "LineNum" both times.
     */
    public void setLineNum(long value){
        registerChangedField("LineNum");
        LineNumField = value;
    }

    public long getDocEntry(){
        return DocEntryField;
    }
    public void setDocEntry(long value){
        registerChangedField("DocEntry");
        DocEntryField = value;
    }

    public double getSumApplied(){
        return SumAppliedField;
    }
    /**
     * Any double is accepted, including negatives, NaN and infinities. No range check runs before
     * the value is stored.
     */
    public void setSumApplied(double value){
        registerChangedField("SumApplied");
        SumAppliedField = value;
    }

    public double getAppliedFC(){
        return AppliedFCField;
    }
    public void setAppliedFC(double value){
        registerChangedField("AppliedFC");
        AppliedFCField = value;
    }

    public double getAppliedSys(){
        return AppliedSysField;
    }
    public void setAppliedSys(double value){
        registerChangedField("AppliedSys");
        AppliedSysField = value;
    }

    public double getDocRate(){
        return DocRateField;
    }
    /**
     * Stores the rate only. AppliedFC and AppliedSys keep whatever was last set on them.
     */
    public void setDocRate(double value){
        registerChangedField("DocRate");
        DocRateField = value;
    }

    public long getDocLine(){
        return DocLineField;
    }
    public void setDocLine(long value){
        registerChangedField("DocLine");
        DocLineField = value;
    }

    public InvoiceTypeType getInvoiceType(){
        return InvoiceTypeField;
    }
    /**
     * Passing null is allowed; "InvoiceType" is still registered and the field is cleared to null.
     */
    public void setInvoiceType(InvoiceTypeType value){
        registerChangedField("InvoiceType");
        InvoiceTypeField = value;
    }

    public double getDiscountPercent(){
        return DiscountPercentField;
    }
    public void setDiscountPercent(double value){
        registerChangedField("DiscountPercent");
        DiscountPercentField = value;
    }

    public double getPaidSum(){
        return PaidSumField;
    }
    public void setPaidSum(double value){
        registerChangedField("PaidSum");
        PaidSumField = value;
    }

    public long getInstallmentId(){
        return InstallmentIdField;
    }
    public void setInstallmentId(long value){
        registerChangedField("InstallmentId");
        InstallmentIdField = value;
    }

    public double getWitholdingTaxApplied(){
        return WitholdingTaxAppliedField;
    }
    public void setWitholdingTaxApplied(double value){
        registerChangedField("WitholdingTaxApplied");
        WitholdingTaxAppliedField = value;
    }

    public double getWitholdingTaxAppliedFC(){
        return WitholdingTaxAppliedFCField;
    }
    public void setWitholdingTaxAppliedFC(double value){
        registerChangedField("WitholdingTaxAppliedFC");
        WitholdingTaxAppliedFCField = value;
    }

    public double getWitholdingTaxAppliedSC(){
        return WitholdingTaxAppliedSCField;
    }
    public void setWitholdingTaxAppliedSC(double value){
        registerChangedField("WitholdingTaxAppliedSC");
        WitholdingTaxAppliedSCField = value;
    }

    public String getLinkDate(){
        return LinkDateField;
    }
    /**
     * The date is kept as the raw string given, with no parsing or format check. A malformed text
     * is stored and serialized unchanged.
     */
    public void setLinkDate(String value){
        registerChangedField("LinkDate");
        LinkDateField = value;
    }

    public String getDistributionRule(){
        return DistributionRuleField;
    }
    /**
     * A null or empty string is stored as is, and "DistributionRule" is registered in either case.
     */
    public void setDistributionRule(String value){
        registerChangedField("DistributionRule");
        DistributionRuleField = value;
    }

    public String getDistributionRule2(){
        return DistributionRule2Field;
    }
    public void setDistributionRule2(String value){
        registerChangedField("DistributionRule2");
        DistributionRule2Field = value;
    }

    public String getDistributionRule3(){
        return DistributionRule3Field;
    }
    public void setDistributionRule3(String value){
        registerChangedField("DistributionRule3");
        DistributionRule3Field = value;
    }

    public String getDistributionRule4(){
        return DistributionRule4Field;
    }
    public void setDistributionRule4(String value){
        registerChangedField("DistributionRule4");
        DistributionRule4Field = value;
    }

    public String getDistributionRule5(){
        return DistributionRule5Field;
    }
    public void setDistributionRule5(String value){
        registerChangedField("DistributionRule5");
        DistributionRule5Field = value;
    }

    public double getTotalDiscount(){
        return TotalDiscountField;
    }
    public void setTotalDiscount(double value){
        registerChangedField("TotalDiscount");
        TotalDiscountField = value;
    }

    public double getTotalDiscountFC(){
        return TotalDiscountFCField;
    }
    public void setTotalDiscountFC(double value){
        registerChangedField("TotalDiscountFC");
        TotalDiscountFCField = value;
    }

    public double getTotalDiscountSC(){
        return TotalDiscountSCField;
    }
    public void setTotalDiscountSC(double value){
        registerChangedField("TotalDiscountSC");
        TotalDiscountSCField = value;
    }


    /**
     * XStream writes an enum value as its constant name, such as it_Invoice. Renaming a constant
     * therefore changes the text produced and stops earlier XML holding the old name from being
     * read back.
     */
    public enum InvoiceTypeType {
        it_AllTransactions,
        it_OpeningBalance,
        it_ClosingBalance,
        it_Invoice,
        it_CredItnote,
        it_TaxInvoice,
        it_Return,
        it_PurchaseInvoice,
        it_PurchaseCreditNote,
        it_PurchaseDeliveryNote,
        it_PurchaseReturn,
        it_Receipt,
        it_Deposit,
        it_JournalEntry,
        it_PaymentAdvice,
        it_ChequesForPayment,
        it_StockReconciliations,
        it_GeneralReceiptToStock,
        it_GeneralReleaseFromStock,
        it_TransferBetweenWarehouses,
        it_WorkInstructions,
        it_DeferredDeposit,
        it_CorrectionInvoice,
        it_APCorrectionInvoice,
        it_ARCorrectionInvoice,
        it_DownPayment,
        /**
         * The trailing comma after the last constant is legal Java, so a new constant can follow
         * without touching this line.
         */
        it_PurchaseDownPayment,
    }

}
