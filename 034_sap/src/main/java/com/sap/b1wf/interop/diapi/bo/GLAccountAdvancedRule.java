/*
 * Holds one advanced GL account rule as a flat bean that XStream maps to and from XML. Each field
 * carries an @XStreamAlias that sets its element name, and the class alias names the root element.
 * Values are plain Strings, longs or the four nested enums, and nothing here parses, checks or
 * cross-validates them. Each setter first passes the field's XML name to registerChangedField,
 * inherited from DIData, and only then stores the value, so code that builds or edits a rule
 * should go through the setters. Getters return the stored value as is: null or zero when it was
 * never set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias fixes the root element name, so the Java class can be renamed without changing the
 * XML, but changing this string changes every document written or read. XStream honours these
 * annotations only after processAnnotations is called for the class or auto-detection is enabled
 * on the XStream instance.
 */
@XStreamAlias("GLAccountAdvancedRule")
public class GLAccountAdvancedRule
	extends DIData {
	
	/**
	 * Like the other long fields, this is 0 in a new instance, so a getter returning 0 cannot show
	 * whether the setter ever ran; only the registerChangedField call made by the setter
	 * distinguishes a deliberate value from the default.
	 */
	@XStreamAlias("AbsoluteEntry")
	private long AbsoluteEntryField;
	
	/**
	 * Period, BeginningofFinancialYear and PeriodName are kept as raw Strings with no enforced
	 * format, so whatever text is set or read from XML is carried through unchanged.
	 */
	@XStreamAlias("Period")
	private String PeriodField;
	
	@XStreamAlias("BeginningofFinancialYear")
	private String BeginningofFinancialYearField;
	
	/**
	 * FinancialYear is a long, unlike the neighbouring period fields, so its XML text must parse
	 * as a whole number when XStream reads it, or unmarshalling fails.
	 */
	@XStreamAlias("FinancialYear")
	private long FinancialYearField;
	
	@XStreamAlias("PeriodName")
	private String PeriodNameField;
	
	/**
	 * Holds one of the SubPeriodTypeType constants or null; NumberOfPeriods below is an
	 * independent long, and nothing here checks that the two agree.
	 */
	@XStreamAlias("SubPeriodType")
	private SubPeriodTypeType SubPeriodTypeField;
	
	@XStreamAlias("NumberOfPeriods")
	private long NumberOfPeriodsField;
	
	/**
	 * The six From/To date fields come in pairs but are plain Strings that no code in this class
	 * compares, so a From value later than its To value, or one missing half of a pair, is stored
	 * and serialized without complaint.
	 */
	@XStreamAlias("FromPostingDate")
	private String FromPostingDateField;
	
	@XStreamAlias("ToPostingDate")
	private String ToPostingDateField;
	
	@XStreamAlias("FromDueDate")
	private String FromDueDateField;
	
	@XStreamAlias("ToDueDate")
	private String ToDueDateField;
	
	@XStreamAlias("FromDocumentDate")
	private String FromDocumentDateField;
	
	@XStreamAlias("ToDocumentDate")
	private String ToDocumentDateField;
	
	/**
	 * ItemCode is a String while ItemGroup below is a long; a rule can carry both, and setting one
	 * never clears the other.
	 */
	@XStreamAlias("ItemCode")
	private String ItemCodeField;
	
	@XStreamAlias("ItemGroup")
	private long ItemGroupField;
	
	@XStreamAlias("Warehouse")
	private String WarehouseField;
	
	/**
	 * BPGroup is numeric whereas BPCode near the end of the field list is a String, and both may
	 * be filled at once.
	 */
	@XStreamAlias("BPGroup")
	private long BPGroupField;
	
	@XStreamAlias("FederalTaxID")
	private String FederalTaxIDField;
	
	@XStreamAlias("ShipToCountry")
	private String ShipToCountryField;
	
	@XStreamAlias("ShipToState")
	private String ShipToStateField;
	
	@XStreamAlias("Description")
	private String DescriptionField;
	
	/**
	 * Code is a free-form String; this class neither generates it nor checks it for uniqueness, so
	 * duplicate codes pass through unchanged.
	 */
	@XStreamAlias("Code")
	private String CodeField;
	
	/**
	 * Stored independently of ItemGroup, Warehouse and the other criteria fields: choosing
	 * gglab_Warehouse, for instance, neither requires nor clears WarehouseField here.
	 */
	@XStreamAlias("GetGLAccountBy")
	private GetGLAccountByType GetGLAccountByField;
	
	/**
	 * FromDate and ToDate form a pair separate from the posting, due and document date pairs
	 * above, and are likewise unchecked Strings.
	 */
	@XStreamAlias("FromDate")
	private String FromDateField;
	
	@XStreamAlias("ToDate")
	private String ToDateField;
	
	/**
	 * From here through WHOutgoingCenvatAccount every field is a String account value with the
	 * same shape: alias, private field, getter, and a setter that registers the alias name. Adding
	 * another one means repeating all three pieces and keeping the alias literal and the
	 * registerChangedField literal identical by hand, since nothing ties them together.
	 */
	@XStreamAlias("ExpensesAccount")
	private String ExpensesAccountField;
	
	@XStreamAlias("RevenuesAccount")
	private String RevenuesAccountField;
	
	@XStreamAlias("ExemptIncomeAcc")
	private String ExemptIncomeAccField;
	
	@XStreamAlias("InventoryAccount")
	private String InventoryAccountField;
	
	@XStreamAlias("CostAccount")
	private String CostAccountField;
	
	@XStreamAlias("TransferAccount")
	private String TransferAccountField;
	
	/**
	 * The alias VarienceAccount is used verbatim again in setVarienceAccount; any change to the
	 * element name must be made in both places or the registered name stops matching the XML name.
	 */
	@XStreamAlias("VarienceAccount")
	private String VarienceAccountField;
	
	@XStreamAlias("PriceDifferenceAcc")
	private String PriceDifferenceAccField;
	
	@XStreamAlias("NegativeInventoryAdjustmentAccount")
	private String NegativeInventoryAdjustmentAccountField;
	
	@XStreamAlias("DecreasingAccount")
	private String DecreasingAccountField;
	
	@XStreamAlias("IncreasingAccount")
	private String IncreasingAccountField;
	
	@XStreamAlias("ReturningAccount")
	private String ReturningAccountField;
	
	@XStreamAlias("EURevenuesAccount")
	private String EURevenuesAccountField;
	
	@XStreamAlias("EUExpensesAccount")
	private String EUExpensesAccountField;
	
	@XStreamAlias("ForeignRevenueAcc")
	private String ForeignRevenueAccField;
	
	@XStreamAlias("ForeignExpensAcc")
	private String ForeignExpensAccField;
	
	@XStreamAlias("PurchaseAcct")
	private String PurchaseAcctField;
	
	@XStreamAlias("PAReturnAcct")
	private String PAReturnAcctField;
	
	@XStreamAlias("PurchaseOffsetAcct")
	private String PurchaseOffsetAcctField;
	
	@XStreamAlias("ExchangeRateDifferencesAcct")
	private String ExchangeRateDifferencesAcctField;
	
	@XStreamAlias("GoodsClearingAcct")
	private String GoodsClearingAcctField;
	
	@XStreamAlias("GLDecreaseAcct")
	private String GLDecreaseAcctField;
	
	@XStreamAlias("GLIncreaseAcct")
	private String GLIncreaseAcctField;
	
	@XStreamAlias("WipAccount")
	private String WipAccountField;
	
	@XStreamAlias("WipVarianceAccount")
	private String WipVarianceAccountField;
	
	@XStreamAlias("WipOffsetProfitAndLossAccount")
	private String WipOffsetProfitAndLossAccountField;
	
	@XStreamAlias("InventoryOffsetProfitAndLossAccount")
	private String InventoryOffsetProfitAndLossAccountField;
	
	@XStreamAlias("StockInflationAdjustAccount")
	private String StockInflationAdjustAccountField;
	
	@XStreamAlias("StockInflationOffsetAccount")
	private String StockInflationOffsetAccountField;
	
	@XStreamAlias("CostInflationAccount")
	private String CostInflationAccountField;
	
	@XStreamAlias("CostInflationOffsetAccount")
	private String CostInflationOffsetAccountField;
	
	@XStreamAlias("ExpenseClearingAct")
	private String ExpenseClearingActField;
	
	@XStreamAlias("ExpenseOffsettingAccount")
	private String ExpenseOffsettingAccountField;
	
	@XStreamAlias("StockInTransitAccount")
	private String StockInTransitAccountField;
	
	@XStreamAlias("ShippedGoodsAccount")
	private String ShippedGoodsAccountField;
	
	@XStreamAlias("VATInRevenueAccount")
	private String VATInRevenueAccountField;
	
	@XStreamAlias("SalesCreditAcc")
	private String SalesCreditAccField;
	
	@XStreamAlias("PurchaseCreditAcc")
	private String PurchaseCreditAccField;
	
	@XStreamAlias("ExemptedCredits")
	private String ExemptedCreditsField;
	
	@XStreamAlias("SalesCreditForeignAcc")
	private String SalesCreditForeignAccField;
	
	@XStreamAlias("ForeignPurchaseCreditAcc")
	private String ForeignPurchaseCreditAccField;
	
	@XStreamAlias("SalesCreditEUAcc")
	private String SalesCreditEUAccField;
	
	@XStreamAlias("EUPurchaseCreditAcc")
	private String EUPurchaseCreditAccField;
	
	@XStreamAlias("PurchaseBalanceAccount")
	private String PurchaseBalanceAccountField;
	
	@XStreamAlias("WHIncomingCenvatAccount")
	private String WHIncomingCenvatAccountField;
	
	@XStreamAlias("WHOutgoingCenvatAccount")
	private String WHOutgoingCenvatAccountField;
	
	/**
	 * IsActive uses IsActiveType rather than a boolean, so it effectively has three states: tNO,
	 * tYES, or null when never set or absent from the XML.
	 */
	@XStreamAlias("IsActive")
	private IsActiveType IsActiveField;
	
	/**
	 * Null until set; this class does not apply garAll or any other constant as a default.
	 */
	@XStreamAlias("BusinessPartnerType")
	private BusinessPartnerTypeType BusinessPartnerTypeField;
	
	@XStreamAlias("VATGroup")
	private String VATGroupField;
	
	@XStreamAlias("BPCode")
	private String BPCodeField;
	
	/**
	 * Usage cannot hold null, so when XStream reads a document without a Usage element the field
	 * stays at 0.
	 */
	@XStreamAlias("Usage")
	private long UsageField;
	
	/**
	 * XStream writes and reads enum values by constant name, so spt_Year and the others appear
	 * verbatim in the XML. Renaming or removing a constant breaks reading documents that use it,
	 * while reordering is harmless because ordinals are not used.
	 */
	public enum SubPeriodTypeType {
		spt_Year,
		spt_Quarters,
		spt_Months,
		spt_Days,
	}
	
	/**
	 * The same name-based mapping applies here: an XML value that matches none of these three
	 * constants makes unmarshalling fail instead of yielding null.
	 */
	public enum GetGLAccountByType {
		gglab_General,
		gglab_Warehouse,
		gglab_ItemGroup,
	}
	
	/**
	 * Only these two constants exist, so null is the sole way IsActiveField can express that no
	 * choice was made.
	 */
	public enum IsActiveType {
		tNO,
		tYES,
	}
	
	/**
	 * garAll is a peer constant beside garCompany and garPrivate; nothing here expands it into the
	 * other two when the rule is read or written.
	 */
	public enum BusinessPartnerTypeType {
		garAll,
		garCompany,
		garPrivate,
	}
	
	/**
	 * When XStream unmarshals XML into this object it assigns fields directly rather than through
	 * the setters, so values read that way show up in the getters but were never passed to
	 * registerChangedField.
	 */
	public long getAbsoluteEntry() {
		return AbsoluteEntryField;
	}
	
	/**
	 * Registration runs before assignment, so if registerChangedField throws, AbsoluteEntryField
	 * keeps its old value; every setter below uses the same order.
	 */
	public void setAbsoluteEntry(long value) {
		registerChangedField("AbsoluteEntry");
		AbsoluteEntryField = value;
	}
	
	public String getPeriod() {
		return PeriodField;
	}
	
	public void setPeriod(String value) {
		registerChangedField("Period");
		PeriodField = value;
	}
	
	public String getBeginningofFinancialYear() {
		return BeginningofFinancialYearField;
	}
	
	public void setBeginningofFinancialYear(String value) {
		registerChangedField("BeginningofFinancialYear");
		BeginningofFinancialYearField = value;
	}
	
	public long getFinancialYear() {
		return FinancialYearField;
	}
	
	/**
	 * Any long is accepted, including 0 and negatives; the value is stored without range checks.
	 */
	public void setFinancialYear(long value) {
		registerChangedField("FinancialYear");
		FinancialYearField = value;
	}
	
	public String getPeriodName() {
		return PeriodNameField;
	}
	
	public void setPeriodName(String value) {
		registerChangedField("PeriodName");
		PeriodNameField = value;
	}
	
	public SubPeriodTypeType getSubPeriodType() {
		return SubPeriodTypeField;
	}
	
	/**
	 * Null is accepted and still registers the change, so a caller can mark SubPeriodType as
	 * changed while clearing it.
	 */
	public void setSubPeriodType(SubPeriodTypeType value) {
		registerChangedField("SubPeriodType");
		SubPeriodTypeField = value;
	}
	
	public long getNumberOfPeriods() {
		return NumberOfPeriodsField;
	}
	
	public void setNumberOfPeriods(long value) {
		registerChangedField("NumberOfPeriods");
		NumberOfPeriodsField = value;
	}
	
	public String getFromPostingDate() {
		return FromPostingDateField;
	}
	
	/**
	 * The String is stored without trimming or validation, and setting the same value twice calls
	 * registerChangedField twice with the same name.
	 */
	public void setFromPostingDate(String value) {
		registerChangedField("FromPostingDate");
		FromPostingDateField = value;
	}
	
	public String getToPostingDate() {
		return ToPostingDateField;
	}
	
	public void setToPostingDate(String value) {
		registerChangedField("ToPostingDate");
		ToPostingDateField = value;
	}
	
	public String getFromDueDate() {
		return FromDueDateField;
	}
	
	public void setFromDueDate(String value) {
		registerChangedField("FromDueDate");
		FromDueDateField = value;
	}
	
	public String getToDueDate() {
		return ToDueDateField;
	}
	
	public void setToDueDate(String value) {
		registerChangedField("ToDueDate");
		ToDueDateField = value;
	}
	
	public String getFromDocumentDate() {
		return FromDocumentDateField;
	}
	
	public void setFromDocumentDate(String value) {
		registerChangedField("FromDocumentDate");
		FromDocumentDateField = value;
	}
	
	public String getToDocumentDate() {
		return ToDocumentDateField;
	}
	
	public void setToDocumentDate(String value) {
		registerChangedField("ToDocumentDate");
		ToDocumentDateField = value;
	}
	
	public String getItemCode() {
		return ItemCodeField;
	}
	
	public void setItemCode(String value) {
		registerChangedField("ItemCode");
		ItemCodeField = value;
	}
	
	public long getItemGroup() {
		return ItemGroupField;
	}
	
	public void setItemGroup(long value) {
		registerChangedField("ItemGroup");
		ItemGroupField = value;
	}
	
	public String getWarehouse() {
		return WarehouseField;
	}
	
	public void setWarehouse(String value) {
		registerChangedField("Warehouse");
		WarehouseField = value;
	}
	
	public long getBPGroup() {
		return BPGroupField;
	}
	
	public void setBPGroup(long value) {
		registerChangedField("BPGroup");
		BPGroupField = value;
	}
	
	public String getFederalTaxID() {
		return FederalTaxIDField;
	}
	
	public void setFederalTaxID(String value) {
		registerChangedField("FederalTaxID");
		FederalTaxIDField = value;
	}
	
	public String getShipToCountry() {
		return ShipToCountryField;
	}
	
	public void setShipToCountry(String value) {
		registerChangedField("ShipToCountry");
		ShipToCountryField = value;
	}
	
	public String getShipToState() {
		return ShipToStateField;
	}
	
	public void setShipToState(String value) {
		registerChangedField("ShipToState");
		ShipToStateField = value;
	}
	
	public String getDescription() {
		return DescriptionField;
	}
	
	public void setDescription(String value) {
		registerChangedField("Description");
		DescriptionField = value;
	}
	
	public String getCode() {
		return CodeField;
	}
	
	public void setCode(String value) {
		registerChangedField("Code");
		CodeField = value;
	}
	
	public GetGLAccountByType getGetGLAccountBy() {
		return GetGLAccountByField;
	}
	
	/**
	 * Example: setGetGLAccountBy(gglab_ItemGroup) followed by setItemGroup(5) calls
	 * registerChangedField with GetGLAccountBy and then ItemGroup and stores both values;
	 * registration follows the caller's order, not the field order in the class.
	 */
	public void setGetGLAccountBy(GetGLAccountByType value) {
		registerChangedField("GetGLAccountBy");
		GetGLAccountByField = value;
	}
	
	public String getFromDate() {
		return FromDateField;
	}
	
	public void setFromDate(String value) {
		registerChangedField("FromDate");
		FromDateField = value;
	}
	
	public String getToDate() {
		return ToDateField;
	}
	
	public void setToDate(String value) {
		registerChangedField("ToDate");
		ToDateField = value;
	}
	
	/**
	 * Returns null until setExpensesAccount runs or XStream fills the field from XML; reading
	 * registers nothing.
	 */
	public String getExpensesAccount() {
		return ExpensesAccountField;
	}
	
	public void setExpensesAccount(String value) {
		registerChangedField("ExpensesAccount");
		ExpensesAccountField = value;
	}
	
	public String getRevenuesAccount() {
		return RevenuesAccountField;
	}
	
	public void setRevenuesAccount(String value) {
		registerChangedField("RevenuesAccount");
		RevenuesAccountField = value;
	}
	
	public String getExemptIncomeAcc() {
		return ExemptIncomeAccField;
	}
	
	public void setExemptIncomeAcc(String value) {
		registerChangedField("ExemptIncomeAcc");
		ExemptIncomeAccField = value;
	}
	
	public String getInventoryAccount() {
		return InventoryAccountField;
	}
	
	public void setInventoryAccount(String value) {
		registerChangedField("InventoryAccount");
		InventoryAccountField = value;
	}
	
	public String getCostAccount() {
		return CostAccountField;
	}
	
	public void setCostAccount(String value) {
		registerChangedField("CostAccount");
		CostAccountField = value;
	}
	
	public String getTransferAccount() {
		return TransferAccountField;
	}
	
	public void setTransferAccount(String value) {
		registerChangedField("TransferAccount");
		TransferAccountField = value;
	}
	
	public String getVarienceAccount() {
		return VarienceAccountField;
	}
	
	public void setVarienceAccount(String value) {
		// This literal must stay spelled exactly as the field's alias, VarienceAccount, for the
		// registered name to match the XML element.
		registerChangedField("VarienceAccount");
		VarienceAccountField = value;
	}
	
	public String getPriceDifferenceAcc() {
		return PriceDifferenceAccField;
	}
	
	public void setPriceDifferenceAcc(String value) {
		registerChangedField("PriceDifferenceAcc");
		PriceDifferenceAccField = value;
	}
	
	public String getNegativeInventoryAdjustmentAccount() {
		return NegativeInventoryAdjustmentAccountField;
	}
	
	public void setNegativeInventoryAdjustmentAccount(String value) {
		registerChangedField("NegativeInventoryAdjustmentAccount");
		NegativeInventoryAdjustmentAccountField = value;
	}
	
	public String getDecreasingAccount() {
		return DecreasingAccountField;
	}
	
	public void setDecreasingAccount(String value) {
		registerChangedField("DecreasingAccount");
		DecreasingAccountField = value;
	}
	
	public String getIncreasingAccount() {
		return IncreasingAccountField;
	}
	
	public void setIncreasingAccount(String value) {
		registerChangedField("IncreasingAccount");
		IncreasingAccountField = value;
	}
	
	public String getReturningAccount() {
		return ReturningAccountField;
	}
	
	public void setReturningAccount(String value) {
		registerChangedField("ReturningAccount");
		ReturningAccountField = value;
	}
	
	public String getEURevenuesAccount() {
		return EURevenuesAccountField;
	}
	
	public void setEURevenuesAccount(String value) {
		registerChangedField("EURevenuesAccount");
		EURevenuesAccountField = value;
	}
	
	public String getEUExpensesAccount() {
		return EUExpensesAccountField;
	}
	
	public void setEUExpensesAccount(String value) {
		registerChangedField("EUExpensesAccount");
		EUExpensesAccountField = value;
	}
	
	public String getForeignRevenueAcc() {
		return ForeignRevenueAccField;
	}
	
	public void setForeignRevenueAcc(String value) {
		registerChangedField("ForeignRevenueAcc");
		ForeignRevenueAccField = value;
	}
	
	public String getForeignExpensAcc() {
		return ForeignExpensAccField;
	}
	
	public void setForeignExpensAcc(String value) {
		// As with every account setter, the literal ForeignExpensAcc is copied from the alias
		// rather than derived from it, so renaming the Java field does not affect it.
		registerChangedField("ForeignExpensAcc");
		ForeignExpensAccField = value;
	}
	
	public String getPurchaseAcct() {
		return PurchaseAcctField;
	}
	
	public void setPurchaseAcct(String value) {
		registerChangedField("PurchaseAcct");
		PurchaseAcctField = value;
	}
	
	public String getPAReturnAcct() {
		return PAReturnAcctField;
	}
	
	public void setPAReturnAcct(String value) {
		registerChangedField("PAReturnAcct");
		PAReturnAcctField = value;
	}
	
	public String getPurchaseOffsetAcct() {
		return PurchaseOffsetAcctField;
	}
	
	public void setPurchaseOffsetAcct(String value) {
		registerChangedField("PurchaseOffsetAcct");
		PurchaseOffsetAcctField = value;
	}
	
	public String getExchangeRateDifferencesAcct() {
		return ExchangeRateDifferencesAcctField;
	}
	
	public void setExchangeRateDifferencesAcct(String value) {
		registerChangedField("ExchangeRateDifferencesAcct");
		ExchangeRateDifferencesAcctField = value;
	}
	
	public String getGoodsClearingAcct() {
		return GoodsClearingAcctField;
	}
	
	public void setGoodsClearingAcct(String value) {
		registerChangedField("GoodsClearingAcct");
		GoodsClearingAcctField = value;
	}
	
	public String getGLDecreaseAcct() {
		return GLDecreaseAcctField;
	}
	
	public void setGLDecreaseAcct(String value) {
		registerChangedField("GLDecreaseAcct");
		GLDecreaseAcctField = value;
	}
	
	public String getGLIncreaseAcct() {
		return GLIncreaseAcctField;
	}
	
	public void setGLIncreaseAcct(String value) {
		registerChangedField("GLIncreaseAcct");
		GLIncreaseAcctField = value;
	}
	
	public String getWipAccount() {
		return WipAccountField;
	}
	
	public void setWipAccount(String value) {
		registerChangedField("WipAccount");
		WipAccountField = value;
	}
	
	public String getWipVarianceAccount() {
		return WipVarianceAccountField;
	}
	
	public void setWipVarianceAccount(String value) {
		registerChangedField("WipVarianceAccount");
		WipVarianceAccountField = value;
	}
	
	public String getWipOffsetProfitAndLossAccount() {
		return WipOffsetProfitAndLossAccountField;
	}
	
	public void setWipOffsetProfitAndLossAccount(String value) {
		registerChangedField("WipOffsetProfitAndLossAccount");
		WipOffsetProfitAndLossAccountField = value;
	}
	
	public String getInventoryOffsetProfitAndLossAccount() {
		return InventoryOffsetProfitAndLossAccountField;
	}
	
	public void setInventoryOffsetProfitAndLossAccount(String value) {
		registerChangedField("InventoryOffsetProfitAndLossAccount");
		InventoryOffsetProfitAndLossAccountField = value;
	}
	
	public String getStockInflationAdjustAccount() {
		return StockInflationAdjustAccountField;
	}
	
	public void setStockInflationAdjustAccount(String value) {
		registerChangedField("StockInflationAdjustAccount");
		StockInflationAdjustAccountField = value;
	}
	
	public String getStockInflationOffsetAccount() {
		return StockInflationOffsetAccountField;
	}
	
	public void setStockInflationOffsetAccount(String value) {
		registerChangedField("StockInflationOffsetAccount");
		StockInflationOffsetAccountField = value;
	}
	
	public String getCostInflationAccount() {
		return CostInflationAccountField;
	}
	
	public void setCostInflationAccount(String value) {
		registerChangedField("CostInflationAccount");
		CostInflationAccountField = value;
	}
	
	public String getCostInflationOffsetAccount() {
		return CostInflationOffsetAccountField;
	}
	
	public void setCostInflationOffsetAccount(String value) {
		registerChangedField("CostInflationOffsetAccount");
		CostInflationOffsetAccountField = value;
	}
	
	public String getExpenseClearingAct() {
		return ExpenseClearingActField;
	}
	
	public void setExpenseClearingAct(String value) {
		registerChangedField("ExpenseClearingAct");
		ExpenseClearingActField = value;
	}
	
	public String getExpenseOffsettingAccount() {
		return ExpenseOffsettingAccountField;
	}
	
	public void setExpenseOffsettingAccount(String value) {
		registerChangedField("ExpenseOffsettingAccount");
		ExpenseOffsettingAccountField = value;
	}
	
	public String getStockInTransitAccount() {
		return StockInTransitAccountField;
	}
	
	public void setStockInTransitAccount(String value) {
		registerChangedField("StockInTransitAccount");
		StockInTransitAccountField = value;
	}
	
	public String getShippedGoodsAccount() {
		return ShippedGoodsAccountField;
	}
	
	public void setShippedGoodsAccount(String value) {
		registerChangedField("ShippedGoodsAccount");
		ShippedGoodsAccountField = value;
	}
	
	public String getVATInRevenueAccount() {
		return VATInRevenueAccountField;
	}
	
	public void setVATInRevenueAccount(String value) {
		registerChangedField("VATInRevenueAccount");
		VATInRevenueAccountField = value;
	}
	
	public String getSalesCreditAcc() {
		return SalesCreditAccField;
	}
	
	public void setSalesCreditAcc(String value) {
		registerChangedField("SalesCreditAcc");
		SalesCreditAccField = value;
	}
	
	public String getPurchaseCreditAcc() {
		return PurchaseCreditAccField;
	}
	
	public void setPurchaseCreditAcc(String value) {
		registerChangedField("PurchaseCreditAcc");
		PurchaseCreditAccField = value;
	}
	
	public String getExemptedCredits() {
		return ExemptedCreditsField;
	}
	
	public void setExemptedCredits(String value) {
		registerChangedField("ExemptedCredits");
		ExemptedCreditsField = value;
	}
	
	public String getSalesCreditForeignAcc() {
		return SalesCreditForeignAccField;
	}
	
	public void setSalesCreditForeignAcc(String value) {
		registerChangedField("SalesCreditForeignAcc");
		SalesCreditForeignAccField = value;
	}
	
	public String getForeignPurchaseCreditAcc() {
		return ForeignPurchaseCreditAccField;
	}
	
	public void setForeignPurchaseCreditAcc(String value) {
		registerChangedField("ForeignPurchaseCreditAcc");
		ForeignPurchaseCreditAccField = value;
	}
	
	public String getSalesCreditEUAcc() {
		return SalesCreditEUAccField;
	}
	
	public void setSalesCreditEUAcc(String value) {
		registerChangedField("SalesCreditEUAcc");
		SalesCreditEUAccField = value;
	}
	
	public String getEUPurchaseCreditAcc() {
		return EUPurchaseCreditAccField;
	}
	
	public void setEUPurchaseCreditAcc(String value) {
		registerChangedField("EUPurchaseCreditAcc");
		EUPurchaseCreditAccField = value;
	}
	
	public String getPurchaseBalanceAccount() {
		return PurchaseBalanceAccountField;
	}
	
	public void setPurchaseBalanceAccount(String value) {
		registerChangedField("PurchaseBalanceAccount");
		PurchaseBalanceAccountField = value;
	}
	
	public String getWHIncomingCenvatAccount() {
		return WHIncomingCenvatAccountField;
	}
	
	public void setWHIncomingCenvatAccount(String value) {
		registerChangedField("WHIncomingCenvatAccount");
		WHIncomingCenvatAccountField = value;
	}
	
	public String getWHOutgoingCenvatAccount() {
		return WHOutgoingCenvatAccountField;
	}
	
	public void setWHOutgoingCenvatAccount(String value) {
		registerChangedField("WHOutgoingCenvatAccount");
		WHOutgoingCenvatAccountField = value;
	}
	
	/**
	 * Returns null, not tNO, when IsActive was never set.
	 */
	public IsActiveType getIsActive() {
		return IsActiveField;
	}
	
	/**
	 * Setting tNO registers IsActive just as tYES does; registerChangedField receives only the
	 * name, never the value passed.
	 */
	public void setIsActive(IsActiveType value) {
		registerChangedField("IsActive");
		IsActiveField = value;
	}
	
	public BusinessPartnerTypeType getBusinessPartnerType() {
		return BusinessPartnerTypeField;
	}
	
	public void setBusinessPartnerType(BusinessPartnerTypeType value) {
		registerChangedField("BusinessPartnerType");
		BusinessPartnerTypeField = value;
	}
	
	public String getVATGroup() {
		return VATGroupField;
	}
	
	public void setVATGroup(String value) {
		registerChangedField("VATGroup");
		VATGroupField = value;
	}
	
	public String getBPCode() {
		return BPCodeField;
	}
	
	/**
	 * BPCode is stored as given and is not checked against BPGroup or BusinessPartnerType.
	 */
	public void setBPCode(String value) {
		registerChangedField("BPCode");
		BPCodeField = value;
	}
	
	public long getUsage() {
		return UsageField;
	}
	
	/**
	 * Calling setUsage(0) registers Usage as changed even though the stored value equals the
	 * default; within this class that call is the only thing separating a deliberate zero Usage
	 * from one never set.
	 */
	public void setUsage(long value) {
		registerChangedField("Usage");
		UsageField = value;
	}
}
