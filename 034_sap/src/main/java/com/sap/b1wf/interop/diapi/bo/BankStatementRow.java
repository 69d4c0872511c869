/*
 * Holds one bank statement line as a flat set of typed values that XStream maps to and from XML
 * elements named by each field's alias, with nested enums for the coded columns. Getters read the
 * backing field directly. Every setter first reports the alias name to the inherited
 * registerChangedField and only then stores the value, so the change record and the field stay in
 * step. No validation, conversion or cross-field arithmetic happens here: amounts, rates and dates
 * are kept exactly as passed. UserFields comes from inherited DIData state, not from a field
 * declared in this class.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias fixes the XML element name for this type apart from the Java class name. Renaming the
 * class leaves the serialized form unchanged, but editing the alias string changes it.
 */
@XStreamAlias("BankStatementRow")
public class BankStatementRow extends DIData {

    /**
     * Holds no field of its own. The result is whatever the inherited LazyGetFields returns, so
     * its lifetime and sharing follow DIData rather than this class.
     */
    public UserFields getUserFields()
    {
        return this.LazyGetFields();
    }
    /**
     * Each field's alias is also the exact string literal its setter passes to
     * registerChangedField. When adding or renaming a field, change the alias, that literal and
     * the accessor names together. Otherwise the recorded change names no longer match the XML
     * element names.
     */
    @XStreamAlias("ExternalBankStatementNo")
    private long ExternalBankStatementNoField;
    @XStreamAlias("AccountNumber")
    private String AccountNumberField;
    /**
     * The primitive long and double fields start at 0 and 0.0 on a new instance. A getter
     * returning 0 cannot tell an unset column from an explicit zero; only the registered change
     * name shows that a setter was called.
     */
    @XStreamAlias("SequenceNo")
    private long SequenceNoField;
    @XStreamAlias("AccountName")
    private String AccountNameField;
    @XStreamAlias("Reference")
    private String ReferenceField;
    /**
     * Dates are held as plain strings. No format is checked or parsed here, so whatever text the
     * caller or the XML supplies is stored and written back unchanged; the same holds for the
     * other date fields.
     */
    @XStreamAlias("DueDate")
    private String DueDateField;
    @XStreamAlias("Details")
    private String DetailsField;
    /**
     * Foreign-currency and local-currency amounts are independent doubles, and nothing here
     * converts one into the other with ExchangeRate. For example, setDebitAmountFC(100.0) records
     * DebitAmountFC and stores 100.0, while DebitAmountLC stays 0.0 until its own setter is
     * called.
     */
    @XStreamAlias("DebitAmountFC")
    private double DebitAmountFCField;
    @XStreamAlias("CreditAmountFC")
    private double CreditAmountFCField;
    @XStreamAlias("CreditCurrency")
    private String CreditCurrencyField;
    @XStreamAlias("Balance")
    private double BalanceField;
    @XStreamAlias("ReconciliationNo")
    private long ReconciliationNoField;
    @XStreamAlias("ExternalCode")
    private String ExternalCodeField;
    @XStreamAlias("BPCode")
    private String BPCodeField;
    @XStreamAlias("BPName")
    private String BPNameField;
    @XStreamAlias("StatementNumber")
    private long StatementNumberField;
    @XStreamAlias("RowStatus")
    private String RowStatusField;
    @XStreamAlias("VisualOrder")
    private long VisualOrderField;
    /**
     * Enum-typed fields, like the other reference fields, start as null until their setter is
     * called, so their getters can return null.
     */
    @XStreamAlias("DocNumType")
    private DocNumTypeType DocNumTypeField;
    @XStreamAlias("Details2")
    private String Details2Field;
    @XStreamAlias("PaymentReferenceNo")
    private String PaymentReferenceNoField;
    @XStreamAlias("CreateMethod")
    private CreateMethodType CreateMethodField;
    @XStreamAlias("BankStmtLineDate")
    private String BankStmtLineDateField;
    @XStreamAlias("BankStmtDueDate")
    private String BankStmtDueDateField;
    @XStreamAlias("InternalBankOpCode")
    private long InternalBankOpCodeField;
    @XStreamAlias("BPBankAccount")
    private String BPBankAccountField;
    @XStreamAlias("DebitAmountLC")
    private double DebitAmountLCField;
    @XStreamAlias("CreditAmountLC")
    private double CreditAmountLCField;
    /**
     * The rate is only stored; no method in this class multiplies or divides by it.
     */
    @XStreamAlias("ExchangeRate")
    private double ExchangeRateField;
    @XStreamAlias("IBANofBPBankAccount")
    private String IBANofBPBankAccountField;
    @XStreamAlias("FeeOnTheLine")
    private double FeeOnTheLineField;
    @XStreamAlias("VATAmountLC")
    private double VATAmountLCField;
    @XStreamAlias("VATAmountFC")
    private double VATAmountFCField;
    @XStreamAlias("JournalEntryID")
    private long JournalEntryIDField;
    @XStreamAlias("PaymentID")
    private long PaymentIDField;
    @XStreamAlias("DocumentType")
    private DocumentTypeType DocumentTypeField;
    @XStreamAlias("PostingMethod")
    private PostingMethodType PostingMethodField;
    @XStreamAlias("GLAccountforFee")
    private String GLAccountforFeeField;
    @XStreamAlias("FeeProfitCenter")
    private String FeeProfitCenterField;
    @XStreamAlias("FeeProject")
    private String FeeProjectField;
    @XStreamAlias("BPBankCode")
    private String BPBankCodeField;
    /**
     * The five rules are separate string fields with numbered aliases rather than an array. Each
     * one is set, registered and serialized on its own, so filling the fourth does not require
     * filling the second or third.
     */
    @XStreamAlias("FeeDistributionRule")
    private String FeeDistributionRuleField;
    @XStreamAlias("FeeDistributionRule2")
    private String FeeDistributionRule2Field;
    @XStreamAlias("FeeDistributionRule3")
    private String FeeDistributionRule3Field;
    @XStreamAlias("FeeDistributionRule4")
    private String FeeDistributionRule4Field;
    @XStreamAlias("FeeDistributionRule5")
    private String FeeDistributionRule5Field;
    @XStreamAlias("BPBICSwiftCode")
    private String BPBICSwiftCodeField;
    @XStreamAlias("Source")
    private SourceType SourceField;
    /**
     * This field holds a nested object rather than a scalar. The setter stores the passed
     * reference itself, so later changes made through that same object are visible here without
     * another setter call or another change registration.
     */
    @XStreamAlias("MultiplePayments")
    private MultiplePayments MultiplePaymentsField;

