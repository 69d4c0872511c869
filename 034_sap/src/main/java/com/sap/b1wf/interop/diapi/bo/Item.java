/*
 * Models an item record as a mutable bean that XStream maps to and from an XML element named Item,
 * with each private field carrying its own element alias. Reads go through plain getters that
 * return the stored value. Writes go through setters that first call the inherited
 * registerChangedField with the field's alias text and only then store the value, so every setter
 * call leaves a trace in the DIData base class. Nested enums limit flag and choice fields to fixed
 * sets of constants. Referenced types such as ItemPrices hold sub-collections whose inner contents
 * can change without passing through these setters.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Gives the class the element name Item, so the root tag reads Item rather than the fully
 * qualified class name. This alias, and every field alias below, takes effect only where the
 * XStream instance has processed this class's annotations.
 */
@XStreamAlias("Item")
public class Item extends DIData {

	/**
	 * Delegates to the inherited LazyGetFields and keeps nothing in this class, so DIData decides
	 * which UserFields instance comes back and how long it lives. Unlike the setters below, this
	 * method makes no registerChangedField call of its own.
	 */
	public UserFields getUserFields() { return LazyGetFields(); } 

	/**
	 * Two-state flag type in which tNO has ordinal 0 and tYES has ordinal 1. XStream writes an
	 * enum constant by its name, so the XML text is exactly tNO or tYES, and any other text cannot
	 * be converted to this type.
	 */
	public enum VatLiableType {
		 tNO, tYES
		;
			}
	/**
	 * Shares its constant names with VatLiableType but is a separate type, so a VatLiableType
	 * value does not compile as an argument to setPurchaseItem. Moving between the two takes
	 * valueOf on the other constant's name(), for example
	 * PurchaseItemType.valueOf(VatLiableType.tYES.name()), which yields PurchaseItemType.tYES.
	 */
	public enum PurchaseItemType {
		 tNO, tYES
		;
			}
	/**
	 * Another separate yes/no type. A field of this type starts as null, and null is distinct from
	 * tNO: the enum supplies no default, so SalesItemField stays null until setSalesItem stores a
	 * constant.
	 */
	public enum SalesItemType {
		 tNO, tYES
		;
			}
	/**
	 * valueOf matches constant names case-sensitively, so text such as TYES or tyes matches
	 * neither tNO nor tYES and is rejected, here just as for every other flag enum.
	 */
	public enum InventoryItemType {
		 tNO, tYES
		;
			}
	/**
	 * Six-way choice held by TreeTypeField. Declaration order fixes the ordinals: iNotATree is 0,
	 * iAssemblyTree is 1 and so on up to iIngredient at 5. Inserting a constant in the middle
	 * shifts every later ordinal, while the names that XStream writes stay the same.
	 */
	public enum TreeTypeType {
		 iNotATree, iAssemblyTree, iSalesTree, iProductionTree, iTemplateTree, iIngredient
		;
			}
	/**
	 * Only AssetItemField uses this type in this class. As with the other flag types, its name()
	 * is the serialized text and its ordinal follows declaration order.
	 */
	public enum AssetItemType {
		 tNO, tYES
		;
			}
	/**
	 * Held in ManageSerialNumbersField. No code here couples it to ManageBatchNumbersField or
	 * ManageSerialNumbersOnReleaseOnlyField, so any combination of their constants, including tYES
	 * on both serial and batch, can be set and stored.
	 */
	public enum ManageSerialNumbersType {
		 tNO, tYES
		;
			}
	/**
	 * Stored independently of the serial-number flag. Setting tYES here changes only
	 * ManageBatchNumbersField and registers only the ManageBatchNumbers name.
	 */
	public enum ManageBatchNumbersType {
		 tNO, tYES
		;
			}
	/**
	 * Paired by name with the ValidFrom, ValidTo and ValidRemarks strings, but only by name.
	 * Setting tNO through setValid leaves those three strings exactly as they were.
	 */
	public enum ValidType {
		 tNO, tYES
		;
			}
	/**
	 * Works the same way as ValidType for the Frozen group. FrozenFrom, FrozenTo and FrozenRemarks
	 * are stored and registered on their own, whatever this flag holds.
	 */
	public enum FrozenType {
		 tNO, tYES
		;
			}
	/**
	 * Three constants that carry a glm_ prefix. The prefix is part of the constant name, so the
	 * XML text must include it, for example glm_ItemLevel and not ItemLevel. glm_WH is ordinal 0
	 * and glm_ItemLevel is ordinal 2.
	 */
	public enum GLMethodType {
		 glm_WH, glm_ItemClass, glm_ItemLevel
		;
			}
	/**
	 * Four constants whose names start with tt_. tt_Yes and tt_No use mixed case, unlike the tNO
	 * and tYES of the flag types, so the two spellings are not interchangeable in XML or in
	 * valueOf. tt_OffsetTax is ordinal 3.
	 */
	public enum TaxTypeType {
		 tt_Yes, tt_No, tt_UseTax, tt_OffsetTax
		;
			}
	/**
	 * Flag type for ManageStockByWarehouseField. Nothing in this class reads it to change how
	 * DefaultWarehouseField or ItemWarehouseInfoCollectionField behave.
	 */
	public enum ManageStockByWarehouseType {
		 tNO, tYES
		;
			}
	/**
	 * Flag type for ForceSelectionOfSerialNumberField, with the usual tNO and tYES pair at
	 * ordinals 0 and 1.
	 */
	public enum ForceSelectionOfSerialNumberType {
		 tNO, tYES
		;
			}
	/**
	 * Separate from ManageSerialNumbersType even though its name extends it. Each type guards only
	 * its own field, so both fields can be set to tYES at once.
	 */
	public enum ManageSerialNumbersOnReleaseOnlyType {
		 tNO, tYES
		;
			}
	/**
	 * Flag type for WTLiableField. Its name is used as it stands, and it follows the same tNO/tYES
	 * convention as the rest.
	 */
	public enum WTLiableType {
		 tNO, tYES
		;
			}
	/**
	 * Four constants with a bis_ prefix, from bis_MovingAverage at ordinal 0 to bis_SNB at ordinal
	 * 3. No code here ties the chosen method to MovingAveragePriceField or AvgStdPriceField; each
	 * is stored as set.
	 */
	public enum CostAccountingMethodType {
		 bis_MovingAverage, bis_Standard, bis_FIFO, bis_SNB
		;
			}
	/**
	 * Flag type for IndirectTaxField. It stays independent of TaxTypeField, ArTaxCodeField and
	 * ApTaxCodeField.
	 */
	public enum IndirectTaxType {
		 tNO, tYES
		;
			}
	/**
	 * Two constants, im_Backflush at ordinal 0 and im_Manual at ordinal 1, held in
	 * IssueMethodField. The im_ prefix must appear in the XML text.
	 */
	public enum IssueMethodType {
		 im_Backflush, im_Manual
		;
			}
	/**
	 * Two constants with a bomm_ prefix for SRIAndBatchManageMethodField. The name is kept as
	 * declared, and bomm_OnEveryTransaction is ordinal 0.
	 */
	public enum SRIAndBatchManageMethodType {
		 bomm_OnEveryTransaction, bomm_OnReleaseOnly
		;
			}
	/**
	 * Flag type for IsPhantomField. Like every enum field here, it starts as null rather than tNO.
	 */
	public enum IsPhantomType {
		 tNO, tYES
		;
			}
	/**
	 * Two constants, bop_MRP and bop_None. bop_None is a real constant and is distinct from a null
	 * PlanningSystemField, which means no constant was ever stored.
	 */
	public enum PlanningSystemType {
		 bop_MRP, bop_None
		;
			}
	/**
	 * Two constants, bom_Buy at ordinal 0 and bom_Make at ordinal 1. Nothing here links the choice
	 * to LeadTimeField or MinOrderQuantityField.
	 */
	public enum ProcurementMethodType {
		 bom_Buy, bom_Make
		;
			}
	/**
	 * Every enum in this class is named by appending Type to its field's alias, which gives
	 * ItemTypeType for the alias ItemType. It has four constants with an it prefix and no
	 * underscore, from itItems at 0 to itFixedAssets at 3.
	 */
	public enum ItemTypeType {
		 itItems, itLabor, itTravel, itFixedAssets
		;
			}
	/**
	 * Two constants with an itc prefix. ItemClassField and ItemTypeField are stored separately,
	 * and no check keeps them consistent.
	 */
	public enum ItemClassType {
		 itcService, itcMaterial
		;
			}
	/**
	 * Twelve constants spread over three source lines. The line breaks have no effect, so ordinals
	 * run from mt_GoodsForReseller at 0 through mt_Service at 9 to mt_Other at 11.
	 */
	public enum MaterialTypeType {
		 mt_GoodsForReseller, mt_FinishedGoods, mt_GoodsInProcess, mt_RawMaterial, mt_Package,
			mt_SubProduct, mt_IntermediateMaterial, mt_ConsumerMaterial, mt_FixedAsset,
			mt_Service, mt_OtherInput, mt_Other
		;
			}
	/**
	 * First of sixty-four identically shaped flag types, Properties1Type through Properties64Type,
	 * one for each PropertiesN field. Each is its own type, so passing a Properties1Type value to
	 * setProperties2 fails at compile time.
	 */
	public enum Properties1Type {
		 tNO, tYES
		;
			}
	public enum Properties2Type {
		 tNO, tYES
		;
			}
	public enum Properties3Type {
		 tNO, tYES
		;
			}
	public enum Properties4Type {
		 tNO, tYES
		;
			}
	public enum Properties5Type {
		 tNO, tYES
		;
			}
	public enum Properties6Type {
		 tNO, tYES
		;
			}
	public enum Properties7Type {
		 tNO, tYES
		;
			}
	public enum Properties8Type {
		 tNO, tYES
		;
			}
	public enum Properties9Type {
		 tNO, tYES
		;
			}
	/**
	 * The numeric suffix is part of the type name and nothing more. This class offers no indexed
	 * access, so a caller that wants flag ten must call getProperties10 by name.
	 */
	public enum Properties10Type {
		 tNO, tYES
		;
			}
	public enum Properties11Type {
		 tNO, tYES
		;
			}
	public enum Properties12Type {
		 tNO, tYES
		;
			}
	public enum Properties13Type {
		 tNO, tYES
		;
			}
	public enum Properties14Type {
		 tNO, tYES
		;
			}
	public enum Properties15Type {
		 tNO, tYES
		;
			}
	public enum Properties16Type {
		 tNO, tYES
		;
			}
	public enum Properties17Type {
		 tNO, tYES
		;
			}
	public enum Properties18Type {
		 tNO, tYES
		;
			}
	public enum Properties19Type {
		 tNO, tYES
		;
			}
	/**
	 * Same two constants as every other PropertiesN type. Comparing flags across types needs
	 * name() or ordinal(), because Properties20Type.tYES is not equal to Properties19Type.tYES
	 * under equals.
	 */
	public enum Properties20Type {
		 tNO, tYES
		;
			}
	public enum Properties21Type {
		 tNO, tYES
		;
			}
	public enum Properties22Type {
		 tNO, tYES
		;
			}
	public enum Properties23Type {
		 tNO, tYES
		;
			}
	public enum Properties24Type {
		 tNO, tYES
		;
			}
	public enum Properties25Type {
		 tNO, tYES
		;
			}
	public enum Properties26Type {
		 tNO, tYES
		;
			}
	public enum Properties27Type {
		 tNO, tYES
		;
			}
	public enum Properties28Type {
		 tNO, tYES
		;
			}
	public enum Properties29Type {
		 tNO, tYES
		;
			}
	/**
	 * The constant shape repeats for Properties30Type. A bulk copy of all sixty-four flags between
	 * two Items has to call each getter and setter pair in turn.
	 */
	public enum Properties30Type {
		 tNO, tYES
		;
			}
	public enum Properties31Type {
		 tNO, tYES
		;
			}
	public enum Properties32Type {
		 tNO, tYES
		;
			}
	public enum Properties33Type {
		 tNO, tYES
		;
			}
	public enum Properties34Type {
		 tNO, tYES
		;
			}
	public enum Properties35Type {
		 tNO, tYES
		;
			}
	public enum Properties36Type {
		 tNO, tYES
		;
			}
	public enum Properties37Type {
		 tNO, tYES
		;
			}
	public enum Properties38Type {
		 tNO, tYES
		;
			}
	public enum Properties39Type {
		 tNO, tYES
		;
			}
	public enum Properties40Type {
		 tNO, tYES
		;
			}
	public enum Properties41Type {
		 tNO, tYES
		;
			}
	public enum Properties42Type {
		 tNO, tYES
		;
			}
	public enum Properties43Type {
		 tNO, tYES
		;
			}
	public enum Properties44Type {
		 tNO, tYES
		;
			}
	public enum Properties45Type {
		 tNO, tYES
		;
			}
	public enum Properties46Type {
		 tNO, tYES
		;
			}
	public enum Properties47Type {
		 tNO, tYES
		;
			}
	public enum Properties48Type {
		 tNO, tYES
		;
			}
	public enum Properties49Type {
		 tNO, tYES
		;
			}
	/**
	 * Properties50Type again holds only tNO and tYES. Adding a third constant here would change
	 * only this one type and leave the other sixty-three unchanged.
	 */
	public enum Properties50Type {
		 tNO, tYES
		;
			}
	public enum Properties51Type {
		 tNO, tYES
		;
			}
	public enum Properties52Type {
		 tNO, tYES
		;
			}
	public enum Properties53Type {
		 tNO, tYES
		;
			}
	public enum Properties54Type {
		 tNO, tYES
		;
			}
	public enum Properties55Type {
		 tNO, tYES
		;
			}
	public enum Properties56Type {
		 tNO, tYES
		;
			}
	public enum Properties57Type {
		 tNO, tYES
		;
			}
	public enum Properties58Type {
		 tNO, tYES
		;
			}
	public enum Properties59Type {
		 tNO, tYES
		;
			}
	public enum Properties60Type {
		 tNO, tYES
		;
			}
	public enum Properties61Type {
		 tNO, tYES
		;
			}
	public enum Properties62Type {
		 tNO, tYES
		;
			}
	public enum Properties63Type {
		 tNO, tYES
		;
			}
	/**
	 * Last of the property flag types. Numbering stops at 64 in both the types and the fields, and
	 * no code here checks for a count.
	 */
	public enum Properties64Type {
		 tNO, tYES
		;
			}
	/**
	 * Flag type for AutoCreateSerialNumbersOnReleaseField. It is independent of
	 * ManageSerialNumbersOnReleaseOnlyType even though the names overlap.
	 */
	public enum AutoCreateSerialNumbersOnReleaseType {
		 tNO, tYES
		;
			}
	/**
	 * Three constants with a toar prefix and no underscore: toarGeneral at 0, toarWarehouse at 1
	 * and toarItemGroup at 2.
	 */
	public enum TypeOfAdvancedRulesType {
		 toarGeneral, toarWarehouse, toarItemGroup
		;
			}
	/**
	 * Two constants with an ipb prefix for IssuePrimarilyByField. ipbSerialAndBatchNumbers is
	 * ordinal 0.
	 */
	public enum IssuePrimarilyByType {
		 ipbSerialAndBatchNumbers, ipbBinLocations
		;
			}
	/**
	 * Flag type for NoDiscountsField, using the same tNO and tYES pair as the other flags.
	 */
	public enum NoDiscountsType {
		 tNO, tYES
		;
			}
	/**
	 * Unlike the other enums, its constants carry no prefix: New, Active and Inactive, with New at
	 * ordinal 0. The XML text is therefore the bare word, case included.
	 */
	public enum AssetStatusType {
		 New, Active, Inactive
		;
			}
	/**
	 * Flag type for StatisticalAssetField. It is one of several asset flags grouped near the end
	 * of the enum list.
	 */
	public enum StatisticalAssetType {
		 tNO, tYES
		;
			}
	/**
	 * Flag type for CessionField, with tNO at ordinal 0 and tYES at ordinal 1.
	 */
	public enum CessionType {
		 tNO, tYES
		;
			}
	/**
	 * Flag type for DeactivateAfterUsefulLifeField. Nothing here reads it alongside
	 * AssetStatusField.
	 */
	public enum DeactivateAfterUsefulLifeType {
		 tNO, tYES
		;
			}
	/**
	 * Flag type for ManageByQuantityField, built the same way as the other asset flags.
	 */
	public enum ManageByQuantityType {
		 tNO, tYES
		;
			}
	/**
	 * Last enum in the class and the flag type for ExcisableField. ChapterIDField is a separate
	 * long and is not tied to this flag.
	 */
	public enum ExcisableType {
		 tNO, tYES
		;
			}

