/*
 * Holds one period category record as plain private fields that XStream maps to XML elements
 * through the alias on the class and on each field. Every field has a getter that returns it
 * unchanged and a setter that first passes a fixed name to registerChangedField, inherited from
 * DIData, and only then stores the value. XStream reads and writes the fields directly rather than
 * through the accessors. Values it fills in while unmarshalling therefore never reach
 * registerChangedField; only setter calls made by code do. The nested SubPeriodTypeType enum is
 * the only field type that is neither text nor a number.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias makes the root element PeriodCategory instead of the fully qualified class name, but
 * only after XStream has processed this annotation for the class. The PeriodCategoryField alias
 * reuses the same name for a child element, so the record nests a PeriodCategory element inside a
 * PeriodCategory element.
 */
@XStreamAlias("PeriodCategory")
public class PeriodCategory extends DIData {
	/**
	 * A primitive long defaults to 0 until it is set or unmarshalled, so a stored 0 looks the same
	 * as a value that was never supplied. XStream writes primitive fields on every marshal, so
	 * this element is always present in the output.
	 */
	@XStreamAlias("AbsoluteEntry")
	private long AbsoluteEntryField;

	/**
	 * Kept as raw text with no parsing or format check; whatever string is set is the string that
	 * gets marshalled. While the field is null, XStream leaves the element out of the output
	 * entirely.
	 */
	@XStreamAlias("BeginningofFinancialYear")
	private String BeginningofFinancialYearField;

	/**
	 * Element name matches the class alias, so this child and the root share the name
	 * PeriodCategory. The accessors for this field use the name PeriodCategoryEnumType rather than
	 * the field or element name.
	 */
	@XStreamAlias("PeriodCategory")
	private String PeriodCategoryField;

	/**
	 * XStream writes an enum field as its constant name, so spt_Months becomes the element text
	 * spt_Months. Reading text that matches no constant fails conversion instead of leaving the
	 * field null.
	 */
	@XStreamAlias("SubPeriodType")
	private SubPeriodTypeType SubPeriodTypeField;

	/**
	 * Nothing here ties this count to SubPeriodTypeField, so any long value, including zero or a
	 * negative number, is stored as given.
	 */
	@XStreamAlias("NumberOfPeriods")
	private long NumberOfPeriodsField;

	/**
	 * Plain text, stored unchecked; a null value leaves the element out when marshalled.
	 */
	@XStreamAlias("PeriodName")
	private String PeriodNameField;

	/**
	 * Begins a long run of String fields, each bound to one element through its alias and each
	 * stored as unchecked text. Adding a field to this run means adding its alias, a getter and a
	 * setter that reports the same name as the alias, following the pattern below.
	 */
	@XStreamAlias("DebitorsFollowUpAccount")
	private String DebitorsFollowUpAccountField;

	@XStreamAlias("AccountforOutgoingChecks")
	private String AccountforOutgoingChecksField;

	@XStreamAlias("AccountforCashReceipt")
	private String AccountforCashReceiptField;

	@XStreamAlias("CustomersDeductionatSource")
	private String CustomersDeductionatSourceField;

	@XStreamAlias("CommissionAccountDefault")
	private String CommissionAccountDefaultField;

	@XStreamAlias("PurchaseTax")
	private String PurchaseTaxField;

	@XStreamAlias("ForeignAccountsReceivables")
	private String ForeignAccountsReceivablesField;

	@XStreamAlias("CreditorsFollowUpAccount")
	private String CreditorsFollowUpAccountField;

	@XStreamAlias("OutgoingChecksAccount")
	private String OutgoingChecksAccountField;

	@XStreamAlias("OutgoingCashAccount")
	private String OutgoingCashAccountField;

	/**
	 * The alias text is matched literally on read, so incoming XML must use exactly
	 * AccountforCreditMemoPayme for the value to bind to this field.
	 */
	@XStreamAlias("AccountforCreditMemoPayme")
	private String AccountforCreditMemoPaymeField;

	@XStreamAlias("InputTaxAccount")
	private String InputTaxAccountField;

	@XStreamAlias("TaxDefinition")
	private String TaxDefinitionField;

	/**
	 * The element name is spelled WithholodingTax; XML that uses any other spelling will not bind
	 * to this field when unmarshalled.
	 */
	@XStreamAlias("WithholodingTax")
	private String WithholodingTaxField;

	@XStreamAlias("OpeningBalancesAccount")
	private String OpeningBalancesAccountField;

	@XStreamAlias("DefaultSaleAccount")
	private String DefaultSaleAccountField;

	@XStreamAlias("TaxExemptRevenuesDefault")
	private String TaxExemptRevenuesDefaultField;

	@XStreamAlias("ExpenseAccountDefault")
	private String ExpenseAccountDefaultField;

	@XStreamAlias("RevenuesAccountForeign")
	private String RevenuesAccountForeignField;

	@XStreamAlias("SalesRevenueEU")
	private String SalesRevenueEUField;

	@XStreamAlias("ExpensesAccountForeign")
	private String ExpensesAccountForeignField;

	/**
	 * Like every alias here, this one fixes the XML element name independently of the Java field
	 * name. Renaming the field is invisible in the XML, but editing the alias changes what is
	 * written and what is accepted on read.
	 */
	@XStreamAlias("RateDifferencesDefaultAcc")
	private String RateDifferencesDefaultAccField;

	@XStreamAlias("DecreaseGLAcc")
	private String DecreaseGLAccField;

	@XStreamAlias("ReconciliationDifference")
	private String ReconciliationDifferenceField;

	/**
	 * The alias keeps the spelling Acountfor, and the setter reports the same spelling, so both
	 * must change together if either is edited.
	 */
	@XStreamAlias("AcountforOpeningWHBalance")
	private String AcountforOpeningWHBalanceField;

	@XStreamAlias("APCashDiscountAccount")
	private String APCashDiscountAccountField;

	@XStreamAlias("APLossCashDiscountAccount")
	private String APLossCashDiscountAccountField;

	/**
	 * The exchange-difference aliases are not uniform: this one ends in Dif, the AR loss one in
	 * Di, and the gain ones use Exchnge. Each is matched character for character on read.
	 */
	@XStreamAlias("APLossRealizedExchangeDif")
	private String APLossRealizedExchangeDifField;

	@XStreamAlias("ARCashDiscountAccount")
	private String ARCashDiscountAccountField;

	/**
	 * Ends in Di rather than Dif; the getter, the setter and the reported change name all use this
	 * shorter form.
	 */
	@XStreamAlias("ARLossRealizedExchangeDi")
	private String ARLossRealizedExchangeDiField;