    /**
     * Getters return the field directly and do no registration, so reading a value never affects
     * the change record.
     */
    public long getExternalBankStatementNo() {
        return ExternalBankStatementNoField;
    }

    /**
     * Registration happens before the assignment in every setter. The new value is not compared
     * with the current one, so a setter called with an unchanged value, or with null for a
     * reference type, still reports its name. Values filled in by XStream's reflection-based
     * unmarshalling are written straight to the fields and bypass these setters, so they are not
     * registered.
     */
    public void setExternalBankStatementNo(long value) {
        this.registerChangedField("ExternalBankStatementNo");
        this.ExternalBankStatementNoField = value;
    }

    public String getAccountNumber() {
        return AccountNumberField;
    }

    public void setAccountNumber(String value) {
        this.registerChangedField("AccountNumber");
        this.AccountNumberField = value;
    }

    public long getSequenceNo() {
        return SequenceNoField;
    }

    public void setSequenceNo(long value) {
        this.registerChangedField("SequenceNo");
        this.SequenceNoField = value;
    }

    public String getAccountName() {
        return AccountNameField;
    }

    public void setAccountName(String value) {
        this.registerChangedField("AccountName");
        this.AccountNameField = value;
    }

    public String getReference() {
        return ReferenceField;
    }

    public void setReference(String value) {
        this.registerChangedField("Reference");
        this.ReferenceField = value;
    }

