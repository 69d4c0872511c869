/*
 * Holds one payment record as a flat set of typed fields that XStream maps to and from XML
 * elements, each element named by the field's @XStreamAlias and the whole object by the class
 * alias. Every setter first passes its field's element name to the inherited registerChangedField
 * and only then stores the value, so setters leave a record of which elements a caller touched.
 * Getters only read the field back. Yes/no flags and coded states are nested enums, amounts are
 * doubles, counters and keys are longs, and dates are kept as plain strings. Line collections such
 * as checks, invoices and credit cards are child objects held by reference.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream applies this class alias and the field aliases below only after its annotation
 * processing has been run for this class. Without that, elements would be named after the Java
 * class and field names instead.
 */
@XStreamAlias("Payment")
public class Payment extends DIData {

	/**
	 * Primitive long fields like this one read 0 when never set or when the element is absent from
	 * the XML. The getter alone cannot tell a real zero from a missing value.
	 */
	@XStreamAlias("DocNum")
	private long DocNumField;
	
	/**
	 * Enum and String fields start as null, so getDocType returns null until a setter or XStream
	 * fills it.
	 */
	@XStreamAlias("DocType")
	private DocTypeType DocTypeField;

	/* Values are rCustomer, rAccount, rSupplier. */
	public static enum DocTypeType {
		rCustomer,
		rAccount,
		rSupplier
	}
	
	@XStreamAlias("HandWritten")
	private HandWrittenType HandWrittenField;

	/* Values are tNO, tYES. */
	public static enum HandWrittenType {
		tNO,
		tYES
	}
	
	@XStreamAlias("Printed")
	private PrintedType PrintedField;

	/* Values are tNO, tYES. */
	public static enum PrintedType {
		tNO,
		tYES
	}
	
	/**
	 * Dates are held as raw strings and are never parsed or checked, so whatever text is set is
	 * stored and serialized unchanged.
	 */
	@XStreamAlias("DocDate")
	private String DocDateField;
	
	@XStreamAlias("CardCode")
	private String CardCodeField;
	
	@XStreamAlias("CardName")
	private String CardNameField;
	
	@XStreamAlias("Address")
	private String AddressField;
	
	@XStreamAlias("CashAccount")
	private String CashAccountField;
	
	@XStreamAlias("DocCurrency")
	private String DocCurrencyField;
	
	/**
	 * Amounts are binary doubles and nothing here rounds them. Setting 0.1 and adding 0.2
	 * elsewhere gives 0.30000000000000004, so any rounding to currency precision has to happen
	 * outside this class.
	 */
	@XStreamAlias("CashSum")
	private double CashSumField;
	
	@XStreamAlias("CheckAccount")
	private String CheckAccountField;
	
	@XStreamAlias("TransferAccount")
	private String TransferAccountField;
	
	@XStreamAlias("TransferSum")
	private double TransferSumField;
	
	@XStreamAlias("TransferDate")
	private String TransferDateField;
	
	@XStreamAlias("TransferReference")
	private String TransferReferenceField;
	
	@XStreamAlias("LocalCurrency")
	private LocalCurrencyType LocalCurrencyField;

	/* Values are tNO, tYES. */
	public static enum LocalCurrencyType {
		tNO,
		tYES
	}
	
	/**
	 * DocRate is stored as given. No amount in this class is computed from it, so CashSum and
	 * CashSumFC are never converted into each other here.
	 */
	@XStreamAlias("DocRate")
	private double DocRateField;
	
	@XStreamAlias("Reference1")
	private String Reference1Field;
	
	@XStreamAlias("Reference2")
	private String Reference2Field;
	
	@XStreamAlias("CounterReference")
	private String CounterReferenceField;
	
	@XStreamAlias("Remarks")
	private String RemarksField;
	
	@XStreamAlias("JournalRemarks")
	private String JournalRemarksField;
	
	@XStreamAlias("SplitTransaction")
	private SplitTransactionType SplitTransactionField;

	/* Values are tNO, tYES. */
	public static enum SplitTransactionType {
		tNO,
		tYES
	}
	
	@XStreamAlias("ContactPersonCode")
	private long ContactPersonCodeField;
	
	@XStreamAlias("ApplyVAT")
	private ApplyVATType ApplyVATField;

	/* Values are tNO, tYES. */
	public static enum ApplyVATType {
		tNO,
		tYES
	}
	
	@XStreamAlias("TaxDate")
	private String TaxDateField;
	
	@XStreamAlias("Series")
	private long SeriesField;
	
