/*
 * Holds one line of a journal entry as a flat set of values that XStream maps to and from XML
 * elements named by the aliases. Each setter passes that element name to the inherited
 * registerChangedField before storing the value. Getters only return the stored field, so a newly
 * constructed line yields 0 for numbers and null for text and enum values until they are set. The
 * class does no validation or arithmetic: debit, credit and tax amounts are independent doubles,
 * and dates are kept as text exactly as given.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias fixes the XML element name for the whole line, so changing it changes the serialized
 * form that any reader of this XML must match.
 */
@XStreamAlias("JournalEntryLine")
public class JournalEntryLine extends DIData {

    /**
     * When XStream processes these annotations, each field is written under its alias, so the Java
     * name with its Field suffix never appears in the XML.
     */
    @XStreamAlias("Line_ID")
    private long Line_IDField;

    @XStreamAlias("AccountCode")
    private String AccountCodeField;

    @XStreamAlias("Debit")
    private double DebitField;

    @XStreamAlias("Credit")
    private double CreditField;

    @XStreamAlias("FCDebit")
    private double FCDebitField;

    @XStreamAlias("FCCredit")
    private double FCCreditField;

    @XStreamAlias("FCCurrency")
    private String FCCurrencyField;

    @XStreamAlias("DueDate")
    private String DueDateField;

    @XStreamAlias("ShortName")
    private String ShortNameField;

    @XStreamAlias("ContraAccount")
    private String ContraAccountField;

    @XStreamAlias("LineMemo")
    private String LineMemoField;

    @XStreamAlias("ReferenceDate1")
    private String ReferenceDate1Field;

    @XStreamAlias("ReferenceDate2")
    private String ReferenceDate2Field;

    @XStreamAlias("Reference1")
    private String Reference1Field;

    @XStreamAlias("Reference2")
    private String Reference2Field;

    @XStreamAlias("ProjectCode")
    private String ProjectCodeField;

    @XStreamAlias("CostingCode")
    private String CostingCodeField;

    @XStreamAlias("TaxDate")
    private String TaxDateField;

    @XStreamAlias("BaseSum")
    private double BaseSumField;

    @XStreamAlias("TaxGroup")
    private String TaxGroupField;

    @XStreamAlias("DebitSys")
    private double DebitSysField;

    @XStreamAlias("CreditSys")
    private double CreditSysField;

    @XStreamAlias("VatDate")
    private String VatDateField;

    @XStreamAlias("VatLine")
    private VatLineType VatLineField;

    @XStreamAlias("SystemBaseAmount")
    private double SystemBaseAmountField;

    @XStreamAlias("VatAmount")
    private double VatAmountField;

    @XStreamAlias("SystemVatAmount")
    private double SystemVatAmountField;

    @XStreamAlias("GrossValue")
    private double GrossValueField;

    @XStreamAlias("AdditionalReference")
    private String AdditionalReferenceField;

    @XStreamAlias("CheckAbs")
    private long CheckAbsField;

    /**
     * CostingCode through CostingCode5 are five separate string slots with no ordering rule; for
     * example, CostingCode3 can be set while CostingCode2 stays null.
     */
    @XStreamAlias("CostingCode2")
    private String CostingCode2Field;

    @XStreamAlias("CostingCode3")
    private String CostingCode3Field;

    @XStreamAlias("CostingCode4")
    private String CostingCode4Field;

    @XStreamAlias("TaxCode")
    private String TaxCodeField;

    @XStreamAlias("TaxPostAccount")
    private TaxPostAccountType TaxPostAccountField;

    @XStreamAlias("CostingCode5")
    private String CostingCode5Field;

    /**
     * Numeric codes such as LocationCode, BlockReason and BPLID read as 0 until they are set.
     */
    @XStreamAlias("LocationCode")
    private long LocationCodeField;

    @XStreamAlias("ControlAccount")
    private String ControlAccountField;

    @XStreamAlias("EqualizationTaxAmount")
    private double EqualizationTaxAmountField;

    @XStreamAlias("SystemEqualizationTaxAmount")
    private double SystemEqualizationTaxAmountField;

    @XStreamAlias("TotalTax")
    private double TotalTaxField;

    @XStreamAlias("SystemTotalTax")
    private double SystemTotalTaxField;

    @XStreamAlias("WTLiable")
    private WTLiableType WTLiableField;

    @XStreamAlias("WTRow")
    private WTRowType WTRowField;

    @XStreamAlias("PaymentBlock")
    private PaymentBlockType PaymentBlockField;

    @XStreamAlias("BlockReason")
    private long BlockReasonField;