			/**
			 * String fields start as null, so an Item built with new and never set returns null
			 * here. The alias strips the Field suffix; without it, XStream would use ItemCodeField
			 * as the element name.
			 */
			@XStreamAlias("ItemCode")
	private String ItemCodeField;

	/**
	 * Each field's alias is the exact element text used in XML. It is also the literal that its
	 * setter passes to registerChangedField, so the two must be renamed together.
	 */
	@XStreamAlias("ItemName")
	private String ItemNameField;

	@XStreamAlias("ForeignName")
	private String ForeignNameField;

	/**
	 * A primitive long starts at 0 and can never be null. A 0 from getItemsGroupCode therefore
	 * cannot tell an unset value from an explicit 0; in this class, only the setter's
	 * registerChangedField call marks that a value was assigned.
	 */
	@XStreamAlias("ItemsGroupCode")
	private long ItemsGroupCodeField;

	@XStreamAlias("CustomsGroupCode")
	private long CustomsGroupCodeField;

	@XStreamAlias("SalesVATGroup")
	private String SalesVATGroupField;

	@XStreamAlias("BarCode")
	private String BarCodeField;

	/**
	 * Enum fields start as null and can be set back to null through their setters, so readers must
	 * handle a null flag as well as tNO and tYES.
	 */
	@XStreamAlias("VatLiable")
	private VatLiableType VatLiableField;

	@XStreamAlias("PurchaseItem")
	private PurchaseItemType PurchaseItemField;

	@XStreamAlias("SalesItem")
	private SalesItemType SalesItemField;

	@XStreamAlias("InventoryItem")
	private InventoryItemType InventoryItemField;

	/**
	 * Account fields are plain Strings with no format, length or existence check here; any text,
	 * including an empty string, is stored as given.
	 */
	@XStreamAlias("IncomeAccount")
	private String IncomeAccountField;

	@XStreamAlias("ExemptIncomeAccount")
	private String ExemptIncomeAccountField;

	/**
	 * The alias keeps the spelling ExpanseAccount. Changing it to a different spelling would
	 * change the element name XStream reads and writes.
	 */
	@XStreamAlias("ExpanseAccount")
	private String ExpanseAccountField;

	@XStreamAlias("Mainsupplier")
	private String MainsupplierField;

	@XStreamAlias("SupplierCatalogNo")
	private String SupplierCatalogNoField;

	/**
	 * Double fields start at 0.0 and take any value, including negative numbers, NaN and
	 * infinities, since no setter range-checks its argument.
	 */
	@XStreamAlias("DesiredInventory")
	private double DesiredInventoryField;

	@XStreamAlias("MinInventory")
	private double MinInventoryField;

	@XStreamAlias("Picture")
	private String PictureField;

	@XStreamAlias("User_Text")
	private String User_TextField;

	@XStreamAlias("SerialNum")
	private String SerialNumField;

	/**
	 * CommissionPercent and CommissionSum are stored independently, and no calculation links them.
	 * Setting the percent to 5.0 leaves the sum at whatever it held, 0.0 by default.
	 */
	@XStreamAlias("CommissionPercent")
	private double CommissionPercentField;

	@XStreamAlias("CommissionSum")
	private double CommissionSumField;

	@XStreamAlias("CommissionGroup")
	private long CommissionGroupField;

	@XStreamAlias("TreeType")
	private TreeTypeType TreeTypeField;

	@XStreamAlias("AssetItem")
	private AssetItemType AssetItemField;

	@XStreamAlias("DataExportCode")
	private String DataExportCodeField;

	@XStreamAlias("Manufacturer")
	private long ManufacturerField;

	/**
	 * Stock and order quantities have setters like every other field. Nothing here derives them
	 * from warehouse data or keeps the three quantities consistent with one another.
	 */
	@XStreamAlias("QuantityOnStock")
	private double QuantityOnStockField;

	@XStreamAlias("QuantityOrderedFromVendors")
	private double QuantityOrderedFromVendorsField;

	@XStreamAlias("QuantityOrderedByCustomers")
	private double QuantityOrderedByCustomersField;

	@XStreamAlias("ManageSerialNumbers")
	private ManageSerialNumbersType ManageSerialNumbersField;

	@XStreamAlias("ManageBatchNumbers")
	private ManageBatchNumbersType ManageBatchNumbersField;

	@XStreamAlias("Valid")
	private ValidType ValidField;

	/**
	 * Dates are held as text and never parsed here. A ValidFrom later than ValidTo is accepted,
	 * and the format is whatever the caller or the XML supplies.
	 */
	@XStreamAlias("ValidFrom")
	private String ValidFromField;

	@XStreamAlias("ValidTo")
	private String ValidToField;

	@XStreamAlias("ValidRemarks")
	private String ValidRemarksField;

	@XStreamAlias("Frozen")
	private FrozenType FrozenField;

	/**
	 * The frozen-period strings work like the valid-period ones. No ordering check exists between
	 * FrozenFrom and FrozenTo.
	 */
	@XStreamAlias("FrozenFrom")
	private String FrozenFromField;

	@XStreamAlias("FrozenTo")
	private String FrozenToField;

	@XStreamAlias("FrozenRemarks")
	private String FrozenRemarksField;

	/**
	 * Sales packaging data comes in pairs: a double size such as SalesUnitLength and a long unit
	 * code such as SalesLengthUnit. Both are stored exactly as given, and nothing here converts
	 * between unit codes.
	 */
	@XStreamAlias("SalesUnit")
	private String SalesUnitField;

	/**
	 * SalesItemsPerUnit and SalesQtyPerPackUnit are stored separately. No product or ratio is
	 * computed, and a value of 0 is accepted for either.
	 */
	@XStreamAlias("SalesItemsPerUnit")
	private double SalesItemsPerUnitField;

	@XStreamAlias("SalesPackagingUnit")
	private String SalesPackagingUnitField;

	@XStreamAlias("SalesQtyPerPackUnit")
	private double SalesQtyPerPackUnitField;

	@XStreamAlias("SalesUnitLength")
	private double SalesUnitLengthField;

	@XStreamAlias("SalesLengthUnit")
	private long SalesLengthUnitField;

	@XStreamAlias("SalesUnitWidth")
	private double SalesUnitWidthField;

	@XStreamAlias("SalesWidthUnit")
	private long SalesWidthUnitField;

	@XStreamAlias("SalesUnitHeight")
	private double SalesUnitHeightField;

	@XStreamAlias("SalesHeightUnit")
	private long SalesHeightUnitField;

	/**
	 * Volume is a field of its own rather than a product of length, width and height. Setting the
	 * three dimensions leaves SalesUnitVolumeField unchanged.
	 */
	@XStreamAlias("SalesUnitVolume")
	private double SalesUnitVolumeField;

	@XStreamAlias("SalesVolumeUnit")
	private long SalesVolumeUnitField;

	@XStreamAlias("SalesUnitWeight")
	private double SalesUnitWeightField;

	@XStreamAlias("SalesWeightUnit")
	private long SalesWeightUnitField;

	/**
	 * The purchase block mirrors the sales block field for field, with its own aliases. Changing a
	 * sales value never touches its purchase counterpart.
	 */
	@XStreamAlias("PurchaseUnit")
	private String PurchaseUnitField;

	@XStreamAlias("PurchaseItemsPerUnit")
	private double PurchaseItemsPerUnitField;

	@XStreamAlias("PurchasePackagingUnit")
	private String PurchasePackagingUnitField;

	@XStreamAlias("PurchaseQtyPerPackUnit")
	private double PurchaseQtyPerPackUnitField;

	@XStreamAlias("PurchaseUnitLength")
	private double PurchaseUnitLengthField;

	@XStreamAlias("PurchaseLengthUnit")
	private long PurchaseLengthUnitField;

	@XStreamAlias("PurchaseUnitWidth")
	private double PurchaseUnitWidthField;

	@XStreamAlias("PurchaseWidthUnit")
	private long PurchaseWidthUnitField;