	@XStreamAlias("BankCode")
	private String BankCodeField;
	
	@XStreamAlias("BankAccount")
	private String BankAccountField;
	
	@XStreamAlias("DiscountPercent")
	private double DiscountPercentField;
	
	@XStreamAlias("ProjectCode")
	private String ProjectCodeField;
	
	@XStreamAlias("CurrencyIsLocal")
	private CurrencyIsLocalType CurrencyIsLocalField;

	/* Values are tNO, tYES. */
	public static enum CurrencyIsLocalType {
		tNO,
		tYES
	}
	
	@XStreamAlias("DeductionPercent")
	private double DeductionPercentField;
	
	@XStreamAlias("DeductionSum")
	private double DeductionSumField;
	
	/**
	 * CashSumFC and CashSumSys are independent of CashSum. Setting CashSum to 100 leaves both of
	 * them at whatever they held before, which is 0.0 on a new object.
	 */
	@XStreamAlias("CashSumFC")
	private double CashSumFCField;
	
	@XStreamAlias("CashSumSys")
	private double CashSumSysField;
	
	@XStreamAlias("BoeAccount")
	private String BoeAccountField;
	
	@XStreamAlias("BillOfExchangeAmount")
	private double BillOfExchangeAmountField;
	
	@XStreamAlias("BillofExchangeStatus")
	private BillofExchangeStatusType BillofExchangeStatusField;

	/* Values are boes_Created, boes_Sent, boes_Deposited, boes_Paid, boes_Cancelled, boes_Closed, boes_Failed. */
	public static enum BillofExchangeStatusType {
		boes_Created,
		boes_Sent,
		boes_Deposited,
		boes_Paid,
		boes_Cancelled,
		boes_Closed,
		boes_Failed
	}
	
	@XStreamAlias("BillOfExchangeAmountFC")
	private double BillOfExchangeAmountFCField;
	
	@XStreamAlias("BillOfExchangeAmountSC")
	private double BillOfExchangeAmountSCField;
	
	@XStreamAlias("BillOfExchangeAgent")
	private String BillOfExchangeAgentField;
	
	@XStreamAlias("WTCode")
	private String WTCodeField;
	
	@XStreamAlias("WTAmount")
	private double WTAmountField;
	
	@XStreamAlias("WTAmountFC")
	private double WTAmountFCField;
	
	@XStreamAlias("WTAmountSC")
	private double WTAmountSCField;
	
	@XStreamAlias("WTAccount")
	private String WTAccountField;
	
	@XStreamAlias("WTTaxableAmount")
	private double WTTaxableAmountField;
	
	@XStreamAlias("Proforma")
	private ProformaType ProformaField;

	/* Values are tNO, tYES. */
	public static enum ProformaType {
		tNO,
		tYES
	}
	
	@XStreamAlias("PayToBankCode")
	private String PayToBankCodeField;
	
	@XStreamAlias("PayToBankBranch")
	private String PayToBankBranchField;
	
	@XStreamAlias("PayToBankAccountNo")
	private String PayToBankAccountNoField;
	
	@XStreamAlias("PayToCode")
	private String PayToCodeField;
	
	@XStreamAlias("PayToBankCountry")
	private String PayToBankCountryField;
	
	@XStreamAlias("IsPayToBank")
	private IsPayToBankType IsPayToBankField;

	/* Values are tNO, tYES. */
	public static enum IsPayToBankType {
		tNO,
		tYES
	}
	
	@XStreamAlias("DocEntry")
	private long DocEntryField;
	
	@XStreamAlias("PaymentPriority")
	private PaymentPriorityType PaymentPriorityField;

	/* Values are bopp_Priority_1, bopp_Priority_2, bopp_Priority_3, bopp_Priority_4, bopp_Priority_5, bopp_Priority_6. */
	public static enum PaymentPriorityType {
		bopp_Priority_1,
		bopp_Priority_2,
		bopp_Priority_3,
		bopp_Priority_4,
		bopp_Priority_5,
		bopp_Priority_6
	}
	
	@XStreamAlias("TaxGroup")
	private String TaxGroupField;
	
	@XStreamAlias("BankChargeAmount")
	private double BankChargeAmountField;
	
	@XStreamAlias("BankChargeAmountInFC")
	private double BankChargeAmountInFCField;
	
	@XStreamAlias("BankChargeAmountInSC")
	private double BankChargeAmountInSCField;
	
	/**
	 * The lowercase "d" in "difference" is part of both the alias and the string registered by the
	 * setter. Both must be changed together to keep the element name and the recorded name the
	 * same.
	 */
	@XStreamAlias("UnderOverpaymentdifference")
	private double UnderOverpaymentdifferenceField;
	