	@XStreamAlias("RoundingAccount")
	private String RoundingAccountField;

	/**
	 * Uses the spelling Exchnge, unlike the loss variant above, and the accessors keep that
	 * spelling.
	 */
	@XStreamAlias("APGainRealizedExchngeDif")
	private String APGainRealizedExchngeDifField;

	@XStreamAlias("ARGainRealizedExchngeDif")
	private String ARGainRealizedExchngeDifField;

	@XStreamAlias("IncreaseGLAccount")
	private String IncreaseGLAccountField;

	@XStreamAlias("SalesReturns")
	private String SalesReturnsField;

	@XStreamAlias("CostOfGoodsSold")
	private String CostOfGoodsSoldField;

	@XStreamAlias("AllocationAcc")
	private String AllocationAccField;

	@XStreamAlias("VarianceAcc")
	private String VarianceAccField;

	@XStreamAlias("PriceDifferenceAccount")
	private String PriceDifferenceAccountField;

	@XStreamAlias("CustomerDownPaymentsAccount")
	private String CustomerDownPaymentsAccountField;

	@XStreamAlias("VendorDownPaymentsAccount")
	private String VendorDownPaymentsAccountField;

	@XStreamAlias("BillofExchangeAccountsRece")
	private String BillofExchangeAccountsReceField;

	@XStreamAlias("CustBillofExchangeonC")
	private String CustBillofExchangeonCField;

	@XStreamAlias("CustomerBillofExchangePres")
	private String CustomerBillofExchangePresField;

	@XStreamAlias("CustomerBillofExchngeDisc")
	private String CustomerBillofExchngeDiscField;

	@XStreamAlias("CustomerUnpaidBoE")
	private String CustomerUnpaidBoEField;

	/**
	 * Holds a separate value from BoEAccountsPayable2Field below; the two have distinct aliases
	 * and report distinct change names, so setting one never touches the other.
	 */
	@XStreamAlias("BoEAccountsPayable")
	private String BoEAccountsPayableField;

	/**
	 * Second of the two BoE payable fields; its element name carries the trailing 2.
	 */
	@XStreamAlias("BoEAccountsPayable2")
	private String BoEAccountsPayable2Field;

	@XStreamAlias("CustomerDoubtfulDebtsAcct")
	private String CustomerDoubtfulDebtsAcctField;

	@XStreamAlias("VendorDoubtfulDebtsAcct")
	private String VendorDoubtfulDebtsAcctField;

	@XStreamAlias("PurchaseAccount")
	private String PurchaseAccountField;

	@XStreamAlias("PurchaseReturnAccount")
	private String PurchaseReturnAccountField;

	@XStreamAlias("PurchaseOffsetAccount")
	private String PurchaseOffsetAccountField;

	/**
	 * Plain text like the other account fields; nothing in this class relates it to
	 * FinancialYearField or the date fields.
	 */
	@XStreamAlias("EOYControlAccount")
	private String EOYControlAccountField;

	@XStreamAlias("ExchangeRateDifferencesAcct")
	private String ExchangeRateDifferencesAcctField;

	@XStreamAlias("GoodsClearingAcc")
	private String GoodsClearingAccField;

	@XStreamAlias("ExpenseClearingAccount")
	private String ExpenseClearingAccountField;

	@XStreamAlias("ExpenseOffsetAccount")
	private String ExpenseOffsetAccountField;

	@XStreamAlias("CostofSaleRevaluationAcct")
	private String CostofSaleRevaluationAcctField;

	@XStreamAlias("RepomoAccount")
	private String RepomoAccountField;

	@XStreamAlias("WIPMaterialVarianceAccount")
	private String WIPMaterialVarianceAccountField;

	@XStreamAlias("DownPaymentVATAcctSale")
	private String DownPaymentVATAcctSaleField;

	@XStreamAlias("DownPaymentVATAcctPurch")
	private String DownPaymentVATAcctPurchField;

	@XStreamAlias("DownPaymentSClearingAcct")
	private String DownPaymentSClearingAcctField;

	@XStreamAlias("DownPaymentPClearingAcct")
	private String DownPaymentPClearingAcctField;

	@XStreamAlias("ExpenseVarianceAccount")
	private String ExpenseVarianceAccountField;

	@XStreamAlias("CostofSaleRevOffsetAcct")
	private String CostofSaleRevOffsetAcctField;

	@XStreamAlias("EUExpenseAccount")
	private String EUExpenseAccountField;

	/**
	 * Like the other account fields, this is read and written as opaque text, so lookup or
	 * validation of the value happens outside this class if it happens at all.
	 */
	@XStreamAlias("StockAccount")
	private String StockAccountField;

	@XStreamAlias("InventoryOffsetIncrease")
	private String InventoryOffsetIncreaseField;

	@XStreamAlias("InventoryOffsetDecrease")
	private String InventoryOffsetDecreaseField;

	@XStreamAlias("VendorAssetsAccount")
	private String VendorAssetsAccountField;

	@XStreamAlias("StockRevaluationAccount")
	private String StockRevaluationAccountField;

	@XStreamAlias("StockRevaluationOffsetAcct")
	private String StockRevaluationOffsetAcctField;

	@XStreamAlias("WIPMaterialAccount")
	private String WIPMaterialAccountField;

	@XStreamAlias("InvoicePaymentBP")
	private String InvoicePaymentBPField;

	@XStreamAlias("GLRevaluationOffsetAccount")
	private String GLRevaluationOffsetAccountField;

	@XStreamAlias("OverpaymentsAPAccount")
	private String OverpaymentsAPAccountField;

	@XStreamAlias("UnderpaymentsAPAccount")
	private String UnderpaymentsAPAccountField;

	@XStreamAlias("OverpaymentsARAccount")
	private String OverpaymentsARAccountField;

	@XStreamAlias("UnderpaymentsARAccount")
	private String UnderpaymentsARAccountField;

	@XStreamAlias("PurchaseCreditAcc")
	private String PurchaseCreditAccField;

	@XStreamAlias("EUPurchaseCreditAcc")
	private String EUPurchaseCreditAccField;

	@XStreamAlias("ForeignPurchaseCreditAcc")
	private String ForeignPurchaseCreditAccField;

	@XStreamAlias("SalesCreditAcc")
	private String SalesCreditAccField;

	@XStreamAlias("SalesCreditEUAcc")
	private String SalesCreditEUAccField;

	@XStreamAlias("ExemptedCredits")
	private String ExemptedCreditsField;