	@XStreamAlias("PurchaseUnitHeight")
	private double PurchaseUnitHeightField;

	@XStreamAlias("PurchaseHeightUnit")
	private long PurchaseHeightUnitField;

	/**
	 * PurchaseUnitVolume, like its sales twin, is not computed from the stored dimensions.
	 */
	@XStreamAlias("PurchaseUnitVolume")
	private double PurchaseUnitVolumeField;

	@XStreamAlias("PurchaseVolumeUnit")
	private long PurchaseVolumeUnitField;

	@XStreamAlias("PurchaseUnitWeight")
	private double PurchaseUnitWeightField;

	@XStreamAlias("PurchaseWeightUnit")
	private long PurchaseWeightUnitField;

	@XStreamAlias("PurchaseVATGroup")
	private String PurchaseVATGroupField;

	/**
	 * Four independent sales factors that start at 0.0. No product is formed in this class, so a
	 * caller multiplying them gets 0.0 if any one was never set.
	 */
	@XStreamAlias("SalesFactor1")
	private double SalesFactor1Field;

	@XStreamAlias("SalesFactor2")
	private double SalesFactor2Field;

	@XStreamAlias("SalesFactor3")
	private double SalesFactor3Field;

	@XStreamAlias("SalesFactor4")
	private double SalesFactor4Field;

	/**
	 * The purchase factors follow the same rules as the sales factors and share no storage with
	 * them.
	 */
	@XStreamAlias("PurchaseFactor1")
	private double PurchaseFactor1Field;

	@XStreamAlias("PurchaseFactor2")
	private double PurchaseFactor2Field;

	@XStreamAlias("PurchaseFactor3")
	private double PurchaseFactor3Field;

	@XStreamAlias("PurchaseFactor4")
	private double PurchaseFactor4Field;

	/**
	 * Price fields are plain doubles that are stored and returned unchanged, with no rounding or
	 * currency handling in this class.
	 */
	@XStreamAlias("MovingAveragePrice")
	private double MovingAveragePriceField;

	@XStreamAlias("ForeignRevenuesAccount")
	private String ForeignRevenuesAccountField;

	@XStreamAlias("ECRevenuesAccount")
	private String ECRevenuesAccountField;

	@XStreamAlias("ForeignExpensesAccount")
	private String ForeignExpensesAccountField;

	@XStreamAlias("ECExpensesAccount")
	private String ECExpensesAccountField;

	@XStreamAlias("AvgStdPrice")
	private double AvgStdPriceField;

	/**
	 * DefaultWarehouse is a String code. Nothing here checks that it matches an entry in
	 * ItemWarehouseInfoCollectionField.
	 */
	@XStreamAlias("DefaultWarehouse")
	private String DefaultWarehouseField;

	@XStreamAlias("ShipType")
	private long ShipTypeField;

	@XStreamAlias("GLMethod")
	private GLMethodType GLMethodField;

	@XStreamAlias("TaxType")
	private TaxTypeType TaxTypeField;

	/**
	 * No check against MinInventoryField or DesiredInventoryField. A maximum of 10.0 together with
	 * a minimum of 50.0 is stored as set.
	 */
	@XStreamAlias("MaxInventory")
	private double MaxInventoryField;

	@XStreamAlias("ManageStockByWarehouse")
	private ManageStockByWarehouseType ManageStockByWarehouseField;

	/**
	 * A second set of dimension fields with a trailing 1 follows, listed in the order height,
	 * length, weight, width. These are separate fields with their own aliases, so setting
	 * PurchaseUnitHeight1 leaves PurchaseUnitHeightField unchanged.
	 */
	@XStreamAlias("PurchaseHeightUnit1")
	private long PurchaseHeightUnit1Field;

	@XStreamAlias("PurchaseUnitHeight1")
	private double PurchaseUnitHeight1Field;

	@XStreamAlias("PurchaseLengthUnit1")
	private long PurchaseLengthUnit1Field;

	@XStreamAlias("PurchaseUnitLength1")
	private double PurchaseUnitLength1Field;

	@XStreamAlias("PurchaseWeightUnit1")
	private long PurchaseWeightUnit1Field;

	@XStreamAlias("PurchaseUnitWeight1")
	private double PurchaseUnitWeight1Field;

	@XStreamAlias("PurchaseWidthUnit1")
	private long PurchaseWidthUnit1Field;

	@XStreamAlias("PurchaseUnitWidth1")
	private double PurchaseUnitWidth1Field;

	/**
	 * The sales set with a trailing 1 mirrors the purchase set above, with each unit code again a
	 * long and each size a double.
	 */
	@XStreamAlias("SalesHeightUnit1")
	private long SalesHeightUnit1Field;

	@XStreamAlias("SalesUnitHeight1")
	private double SalesUnitHeight1Field;

	@XStreamAlias("SalesLengthUnit1")
	private long SalesLengthUnit1Field;

	@XStreamAlias("SalesUnitLength1")
	private double SalesUnitLength1Field;

	@XStreamAlias("SalesWeightUnit1")
	private long SalesWeightUnit1Field;

	@XStreamAlias("SalesUnitWeight1")
	private double SalesUnitWeight1Field;

	@XStreamAlias("SalesWidthUnit1")
	private long SalesWidthUnit1Field;

	@XStreamAlias("SalesUnitWidth1")
	private double SalesUnitWidth1Field;

	@XStreamAlias("ForceSelectionOfSerialNumber")
	private ForceSelectionOfSerialNumberType ForceSelectionOfSerialNumberField;

	@XStreamAlias("ManageSerialNumbersOnReleaseOnly")
	private ManageSerialNumbersOnReleaseOnlyType ManageSerialNumbersOnReleaseOnlyField;

	@XStreamAlias("WTLiable")
	private WTLiableType WTLiableField;

	@XStreamAlias("CostAccountingMethod")
	private CostAccountingMethodType CostAccountingMethodField;

	/**
	 * The name SWW is kept as it stands. It is an ordinary String field with the usual null start.
	 */
	@XStreamAlias("SWW")
	private String SWWField;

	@XStreamAlias("WarrantyTemplate")
	private String WarrantyTemplateField;

	@XStreamAlias("IndirectTax")
	private IndirectTaxType IndirectTaxField;

	@XStreamAlias("ArTaxCode")
	private String ArTaxCodeField;

	@XStreamAlias("ApTaxCode")
	private String ApTaxCodeField;

	/**
	 * BaseUnitName is stored apart from SalesUnit, PurchaseUnit and InventoryUOM, and nothing here
	 * keeps them in step.
	 */
	@XStreamAlias("BaseUnitName")
	private String BaseUnitNameField;

	@XStreamAlias("ItemCountryOrg")
	private String ItemCountryOrgField;

	@XStreamAlias("IssueMethod")
	private IssueMethodType IssueMethodField;

	@XStreamAlias("SRIAndBatchManageMethod")
	private SRIAndBatchManageMethodType SRIAndBatchManageMethodField;

	@XStreamAlias("IsPhantom")
	private IsPhantomType IsPhantomField;

	/**
	 * The alias is InventoryUOM, in capitals, while the numeric entry field below uses UoM. The
	 * aliases must match the XML exactly, case included.
	 */
	@XStreamAlias("InventoryUOM")
	private String InventoryUOMField;

	@XStreamAlias("PlanningSystem")
	private PlanningSystemType PlanningSystemField;

	@XStreamAlias("ProcurementMethod")
	private ProcurementMethodType ProcurementMethodField;

	/**
	 * Planning values mix types: OrderIntervals and LeadTime are longs starting at 0, while
	 * OrderMultiple and MinOrderQuantity are doubles starting at 0.0.
	 */
	@XStreamAlias("OrderIntervals")
	private long OrderIntervalsField;

	@XStreamAlias("OrderMultiple")
	private double OrderMultipleField;

	@XStreamAlias("LeadTime")
	private long LeadTimeField;

	@XStreamAlias("MinOrderQuantity")
	private double MinOrderQuantityField;

	@XStreamAlias("ItemType")
	private ItemTypeType ItemTypeField;

	@XStreamAlias("ItemClass")
	private ItemClassType ItemClassField;

	/**
	 * Service and NCM codes are longs, so an absent code reads as 0 in the same way as every other
	 * primitive field.
	 */
	@XStreamAlias("OutgoingServiceCode")
	private long OutgoingServiceCodeField;

	@XStreamAlias("IncomingServiceCode")
	private long IncomingServiceCodeField;

	@XStreamAlias("ServiceGroup")
	private long ServiceGroupField;

	@XStreamAlias("NCMCode")
	private long NCMCodeField;

	@XStreamAlias("MaterialType")
	private MaterialTypeType MaterialTypeField;

	@XStreamAlias("MaterialGroup")
	private long MaterialGroupField;

	@XStreamAlias("ProductSource")
	private String ProductSourceField;

	/**
	 * Sixty-four flag fields follow, each with its own type and an alias from Properties1 to
	 * Properties64. All of them start as null.
	 */
	@XStreamAlias("Properties1")
	private Properties1Type Properties1Field;

	@XStreamAlias("Properties2")
	private Properties2Type Properties2Field;

	@XStreamAlias("Properties3")
	private Properties3Type Properties3Field;

	@XStreamAlias("Properties4")
	private Properties4Type Properties4Field;

	@XStreamAlias("Properties5")
	private Properties5Type Properties5Field;

	@XStreamAlias("Properties6")
	private Properties6Type Properties6Field;

	@XStreamAlias("Properties7")
	private Properties7Type Properties7Field;

	@XStreamAlias("Properties8")
	private Properties8Type Properties8Field;

	@XStreamAlias("Properties9")
	private Properties9Type Properties9Field;

	@XStreamAlias("Properties10")
	private Properties10Type Properties10Field;

	@XStreamAlias("Properties11")
	private Properties11Type Properties11Field;

	@XStreamAlias("Properties12")
	private Properties12Type Properties12Field;

	@XStreamAlias("Properties13")
	private Properties13Type Properties13Field;

	@XStreamAlias("Properties14")
	private Properties14Type Properties14Field;

	@XStreamAlias("Properties15")
	private Properties15Type Properties15Field;

	@XStreamAlias("Properties16")
	private Properties16Type Properties16Field;

	@XStreamAlias("Properties17")
	private Properties17Type Properties17Field;

	@XStreamAlias("Properties18")
	private Properties18Type Properties18Field;

	@XStreamAlias("Properties19")
	private Properties19Type Properties19Field;

	@XStreamAlias("Properties20")
	private Properties20Type Properties20Field;

	@XStreamAlias("Properties21")
	private Properties21Type Properties21Field;

	@XStreamAlias("Properties22")
	private Properties22Type Properties22Field;

	@XStreamAlias("Properties23")
	private Properties23Type Properties23Field;

	@XStreamAlias("Properties24")
	private Properties24Type Properties24Field;

	@XStreamAlias("Properties25")
	private Properties25Type Properties25Field;

	@XStreamAlias("Properties26")
	private Properties26Type Properties26Field;

	@XStreamAlias("Properties27")
	private Properties27Type Properties27Field;

	@XStreamAlias("Properties28")
	private Properties28Type Properties28Field;

	@XStreamAlias("Properties29")
	private Properties29Type Properties29Field;

	@XStreamAlias("Properties30")
	private Properties30Type Properties30Field;

	@XStreamAlias("Properties31")
	private Properties31Type Properties31Field;

	@XStreamAlias("Properties32")
	private Properties32Type Properties32Field;

	@XStreamAlias("Properties33")
	private Properties33Type Properties33Field;

	@XStreamAlias("Properties34")
	private Properties34Type Properties34Field;

	@XStreamAlias("Properties35")
	private Properties35Type Properties35Field;

	@XStreamAlias("Properties36")
	private Properties36Type Properties36Field;

	@XStreamAlias("Properties37")
	private Properties37Type Properties37Field;

	@XStreamAlias("Properties38")
	private Properties38Type Properties38Field;

	@XStreamAlias("Properties39")
	private Properties39Type Properties39Field;

	@XStreamAlias("Properties40")
	private Properties40Type Properties40Field;

	@XStreamAlias("Properties41")
	private Properties41Type Properties41Field;

	@XStreamAlias("Properties42")
	private Properties42Type Properties42Field;

	@XStreamAlias("Properties43")
	private Properties43Type Properties43Field;

	@XStreamAlias("Properties44")
	private Properties44Type Properties44Field;