    public String getDueDate() {
        return DueDateField;
    }

    public void setDueDate(String value) {
        this.registerChangedField("DueDate");
        this.DueDateField = value;
    }

    public String getDetails() {
        return DetailsField;
    }

    public void setDetails(String value) {
        this.registerChangedField("Details");
        this.DetailsField = value;
    }

    public double getDebitAmountFC() {
        return DebitAmountFCField;
    }

    /**
     * Any double is accepted, including negatives, NaN or infinity; sign and range are not checked
     * here.
     */
    public void setDebitAmountFC(double value) {
        this.registerChangedField("DebitAmountFC");
        this.DebitAmountFCField = value;
    }

    public double getCreditAmountFC() {
        return CreditAmountFCField;
    }

    public void setCreditAmountFC(double value) {
        this.registerChangedField("CreditAmountFC");
        this.CreditAmountFCField = value;
    }

    public String getCreditCurrency() {
        return CreditCurrencyField;
    }

    /**
     * The currency code is stored as given. It is not checked against any list and is not tied to
     * the FC amount fields.
     */
    public void setCreditCurrency(String value) {
        this.registerChangedField("CreditCurrency");
        this.CreditCurrencyField = value;
    }

    public double getBalance() {
        return BalanceField;
    }

    public void setBalance(double value) {
        this.registerChangedField("Balance");
        this.BalanceField = value;
    }

    public long getReconciliationNo() {
        return ReconciliationNoField;
    }

    public void setReconciliationNo(long value) {
        this.registerChangedField("ReconciliationNo");
        this.ReconciliationNoField = value;
    }

    public String getExternalCode() {
        return ExternalCodeField;
    }

    public void setExternalCode(String value) {
        this.registerChangedField("ExternalCode");
        this.ExternalCodeField = value;
    }

    public String getBPCode() {
        return BPCodeField;
    }

    public void setBPCode(String value) {
        this.registerChangedField("BPCode");
        this.BPCodeField = value;
    }

    public String getBPName() {
        return BPNameField;
    }

    public void setBPName(String value) {
        this.registerChangedField("BPName");
        this.BPNameField = value;
    }

    public long getStatementNumber() {
        return StatementNumberField;
    }

    public void setStatementNumber(long value) {
        this.registerChangedField("StatementNumber");
        this.StatementNumberField = value;
    }

    public String getRowStatus() {
        return RowStatusField;
    }

    public void setRowStatus(String value) {
        this.registerChangedField("RowStatus");
        this.RowStatusField = value;
    }

    public long getVisualOrder() {
        return VisualOrderField;
    }

    public void setVisualOrder(long value) {
        this.registerChangedField("VisualOrder");
        this.VisualOrderField = value;
    }

    public DocNumTypeType getDocNumType() {
        return DocNumTypeField;
    }

    /**
     * Accepts one of the three DocNumTypeType constants or null. The enum type keeps callers from
     * passing any other value.
     */
    public void setDocNumType(DocNumTypeType value) {
        this.registerChangedField("DocNumType");
        this.DocNumTypeField = value;
    }

    public String getDetails2() {
        return Details2Field;
    }

    public void setDetails2(String value) {
        this.registerChangedField("Details2");
        this.Details2Field = value;
    }

    public String getPaymentReferenceNo() {
        return PaymentReferenceNoField;
    }

    public void setPaymentReferenceNo(String value) {
        this.registerChangedField("PaymentReferenceNo");
        this.PaymentReferenceNoField = value;
    }

    public CreateMethodType getCreateMethod() {
        return CreateMethodField;
    }

    public void setCreateMethod(CreateMethodType value) {
        this.registerChangedField("CreateMethod");
        this.CreateMethodField = value;
    }

    public String getBankStmtLineDate() {
        return BankStmtLineDateField;
    }

