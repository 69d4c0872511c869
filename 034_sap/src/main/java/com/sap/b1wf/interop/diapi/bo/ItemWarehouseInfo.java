/*
 * Holds one item's per-warehouse record as a flat set of XStream-mapped fields: stock quantities,
 * counting values, a default bin setting, many account codes held as strings, and a nested
 * ItemCycleCounts object. Every property has a getter that returns the field as stored, and a
 * setter that first calls the inherited registerChangedField with the property's XML alias and
 * then assigns the value. The change record and the field are therefore updated together in that
 * order. XStream reads and writes instances under the element names in the annotations.
 * User-defined fields are reached through getUserFields, which has no backing field in this class.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class alias sets the XML element name, but XStream honours it only once this class's
 * annotations have been processed or autodetected; otherwise it uses the fully qualified class
 * name as the element.
 */
@XStreamAlias("ItemWarehouseInfo")
public class ItemWarehouseInfo extends DIData {

	/**
	 * XStream's enum converter writes the constant name, so the text tNO or tYES is what appears
	 * in the XML, and renaming a constant stops existing documents from reading back.
	 */
	public static enum LockedType {tNO,tYES}
	/**
	 * This enum has the same two constants as LockedType but is a separate type, so a LockedType
	 * value cannot be passed to setWasCounted even though both print as tNO or tYES.
	 */
	public static enum WasCountedType {tNO,tYES}
	/**
	 * The only values are tNO and tYES, and a field of this type stays null until a setter runs or
	 * XStream fills it from XML.
	 */
	public static enum DefaultBinEnforcedType {tNO,tYES}

	/**
	 * Delegates entirely to the inherited LazyGetFields, so this class keeps no UserFields field
	 * and offers no setter, and whatever object comes back is produced by DIData.
	 */
	public UserFields getUserFields() { return LazyGetFields(); }

	
	/**
	 * The double fields start at 0.0 on construction, so a getter cannot tell a value that was
	 * never set from an explicit zero.
	 */
	@XStreamAlias("MinimalStock") private double MinimalStockField;
	
	@XStreamAlias("MaximalStock") private double MaximalStockField;
	
	@XStreamAlias("MinimalOrder") private double MinimalOrderField;
	
	@XStreamAlias("StandardAveragePrice") private double StandardAveragePriceField;
	
	/**
	 * Enum, String and ItemCycleCounts fields start as null, unlike the primitive fields, so
	 * callers of getLocked and similar getters must allow for null.
	 */
	@XStreamAlias("Locked") private LockedType LockedField;
	
	/**
	 * Account fields are plain strings with no format check anywhere in this class, and whatever a
	 * setter receives, including null, is stored and serialized as it stands.
	 */
	@XStreamAlias("InventoryAccount") private String InventoryAccountField;
	
	@XStreamAlias("CostAccount") private String CostAccountField;
	
	@XStreamAlias("TransferAccount") private String TransferAccountField;
	
	@XStreamAlias("RevenuesAccount") private String RevenuesAccountField;
	
	@XStreamAlias("VarienceAccount") private String VarienceAccountField;
	
	@XStreamAlias("DecreasingAccount") private String DecreasingAccountField;
	
	@XStreamAlias("IncreasingAccount") private String IncreasingAccountField;
	
	@XStreamAlias("ReturningAccount") private String ReturningAccountField;
	
	@XStreamAlias("ExpensesAccount") private String ExpensesAccountField;
	
	@XStreamAlias("EURevenuesAccount") private String EURevenuesAccountField;
	
	@XStreamAlias("EUExpensesAccount") private String EUExpensesAccountField;
	
	@XStreamAlias("ForeignRevenueAcc") private String ForeignRevenueAccField;
	
	@XStreamAlias("ForeignExpensAcc") private String ForeignExpensAccField;
	
	@XStreamAlias("ExemptIncomeAcc") private String ExemptIncomeAccField;
	
	@XStreamAlias("PriceDifferenceAcc") private String PriceDifferenceAccField;
	
	/**
	 * Nothing in this class ties the record to a warehouse except this string, and it can be
	 * changed through its setter like any other field.
	 */
	@XStreamAlias("WarehouseCode") private String WarehouseCodeField;
	