	@XStreamAlias("SalesCreditForeignAcc")
	private String SalesCreditForeignAccField;

	/**
	 * Start of three From/To pairs kept as strings. No date parsing is done and From is never
	 * compared with To, so a FromPostingDate later than ToPostingDate is stored exactly as given.
	 */
	@XStreamAlias("FromPostingDate")
	private String FromPostingDateField;

	/**
	 * Upper end of the posting-date pair; stored independently of FromPostingDateField.
	 */
	@XStreamAlias("ToPostingDate")
	private String ToPostingDateField;

	/**
	 * Due-date pair, handled the same way as the posting-date pair: raw text with no ordering
	 * check.
	 */
	@XStreamAlias("FromDueDate")
	private String FromDueDateField;

	@XStreamAlias("ToDueDate")
	private String ToDueDateField;

	/**
	 * Document-date pair, also raw text; either end may be null, and a null end is simply omitted
	 * from the output.
	 */
	@XStreamAlias("FromDocumentDate")
	private String FromDocumentDateField;

	@XStreamAlias("ToDocumentDate")
	private String ToDocumentDateField;

	@XStreamAlias("OutgoingTaxAccount")
	private String OutgoingTaxAccountField;

	@XStreamAlias("NegativeInventoryAdjustmentAccount")
	private String NegativeInventoryAdjustmentAccountField;

	/**
	 * A long placed among the String fields; it defaults to 0 and, being primitive, is always
	 * written when marshalled, unlike the string fields around it.
	 */
	@XStreamAlias("FinancialYear")
	private long FinancialYearField;

	@XStreamAlias("SelfInvoiceRevenueAccount")
	private String SelfInvoiceRevenueAccountField;

	@XStreamAlias("SelfInvoiceExpenseAccount")
	private String SelfInvoiceExpenseAccountField;

	@XStreamAlias("StockInTransitAccount")
	private String StockInTransitAccountField;

	/**
	 * Interim-account text for sales; stored separately from
	 * PurchaseDownPaymentInterimAccountField below.
	 */
	@XStreamAlias("SalesDownPaymentInterimAccount")
	private String SalesDownPaymentInterimAccountField;

	@XStreamAlias("PurchaseDownPaymentInterimAccount")
	private String PurchaseDownPaymentInterimAccountField;

	@XStreamAlias("EUAccountsReceivable")
	private String EUAccountsReceivableField;

	@XStreamAlias("EUAccountsPayable")
	private String EUAccountsPayableField;

	@XStreamAlias("WipOffsetProfitAndLossAccount")
	private String WipOffsetProfitAndLossAccountField;

	@XStreamAlias("InventoryOffsetProfitAndLossAccount")
	private String InventoryOffsetProfitAndLossAccountField;

	@XStreamAlias("DunningInterestAccount")
	private String DunningInterestAccountField;

	@XStreamAlias("DunningFeeAccount")
	private String DunningFeeAccountField;

	/**
	 * Start of six conversion-difference fields, in AR, AP and GL pairs of gain and loss. Their
	 * aliases follow one regular spelling, unlike the exchange-difference fields above.
	 */
	@XStreamAlias("ARGainRealizedConversionDiff")
	private String ARGainRealizedConversionDiffField;

	@XStreamAlias("ARLossRealizedConversionDiff")
	private String ARLossRealizedConversionDiffField;

	@XStreamAlias("APGainRealizedConversionDiff")
	private String APGainRealizedConversionDiffField;

	@XStreamAlias("APLossRealizedConversionDiff")
	private String APLossRealizedConversionDiffField;

	@XStreamAlias("GLGainRealizedConversionDiff")
	private String GLGainRealizedConversionDiffField;

	@XStreamAlias("GLLossRealizedConversionDiff")
	private String GLLossRealizedConversionDiffField;

	/**
	 * Returns the stored long directly; before any set or unmarshal the result is 0.
	 */
	public long getAbsoluteEntry() {
		return AbsoluteEntryField;
	}

	/**
	 * The name is reported before the value is written, so if registerChangedField throws, the
	 * field keeps its previous value. Setting the same number twice reports the name twice,
	 * because nothing here compares the old and new values.
	 */
	public void setAbsoluteEntry(long value) {
		this.registerChangedField("AbsoluteEntry");
		this.AbsoluteEntryField = value;
	}

	/**
	 * Returns null until a value is set or unmarshalled; no default text is supplied.
	 */
	public String getBeginningofFinancialYear() {
		return BeginningofFinancialYearField;
	}

	/**
	 * Accepts null as well as any string. After a null is set the name has still been reported,
	 * and XStream will omit the element on the next marshal.
	 */
	public void setBeginningofFinancialYear(String value) {
		this.registerChangedField("BeginningofFinancialYear");
		this.BeginningofFinancialYearField = value;
	}

	/**
	 * Reads PeriodCategoryField, the field whose element name is PeriodCategory, even though this
	 * accessor carries the EnumType suffix.
	 */
	public String getPeriodCategoryEnumType() {
		return PeriodCategoryField;
	}

	public void setPeriodCategoryEnumType(String value) {
		this.registerChangedField("PeriodCategory");
		this.PeriodCategoryField = value;
	}

	/**
	 * Returns null until a constant is set or unmarshalled.
	 */
	public SubPeriodTypeType getSubPeriodType() {
		return SubPeriodTypeField;
	}

	/**
	 * Accepts null; once null is stored, XStream leaves the SubPeriodType element out of the
	 * output.
	 */
	public void setSubPeriodType(SubPeriodTypeType value) {
		this.registerChangedField("SubPeriodType");
		this.SubPeriodTypeField = value;
	}

	/**
	 * Returns the raw count with no derivation from the sub-period type; for example, a stored 12
	 * is returned as 12 whatever SubPeriodTypeField holds.
	 */
	public long getNumberOfPeriods() {
		return NumberOfPeriodsField;
	}

	/**
	 * Reports NumberOfPeriods and stores the value without any range check, so 0 and negative
	 * counts are kept.
	 */
	public void setNumberOfPeriods(long value) {
		this.registerChangedField("NumberOfPeriods");
		this.NumberOfPeriodsField = value;
	}

	/**
	 * Returns the stored text as is, or null if it was never set.
	 */
	public String getPeriodName() {
		return PeriodNameField;
	}

	/**
	 * Reports PeriodName, the same string as the alias, then stores the value.
	 */
	public void setPeriodName(String value) {
		this.registerChangedField("PeriodName");
		this.PeriodNameField = value;
	}

	public String getDebitorsFollowUpAccount() {
		return DebitorsFollowUpAccountField;
	}