	@XStreamAlias("UnderOverpaymentdiffSC")
	private double UnderOverpaymentdiffSCField;
	
	@XStreamAlias("WtBaseSum")
	private double WtBaseSumField;
	
	@XStreamAlias("WtBaseSumFC")
	private double WtBaseSumFCField;
	
	@XStreamAlias("WtBaseSumSC")
	private double WtBaseSumSCField;
	
	@XStreamAlias("VatDate")
	private String VatDateField;
	
	@XStreamAlias("TransactionCode")
	private String TransactionCodeField;
	
	@XStreamAlias("PaymentType")
	private PaymentTypeType PaymentTypeField;

	/* Values are bopt_None, bopt_Electronic, bopt_Post, bopt_Telegraph, bopt_Express. */
	public static enum PaymentTypeType {
		bopt_None,
		bopt_Electronic,
		bopt_Post,
		bopt_Telegraph,
		bopt_Express
	}
	
	@XStreamAlias("TransferRealAmount")
	private double TransferRealAmountField;
	
	@XStreamAlias("DocObjectCode")
	private DocObjectCodeType DocObjectCodeField;

	/* Values are bopot_IncomingPayments, bopot_OutgoingPayments. */
	public static enum DocObjectCodeType {
		bopot_IncomingPayments,
		bopot_OutgoingPayments
	}
	
	/**
	 * DocTypte is a separate field from DocType with its own alias, so an object can carry both
	 * elements with different values. Setting one never changes the other.
	 */
	@XStreamAlias("DocTypte")
	private DocTypteType DocTypteField;

	/* Values are rCustomer, rAccount, rSupplier. */
	public static enum DocTypteType {
		rCustomer,
		rAccount,
		rSupplier
	}
	
	@XStreamAlias("DueDate")
	private String DueDateField;
	
	@XStreamAlias("LocationCode")
	private long LocationCodeField;
	
	@XStreamAlias("Cancelled")
	private CancelledType CancelledField;

	/* Values are tNO, tYES. */
	public static enum CancelledType {
		tNO,
		tYES
	}
	
	@XStreamAlias("ControlAccount")
	private String ControlAccountField;
	
	@XStreamAlias("UnderOverpaymentdiffFC")
	private double UnderOverpaymentdiffFCField;
	
	@XStreamAlias("AuthorizationStatus")
	private AuthorizationStatusType AuthorizationStatusField;

	/* Values are pasWithout, pasPending, pasApproved, pasRejected, pasGenerated, pasGeneratedbyAuthorizer, pasCancelled. */
	public static enum AuthorizationStatusType {
		pasWithout,
		pasPending,
		pasApproved,
		pasRejected,
		pasGenerated,
		pasGeneratedbyAuthorizer,
		pasCancelled
	}
	
	/**
	 * BPLID is a long and defaults to 0, while BPLName is a separate string. Nothing here keeps
	 * the two consistent.
	 */
	@XStreamAlias("BPLID")
	private long BPLIDField;
	
	@XStreamAlias("BPLName")
	private String BPLNameField;
	
	@XStreamAlias("VATRegNum")
	private String VATRegNumField;
	
	/**
	 * Child collections are stored as the exact object passed to the setter, not a copy. Edits
	 * made to that object later show up through the getter and in serialization.
	 */
	@XStreamAlias("PaymentChecks")
	private PaymentChecks PaymentChecksField;
	
	@XStreamAlias("PaymentInvoices")
	private PaymentInvoices PaymentInvoicesField;
	
	@XStreamAlias("PaymentCreditCards")
	private PaymentCreditCards PaymentCreditCardsField;
	
	@XStreamAlias("PaymentAccounts")
	private PaymentAccounts PaymentAccountsField;
	
	@XStreamAlias("BillOfExchange")
	private BillOfExchange BillOfExchangeField;
	
	@XStreamAlias("CashFlowAssignments")
	private CashFlowAssignments CashFlowAssignmentsField;
	
	@XStreamAlias("Payments_ApprovalRequests")
	private Payments_ApprovalRequests Payments_ApprovalRequestsField;
	
	/**
	 * Only the superclass constructor runs and no setter is called. This class therefore calls
	 * registerChangedField for no field, and every field keeps its Java default.
	 */
	public Payment() {
		super();
	}
	
	public long getDocNum() {
		return this.DocNumField;
	}