	/**
	 * InStock, Committed and Ordered are independent doubles, and no code here derives one from
	 * another: setCommitted(12.0) with InStock at 10.0 is stored unchanged.
	 */
	@XStreamAlias("InStock") private double InStockField;
	
	@XStreamAlias("Committed") private double CommittedField;
	
	@XStreamAlias("Ordered") private double OrderedField;
	
	@XStreamAlias("CountedQuantity") private double CountedQuantityField;
	
	@XStreamAlias("WasCounted") private WasCountedType WasCountedField;
	
	/**
	 * Unlike the double quantities, this field is a long; it defaults to 0 and is stored exactly
	 * as given.
	 */
	@XStreamAlias("UserSignature") private long UserSignatureField;
	
	/**
	 * Counted is kept separately from CountedQuantity and WasCounted, and setting one of the three
	 * never updates the others.
	 */
	@XStreamAlias("Counted") private double CountedField;
	
	@XStreamAlias("ExpenseClearingAct") private String ExpenseClearingActField;
	
	@XStreamAlias("PurchaseCreditAcc") private String PurchaseCreditAccField;
	
	@XStreamAlias("EUPurchaseCreditAcc") private String EUPurchaseCreditAccField;
	
	@XStreamAlias("ForeignPurchaseCreditAcc") private String ForeignPurchaseCreditAccField;
	
	@XStreamAlias("SalesCreditAcc") private String SalesCreditAccField;
	
	@XStreamAlias("SalesCreditEUAcc") private String SalesCreditEUAccField;
	
	@XStreamAlias("ExemptedCredits") private String ExemptedCreditsField;
	
	@XStreamAlias("SalesCreditForeignAcc") private String SalesCreditForeignAccField;
	
	@XStreamAlias("ExpenseOffsettingAccount") private String ExpenseOffsettingAccountField;
	
	@XStreamAlias("WipAccount") private String WipAccountField;
	
	@XStreamAlias("ExchangeRateDifferencesAcct") private String ExchangeRateDifferencesAcctField;
	
	@XStreamAlias("GoodsClearingAcct") private String GoodsClearingAcctField;
	
	@XStreamAlias("NegativeInventoryAdjustmentAccount") private String NegativeInventoryAdjustmentAccountField;
	
	/**
	 * CostInflationOffsetAccount and CostInflationAccount are paired only by name; no code links
	 * or checks the two values against each other.
	 */
	@XStreamAlias("CostInflationOffsetAccount") private String CostInflationOffsetAccountField;
	
	@XStreamAlias("GLDecreaseAcct") private String GLDecreaseAcctField;
	
	@XStreamAlias("GLIncreaseAcct") private String GLIncreaseAcctField;
	
	@XStreamAlias("PAReturnAcct") private String PAReturnAcctField;
	
	@XStreamAlias("PurchaseAcct") private String PurchaseAcctField;
	
	@XStreamAlias("PurchaseOffsetAcct") private String PurchaseOffsetAcctField;
	
	@XStreamAlias("ShippedGoodsAccount") private String ShippedGoodsAccountField;
	
	@XStreamAlias("StockInflationOffsetAccount") private String StockInflationOffsetAccountField;
	
	@XStreamAlias("StockInflationAdjustAccount") private String StockInflationAdjustAccountField;
	
	@XStreamAlias("VATInRevenueAccount") private String VATInRevenueAccountField;
	
	@XStreamAlias("WipVarianceAccount") private String WipVarianceAccountField;
	
	@XStreamAlias("CostInflationAccount") private String CostInflationAccountField;
	
	@XStreamAlias("WHIncomingCenvatAccount") private String WHIncomingCenvatAccountField;
	
	@XStreamAlias("WHOutgoingCenvatAccount") private String WHOutgoingCenvatAccountField;
	
	@XStreamAlias("StockInTransitAccount") private String StockInTransitAccountField;
	
	@XStreamAlias("WipOffsetProfitAndLossAccount") private String WipOffsetProfitAndLossAccountField;
	
	@XStreamAlias("InventoryOffsetProfitAndLossAccount") private String InventoryOffsetProfitAndLossAccountField;
	
	/**
	 * DefaultBin is a long that defaults to 0, like UserSignature, and the DefaultBinEnforced flag
	 * beside it is a separate field that neither setter touches.
	 */
	@XStreamAlias("DefaultBin") private long DefaultBinField;
	