	/**
	 * The string passed to registerChangedField matches the element alias exactly; keeping the two
	 * identical is the rule every setter in this class follows except the PeriodCategory one.
	 */
	public void setDebitorsFollowUpAccount(String value) {
		this.registerChangedField("DebitorsFollowUpAccount");
		this.DebitorsFollowUpAccountField = value;
	}

	public String getAccountforOutgoingChecks() {
		return AccountforOutgoingChecksField;
	}

	public void setAccountforOutgoingChecks(String value) {
		this.registerChangedField("AccountforOutgoingChecks");
		this.AccountforOutgoingChecksField = value;
	}

	public String getAccountforCashReceipt() {
		return AccountforCashReceiptField;
	}

	public void setAccountforCashReceipt(String value) {
		this.registerChangedField("AccountforCashReceipt");
		this.AccountforCashReceiptField = value;
	}

	public String getCustomersDeductionatSource() {
		return CustomersDeductionatSourceField;
	}

	public void setCustomersDeductionatSource(String value) {
		this.registerChangedField("CustomersDeductionatSource");
		this.CustomersDeductionatSourceField = value;
	}

	public String getCommissionAccountDefault() {
		return CommissionAccountDefaultField;
	}

	public void setCommissionAccountDefault(String value) {
		this.registerChangedField("CommissionAccountDefault");
		this.CommissionAccountDefaultField = value;
	}

	public String getPurchaseTax() {
		return PurchaseTaxField;
	}

	/**
	 * Reports PurchaseTax before assigning, so the reported name is recorded even when the new
	 * value equals the old one.
	 */
	public void setPurchaseTax(String value) {
		this.registerChangedField("PurchaseTax");
		this.PurchaseTaxField = value;
	}

	public String getForeignAccountsReceivables() {
		return ForeignAccountsReceivablesField;
	}

	public void setForeignAccountsReceivables(String value) {
		this.registerChangedField("ForeignAccountsReceivables");
		this.ForeignAccountsReceivablesField = value;
	}

	public String getCreditorsFollowUpAccount() {
		return CreditorsFollowUpAccountField;
	}

	public void setCreditorsFollowUpAccount(String value) {
		this.registerChangedField("CreditorsFollowUpAccount");
		this.CreditorsFollowUpAccountField = value;
	}

	public String getOutgoingChecksAccount() {
		return OutgoingChecksAccountField;
	}

	public void setOutgoingChecksAccount(String value) {
		this.registerChangedField("OutgoingChecksAccount");
		this.OutgoingChecksAccountField = value;
	}

	public String getOutgoingCashAccount() {
		return OutgoingCashAccountField;
	}

	public void setOutgoingCashAccount(String value) {
		this.registerChangedField("OutgoingCashAccount");
		this.OutgoingCashAccountField = value;
	}

	public String getAccountforCreditMemoPayme() {
		return AccountforCreditMemoPaymeField;
	}

	public void setAccountforCreditMemoPayme(String value) {
		this.registerChangedField("AccountforCreditMemoPayme");
		this.AccountforCreditMemoPaymeField = value;
	}

	public String getInputTaxAccount() {
		return InputTaxAccountField;
	}

	public void setInputTaxAccount(String value) {
		this.registerChangedField("InputTaxAccount");
		this.InputTaxAccountField = value;
	}

	public String getTaxDefinition() {
		return TaxDefinitionField;
	}

	public void setTaxDefinition(String value) {
		this.registerChangedField("TaxDefinition");
		this.TaxDefinitionField = value;
	}

	public String getWithholodingTax() {
		return WithholodingTaxField;
	}

	/**
	 * Reports the name with the WithholodingTax spelling, which is the same spelling the alias
	 * uses.
	 */
	public void setWithholodingTax(String value) {
		this.registerChangedField("WithholodingTax");
		this.WithholodingTaxField = value;
	}

	public String getOpeningBalancesAccount() {
		return OpeningBalancesAccountField;
	}

	public void setOpeningBalancesAccount(String value) {
		this.registerChangedField("OpeningBalancesAccount");
		this.OpeningBalancesAccountField = value;
	}

	public String getDefaultSaleAccount() {
		return DefaultSaleAccountField;
	}

	public void setDefaultSaleAccount(String value) {
		this.registerChangedField("DefaultSaleAccount");
		this.DefaultSaleAccountField = value;
	}

	public String getTaxExemptRevenuesDefault() {
		return TaxExemptRevenuesDefaultField;
	}

	public void setTaxExemptRevenuesDefault(String value) {
		this.registerChangedField("TaxExemptRevenuesDefault");
		this.TaxExemptRevenuesDefaultField = value;
	}

	public String getExpenseAccountDefault() {
		return ExpenseAccountDefaultField;
	}

	public void setExpenseAccountDefault(String value) {
		this.registerChangedField("ExpenseAccountDefault");
		this.ExpenseAccountDefaultField = value;
	}

	public String getRevenuesAccountForeign() {
		return RevenuesAccountForeignField;
	}

	public void setRevenuesAccountForeign(String value) {
		this.registerChangedField("RevenuesAccountForeign");
		this.RevenuesAccountForeignField = value;
	}

	public String getSalesRevenueEU() {
		return SalesRevenueEUField;
	}

	public void setSalesRevenueEU(String value) {
		this.registerChangedField("SalesRevenueEU");
		this.SalesRevenueEUField = value;
	}

	public String getExpensesAccountForeign() {
		return ExpensesAccountForeignField;
	}

	public void setExpensesAccountForeign(String value) {
		this.registerChangedField("ExpensesAccountForeign");
		this.ExpensesAccountForeignField = value;
	}

	public String getRateDifferencesDefaultAcc() {
		return RateDifferencesDefaultAccField;
	}

	public void setRateDifferencesDefaultAcc(String value) {
		this.registerChangedField("RateDifferencesDefaultAcc");
		this.RateDifferencesDefaultAccField = value;
	}

	public String getDecreaseGLAcc() {
		return DecreaseGLAccField;
	}

	public void setDecreaseGLAcc(String value) {
		this.registerChangedField("DecreaseGLAcc");
		this.DecreaseGLAccField = value;
	}

	public String getReconciliationDifference() {
		return ReconciliationDifferenceField;
	}

	public void setReconciliationDifference(String value) {
		this.registerChangedField("ReconciliationDifference");
		this.ReconciliationDifferenceField = value;
	}

	public String getAcountforOpeningWHBalance() {
		return AcountforOpeningWHBalanceField;
	}