	@XStreamAlias("Properties45")
	private Properties45Type Properties45Field;

	@XStreamAlias("Properties46")
	private Properties46Type Properties46Field;

	@XStreamAlias("Properties47")
	private Properties47Type Properties47Field;

	@XStreamAlias("Properties48")
	private Properties48Type Properties48Field;

	@XStreamAlias("Properties49")
	private Properties49Type Properties49Field;

	@XStreamAlias("Properties50")
	private Properties50Type Properties50Field;

	@XStreamAlias("Properties51")
	private Properties51Type Properties51Field;

	@XStreamAlias("Properties52")
	private Properties52Type Properties52Field;

	@XStreamAlias("Properties53")
	private Properties53Type Properties53Field;

	@XStreamAlias("Properties54")
	private Properties54Type Properties54Field;

	@XStreamAlias("Properties55")
	private Properties55Type Properties55Field;

	@XStreamAlias("Properties56")
	private Properties56Type Properties56Field;

	@XStreamAlias("Properties57")
	private Properties57Type Properties57Field;

	@XStreamAlias("Properties58")
	private Properties58Type Properties58Field;

	@XStreamAlias("Properties59")
	private Properties59Type Properties59Field;

	@XStreamAlias("Properties60")
	private Properties60Type Properties60Field;

	@XStreamAlias("Properties61")
	private Properties61Type Properties61Field;

	@XStreamAlias("Properties62")
	private Properties62Type Properties62Field;

	@XStreamAlias("Properties63")
	private Properties63Type Properties63Field;

	@XStreamAlias("Properties64")
	private Properties64Type Properties64Field;

	/**
	 * AutoCreateSerialNumbersOnRelease is stored apart from the serial-number management flags
	 * above.
	 */
	@XStreamAlias("AutoCreateSerialNumbersOnRelease")
	private AutoCreateSerialNumbersOnReleaseType AutoCreateSerialNumbersOnReleaseField;

	/**
	 * The codes here are kept as their declared types, with names used as they stand: some are
	 * long and some are String, and each has its own zero or null start.
	 */
	@XStreamAlias("DNFEntry")
	private long DNFEntryField;

	@XStreamAlias("GTSItemSpec")
	private String GTSItemSpecField;

	@XStreamAlias("GTSItemTaxCategory")
	private String GTSItemTaxCategoryField;

	@XStreamAlias("FuelID")
	private long FuelIDField;

	@XStreamAlias("BeverageTableCode")
	private String BeverageTableCodeField;

	@XStreamAlias("BeverageGroupCode")
	private String BeverageGroupCodeField;

	@XStreamAlias("BeverageCommercialBrandCode")
	private long BeverageCommercialBrandCodeField;

	/**
	 * Series is a long with no range check; negative values are stored as given.
	 */
	@XStreamAlias("Series")
	private long SeriesField;

	@XStreamAlias("ToleranceDays")
	private long ToleranceDaysField;

	@XStreamAlias("TypeOfAdvancedRules")
	private TypeOfAdvancedRulesType TypeOfAdvancedRulesField;

	@XStreamAlias("IssuePrimarilyBy")
	private IssuePrimarilyByType IssuePrimarilyByField;

	@XStreamAlias("NoDiscounts")
	private NoDiscountsType NoDiscountsField;

	/**
	 * Asset descriptors mix String codes with long references such as Technician, Employee and
	 * Location. None of these is looked up or checked here.
	 */
	@XStreamAlias("AssetClass")
	private String AssetClassField;

	@XStreamAlias("AssetGroup")
	private String AssetGroupField;

	@XStreamAlias("InventoryNumber")
	private String InventoryNumberField;

	@XStreamAlias("Technician")
	private long TechnicianField;

	@XStreamAlias("Employee")
	private long EmployeeField;

	@XStreamAlias("Location")
	private long LocationField;

	@XStreamAlias("AssetStatus")
	private AssetStatusType AssetStatusField;

	/**
	 * CapitalizationDate, like the other dates, is text and is not parsed.
	 */
	@XStreamAlias("CapitalizationDate")
	private String CapitalizationDateField;

	@XStreamAlias("StatisticalAsset")
	private StatisticalAssetType StatisticalAssetField;

	@XStreamAlias("Cession")
	private CessionType CessionField;

	@XStreamAlias("DeactivateAfterUsefulLife")
	private DeactivateAfterUsefulLifeType DeactivateAfterUsefulLifeField;

	@XStreamAlias("ManageByQuantity")
	private ManageByQuantityType ManageByQuantityField;

	/**
	 * Unit-of-measure entries are longs starting at 0. The group entry is not checked against the
	 * inventory, sales, purchasing or counting entries.
	 */
	@XStreamAlias("UoMGroupEntry")
	private long UoMGroupEntryField;

	@XStreamAlias("InventoryUoMEntry")
	private long InventoryUoMEntryField;

	@XStreamAlias("DefaultSalesUoMEntry")
	private long DefaultSalesUoMEntryField;

	@XStreamAlias("DefaultPurchasingUoMEntry")
	private long DefaultPurchasingUoMEntryField;

	@XStreamAlias("DepreciationGroup")
	private String DepreciationGroupField;

	@XStreamAlias("AssetSerialNumber")
	private String AssetSerialNumberField;

	/**
	 * DefaultCountingUnit is a String paired with the double CountingItemsPerUnit and the long
	 * DefaultCountingUoMEntry, and each is stored separately.
	 */
	@XStreamAlias("DefaultCountingUnit")
	private String DefaultCountingUnitField;

	@XStreamAlias("CountingItemsPerUnit")
	private double CountingItemsPerUnitField;

	@XStreamAlias("DefaultCountingUoMEntry")
	private long DefaultCountingUoMEntryField;

	@XStreamAlias("Excisable")
	private ExcisableType ExcisableField;

	@XStreamAlias("ChapterID")
	private long ChapterIDField;

	/**
	 * Nested object fields start as null until XStream builds them from child elements or a setter
	 * stores one. These types are referenced without an import, so they sit in this same package.
	 */
	@XStreamAlias("ItemPrices")
	private ItemPrices ItemPricesField;

	/**
	 * Each sub-collection is held as a single reference. Replacing it through its setter swaps the
	 * whole object rather than merging entries.
	 */
	@XStreamAlias("ItemWarehouseInfoCollection")
	private ItemWarehouseInfoCollection ItemWarehouseInfoCollectionField;

	@XStreamAlias("ItemPreferredVendors")
	private ItemPreferredVendors ItemPreferredVendorsField;

	@XStreamAlias("ItemLocalizationInfos")
	private ItemLocalizationInfos ItemLocalizationInfosField;

	@XStreamAlias("ItemProjects")
	private ItemProjects ItemProjectsField;

	@XStreamAlias("ItemDistributionRules")
	private ItemDistributionRules ItemDistributionRulesField;

	@XStreamAlias("ItemAttributeGroups")
	private ItemAttributeGroups ItemAttributeGroupsField;

	@XStreamAlias("ItemDepreciationParameters")
	private ItemDepreciationParameters ItemDepreciationParametersField;

	@XStreamAlias("ItemPeriodControls")
	private ItemPeriodControls ItemPeriodControlsField;

	/**
	 * The unit-of-measurement collection is independent of the scalar UoM entry fields above, and
	 * no check compares them.
	 */
	@XStreamAlias("ItemUnitOfMeasurementCollection")
	private ItemUnitOfMeasurementCollection ItemUnitOfMeasurementCollectionField;

	@XStreamAlias("ItemBarCodeCollection")
	private ItemBarCodeCollection ItemBarCodeCollectionField;

	/**
	 * ItemIntrastatExtension is the last nested reference. Like the others, it stays null until it
	 * is set or deserialized.
	 */
	@XStreamAlias("ItemIntrastatExtension")
	private ItemIntrastatExtension ItemIntrastatExtensionField;

	/**
	 * Getters return the stored field directly. XStream's default reflection converter also writes
	 * these private fields directly, so unless another converter is registered, a deserialized
	 * Item passes through no setter and registers no change.
	 */
	public String getItemCode() { return ItemCodeField; }

	/**
	 * registerChangedField runs before the assignment, so if it throws, the field keeps its old
	 * value. It runs even when value equals the current code or is null, because the setter makes
	 * no comparison.
	 */
	public void setItemCode(String value) {
	registerChangedField("ItemCode");
	ItemCodeField = value;
	}

	public String getItemName() { return ItemNameField; }

	/**
	 * The text passed to registerChangedField is the same literal as this field's alias. Editing
	 * one without the other leaves the recorded name and the element name out of step.
	 */
	public void setItemName(String value) {
	registerChangedField("ItemName");
	ItemNameField = value;
	}

	public String getForeignName() { return ForeignNameField; }

	public void setForeignName(String value) {
	registerChangedField("ForeignName");
	ForeignNameField = value;
	}

	public long getItemsGroupCode() { return ItemsGroupCodeField; }

	/**
	 * Takes a primitive long, so a caller holding a null Long gets a NullPointerException during
	 * unboxing, before this body runs, and nothing is registered.
	 */
	public void setItemsGroupCode(long value) {
	registerChangedField("ItemsGroupCode");
	ItemsGroupCodeField = value;
	}

	public long getCustomsGroupCode() { return CustomsGroupCodeField; }

	public void setCustomsGroupCode(long value) {
	registerChangedField("CustomsGroupCode");
	CustomsGroupCodeField = value;
	}

	public String getSalesVATGroup() { return SalesVATGroupField; }

	public void setSalesVATGroup(String value) {
	registerChangedField("SalesVATGroup");
	SalesVATGroupField = value;
	}

	public String getBarCode() { return BarCodeField; }

	public void setBarCode(String value) {
	registerChangedField("BarCode");
	BarCodeField = value;
	}

	public VatLiableType getVatLiable() { return VatLiableField; }

	/**
	 * Accepts null, which returns the flag to its starting state while still registering VatLiable
	 * as changed.
	 */
	public void setVatLiable(VatLiableType value) {
	registerChangedField("VatLiable");
	VatLiableField = value;
	}

	public PurchaseItemType getPurchaseItem() { return PurchaseItemField; }

	public void setPurchaseItem(PurchaseItemType value) {
	registerChangedField("PurchaseItem");
	PurchaseItemField = value;
	}

	public SalesItemType getSalesItem() { return SalesItemField; }

	public void setSalesItem(SalesItemType value) {
	registerChangedField("SalesItem");
	SalesItemField = value;
	}

	public InventoryItemType getInventoryItem() { return InventoryItemField; }

	public void setInventoryItem(InventoryItemType value) {
	registerChangedField("InventoryItem");
	InventoryItemField = value;
	}

	public String getIncomeAccount() { return IncomeAccountField; }

	public void setIncomeAccount(String value) {
	registerChangedField("IncomeAccount");
	IncomeAccountField = value;
	}

	public String getExemptIncomeAccount() { return ExemptIncomeAccountField; }

	public void setExemptIncomeAccount(String value) {
	registerChangedField("ExemptIncomeAccount");
	ExemptIncomeAccountField = value;
	}

	public String getExpanseAccount() { return ExpanseAccountField; }

	public void setExpanseAccount(String value) {
	registerChangedField("ExpanseAccount");
	ExpanseAccountField = value;
	}

	public String getMainsupplier() { return MainsupplierField; }

	public void setMainsupplier(String value) {
	registerChangedField("Mainsupplier");
	MainsupplierField = value;
	}

	public String getSupplierCatalogNo() { return SupplierCatalogNoField; }

	public void setSupplierCatalogNo(String value) {
	registerChangedField("SupplierCatalogNo");
	SupplierCatalogNoField = value;
	}

	public double getDesiredInventory() { return DesiredInventoryField; }

	/**
	 * Stores any double without a check. For example, a call with -3.0 registers DesiredInventory
	 * and stores -3.0.
	 */
	public void setDesiredInventory(double value) {
	registerChangedField("DesiredInventory");
	DesiredInventoryField = value;
	}

	public double getMinInventory() { return MinInventoryField; }

	public void setMinInventory(double value) {
	registerChangedField("MinInventory");
	MinInventoryField = value;
	}

	public String getPicture() { return PictureField; }

	public void setPicture(String value) {
	registerChangedField("Picture");
	PictureField = value;
	}

	public String getUser_Text() { return User_TextField; }

	public void setUser_Text(String value) {
	registerChangedField("User_Text");
	User_TextField = value;
	}