	/**
	 * The name is registered before the assignment. If registerChangedField throws, the old value
	 * is kept. Registration happens on every call, even when the new value equals the current one.
	 */
	public void setDocNum(long value) {
		this.registerChangedField("DocNum");
		this.DocNumField = value;
	}
	
	public DocTypeType getDocType() {
		return this.DocTypeField;
	}

	/**
	 * Null is accepted. It is stored, and "DocType" is still registered, so clearing a field
	 * through its setter also counts as a change.
	 */
	public void setDocType(DocTypeType value) {
		this.registerChangedField("DocType");
		this.DocTypeField = value;
	}
	
	public HandWrittenType getHandWritten() {
		return this.HandWrittenField;
	}

	public void setHandWritten(HandWrittenType value) {
		this.registerChangedField("HandWritten");
		this.HandWrittenField = value;
	}
	
	public PrintedType getPrinted() {
		return this.PrintedField;
	}

	public void setPrinted(PrintedType value) {
		this.registerChangedField("Printed");
		this.PrintedField = value;
	}
	
	public String getDocDate() {
		return this.DocDateField;
	}

	/**
	 * Any string is stored, including an empty one or one in another date format. Nothing here
	 * checks it against TaxDate or DueDate.
	 */
	public void setDocDate(String value) {
		this.registerChangedField("DocDate");
		this.DocDateField = value;
	}
	
	public String getCardCode() {
		return this.CardCodeField;
	}

	/**
	 * The code is stored as is. Nothing in this class looks up CardName or Address from it, so
	 * those must be set separately if needed.
	 */
	public void setCardCode(String value) {
		this.registerChangedField("CardCode");
		this.CardCodeField = value;
	}
	
	public String getCardName() {
		return this.CardNameField;
	}

	public void setCardName(String value) {
		this.registerChangedField("CardName");
		this.CardNameField = value;
	}
	
	public String getAddress() {
		return this.AddressField;
	}

	public void setAddress(String value) {
		this.registerChangedField("Address");
		this.AddressField = value;
	}
	
	public String getCashAccount() {
		return this.CashAccountField;
	}

	public void setCashAccount(String value) {
		this.registerChangedField("CashAccount");
		this.CashAccountField = value;
	}
	
	public String getDocCurrency() {
		return this.DocCurrencyField;
	}

	public void setDocCurrency(String value) {
		this.registerChangedField("DocCurrency");
		this.DocCurrencyField = value;
	}
	
	public double getCashSum() {
		return this.CashSumField;
	}

	/**
	 * Negative values, NaN and infinities are all stored without checks.
	 */
	public void setCashSum(double value) {
		this.registerChangedField("CashSum");
		this.CashSumField = value;
	}
	
	public String getCheckAccount() {
		return this.CheckAccountField;
	}

	public void setCheckAccount(String value) {
		this.registerChangedField("CheckAccount");
		this.CheckAccountField = value;
	}
	
	public String getTransferAccount() {
		return this.TransferAccountField;
	}

	public void setTransferAccount(String value) {
		this.registerChangedField("TransferAccount");
		this.TransferAccountField = value;
	}
	
	public double getTransferSum() {
		return this.TransferSumField;
	}

	public void setTransferSum(double value) {
		this.registerChangedField("TransferSum");
		this.TransferSumField = value;
	}
	
	public String getTransferDate() {
		return this.TransferDateField;
	}

	public void setTransferDate(String value) {
		this.registerChangedField("TransferDate");
		this.TransferDateField = value;
	}
	
	public String getTransferReference() {
		return this.TransferReferenceField;
	}

	public void setTransferReference(String value) {
		this.registerChangedField("TransferReference");
		this.TransferReferenceField = value;
	}
	
	public LocalCurrencyType getLocalCurrency() {
		return this.LocalCurrencyField;
	}

	public void setLocalCurrency(LocalCurrencyType value) {
		this.registerChangedField("LocalCurrency");
		this.LocalCurrencyField = value;
	}
	
	public double getDocRate() {
		return this.DocRateField;
	}

	/**
	 * A rate of 0 is accepted, and no division by it happens in this class.
	 */
	public void setDocRate(double value) {
		this.registerChangedField("DocRate");
		this.DocRateField = value;
	}
	
	public String getReference1() {
		return this.Reference1Field;
	}

	public void setReference1(String value) {
		this.registerChangedField("Reference1");
		this.Reference1Field = value;
	}
	
	public String getReference2() {
		return this.Reference2Field;
	}

	public void setReference2(String value) {
		this.registerChangedField("Reference2");
		this.Reference2Field = value;
	}
	