	/**
	 * The reported name keeps the Acountfor spelling, matching the alias.
	 */
	public void setAcountforOpeningWHBalance(String value) {
		this.registerChangedField("AcountforOpeningWHBalance");
		this.AcountforOpeningWHBalanceField = value;
	}

	public String getAPCashDiscountAccount() {
		return APCashDiscountAccountField;
	}

	public void setAPCashDiscountAccount(String value) {
		this.registerChangedField("APCashDiscountAccount");
		this.APCashDiscountAccountField = value;
	}

	public String getAPLossCashDiscountAccount() {
		return APLossCashDiscountAccountField;
	}

	public void setAPLossCashDiscountAccount(String value) {
		this.registerChangedField("APLossCashDiscountAccount");
		this.APLossCashDiscountAccountField = value;
	}

	public String getAPLossRealizedExchangeDif() {
		return APLossRealizedExchangeDifField;
	}

	public void setAPLossRealizedExchangeDif(String value) {
		this.registerChangedField("APLossRealizedExchangeDif");
		this.APLossRealizedExchangeDifField = value;
	}

	public String getARCashDiscountAccount() {
		return ARCashDiscountAccountField;
	}

	public void setARCashDiscountAccount(String value) {
		this.registerChangedField("ARCashDiscountAccount");
		this.ARCashDiscountAccountField = value;
	}

	public String getARLossRealizedExchangeDi() {
		return ARLossRealizedExchangeDiField;
	}

	/**
	 * Reports ARLossRealizedExchangeDi, the shortened name, matching its alias.
	 */
	public void setARLossRealizedExchangeDi(String value) {
		this.registerChangedField("ARLossRealizedExchangeDi");
		this.ARLossRealizedExchangeDiField = value;
	}

	public String getRoundingAccount() {
		return RoundingAccountField;
	}

	public void setRoundingAccount(String value) {
		this.registerChangedField("RoundingAccount");
		this.RoundingAccountField = value;
	}

	public String getAPGainRealizedExchngeDif() {
		return APGainRealizedExchngeDifField;
	}

	/**
	 * Reports the Exchnge spelling, matching the alias of this field.
	 */
	public void setAPGainRealizedExchngeDif(String value) {
		this.registerChangedField("APGainRealizedExchngeDif");
		this.APGainRealizedExchngeDifField = value;
	}

	public String getARGainRealizedExchngeDif() {
		return ARGainRealizedExchngeDifField;
	}

	public void setARGainRealizedExchngeDif(String value) {
		this.registerChangedField("ARGainRealizedExchngeDif");
		this.ARGainRealizedExchngeDifField = value;
	}

	public String getIncreaseGLAccount() {
		return IncreaseGLAccountField;
	}

	public void setIncreaseGLAccount(String value) {
		this.registerChangedField("IncreaseGLAccount");
		this.IncreaseGLAccountField = value;
	}

	public String getSalesReturns() {
		return SalesReturnsField;
	}

	public void setSalesReturns(String value) {
		this.registerChangedField("SalesReturns");
		this.SalesReturnsField = value;
	}

	public String getCostOfGoodsSold() {
		return CostOfGoodsSoldField;
	}

	public void setCostOfGoodsSold(String value) {
		this.registerChangedField("CostOfGoodsSold");
		this.CostOfGoodsSoldField = value;
	}

	public String getAllocationAcc() {
		return AllocationAccField;
	}

	public void setAllocationAcc(String value) {
		this.registerChangedField("AllocationAcc");
		this.AllocationAccField = value;
	}

	public String getVarianceAcc() {
		return VarianceAccField;
	}

	public void setVarianceAcc(String value) {
		this.registerChangedField("VarianceAcc");
		this.VarianceAccField = value;
	}

	public String getPriceDifferenceAccount() {
		return PriceDifferenceAccountField;
	}

	public void setPriceDifferenceAccount(String value) {
		this.registerChangedField("PriceDifferenceAccount");
		this.PriceDifferenceAccountField = value;
	}

	public String getCustomerDownPaymentsAccount() {
		return CustomerDownPaymentsAccountField;
	}

	public void setCustomerDownPaymentsAccount(String value) {
		this.registerChangedField("CustomerDownPaymentsAccount");
		this.CustomerDownPaymentsAccountField = value;
	}

	public String getVendorDownPaymentsAccount() {
		return VendorDownPaymentsAccountField;
	}

	public void setVendorDownPaymentsAccount(String value) {
		this.registerChangedField("VendorDownPaymentsAccount");
		this.VendorDownPaymentsAccountField = value;
	}

	public String getBillofExchangeAccountsRece() {
		return BillofExchangeAccountsReceField;
	}

	/**
	 * Reports BillofExchangeAccountsRece, the truncated element name, rather than a longer form.
	 */
	public void setBillofExchangeAccountsRece(String value) {
		this.registerChangedField("BillofExchangeAccountsRece");
		this.BillofExchangeAccountsReceField = value;
	}

	public String getCustBillofExchangeonC() {
		return CustBillofExchangeonCField;
	}

	public void setCustBillofExchangeonC(String value) {
		this.registerChangedField("CustBillofExchangeonC");
		this.CustBillofExchangeonCField = value;
	}

	public String getCustomerBillofExchangePres() {
		return CustomerBillofExchangePresField;
	}

	public void setCustomerBillofExchangePres(String value) {
		this.registerChangedField("CustomerBillofExchangePres");
		this.CustomerBillofExchangePresField = value;
	}

	public String getCustomerBillofExchngeDisc() {
		return CustomerBillofExchngeDiscField;
	}

	public void setCustomerBillofExchngeDisc(String value) {
		this.registerChangedField("CustomerBillofExchngeDisc");
		this.CustomerBillofExchngeDiscField = value;
	}

	public String getCustomerUnpaidBoE() {
		return CustomerUnpaidBoEField;
	}

	public void setCustomerUnpaidBoE(String value) {
		this.registerChangedField("CustomerUnpaidBoE");
		this.CustomerUnpaidBoEField = value;
	}

	public String getBoEAccountsPayable() {
		return BoEAccountsPayableField;
	}

	public void setBoEAccountsPayable(String value) {
		this.registerChangedField("BoEAccountsPayable");
		this.BoEAccountsPayableField = value;
	}

	public String getBoEAccountsPayable2() {
		return BoEAccountsPayable2Field;
	}

	/**
	 * Reports BoEAccountsPayable2, so changes to this field and to BoEAccountsPayable are tracked
	 * under separate names.
	 */
	public void setBoEAccountsPayable2(String value) {
		this.registerChangedField("BoEAccountsPayable2");
		this.BoEAccountsPayable2Field = value;
	}