	public String getSerialNum() { return SerialNumField; }

	/**
	 * Calling this setter twice registers SerialNum twice. What the base class does with a
	 * repeated name is decided in DIData.
	 */
	public void setSerialNum(String value) {
	registerChangedField("SerialNum");
	SerialNumField = value;
	}

	public double getCommissionPercent() { return CommissionPercentField; }

	public void setCommissionPercent(double value) {
	registerChangedField("CommissionPercent");
	CommissionPercentField = value;
	}

	public double getCommissionSum() { return CommissionSumField; }

	public void setCommissionSum(double value) {
	registerChangedField("CommissionSum");
	CommissionSumField = value;
	}

	public long getCommissionGroup() { return CommissionGroupField; }

	public void setCommissionGroup(long value) {
	registerChangedField("CommissionGroup");
	CommissionGroupField = value;
	}

	public TreeTypeType getTreeType() { return TreeTypeField; }

	public void setTreeType(TreeTypeType value) {
	registerChangedField("TreeType");
	TreeTypeField = value;
	}

	public AssetItemType getAssetItem() { return AssetItemField; }

	public void setAssetItem(AssetItemType value) {
	registerChangedField("AssetItem");
	AssetItemField = value;
	}

	public String getDataExportCode() { return DataExportCodeField; }

	public void setDataExportCode(String value) {
	registerChangedField("DataExportCode");
	DataExportCodeField = value;
	}

	public long getManufacturer() { return ManufacturerField; }

	public void setManufacturer(long value) {
	registerChangedField("Manufacturer");
	ManufacturerField = value;
	}

	public double getQuantityOnStock() { return QuantityOnStockField; }

	/**
	 * On-hand quantity can be overwritten through this setter like any other field; no relation to
	 * the ordered quantities is kept.
	 */
	public void setQuantityOnStock(double value) {
	registerChangedField("QuantityOnStock");
	QuantityOnStockField = value;
	}

	public double getQuantityOrderedFromVendors() { return QuantityOrderedFromVendorsField; }

	public void setQuantityOrderedFromVendors(double value) {
	registerChangedField("QuantityOrderedFromVendors");
	QuantityOrderedFromVendorsField = value;
	}

	public double getQuantityOrderedByCustomers() { return QuantityOrderedByCustomersField; }

	public void setQuantityOrderedByCustomers(double value) {
	registerChangedField("QuantityOrderedByCustomers");
	QuantityOrderedByCustomersField = value;
	}

	public ManageSerialNumbersType getManageSerialNumbers() { return ManageSerialNumbersField; }

	public void setManageSerialNumbers(ManageSerialNumbersType value) {
	registerChangedField("ManageSerialNumbers");
	ManageSerialNumbersField = value;
	}

	public ManageBatchNumbersType getManageBatchNumbers() { return ManageBatchNumbersField; }

	public void setManageBatchNumbers(ManageBatchNumbersType value) {
	registerChangedField("ManageBatchNumbers");
	ManageBatchNumbersField = value;
	}

	public ValidType getValid() { return ValidField; }

	public void setValid(ValidType value) {
	registerChangedField("Valid");
	ValidField = value;
	}

	public String getValidFrom() { return ValidFromField; }

	/**
	 * The string is stored verbatim. A value such as an empty string is registered and stored just
	 * like a real date.
	 */
	public void setValidFrom(String value) {
	registerChangedField("ValidFrom");
	ValidFromField = value;
	}

	public String getValidTo() { return ValidToField; }

	public void setValidTo(String value) {
	registerChangedField("ValidTo");
	ValidToField = value;
	}

	public String getValidRemarks() { return ValidRemarksField; }

	public void setValidRemarks(String value) {
	registerChangedField("ValidRemarks");
	ValidRemarksField = value;
	}

	public FrozenType getFrozen() { return FrozenField; }

	public void setFrozen(FrozenType value) {
	registerChangedField("Frozen");
	FrozenField = value;
	}

	public String getFrozenFrom() { return FrozenFromField; }

	public void setFrozenFrom(String value) {
	registerChangedField("FrozenFrom");
	FrozenFromField = value;
	}

	public String getFrozenTo() { return FrozenToField; }

	public void setFrozenTo(String value) {
	registerChangedField("FrozenTo");
	FrozenToField = value;
	}

	public String getFrozenRemarks() { return FrozenRemarksField; }

	public void setFrozenRemarks(String value) {
	registerChangedField("FrozenRemarks");
	FrozenRemarksField = value;
	}

	public String getSalesUnit() { return SalesUnitField; }

	public void setSalesUnit(String value) {
	registerChangedField("SalesUnit");
	SalesUnitField = value;
	}

	public double getSalesItemsPerUnit() { return SalesItemsPerUnitField; }

	/**
	 * Setting 0.0 here is allowed, and nothing divides by this value in this class.
	 */
	public void setSalesItemsPerUnit(double value) {
	registerChangedField("SalesItemsPerUnit");
	SalesItemsPerUnitField = value;
	}

	public String getSalesPackagingUnit() { return SalesPackagingUnitField; }

	public void setSalesPackagingUnit(String value) {
	registerChangedField("SalesPackagingUnit");
	SalesPackagingUnitField = value;
	}

	public double getSalesQtyPerPackUnit() { return SalesQtyPerPackUnitField; }

	public void setSalesQtyPerPackUnit(double value) {
	registerChangedField("SalesQtyPerPackUnit");
	SalesQtyPerPackUnitField = value;
	}

	public double getSalesUnitLength() { return SalesUnitLengthField; }

	public void setSalesUnitLength(double value) {
	registerChangedField("SalesUnitLength");
	SalesUnitLengthField = value;
	}

	public long getSalesLengthUnit() { return SalesLengthUnitField; }

	public void setSalesLengthUnit(long value) {
	registerChangedField("SalesLengthUnit");
	SalesLengthUnitField = value;
	}

	public double getSalesUnitWidth() { return SalesUnitWidthField; }

	public void setSalesUnitWidth(double value) {
	registerChangedField("SalesUnitWidth");
	SalesUnitWidthField = value;
	}

	public long getSalesWidthUnit() { return SalesWidthUnitField; }

	public void setSalesWidthUnit(long value) {
	registerChangedField("SalesWidthUnit");
	SalesWidthUnitField = value;
	}

	public double getSalesUnitHeight() { return SalesUnitHeightField; }

	public void setSalesUnitHeight(double value) {
	registerChangedField("SalesUnitHeight");
	SalesUnitHeightField = value;
	}

	public long getSalesHeightUnit() { return SalesHeightUnitField; }

	public void setSalesHeightUnit(long value) {
	registerChangedField("SalesHeightUnit");
	SalesHeightUnitField = value;
	}

	public double getSalesUnitVolume() { return SalesUnitVolumeField; }

	public void setSalesUnitVolume(double value) {
	registerChangedField("SalesUnitVolume");
	SalesUnitVolumeField = value;
	}

	public long getSalesVolumeUnit() { return SalesVolumeUnitField; }

	public void setSalesVolumeUnit(long value) {
	registerChangedField("SalesVolumeUnit");
	SalesVolumeUnitField = value;
	}

	public double getSalesUnitWeight() { return SalesUnitWeightField; }

	public void setSalesUnitWeight(double value) {
	registerChangedField("SalesUnitWeight");
	SalesUnitWeightField = value;
	}

	public long getSalesWeightUnit() { return SalesWeightUnitField; }

	public void setSalesWeightUnit(long value) {
	registerChangedField("SalesWeightUnit");
	SalesWeightUnitField = value;
	}

	public String getPurchaseUnit() { return PurchaseUnitField; }

	public void setPurchaseUnit(String value) {
	registerChangedField("PurchaseUnit");
	PurchaseUnitField = value;
	}

	public double getPurchaseItemsPerUnit() { return PurchaseItemsPerUnitField; }

	public void setPurchaseItemsPerUnit(double value) {
	registerChangedField("PurchaseItemsPerUnit");
	PurchaseItemsPerUnitField = value;
	}

	public String getPurchasePackagingUnit() { return PurchasePackagingUnitField; }

	public void setPurchasePackagingUnit(String value) {
	registerChangedField("PurchasePackagingUnit");
	PurchasePackagingUnitField = value;
	}

	public double getPurchaseQtyPerPackUnit() { return PurchaseQtyPerPackUnitField; }

	public void setPurchaseQtyPerPackUnit(double value) {
	registerChangedField("PurchaseQtyPerPackUnit");
	PurchaseQtyPerPackUnitField = value;
	}

	public double getPurchaseUnitLength() { return PurchaseUnitLengthField; }

	public void setPurchaseUnitLength(double value) {
	registerChangedField("PurchaseUnitLength");
	PurchaseUnitLengthField = value;
	}

	public long getPurchaseLengthUnit() { return PurchaseLengthUnitField; }

	public void setPurchaseLengthUnit(long value) {
	registerChangedField("PurchaseLengthUnit");
	PurchaseLengthUnitField = value;
	}

	public double getPurchaseUnitWidth() { return PurchaseUnitWidthField; }

	public void setPurchaseUnitWidth(double value) {
	registerChangedField("PurchaseUnitWidth");
	PurchaseUnitWidthField = value;
	}

	public long getPurchaseWidthUnit() { return PurchaseWidthUnitField; }

	public void setPurchaseWidthUnit(long value) {
	registerChangedField("PurchaseWidthUnit");
	PurchaseWidthUnitField = value;
	}

	public double getPurchaseUnitHeight() { return PurchaseUnitHeightField; }

	public void setPurchaseUnitHeight(double value) {
	registerChangedField("PurchaseUnitHeight");
	PurchaseUnitHeightField = value;
	}

	public long getPurchaseHeightUnit() { return PurchaseHeightUnitField; }

	public void setPurchaseHeightUnit(long value) {
	registerChangedField("PurchaseHeightUnit");
	PurchaseHeightUnitField = value;
	}

	public double getPurchaseUnitVolume() { return PurchaseUnitVolumeField; }

	public void setPurchaseUnitVolume(double value) {
	registerChangedField("PurchaseUnitVolume");
	PurchaseUnitVolumeField = value;
	}

	public long getPurchaseVolumeUnit() { return PurchaseVolumeUnitField; }

	public void setPurchaseVolumeUnit(long value) {
	registerChangedField("PurchaseVolumeUnit");
	PurchaseVolumeUnitField = value;
	}

	public double getPurchaseUnitWeight() { return PurchaseUnitWeightField; }

	public void setPurchaseUnitWeight(double value) {
	registerChangedField("PurchaseUnitWeight");
	PurchaseUnitWeightField = value;
	}

	public long getPurchaseWeightUnit() { return PurchaseWeightUnitField; }

	public void setPurchaseWeightUnit(long value) {
	registerChangedField("PurchaseWeightUnit");
	PurchaseWeightUnitField = value;
	}

	public String getPurchaseVATGroup() { return PurchaseVATGroupField; }

	public void setPurchaseVATGroup(String value) {
	registerChangedField("PurchaseVATGroup");
	PurchaseVATGroupField = value;
	}

	public double getSalesFactor1() { return SalesFactor1Field; }

	/**
	 * Each factor setter registers only its own name; for example, setSalesFactor3 registers
	 * SalesFactor3 and leaves the other three unchanged.
	 */
	public void setSalesFactor1(double value) {
	registerChangedField("SalesFactor1");
	SalesFactor1Field = value;
	}

	public double getSalesFactor2() { return SalesFactor2Field; }

	public void setSalesFactor2(double value) {
	registerChangedField("SalesFactor2");
	SalesFactor2Field = value;
	}

	public double getSalesFactor3() { return SalesFactor3Field; }

	public void setSalesFactor3(double value) {
	registerChangedField("SalesFactor3");
	SalesFactor3Field = value;
	}

	public double getSalesFactor4() { return SalesFactor4Field; }

	public void setSalesFactor4(double value) {
	registerChangedField("SalesFactor4");
	SalesFactor4Field = value;
	}

	public double getPurchaseFactor1() { return PurchaseFactor1Field; }

	public void setPurchaseFactor1(double value) {
	registerChangedField("PurchaseFactor1");
	PurchaseFactor1Field = value;
	}

	public double getPurchaseFactor2() { return PurchaseFactor2Field; }