    @XStreamAlias("FederalTaxID")
    private String FederalTaxIDField;

    @XStreamAlias("BPLID")
    private long BPLIDField;

    @XStreamAlias("BPLName")
    private String BPLNameField;

    @XStreamAlias("VATRegNum")
    private String VATRegNumField;

    @XStreamAlias("PaymentOrdered")
    private PaymentOrderedType PaymentOrderedField;

    /**
     * Holds a reference to a separate object. The setter registers only the assignment, and later
     * edits made inside that object go through no setter of this class.
     */
    @XStreamAlias("CashFlowAssignments")
    private CashFlowAssignments CashFlowAssignmentsField;

    public long getLine_ID() {
        return Line_IDField;
    }

    /**
     * The name is registered before the field is written, so if registerChangedField throws, the
     * old value stays in place. The call runs on every set, even when the new value equals the old
     * one.
     */
    public void setLine_ID(long value) {
        // The literal passed here is identical to the field's XStreamAlias, and every setter
        // follows that pairing, so renaming an alias means changing the matching literal in its
        // setter too.
        this.registerChangedField("Line_ID");
        this.Line_IDField = value;
    }

    public String getAccountCode() {
        return AccountCodeField;
    }

    /**
     * Null is stored like any other value and the name is still passed to registerChangedField, so
     * clearing a field and setting it take the same path.
     */
    public void setAccountCode(String value) {
        this.registerChangedField("AccountCode");
        this.AccountCodeField = value;
    }

    public double getDebit() {
        return DebitField;
    }

    public void setDebit(double value) {
        this.registerChangedField("Debit");
        this.DebitField = value;
    }

    public double getCredit() {
        return CreditField;
    }

    public void setCredit(double value) {
        this.registerChangedField("Credit");
        this.CreditField = value;
    }

    public double getFCDebit() {
        return FCDebitField;
    }

    /**
     * As with Debit and Credit, FCDebit and FCCredit are not checked against each other or against
     * FCCurrency.
     */
    public void setFCDebit(double value) {
        this.registerChangedField("FCDebit");
        this.FCDebitField = value;
    }

    public double getFCCredit() {
        return FCCreditField;
    }

    public void setFCCredit(double value) {
        this.registerChangedField("FCCredit");
        this.FCCreditField = value;
    }

    public String getFCCurrency() {
        return FCCurrencyField;
    }

    public void setFCCurrency(String value) {
        this.registerChangedField("FCCurrency");
        this.FCCurrencyField = value;
    }

    public String getDueDate() {
        return DueDateField;
    }

    public void setDueDate(String value) {
        this.registerChangedField("DueDate");
        this.DueDateField = value;
    }

    public String getShortName() {
        return ShortNameField;
    }

    public void setShortName(String value) {
        this.registerChangedField("ShortName");
        this.ShortNameField = value;
    }

    public String getContraAccount() {
        return ContraAccountField;
    }

    public void setContraAccount(String value) {
        this.registerChangedField("ContraAccount");
        this.ContraAccountField = value;
    }

    public String getLineMemo() {
        return LineMemoField;
    }

    public void setLineMemo(String value) {
        this.registerChangedField("LineMemo");
        this.LineMemoField = value;
    }

    public String getReferenceDate1() {
        return ReferenceDate1Field;
    }

    public void setReferenceDate1(String value) {
        this.registerChangedField("ReferenceDate1");
        this.ReferenceDate1Field = value;
    }

    public String getReferenceDate2() {
        return ReferenceDate2Field;
    }

    public void setReferenceDate2(String value) {
        this.registerChangedField("ReferenceDate2");
        this.ReferenceDate2Field = value;
    }

    public String getReference1() {
        return Reference1Field;
    }

    public void setReference1(String value) {
        this.registerChangedField("Reference1");
        this.Reference1Field = value;
    }

    public String getReference2() {
        return Reference2Field;
    }

    public void setReference2(String value) {
        this.registerChangedField("Reference2");
        this.Reference2Field = value;
    }

    public String getProjectCode() {
        return ProjectCodeField;
    }

    public void setProjectCode(String value) {
        this.registerChangedField("ProjectCode");
        this.ProjectCodeField = value;
    }

    public String getCostingCode() {
        return CostingCodeField;
    }

    public void setCostingCode(String value) {
        this.registerChangedField("CostingCode");
        this.CostingCodeField = value;
    }

    public String getTaxDate() {
        return TaxDateField;
    }

    public void setTaxDate(String value) {
        this.registerChangedField("TaxDate");
        this.TaxDateField = value;
    }