	public String getCustomerDoubtfulDebtsAcct() {
		return CustomerDoubtfulDebtsAcctField;
	}

	public void setCustomerDoubtfulDebtsAcct(String value) {
		this.registerChangedField("CustomerDoubtfulDebtsAcct");
		this.CustomerDoubtfulDebtsAcctField = value;
	}

	public String getVendorDoubtfulDebtsAcct() {
		return VendorDoubtfulDebtsAcctField;
	}

	public void setVendorDoubtfulDebtsAcct(String value) {
		this.registerChangedField("VendorDoubtfulDebtsAcct");
		this.VendorDoubtfulDebtsAcctField = value;
	}

	public String getPurchaseAccount() {
		return PurchaseAccountField;
	}

	public void setPurchaseAccount(String value) {
		this.registerChangedField("PurchaseAccount");
		this.PurchaseAccountField = value;
	}

	public String getPurchaseReturnAccount() {
		return PurchaseReturnAccountField;
	}

	public void setPurchaseReturnAccount(String value) {
		this.registerChangedField("PurchaseReturnAccount");
		this.PurchaseReturnAccountField = value;
	}

	public String getPurchaseOffsetAccount() {
		return PurchaseOffsetAccountField;
	}

	public void setPurchaseOffsetAccount(String value) {
		this.registerChangedField("PurchaseOffsetAccount");
		this.PurchaseOffsetAccountField = value;
	}

	public String getEOYControlAccount() {
		return EOYControlAccountField;
	}

	public void setEOYControlAccount(String value) {
		this.registerChangedField("EOYControlAccount");
		this.EOYControlAccountField = value;
	}

	public String getExchangeRateDifferencesAcct() {
		return ExchangeRateDifferencesAcctField;
	}

	public void setExchangeRateDifferencesAcct(String value) {
		this.registerChangedField("ExchangeRateDifferencesAcct");
		this.ExchangeRateDifferencesAcctField = value;
	}

	public String getGoodsClearingAcc() {
		return GoodsClearingAccField;
	}

	public void setGoodsClearingAcc(String value) {
		this.registerChangedField("GoodsClearingAcc");
		this.GoodsClearingAccField = value;
	}

	public String getExpenseClearingAccount() {
		return ExpenseClearingAccountField;
	}

	public void setExpenseClearingAccount(String value) {
		this.registerChangedField("ExpenseClearingAccount");
		this.ExpenseClearingAccountField = value;
	}

	public String getExpenseOffsetAccount() {
		return ExpenseOffsetAccountField;
	}

	public void setExpenseOffsetAccount(String value) {
		this.registerChangedField("ExpenseOffsetAccount");
		this.ExpenseOffsetAccountField = value;
	}

	public String getCostofSaleRevaluationAcct() {
		return CostofSaleRevaluationAcctField;
	}

	public void setCostofSaleRevaluationAcct(String value) {
		this.registerChangedField("CostofSaleRevaluationAcct");
		this.CostofSaleRevaluationAcctField = value;
	}

	public String getRepomoAccount() {
		return RepomoAccountField;
	}

	public void setRepomoAccount(String value) {
		this.registerChangedField("RepomoAccount");
		this.RepomoAccountField = value;
	}

	public String getWIPMaterialVarianceAccount() {
		return WIPMaterialVarianceAccountField;
	}

	public void setWIPMaterialVarianceAccount(String value) {
		this.registerChangedField("WIPMaterialVarianceAccount");
		this.WIPMaterialVarianceAccountField = value;
	}

	public String getDownPaymentVATAcctSale() {
		return DownPaymentVATAcctSaleField;
	}

	public void setDownPaymentVATAcctSale(String value) {
		this.registerChangedField("DownPaymentVATAcctSale");
		this.DownPaymentVATAcctSaleField = value;
	}

	public String getDownPaymentVATAcctPurch() {
		return DownPaymentVATAcctPurchField;
	}

	public void setDownPaymentVATAcctPurch(String value) {
		this.registerChangedField("DownPaymentVATAcctPurch");
		this.DownPaymentVATAcctPurchField = value;
	}

	public String getDownPaymentSClearingAcct() {
		return DownPaymentSClearingAcctField;
	}

	public void setDownPaymentSClearingAcct(String value) {
		this.registerChangedField("DownPaymentSClearingAcct");
		this.DownPaymentSClearingAcctField = value;
	}

	public String getDownPaymentPClearingAcct() {
		return DownPaymentPClearingAcctField;
	}

	public void setDownPaymentPClearingAcct(String value) {
		this.registerChangedField("DownPaymentPClearingAcct");
		this.DownPaymentPClearingAcctField = value;
	}

	public String getExpenseVarianceAccount() {
		return ExpenseVarianceAccountField;
	}

	public void setExpenseVarianceAccount(String value) {
		this.registerChangedField("ExpenseVarianceAccount");
		this.ExpenseVarianceAccountField = value;
	}

	public String getCostofSaleRevOffsetAcct() {
		return CostofSaleRevOffsetAcctField;
	}

	public void setCostofSaleRevOffsetAcct(String value) {
		this.registerChangedField("CostofSaleRevOffsetAcct");
		this.CostofSaleRevOffsetAcctField = value;
	}

	public String getEUExpenseAccount() {
		return EUExpenseAccountField;
	}

	public void setEUExpenseAccount(String value) {
		this.registerChangedField("EUExpenseAccount");
		this.EUExpenseAccountField = value;
	}

	public String getStockAccount() {
		return StockAccountField;
	}

	public void setStockAccount(String value) {
		this.registerChangedField("StockAccount");
		this.StockAccountField = value;
	}

	public String getInventoryOffsetIncrease() {
		return InventoryOffsetIncreaseField;
	}

	public void setInventoryOffsetIncrease(String value) {
		this.registerChangedField("InventoryOffsetIncrease");
		this.InventoryOffsetIncreaseField = value;
	}

	public String getInventoryOffsetDecrease() {
		return InventoryOffsetDecreaseField;
	}

	public void setInventoryOffsetDecrease(String value) {
		this.registerChangedField("InventoryOffsetDecrease");
		this.InventoryOffsetDecreaseField = value;
	}

	public String getVendorAssetsAccount() {
		return VendorAssetsAccountField;
	}

	public void setVendorAssetsAccount(String value) {
		this.registerChangedField("VendorAssetsAccount");
		this.VendorAssetsAccountField = value;
	}

	public String getStockRevaluationAccount() {
		return StockRevaluationAccountField;
	}

