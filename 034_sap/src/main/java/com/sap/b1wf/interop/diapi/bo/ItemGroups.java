/*
 * Holds one item-group record as a plain bean whose fields map to XML elements through XStream
 * aliases; the class itself maps to an ItemGroups element. Every setter first passes the
 * property's alias string to the inherited registerChangedField and only then stores the value, so
 * each write is reported by name to DIData before the field changes. Getters only return the
 * stored field and report nothing. User-defined fields are not kept in this class; getUserFields
 * reaches them through the inherited LazyGetFields. Warehouse rows attach to the record as one
 * ItemGroupsWarehouseInfos list.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Once XStream processes annotations for this class, the alias makes it write and expect
 * ItemGroups as the element name instead of the fully qualified class name.
 */
@XStreamAlias("ItemGroups")
public class ItemGroups extends DIData {

	/**
	 * Hands straight off to the inherited LazyGetFields and adds nothing. Unlike the setters, it
	 * reports no changed field name.
	 */
	public UserFields getUserFields() {
		return LazyGetFields();
	}

	/**
	 * XStream writes enum values by their constant names, not by their ordinals. Renaming a
	 * constant here therefore changes the XML text, and data written under the old name would no
	 * longer match. Reordering the constants does not change the XML.
	 */
	public enum ProcurementMethodType {
		bom_Buy,
		bom_Make
	}

	/**
	 * The same naming rule applies: the four constant names are the exact strings that appear in
	 * XML, so they have to stay spelled as they are.
	 */
	public enum InventorySystemType {
		bis_MovingAverage,
		bis_Standard,
		bis_FIFO,
		bis_SNB
	}

	/**
	 * As with the other enum-typed properties, a field of this type stays null until a setter or
	 * deserialization gives it a value.
	 */
	public enum PlanningSystemType {
		bop_MRP,
		bop_None
	}

	/**
	 * The field holding this type can hold tNO, tYES or null. Null only means that nothing was
	 * set, which is not the same as tNO.
	 */
	public enum AlertType {
		tNO,
		tYES
	}

	/**
	 * Every property repeats the same three parts: an aliased field, a getter and a setter. In
	 * each setter the string passed to registerChangedField is exactly the field's XStreamAlias. A
	 * new property should keep that pairing so that the reported name and the element name stay
	 * identical.
	 */
	@XStreamAlias("PriceDifferencesAccount")
	private String PriceDifferencesAccountField;

	public String getPriceDifferencesAccount() {
		return PriceDifferencesAccountField;
	}

	/**
	 * The name is reported before the assignment, so if registerChangedField throws, the old value
	 * stays. No comparison with the current value is made: setting an equal value, or null, still
	 * reports the name.
	 */
	public void setPriceDifferencesAccount(String value) {
		registerChangedField("PriceDifferencesAccount");
		PriceDifferencesAccountField = value;
	}

	@XStreamAlias("StockInflationAdjustAccount")
	private String StockInflationAdjustAccountField;

	public String getStockInflationAdjustAccount() {
		return StockInflationAdjustAccountField;
	}

	public void setStockInflationAdjustAccount(String value) {
		registerChangedField("StockInflationAdjustAccount");
		StockInflationAdjustAccountField = value;
	}

	/**
	 * As a primitive double, this field starts at 0.0. The getter cannot tell an unset quantity
	 * from an explicit zero; only the name reported by the setter tells them apart.
	 */
	@XStreamAlias("MinimumOrderQuantity")
	private double MinimumOrderQuantityField;

	public double getMinimumOrderQuantity() {
		return MinimumOrderQuantityField;
	}

	/**
	 * The setter stores any double as given, including negatives and NaN. No range check is made
	 * here.
	 */
	public void setMinimumOrderQuantity(double value) {
		registerChangedField("MinimumOrderQuantity");
		MinimumOrderQuantityField = value;
	}

	/**
	 * A primitive long defaults to 0, so a newly built object reports an interval of 0 until it is
	 * set or read from XML.
	 */
	@XStreamAlias("OrderInterval")
	private long OrderIntervalField;

	public long getOrderInterval() {
		return OrderIntervalField;
	}

