/*
 * Holds one item line of a landed-cost document as a plain data bean that XStream maps to and from
 * XML, with each field under the element name given by its XStreamAlias. Every setter first passes
 * the field's alias text to registerChangedField, inherited from DIData, and only then stores the
 * value, so the registered names are exactly those of the setters that were called, even when a
 * call repeats the current value. Getters only return the stored value and never register
 * anything. No method computes or cross-checks values, so paired local and FC amounts, quantities,
 * prices and totals stay independent unless the caller keeps them consistent.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * <remarks>
 * The object belongs to a collection: <see cref="com.sap.b1wf.interop.diapi.bo.LandedCost_ItemLines "/>
 * </remarks>
 **/

@XStreamAlias("LandedCost_ItemLine")
public class LandedCost_ItemLine extends DIData  {
	
	/**
	 * Names the kind of document a line is based on. XStream writes and reads enum fields by
	 * constant name, so renaming a constant here changes the XML this class produces and the XML
	 * it can read back.
	 */
	public enum BaseDocumentTypeType 
	{
		/**
		 * A plain constant like the others: nothing in this class treats it as a fallback, and a
		 * field of this type starts as null, not as asDefault.
		 */
		asDefault,
		
		asEmpty,
		
		asGoodsReceiptPO,
		
		asLandedCosts,
		
		asPurchaseInvoice
	}

	/**
	 * A two-valued tNO/tYES flag. Each flag field below has its own enum of this shape, so the
	 * compiler rejects putting an InventoryValuationType value into the AutomaticExpenditure field
	 * even though the constant names match.
	 */
	public enum AutomaticExpenditureType 
	{
		tNO,
		
		tYES
	}

	/**
	 * Has the same tNO/tYES shape and is used only by the InventoryValuation field; a value must
	 * come from this type, not from AutomaticExpenditureType.
	 */
	public enum InventoryValuationType 
	{
		tNO,
		
		tYES
	}

	/**
	 * Flag type for ExciseAffectStock. Like the other flags it has no third constant, so an unset
	 * field reads as null rather than tNO.
	 */
	public enum ExciseAffectStockType 
	{
		tNO,
		
		tYES
	}

	/**
	 * Flag type for CustomsAffectStock. It is distinct from CustomsVatAffectStockType, although
	 * both carry only tNO and tYES.
	 */
	public enum CustomsAffectStockType 
	{
		tNO,
		
		tYES
	}

	/**
	 * Flag type for CustomsVatAffectStock. Copying a value from CustomsAffectStockType needs an
	 * explicit mapping, for example valueOf on the other constant's name().
	 */
	public enum CustomsVatAffectStockType 
	{
		tNO,
		
		tYES
	}

	/**
	 * Starts at 0, as every long and double field here does until a setter or XStream fills it, so
	 * a getter cannot tell an unset value from an explicit 0.
	 */
	@XStreamAlias("DocEntry")
	private long DocEntryField;

	@XStreamAlias("LineNumber")
	private long LineNumberField;

	/**
	 * Starts as null, like every enum and String field here. XStream leaves null fields out when
	 * it writes XML, so an unset type produces no BaseDocumentType element.
	 */
	@XStreamAlias("BaseDocumentType")
	private BaseDocumentTypeType BaseDocumentTypeField;

	/**
	 * Nothing here checks that BaseEntry, BaseDocumentType and BaseLine describe the same source
	 * document; each one is stored and registered on its own.
	 */
	@XStreamAlias("BaseEntry")
	private long BaseEntryField;

	@XStreamAlias("Number")
	private String NumberField;

	@XStreamAlias("ItemDescription")
	private String ItemDescriptionField;

	/**
	 * Quantity, BaseDocumentPrice and LineTotal are independent. Setting Quantity to 4 and
	 * BaseDocumentPrice to 2.5 leaves LineTotal at its last value, not 10.
	 */
	@XStreamAlias("Quantity")
	private double QuantityField;

	@XStreamAlias("BaseDocumentPrice")
	private double BaseDocumentPriceField;

	/**
	 * This value is only stored and no FC amount is derived through it. After setExpenditure(100)
	 * and setRate(2), ExpenditureFC still holds whatever it held before.
	 */
	@XStreamAlias("Rate")
	private double RateField;

	@XStreamAlias("ProjectedCustoms")
	private double ProjectedCustomsField;