    public double getBaseSum() {
        return BaseSumField;
    }

    public void setBaseSum(double value) {
        this.registerChangedField("BaseSum");
        this.BaseSumField = value;
    }

    public String getTaxGroup() {
        return TaxGroupField;
    }

    public void setTaxGroup(String value) {
        this.registerChangedField("TaxGroup");
        this.TaxGroupField = value;
    }

    public double getDebitSys() {
        return DebitSysField;
    }

    /**
     * DebitSys and CreditSys are set independently of Debit and Credit; nothing here derives one
     * pair from the other.
     */
    public void setDebitSys(double value) {
        this.registerChangedField("DebitSys");
        this.DebitSysField = value;
    }

    public double getCreditSys() {
        return CreditSysField;
    }

    public void setCreditSys(double value) {
        this.registerChangedField("CreditSys");
        this.CreditSysField = value;
    }

    public String getVatDate() {
        return VatDateField;
    }

    public void setVatDate(String value) {
        this.registerChangedField("VatDate");
        this.VatDateField = value;
    }

    public VatLineType getVatLine() {
        return VatLineField;
    }

    public void setVatLine(VatLineType value) {
        this.registerChangedField("VatLine");
        this.VatLineField = value;
    }

    public double getSystemBaseAmount() {
        return SystemBaseAmountField;
    }

    public void setSystemBaseAmount(double value) {
        this.registerChangedField("SystemBaseAmount");
        this.SystemBaseAmountField = value;
    }

    public double getVatAmount() {
        return VatAmountField;
    }

    /**
     * No relation is enforced among BaseSum, VatAmount, TotalTax and GrossValue. For example, a
     * BaseSum of 100.0 with a VatAmount of 20.0 does not set GrossValue to 120.0; it stays 0.0
     * unless it is set directly.
     */
    public void setVatAmount(double value) {
        this.registerChangedField("VatAmount");
        this.VatAmountField = value;
    }

    public double getSystemVatAmount() {
        return SystemVatAmountField;
    }

    public void setSystemVatAmount(double value) {
        this.registerChangedField("SystemVatAmount");
        this.SystemVatAmountField = value;
    }

    public double getGrossValue() {
        return GrossValueField;
    }

    public void setGrossValue(double value) {
        this.registerChangedField("GrossValue");
        this.GrossValueField = value;
    }

    public String getAdditionalReference() {
        return AdditionalReferenceField;
    }

    public void setAdditionalReference(String value) {
        this.registerChangedField("AdditionalReference");
        this.AdditionalReferenceField = value;
    }

    public long getCheckAbs() {
        return CheckAbsField;
    }

    public void setCheckAbs(long value) {
        this.registerChangedField("CheckAbs");
        this.CheckAbsField = value;
    }

    public String getCostingCode2() {
        return CostingCode2Field;
    }

    public void setCostingCode2(String value) {
        this.registerChangedField("CostingCode2");
        this.CostingCode2Field = value;
    }

    public String getCostingCode3() {
        return CostingCode3Field;
    }

    public void setCostingCode3(String value) {
        this.registerChangedField("CostingCode3");
        this.CostingCode3Field = value;
    }

    public String getCostingCode4() {
        return CostingCode4Field;
    }

    public void setCostingCode4(String value) {
        this.registerChangedField("CostingCode4");
        this.CostingCode4Field = value;
    }

    public String getTaxCode() {
        return TaxCodeField;
    }

    public void setTaxCode(String value) {
        this.registerChangedField("TaxCode");
        this.TaxCodeField = value;
    }

    public TaxPostAccountType getTaxPostAccount() {
        return TaxPostAccountField;
    }

    /**
     * Takes one of the three TaxPostAccountType constants or null. Null leaves the field unset
     * rather than selecting tpa_Default.
     */
    public void setTaxPostAccount(TaxPostAccountType value) {
        this.registerChangedField("TaxPostAccount");
        this.TaxPostAccountField = value;
    }

    public String getCostingCode5() {
        return CostingCode5Field;
    }

    public void setCostingCode5(String value) {
        this.registerChangedField("CostingCode5");
        this.CostingCode5Field = value;
    }

    public long getLocationCode() {
        return LocationCodeField;
    }

    public void setLocationCode(long value) {
        this.registerChangedField("LocationCode");
        this.LocationCodeField = value;
    }

    public String getControlAccount() {
        return ControlAccountField;
    }

    public void setControlAccount(String value) {
        this.registerChangedField("ControlAccount");
        this.ControlAccountField = value;
    }