	/**
	 * The setter stores any long without validation and reports the name even when the value is
	 * unchanged.
	 */
	public void setOrderInterval(long value) {
		registerChangedField("OrderInterval");
		OrderIntervalField = value;
	}

	@XStreamAlias("ExchangeRateDifferencesAccount")
	private String ExchangeRateDifferencesAccountField;

	public String getExchangeRateDifferencesAccount() {
		return ExchangeRateDifferencesAccountField;
	}

	public void setExchangeRateDifferencesAccount(String value) {
		registerChangedField("ExchangeRateDifferencesAccount");
		ExchangeRateDifferencesAccountField = value;
	}

	@XStreamAlias("IncreasingAccount")
	private String IncreasingAccountField;

	public String getIncreasingAccount() {
		return IncreasingAccountField;
	}

	public void setIncreasingAccount(String value) {
		registerChangedField("IncreasingAccount");
		IncreasingAccountField = value;
	}

	@XStreamAlias("StockInflationOffsetAccount")
	private String StockInflationOffsetAccountField;

	public String getStockInflationOffsetAccount() {
		return StockInflationOffsetAccountField;
	}

	public void setStockInflationOffsetAccount(String value) {
		registerChangedField("StockInflationOffsetAccount");
		StockInflationOffsetAccountField = value;
	}

	/**
	 * The field is null until it is set or deserialized, so callers that switch on it must handle
	 * null.
	 */
	@XStreamAlias("ProcurementMethod")
	private ProcurementMethodType ProcurementMethodField;

	public ProcurementMethodType getProcurementMethod() {
		return ProcurementMethodField;
	}

	/**
	 * Passing null stores null and still reports ProcurementMethod as changed.
	 */
	public void setProcurementMethod(ProcurementMethodType value) {
		registerChangedField("ProcurementMethod");
		ProcurementMethodField = value;
	}

	@XStreamAlias("PurchaseOffsetAccount")
	private String PurchaseOffsetAccountField;

	public String getPurchaseOffsetAccount() {
		return PurchaseOffsetAccountField;
	}

	public void setPurchaseOffsetAccount(String value) {
		registerChangedField("PurchaseOffsetAccount");
		PurchaseOffsetAccountField = value;
	}

	/**
	 * Stays null until it is assigned, like the other enum-typed fields.
	 */
	@XStreamAlias("InventorySystem")
	private InventorySystemType InventorySystemField;

	public InventorySystemType getInventorySystem() {
		return InventorySystemField;
	}

	public void setInventorySystem(InventorySystemType value) {
		registerChangedField("InventorySystem");
		InventorySystemField = value;
	}

	@XStreamAlias("WIPMaterialVarianceAccount")
	private String WIPMaterialVarianceAccountField;

	public String getWIPMaterialVarianceAccount() {
		return WIPMaterialVarianceAccountField;
	}

	public void setWIPMaterialVarianceAccount(String value) {
		registerChangedField("WIPMaterialVarianceAccount");
		WIPMaterialVarianceAccountField = value;
	}

	@XStreamAlias("PlanningSystem")
	private PlanningSystemType PlanningSystemField;

	public PlanningSystemType getPlanningSystem() {
		return PlanningSystemField;
	}

	public void setPlanningSystem(PlanningSystemType value) {
		registerChangedField("PlanningSystem");
		PlanningSystemField = value;
	}

	@XStreamAlias("PurchaseAccount")
	private String PurchaseAccountField;

	public String getPurchaseAccount() {
		return PurchaseAccountField;
	}

	public void setPurchaseAccount(String value) {
		registerChangedField("PurchaseAccount");
		PurchaseAccountField = value;
	}

	@XStreamAlias("ReturningAccount")
	private String ReturningAccountField;

	public String getReturningAccount() {
		return ReturningAccountField;
	}

	public void setReturningAccount(String value) {
		registerChangedField("ReturningAccount");
		ReturningAccountField = value;
	}

	@XStreamAlias("CostInflationAccount")
	private String CostInflationAccountField;

	public String getCostInflationAccount() {
		return CostInflationAccountField;
	}

	public void setCostInflationAccount(String value) {
		registerChangedField("CostInflationAccount");
		CostInflationAccountField = value;
	}

	@XStreamAlias("ExpensesAccount")
	private String ExpensesAccountField;

	public String getExpensesAccount() {
		return ExpensesAccountField;
	}