	/**
	 * Each FC field is a separate double with its own alias and its own registration, so changing
	 * an amount in both currencies takes two setter calls.
	 */
	@XStreamAlias("ProjectedCustomsFC")
	private double ProjectedCustomsFCField;

	@XStreamAlias("Expenditure")
	private double ExpenditureField;

	@XStreamAlias("ExpenditureFC")
	private double ExpenditureFCField;

	@XStreamAlias("WarehousePrice")
	private double WarehousePriceField;

	@XStreamAlias("WarehousePriceFC")
	private double WarehousePriceFCField;

	@XStreamAlias("LineTotal")
	private double LineTotalField;

	@XStreamAlias("LineTotalFC")
	private double LineTotalFCField;

	@XStreamAlias("Volume")
	private double VolumeField;

	/**
	 * Unit codes are longs kept apart from the measures they qualify; changing VolumeUoM does not
	 * rescale Volume or TotalVolume.
	 */
	@XStreamAlias("VolumeUoM")
	private long VolumeUoMField;

	@XStreamAlias("Weight1")
	private double Weight1Field;

	/**
	 * Weight1 and Weight2 each carry their own unit code, and the two pairs are never compared or
	 * converted into each other.
	 */
	@XStreamAlias("Weight1UnitCode")
	private long Weight1UnitCodeField;

	@XStreamAlias("Weight2")
	private double Weight2Field;

	@XStreamAlias("Weight2UnitCode")
	private long Weight2UnitCodeField;

	@XStreamAlias("VendorCode")
	private String VendorCodeField;

	@XStreamAlias("Reference")
	private String ReferenceField;

	@XStreamAlias("FactorWithoutCustoms")
	private double FactorWithoutCustomsField;

	@XStreamAlias("FactorWithCustoms")
	private double FactorWithCustomsField;

	/**
	 * Unlike the numeric volume and weight unit codes, the inventory unit is held as a String, so
	 * it starts as null rather than 0.
	 */
	@XStreamAlias("InventoryUoM")
	private String InventoryUoMField;

	@XStreamAlias("BlockNumber")
	private String BlockNumberField;

	@XStreamAlias("ImportLog")
	private String ImportLogField;

	/**
	 * OriginalWarehouse and Warehouse are separate strings; setting one never copies into the
	 * other or checks against it.
	 */
	@XStreamAlias("OriginalWarehouse")
	private String OriginalWarehouseField;

	@XStreamAlias("Warehouse")
	private String WarehouseField;

	@XStreamAlias("ReleaseNumber")
	private long ReleaseNumberField;

	@XStreamAlias("VariantCosts")
	private double VariantCostsField;

	@XStreamAlias("FixCosts")
	private double FixCostsField;

	@XStreamAlias("VariantCostsFC")
	private double VariantCostsFCField;

	@XStreamAlias("FixCostsFC")
	private double FixCostsFCField;

	@XStreamAlias("Customs")
	private double CustomsField;

	@XStreamAlias("CustomsFC")
	private double CustomsFCField;

	@XStreamAlias("BaseDocumentValueLineTotal")
	private double BaseDocumentValueLineTotalField;

	@XStreamAlias("BaseDocumentValueLineTotalFC")
	private double BaseDocumentValueLineTotalFCField;

	@XStreamAlias("AllocatedUnitCostsLineTotal")
	private double AllocatedUnitCostsLineTotalField;

	@XStreamAlias("AllocatedUnitCostsLineTotalFC")
	private double AllocatedUnitCostsLineTotalFCField;

	@XStreamAlias("CustomsValue")
	private double CustomsValueField;

	@XStreamAlias("CustomsValueFC")
	private double CustomsValueFCField;

	/**
	 * Not summed from VariantCosts, FixCosts or Customs; it holds only the value last set or read
	 * from XML.
	 */
	@XStreamAlias("TotalCosts")
	private double TotalCostsField;

	@XStreamAlias("TotalCostsFC")
	private double TotalCostsFCField;

	/**
	 * Not derived from Volume and Quantity. A line with Volume 2 and Quantity 3 keeps TotalVolume
	 * at 0 until it is set.
	 */
	@XStreamAlias("TotalVolume")
	private double TotalVolumeField;

	@XStreamAlias("BaseLine")
	private long BaseLineField;

	@XStreamAlias("TotalLineProjectedCustoms")
	private double TotalLineProjectedCustomsField;