	@XStreamAlias("DefaultBinEnforced") private DefaultBinEnforcedType DefaultBinEnforcedField;
	
	@XStreamAlias("PurchaseBalanceAccount") private String PurchaseBalanceAccountField;
	
	/**
	 * This field holds a nested object rather than a scalar, so XStream writes that object's
	 * contents inside an ItemCycleCounts element within this record.
	 */
	@XStreamAlias("ItemCycleCounts") private ItemCycleCounts ItemCycleCountsField;


	

	/**
	 * Getters only read their field and never call registerChangedField, so reading a property
	 * leaves the change record as it was.
	 */
	public double getMinimalStock() {
	    return MinimalStockField;
	}
	/**
	 * Setters accept any double, including negative values or NaN, without validation.
	 */
	public void setMinimalStock(double value) {
	    // The string passed here must equal the field's XStreamAlias text exactly; if a property
	    // is renamed, both must change, or the recorded name will no longer match the field's XML
	    // element.
	    registerChangedField("MinimalStock");
	    // Registration comes before assignment and happens every time, so setting a value equal to
	    // the current one still calls registerChangedField.
	    MinimalStockField = value;
	}
	

	public double getMaximalStock() {
	    return MaximalStockField;
	}
	public void setMaximalStock(double value) {
	    registerChangedField("MaximalStock");
	    MaximalStockField = value;
	}
	

	public double getMinimalOrder() {
	    return MinimalOrderField;
	}
	public void setMinimalOrder(double value) {
	    registerChangedField("MinimalOrder");
	    MinimalOrderField = value;
	}
	

	public double getStandardAveragePrice() {
	    return StandardAveragePriceField;
	}
	/**
	 * No rounding is applied, so a value such as 19.99 is kept with its usual binary
	 * floating-point approximation.
	 */
	public void setStandardAveragePrice(double value) {
	    registerChangedField("StandardAveragePrice");
	    StandardAveragePriceField = value;
	}
	

	public LockedType getLocked() {
	    return LockedField;
	}
	/**
	 * There is no null check: setLocked(null) registers Locked and stores null, and XStream by
	 * default leaves null fields out of its XML.
	 */
	public void setLocked(LockedType value) {
	    registerChangedField("Locked");
	    LockedField = value;
	}
	

	public String getInventoryAccount() {
	    return InventoryAccountField;
	}
	/**
	 * As with every String setter here, the argument may be null and is stored by reference; since
	 * Strings are immutable, the stored value cannot change afterwards.
	 */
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
	

	public String getRevenuesAccount() {
	    return RevenuesAccountField;
	}
	public void setRevenuesAccount(String value) {
	    registerChangedField("RevenuesAccount");
	    RevenuesAccountField = value;
	}
	