	public void setExpensesAccount(String value) {
		registerChangedField("ExpensesAccount");
		ExpensesAccountField = value;
	}

	@XStreamAlias("RevenuesAccount")
	private String RevenuesAccountField;

	public String getRevenuesAccount() {
		return RevenuesAccountField;
	}

	public void setRevenuesAccount(String value) {
		registerChangedField("RevenuesAccount");
		RevenuesAccountField = value;
	}

	@XStreamAlias("TransfersAccount")
	private String TransfersAccountField;

	public String getTransfersAccount() {
		return TransfersAccountField;
	}

	public void setTransfersAccount(String value) {
		registerChangedField("TransfersAccount");
		TransfersAccountField = value;
	}

	/**
	 * Primitive long. The same default-zero rule applies as for OrderInterval.
	 */
	@XStreamAlias("LeadTime")
	private long LeadTimeField;

	public long getLeadTime() {
		return LeadTimeField;
	}

	public void setLeadTime(long value) {
		registerChangedField("LeadTime");
		LeadTimeField = value;
	}

	/**
	 * Primitive double defaulting to 0.0. The setter applies no range or sign check.
	 */
	@XStreamAlias("OrderMultiple")
	private double OrderMultipleField;

	public double getOrderMultiple() {
		return OrderMultipleField;
	}

	public void setOrderMultiple(double value) {
		registerChangedField("OrderMultiple");
		OrderMultipleField = value;
	}

	@XStreamAlias("CostInflationOffsetAccount")
	private String CostInflationOffsetAccountField;

	public String getCostInflationOffsetAccount() {
		return CostInflationOffsetAccountField;
	}

	public void setCostInflationOffsetAccount(String value) {
		registerChangedField("CostInflationOffsetAccount");
		CostInflationOffsetAccountField = value;
	}

	@XStreamAlias("InventoryAccount")
	private String InventoryAccountField;

	public String getInventoryAccount() {
		return InventoryAccountField;
	}

	public void setInventoryAccount(String value) {
		registerChangedField("InventoryAccount");
		InventoryAccountField = value;
	}

	@XStreamAlias("DecreaseGLAccount")
	private String DecreaseGLAccountField;

	public String getDecreaseGLAccount() {
		return DecreaseGLAccountField;
	}

	public void setDecreaseGLAccount(String value) {
		registerChangedField("DecreaseGLAccount");
		DecreaseGLAccountField = value;
	}

	/**
	 * Defaults to 0 on a new object. setNumber reports the name like any other property; nothing
	 * here makes this field special.
	 */
	@XStreamAlias("Number")
	private long NumberField;

	public long getNumber() {
		return NumberField;
	}

	public void setNumber(long value) {
		registerChangedField("Number");
		NumberField = value;
	}

	@XStreamAlias("GoodsClearingAccount")
	private String GoodsClearingAccountField;

	public String getGoodsClearingAccount() {
		return GoodsClearingAccountField;
	}

	public void setGoodsClearingAccount(String value) {
		registerChangedField("GoodsClearingAccount");
		GoodsClearingAccountField = value;
	}

	@XStreamAlias("IncreaseGLAccount")
	private String IncreaseGLAccountField;

	public String getIncreaseGLAccount() {
		return IncreaseGLAccountField;
	}

	public void setIncreaseGLAccount(String value) {
		registerChangedField("IncreaseGLAccount");
		IncreaseGLAccountField = value;
	}

	@XStreamAlias("ForeignRevenuesAccount")
	private String ForeignRevenuesAccountField;

	public String getForeignRevenuesAccount() {
		return ForeignRevenuesAccountField;
	}

	public void setForeignRevenuesAccount(String value) {
		registerChangedField("ForeignRevenuesAccount");
		ForeignRevenuesAccountField = value;
	}

	/**
	 * Null until it is set; see AlertType for the values it can hold.
	 */
	@XStreamAlias("Alert")
	private AlertType AlertField;

	public AlertType getAlert() {
		return AlertField;
	}

	public void setAlert(AlertType value) {
		registerChangedField("Alert");
		AlertField = value;
	}

	@XStreamAlias("WIPMaterialAccount")
	private String WIPMaterialAccountField;