	@XStreamAlias("AllocatedCostsLineTotal")
	private double AllocatedCostsLineTotalField;

	@XStreamAlias("FOBandIncludedCosts")
	private double FOBandIncludedCostsField;

	@XStreamAlias("FOBandIncludedCostsFC")
	private double FOBandIncludedCostsFCField;

	@XStreamAlias("Project")
	private String ProjectField;

	/**
	 * The five distribution rules are independent Strings. Setting DistributionRule3 without
	 * DistributionRule2 is accepted and registers only DistributionRule3.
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

	@XStreamAlias("PriceList")
	private long PriceListField;

	@XStreamAlias("AutomaticExpenditure")
	private AutomaticExpenditureType AutomaticExpenditureField;

	@XStreamAlias("InventoryValuation")
	private InventoryValuationType InventoryValuationField;

	@XStreamAlias("OriginLine")
	private long OriginLineField;

	/**
	 * Has no link to the FC amounts; setting a currency code neither changes nor registers any FC
	 * field.
	 */
	@XStreamAlias("Currency")
	private String CurrencyField;

	@XStreamAlias("CustomsGroupRate")
	private double CustomsGroupRateField;

	@XStreamAlias("VatGroup")
	private String VatGroupField;

	/**
	 * No range check is made: any double, including a negative value or NaN, is stored as given.
	 */
	@XStreamAlias("VatPercent")
	private double VatPercentField;

	@XStreamAlias("ExciseSum")
	private double ExciseSumField;

	@XStreamAlias("ExciseSumFC")
	private double ExciseSumFCField;

	@XStreamAlias("ExciseAffectStock")
	private ExciseAffectStockType ExciseAffectStockField;

	@XStreamAlias("CustomsCost")
	private double CustomsCostField;

	@XStreamAlias("CustomsCostFC")
	private double CustomsCostFCField;

	@XStreamAlias("CustomsAffectStock")
	private CustomsAffectStockType CustomsAffectStockField;

	@XStreamAlias("CustomsVat")
	private double CustomsVatField;

	@XStreamAlias("CustomsVatFC")
	private double CustomsVatFCField;

	@XStreamAlias("CustomsVatAffectStock")
	private CustomsVatAffectStockType CustomsVatAffectStockField;

	/**
	 * Held as a String, so leading zeros or separators in the number are kept exactly as supplied.
	 */
	@XStreamAlias("CCDNumber")
	private String CCDNumberField;

	/**
	 * DocEntry
	 **/
	public long getDocEntry()
	{
		// Returns the stored field with no fallback or conversion.
		return DocEntryField;
		
	}

	/**
	 * The alias is registered before the value is assigned, so if registerChangedField throws, the
	 * field keeps its old value. The name passed is the same text as the field's XStreamAlias, and
	 * a call that repeats the current value is still registered.
	 */
	public void setDocEntry(long value)
	{
		// Record that this field has been changed
		this.registerChangedField("DocEntry");
		
		DocEntryField = value;
		
	}

	/**
	 * Line Number
	 **/
	public long getLineNumber()
	{
		return LineNumberField;
		
	}

	public void setLineNumber(long value)
	{
		// Record that this field has been changed
		this.registerChangedField("LineNumber");
		
		LineNumberField = value;
		
	}

	/**
	 * Base Document Type
	 **/
	public BaseDocumentTypeType getBaseDocumentType()
	{
		return BaseDocumentTypeField;
		
	}

	/**
	 * Accepts null and stores it. The name is registered either way, so clearing the type still
	 * counts as a change.
	 */
	public void setBaseDocumentType(BaseDocumentTypeType value)
	{
		// Record that this field has been changed
		this.registerChangedField("BaseDocumentType");
		
		BaseDocumentTypeField = value;
		
	}

	/**
	 * ID of the Base Document Type
	 **/
	public long getBaseEntry()
	{
		return BaseEntryField;
		
	}

	public void setBaseEntry(long value)
	{
		// Record that this field has been changed
		this.registerChangedField("BaseEntry");
		
		BaseEntryField = value;
		
	}

	/**
	 * Document Number
	 **/
	public String getNumber()
	{
		return NumberField;
		
	}

	public void setNumber(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("Number");
		
		// Stores the caller's reference directly. Strings are immutable, so the caller cannot
		// alter the stored text afterwards.
		NumberField = value;
		
	}