	public void setStockRevaluationAccount(String value) {
		this.registerChangedField("StockRevaluationAccount");
		this.StockRevaluationAccountField = value;
	}

	public String getStockRevaluationOffsetAcct() {
		return StockRevaluationOffsetAcctField;
	}

	public void setStockRevaluationOffsetAcct(String value) {
		this.registerChangedField("StockRevaluationOffsetAcct");
		this.StockRevaluationOffsetAcctField = value;
	}

	public String getWIPMaterialAccount() {
		return WIPMaterialAccountField;
	}

	public void setWIPMaterialAccount(String value) {
		this.registerChangedField("WIPMaterialAccount");
		this.WIPMaterialAccountField = value;
	}

	public String getInvoicePaymentBP() {
		return InvoicePaymentBPField;
	}

	public void setInvoicePaymentBP(String value) {
		this.registerChangedField("InvoicePaymentBP");
		this.InvoicePaymentBPField = value;
	}

	public String getGLRevaluationOffsetAccount() {
		return GLRevaluationOffsetAccountField;
	}

	public void setGLRevaluationOffsetAccount(String value) {
		this.registerChangedField("GLRevaluationOffsetAccount");
		this.GLRevaluationOffsetAccountField = value;
	}

	public String getOverpaymentsAPAccount() {
		return OverpaymentsAPAccountField;
	}

	public void setOverpaymentsAPAccount(String value) {
		this.registerChangedField("OverpaymentsAPAccount");
		this.OverpaymentsAPAccountField = value;
	}

	public String getUnderpaymentsAPAccount() {
		return UnderpaymentsAPAccountField;
	}

	public void setUnderpaymentsAPAccount(String value) {
		this.registerChangedField("UnderpaymentsAPAccount");
		this.UnderpaymentsAPAccountField = value;
	}

	public String getOverpaymentsARAccount() {
		return OverpaymentsARAccountField;
	}

	public void setOverpaymentsARAccount(String value) {
		this.registerChangedField("OverpaymentsARAccount");
		this.OverpaymentsARAccountField = value;
	}

	public String getUnderpaymentsARAccount() {
		return UnderpaymentsARAccountField;
	}

	public void setUnderpaymentsARAccount(String value) {
		this.registerChangedField("UnderpaymentsARAccount");
		this.UnderpaymentsARAccountField = value;
	}

	public String getPurchaseCreditAcc() {
		return PurchaseCreditAccField;
	}

	public void setPurchaseCreditAcc(String value) {
		this.registerChangedField("PurchaseCreditAcc");
		this.PurchaseCreditAccField = value;
	}

	public String getEUPurchaseCreditAcc() {
		return EUPurchaseCreditAccField;
	}

	public void setEUPurchaseCreditAcc(String value) {
		this.registerChangedField("EUPurchaseCreditAcc");
		this.EUPurchaseCreditAccField = value;
	}

	public String getForeignPurchaseCreditAcc() {
		return ForeignPurchaseCreditAccField;
	}

	public void setForeignPurchaseCreditAcc(String value) {
		this.registerChangedField("ForeignPurchaseCreditAcc");
		this.ForeignPurchaseCreditAccField = value;
	}

	public String getSalesCreditAcc() {
		return SalesCreditAccField;
	}

	public void setSalesCreditAcc(String value) {
		this.registerChangedField("SalesCreditAcc");
		this.SalesCreditAccField = value;
	}

	public String getSalesCreditEUAcc() {
		return SalesCreditEUAccField;
	}

	public void setSalesCreditEUAcc(String value) {
		this.registerChangedField("SalesCreditEUAcc");
		this.SalesCreditEUAccField = value;
	}

	public String getExemptedCredits() {
		return ExemptedCreditsField;
	}

	public void setExemptedCredits(String value) {
		this.registerChangedField("ExemptedCredits");
		this.ExemptedCreditsField = value;
	}

	public String getSalesCreditForeignAcc() {
		return SalesCreditForeignAccField;
	}

	public void setSalesCreditForeignAcc(String value) {
		this.registerChangedField("SalesCreditForeignAcc");
		this.SalesCreditForeignAccField = value;
	}

	/**
	 * Returns the posting-date text unparsed; callers that need a date value must parse it
	 * themselves.
	 */
	public String getFromPostingDate() {
		return FromPostingDateField;
	}

	/**
	 * Stores any string, including one that is not a date, after reporting FromPostingDate.
	 */
	public void setFromPostingDate(String value) {
		this.registerChangedField("FromPostingDate");
		this.FromPostingDateField = value;
	}

	public String getToPostingDate() {
		return ToPostingDateField;
	}

	/**
	 * Sets only the upper bound; it does not read or adjust FromPostingDateField.
	 */
	public void setToPostingDate(String value) {
		this.registerChangedField("ToPostingDate");
		this.ToPostingDateField = value;
	}

	public String getFromDueDate() {
		return FromDueDateField;
	}

	/**
	 * Reports FromDueDate and stores the text unchanged.
	 */
	public void setFromDueDate(String value) {
		this.registerChangedField("FromDueDate");
		this.FromDueDateField = value;
	}

	public String getToDueDate() {
		return ToDueDateField;
	}

	/**
	 * Stores the upper due date with no comparison against FromDueDateField.
	 */
	public void setToDueDate(String value) {
		this.registerChangedField("ToDueDate");
		this.ToDueDateField = value;
	}

	public String getFromDocumentDate() {
		return FromDocumentDateField;
	}

	/**
	 * Reports FromDocumentDate, then stores the raw text.
	 */
	public void setFromDocumentDate(String value) {
		this.registerChangedField("FromDocumentDate");
		this.FromDocumentDateField = value;
	}

	public String getToDocumentDate() {
		return ToDocumentDateField;
	}

	/**
	 * Upper document date; as with the other pairs, it accepts null or an earlier date than the
	 * lower bound.
	 */
	public void setToDocumentDate(String value) {
		this.registerChangedField("ToDocumentDate");
		this.ToDocumentDateField = value;
	}

	public String getOutgoingTaxAccount() {
		return OutgoingTaxAccountField;
	}

	public void setOutgoingTaxAccount(String value) {
		this.registerChangedField("OutgoingTaxAccount");
		this.OutgoingTaxAccountField = value;
	}

	public String getNegativeInventoryAdjustmentAccount() {
		return NegativeInventoryAdjustmentAccountField;
	}

	public void setNegativeInventoryAdjustmentAccount(String value) {
		this.registerChangedField("NegativeInventoryAdjustmentAccount");
		this.NegativeInventoryAdjustmentAccountField = value;
	}