	public String getCounterReference() {
		return this.CounterReferenceField;
	}

	public void setCounterReference(String value) {
		this.registerChangedField("CounterReference");
		this.CounterReferenceField = value;
	}
	
	public String getRemarks() {
		return this.RemarksField;
	}

	public void setRemarks(String value) {
		this.registerChangedField("Remarks");
		this.RemarksField = value;
	}
	
	public String getJournalRemarks() {
		return this.JournalRemarksField;
	}

	public void setJournalRemarks(String value) {
		this.registerChangedField("JournalRemarks");
		this.JournalRemarksField = value;
	}
	
	public SplitTransactionType getSplitTransaction() {
		return this.SplitTransactionField;
	}

	public void setSplitTransaction(SplitTransactionType value) {
		this.registerChangedField("SplitTransaction");
		this.SplitTransactionField = value;
	}
	
	public long getContactPersonCode() {
		return this.ContactPersonCodeField;
	}

	public void setContactPersonCode(long value) {
		this.registerChangedField("ContactPersonCode");
		this.ContactPersonCodeField = value;
	}
	
	public ApplyVATType getApplyVAT() {
		return this.ApplyVATField;
	}

	public void setApplyVAT(ApplyVATType value) {
		this.registerChangedField("ApplyVAT");
		this.ApplyVATField = value;
	}
	
	public String getTaxDate() {
		return this.TaxDateField;
	}

	public void setTaxDate(String value) {
		this.registerChangedField("TaxDate");
		this.TaxDateField = value;
	}
	
	public long getSeries() {
		return this.SeriesField;
	}

	/**
	 * Series is a plain long with no range check. Setting 0 is indistinguishable from never
	 * setting it except through the registered change.
	 */
	public void setSeries(long value) {
		this.registerChangedField("Series");
		this.SeriesField = value;
	}
	
	public String getBankCode() {
		return this.BankCodeField;
	}

	public void setBankCode(String value) {
		this.registerChangedField("BankCode");
		this.BankCodeField = value;
	}
	
	public String getBankAccount() {
		return this.BankAccountField;
	}

	public void setBankAccount(String value) {
		this.registerChangedField("BankAccount");
		this.BankAccountField = value;
	}
	
	public double getDiscountPercent() {
		return this.DiscountPercentField;
	}

	/**
	 * No range check is made, so 150 or -5 is stored as is. The percentage is not applied to any
	 * amount here.
	 */
	public void setDiscountPercent(double value) {
		this.registerChangedField("DiscountPercent");
		this.DiscountPercentField = value;
	}
	
	public String getProjectCode() {
		return this.ProjectCodeField;
	}

	public void setProjectCode(String value) {
		this.registerChangedField("ProjectCode");
		this.ProjectCodeField = value;
	}
	
	public CurrencyIsLocalType getCurrencyIsLocal() {
		return this.CurrencyIsLocalField;
	}

	public void setCurrencyIsLocal(CurrencyIsLocalType value) {
		this.registerChangedField("CurrencyIsLocal");
		this.CurrencyIsLocalField = value;
	}
	
	public double getDeductionPercent() {
		return this.DeductionPercentField;
	}

	public void setDeductionPercent(double value) {
		this.registerChangedField("DeductionPercent");
		this.DeductionPercentField = value;
	}
	
	public double getDeductionSum() {
		return this.DeductionSumField;
	}

	/**
	 * DeductionSum is not derived from DeductionPercent. Setting the percent to 10 leaves the sum
	 * at its previous value.
	 */
	public void setDeductionSum(double value) {
		this.registerChangedField("DeductionSum");
		this.DeductionSumField = value;
	}
	
	public double getCashSumFC() {
		return this.CashSumFCField;
	}

	public void setCashSumFC(double value) {
		this.registerChangedField("CashSumFC");
		this.CashSumFCField = value;
	}
	
	public double getCashSumSys() {
		return this.CashSumSysField;
	}

	public void setCashSumSys(double value) {
		this.registerChangedField("CashSumSys");
		this.CashSumSysField = value;
	}
	
	public String getBoeAccount() {
		return this.BoeAccountField;
	}

	public void setBoeAccount(String value) {
		this.registerChangedField("BoeAccount");
		this.BoeAccountField = value;
	}
	
	public double getBillOfExchangeAmount() {
		return this.BillOfExchangeAmountField;
	}

	public void setBillOfExchangeAmount(double value) {
		this.registerChangedField("BillOfExchangeAmount");
		this.BillOfExchangeAmountField = value;
	}
	