	public String getWIPMaterialAccount() {
		return WIPMaterialAccountField;
	}

	public void setWIPMaterialAccount(String value) {
		registerChangedField("WIPMaterialAccount");
		WIPMaterialAccountField = value;
	}

	@XStreamAlias("ShippedGoodsAccount")
	private String ShippedGoodsAccountField;

	public String getShippedGoodsAccount() {
		return ShippedGoodsAccountField;
	}

	public void setShippedGoodsAccount(String value) {
		registerChangedField("ShippedGoodsAccount");
		ShippedGoodsAccountField = value;
	}

	@XStreamAlias("ExemptRevenuesAccount")
	private String ExemptRevenuesAccountField;

	public String getExemptRevenuesAccount() {
		return ExemptRevenuesAccountField;
	}

	public void setExemptRevenuesAccount(String value) {
		registerChangedField("ExemptRevenuesAccount");
		ExemptRevenuesAccountField = value;
	}

	@XStreamAlias("DecreasingAccount")
	private String DecreasingAccountField;

	public String getDecreasingAccount() {
		return DecreasingAccountField;
	}

	public void setDecreasingAccount(String value) {
		registerChangedField("DecreasingAccount");
		DecreasingAccountField = value;
	}

	@XStreamAlias("VATInRevenueAccount")
	private String VATInRevenueAccountField;

	public String getVATInRevenueAccount() {
		return VATInRevenueAccountField;
	}

	public void setVATInRevenueAccount(String value) {
		registerChangedField("VATInRevenueAccount");
		VATInRevenueAccountField = value;
	}

	@XStreamAlias("VarianceAccount")
	private String VarianceAccountField;

	public String getVarianceAccount() {
		return VarianceAccountField;
	}

	public void setVarianceAccount(String value) {
		registerChangedField("VarianceAccount");
		VarianceAccountField = value;
	}

	@XStreamAlias("EUExpensesAccount")
	private String EUExpensesAccountField;

	public String getEUExpensesAccount() {
		return EUExpensesAccountField;
	}

	public void setEUExpensesAccount(String value) {
		registerChangedField("EUExpensesAccount");
		EUExpensesAccountField = value;
	}

	@XStreamAlias("ForeignExpensesAccount")
	private String ForeignExpensesAccountField;

	public String getForeignExpensesAccount() {
		return ForeignExpensesAccountField;
	}

	public void setForeignExpensesAccount(String value) {
		registerChangedField("ForeignExpensesAccount");
		ForeignExpensesAccountField = value;
	}

	/**
	 * Primitive long defaulting to 0. A zero read back does not show whether a value was ever set.
	 */
	@XStreamAlias("CycleCode")
	private long CycleCodeField;

	public long getCycleCode() {
		return CycleCodeField;
	}

	public void setCycleCode(long value) {
		registerChangedField("CycleCode");
		CycleCodeField = value;
	}

	@XStreamAlias("CostAccount")
	private String CostAccountField;

	public String getCostAccount() {
		return CostAccountField;
	}

	public void setCostAccount(String value) {
		registerChangedField("CostAccount");
		CostAccountField = value;
	}

	@XStreamAlias("EURevenuesAccount")
	private String EURevenuesAccountField;

	public String getEURevenuesAccount() {
		return EURevenuesAccountField;
	}

	public void setEURevenuesAccount(String value) {
		registerChangedField("EURevenuesAccount");
		EURevenuesAccountField = value;
	}

	@XStreamAlias("PAReturnAccount")
	private String PAReturnAccountField;

	public String getPAReturnAccount() {
		return PAReturnAccountField;
	}

	public void setPAReturnAccount(String value) {
		registerChangedField("PAReturnAccount");
		PAReturnAccountField = value;
	}

	/**
	 * Null until it is set or deserialized. The setter accepts null and empty strings without
	 * checking.
	 */
	@XStreamAlias("GroupName")
	private String GroupNameField;

	public String getGroupName() {
		return GroupNameField;
	}

	public void setGroupName(String value) {
		registerChangedField("GroupName");
		GroupNameField = value;
	}

	/**
	 * Several aliases in this class end in Act or Acc rather than Account. They are the literal
	 * element names and must be kept as written, not made uniform, or XStream would map a
	 * different element.
	 */
	@XStreamAlias("ExpenseClearingAct")
	private String ExpenseClearingActField;

