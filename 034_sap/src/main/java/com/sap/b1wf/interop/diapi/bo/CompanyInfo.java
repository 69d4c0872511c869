/*
 * Holds a flat set of company-level values, each a private field that XStream reads and writes
 * under its alias, with a getter and a setter around it. Values come in four kinds: long counts
 * and keys default to 0, doubles to 0.0, and Strings and two- or three-valued enums to null until
 * set or loaded. Every setter first passes the property name, identical to the field's alias, to
 * DIData's registerChangedField and only then assigns. No setter validates, converts or compares
 * its argument.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CompanyInfo")
public class CompanyInfo extends DIData {

	public long getVersion() {
		return VersionField;
	}

	/**
	 * Accepts any long, negatives included, and registers the change even when the new value
	 * equals the current one, since nothing compares them first.
	 */
	public void setVersion(long Version) {
		// Runs before the assignment, so if registerChangedField throws, VersionField keeps its
		// old value instead of holding a new value that was never registered.
		registerChangedField("Version");
		this.VersionField = Version;
	}
	/**
	 * The alias makes the XML element Version rather than VersionField, and it matches the string
	 * passed to registerChangedField; renaming only one of them would leave the XML name and the
	 * registered name differing.
	 */
	@XStreamAlias("Version")
	private  long VersionField;

	public EnableExpensesManagementType getEnableExpensesManagement() {
		return EnableExpensesManagementField;
	}

	public void setEnableExpensesManagement(EnableExpensesManagementType EnableExpensesManagement) {
		registerChangedField("EnableExpensesManagement");
		this.EnableExpensesManagementField = EnableExpensesManagement;
	}
	/**
	 * With XStream's default enum conversion the element text is the constant name, such as tYES,
	 * so renaming a constant changes what is read and written.
	 */
	public enum EnableExpensesManagementType {

		tNO,
		tYES;

	}
	@XStreamAlias("EnableExpensesManagement")
	private  EnableExpensesManagementType EnableExpensesManagementField;

	/**
	 * Reading before any set or load returns null, not tNO, because enum fields start as null;
	 * callers switching on the result must handle that.
	 */
	public EnableAccountSegmentationType getEnableAccountSegmentation() {
		return EnableAccountSegmentationField;
	}

	public void setEnableAccountSegmentation(EnableAccountSegmentationType EnableAccountSegmentation) {
		registerChangedField("EnableAccountSegmentation");
		this.EnableAccountSegmentationField = EnableAccountSegmentation;
	}
	public enum EnableAccountSegmentationType {

		tNO,
		tYES;

	}
	@XStreamAlias("EnableAccountSegmentation")
	private  EnableAccountSegmentationType EnableAccountSegmentationField;

	public EnableBillOfExchangeType getEnableBillOfExchange() {
		return EnableBillOfExchangeField;
	}

	public void setEnableBillOfExchange(EnableBillOfExchangeType EnableBillOfExchange) {
		registerChangedField("EnableBillOfExchange");
		this.EnableBillOfExchangeField = EnableBillOfExchange;
	}
	public enum EnableBillOfExchangeType {

		tNO,
		tYES;

	}
	@XStreamAlias("EnableBillOfExchange")
	private  EnableBillOfExchangeType EnableBillOfExchangeField;

	public BaseDateForExchangeRateType getBaseDateForExchangeRate() {
		return BaseDateForExchangeRateField;
	}

	public void setBaseDateForExchangeRate(BaseDateForExchangeRateType BaseDateForExchangeRate) {
		registerChangedField("BaseDateForExchangeRate");
		this.BaseDateForExchangeRateField = BaseDateForExchangeRate;
	}
	/**
	 * Its constants use a bdr_ prefix rather than t, and the full name, for example bdr_TaxDate,
	 * is what appears in the XML.
	 */
	public enum BaseDateForExchangeRateType {

		bdr_PostingDate,
		bdr_TaxDate;

	}
	@XStreamAlias("BaseDateForExchangeRate")
	private  BaseDateForExchangeRateType BaseDateForExchangeRateField;

	public long getBISRBankActKey() {
		return BISRBankActKeyField;
	}

	public void setBISRBankActKey(long BISRBankActKey) {
		registerChangedField("BISRBankActKey");
		this.BISRBankActKeyField = BISRBankActKey;
	}
	/**
	 * XStream fills fields directly by reflection rather than through setters, so a value loaded
	 * from XML is not passed to registerChangedField; an absent element leaves this at 0.
	 */
	@XStreamAlias("BISRBankActKey")
	private  long BISRBankActKeyField;

	public String getBISRBankCountry() {
		return BISRBankCountryField;
	}

	/**
	 * Null and empty strings are stored as given and still registered as a change; the other BISR
	 * string setters below behave the same way.
	 */
	public void setBISRBankCountry(String BISRBankCountry) {
		registerChangedField("BISRBankCountry");
		this.BISRBankCountryField = BISRBankCountry;
	}
	@XStreamAlias("BISRBankCountry")
	private  String BISRBankCountryField;

	public String getBISRBankNo() {
		return BISRBankNoField;
	}

	public void setBISRBankNo(String BISRBankNo) {
		registerChangedField("BISRBankNo");
		this.BISRBankNoField = BISRBankNo;
	}
	@XStreamAlias("BISRBankNo")
	private  String BISRBankNoField;

	public String getBISRBankAccount() {
		return BISRBankAccountField;
	}

	public void setBISRBankAccount(String BISRBankAccount) {
		registerChangedField("BISRBankAccount");
		this.BISRBankAccountField = BISRBankAccount;
	}
	@XStreamAlias("BISRBankAccount")
	private  String BISRBankAccountField;

	public String getBISRBranch() {
		return BISRBranchField;
	}

	public void setBISRBranch(String BISRBranch) {
		registerChangedField("BISRBranch");
		this.BISRBranchField = BISRBranch;
	}
	@XStreamAlias("BISRBranch")
	private  String BISRBranchField;

	public long getMaxRecordsInChooseFromList() {
		return MaxRecordsInChooseFromListField;
	}

	/**
	 * No bound is checked, so 0 or a negative limit is stored exactly as passed.
	 */
	public void setMaxRecordsInChooseFromList(long MaxRecordsInChooseFromList) {
		registerChangedField("MaxRecordsInChooseFromList");
		this.MaxRecordsInChooseFromListField = MaxRecordsInChooseFromList;
	}
	@XStreamAlias("MaxRecordsInChooseFromList")
	private  long MaxRecordsInChooseFromListField;

	public EnableCheckQuantityInRDRType getEnableCheckQuantityInRDR() {
		return EnableCheckQuantityInRDRField;
	}

	public void setEnableCheckQuantityInRDR(EnableCheckQuantityInRDRType EnableCheckQuantityInRDR) {
		registerChangedField("EnableCheckQuantityInRDR");
		this.EnableCheckQuantityInRDRField = EnableCheckQuantityInRDR;
	}
	/**
	 * A type of its own, separate from the other tNO/tYES enums in this class, so values cannot be
	 * passed across setters without mapping by name.
	 */
	public enum EnableCheckQuantityInRDRType {

		tNO,
		tYES;

	}
	@XStreamAlias("EnableCheckQuantityInRDR")
	private  EnableCheckQuantityInRDRType EnableCheckQuantityInRDRField;

	public SRIManagementSystemType getSRIManagementSystem() {
		return SRIManagementSystemField;
	}

	public void setSRIManagementSystem(SRIManagementSystemType SRIManagementSystem) {
		registerChangedField("SRIManagementSystem");
		this.SRIManagementSystemField = SRIManagementSystem;
	}
	/**
	 * Two constants with a bomm_ prefix; the XML text is the whole constant name, e.g.
	 * bomm_OnReleaseOnly.
	 */
	public enum SRIManagementSystemType {

		bomm_OnEveryTransaction,
		bomm_OnReleaseOnly;

	}
	@XStreamAlias("SRIManagementSystem")
	private  SRIManagementSystemType SRIManagementSystemField;

	public AutoSRICreationOnReceiptType getAutoSRICreationOnReceipt() {
		return AutoSRICreationOnReceiptField;
	}

	public void setAutoSRICreationOnReceipt(AutoSRICreationOnReceiptType AutoSRICreationOnReceipt) {
		registerChangedField("AutoSRICreationOnReceipt");
		this.AutoSRICreationOnReceiptField = AutoSRICreationOnReceipt;
	}
	public enum AutoSRICreationOnReceiptType {

		tNO,
		tYES;

	}
	@XStreamAlias("AutoSRICreationOnReceipt")
	private  AutoSRICreationOnReceiptType AutoSRICreationOnReceiptField;

	public IEPSPayerType getIEPSPayer() {
		return IEPSPayerField;
	}

	public void setIEPSPayer(IEPSPayerType IEPSPayer) {
		registerChangedField("IEPSPayer");
		this.IEPSPayerField = IEPSPayer;
	}
	public enum IEPSPayerType {

		tNO,
		tYES;

	}
	@XStreamAlias("IEPSPayer")
	private  IEPSPayerType IEPSPayerField;

	public long getDefaultDaysForOrdCanc() {
		return DefaultDaysForOrdCancField;
	}

	/**
	 * Stored as a plain count: setDefaultDaysForOrdCanc(30) makes the getter return 30 and passes
	 * DefaultDaysForOrdCanc to registerChangedField.
	 */
	public void setDefaultDaysForOrdCanc(long DefaultDaysForOrdCanc) {
		registerChangedField("DefaultDaysForOrdCanc");
		this.DefaultDaysForOrdCancField = DefaultDaysForOrdCanc;
	}
	@XStreamAlias("DefaultDaysForOrdCanc")
	private  long DefaultDaysForOrdCancField;

	public double getPercentOfTotalAcquisition() {
		return PercentOfTotalAcquisitionField;
	}

	/**
	 * Kept exactly as the double passed, with no scaling, so 15 stays 15 and 0.15 stays 0.15;
	 * callers must agree on which form they use.
	 */
	public void setPercentOfTotalAcquisition(double PercentOfTotalAcquisition) {
		registerChangedField("PercentOfTotalAcquisition");
		this.PercentOfTotalAcquisitionField = PercentOfTotalAcquisition;
	}
	@XStreamAlias("PercentOfTotalAcquisition")
	private  double PercentOfTotalAcquisitionField;

	public double getMinimumBaseAmountPerDoc() {
		return MinimumBaseAmountPerDocField;
	}

	/**
	 * Doubles carry binary rounding, so storing 0.1 + 0.2 here reads back as 0.30000000000000004;
	 * compare such amounts with a tolerance rather than ==.
	 */
	public void setMinimumBaseAmountPerDoc(double MinimumBaseAmountPerDoc) {
		registerChangedField("MinimumBaseAmountPerDoc");
		this.MinimumBaseAmountPerDocField = MinimumBaseAmountPerDoc;
	}
	@XStreamAlias("MinimumBaseAmountPerDoc")
	private  double MinimumBaseAmountPerDocField;

	public EnableSharingSeriesType getEnableSharingSeries() {
		return EnableSharingSeriesField;
	}

	public void setEnableSharingSeries(EnableSharingSeriesType EnableSharingSeries) {
		registerChangedField("EnableSharingSeries");
		this.EnableSharingSeriesField = EnableSharingSeries;
	}
	public enum EnableSharingSeriesType {

		tNO,
		tYES;

	}
	@XStreamAlias("EnableSharingSeries")
	private  EnableSharingSeriesType EnableSharingSeriesField;

	public DataOwnershipIndicationType getDataOwnershipIndication() {
		return DataOwnershipIndicationField;
	}

	/**
	 * Passing null clears the value yet still registers DataOwnershipIndication as changed.
	 */
	public void setDataOwnershipIndication(DataOwnershipIndicationType DataOwnershipIndication) {
		registerChangedField("DataOwnershipIndication");
		this.DataOwnershipIndicationField = DataOwnershipIndication;
	}
	public enum DataOwnershipIndicationType {

		tNO,
		tYES;

	}
	@XStreamAlias("DataOwnershipIndication")
	private  DataOwnershipIndicationType DataOwnershipIndicationField;

	public double getMinimumAmountForAppndixOP() {
		return MinimumAmountForAppndixOPField;
	}

	/**
	 * NaN and infinite values are accepted too, since the argument is never checked.
	 */
	public void setMinimumAmountForAppndixOP(double MinimumAmountForAppndixOP) {
		registerChangedField("MinimumAmountForAppndixOP");
		this.MinimumAmountForAppndixOPField = MinimumAmountForAppndixOP;
	}
	@XStreamAlias("MinimumAmountForAppndixOP")
	private  double MinimumAmountForAppndixOPField;

	public DisplayTransactionsByDfltType getDisplayTransactionsByDflt() {
		return DisplayTransactionsByDfltField;
	}

	public void setDisplayTransactionsByDflt(DisplayTransactionsByDfltType DisplayTransactionsByDflt) {
		// Enum setters accept only their own type, so the compiler rejects a boolean or another
		// tNO/tYES enum here.
		registerChangedField("DisplayTransactionsByDflt");
		this.DisplayTransactionsByDfltField = DisplayTransactionsByDflt;
	}
	public enum DisplayTransactionsByDfltType {

		tNO,
		tYES;

	}
	@XStreamAlias("DisplayTransactionsByDflt")
	private  DisplayTransactionsByDfltType DisplayTransactionsByDfltField;

	public String getDefaultStampTax() {
		return DefaultStampTaxField;
	}

	/**
	 * A String rather than an enum, so no fixed set of allowed values is enforced here.
	 */
	public void setDefaultStampTax(String DefaultStampTax) {
		registerChangedField("DefaultStampTax");
		this.DefaultStampTaxField = DefaultStampTax;
	}
	@XStreamAlias("DefaultStampTax")
	private  String DefaultStampTaxField;

	public double getMinimumAmountForAnnualList() {
		return MinimumAmountForAnnualListField;
	}

	public void setMinimumAmountForAnnualList(double MinimumAmountForAnnualList) {
		registerChangedField("MinimumAmountForAnnualList");
		this.MinimumAmountForAnnualListField = MinimumAmountForAnnualList;
	}
	@XStreamAlias("MinimumAmountForAnnualList")
	private  double MinimumAmountForAnnualListField;

	public BlockStockNegativeQuantityType getBlockStockNegativeQuantity() {
		return BlockStockNegativeQuantityField;
	}

	public void setBlockStockNegativeQuantity(BlockStockNegativeQuantityType BlockStockNegativeQuantity) {
		registerChangedField("BlockStockNegativeQuantity");
		this.BlockStockNegativeQuantityField = BlockStockNegativeQuantity;
	}
	public enum BlockStockNegativeQuantityType {

		tNO,
		tYES;

	}
	@XStreamAlias("BlockStockNegativeQuantity")
	private  BlockStockNegativeQuantityType BlockStockNegativeQuantityField;

	/**
	 * Although it holds the same tNO and tYES as BlockStockNegativeQuantityType, the two types are
	 * distinct; convert with AutoCreateCustomerEqCardType.valueOf(other.name()), which maps tYES
	 * to tYES.
	 */
	public AutoCreateCustomerEqCardType getAutoCreateCustomerEqCard() {
		return AutoCreateCustomerEqCardField;
	}

	public void setAutoCreateCustomerEqCard(AutoCreateCustomerEqCardType AutoCreateCustomerEqCard) {
		registerChangedField("AutoCreateCustomerEqCard");
		this.AutoCreateCustomerEqCardField = AutoCreateCustomerEqCard;
	}
	public enum AutoCreateCustomerEqCardType {

		tNO,
		tYES;

	}
	@XStreamAlias("AutoCreateCustomerEqCard")
	private  AutoCreateCustomerEqCardType AutoCreateCustomerEqCardField;

	public long getMaxNumberOfDocumentsInPmt() {
		return MaxNumberOfDocumentsInPmtField;
	}

	/**
	 * A long count with no check; a value of 0 cannot be told apart through the getter from one
	 * never set.
	 */
	public void setMaxNumberOfDocumentsInPmt(long MaxNumberOfDocumentsInPmt) {
		registerChangedField("MaxNumberOfDocumentsInPmt");
		this.MaxNumberOfDocumentsInPmtField = MaxNumberOfDocumentsInPmt;
	}
	@XStreamAlias("MaxNumberOfDocumentsInPmt")
	private  long MaxNumberOfDocumentsInPmtField;

	public EnableStockRelNoCostPriceType getEnableStockRelNoCostPrice() {
		return EnableStockRelNoCostPriceField;
	}

	public void setEnableStockRelNoCostPrice(EnableStockRelNoCostPriceType EnableStockRelNoCostPrice) {
		registerChangedField("EnableStockRelNoCostPrice");
		this.EnableStockRelNoCostPriceField = EnableStockRelNoCostPrice;
	}
	public enum EnableStockRelNoCostPriceType {

		tNO,
		tYES;

	}
	@XStreamAlias("EnableStockRelNoCostPrice")
	private  EnableStockRelNoCostPriceType EnableStockRelNoCostPriceField;

	/**
	 * Returns the stored reference itself; String is immutable, so callers cannot change the
	 * stored name through it.
	 */
	public String getCompanyName() {
		return CompanyNameField;
	}

	/**
	 * The name is taken as passed and not trimmed, so leading or trailing spaces are stored and
	 * written too.
	 */
	public void setCompanyName(String CompanyName) {
		registerChangedField("CompanyName");
		this.CompanyNameField = CompanyName;
	}
	@XStreamAlias("CompanyName")
	private  String CompanyNameField;

	public GroupLinesInVATCalculationType getGroupLinesInVATCalculation() {
		return GroupLinesInVATCalculationField;
	}

	public void setGroupLinesInVATCalculation(GroupLinesInVATCalculationType GroupLinesInVATCalculation) {
		registerChangedField("GroupLinesInVATCalculation");
		this.GroupLinesInVATCalculationField = GroupLinesInVATCalculation;
	}
	public enum GroupLinesInVATCalculationType {

		tNO,
		tYES;

	}
	@XStreamAlias("GroupLinesInVATCalculation")
	private  GroupLinesInVATCalculationType GroupLinesInVATCalculationField;

	public TaxCalculationSystemType getTaxCalculationSystem() {
		return TaxCalculationSystemField;
	}

	public void setTaxCalculationSystem(TaxCalculationSystemType TaxCalculationSystem) {
		registerChangedField("TaxCalculationSystem");
		this.TaxCalculationSystemField = TaxCalculationSystem;
	}
	/**
	 * The only enum here with three constants and no prefix; the XML text is the bare constant
	 * name, for example UserDefinedFormula.
	 */
	public enum TaxCalculationSystemType {

		PreconfiguredFormulaWithJurisdictionSupport,
		UserDefinedFormula,
		PreconfiguredFormula;

	}
	@XStreamAlias("TaxCalculationSystem")
	private  TaxCalculationSystemType TaxCalculationSystemField;

	public EnableTransactionNotificationType getEnableTransactionNotification() {
		return EnableTransactionNotificationField;
	}

	public void setEnableTransactionNotification(EnableTransactionNotificationType EnableTransactionNotification) {
		registerChangedField("EnableTransactionNotification");
		this.EnableTransactionNotificationField = EnableTransactionNotification;
	}
	public enum EnableTransactionNotificationType {

		tNO,
		tYES;

	}
	@XStreamAlias("EnableTransactionNotification")
	private  EnableTransactionNotificationType EnableTransactionNotificationField;

	public EnableConversionDifferentAcctType getEnableConversionDifferentAcct() {
		return EnableConversionDifferentAcctField;
	}

	public void setEnableConversionDifferentAcct(EnableConversionDifferentAcctType EnableConversionDifferentAcct) {
		registerChangedField("EnableConversionDifferentAcct");
		this.EnableConversionDifferentAcctField = EnableConversionDifferentAcct;
	}
	public enum EnableConversionDifferentAcctType {

		tNO,
		tYES;

	}
	/**
	 * With XStream's default reflection conversion a null field is left out when writing, so an
	 * unset flag produces no EnableConversionDifferentAcct element at all.
	 */
	@XStreamAlias("EnableConversionDifferentAcct")
	private  EnableConversionDifferentAcctType EnableConversionDifferentAcctField;

}