	/**
	 * Description
	 **/
	public String getItemDescription()
	{
		return ItemDescriptionField;
		
	}

	public void setItemDescription(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("ItemDescription");
		
		ItemDescriptionField = value;
		
	}

	/**
	 * Quantity
	 **/
	public double getQuantity()
	{
		return QuantityField;
		
	}

	/**
	 * No check is made on sign or size; a quantity of 0 or -1 is stored and registered like any
	 * other.
	 */
	public void setQuantity(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("Quantity");
		
		QuantityField = value;
		
	}

	/**
	 * Price
	 **/
	public double getBaseDocumentPrice()
	{
		return BaseDocumentPriceField;
		
	}

	public void setBaseDocumentPrice(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("BaseDocumentPrice");
		
		BaseDocumentPriceField = value;
		
	}

	/**
	 * Rate
	 **/
	public double getRate()
	{
		return RateField;
		
	}

	public void setRate(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("Rate");
		
		RateField = value;
		
	}

	/**
	 * Projected Customs
	 **/
	public double getProjectedCustoms()
	{
		return ProjectedCustomsField;
		
	}

	public void setProjectedCustoms(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("ProjectedCustoms");
		
		ProjectedCustomsField = value;
		
	}

	/**
	 * Projected Customs FC
	 **/
	public double getProjectedCustomsFC()
	{
		return ProjectedCustomsFCField;
		
	}

	public void setProjectedCustomsFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("ProjectedCustomsFC");
		