	public void setPurchaseFactor2(double value) {
	registerChangedField("PurchaseFactor2");
	PurchaseFactor2Field = value;
	}

	public double getPurchaseFactor3() { return PurchaseFactor3Field; }

	public void setPurchaseFactor3(double value) {
	registerChangedField("PurchaseFactor3");
	PurchaseFactor3Field = value;
	}

	public double getPurchaseFactor4() { return PurchaseFactor4Field; }

	public void setPurchaseFactor4(double value) {
	registerChangedField("PurchaseFactor4");
	PurchaseFactor4Field = value;
	}

	public double getMovingAveragePrice() { return MovingAveragePriceField; }

	public void setMovingAveragePrice(double value) {
	registerChangedField("MovingAveragePrice");
	MovingAveragePriceField = value;
	}

	public String getForeignRevenuesAccount() { return ForeignRevenuesAccountField; }

	public void setForeignRevenuesAccount(String value) {
	registerChangedField("ForeignRevenuesAccount");
	ForeignRevenuesAccountField = value;
	}

	public String getECRevenuesAccount() { return ECRevenuesAccountField; }

	public void setECRevenuesAccount(String value) {
	registerChangedField("ECRevenuesAccount");
	ECRevenuesAccountField = value;
	}

	public String getForeignExpensesAccount() { return ForeignExpensesAccountField; }

	public void setForeignExpensesAccount(String value) {
	registerChangedField("ForeignExpensesAccount");
	ForeignExpensesAccountField = value;
	}

	public String getECExpensesAccount() { return ECExpensesAccountField; }

	public void setECExpensesAccount(String value) {
	registerChangedField("ECExpensesAccount");
	ECExpensesAccountField = value;
	}

	public double getAvgStdPrice() { return AvgStdPriceField; }

	public void setAvgStdPrice(double value) {
	registerChangedField("AvgStdPrice");
	AvgStdPriceField = value;
	}

	public String getDefaultWarehouse() { return DefaultWarehouseField; }

	public void setDefaultWarehouse(String value) {
	registerChangedField("DefaultWarehouse");
	DefaultWarehouseField = value;
	}

	public long getShipType() { return ShipTypeField; }

	public void setShipType(long value) {
	registerChangedField("ShipType");
	ShipTypeField = value;
	}

	public GLMethodType getGLMethod() { return GLMethodField; }

	/**
	 * Any GLMethodType constant or null is accepted, and nothing cross-checks it against the
	 * account fields.
	 */
	public void setGLMethod(GLMethodType value) {
	registerChangedField("GLMethod");
	GLMethodField = value;
	}

	public TaxTypeType getTaxType() { return TaxTypeField; }

	public void setTaxType(TaxTypeType value) {
	registerChangedField("TaxType");
	TaxTypeField = value;
	}

	public double getMaxInventory() { return MaxInventoryField; }

	/**
	 * No comparison with the minimum or desired inventory is made before storing.
	 */
	public void setMaxInventory(double value) {
	registerChangedField("MaxInventory");
	MaxInventoryField = value;
	}

	public ManageStockByWarehouseType getManageStockByWarehouse() { return ManageStockByWarehouseField; }

	public void setManageStockByWarehouse(ManageStockByWarehouseType value) {
	registerChangedField("ManageStockByWarehouse");
	ManageStockByWarehouseField = value;
	}

	public long getPurchaseHeightUnit1() { return PurchaseHeightUnit1Field; }

	/**
	 * The trailing-1 setters register names ending in 1, for example PurchaseHeightUnit1, so their
	 * changes are recorded apart from those of the unsuffixed fields.
	 */
	public void setPurchaseHeightUnit1(long value) {
	registerChangedField("PurchaseHeightUnit1");
	PurchaseHeightUnit1Field = value;
	}

	public double getPurchaseUnitHeight1() { return PurchaseUnitHeight1Field; }

	public void setPurchaseUnitHeight1(double value) {
	registerChangedField("PurchaseUnitHeight1");
	PurchaseUnitHeight1Field = value;
	}

	public long getPurchaseLengthUnit1() { return PurchaseLengthUnit1Field; }

	public void setPurchaseLengthUnit1(long value) {
	registerChangedField("PurchaseLengthUnit1");
	PurchaseLengthUnit1Field = value;
	}

	public double getPurchaseUnitLength1() { return PurchaseUnitLength1Field; }

	public void setPurchaseUnitLength1(double value) {
	registerChangedField("PurchaseUnitLength1");
	PurchaseUnitLength1Field = value;
	}

	public long getPurchaseWeightUnit1() { return PurchaseWeightUnit1Field; }

	public void setPurchaseWeightUnit1(long value) {
	registerChangedField("PurchaseWeightUnit1");
	PurchaseWeightUnit1Field = value;
	}

	public double getPurchaseUnitWeight1() { return PurchaseUnitWeight1Field; }

	public void setPurchaseUnitWeight1(double value) {
	registerChangedField("PurchaseUnitWeight1");
	PurchaseUnitWeight1Field = value;
	}

	public long getPurchaseWidthUnit1() { return PurchaseWidthUnit1Field; }

	public void setPurchaseWidthUnit1(long value) {
	registerChangedField("PurchaseWidthUnit1");
	PurchaseWidthUnit1Field = value;
	}

	public double getPurchaseUnitWidth1() { return PurchaseUnitWidth1Field; }

	public void setPurchaseUnitWidth1(double value) {
	registerChangedField("PurchaseUnitWidth1");
	PurchaseUnitWidth1Field = value;
	}

	public long getSalesHeightUnit1() { return SalesHeightUnit1Field; }

	public void setSalesHeightUnit1(long value) {
	registerChangedField("SalesHeightUnit1");
	SalesHeightUnit1Field = value;
	}

	public double getSalesUnitHeight1() { return SalesUnitHeight1Field; }

	public void setSalesUnitHeight1(double value) {
	registerChangedField("SalesUnitHeight1");
	SalesUnitHeight1Field = value;
	}

	public long getSalesLengthUnit1() { return SalesLengthUnit1Field; }

	public void setSalesLengthUnit1(long value) {
	registerChangedField("SalesLengthUnit1");
	SalesLengthUnit1Field = value;
	}

	public double getSalesUnitLength1() { return SalesUnitLength1Field; }

	public void setSalesUnitLength1(double value) {
	registerChangedField("SalesUnitLength1");
	SalesUnitLength1Field = value;
	}

	public long getSalesWeightUnit1() { return SalesWeightUnit1Field; }

	public void setSalesWeightUnit1(long value) {
	registerChangedField("SalesWeightUnit1");
	SalesWeightUnit1Field = value;
	}

	public double getSalesUnitWeight1() { return SalesUnitWeight1Field; }

	public void setSalesUnitWeight1(double value) {
	registerChangedField("SalesUnitWeight1");
	SalesUnitWeight1Field = value;
	}

	public long getSalesWidthUnit1() { return SalesWidthUnit1Field; }

	public void setSalesWidthUnit1(long value) {
	registerChangedField("SalesWidthUnit1");
	SalesWidthUnit1Field = value;
	}

	public double getSalesUnitWidth1() { return SalesUnitWidth1Field; }

	public void setSalesUnitWidth1(double value) {
	registerChangedField("SalesUnitWidth1");
	SalesUnitWidth1Field = value;
	}

	public ForceSelectionOfSerialNumberType getForceSelectionOfSerialNumber() { return ForceSelectionOfSerialNumberField; }

	public void setForceSelectionOfSerialNumber(ForceSelectionOfSerialNumberType value) {
	registerChangedField("ForceSelectionOfSerialNumber");
	ForceSelectionOfSerialNumberField = value;
	}

	public ManageSerialNumbersOnReleaseOnlyType getManageSerialNumbersOnReleaseOnly() { return ManageSerialNumbersOnReleaseOnlyField; }

	public void setManageSerialNumbersOnReleaseOnly(ManageSerialNumbersOnReleaseOnlyType value) {
	registerChangedField("ManageSerialNumbersOnReleaseOnly");
	ManageSerialNumbersOnReleaseOnlyField = value;
	}

	public WTLiableType getWTLiable() { return WTLiableField; }

	public void setWTLiable(WTLiableType value) {
	registerChangedField("WTLiable");
	WTLiableField = value;
	}

	public CostAccountingMethodType getCostAccountingMethod() { return CostAccountingMethodField; }

	/**
	 * Changing the cost method recomputes no price field; MovingAveragePriceField and
	 * AvgStdPriceField keep their values.
	 */
	public void setCostAccountingMethod(CostAccountingMethodType value) {
	registerChangedField("CostAccountingMethod");
	CostAccountingMethodField = value;
	}

	public String getSWW() { return SWWField; }

	public void setSWW(String value) {
	registerChangedField("SWW");
	SWWField = value;
	}

	public String getWarrantyTemplate() { return WarrantyTemplateField; }

	public void setWarrantyTemplate(String value) {
	registerChangedField("WarrantyTemplate");
	WarrantyTemplateField = value;
	}

	public IndirectTaxType getIndirectTax() { return IndirectTaxField; }

	public void setIndirectTax(IndirectTaxType value) {
	registerChangedField("IndirectTax");
	IndirectTaxField = value;
	}

	public String getArTaxCode() { return ArTaxCodeField; }

	public void setArTaxCode(String value) {
	registerChangedField("ArTaxCode");
	ArTaxCodeField = value;
	}

	public String getApTaxCode() { return ApTaxCodeField; }

	public void setApTaxCode(String value) {
	registerChangedField("ApTaxCode");
	ApTaxCodeField = value;
	}

	public String getBaseUnitName() { return BaseUnitNameField; }

	public void setBaseUnitName(String value) {
	registerChangedField("BaseUnitName");
	BaseUnitNameField = value;
	}

	public String getItemCountryOrg() { return ItemCountryOrgField; }

	public void setItemCountryOrg(String value) {
	registerChangedField("ItemCountryOrg");
	ItemCountryOrgField = value;
	}

	public IssueMethodType getIssueMethod() { return IssueMethodField; }

	public void setIssueMethod(IssueMethodType value) {
	registerChangedField("IssueMethod");
	IssueMethodField = value;
	}

	public SRIAndBatchManageMethodType getSRIAndBatchManageMethod() { return SRIAndBatchManageMethodField; }

	public void setSRIAndBatchManageMethod(SRIAndBatchManageMethodType value) {
	registerChangedField("SRIAndBatchManageMethod");
	SRIAndBatchManageMethodField = value;
	}

	public IsPhantomType getIsPhantom() { return IsPhantomField; }

	public void setIsPhantom(IsPhantomType value) {
	registerChangedField("IsPhantom");
	IsPhantomField = value;
	}

	public String getInventoryUOM() { return InventoryUOMField; }

	public void setInventoryUOM(String value) {
	registerChangedField("InventoryUOM");
	InventoryUOMField = value;
	}

	public PlanningSystemType getPlanningSystem() { return PlanningSystemField; }

	public void setPlanningSystem(PlanningSystemType value) {
	registerChangedField("PlanningSystem");
	PlanningSystemField = value;
	}

	public ProcurementMethodType getProcurementMethod() { return ProcurementMethodField; }

	public void setProcurementMethod(ProcurementMethodType value) {
	registerChangedField("ProcurementMethod");
	ProcurementMethodField = value;
	}

	public long getOrderIntervals() { return OrderIntervalsField; }

	public void setOrderIntervals(long value) {
	registerChangedField("OrderIntervals");
	OrderIntervalsField = value;
	}

	public double getOrderMultiple() { return OrderMultipleField; }

	public void setOrderMultiple(double value) {
	registerChangedField("OrderMultiple");
	OrderMultipleField = value;
	}

	public long getLeadTime() { return LeadTimeField; }

	public void setLeadTime(long value) {
	registerChangedField("LeadTime");
	LeadTimeField = value;
	}

	public double getMinOrderQuantity() { return MinOrderQuantityField; }

	public void setMinOrderQuantity(double value) {
	registerChangedField("MinOrderQuantity");
	MinOrderQuantityField = value;
	}

	public ItemTypeType getItemType() { return ItemTypeField; }

	public void setItemType(ItemTypeType value) {
	registerChangedField("ItemType");
	ItemTypeField = value;
	}

	public ItemClassType getItemClass() { return ItemClassField; }

	public void setItemClass(ItemClassType value) {
	registerChangedField("ItemClass");
	ItemClassField = value;
	}