	/**
	 * The method names, the registered string and the alias all use the spelling Varience, and all
	 * of them must stay identical if any one is changed.
	 */
	public String getVarienceAccount() {
	    return VarienceAccountField;
	}
	public void setVarienceAccount(String value) {
	    registerChangedField("VarienceAccount");
	    VarienceAccountField = value;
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
	

	public String getExpensesAccount() {
	    return ExpensesAccountField;
	}
	public void setExpensesAccount(String value) {
	    registerChangedField("ExpensesAccount");
	    ExpensesAccountField = value;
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
	

	/**
	 * Callers must use exactly the spelling ForeignExpensAcc, because no other method name reaches
	 * this field.
	 */
	public String getForeignExpensAcc() {
	    return ForeignExpensAccField;
	}
	public void setForeignExpensAcc(String value) {
	    registerChangedField("ForeignExpensAcc");
	    ForeignExpensAccField = value;
	}
	

	public String getExemptIncomeAcc() {
	    return ExemptIncomeAccField;
	}
	public void setExemptIncomeAcc(String value) {
	    registerChangedField("ExemptIncomeAcc");
	    ExemptIncomeAccField = value;
	}
	

	public String getPriceDifferenceAcc() {
	    return PriceDifferenceAccField;
	}
	public void setPriceDifferenceAcc(String value) {
	    registerChangedField("PriceDifferenceAcc");
	    PriceDifferenceAccField = value;
	}
	

	public String getWarehouseCode() {
	    return WarehouseCodeField;
	}
	/**
	 * A new warehouse code is recorded like any other field, and no other field is cleared or
	 * reset along with it.
	 */
	public void setWarehouseCode(String value) {
	    registerChangedField("WarehouseCode");
	    WarehouseCodeField = value;
	}
	

	public double getInStock() {
	    return InStockField;
	}
	/**
	 * InStock is registered and assigned exactly like the account fields; this class does not mark
	 * any property as read-only.
	 */
	public void setInStock(double value) {
	    registerChangedField("InStock");
	    InStockField = value;
	}
	

	public double getCommitted() {
	    return CommittedField;
	}
	public void setCommitted(double value) {
	    registerChangedField("Committed");
	    CommittedField = value;
	}
	

	public double getOrdered() {
	    return OrderedField;
	}
	public void setOrdered(double value) {
	    registerChangedField("Ordered");
	    OrderedField = value;
	}
	

	public double getCountedQuantity() {
	    return CountedQuantityField;
	}
	/**
	 * setCountedQuantity, setWasCounted and setCounted each register only their own name, so a
	 * caller who changes a count and its flag must call both setters.
	 */
	public void setCountedQuantity(double value) {
	    registerChangedField("CountedQuantity");
	    CountedQuantityField = value;
	}
	

	public WasCountedType getWasCounted() {
	    return WasCountedField;
	}
	public void setWasCounted(WasCountedType value) {
	    registerChangedField("WasCounted");
	    WasCountedField = value;
	}
	

	public long getUserSignature() {
	    return UserSignatureField;
	}
	/**
	 * An int argument widens to long implicitly, and there is no check on its sign or range.
	 */
	public void setUserSignature(long value) {
	    registerChangedField("UserSignature");
	    UserSignatureField = value;
	}
	

	public double getCounted() {
	    return CountedField;
	}
	public void setCounted(double value) {
	    registerChangedField("Counted");
	    CountedField = value;
	}
	

	public String getExpenseClearingAct() {
	    return ExpenseClearingActField;
	}
	public void setExpenseClearingAct(String value) {
	    registerChangedField("ExpenseClearingAct");
	    ExpenseClearingActField = value;
	}
	

	public String getPurchaseCreditAcc() {
	    return PurchaseCreditAccField;
	}
	public void setPurchaseCreditAcc(String value) {
	    registerChangedField("PurchaseCreditAcc");
	    PurchaseCreditAccField = value;
	}
	

	public String getEUPurchaseCreditAcc() {
	    return EUPurchaseCreditAccField;
	}
	public void setEUPurchaseCreditAcc(String value) {
	    registerChangedField("EUPurchaseCreditAcc");
	    EUPurchaseCreditAccField = value;
	}
	

	public String getForeignPurchaseCreditAcc() {
	    return ForeignPurchaseCreditAccField;
	}
	public void setForeignPurchaseCreditAcc(String value) {
	    registerChangedField("ForeignPurchaseCreditAcc");
	    ForeignPurchaseCreditAccField = value;
	}
	

	public String getSalesCreditAcc() {
	    return SalesCreditAccField;
	}
	public void setSalesCreditAcc(String value) {
	    registerChangedField("SalesCreditAcc");
	    SalesCreditAccField = value;
	}
	

	public String getSalesCreditEUAcc() {
	    return SalesCreditEUAccField;
	}
	public void setSalesCreditEUAcc(String value) {
	    registerChangedField("SalesCreditEUAcc");
	    SalesCreditEUAccField = value;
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
	

	public String getExpenseOffsettingAccount() {
	    return ExpenseOffsettingAccountField;
	}
	public void setExpenseOffsettingAccount(String value) {
	    registerChangedField("ExpenseOffsettingAccount");
	    ExpenseOffsettingAccountField = value;
	}
	

	public String getWipAccount() {
	    return WipAccountField;
	}
	public void setWipAccount(String value) {
	    registerChangedField("WipAccount");
	    WipAccountField = value;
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
	

	public String getNegativeInventoryAdjustmentAccount() {
	    return NegativeInventoryAdjustmentAccountField;
	}
	public void setNegativeInventoryAdjustmentAccount(String value) {
	    registerChangedField("NegativeInventoryAdjustmentAccount");
	    NegativeInventoryAdjustmentAccountField = value;
	}
	

	public String getCostInflationOffsetAccount() {
	    return CostInflationOffsetAccountField;
	}
	public void setCostInflationOffsetAccount(String value) {
	    registerChangedField("CostInflationOffsetAccount");
	    CostInflationOffsetAccountField = value;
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
	

	public String getPAReturnAcct() {
	    return PAReturnAcctField;
	}
	public void setPAReturnAcct(String value) {
	    registerChangedField("PAReturnAcct");
	    PAReturnAcctField = value;
	}
	

	public String getPurchaseAcct() {
	    return PurchaseAcctField;
	}
	public void setPurchaseAcct(String value) {
	    registerChangedField("PurchaseAcct");
	    PurchaseAcctField = value;
	}
	

	public String getPurchaseOffsetAcct() {
	    return PurchaseOffsetAcctField;
	}
	public void setPurchaseOffsetAcct(String value) {
	    registerChangedField("PurchaseOffsetAcct");
	    PurchaseOffsetAcctField = value;
	}
	

	public String getShippedGoodsAccount() {
	    return ShippedGoodsAccountField;
	}
	public void setShippedGoodsAccount(String value) {
	    registerChangedField("ShippedGoodsAccount");
	    ShippedGoodsAccountField = value;
	}
	

	public String getStockInflationOffsetAccount() {
	    return StockInflationOffsetAccountField;
	}
	public void setStockInflationOffsetAccount(String value) {
	    registerChangedField("StockInflationOffsetAccount");
	    StockInflationOffsetAccountField = value;
	}
	

	public String getStockInflationAdjustAccount() {
	    return StockInflationAdjustAccountField;
	}
	public void setStockInflationAdjustAccount(String value) {
	    registerChangedField("StockInflationAdjustAccount");
	    StockInflationAdjustAccountField = value;
	}
	

	public String getVATInRevenueAccount() {
	    return VATInRevenueAccountField;
	}
	public void setVATInRevenueAccount(String value) {
	    registerChangedField("VATInRevenueAccount");
	    VATInRevenueAccountField = value;
	}
	

	public String getWipVarianceAccount() {
	    return WipVarianceAccountField;
	}
	public void setWipVarianceAccount(String value) {
	    registerChangedField("WipVarianceAccount");
	    WipVarianceAccountField = value;
	}
	

	public String getCostInflationAccount() {
	    return CostInflationAccountField;
	}
	public void setCostInflationAccount(String value) {
	    registerChangedField("CostInflationAccount");
	    CostInflationAccountField = value;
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
	

	public String getStockInTransitAccount() {
	    return StockInTransitAccountField;
	}
	public void setStockInTransitAccount(String value) {
	    registerChangedField("StockInTransitAccount");
	    StockInTransitAccountField = value;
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
	

	public long getDefaultBin() {
	    return DefaultBinField;
	}
	/**
	 * The bin number and its enforced flag are set independently; for example,
	 * setDefaultBinEnforced(tYES) while DefaultBin is still 0 is stored without complaint.
	 */
	public void setDefaultBin(long value) {
	    registerChangedField("DefaultBin");
	    DefaultBinField = value;
	}
	

	public DefaultBinEnforcedType getDefaultBinEnforced() {
	    return DefaultBinEnforcedField;
	}
	/**
	 * Passing null here registers DefaultBinEnforced and stores null, just as the other enum
	 * setters do.
	 */
	public void setDefaultBinEnforced(DefaultBinEnforcedType value) {
	    registerChangedField("DefaultBinEnforced");
	    DefaultBinEnforcedField = value;
	}
	

	public String getPurchaseBalanceAccount() {
	    return PurchaseBalanceAccountField;
	}
	public void setPurchaseBalanceAccount(String value) {
	    registerChangedField("PurchaseBalanceAccount");
	    PurchaseBalanceAccountField = value;
	}
	

	/**
	 * Returns the very object this record holds, so edits made to it through this reference change
	 * the record without any call to registerChangedField.
	 */
	public ItemCycleCounts getItemCycleCounts() {
	    return ItemCycleCountsField;
	}
	/**
	 * Stores the caller's object itself rather than a copy, and registerChangedField runs only
	 * when the object is replaced, not when its contents are later edited.
	 */
	public void setItemCycleCounts(ItemCycleCounts value) {
	    registerChangedField("ItemCycleCounts");
	    ItemCycleCountsField = value;
	}
	
}