		ProjectedCustomsFCField = value;
		
	}

	/**
	 * Additional Expenditure
	 **/
	public double getExpenditure()
	{
		return ExpenditureField;
		
	}

	public void setExpenditure(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("Expenditure");
		
		ExpenditureField = value;
		
	}

	/**
	 * Additional Expenditure FC
	 **/
	public double getExpenditureFC()
	{
		return ExpenditureFCField;
		
	}

	public void setExpenditureFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("ExpenditureFC");
		
		ExpenditureFCField = value;
		
	}

	/**
	 * Landed Cost Price
	 **/
	public double getWarehousePrice()
	{
		return WarehousePriceField;
		
	}

	public void setWarehousePrice(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("WarehousePrice");
		
		WarehousePriceField = value;
		
	}

	/**
	 * Landed Cost Price FC
	 **/
	public double getWarehousePriceFC()
	{
		return WarehousePriceFCField;
		
	}

	public void setWarehousePriceFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("WarehousePriceFC");
		
		WarehousePriceFCField = value;
		
	}

	/**
	 * Total
	 **/
	public double getLineTotal()
	{
		return LineTotalField;
		
	}

	/**
	 * Overwrites the stored total. It is never recomputed from Quantity or BaseDocumentPrice, so
	 * later changes to either leave it as it was.
	 */
	public void setLineTotal(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("LineTotal");
		
		LineTotalField = value;
		
	}

	/**
	 * Total FC
	 **/
	public double getLineTotalFC()
	{
		return LineTotalFCField;
		
	}

	public void setLineTotalFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("LineTotalFC");
		
		LineTotalFCField = value;
		
	}

	/**
	 * Volume
	 **/
	public double getVolume()
	{
		return VolumeField;
		
	}

	public void setVolume(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("Volume");
		
		VolumeField = value;
		
	}

	/**
	 * Volume UoM Code
	 **/
	public long getVolumeUoM()
	{
		return VolumeUoMField;
		
	}

	/**
	 * Any long is accepted; the code is not checked against a list of units here.
	 */
	public void setVolumeUoM(long value)
	{
		// Record that this field has been changed
		this.registerChangedField("VolumeUoM");
		
		VolumeUoMField = value;
		
	}

	/**
	 * Weight 1
	 **/
	public double getWeight1()
	{
		return Weight1Field;
		
	}

	public void setWeight1(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("Weight1");
		
		Weight1Field = value;
		
	}

	/**
	 * Weight 1 UoM Code
	 **/
	public long getWeight1UnitCode()
	{
		return Weight1UnitCodeField;
		
	}

	public void setWeight1UnitCode(long value)
	{
		// Record that this field has been changed
		this.registerChangedField("Weight1UnitCode");
		
		Weight1UnitCodeField = value;
		
	}

	/**
	 * Weight 2
	 **/
	public double getWeight2()
	{
		return Weight2Field;
		
	}

	public void setWeight2(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("Weight2");
		
		Weight2Field = value;
		
	}

	/**
	 * Weight 2 UoM Code
	 **/
	public long getWeight2UnitCode()
	{
		return Weight2UnitCodeField;
		
	}

	public void setWeight2UnitCode(long value)
	{
		// Record that this field has been changed
		this.registerChangedField("Weight2UnitCode");
		
		Weight2UnitCodeField = value;
		
	}

	/**
	 * Business Partner Code
	 **/
	public String getVendorCode()
	{
		return VendorCodeField;
		
	}

	public void setVendorCode(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("VendorCode");
		
		VendorCodeField = value;
		
	}

	/**
	 * Vendor Reference No.
	 **/
	public String getReference()
	{
		return ReferenceField;
		
	}

	public void setReference(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("Reference");
		
		ReferenceField = value;
		
	}

	/**
	 * Factor Without Customs
	 **/
	public double getFactorWithoutCustoms()
	{
		return FactorWithoutCustomsField;
		
	}

	public void setFactorWithoutCustoms(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("FactorWithoutCustoms");
		
		FactorWithoutCustomsField = value;
		
	}

	/**
	 * Factor With Customs
	 **/
	public double getFactorWithCustoms()
	{
		return FactorWithCustomsField;
		
	}

	public void setFactorWithCustoms(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("FactorWithCustoms");
		
		FactorWithCustomsField = value;
		
	}

	/**
	 * Inventory UOM Code
	 **/
	public String getInventoryUoM()
	{
		return InventoryUoMField;
		
	}

	public void setInventoryUoM(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("InventoryUoM");
		
		InventoryUoMField = value;
		
	}

	/**
	 * Batch/Serial Nr.
	 **/
	public String getBlockNumber()
	{
		return BlockNumberField;
		
	}

	public void setBlockNumber(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("BlockNumber");
		
		BlockNumberField = value;
		
	}

	/**
	 * ImportLog
	 **/
	public String getImportLog()
	{
		return ImportLogField;
		
	}

	public void setImportLog(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("ImportLog");
		
		ImportLogField = value;
		
	}

	/**
	 * Warehouse Code
	 **/
	public String getOriginalWarehouse()
	{
		return OriginalWarehouseField;
		
	}

	public void setOriginalWarehouse(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("OriginalWarehouse");
		
		OriginalWarehouseField = value;
		
	}

	/**
	 * Receiving Warehouse Code
	 **/
	public String getWarehouse()
	{
		return WarehouseField;
		
	}

	public void setWarehouse(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("Warehouse");
		
		WarehouseField = value;
		
	}

	/**
	 * Release Number
	 **/
	public long getReleaseNumber()
	{
		return ReleaseNumberField;
		
	}

	public void setReleaseNumber(long value)
	{
		// Record that this field has been changed
		this.registerChangedField("ReleaseNumber");
		
		ReleaseNumberField = value;
		
	}

	/**
	 * Variant Costs
	 **/
	public double getVariantCosts()
	{
		return VariantCostsField;
		
	}

	public void setVariantCosts(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("VariantCosts");
		
		VariantCostsField = value;
		
	}

	/**
	 * Fix Costs
	 **/
	public double getFixCosts()
	{
		return FixCostsField;
		
	}

	public void setFixCosts(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("FixCosts");
		
		FixCostsField = value;
		
	}

	/**
	 * Variant Costs FC
	 **/
	public double getVariantCostsFC()
	{
		return VariantCostsFCField;
		
	}

	public void setVariantCostsFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("VariantCostsFC");
		
		VariantCostsFCField = value;
		
	}

	/**
	 * Fix Costs FC
	 **/
	public double getFixCostsFC()
	{
		return FixCostsFCField;
		
	}

	public void setFixCostsFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("FixCostsFC");
		
		FixCostsFCField = value;
		
	}

	/**
	 * Customs
	 **/
	public double getCustoms()
	{
		return CustomsField;
		
	}

	public void setCustoms(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("Customs");
		
		CustomsField = value;
		
	}

	/**
	 * Customs FC
	 **/
	public double getCustomsFC()
	{
		return CustomsFCField;
		
	}

	public void setCustomsFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("CustomsFC");
		
		CustomsFCField = value;
		
	}

	/**
	 * Line Total In SYS
	 **/
	public double getBaseDocumentValueLineTotal()
	{
		return BaseDocumentValueLineTotalField;
		
	}

	/**
	 * Registers only BaseDocumentValueLineTotal. The FC twin needs its own call to
	 * setBaseDocumentValueLineTotalFC.
	 */
	public void setBaseDocumentValueLineTotal(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("BaseDocumentValueLineTotal");
		
		BaseDocumentValueLineTotalField = value;
		
	}

	/**
	 * Line Total In FC
	 **/
	public double getBaseDocumentValueLineTotalFC()
	{
		return BaseDocumentValueLineTotalFCField;
		
	}

	public void setBaseDocumentValueLineTotalFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("BaseDocumentValueLineTotalFC");
		
		BaseDocumentValueLineTotalFCField = value;
		
	}

	/**
	 * Allocated Costs Line Total In SYS
	 **/
	public double getAllocatedUnitCostsLineTotal()
	{
		return AllocatedUnitCostsLineTotalField;
		
	}

	/**
	 * Stores the SYS allocation as given; neither AllocatedUnitCostsLineTotalFC nor
	 * AllocatedCostsLineTotal is updated to match.
	 */
	public void setAllocatedUnitCostsLineTotal(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("AllocatedUnitCostsLineTotal");
		
		AllocatedUnitCostsLineTotalField = value;
		
	}

	/**
	 * Allocated Costs Line Total In FC
	 **/
	public double getAllocatedUnitCostsLineTotalFC()
	{
		return AllocatedUnitCostsLineTotalFCField;
		
	}

	public void setAllocatedUnitCostsLineTotalFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("AllocatedUnitCostsLineTotalFC");
		
		AllocatedUnitCostsLineTotalFCField = value;
		
	}

	/**
	 * Customs Value
	 **/
	public double getCustomsValue()
	{
		return CustomsValueField;
		
	}

	public void setCustomsValue(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("CustomsValue");
		
		CustomsValueField = value;
		
	}

	/**
	 * Customs Value FC
	 **/
	public double getCustomsValueFC()
	{
		return CustomsValueFCField;
		
	}

	public void setCustomsValueFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("CustomsValueFC");
		
		CustomsValueFCField = value;
		
	}

	/**
	 * Total Costs
	 **/
	public double getTotalCosts()
	{
		return TotalCostsField;
		
	}

	/**
	 * Replaces the total outright. Changing VariantCosts, FixCosts or Customs afterwards does not
	 * touch it.
	 */
	public void setTotalCosts(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("TotalCosts");
		
		TotalCostsField = value;
		
	}

	/**
	 * Total Costs FC
	 **/
	public double getTotalCostsFC()
	{
		return TotalCostsFCField;
		
	}

	public void setTotalCostsFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("TotalCostsFC");
		
		TotalCostsFCField = value;
		
	}

	/**
	 * Total Volume
	 **/
	public double getTotalVolume()
	{
		return TotalVolumeField;
		
	}

	public void setTotalVolume(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("TotalVolume");
		
		TotalVolumeField = value;
		
	}

	/**
	 * Landed Costs Line Number
	 **/
	public long getBaseLine()
	{
		return BaseLineField;
		
	}

	/**
	 * No check that this line number exists in a base document; 0 and negative numbers are stored
	 * too.
	 */
	public void setBaseLine(long value)
	{
		// Record that this field has been changed
		this.registerChangedField("BaseLine");
		
		BaseLineField = value;
		
	}

	/**
	 * Total Line Projected Customs
	 **/
	public double getTotalLineProjectedCustoms()
	{
		return TotalLineProjectedCustomsField;
		
	}

	public void setTotalLineProjectedCustoms(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("TotalLineProjectedCustoms");
		
		TotalLineProjectedCustomsField = value;
		
	}

	/**
	 * Allocated Costs Line Total  
	 **/
	public double getAllocatedCostsLineTotal()
	{
		return AllocatedCostsLineTotalField;
		
	}

	public void setAllocatedCostsLineTotal(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("AllocatedCostsLineTotal");
		
		AllocatedCostsLineTotalField = value;
		
	}

	/**
	 * FOB and Included Costs In SYS
	 **/
	public double getFOBandIncludedCosts()
	{
		return FOBandIncludedCostsField;
		
	}

	/**
	 * The SYS and FC FOB amounts are set separately; this call leaves FOBandIncludedCostsFC
	 * unchanged.
	 */
	public void setFOBandIncludedCosts(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("FOBandIncludedCosts");
		
		FOBandIncludedCostsField = value;
		
	}

	/**
	 * FOB and Included Costs In FC
	 **/
	public double getFOBandIncludedCostsFC()
	{
		return FOBandIncludedCostsFCField;
		
	}

	public void setFOBandIncludedCostsFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("FOBandIncludedCostsFC");
		
		FOBandIncludedCostsFCField = value;
		
	}

	/**
	 * Project Code
	 **/
	public String getProject()
	{
		return ProjectField;
		
	}

	public void setProject(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("Project");
		
		ProjectField = value;
		
	}

	/**
	 * Cost Accounting 1
	 **/
	public String getDistributionRule()
	{
		return DistributionRuleField;
		
	}

	/**
	 * Both null and an empty string are stored as given and both are registered; the class treats
	 * neither as a special case.
	 */
	public void setDistributionRule(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("DistributionRule");
		
		DistributionRuleField = value;
		
	}

	/**
	 * Cost Accounting 2
	 **/
	public String getDistributionRule2()
	{
		return DistributionRule2Field;
		
	}

	public void setDistributionRule2(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("DistributionRule2");
		
		DistributionRule2Field = value;
		
	}

	/**
	 * Cost Accounting 3
	 **/
	public String getDistributionRule3()
	{
		return DistributionRule3Field;
		
	}

	public void setDistributionRule3(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("DistributionRule3");
		
		DistributionRule3Field = value;
		
	}

	/**
	 * Cost Accounting 4
	 **/
	public String getDistributionRule4()
	{
		return DistributionRule4Field;
		
	}

	public void setDistributionRule4(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("DistributionRule4");
		
		DistributionRule4Field = value;
		
	}

	/**
	 * Cost Accounting 5
	 **/
	public String getDistributionRule5()
	{
		return DistributionRule5Field;
		
	}

	public void setDistributionRule5(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("DistributionRule5");
		
		DistributionRule5Field = value;
		
	}

	/**
	 * Price List Number
	 **/
	public long getPriceList()
	{
		return PriceListField;
		
	}

	/**
	 * The price list number is stored as a plain long, with no lookup and no effect on any price
	 * field.
	 */
	public void setPriceList(long value)
	{
		// Record that this field has been changed
		this.registerChangedField("PriceList");
		
		PriceListField = value;
		
	}

	/**
	 * Automatic Expenditure Indicator
	 **/
	public AutomaticExpenditureType getAutomaticExpenditure()
	{
		return AutomaticExpenditureField;
		
	}

	/**
	 * Passing null stores null, which XStream then leaves out of the XML, yet the name is still
	 * registered as changed.
	 */
	public void setAutomaticExpenditure(AutomaticExpenditureType value)
	{
		// Record that this field has been changed
		this.registerChangedField("AutomaticExpenditure");
		
		AutomaticExpenditureField = value;
		
	}

	/**
	 * Inventory Valuation Indicator
	 **/
	public InventoryValuationType getInventoryValuation()
	{
		return InventoryValuationField;
		
	}

	/**
	 * Like the other flag setters, it accepts only its own enum type, and the registered name is
	 * the same string as the field's alias.
	 */
	public void setInventoryValuation(InventoryValuationType value)
	{
		// Record that this field has been changed
		this.registerChangedField("InventoryValuation");
		
		InventoryValuationField = value;
		
	}

	/**
	 * Origin Line Number
	 **/
	public long getOriginLine()
	{
		return OriginLineField;
		
	}

	/**
	 * OriginLine is separate from BaseLine and LineNumber; setting it changes neither of them.
	 */
	public void setOriginLine(long value)
	{
		// Record that this field has been changed
		this.registerChangedField("OriginLine");
		
		OriginLineField = value;
		
	}

	/**
	 * Document Currency
	 **/
	public String getCurrency()
	{
		return CurrencyField;
		
	}

	public void setCurrency(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("Currency");
		
		CurrencyField = value;
		
	}

	/**
	 * Customs Group Rate
	 **/
	public double getCustomsGroupRate()
	{
		return CustomsGroupRateField;
		
	}

	public void setCustomsGroupRate(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("CustomsGroupRate");
		
		CustomsGroupRateField = value;
		
	}

	/**
	 * Tax Group
	 **/
	public String getVatGroup()
	{
		return VatGroupField;
		
	}

	public void setVatGroup(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("VatGroup");
		
		VatGroupField = value;
		
	}

	/**
	 * Tax Percent
	 **/
	public double getVatPercent()
	{
		return VatPercentField;
		
	}

	/**
	 * No scaling is applied: a value of 17 stays 17.0 and is not turned into a fraction.
	 */
	public void setVatPercent(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("VatPercent");
		
		VatPercentField = value;
		
	}

	/**
	 * Excise Amount
	 **/
	public double getExciseSum()
	{
		return ExciseSumField;
		
	}

	/**
	 * Sets only the local excise amount; ExciseSumFC and ExciseAffectStock keep their values.
	 */
	public void setExciseSum(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("ExciseSum");
		
		ExciseSumField = value;
		
	}

	/**
	 * Excise Amount FC
	 **/
	public double getExciseSumFC()
	{
		return ExciseSumFCField;
		
	}

	public void setExciseSumFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("ExciseSumFC");
		
		ExciseSumFCField = value;
		
	}

	/**
	 * Excise Affects Stock Indicator
	 **/
	public ExciseAffectStockType getExciseAffectStock()
	{
		return ExciseAffectStockField;
		
	}

	/**
	 * Records only the flag; ExciseSum and ExciseSumFC are not adjusted when it changes.
	 */
	public void setExciseAffectStock(ExciseAffectStockType value)
	{
		// Record that this field has been changed
		this.registerChangedField("ExciseAffectStock");
		
		ExciseAffectStockField = value;
		
	}

	/**
	 * Customs Unit Cost
	 **/
	public double getCustomsCost()
	{
		return CustomsCostField;
		
	}

	/**
	 * Stores the customs unit cost as given; CustomsCostFC and the Customs total are not
	 * recalculated from it.
	 */
	public void setCustomsCost(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("CustomsCost");
		
		CustomsCostField = value;
		
	}

	/**
	 * Customs Unit Cost FC
	 **/
	public double getCustomsCostFC()
	{
		return CustomsCostFCField;
		
	}

	public void setCustomsCostFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("CustomsCostFC");
		
		CustomsCostFCField = value;
		
	}

	/**
	 * Customs Affects Stock Indicator
	 **/
	public CustomsAffectStockType getCustomsAffectStock()
	{
		return CustomsAffectStockField;
		
	}

	/**
	 * Changes only the flag; CustomsCost and the other customs amounts stay as they were.
	 */
	public void setCustomsAffectStock(CustomsAffectStockType value)
	{
		// Record that this field has been changed
		this.registerChangedField("CustomsAffectStock");
		
		CustomsAffectStockField = value;
		
	}

	/**
	 * Customs VAT Amount
	 **/
	public double getCustomsVat()
	{
		return CustomsVatField;
		
	}

	/**
	 * Sets only the local VAT amount; CustomsVatFC must be set by a separate call.
	 */
	public void setCustomsVat(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("CustomsVat");
		
		CustomsVatField = value;
		
	}

	/**
	 * Customs VAT Amount FC
	 **/
	public double getCustomsVatFC()
	{
		return CustomsVatFCField;
		
	}

	public void setCustomsVatFC(double value)
	{
		// Record that this field has been changed
		this.registerChangedField("CustomsVatFC");
		
		CustomsVatFCField = value;
		
	}

	/**
	 * Customs VAT Affects Stock Indicator
	 **/
	public CustomsVatAffectStockType getCustomsVatAffectStock()
	{
		return CustomsVatAffectStockField;
		
	}

	/**
	 * Takes only CustomsVatAffectStockType, so passing a CustomsAffectStockType value does not
	 * compile.
	 */
	public void setCustomsVatAffectStock(CustomsVatAffectStockType value)
	{
		// Record that this field has been changed
		this.registerChangedField("CustomsVatAffectStock");
		
		CustomsVatAffectStockField = value;
		
	}

	/**
	 * CCD Number
	 **/
	public String getCCDNumber()
	{
		return CCDNumberField;
		
	}

	/**
	 * Follows the same pattern as every setter above: it registers the alias first and then stores
	 * the reference, with null accepted.
	 */
	public void setCCDNumber(String value)
	{
		// Record that this field has been changed
		this.registerChangedField("CCDNumber");
		
		CCDNumberField = value;
		
	}

}