    public double getEqualizationTaxAmount() {
        return EqualizationTaxAmountField;
    }

    public void setEqualizationTaxAmount(double value) {
        this.registerChangedField("EqualizationTaxAmount");
        this.EqualizationTaxAmountField = value;
    }

    public double getSystemEqualizationTaxAmount() {
        return SystemEqualizationTaxAmountField;
    }

    public void setSystemEqualizationTaxAmount(double value) {
        this.registerChangedField("SystemEqualizationTaxAmount");
        this.SystemEqualizationTaxAmountField = value;
    }

    public double getTotalTax() {
        return TotalTaxField;
    }

    public void setTotalTax(double value) {
        this.registerChangedField("TotalTax");
        this.TotalTaxField = value;
    }

    public double getSystemTotalTax() {
        return SystemTotalTaxField;
    }

    public void setSystemTotalTax(double value) {
        this.registerChangedField("SystemTotalTax");
        this.SystemTotalTaxField = value;
    }

    /**
     * Returns null, not tNO, for a line whose flag was never set, so callers comparing the result
     * with tNO must allow for null.
     */
    public WTLiableType getWTLiable() {
        return WTLiableField;
    }

    public void setWTLiable(WTLiableType value) {
        this.registerChangedField("WTLiable");
        this.WTLiableField = value;
    }

    public WTRowType getWTRow() {
        return WTRowField;
    }

    public void setWTRow(WTRowType value) {
        this.registerChangedField("WTRow");
        this.WTRowField = value;
    }

    public PaymentBlockType getPaymentBlock() {
        return PaymentBlockField;
    }

    public void setPaymentBlock(PaymentBlockType value) {
        this.registerChangedField("PaymentBlock");
        this.PaymentBlockField = value;
    }

    public long getBlockReason() {
        return BlockReasonField;
    }

    public void setBlockReason(long value) {
        this.registerChangedField("BlockReason");
        this.BlockReasonField = value;
    }

    /**
     * FederalTaxID and VATRegNum are plain strings with no format or length check.
     */
    public String getFederalTaxID() {
        return FederalTaxIDField;
    }

    public void setFederalTaxID(String value) {
        this.registerChangedField("FederalTaxID");
        this.FederalTaxIDField = value;
    }

    public long getBPLID() {
        return BPLIDField;
    }

    /**
     * BPLID and BPLName are stored separately; setting one neither fills nor checks the other.
     */
    public void setBPLID(long value) {
        this.registerChangedField("BPLID");
        this.BPLIDField = value;
    }

    public String getBPLName() {
        return BPLNameField;
    }

    public void setBPLName(String value) {
        this.registerChangedField("BPLName");
        this.BPLNameField = value;
    }

    public String getVATRegNum() {
        return VATRegNumField;
    }

    public void setVATRegNum(String value) {
        this.registerChangedField("VATRegNum");
        this.VATRegNumField = value;
    }

    public PaymentOrderedType getPaymentOrdered() {
        return PaymentOrderedField;
    }

    public void setPaymentOrdered(PaymentOrderedType value) {
        this.registerChangedField("PaymentOrdered");
        this.PaymentOrderedField = value;
    }

    public CashFlowAssignments getCashFlowAssignments() {
        return CashFlowAssignmentsField;
    }

    public void setCashFlowAssignments(CashFlowAssignments value) {
        this.registerChangedField("CashFlowAssignments");
        this.CashFlowAssignmentsField = value;
    }

    /**
     * XStream writes enum values by constant name, so renaming tNO or tYES changes the XML text
     * that both writer and reader must agree on.
     */
    public enum PaymentOrderedType {
        tNO,
        tYES;
    }

    public enum PaymentBlockType {
        tNO,
        tYES;
    }

    public enum WTRowType {
        tNO,
        tYES;
    }

    public enum WTLiableType {
        tNO,
        tYES;
    }

    /**
     * Declaration order sets ordinal(): tpa_Default is 0, tpa_SalesTaxAccount is 1 and
     * tpa_PurchaseTaxAccount is 2. XStream uses the names, so reordering leaves the XML unchanged
     * but affects any code that relies on ordinal().
     */
    public enum TaxPostAccountType {
        tpa_Default,
        tpa_SalesTaxAccount,
        tpa_PurchaseTaxAccount;
    }

    /**
     * This is a distinct type from the other tNO/tYES enums, so a VatLineType value cannot be
     * assigned to, or compared with ==, a PaymentBlockType value even though the constant names
     * match.
     */
    public enum VatLineType {
        tNO,
        tYES;
    }

}