	/**
	 * Returns 0 if no year was ever set, the same as any other unset long here.
	 */
	public long getFinancialYear() {
		return FinancialYearField;
	}

	/**
	 * Reports FinancialYear and stores any long, with no link to BeginningofFinancialYearField.
	 */
	public void setFinancialYear(long value) {
		this.registerChangedField("FinancialYear");
		this.FinancialYearField = value;
	}

	public String getSelfInvoiceRevenueAccount() {
		return SelfInvoiceRevenueAccountField;
	}

	public void setSelfInvoiceRevenueAccount(String value) {
		this.registerChangedField("SelfInvoiceRevenueAccount");
		this.SelfInvoiceRevenueAccountField = value;
	}

	public String getSelfInvoiceExpenseAccount() {
		return SelfInvoiceExpenseAccountField;
	}

	public void setSelfInvoiceExpenseAccount(String value) {
		this.registerChangedField("SelfInvoiceExpenseAccount");
		this.SelfInvoiceExpenseAccountField = value;
	}

	public String getStockInTransitAccount() {
		return StockInTransitAccountField;
	}

	public void setStockInTransitAccount(String value) {
		this.registerChangedField("StockInTransitAccount");
		this.StockInTransitAccountField = value;
	}

	/**
	 * Returns the sales interim account text, or null if unset.
	 */
	public String getSalesDownPaymentInterimAccount() {
		return SalesDownPaymentInterimAccountField;
	}

	public void setSalesDownPaymentInterimAccount(String value) {
		this.registerChangedField("SalesDownPaymentInterimAccount");
		this.SalesDownPaymentInterimAccountField = value;
	}

	public String getPurchaseDownPaymentInterimAccount() {
		return PurchaseDownPaymentInterimAccountField;
	}

	/**
	 * Reports PurchaseDownPaymentInterimAccount; this does not affect the sales interim field.
	 */
	public void setPurchaseDownPaymentInterimAccount(String value) {
		this.registerChangedField("PurchaseDownPaymentInterimAccount");
		this.PurchaseDownPaymentInterimAccountField = value;
	}

	public String getEUAccountsReceivable() {
		return EUAccountsReceivableField;
	}

	public void setEUAccountsReceivable(String value) {
		this.registerChangedField("EUAccountsReceivable");
		this.EUAccountsReceivableField = value;
	}

	public String getEUAccountsPayable() {
		return EUAccountsPayableField;
	}

	public void setEUAccountsPayable(String value) {
		this.registerChangedField("EUAccountsPayable");
		this.EUAccountsPayableField = value;
	}

	public String getWipOffsetProfitAndLossAccount() {
		return WipOffsetProfitAndLossAccountField;
	}

	public void setWipOffsetProfitAndLossAccount(String value) {
		this.registerChangedField("WipOffsetProfitAndLossAccount");
		this.WipOffsetProfitAndLossAccountField = value;
	}

	public String getInventoryOffsetProfitAndLossAccount() {
		return InventoryOffsetProfitAndLossAccountField;
	}

	public void setInventoryOffsetProfitAndLossAccount(String value) {
		this.registerChangedField("InventoryOffsetProfitAndLossAccount");
		this.InventoryOffsetProfitAndLossAccountField = value;
	}

	/**
	 * Returns the stored text unchanged, or null if it was never set.
	 */
	public String getDunningInterestAccount() {
		return DunningInterestAccountField;
	}

	public void setDunningInterestAccount(String value) {
		this.registerChangedField("DunningInterestAccount");
		this.DunningInterestAccountField = value;
	}

	public String getDunningFeeAccount() {
		return DunningFeeAccountField;
	}

	/**
	 * Reports DunningFeeAccount before storing, the same order every setter in this class uses.
	 */
	public void setDunningFeeAccount(String value) {
		this.registerChangedField("DunningFeeAccount");
		this.DunningFeeAccountField = value;
	}

	public String getARGainRealizedConversionDiff() {
		return ARGainRealizedConversionDiffField;
	}

	/**
	 * First of the conversion-difference setters; each reports a name identical to its alias.
	 */
	public void setARGainRealizedConversionDiff(String value) {
		this.registerChangedField("ARGainRealizedConversionDiff");
		this.ARGainRealizedConversionDiffField = value;
	}

	public String getARLossRealizedConversionDiff() {
		return ARLossRealizedConversionDiffField;
	}

	public void setARLossRealizedConversionDiff(String value) {
		this.registerChangedField("ARLossRealizedConversionDiff");
		this.ARLossRealizedConversionDiffField = value;
	}

	public String getAPGainRealizedConversionDiff() {
		return APGainRealizedConversionDiffField;
	}

	/**
	 * Reports APGainRealizedConversionDiff, which is distinct from the Exchnge-spelled
	 * exchange-difference name.
	 */
	public void setAPGainRealizedConversionDiff(String value) {
		this.registerChangedField("APGainRealizedConversionDiff");
		this.APGainRealizedConversionDiffField = value;
	}

	public String getAPLossRealizedConversionDiff() {
		return APLossRealizedConversionDiffField;
	}

	public void setAPLossRealizedConversionDiff(String value) {
		this.registerChangedField("APLossRealizedConversionDiff");
		this.APLossRealizedConversionDiffField = value;
	}

	public String getGLGainRealizedConversionDiff() {
		return GLGainRealizedConversionDiffField;
	}

	/**
	 * Reports GLGainRealizedConversionDiff; the GL pair has no exchange-difference counterpart
	 * among the fields.
	 */
	public void setGLGainRealizedConversionDiff(String value) {
		this.registerChangedField("GLGainRealizedConversionDiff");
		this.GLGainRealizedConversionDiffField = value;
	}

	public String getGLLossRealizedConversionDiff() {
		return GLLossRealizedConversionDiffField;
	}

	/**
	 * Last setter; like the rest, it reports the name and then assigns, with no null or format
	 * check.
	 */
	public void setGLLossRealizedConversionDiff(String value) {
		this.registerChangedField("GLLossRealizedConversionDiff");
		this.GLLossRealizedConversionDiffField = value;
	}

	/**
	 * XStream writes these constants by name, so renaming one changes the XML text it produces and
	 * breaks reading of data written under the old name. Reordering the constants changes only
	 * ordinal() and compareTo results, not the XML.
	 */
	public enum SubPeriodTypeType {
		/**
		 * Declaration order gives ordinals from 0 for spt_Year to 3 for spt_Days; the comma after
		 * the last constant is legal Java and adds nothing.
		 */
		spt_Year,
		spt_Quarters,
		spt_Months,
		spt_Days,
	}
}