	public String getExpenseClearingAct() {
		return ExpenseClearingActField;
	}

	public void setExpenseClearingAct(String value) {
		registerChangedField("ExpenseClearingAct");
		ExpenseClearingActField = value;
	}

	/**
	 * The Acc suffix is literal, like ExpenseClearingAct above. The alias and the registered name
	 * use the same spelling.
	 */
	@XStreamAlias("PurchaseCreditAcc")
	private String PurchaseCreditAccField;

	public String getPurchaseCreditAcc() {
		return PurchaseCreditAccField;
	}

	public void setPurchaseCreditAcc(String value) {
		registerChangedField("PurchaseCreditAcc");
		PurchaseCreditAccField = value;
	}

	@XStreamAlias("EUPurchaseCreditAcc")
	private String EUPurchaseCreditAccField;

	public String getEUPurchaseCreditAcc() {
		return EUPurchaseCreditAccField;
	}

	public void setEUPurchaseCreditAcc(String value) {
		registerChangedField("EUPurchaseCreditAcc");
		EUPurchaseCreditAccField = value;
	}

	@XStreamAlias("ForeignPurchaseCreditAcc")
	private String ForeignPurchaseCreditAccField;

	public String getForeignPurchaseCreditAcc() {
		return ForeignPurchaseCreditAccField;
	}

	public void setForeignPurchaseCreditAcc(String value) {
		registerChangedField("ForeignPurchaseCreditAcc");
		ForeignPurchaseCreditAccField = value;
	}

	@XStreamAlias("SalesCreditAcc")
	private String SalesCreditAccField;

	public String getSalesCreditAcc() {
		return SalesCreditAccField;
	}

	public void setSalesCreditAcc(String value) {
		registerChangedField("SalesCreditAcc");
		SalesCreditAccField = value;
	}

	@XStreamAlias("SalesCreditEUAcc")
	private String SalesCreditEUAccField;

	public String getSalesCreditEUAcc() {
		return SalesCreditEUAccField;
	}

	public void setSalesCreditEUAcc(String value) {
		registerChangedField("SalesCreditEUAcc");
		SalesCreditEUAccField = value;
	}

	/**
	 * The alias keeps its own wording, without an Account suffix. The setter reports exactly that
	 * string.
	 */
	@XStreamAlias("ExemptedCredits")
	private String ExemptedCreditsField;

	public String getExemptedCredits() {
		return ExemptedCreditsField;
	}

	public void setExemptedCredits(String value) {
		registerChangedField("ExemptedCredits");
		ExemptedCreditsField = value;
	}

	@XStreamAlias("SalesCreditForeignAcc")
	private String SalesCreditForeignAccField;

	public String getSalesCreditForeignAcc() {
		return SalesCreditForeignAccField;
	}

	public void setSalesCreditForeignAcc(String value) {
		registerChangedField("SalesCreditForeignAcc");
		SalesCreditForeignAccField = value;
	}

	@XStreamAlias("ExpenseOffsetAccount")
	private String ExpenseOffsetAccountField;

	public String getExpenseOffsetAccount() {
		return ExpenseOffsetAccountField;
	}

	public void setExpenseOffsetAccount(String value) {
		registerChangedField("ExpenseOffsetAccount");
		ExpenseOffsetAccountField = value;
	}

	@XStreamAlias("NegativeInventoryAdjustmentAccount")
	private String NegativeInventoryAdjustmentAccountField;

	public String getNegativeInventoryAdjustmentAccount() {
		return NegativeInventoryAdjustmentAccountField;
	}

	public void setNegativeInventoryAdjustmentAccount(String value) {
		registerChangedField("NegativeInventoryAdjustmentAccount");
		NegativeInventoryAdjustmentAccountField = value;
	}

	@XStreamAlias("WHIncomingCenvatAccount")
	private String WHIncomingCenvatAccountField;

	public String getWHIncomingCenvatAccount() {
		return WHIncomingCenvatAccountField;
	}

	public void setWHIncomingCenvatAccount(String value) {
		registerChangedField("WHIncomingCenvatAccount");
		WHIncomingCenvatAccountField = value;
	}