	public BillofExchangeStatusType getBillofExchangeStatus() {
		return this.BillofExchangeStatusField;
	}

	/**
	 * The registered string uses the same lowercase "of" as the alias, unlike the BillOfExchange
	 * element names around it. Matching the spelling keeps the recorded name equal to the element
	 * name.
	 */
	public void setBillofExchangeStatus(BillofExchangeStatusType value) {
		this.registerChangedField("BillofExchangeStatus");
		this.BillofExchangeStatusField = value;
	}
	
	public double getBillOfExchangeAmountFC() {
		return this.BillOfExchangeAmountFCField;
	}

	public void setBillOfExchangeAmountFC(double value) {
		this.registerChangedField("BillOfExchangeAmountFC");
		this.BillOfExchangeAmountFCField = value;
	}
	
	public double getBillOfExchangeAmountSC() {
		return this.BillOfExchangeAmountSCField;
	}

	public void setBillOfExchangeAmountSC(double value) {
		this.registerChangedField("BillOfExchangeAmountSC");
		this.BillOfExchangeAmountSCField = value;
	}
	
	public String getBillOfExchangeAgent() {
		return this.BillOfExchangeAgentField;
	}

	public void setBillOfExchangeAgent(String value) {
		this.registerChangedField("BillOfExchangeAgent");
		this.BillOfExchangeAgentField = value;
	}
	
	public String getWTCode() {
		return this.WTCodeField;
	}

	public void setWTCode(String value) {
		this.registerChangedField("WTCode");
		this.WTCodeField = value;
	}
	
	public double getWTAmount() {
		return this.WTAmountField;
	}

	/**
	 * WTAmount, WTAmountFC and WTAmountSC are each set independently. None is computed from
	 * WTTaxableAmount or WTCode here.
	 */
	public void setWTAmount(double value) {
		this.registerChangedField("WTAmount");
		this.WTAmountField = value;
	}
	
	public double getWTAmountFC() {
		return this.WTAmountFCField;
	}

	public void setWTAmountFC(double value) {
		this.registerChangedField("WTAmountFC");
		this.WTAmountFCField = value;
	}
	
	public double getWTAmountSC() {
		return this.WTAmountSCField;
	}

	public void setWTAmountSC(double value) {
		this.registerChangedField("WTAmountSC");
		this.WTAmountSCField = value;
	}
	
	public String getWTAccount() {
		return this.WTAccountField;
	}

	public void setWTAccount(String value) {
		this.registerChangedField("WTAccount");
		this.WTAccountField = value;
	}
	
	public double getWTTaxableAmount() {
		return this.WTTaxableAmountField;
	}

	public void setWTTaxableAmount(double value) {
		this.registerChangedField("WTTaxableAmount");
		this.WTTaxableAmountField = value;
	}
	
	public ProformaType getProforma() {
		return this.ProformaField;
	}

	public void setProforma(ProformaType value) {
		this.registerChangedField("Proforma");
		this.ProformaField = value;
	}
	
	public String getPayToBankCode() {
		return this.PayToBankCodeField;
	}

	public void setPayToBankCode(String value) {
		this.registerChangedField("PayToBankCode");
		this.PayToBankCodeField = value;
	}
	
	public String getPayToBankBranch() {
		return this.PayToBankBranchField;
	}

	public void setPayToBankBranch(String value) {
		this.registerChangedField("PayToBankBranch");
		this.PayToBankBranchField = value;
	}
	
	public String getPayToBankAccountNo() {
		return this.PayToBankAccountNoField;
	}

	public void setPayToBankAccountNo(String value) {
		this.registerChangedField("PayToBankAccountNo");
		this.PayToBankAccountNoField = value;
	}
	
	public String getPayToCode() {
		return this.PayToCodeField;
	}

	public void setPayToCode(String value) {
		this.registerChangedField("PayToCode");
		this.PayToCodeField = value;
	}
	
	public String getPayToBankCountry() {
		return this.PayToBankCountryField;
	}

	public void setPayToBankCountry(String value) {
		this.registerChangedField("PayToBankCountry");
		this.PayToBankCountryField = value;
	}
	
	public IsPayToBankType getIsPayToBank() {
		return this.IsPayToBankField;
	}

	/**
	 * The flag is stored without reference to the PayToBank fields. Setting tYES does not require
	 * PayToBankCode or PayToBankAccountNo to be filled.
	 */
	public void setIsPayToBank(IsPayToBankType value) {
		this.registerChangedField("IsPayToBank");
		this.IsPayToBankField = value;
	}
	