	public long getOutgoingServiceCode() { return OutgoingServiceCodeField; }

	public void setOutgoingServiceCode(long value) {
	registerChangedField("OutgoingServiceCode");
	OutgoingServiceCodeField = value;
	}

	public long getIncomingServiceCode() { return IncomingServiceCodeField; }

	public void setIncomingServiceCode(long value) {
	registerChangedField("IncomingServiceCode");
	IncomingServiceCodeField = value;
	}

	public long getServiceGroup() { return ServiceGroupField; }

	public void setServiceGroup(long value) {
	registerChangedField("ServiceGroup");
	ServiceGroupField = value;
	}

	public long getNCMCode() { return NCMCodeField; }

	public void setNCMCode(long value) {
	registerChangedField("NCMCode");
	NCMCodeField = value;
	}

	public MaterialTypeType getMaterialType() { return MaterialTypeField; }

	public void setMaterialType(MaterialTypeType value) {
	registerChangedField("MaterialType");
	MaterialTypeField = value;
	}

	public long getMaterialGroup() { return MaterialGroupField; }

	public void setMaterialGroup(long value) {
	registerChangedField("MaterialGroup");
	MaterialGroupField = value;
	}

	public String getProductSource() { return ProductSourceField; }

	public void setProductSource(String value) {
	registerChangedField("ProductSource");
	ProductSourceField = value;
	}

	public Properties1Type getProperties1() { return Properties1Field; }

	/**
	 * Each PropertiesN setter registers the literal PropertiesN and writes only its own field. For
	 * example, setProperties12 registers Properties12 and changes only Properties12Field.
	 */
	public void setProperties1(Properties1Type value) {
	registerChangedField("Properties1");
	Properties1Field = value;
	}

	public Properties2Type getProperties2() { return Properties2Field; }

	public void setProperties2(Properties2Type value) {
	registerChangedField("Properties2");
	Properties2Field = value;
	}

	public Properties3Type getProperties3() { return Properties3Field; }

	public void setProperties3(Properties3Type value) {
	registerChangedField("Properties3");
	Properties3Field = value;
	}

	public Properties4Type getProperties4() { return Properties4Field; }

	public void setProperties4(Properties4Type value) {
	registerChangedField("Properties4");
	Properties4Field = value;
	}

	public Properties5Type getProperties5() { return Properties5Field; }

	public void setProperties5(Properties5Type value) {
	registerChangedField("Properties5");
	Properties5Field = value;
	}

	public Properties6Type getProperties6() { return Properties6Field; }

	public void setProperties6(Properties6Type value) {
	registerChangedField("Properties6");
	Properties6Field = value;
	}

	public Properties7Type getProperties7() { return Properties7Field; }

	public void setProperties7(Properties7Type value) {
	registerChangedField("Properties7");
	Properties7Field = value;
	}

	public Properties8Type getProperties8() { return Properties8Field; }

	public void setProperties8(Properties8Type value) {
	registerChangedField("Properties8");
	Properties8Field = value;
	}

	public Properties9Type getProperties9() { return Properties9Field; }

	public void setProperties9(Properties9Type value) {
	registerChangedField("Properties9");
	Properties9Field = value;
	}

	public Properties10Type getProperties10() { return Properties10Field; }

	public void setProperties10(Properties10Type value) {
	registerChangedField("Properties10");
	Properties10Field = value;
	}

	public Properties11Type getProperties11() { return Properties11Field; }

	public void setProperties11(Properties11Type value) {
	registerChangedField("Properties11");
	Properties11Field = value;
	}

	public Properties12Type getProperties12() { return Properties12Field; }

	public void setProperties12(Properties12Type value) {
	registerChangedField("Properties12");
	Properties12Field = value;
	}

	public Properties13Type getProperties13() { return Properties13Field; }

	public void setProperties13(Properties13Type value) {
	registerChangedField("Properties13");
	Properties13Field = value;
	}

	public Properties14Type getProperties14() { return Properties14Field; }

	public void setProperties14(Properties14Type value) {
	registerChangedField("Properties14");
	Properties14Field = value;
	}

	public Properties15Type getProperties15() { return Properties15Field; }

	public void setProperties15(Properties15Type value) {
	registerChangedField("Properties15");
	Properties15Field = value;
	}

	public Properties16Type getProperties16() { return Properties16Field; }

	public void setProperties16(Properties16Type value) {
	registerChangedField("Properties16");
	Properties16Field = value;
	}

	public Properties17Type getProperties17() { return Properties17Field; }

	public void setProperties17(Properties17Type value) {
	registerChangedField("Properties17");
	Properties17Field = value;
	}

	public Properties18Type getProperties18() { return Properties18Field; }

	public void setProperties18(Properties18Type value) {
	registerChangedField("Properties18");
	Properties18Field = value;
	}

	public Properties19Type getProperties19() { return Properties19Field; }

	public void setProperties19(Properties19Type value) {
	registerChangedField("Properties19");
	Properties19Field = value;
	}

	public Properties20Type getProperties20() { return Properties20Field; }

	public void setProperties20(Properties20Type value) {
	registerChangedField("Properties20");
	Properties20Field = value;
	}

	public Properties21Type getProperties21() { return Properties21Field; }

	public void setProperties21(Properties21Type value) {
	registerChangedField("Properties21");
	Properties21Field = value;
	}

	public Properties22Type getProperties22() { return Properties22Field; }

	public void setProperties22(Properties22Type value) {
	registerChangedField("Properties22");
	Properties22Field = value;
	}

	public Properties23Type getProperties23() { return Properties23Field; }

	public void setProperties23(Properties23Type value) {
	registerChangedField("Properties23");
	Properties23Field = value;
	}

	public Properties24Type getProperties24() { return Properties24Field; }

	public void setProperties24(Properties24Type value) {
	registerChangedField("Properties24");
	Properties24Field = value;
	}

	public Properties25Type getProperties25() { return Properties25Field; }

	public void setProperties25(Properties25Type value) {
	registerChangedField("Properties25");
	Properties25Field = value;
	}

	public Properties26Type getProperties26() { return Properties26Field; }

	public void setProperties26(Properties26Type value) {
	registerChangedField("Properties26");
	Properties26Field = value;
	}

	public Properties27Type getProperties27() { return Properties27Field; }

	public void setProperties27(Properties27Type value) {
	registerChangedField("Properties27");
	Properties27Field = value;
	}

	public Properties28Type getProperties28() { return Properties28Field; }

	public void setProperties28(Properties28Type value) {
	registerChangedField("Properties28");
	Properties28Field = value;
	}

	public Properties29Type getProperties29() { return Properties29Field; }

	public void setProperties29(Properties29Type value) {
	registerChangedField("Properties29");
	Properties29Field = value;
	}

	public Properties30Type getProperties30() { return Properties30Field; }

	public void setProperties30(Properties30Type value) {
	registerChangedField("Properties30");
	Properties30Field = value;
	}

	public Properties31Type getProperties31() { return Properties31Field; }

	public void setProperties31(Properties31Type value) {
	registerChangedField("Properties31");
	Properties31Field = value;
	}

	public Properties32Type getProperties32() { return Properties32Field; }

	public void setProperties32(Properties32Type value) {
	registerChangedField("Properties32");
	Properties32Field = value;
	}

	public Properties33Type getProperties33() { return Properties33Field; }

	public void setProperties33(Properties33Type value) {
	registerChangedField("Properties33");
	Properties33Field = value;
	}

	public Properties34Type getProperties34() { return Properties34Field; }

	public void setProperties34(Properties34Type value) {
	registerChangedField("Properties34");
	Properties34Field = value;
	}

	public Properties35Type getProperties35() { return Properties35Field; }

	public void setProperties35(Properties35Type value) {
	registerChangedField("Properties35");
	Properties35Field = value;
	}

	public Properties36Type getProperties36() { return Properties36Field; }

	public void setProperties36(Properties36Type value) {
	registerChangedField("Properties36");
	Properties36Field = value;
	}

	public Properties37Type getProperties37() { return Properties37Field; }

	public void setProperties37(Properties37Type value) {
	registerChangedField("Properties37");
	Properties37Field = value;
	}

	public Properties38Type getProperties38() { return Properties38Field; }

	public void setProperties38(Properties38Type value) {
	registerChangedField("Properties38");
	Properties38Field = value;
	}

	public Properties39Type getProperties39() { return Properties39Field; }

	public void setProperties39(Properties39Type value) {
	registerChangedField("Properties39");
	Properties39Field = value;
	}

	public Properties40Type getProperties40() { return Properties40Field; }

	public void setProperties40(Properties40Type value) {
	registerChangedField("Properties40");
	Properties40Field = value;
	}

	public Properties41Type getProperties41() { return Properties41Field; }

	public void setProperties41(Properties41Type value) {
	registerChangedField("Properties41");
	Properties41Field = value;
	}

	public Properties42Type getProperties42() { return Properties42Field; }

	public void setProperties42(Properties42Type value) {
	registerChangedField("Properties42");
	Properties42Field = value;
	}

	public Properties43Type getProperties43() { return Properties43Field; }

	public void setProperties43(Properties43Type value) {
	registerChangedField("Properties43");
	Properties43Field = value;
	}

	public Properties44Type getProperties44() { return Properties44Field; }

	public void setProperties44(Properties44Type value) {
	registerChangedField("Properties44");
	Properties44Field = value;
	}

	public Properties45Type getProperties45() { return Properties45Field; }

	public void setProperties45(Properties45Type value) {
	registerChangedField("Properties45");
	Properties45Field = value;
	}

	public Properties46Type getProperties46() { return Properties46Field; }

	public void setProperties46(Properties46Type value) {
	registerChangedField("Properties46");
	Properties46Field = value;
	}

	public Properties47Type getProperties47() { return Properties47Field; }

	public void setProperties47(Properties47Type value) {
	registerChangedField("Properties47");
	Properties47Field = value;
	}

	public Properties48Type getProperties48() { return Properties48Field; }

	public void setProperties48(Properties48Type value) {
	registerChangedField("Properties48");
	Properties48Field = value;
	}

	public Properties49Type getProperties49() { return Properties49Field; }

	public void setProperties49(Properties49Type value) {
	registerChangedField("Properties49");
	Properties49Field = value;
	}

	public Properties50Type getProperties50() { return Properties50Field; }

	public void setProperties50(Properties50Type value) {
	registerChangedField("Properties50");
	Properties50Field = value;
	}

	public Properties51Type getProperties51() { return Properties51Field; }

	public void setProperties51(Properties51Type value) {
	registerChangedField("Properties51");
	Properties51Field = value;
	}

	public Properties52Type getProperties52() { return Properties52Field; }

	public void setProperties52(Properties52Type value) {
	registerChangedField("Properties52");
	Properties52Field = value;
	}

	public Properties53Type getProperties53() { return Properties53Field; }

	public void setProperties53(Properties53Type value) {
	registerChangedField("Properties53");
	Properties53Field = value;
	}

	public Properties54Type getProperties54() { return Properties54Field; }

	public void setProperties54(Properties54Type value) {
	registerChangedField("Properties54");
	Properties54Field = value;
	}

	public Properties55Type getProperties55() { return Properties55Field; }

	public void setProperties55(Properties55Type value) {
	registerChangedField("Properties55");
	Properties55Field = value;
	}

	public Properties56Type getProperties56() { return Properties56Field; }

	public void setProperties56(Properties56Type value) {
	registerChangedField("Properties56");
	Properties56Field = value;
	}

	public Properties57Type getProperties57() { return Properties57Field; }

	public void setProperties57(Properties57Type value) {
	registerChangedField("Properties57");
	Properties57Field = value;
	}

	public Properties58Type getProperties58() { return Properties58Field; }

	public void setProperties58(Properties58Type value) {
	registerChangedField("Properties58");
	Properties58Field = value;
	}

	public Properties59Type getProperties59() { return Properties59Field; }

	public void setProperties59(Properties59Type value) {
	registerChangedField("Properties59");
	Properties59Field = value;
	}

	public Properties60Type getProperties60() { return Properties60Field; }

	public void setProperties60(Properties60Type value) {
	registerChangedField("Properties60");
	Properties60Field = value;
	}

	public Properties61Type getProperties61() { return Properties61Field; }

	public void setProperties61(Properties61Type value) {
	registerChangedField("Properties61");
	Properties61Field = value;
	}