	@XStreamAlias("WHOutgoingCenvatAccount")
	private String WHOutgoingCenvatAccountField;

	public String getWHOutgoingCenvatAccount() {
		return WHOutgoingCenvatAccountField;
	}

	public void setWHOutgoingCenvatAccount(String value) {
		registerChangedField("WHOutgoingCenvatAccount");
		WHOutgoingCenvatAccountField = value;
	}

	@XStreamAlias("StockInTransitAccount")
	private String StockInTransitAccountField;

	public String getStockInTransitAccount() {
		return StockInTransitAccountField;
	}

	public void setStockInTransitAccount(String value) {
		registerChangedField("StockInTransitAccount");
		StockInTransitAccountField = value;
	}

	@XStreamAlias("WipOffsetProfitAndLossAccount")
	private String WipOffsetProfitAndLossAccountField;

	public String getWipOffsetProfitAndLossAccount() {
		return WipOffsetProfitAndLossAccountField;
	}

	public void setWipOffsetProfitAndLossAccount(String value) {
		registerChangedField("WipOffsetProfitAndLossAccount");
		WipOffsetProfitAndLossAccountField = value;
	}

	@XStreamAlias("InventoryOffsetProfitAndLossAccount")
	private String InventoryOffsetProfitAndLossAccountField;

	public String getInventoryOffsetProfitAndLossAccount() {
		return InventoryOffsetProfitAndLossAccountField;
	}

	public void setInventoryOffsetProfitAndLossAccount(String value) {
		registerChangedField("InventoryOffsetProfitAndLossAccount");
		InventoryOffsetProfitAndLossAccountField = value;
	}

	/**
	 * Primitive long defaulting to 0. Negative values are stored as given.
	 */
	@XStreamAlias("ToleranceDays")
	private long ToleranceDaysField;

	public long getToleranceDays() {
		return ToleranceDaysField;
	}

	public void setToleranceDays(long value) {
		registerChangedField("ToleranceDays");
		ToleranceDaysField = value;
	}

	/**
	 * Defaults to 0, so an unset value looks the same as an explicit 0 unless the changed-field
	 * record is checked.
	 */
	@XStreamAlias("DefaultUoMGroup")
	private long DefaultUoMGroupField;

	public long getDefaultUoMGroup() {
		return DefaultUoMGroupField;
	}

	public void setDefaultUoMGroup(long value) {
		registerChangedField("DefaultUoMGroup");
		DefaultUoMGroupField = value;
	}

	/**
	 * Same primitive default and setter pattern as DefaultUoMGroup. The two are stored
	 * independently, and nothing here keeps them consistent.
	 */
	@XStreamAlias("DefaultInventoryUoM")
	private long DefaultInventoryUoMField;

	public long getDefaultInventoryUoM() {
		return DefaultInventoryUoMField;
	}

	public void setDefaultInventoryUoM(long value) {
		registerChangedField("DefaultInventoryUoM");
		DefaultInventoryUoMField = value;
	}

	@XStreamAlias("PurchaseBalanceAccount")
	private String PurchaseBalanceAccountField;

	public String getPurchaseBalanceAccount() {
		return PurchaseBalanceAccountField;
	}

	public void setPurchaseBalanceAccount(String value) {
		registerChangedField("PurchaseBalanceAccount");
		PurchaseBalanceAccountField = value;
	}

	/**
	 * Holds a reference to a list of warehouse rows. It is null until a list is set or
	 * deserialized.
	 */
	@XStreamAlias("ItemGroupsWarehouseInfos")
	private ItemGroupsWarehouseInfos ItemGroupsWarehouseInfosField;

	/**
	 * Returns the stored list object itself, not a copy. Adding or removing rows through it
	 * changes this record without reporting ItemGroupsWarehouseInfos as changed.
	 */
	public ItemGroupsWarehouseInfos getItemGroupsWarehouseInfos() {
		return ItemGroupsWarehouseInfosField;
	}

	/**
	 * Stores the caller's list by reference. Later edits to that list show up here, but only this
	 * call reports the field name.
	 */
	public void setItemGroupsWarehouseInfos(ItemGroupsWarehouseInfos value) {
		registerChangedField("ItemGroupsWarehouseInfos");
		ItemGroupsWarehouseInfosField = value;
	}

}