    public void setBankStmtLineDate(String value) {
        this.registerChangedField("BankStmtLineDate");
        this.BankStmtLineDateField = value;
    }

    public String getBankStmtDueDate() {
        return BankStmtDueDateField;
    }

    public void setBankStmtDueDate(String value) {
        this.registerChangedField("BankStmtDueDate");
        this.BankStmtDueDateField = value;
    }

    public long getInternalBankOpCode() {
        return InternalBankOpCodeField;
    }

    public void setInternalBankOpCode(long value) {
        this.registerChangedField("InternalBankOpCode");
        this.InternalBankOpCodeField = value;
    }

    public String getBPBankAccount() {
        return BPBankAccountField;
    }

    public void setBPBankAccount(String value) {
        this.registerChangedField("BPBankAccount");
        this.BPBankAccountField = value;
    }

    public double getDebitAmountLC() {
        return DebitAmountLCField;
    }

    public void setDebitAmountLC(double value) {
        this.registerChangedField("DebitAmountLC");
        this.DebitAmountLCField = value;
    }

    public double getCreditAmountLC() {
        return CreditAmountLCField;
    }

    public void setCreditAmountLC(double value) {
        this.registerChangedField("CreditAmountLC");
        this.CreditAmountLCField = value;
    }

    public double getExchangeRate() {
        return ExchangeRateField;
    }

    /**
     * A rate of 0 is stored like any other value. No division happens here, so a zero causes no
     * error at this point.
     */
    public void setExchangeRate(double value) {
        this.registerChangedField("ExchangeRate");
        this.ExchangeRateField = value;
    }

    public String getIBANofBPBankAccount() {
        return IBANofBPBankAccountField;
    }

    public void setIBANofBPBankAccount(String value) {
        this.registerChangedField("IBANofBPBankAccount");
        this.IBANofBPBankAccountField = value;
    }

    public double getFeeOnTheLine() {
        return FeeOnTheLineField;
    }

    public void setFeeOnTheLine(double value) {
        this.registerChangedField("FeeOnTheLine");
        this.FeeOnTheLineField = value;
    }

    public double getVATAmountLC() {
        return VATAmountLCField;
    }

    public void setVATAmountLC(double value) {
        this.registerChangedField("VATAmountLC");
        this.VATAmountLCField = value;
    }

    public double getVATAmountFC() {
        return VATAmountFCField;
    }

    public void setVATAmountFC(double value) {
        this.registerChangedField("VATAmountFC");
        this.VATAmountFCField = value;
    }

    public long getJournalEntryID() {
        return JournalEntryIDField;
    }

    public void setJournalEntryID(long value) {
        this.registerChangedField("JournalEntryID");
        this.JournalEntryIDField = value;
    }

    public long getPaymentID() {
        return PaymentIDField;
    }

    public void setPaymentID(long value) {
        this.registerChangedField("PaymentID");
        this.PaymentIDField = value;
    }

    public DocumentTypeType getDocumentType() {
        return DocumentTypeField;
    }

    /**
     * The enum limits this value to the nine DocumentTypeType constants or null. No check is made
     * that it fits the amount or partner fields.
     */
    public void setDocumentType(DocumentTypeType value) {
        this.registerChangedField("DocumentType");
        this.DocumentTypeField = value;
    }

    public PostingMethodType getPostingMethod() {
        return PostingMethodField;
    }

    public void setPostingMethod(PostingMethodType value) {
        this.registerChangedField("PostingMethod");
        this.PostingMethodField = value;
    }

    public String getGLAccountforFee() {
        return GLAccountforFeeField;
    }

    public void setGLAccountforFee(String value) {
        this.registerChangedField("GLAccountforFee");
        this.GLAccountforFeeField = value;
    }

    public String getFeeProfitCenter() {
        return FeeProfitCenterField;
    }

    public void setFeeProfitCenter(String value) {
        this.registerChangedField("FeeProfitCenter");
        this.FeeProfitCenterField = value;
    }

    public String getFeeProject() {
        return FeeProjectField;
    }