	public Properties62Type getProperties62() { return Properties62Field; }

	public void setProperties62(Properties62Type value) {
	registerChangedField("Properties62");
	Properties62Field = value;
	}

	public Properties63Type getProperties63() { return Properties63Field; }

	public void setProperties63(Properties63Type value) {
	registerChangedField("Properties63");
	Properties63Field = value;
	}

	public Properties64Type getProperties64() { return Properties64Field; }

	/**
	 * Last property setter, which registers Properties64. Any caller setting all flags has to make
	 * sixty-four distinct calls.
	 */
	public void setProperties64(Properties64Type value) {
	registerChangedField("Properties64");
	Properties64Field = value;
	}

	public AutoCreateSerialNumbersOnReleaseType getAutoCreateSerialNumbersOnRelease() { return AutoCreateSerialNumbersOnReleaseField; }

	public void setAutoCreateSerialNumbersOnRelease(AutoCreateSerialNumbersOnReleaseType value) {
	registerChangedField("AutoCreateSerialNumbersOnRelease");
	AutoCreateSerialNumbersOnReleaseField = value;
	}

	public long getDNFEntry() { return DNFEntryField; }

	public void setDNFEntry(long value) {
	registerChangedField("DNFEntry");
	DNFEntryField = value;
	}

	public String getGTSItemSpec() { return GTSItemSpecField; }

	public void setGTSItemSpec(String value) {
	registerChangedField("GTSItemSpec");
	GTSItemSpecField = value;
	}

	public String getGTSItemTaxCategory() { return GTSItemTaxCategoryField; }

	public void setGTSItemTaxCategory(String value) {
	registerChangedField("GTSItemTaxCategory");
	GTSItemTaxCategoryField = value;
	}

	public long getFuelID() { return FuelIDField; }

	public void setFuelID(long value) {
	registerChangedField("FuelID");
	FuelIDField = value;
	}

	public String getBeverageTableCode() { return BeverageTableCodeField; }

	public void setBeverageTableCode(String value) {
	registerChangedField("BeverageTableCode");
	BeverageTableCodeField = value;
	}

	public String getBeverageGroupCode() { return BeverageGroupCodeField; }

	public void setBeverageGroupCode(String value) {
	registerChangedField("BeverageGroupCode");
	BeverageGroupCodeField = value;
	}

	public long getBeverageCommercialBrandCode() { return BeverageCommercialBrandCodeField; }

	public void setBeverageCommercialBrandCode(long value) {
	registerChangedField("BeverageCommercialBrandCode");
	BeverageCommercialBrandCodeField = value;
	}

	public long getSeries() { return SeriesField; }

	public void setSeries(long value) {
	registerChangedField("Series");
	SeriesField = value;
	}

	public long getToleranceDays() { return ToleranceDaysField; }

	public void setToleranceDays(long value) {
	registerChangedField("ToleranceDays");
	ToleranceDaysField = value;
	}

	public TypeOfAdvancedRulesType getTypeOfAdvancedRules() { return TypeOfAdvancedRulesField; }

	public void setTypeOfAdvancedRules(TypeOfAdvancedRulesType value) {
	registerChangedField("TypeOfAdvancedRules");
	TypeOfAdvancedRulesField = value;
	}

	public IssuePrimarilyByType getIssuePrimarilyBy() { return IssuePrimarilyByField; }

	public void setIssuePrimarilyBy(IssuePrimarilyByType value) {
	registerChangedField("IssuePrimarilyBy");
	IssuePrimarilyByField = value;
	}

	public NoDiscountsType getNoDiscounts() { return NoDiscountsField; }

	public void setNoDiscounts(NoDiscountsType value) {
	registerChangedField("NoDiscounts");
	NoDiscountsField = value;
	}

	public String getAssetClass() { return AssetClassField; }

	public void setAssetClass(String value) {
	registerChangedField("AssetClass");
	AssetClassField = value;
	}

	public String getAssetGroup() { return AssetGroupField; }

	public void setAssetGroup(String value) {
	registerChangedField("AssetGroup");
	AssetGroupField = value;
	}

	public String getInventoryNumber() { return InventoryNumberField; }

	public void setInventoryNumber(String value) {
	registerChangedField("InventoryNumber");
	InventoryNumberField = value;
	}

	public long getTechnician() { return TechnicianField; }

	public void setTechnician(long value) {
	registerChangedField("Technician");
	TechnicianField = value;
	}

	public long getEmployee() { return EmployeeField; }

	public void setEmployee(long value) {
	registerChangedField("Employee");
	EmployeeField = value;
	}

	public long getLocation() { return LocationField; }

	public void setLocation(long value) {
	registerChangedField("Location");
	LocationField = value;
	}

	public AssetStatusType getAssetStatus() { return AssetStatusField; }

	public void setAssetStatus(AssetStatusType value) {
	registerChangedField("AssetStatus");
	AssetStatusField = value;
	}

	public String getCapitalizationDate() { return CapitalizationDateField; }

	public void setCapitalizationDate(String value) {
	registerChangedField("CapitalizationDate");
	CapitalizationDateField = value;
	}

	public StatisticalAssetType getStatisticalAsset() { return StatisticalAssetField; }

	public void setStatisticalAsset(StatisticalAssetType value) {
	registerChangedField("StatisticalAsset");
	StatisticalAssetField = value;
	}

	public CessionType getCession() { return CessionField; }

	public void setCession(CessionType value) {
	registerChangedField("Cession");
	CessionField = value;
	}

	public DeactivateAfterUsefulLifeType getDeactivateAfterUsefulLife() { return DeactivateAfterUsefulLifeField; }

	public void setDeactivateAfterUsefulLife(DeactivateAfterUsefulLifeType value) {
	registerChangedField("DeactivateAfterUsefulLife");
	DeactivateAfterUsefulLifeField = value;
	}

	public ManageByQuantityType getManageByQuantity() { return ManageByQuantityField; }

	public void setManageByQuantity(ManageByQuantityType value) {
	registerChangedField("ManageByQuantity");
	ManageByQuantityField = value;
	}

	public long getUoMGroupEntry() { return UoMGroupEntryField; }

	public void setUoMGroupEntry(long value) {
	registerChangedField("UoMGroupEntry");
	UoMGroupEntryField = value;
	}

	public long getInventoryUoMEntry() { return InventoryUoMEntryField; }

	public void setInventoryUoMEntry(long value) {
	registerChangedField("InventoryUoMEntry");
	InventoryUoMEntryField = value;
	}

	public long getDefaultSalesUoMEntry() { return DefaultSalesUoMEntryField; }

	public void setDefaultSalesUoMEntry(long value) {
	registerChangedField("DefaultSalesUoMEntry");
	DefaultSalesUoMEntryField = value;
	}

	public long getDefaultPurchasingUoMEntry() { return DefaultPurchasingUoMEntryField; }

	public void setDefaultPurchasingUoMEntry(long value) {
	registerChangedField("DefaultPurchasingUoMEntry");
	DefaultPurchasingUoMEntryField = value;
	}

	public String getDepreciationGroup() { return DepreciationGroupField; }

	public void setDepreciationGroup(String value) {
	registerChangedField("DepreciationGroup");
	DepreciationGroupField = value;
	}

	public String getAssetSerialNumber() { return AssetSerialNumberField; }

	public void setAssetSerialNumber(String value) {
	registerChangedField("AssetSerialNumber");
	AssetSerialNumberField = value;
	}

	public String getDefaultCountingUnit() { return DefaultCountingUnitField; }

	public void setDefaultCountingUnit(String value) {
	registerChangedField("DefaultCountingUnit");
	DefaultCountingUnitField = value;
	}

	public double getCountingItemsPerUnit() { return CountingItemsPerUnitField; }

	public void setCountingItemsPerUnit(double value) {
	registerChangedField("CountingItemsPerUnit");
	CountingItemsPerUnitField = value;
	}

	public long getDefaultCountingUoMEntry() { return DefaultCountingUoMEntryField; }

	public void setDefaultCountingUoMEntry(long value) {
	registerChangedField("DefaultCountingUoMEntry");
	DefaultCountingUoMEntryField = value;
	}

	public ExcisableType getExcisable() { return ExcisableField; }

	public void setExcisable(ExcisableType value) {
	registerChangedField("Excisable");
	ExcisableField = value;
	}

	public long getChapterID() { return ChapterIDField; }

	public void setChapterID(long value) {
	registerChangedField("ChapterID");
	ChapterIDField = value;
	}

	/**
	 * Returns the held reference itself, with no copy made here. Changes made through the returned
	 * object reach this Item without any registerChangedField call, and only replacing the whole
	 * object via setItemPrices registers ItemPrices.
	 */
	public ItemPrices getItemPrices() { return ItemPricesField; }

	/**
	 * Stores the given reference without copying, so the caller and this Item share one
	 * ItemPrices. Passing null drops the sub-collection and still registers the change.
	 */
	public void setItemPrices(ItemPrices value) {
	registerChangedField("ItemPrices");
	ItemPricesField = value;
	}

	public ItemWarehouseInfoCollection getItemWarehouseInfoCollection() { return ItemWarehouseInfoCollectionField; }

	/**
	 * Replacing the warehouse collection registers ItemWarehouseInfoCollection once, however many
	 * entries the new object holds.
	 */
	public void setItemWarehouseInfoCollection(ItemWarehouseInfoCollection value) {
	registerChangedField("ItemWarehouseInfoCollection");
	ItemWarehouseInfoCollectionField = value;
	}

	public ItemPreferredVendors getItemPreferredVendors() { return ItemPreferredVendorsField; }

	public void setItemPreferredVendors(ItemPreferredVendors value) {
	registerChangedField("ItemPreferredVendors");
	ItemPreferredVendorsField = value;
	}

	public ItemLocalizationInfos getItemLocalizationInfos() { return ItemLocalizationInfosField; }

	public void setItemLocalizationInfos(ItemLocalizationInfos value) {
	registerChangedField("ItemLocalizationInfos");
	ItemLocalizationInfosField = value;
	}

	public ItemProjects getItemProjects() { return ItemProjectsField; }

	public void setItemProjects(ItemProjects value) {
	registerChangedField("ItemProjects");
	ItemProjectsField = value;
	}

	public ItemDistributionRules getItemDistributionRules() { return ItemDistributionRulesField; }

	public void setItemDistributionRules(ItemDistributionRules value) {
	registerChangedField("ItemDistributionRules");
	ItemDistributionRulesField = value;
	}

	public ItemAttributeGroups getItemAttributeGroups() { return ItemAttributeGroupsField; }

	public void setItemAttributeGroups(ItemAttributeGroups value) {
	registerChangedField("ItemAttributeGroups");
	ItemAttributeGroupsField = value;
	}

	public ItemDepreciationParameters getItemDepreciationParameters() { return ItemDepreciationParametersField; }

	public void setItemDepreciationParameters(ItemDepreciationParameters value) {
	registerChangedField("ItemDepreciationParameters");
	ItemDepreciationParametersField = value;
	}

	public ItemPeriodControls getItemPeriodControls() { return ItemPeriodControlsField; }

	public void setItemPeriodControls(ItemPeriodControls value) {
	registerChangedField("ItemPeriodControls");
	ItemPeriodControlsField = value;
	}

	public ItemUnitOfMeasurementCollection getItemUnitOfMeasurementCollection() { return ItemUnitOfMeasurementCollectionField; }

	/**
	 * Setting a new unit-of-measurement collection leaves the scalar UoM entry fields untouched.
	 */
	public void setItemUnitOfMeasurementCollection(ItemUnitOfMeasurementCollection value) {
	registerChangedField("ItemUnitOfMeasurementCollection");
	ItemUnitOfMeasurementCollectionField = value;
	}

	public ItemBarCodeCollection getItemBarCodeCollection() { return ItemBarCodeCollectionField; }

	public void setItemBarCodeCollection(ItemBarCodeCollection value) {
	registerChangedField("ItemBarCodeCollection");
	ItemBarCodeCollectionField = value;
	}

	public ItemIntrastatExtension getItemIntrastatExtension() { return ItemIntrastatExtensionField; }

	/**
	 * Final setter, following the same register-then-assign order as every other setter in the
	 * class.
	 */
	public void setItemIntrastatExtension(ItemIntrastatExtension value) {
	registerChangedField("ItemIntrastatExtension");
	ItemIntrastatExtensionField = value;
	}
}