	public long getDocEntry() {
		return this.DocEntryField;
	}

	/**
	 * DocEntry is assignable like any other field. The setter registers it as changed on every
	 * call, including a call with 0.
	 */
	public void setDocEntry(long value) {
		this.registerChangedField("DocEntry");
		this.DocEntryField = value;
	}
	
	public PaymentPriorityType getPaymentPriority() {
		return this.PaymentPriorityField;
	}

	public void setPaymentPriority(PaymentPriorityType value) {
		this.registerChangedField("PaymentPriority");
		this.PaymentPriorityField = value;
	}
	
	public String getTaxGroup() {
		return this.TaxGroupField;
	}

	public void setTaxGroup(String value) {
		this.registerChangedField("TaxGroup");
		this.TaxGroupField = value;
	}
	
	public double getBankChargeAmount() {
		return this.BankChargeAmountField;
	}

	public void setBankChargeAmount(double value) {
		this.registerChangedField("BankChargeAmount");
		this.BankChargeAmountField = value;
	}
	
	public double getBankChargeAmountInFC() {
		return this.BankChargeAmountInFCField;
	}

	public void setBankChargeAmountInFC(double value) {
		this.registerChangedField("BankChargeAmountInFC");
		this.BankChargeAmountInFCField = value;
	}
	
	public double getBankChargeAmountInSC() {
		return this.BankChargeAmountInSCField;
	}

	public void setBankChargeAmountInSC(double value) {
		this.registerChangedField("BankChargeAmountInSC");
		this.BankChargeAmountInSCField = value;
	}
	
	public double getUnderOverpaymentdifference() {
		return this.UnderOverpaymentdifferenceField;
	}

	public void setUnderOverpaymentdifference(double value) {
		this.registerChangedField("UnderOverpaymentdifference");
		this.UnderOverpaymentdifferenceField = value;
	}
	
	public double getUnderOverpaymentdiffSC() {
		return this.UnderOverpaymentdiffSCField;
	}

	public void setUnderOverpaymentdiffSC(double value) {
		this.registerChangedField("UnderOverpaymentdiffSC");
		this.UnderOverpaymentdiffSCField = value;
	}
	
	public double getWtBaseSum() {
		return this.WtBaseSumField;
	}

	public void setWtBaseSum(double value) {
		this.registerChangedField("WtBaseSum");
		this.WtBaseSumField = value;
	}
	
	public double getWtBaseSumFC() {
		return this.WtBaseSumFCField;
	}

	public void setWtBaseSumFC(double value) {
		this.registerChangedField("WtBaseSumFC");
		this.WtBaseSumFCField = value;
	}
	
	public double getWtBaseSumSC() {
		return this.WtBaseSumSCField;
	}

	public void setWtBaseSumSC(double value) {
		this.registerChangedField("WtBaseSumSC");
		this.WtBaseSumSCField = value;
	}
	
	public String getVatDate() {
		return this.VatDateField;
	}

	public void setVatDate(String value) {
		this.registerChangedField("VatDate");
		this.VatDateField = value;
	}
	
	public String getTransactionCode() {
		return this.TransactionCodeField;
	}

	public void setTransactionCode(String value) {
		this.registerChangedField("TransactionCode");
		this.TransactionCodeField = value;
	}
	
	public PaymentTypeType getPaymentType() {
		return this.PaymentTypeField;
	}

	/**
	 * Null and bopt_None are both accepted and stored as different values. Only null leaves the
	 * field with no enum text to serialize.
	 */
	public void setPaymentType(PaymentTypeType value) {
		this.registerChangedField("PaymentType");
		this.PaymentTypeField = value;
	}
	
	public double getTransferRealAmount() {
		return this.TransferRealAmountField;
	}

	public void setTransferRealAmount(double value) {
		this.registerChangedField("TransferRealAmount");
		this.TransferRealAmountField = value;
	}
	
	public DocObjectCodeType getDocObjectCode() {
		return this.DocObjectCodeField;
	}

	public void setDocObjectCode(DocObjectCodeType value) {
		this.registerChangedField("DocObjectCode");
		this.DocObjectCodeField = value;
	}
	
	public DocTypteType getDocTypte() {
		return this.DocTypteField;
	}

	/**
	 * The registered name is "DocTypte", matching this field's alias. Calling this setter never
	 * marks "DocType" as changed.
	 */
	public void setDocTypte(DocTypteType value) {
		this.registerChangedField("DocTypte");
		this.DocTypteField = value;
	}
	
	public String getDueDate() {
		return this.DueDateField;
	}