    public void setFeeProject(String value) {
        this.registerChangedField("FeeProject");
        this.FeeProjectField = value;
    }

    public String getBPBankCode() {
        return BPBankCodeField;
    }

    public void setBPBankCode(String value) {
        this.registerChangedField("BPBankCode");
        this.BPBankCodeField = value;
    }

    public String getFeeDistributionRule() {
        return FeeDistributionRuleField;
    }

    public void setFeeDistributionRule(String value) {
        this.registerChangedField("FeeDistributionRule");
        this.FeeDistributionRuleField = value;
    }

    public String getFeeDistributionRule2() {
        return FeeDistributionRule2Field;
    }

    public void setFeeDistributionRule2(String value) {
        this.registerChangedField("FeeDistributionRule2");
        this.FeeDistributionRule2Field = value;
    }

    public String getFeeDistributionRule3() {
        return FeeDistributionRule3Field;
    }

    public void setFeeDistributionRule3(String value) {
        this.registerChangedField("FeeDistributionRule3");
        this.FeeDistributionRule3Field = value;
    }

    public String getFeeDistributionRule4() {
        return FeeDistributionRule4Field;
    }

    public void setFeeDistributionRule4(String value) {
        this.registerChangedField("FeeDistributionRule4");
        this.FeeDistributionRule4Field = value;
    }

    public String getFeeDistributionRule5() {
        return FeeDistributionRule5Field;
    }

    public void setFeeDistributionRule5(String value) {
        this.registerChangedField("FeeDistributionRule5");
        this.FeeDistributionRule5Field = value;
    }

    public String getBPBICSwiftCode() {
        return BPBICSwiftCodeField;
    }

    public void setBPBICSwiftCode(String value) {
        this.registerChangedField("BPBICSwiftCode");
        this.BPBICSwiftCodeField = value;
    }

    public SourceType getSource() {
        return SourceField;
    }

    public void setSource(SourceType value) {
        this.registerChangedField("Source");
        this.SourceField = value;
    }

    public MultiplePayments getMultiplePayments() {
        return MultiplePaymentsField;
    }

    /**
     * Replaces the stored reference and registers the name. Passing null clears the nested object
     * but still records a change.
     */
    public void setMultiplePayments(MultiplePayments value) {
        this.registerChangedField("MultiplePayments");
        this.MultiplePaymentsField = value;
    }

    /**
     * XStream writes and reads enum constants by name, so the exact spelling, including the
     * prefix, is part of the XML form. Reordering the constants does not change that text.
     */
    public static enum DocNumTypeType {
        bpdt_PaymentReference, 
        bpdt_ISR, 
        bpdt_DocNum;
    }

    /**
     * Holds only two constants. The owning getter returns null rather than either of them when no
     * value has been set.
     */
    public static enum CreateMethodType {
        cmManual, 
        cmAutomatic;
    }

    /**
     * An incoming XML value that matches none of these names cannot be mapped to a constant when
     * reading, so the text must match the constant names exactly.
     */
    public static enum DocumentTypeType {
        bsdtReceipts, 
        bsdtPaymentToVendor, 
        bsdtInvoices, 
        bsdtPurchases, 
        bsdtDownPaymentIncoming, 
        bsdtDownPaymentOutgoing, 
        bsdtRevertInvoices, 
        bsdtRevertPurchases, 
        bsdtJournalEntry;
    }

    /**
     * Each spelling must stay exactly as written, because the constant name is the serialized
     * text. Editing a name breaks reading of XML that used the old form.
     */
    public static enum PostingMethodType {
        pmGLAccountBankAccount, 
        pmBussinessPartnerBankAccount, 
        pmInterimAccountBankAccount, 
        pmExternalReconciliation, 
        pmIgnore;
    }

    /**
     * Like the other nested enums, this value stays null in the owning field until setSource is
     * called.
     */
    public static enum SourceType {
        bsImported, 
        bsImportedAndAmended, 
        bsManuallyEntered;
    }
}