	public void setDueDate(String value) {
		this.registerChangedField("DueDate");
		this.DueDateField = value;
	}
	
	public long getLocationCode() {
		return this.LocationCodeField;
	}

	public void setLocationCode(long value) {
		this.registerChangedField("LocationCode");
		this.LocationCodeField = value;
	}
	
	public CancelledType getCancelled() {
		return this.CancelledField;
	}

	/**
	 * The setter registers and stores whatever is given. It does not change any other field, for
	 * example AuthorizationStatus.
	 */
	public void setCancelled(CancelledType value) {
		this.registerChangedField("Cancelled");
		this.CancelledField = value;
	}
	
	public String getControlAccount() {
		return this.ControlAccountField;
	}

	public void setControlAccount(String value) {
		this.registerChangedField("ControlAccount");
		this.ControlAccountField = value;
	}
	
	public double getUnderOverpaymentdiffFC() {
		return this.UnderOverpaymentdiffFCField;
	}

	public void setUnderOverpaymentdiffFC(double value) {
		this.registerChangedField("UnderOverpaymentdiffFC");
		this.UnderOverpaymentdiffFCField = value;
	}
	
	public AuthorizationStatusType getAuthorizationStatus() {
		return this.AuthorizationStatusField;
	}

	public void setAuthorizationStatus(AuthorizationStatusType value) {
		this.registerChangedField("AuthorizationStatus");
		this.AuthorizationStatusField = value;
	}
	
	public long getBPLID() {
		return this.BPLIDField;
	}

	public void setBPLID(long value) {
		this.registerChangedField("BPLID");
		this.BPLIDField = value;
	}
	
	public String getBPLName() {
		return this.BPLNameField;
	}

	public void setBPLName(String value) {
		this.registerChangedField("BPLName");
		this.BPLNameField = value;
	}
	
	public String getVATRegNum() {
		return this.VATRegNumField;
	}

	public void setVATRegNum(String value) {
		this.registerChangedField("VATRegNum");
		this.VATRegNumField = value;
	}
	
	/**
	 * The getter returns the live child object, or null if none was set. Changes made through it
	 * do not call registerChangedField on this record.
	 */
	public PaymentChecks getPaymentChecks() {
		return this.PaymentChecksField;
	}

	/**
	 * Registration happens once, when the reference is replaced. Later edits inside the child
	 * object are not recorded by this class.
	 */
	public void setPaymentChecks(PaymentChecks value) {
		this.registerChangedField("PaymentChecks");
		this.PaymentChecksField = value;
	}
	
	public PaymentInvoices getPaymentInvoices() {
		return this.PaymentInvoicesField;
	}

	/**
	 * Passing the same PaymentInvoices instance again still registers the name. Passing null
	 * stores null and registers it too.
	 */
	public void setPaymentInvoices(PaymentInvoices value) {
		this.registerChangedField("PaymentInvoices");
		this.PaymentInvoicesField = value;
	}
	
	public PaymentCreditCards getPaymentCreditCards() {
		return this.PaymentCreditCardsField;
	}

	public void setPaymentCreditCards(PaymentCreditCards value) {
		this.registerChangedField("PaymentCreditCards");
		this.PaymentCreditCardsField = value;
	}
	
	public PaymentAccounts getPaymentAccounts() {
		return this.PaymentAccountsField;
	}

	public void setPaymentAccounts(PaymentAccounts value) {
		this.registerChangedField("PaymentAccounts");
		this.PaymentAccountsField = value;
	}
	
	public BillOfExchange getBillOfExchange() {
		return this.BillOfExchangeField;
	}

	public void setBillOfExchange(BillOfExchange value) {
		this.registerChangedField("BillOfExchange");
		this.BillOfExchangeField = value;
	}
	
	public CashFlowAssignments getCashFlowAssignments() {
		return this.CashFlowAssignmentsField;
	}

	public void setCashFlowAssignments(CashFlowAssignments value) {
		this.registerChangedField("CashFlowAssignments");
		this.CashFlowAssignmentsField = value;
	}
	
	public Payments_ApprovalRequests getPayments_ApprovalRequests() {
		return this.Payments_ApprovalRequestsField;
	}

	/**
	 * The registered string keeps the underscore exactly as in the alias. This holds the
	 * one-to-one match between setter registration and element name that every other setter here
	 * follows.
	 */
	public void setPayments_ApprovalRequests(Payments_ApprovalRequests value) {
		this.registerChangedField("Payments_ApprovalRequests");
		this.Payments_ApprovalRequestsField = value;
	}


}
