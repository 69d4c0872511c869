/*
 * Holds one document line as a flat set of typed values that XStream turns into and out of a
 * DocumentLine XML element, each field under the element name given by its alias. Every setter
 * first passes that same alias string to the inherited registerChangedField and then stores the
 * value, so the names recorded through DIData follow exactly which setters a caller used; getters
 * only return the stored field. The nested enums supply the allowed constants for the flag and
 * status fields, and five collection-valued properties hold their sub-objects by reference. Under
 * XStream's default reflection-based conversion, values read from XML are written straight into
 * the fields without passing through these setters, so nothing is registered for them.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class-level alias makes DocumentLine the XML element name instead of the fully qualified
 * class name, but only once XStream has processed this class's annotations, either explicitly or
 * by auto-detection.
 */
@XStreamAlias("DocumentLine")
public class DocumentLine extends DIData
{
	/**
	 * Tree type codes for the TreeType field; XStream's default enum handling writes and reads the
	 * constant name, for example iSalesTree, so renaming a constant breaks existing XML while
	 * reordering only changes ordinal().
	 */
	public enum TreeTypeType
	{
		/**
		 * Although it reads as the neutral case, this is not a default: a new DocumentLine holds
		 * null in TreeTypeField until setTreeType is called or XML supplies a value.
		 */
		iNotATree, 
		/**Assembly tree - on out-going goods or inventory documents, items in assembly are not updated in stock and the quantity of the item tree is updated instead, and vice versa for in-coming goods*/ 
		iAssemblyTree,
		/**Sales tree - both tree type and its items are updated in stock for out-going goods and vice versa for in-coming goods*/
		iSalesTree,
		/**Production tree - items in production are updated in stock on out-going goods or inventory documents and in-coming goods items in production are updated and the tree type updated*/
		iProductionTree,
		/**Template tree - this tree can only be created to form a production order. After this is done, it is treated the same way as a production tree*/
		iTemplateTree,
		/**tree items*/
		iIngredient
	};

	/**
	 * Yes/no flag for UseBaseUnits; each tNO/tYES enum in this class is its own type, so
	 * UseBaseUnitsType.tYES cannot be passed to setTaxLiable and never equals TaxLiableType.tYES.
	 */
	public enum UseBaseUnitsType
	{
		/**
		 * Because the field holding this type starts as null, a reader has three states to handle:
		 * null, tNO and tYES.
		 */
		tNO,
		tYES
	};

	/**
	 * Tax type codes; only the constant name travels in XML, and the class never checks the chosen
	 * constant against TaxCode, VatGroup or any tax amount.
	 */
	public enum TaxTypeType
	{
		// In case of non-taxable tax rate (%0)
		tt_Yes,

		// In case of an exempted tax rate
		tt_No,

		// When item is linked to tax of used tax rate
		tt_UseTax,

		// When item is linked to offsetting tax
		tt_OffsetTax
	};

	/**
	 * Yes/no flag for TaxLiable; like every flag field here, it starts as null rather than tNO.
	 */
	public enum TaxLiableType
	{
		tNO,
		tYES
	};

	/**
	 * Two-state pick flag for the PickStatus field; it is independent of PickStatusExType, and
	 * setting one pick field never changes the other.
	 */
	public enum PickStatusType
	{
		tNO,
		tYES
	};

	/**
	 * Yes/no flag for BackOrder, stored without any link to Quantity or the open quantity fields.
	 */
	public enum BackOrderType
	{
		tNO,
		tYES
	};

	/**
	 * Chooses which side of a correction invoice a line stands for; nothing in this class pairs a
	 * ciis_Was line with a ciis_ShouldBe line, so code building such a document must set both
	 * lines itself.
	 */
	public enum CorrectionInvoiceItemType
	{
		/** The Correction Invoice Item is used by the program internally to specify how much was originally returned to the Warehouse and to the Different Account*/
		ciis_Was,
		/**
		 * Has no description of its own; in XML it is written by name as ciis_ShouldBe.
		 */
		ciis_ShouldBe
	};

	/**
	 * Yes/no flag for WTLiable; no code here ties it to the WithholdingTaxLines collection.
	 */
	public enum WTLiableType
	{
		tNO,
		tYES
	};

	/**
	 * Yes/no flag for DeferredTax, stored independently of the tax amount fields.
	 */
	public enum DeferredTaxType
	{
		tNO,
		tYES
	};

	/**
	 * Yes/no flag for ConsumerSalesForecast.
	 */
	public enum ConsumerSalesForecastType
	{
		tNO,
		tYES
	};

	/**
	 * Transaction type for inventory rows; a null field means neither constant was chosen, and the
	 * class treats that like any other unset value.
	 */
	public enum TransactionTypeType
	{
		// generates transaction of changing quantities in inventory when adding a row to an inventory document
		botrntComplete,
		
		// generates transaction of returning the row amount to Miscellaneous Operation account when adding a row to a goods return document
		botrntReject
	};

	/**
	 * Yes/no flag for DistributeExpense, kept apart from the DocumentLineAdditionalExpenses
	 * collection.
	 */
	public enum DistributeExpenseType
	{
		tNO,
		tYES
	};

	/**
	 * Four-state pick status used by PickStatusEx, separate from the two-state PickStatusType used
	 * by PickStatus.
	 */
	public enum PickStatusExType
	{
		/**Picked*/
		dlps_Picked,
		
		/**Not picked*/
		dlps_NotPicked,
		
		/**Released for picking*/
		dlps_ReleasedForPicking,
		
		/**Partially picked*/
		dlps_PartiallyPicked
	};

	/**
	 * Yes/no flag for TaxOnly.
	 */
	public enum TaxOnlyType
	{
		tNO,
		tYES
	};

	/**
	 * Line status constants; the setter accepts any constant at any time, so the class does not
	 * enforce moves such as open to closed or forbid moving back.
	 */
	public enum LineStatusType
	{
		/**open line*/
		bost_Open,
		
		/**close line*/
		bost_Close,
		
		/**paid line*/
		bost_Paid,
		
		/**delivered line*/
		bost_Delivered
	};

	/**
	 * Line type constants; unlike the other enums the last constant ends with a semicolon, which
	 * Java accepts and which changes nothing.
	 */
	public enum LineTypeType
	{		
			dlt_Regular,
			dlt_Alternative;
	};

	/**
	 * Yes/no flag for WithoutInventoryMovement.
	 */
	public enum WithoutInventoryMovementType
	{
		tNO,
		tYES
	};

	/**
	 * Yes/no flag for ConsiderQuantity; its field is the only flag documented without a size.
	 */
	public enum ConsiderQuantityType
	{
		tNO,
		tYES
	};

	/**
	 * Yes/no flag for PartialRetirement, stored independently of RetirementQuantity and
	 * RetirementAPC; no check links the three.
	 */
	public enum PartialRetirementType
	{
		tNO,
		tYES
	};

	/**
	 * Yes/no flag for EnableReturnCost, stored independently of the ReturnCost amount.
	 */
	public enum EnableReturnCostType
	{
		tNO,
		tYES
	};


	/**
	 Gets the UserFields of the document line.
	*/
	public UserFields getUserFields()
	{
		// Delegates entirely to the inherited LazyGetFields; this class keeps no user-fields
		// member of its own, and unlike the setters this call registers no changed field.
		return LazyGetFields();
	}

	//region Fields
	/**Line number, 0-based
	 <br/>Size: 10 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("LineNum")
	 private long LineNumField;
	 
	/**Line number, 0-based
	 <br/>Size: 10 numbers
	 <br/>Mandatory: true*/
	public long getLineNum()
	{
		// Returns the primitive directly, so an unset line number reads as 0, the same value a
		// first line gets in a 0-based numbering; only the setter call records that 0 was chosen.
		return LineNumField;
	}
	/**
	 * Accepts any long, including negatives and values longer than the documented ten digits; no
	 * range or uniqueness check happens here.
	 */
	public void setLineNum(long value)
	{
		// The string must match the field's alias exactly; every setter here registers before
		// storing, so if the registration throws, the old value stays in place.
		registerChangedField("LineNum");
		// Stored even when equal to the previous value, because no comparison is made; a repeated
		// call registers the name again.
		LineNumField = value; 
	}
	
	/**Item Code
	 <br/>Size: 50 bytes
	 <br/>Mandatory: true*/
	 @XStreamAlias("ItemCode")
	 private String ItemCodeField;
	 
	/**Item Code
	 <br/>Size: 50 bytes
	 <br/>Mandatory: true*/
	public String getItemCode()
	{
		// Returns null on a line where setItemCode was never called, despite the field being
		// marked mandatory, so readers must handle null.
		return ItemCodeField;
	}
	/**
	 * No length check against the 50-byte size happens here; a longer code is stored and
	 * serialized as given, and any rejection has to come from whatever consumes the XML.
	 */
	public void setItemCode(String value)
	{
		// Registration happens before the assignment, so passing null still records ItemCode as
		// changed and then clears the field.
		registerChangedField("ItemCode");
		// Keeps the caller's String reference; strings are immutable, so later actions by the
		// caller cannot alter the stored code.
		ItemCodeField = value; 
	}
	
	/**Item description
	 <br/>Size: 100 bytes
	 <br/>Mandatory: false*/
	 @XStreamAlias("ItemDescription")
	 private String ItemDescriptionField;
	 
	/**Item description
	 <br/>Size: 100 bytes
	 <br/>Mandatory: false*/
	public String getItemDescription()
	{
		return ItemDescriptionField;
	}
	/**
	 * Null and empty strings are both accepted and registered; with XStream's default conversion a
	 * null field is left out of the XML while an empty one is written as an empty element.
	 */
	public void setItemDescription(String value)
	{
		registerChangedField("ItemDescription");
		ItemDescriptionField = value; 
	}
	
	/**Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("Quantity")
	 private double QuantityField;
	 
	/**Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getQuantity()
	{
		// An unset line returns 0.0, which a consumer cannot tell apart from an explicit zero
		// quantity by this value alone.
		return QuantityField;
	}
	/**
	 * Negative, NaN and infinite values are all stored as given; nothing here restricts the range.
	 */
	public void setQuantity(double value)
	{
		registerChangedField("Quantity");
		QuantityField = value; 
	}
	
	/**Ship Date
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ShipDate")
	 private String ShipDateField;
	 
	/**Ship Date
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getShipDate()
	{
		// The date is kept as a String, so the getter returns exactly what was set or read from
		// XML, with no parsing or format check.
		return ShipDateField;
	}
	/**
	 * The format is left to the caller; the documented size of 8 is not enforced, so any text,
	 * including an empty string, is accepted.
	 */
	public void setShipDate(String value)
	{
		registerChangedField("ShipDate");
		ShipDateField = value; 
	}
	
	/**Price
	 <br/>Size: 21 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("Price")
	 private double PriceField;
	 
	/**Price
	 <br/>Size: 21 numbers
	 <br/>Mandatory: true*/
	public double getPrice()
	{
		// Returned as stored; the class never derives Price from UnitPrice, PriceAfterVAT or
		// DiscountPercent.
		return PriceField;
	}
	/**
	 * Setting Price does not update LineTotal, PriceAfterVAT or any other amount; each amount
	 * field here changes only through its own setter.
	 */
	public void setPrice(double value)
	{
		registerChangedField("Price");
		PriceField = value; 
	}
	
	/**Price after discount/distribution etc.
	 <br/>Size: 21 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("PriceAfterVAT")
	 private double PriceAfterVATField;
	 
	/**Price after discount/distribution etc.
	 <br/>Size: 21 numbers
	 <br/>Mandatory: false*/
	public double getPriceAfterVAT()
	{
		// Only ever what a caller or the XML supplied; no calculation from Price, DiscountPercent
		// or tax happens in this class.
		return PriceAfterVATField;
	}
	public void setPriceAfterVAT(double value)
	{
		registerChangedField("PriceAfterVAT");
		PriceAfterVATField = value; 
	}
	
	/**Currency
	 <br/>Size: 3 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("Currency")
	 private String CurrencyField;
	 
	/**Currency
	 <br/>Size: 3 numbers
	 <br/>Mandatory: true*/
	public String getCurrency()
	{
		// Returns null until set, even though the field is marked mandatory.
		return CurrencyField;
	}
	/**
	 * No check that the value has three characters; for example "ABCD" would be stored and
	 * registered unchanged.
	 */
	public void setCurrency(String value)
	{
		registerChangedField("Currency");
		CurrencyField = value; 
	}
	
	/**Rate
	 <br/>Size: numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("Rate")
	 private double RateField;
	 
	/**Rate
	 <br/>Size: numbers
	 <br/>Mandatory: true*/
	public double getRate()
	{
		// Defaults to 0.0 when unset; code that divides by this rate has to guard against zero
		// itself, since this class does not.
		return RateField;
	}
	/**
	 * Accepts any double; no relation to Currency is checked.
	 */
	public void setRate(double value)
	{
		registerChangedField("Rate");
		RateField = value; 
	}
	
	/**Discount Percent
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("DiscountPercent")
	 private double DiscountPercentField;
	 
	/**Discount Percent
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getDiscountPercent()
	{
		// The getter returns the raw stored number; whether 10 means ten percent or something else
		// is not decided by any code in this class.
		return DiscountPercentField;
	}
	/**
	 * The value is not bounded; for example 150 or -5 is stored and registered unchanged.
	 */
	public void setDiscountPercent(double value)
	{
		registerChangedField("DiscountPercent");
		DiscountPercentField = value; 
	}
	
	/**Vendor Number
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("VendorNum")
	 private String VendorNumField;
	 
	/**Vendor Number
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	public String getVendorNum()
	{
		return VendorNumField;
	}
	/**
	 * Kept as text although documented in numbers, so leading zeros such as "007" survive the
	 * round trip through XML.
	 */
	public void setVendorNum(String value)
	{
		registerChangedField("VendorNum");
		VendorNumField = value; 
	}	
		
	/**Serial number
	 <br/>Size: 20 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("SerialNum")
	 private String SerialNumField;
	 
	/**Serial number
	 <br/>Size: 20 numbers
	 <br/>Mandatory: false*/
	public String getSerialNum()
	{
		// This single SerialNum string is separate from the SerialNumbers collection further down;
		// setting one never fills or clears the other.
		return SerialNumField;
	}
	/**
	 * Accepts null, which clears the field and still registers SerialNum as changed.
	 */
	public void setSerialNum(String value)
	{
		registerChangedField("SerialNum");
		SerialNumField = value; 
	}	
		
	/**Warehouse Code
	 <br/>Size: numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("WarehouseCode")
	 private String WarehouseCodeField;
	 
	/**Warehouse Code
	 <br/>Size: numbers
	 <br/>Mandatory: true*/
	public String getWarehouseCode()
	{
		// Returns null until set, though the field is marked mandatory; no default warehouse is
		// filled in here.
		return WarehouseCodeField;
	}
	/**
	 * Independent of ChangeAssemlyBoMWarehouse; setting this warehouse does not touch that field
	 * or any bin allocation.
	 */
	public void setWarehouseCode(String value)
	{
		registerChangedField("WarehouseCode");
		WarehouseCodeField = value; 
	}	
	
	/**Sales employee code
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("SalesPersonCode")
	 private long SalesPersonCodeField;
	 
	/**Sales employee code
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getSalesPersonCode()
	{
		// An unset code reads as 0; the field alone cannot show whether 0 was chosen or never set.
		return SalesPersonCodeField;
	}
	/**
	 * Takes a long although documented as 4 digits, so values such as 12345 are stored without
	 * complaint.
	 */
	public void setSalesPersonCode(long value)
	{
		registerChangedField("SalesPersonCode");
		SalesPersonCodeField = value; 
	}	
	
	/**Commission %
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CommisionPercent")
	 private double CommisionPercentField;
	 
	/**Commission %
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getCommisionPercent()
	{
		return CommisionPercentField;
	}
	public void setCommisionPercent(double value)
	{
		// The registered name is spelled CommisionPercent, exactly as the alias and the accessors,
		// and must stay identical to the alias.
		registerChangedField("CommisionPercent");
		CommisionPercentField = value; 
	}	
	
	/**Tree Type
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("TreeType")
	 private TreeTypeType TreeTypeField;
	 
	/**Tree Type
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public TreeTypeType getTreeType()
	{
		// Returns null on a new line; see the enum for how the constant is written to XML.
		return TreeTypeField;
	}
	/**
	 * Any TreeTypeType constant, or null, is accepted; the class does not check the value against
	 * ItemCode.
	 */
	public void setTreeType(TreeTypeType value)
	{
		registerChangedField("TreeType");
		TreeTypeField = value; 
	}	
	
	/**Account Code
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("AccountCode")
	 private String AccountCodeField;
	 
	/**Account Code
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	public String getAccountCode()
	{
		return AccountCodeField;
	}
	/**
	 * Free text up to the caller; no check that the account code exists or fits 50 characters.
	 */
	public void setAccountCode(String value)
	{
		registerChangedField("AccountCode");
		AccountCodeField = value; 
	}	
	
	/**Use Base Units
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("UseBaseUnits")
	 private UseBaseUnitsType UseBaseUnitsField;
	 
	/**Use Base Units
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public UseBaseUnitsType getUseBaseUnits()
	{
		return UseBaseUnitsField;
	}
	/**
	 * Passing null clears the flag back to the unset state while still registering the change.
	 */
	public void setUseBaseUnits(UseBaseUnitsType value)
	{
		registerChangedField("UseBaseUnits");
		UseBaseUnitsField = value; 
	}	
	
	/**Supplier Catalog Number
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("SupplierCatNum")
	 private String SupplierCatNumField;
	 
	/**Supplier Catalog Number
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	public String getSupplierCatNum()
	{
		return SupplierCatNumField;
	}
	/**
	 * Stored as text; an empty string and null are different here and serialize differently under
	 * XStream's defaults.
	 */
	public void setSupplierCatNum(String value)
	{
		registerChangedField("SupplierCatNum");
		SupplierCatNumField = value; 
	}	
	
	/**Costing Code
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CostingCode")
	 private String CostingCodeField;
	 
	/**Costing Code
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getCostingCode()
	{
		return CostingCodeField;
	}
	/**
	 * First of five costing code fields; each is set and registered separately, so setting this
	 * one leaves CostingCode2 to CostingCode5 unchanged.
	 */
	public void setCostingCode(String value)
	{
		registerChangedField("CostingCode");
		CostingCodeField = value; 
	}	
	
	/**Project Code
	 <br/>Size: 20 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ProjectCode")
	 private String ProjectCodeField;
	 
	/**Project Code
	 <br/>Size: 20 numbers
	 <br/>Mandatory: false*/
	public String getProjectCode()
	{
		return ProjectCodeField;
	}
	/**
	 * No link to any other field; the project code is stored as given.
	 */
	public void setProjectCode(String value)
	{
		registerChangedField("ProjectCode");
		ProjectCodeField = value; 
	}	
	
	/**Bar Code
	 <br/>Size: 16 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("BarCode")
	 private String BarCodeField;
	 
	/**Bar Code
	 <br/>Size: 16 numbers
	 <br/>Mandatory: false*/
	public String getBarCode()
	{
		return BarCodeField;
	}
	/**
	 * Kept as text, so a bar code with leading zeros keeps them.
	 */
	public void setBarCode(String value)
	{
		registerChangedField("BarCode");
		BarCodeField = value; 
	}	
	
	/**Vat group
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("VatGroup")
	 private String VatGroupField;
	 
	/**Vat group
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public String getVatGroup()
	{
		return VatGroupField;
	}
	/**
	 * Not related in code to TaxCode or TaxTypeType; each tax-related field is set on its own.
	 */
	public void setVatGroup(String value)
	{
		registerChangedField("VatGroup");
		VatGroupField = value; 
	}	
	
	/**Height 1
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Height1")
	 private double Height1Field;
	 
	/**Height 1
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getHeight1()
	{
		// Dimension value returned as stored; its unit lives in a separate long field and no
		// conversion happens between them.
		return Height1Field;
	}
	/**
	 * The value is not checked against the unit in Hight1UnitField; a caller changing one usually
	 * has to set the other too.
	 */
	public void setHeight1(double value)
	{
		registerChangedField("Height1");
		Height1Field = value; 
	}	
	
	/**Height 1 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Hight1Unit")
	 private long Hight1UnitField;
	 
	/**Height 1 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getHight1Unit()
	{
		return Hight1UnitField;
	}
	/**
	 * The accessor, alias and registered name all use the spelling Hight1Unit, unlike the Height
	 * fields around it; all three must stay identical.
	 */
	public void setHight1Unit(long value)
	{
		// If this string drifted from the alias, the recorded change name would no longer match
		// the XML element name.
		registerChangedField("Hight1Unit");
		Hight1UnitField = value; 
	}	
	
	/**Height 2
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Height2")
	 private double Height2Field;
	 
	/**Height 2
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getHeight2()
	{
		return Height2Field;
	}
	/**
	 * Second height value, stored independently of Height1; nothing computes one from the other.
	 */
	public void setHeight2(double value)
	{
		registerChangedField("Height2");
		Height2Field = value; 
	}	
	
	/**Height 2 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Height2Unit")
	 private long Height2UnitField;
	 
	/**Height 2 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getHeight2Unit()
	{
		return Height2UnitField;
	}
	/**
	 * Unit code stored as a long; an unset unit reads as 0.
	 */
	public void setHeight2Unit(long value)
	{
		registerChangedField("Height2Unit");
		Height2UnitField = value; 
	}	
	
	/**Length 1
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Lengh1")
	 private double Lengh1Field;
	 
	/**Length 1
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getLengh1()
	{
		return Lengh1Field;
	}
	/**
	 * The accessor, alias and registered name all use the spelling Lengh1; keep them identical
	 * when editing.
	 */
	public void setLengh1(double value)
	{
		registerChangedField("Lengh1");
		Lengh1Field = value; 
	}	
	
	/**Length 1 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Lengh1Unit")
	 private long Lengh1UnitField;
	 
	/**Length 1 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getLengh1Unit()
	{
		return Lengh1UnitField;
	}
	/**
	 * Unit for Lengh1, stored as a long with no range check against the documented 4 digits.
	 */
	public void setLengh1Unit(long value)
	{
		registerChangedField("Lengh1Unit");
		Lengh1UnitField = value; 
	}	
	
	/**Length 2
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Lengh2")
	 private double Lengh2Field;
	 
	/**Length 2
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getLengh2()
	{
		return Lengh2Field;
	}
	/**
	 * Second length value, independent of Lengh1.
	 */
	public void setLengh2(double value)
	{
		registerChangedField("Lengh2");
		Lengh2Field = value; 
	}	
	
	/**Length 2 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Lengh2Unit")
	 private long Lengh2UnitField;
	 
	/**Length 2 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getLengh2Unit()
	{
		return Lengh2UnitField;
	}
	/**
	 * Unit for Lengh2; as with the other unit fields, 0 is both the default and a possible
	 * explicit value.
	 */
	public void setLengh2Unit(long value)
	{
		registerChangedField("Lengh2Unit");
		Lengh2UnitField = value; 
	}	
	
	/**Weight 1
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Weight1")
	 private double Weight1Field;
	 
	/**Weight 1
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getWeight1()
	{
		return Weight1Field;
	}
	/**
	 * Weight value with no unit conversion; Weight1Unit says which unit the number is in.
	 */
	public void setWeight1(double value)
	{
		registerChangedField("Weight1");
		Weight1Field = value; 
	}	
	
	/**Weight 1 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Weight1Unit")
	 private long Weight1UnitField;
	 
	/**Weight 1 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getWeight1Unit()
	{
		return Weight1UnitField;
	}
	/**
	 * Unit code for Weight1, stored as given.
	 */
	public void setWeight1Unit(long value)
	{
		registerChangedField("Weight1Unit");
		Weight1UnitField = value; 
	}	
	
	/**Weight 2
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Weight2")
	 private double Weight2Field;
	 
	/**Weight 2
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getWeight2()
	{
		return Weight2Field;
	}
	/**
	 * Second weight value, not derived from Weight1 or the factors.
	 */
	public void setWeight2(double value)
	{
		registerChangedField("Weight2");
		Weight2Field = value; 
	}	
	
	/**Weight 2 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Weight2Unit")
	 private long Weight2UnitField;
	 
	/**Weight 2 Unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getWeight2Unit()
	{
		return Weight2UnitField;
	}
	/**
	 * Unit code for Weight2.
	 */
	public void setWeight2Unit(long value)
	{
		registerChangedField("Weight2Unit");
		Weight2UnitField = value; 
	}	
	
	/**Weight sales unit factor
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Factor1")
	 private double Factor1Field;
	 
	/**Weight sales unit factor
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getFactor1()
	{
		return Factor1Field;
	}
	/**
	 * Factor values are stored as plain doubles; the class never multiplies them into Quantity or
	 * any weight.
	 */
	public void setFactor1(double value)
	{
		registerChangedField("Factor1");
		Factor1Field = value; 
	}	
	
	/**Weight purchase unit factor
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Factor2")
	 private double Factor2Field;
	 
	/**Weight purchase unit factor
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getFactor2()
	{
		return Factor2Field;
	}
	/**
	 * Independent of Factor1; each factor is registered under its own name.
	 */
	public void setFactor2(double value)
	{
		registerChangedField("Factor2");
		Factor2Field = value; 
	}	
	
	/**Weight inventory unit factor
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Factor3")
	 private double Factor3Field;
	 
	/**Weight inventory unit factor
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getFactor3()
	{
		return Factor3Field;
	}
	/**
	 * Accepts 0, which would zero out any product a consumer forms with it; no guard exists here.
	 */
	public void setFactor3(double value)
	{
		registerChangedField("Factor3");
		Factor3Field = value; 
	}	
	
	/**Weight factor 4
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Factor4")
	 private double Factor4Field;
	 
	/**Weight factor 4
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getFactor4()
	{
		return Factor4Field;
	}
	/**
	 * Fourth factor, stored and registered like the others.
	 */
	public void setFactor4(double value)
	{
		registerChangedField("Factor4");
		Factor4Field = value; 
	}	
	
	/**See Base document obj types
	 <br/>Size: 10 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("BaseType")
	 private long BaseTypeField;
	 
	/**See Base document obj types
	 <br/>Size: 10 numbers
	 <br/>Mandatory: true*/
	public long getBaseType()
	{
		// An unset base type reads as 0; the class does not check it against BaseEntry and
		// BaseLine.
		return BaseTypeField;
	}
	/**
	 * BaseType, BaseEntry and BaseLine each register separately, so linking a line to a base
	 * document takes three setter calls.
	 */
	public void setBaseType(long value)
	{
		registerChangedField("BaseType");
		BaseTypeField = value; 
	}	
	
	/**Reference to base document key
	 <br/>Size: 10 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("BaseEntry")
	 private long BaseEntryField;
	 
	/**Reference to base document key
	 <br/>Size: 10 numbers
	 <br/>Mandatory: true*/
	public long getBaseEntry()
	{
		return BaseEntryField;
	}
	/**
	 * Reference to the base document's key, stored as a long with no lookup or existence check.
	 */
	public void setBaseEntry(long value)
	{
		registerChangedField("BaseEntry");
		BaseEntryField = value; 
	}	
	
	/**Reference to base document line number
	 <br/>Size: 10 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("BaseLine")
	 private long BaseLineField;
	 
	/**Reference to base document line number
	 <br/>Size: 10 numbers
	 <br/>Mandatory: true*/
	public long getBaseLine()
	{
		return BaseLineField;
	}
	/**
	 * Base line number; set it together with BaseType and BaseEntry, because the class does not
	 * fill the others in.
	 */
	public void setBaseLine(long value)
	{
		registerChangedField("BaseLine");
		BaseLineField = value; 
	}	
	
	/**Volume
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Volume")
	 private double VolumeField;
	 
	/**Volume
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getVolume()
	{
		return VolumeField;
	}
	/**
	 * Volume value with its unit kept in VolumeUnit; no conversion happens.
	 */
	public void setVolume(double value)
	{
		registerChangedField("Volume");
		VolumeField = value; 
	}	
	
	/**Volume unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("VolumeUnit")
	 private long VolumeUnitField;
	 
	/**Volume unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getVolumeUnit()
	{
		return VolumeUnitField;
	}
	/**
	 * Unit code for Volume, default 0.
	 */
	public void setVolumeUnit(long value)
	{
		registerChangedField("VolumeUnit");
		VolumeUnitField = value; 
	}	
	
	/**Width 1
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Width1")
	 private double Width1Field;
	 
	/**Width 1
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getWidth1()
	{
		return Width1Field;
	}
	/**
	 * Width value, independent of the height and length fields.
	 */
	public void setWidth1(double value)
	{
		registerChangedField("Width1");
		Width1Field = value; 
	}	
	
	/**Width 1 unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Width1Unit")
	 private long Width1UnitField;
	 
	/**Width 1 unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getWidth1Unit()
	{
		return Width1UnitField;
	}
	/**
	 * Unit code for Width1.
	 */
	public void setWidth1Unit(long value)
	{
		registerChangedField("Width1Unit");
		Width1UnitField = value; 
	}	
	
	/**Width 2
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Width2")
	 private double Width2Field;
	 
	/**Width 2
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getWidth2()
	{
		return Width2Field;
	}
	/**
	 * Second width value, independent of Width1.
	 */
	public void setWidth2(double value)
	{
		registerChangedField("Width2");
		Width2Field = value; 
	}	
	
	/**Width 2 unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Width2Unit")
	 private long Width2UnitField;
	 
	/**Width 2 unit
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getWidth2Unit()
	{
		return Width2UnitField;
	}
	/**
	 * Unit code for Width2.
	 */
	public void setWidth2Unit(long value)
	{
		registerChangedField("Width2Unit");
		Width2UnitField = value; 
	}	
	
	/**Address
	 <br/>Size: 254 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Address")
	 private String AddressField;
	 
	/**Address
	 <br/>Size: 254 numbers
	 <br/>Mandatory: false*/
	public String getAddress()
	{
		return AddressField;
	}
	/**
	 * Accepts any text length; the documented 254 is not enforced here.
	 */
	public void setAddress(String value)
	{
		registerChangedField("Address");
		AddressField = value; 
	}	
	
	/**Tax code
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TaxCode")
	 private String TaxCodeField;
	 
	/**Tax code
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getTaxCode()
	{
		return TaxCodeField;
	}
	/**
	 * Tax code text; setting it does not change TaxType, VatGroup or any tax amount.
	 */
	public void setTaxCode(String value)
	{
		registerChangedField("TaxCode");
		TaxCodeField = value; 
	}	
	
	/**Tax Type
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("TaxType")
	 private TaxTypeType TaxTypeField;
	 
	/**Tax Type
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public TaxTypeType getTaxType()
	{
		// Returns null until set; a null field carries no tax type into the XML under XStream's
		// default conversion.
		return TaxTypeField;
	}
	/**
	 * Any TaxTypeType constant is accepted regardless of TaxLiable or TaxCode.
	 */
	public void setTaxType(TaxTypeType value)
	{
		registerChangedField("TaxType");
		TaxTypeField = value; 
	}	
	
	/**Tax Liable
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("TaxLiable")
	 private TaxLiableType TaxLiableField;
	 
	/**Tax Liable
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public TaxLiableType getTaxLiable()
	{
		return TaxLiableField;
	}
	/**
	 * Flag is stored without touching any tax amount.
	 */
	public void setTaxLiable(TaxLiableType value)
	{
		registerChangedField("TaxLiable");
		TaxLiableField = value; 
	}	
	
	/**Pick Status
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("PickStatus")
	 private PickStatusType PickStatusField;
	 
	/**Pick Status
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public PickStatusType getPickStatus()
	{
		return PickStatusField;
	}
	/**
	 * Changing this two-state flag does not update PickStatusEx or PickQuantity.
	 */
	public void setPickStatus(PickStatusType value)
	{
		registerChangedField("PickStatus");
		PickStatusField = value; 
	}	
	
	/**Pick Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("PickQuantity")
	 private double PickQuantityField;
	 
	/**Pick Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getPickQuantity()
	{
		return PickQuantityField;
	}
	/**
	 * Not checked against Quantity; a pick quantity above the line quantity is stored as given.
	 */
	public void setPickQuantity(double value)
	{
		registerChangedField("PickQuantity");
		PickQuantityField = value; 
	}	
	
	/**Pick List ID Number*/
	 @XStreamAlias("PickListIdNumber")
	 private long PickListIdNumberField;
	 
	/**Pick List ID Number*/
	public long getPickListIdNumber()
	{
		// Pick list id read as a long; unset reads as 0.
		return PickListIdNumberField;
	}
	/**
	 * This field's doc comment has no size or mandatory note, and the setter adds no check either.
	 */
	public void setPickListIdNumber(long value)
	{
		registerChangedField("PickListIdNumber");
		PickListIdNumberField = value; 
	}	
	
	/**Original Item
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("OriginalItem")
	 private String OriginalItemField;
	 
	/**Original Item
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	public String getOriginalItem()
	{
		return OriginalItemField;
	}
	/**
	 * Stored independently of ItemCode; setting one never updates the other.
	 */
	public void setOriginalItem(String value)
	{
		registerChangedField("OriginalItem");
		OriginalItemField = value; 
	}	
	
	/**Back Order
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("BackOrder")
	 private BackOrderType BackOrderField;
	 
	/**Back Order
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public BackOrderType getBackOrder()
	{
		return BackOrderField;
	}
	/**
	 * Back order flag, null until set.
	 */
	public void setBackOrder(BackOrderType value)
	{
		registerChangedField("BackOrder");
		BackOrderField = value; 
	}	
	
	/**Free Text
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("FreeText")
	 private String FreeTextField;
	 
	/**Free Text
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public String getFreeText()
	{
		return FreeTextField;
	}
	/**
	 * Free text stored as given, with no size limit in this class.
	 */
	public void setFreeText(String value)
	{
		registerChangedField("FreeText");
		FreeTextField = value; 
	}	
	
	/**ShippingMethod
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ShippingMethod")
	 private long ShippingMethodField;
	 
	/**ShippingMethod
	 <br/>Size: 4 numbers
	 <br/>Mandatory: false*/
	public long getShippingMethod()
	{
		return ShippingMethodField;
	}
	/**
	 * Shipping method code as a long, default 0.
	 */
	public void setShippingMethod(long value)
	{
		registerChangedField("ShippingMethod");
		ShippingMethodField = value; 
	}	
	
	/*No longer in use*/
	 @XStreamAlias("POTargetNum")
	 private long POTargetNumField;
	 
	/*No longer in use*/
	public long getPOTargetNum()
	{
		return POTargetNumField;
	}
	/**
	 * Despite the field's note, the setter still registers the change and stores the value like
	 * any other field.
	 */
	public void setPOTargetNum(long value)
	{
		registerChangedField("POTargetNum");
		POTargetNumField = value; 
	}	
	
	/*No longer in use*/
	 @XStreamAlias("POTargetEntry")
	 private String POTargetEntryField;
	 
	/*No longer in use*/
	public String getPOTargetEntry()
	{
		return POTargetEntryField;
	}
	/**
	 * Held as a String while the neighbouring POTarget fields are longs; it is serialized as text.
	 */
	public void setPOTargetEntry(String value)
	{
		registerChangedField("POTargetEntry");
		POTargetEntryField = value; 
	}	
	
	/*No longer in use*/
	 @XStreamAlias("POTargetRowNum")
	 private long POTargetRowNumField;
	 
	/*No longer in use*/
	public long getPOTargetRowNum()
	{
		return POTargetRowNumField;
	}
	/**
	 * Registered and stored in the same way as the other POTarget fields.
	 */
	public void setPOTargetRowNum(long value)
	{
		registerChangedField("POTargetRowNum");
		POTargetRowNumField = value; 
	}	
	
	/**Correction Invoice Item
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("CorrectionInvoiceItem")
	 private CorrectionInvoiceItemType CorrectionInvoiceItemField;
	 
	/**Correction Invoice Item
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public CorrectionInvoiceItemType getCorrectionInvoiceItem()
	{
		return CorrectionInvoiceItemField;
	}
	/**
	 * Accepts either correction side or null; see the enum about pairing lines.
	 */
	public void setCorrectionInvoiceItem(CorrectionInvoiceItemType value)
	{
		registerChangedField("CorrectionInvoiceItem");
		CorrectionInvoiceItemField = value; 
	}	
	
	/**Correction Invoice-Amount to Stock
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CorrInvAmountToStock")
	 private double CorrInvAmountToStockField;
	 
	/**Correction Invoice-Amount to Stock
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getCorrInvAmountToStock()
	{
		return CorrInvAmountToStockField;
	}
	/**
	 * Amount to stock, stored as a double with no link to CorrInvAmountToDiffAcct.
	 */
	public void setCorrInvAmountToStock(double value)
	{
		registerChangedField("CorrInvAmountToStock");
		CorrInvAmountToStockField = value; 
	}	
	
	/**Correction Invoice-Amount to Different Account
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CorrInvAmountToDiffAcct")
	 private double CorrInvAmountToDiffAcctField;
	 
	/**Correction Invoice-Amount to Different Account
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getCorrInvAmountToDiffAcct()
	{
		return CorrInvAmountToDiffAcctField;
	}
	/**
	 * Independent of the stock amount; the two correction amounts are not required to sum to
	 * anything here.
	 */
	public void setCorrInvAmountToDiffAcct(double value)
	{
		registerChangedField("CorrInvAmountToDiffAcct");
		CorrInvAmountToDiffAcctField = value; 
	}	
	
	/**Applied Tax
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("AppliedTax")
	 private double AppliedTaxField;
	 
	/**Applied Tax
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getAppliedTax()
	{
		return AppliedTaxField;
	}
	/**
	 * Three applied tax fields exist, one plain and two suffixed FC and SC; each is set separately
	 * and none is converted from another.
	 */
	public void setAppliedTax(double value)
	{
		registerChangedField("AppliedTax");
		AppliedTaxField = value; 
	}	
	
	/**Applied Tax FC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("AppliedTaxFC")
	 private double AppliedTaxFCField;
	 
	/**Applied Tax FC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getAppliedTaxFC()
	{
		return AppliedTaxFCField;
	}
	/**
	 * Setting this value leaves AppliedTax and AppliedTaxSC unchanged.
	 */
	public void setAppliedTaxFC(double value)
	{
		registerChangedField("AppliedTaxFC");
		AppliedTaxFCField = value; 
	}	
	
	/**Applied Tax SC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("AppliedTaxSC")
	 private double AppliedTaxSCField;
	 
	/**Applied Tax SC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getAppliedTaxSC()
	{
		return AppliedTaxSCField;
	}
	/**
	 * Stored as given; no rate or currency is applied.
	 */
	public void setAppliedTaxSC(double value)
	{
		registerChangedField("AppliedTaxSC");
		AppliedTaxSCField = value; 
	}	
	
	/**WT Liable
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("WTLiable")
	 private WTLiableType WTLiableField;
	 
	/**WT Liable
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public WTLiableType getWTLiable()
	{
		return WTLiableField;
	}
	/**
	 * Withholding flag, stored without touching WithholdingTaxLines.
	 */
	public void setWTLiable(WTLiableType value)
	{
		registerChangedField("WTLiable");
		WTLiableField = value; 
	}	
	
	/**Deferred Tax
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("DeferredTax")
	 private DeferredTaxType DeferredTaxField;
	 
	/**Deferred Tax
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public DeferredTaxType getDeferredTax()
	{
		return DeferredTaxField;
	}
	/**
	 * Deferred tax flag, null until set.
	 */
	public void setDeferredTax(DeferredTaxType value)
	{
		registerChangedField("DeferredTax");
		DeferredTaxField = value; 
	}	
	
	/**Equalization tax in percent
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("EqualizationTaxPercent")
	 private double EqualizationTaxPercentField;
	 
	/**Equalization tax in percent
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getEqualizationTaxPercent()
	{
		return EqualizationTaxPercentField;
	}
	/**
	 * Percent stored as given; TotalEqualizationTax is not recomputed from it.
	 */
	public void setEqualizationTaxPercent(double value)
	{
		registerChangedField("EqualizationTaxPercent");
		EqualizationTaxPercentField = value; 
	}	
	
	/**Total equalization tax
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TotalEqualizationTax")
	 private double TotalEqualizationTaxField;
	 
	/**Total equalization tax
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getTotalEqualizationTax()
	{
		return TotalEqualizationTaxField;
	}
	/**
	 * Equalization tax total; it and its FC and SC variants are independent fields.
	 */
	public void setTotalEqualizationTax(double value)
	{
		registerChangedField("TotalEqualizationTax");
		TotalEqualizationTaxField = value; 
	}	
	
	/**Total equalization tax FC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TotalEqualizationTaxFC")
	 private double TotalEqualizationTaxFCField;
	 
	/**Total equalization tax FC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getTotalEqualizationTaxFC()
	{
		return TotalEqualizationTaxFCField;
	}
	/**
	 * Set on its own; the other two equalization totals stay as they were.
	 */
	public void setTotalEqualizationTaxFC(double value)
	{
		registerChangedField("TotalEqualizationTaxFC");
		TotalEqualizationTaxFCField = value; 
	}	
	
	/**Total equalization tax SC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TotalEqualizationTaxSC")
	 private double TotalEqualizationTaxSCField;
	 
	/**Total equalization tax SC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getTotalEqualizationTaxSC()
	{
		return TotalEqualizationTaxSCField;
	}
	/**
	 * Stored as given, with no conversion from the plain total.
	 */
	public void setTotalEqualizationTaxSC(double value)
	{
		registerChangedField("TotalEqualizationTaxSC");
		TotalEqualizationTaxSCField = value; 
	}	
	
	/**Net tax amount (in LC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("NetTaxAmount")
	 private double NetTaxAmountField;
	 
	/**Net tax amount (in LC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getNetTaxAmount()
	{
		return NetTaxAmountField;
	}
	/**
	 * Net tax in the plain amount; the FC and SC variants follow with their own setters.
	 */
	public void setNetTaxAmount(double value)
	{
		registerChangedField("NetTaxAmount");
		NetTaxAmountField = value; 
	}	
	
	/**Net tax amount FC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("NetTaxAmountFC")
	 private double NetTaxAmountFCField;
	 
	/**Net tax amount FC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getNetTaxAmountFC()
	{
		return NetTaxAmountFCField;
	}
	/**
	 * Independent of NetTaxAmount; no exchange rate is applied.
	 */
	public void setNetTaxAmountFC(double value)
	{
		registerChangedField("NetTaxAmountFC");
		NetTaxAmountFCField = value; 
	}	
	
	/**Net tax amount SC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("NetTaxAmountSC")
	 private double NetTaxAmountSCField;
	 
	/**Net tax amount SC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getNetTaxAmountSC()
	{
		return NetTaxAmountSCField;
	}
	/**
	 * Independent of the other two net tax amounts.
	 */
	public void setNetTaxAmountSC(double value)
	{
		registerChangedField("NetTaxAmountSC");
		NetTaxAmountSCField = value; 
	}	
	
	/**Measurement unit(s)
	 <br/>Size: 100 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("MeasureUnit")
	 private String MeasureUnitField;
	 
	/**Measurement unit(s)
	 <br/>Size: 100 numbers
	 <br/>Mandatory: false*/
	public String getMeasureUnit()
	{
		return MeasureUnitField;
	}
	/**
	 * Measurement unit text, unrelated in code to UoMCode and UoMEntry.
	 */
	public void setMeasureUnit(String value)
	{
		registerChangedField("MeasureUnit");
		MeasureUnitField = value; 
	}	
	
	/**Number of measurement unit(s)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("UnitsOfMeasurment")
	 private double UnitsOfMeasurmentField;
	 
	/**Number of measurement unit(s)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getUnitsOfMeasurment()
	{
		return UnitsOfMeasurmentField;
	}
	/**
	 * The accessor, alias and registered name share the spelling UnitsOfMeasurment; keep them
	 * identical.
	 */
	public void setUnitsOfMeasurment(double value)
	{
		registerChangedField("UnitsOfMeasurment");
		UnitsOfMeasurmentField = value; 
	}	
	
	/**Total net price + tax
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("LineTotal")
	 private double LineTotalField;
	 
	/**Total net price + tax
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getLineTotal()
	{
		// Returned as stored; the class never computes it from Price and Quantity, so for example
		// Price 10 and Quantity 3 leave LineTotal at whatever was last set.
		return LineTotalField;
	}
	/**
	 * Setting a total here does not adjust Price, TaxTotal or TotalInclTax.
	 */
	public void setLineTotal(double value)
	{
		registerChangedField("LineTotal");
		LineTotalField = value; 
	}	
	
	/**Tax Percentage per row
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TaxPercentagePerRow")
	 private double TaxPercentagePerRowField;
	 
	/**Tax Percentage per row
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getTaxPercentagePerRow()
	{
		return TaxPercentagePerRowField;
	}
	/**
	 * Percentage stored as given; no tax amount is recalculated from it.
	 */
	public void setTaxPercentagePerRow(double value)
	{
		registerChangedField("TaxPercentagePerRow");
		TaxPercentagePerRowField = value; 
	}	
	
	/**Tax Total
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TaxTotal")
	 private double TaxTotalField;
	 
	/**Tax Total
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getTaxTotal()
	{
		return TaxTotalField;
	}
	/**
	 * Tax total, independent of TaxPerUnit and TaxPercentagePerRow.
	 */
	public void setTaxTotal(double value)
	{
		registerChangedField("TaxTotal");
		TaxTotalField = value; 
	}	
	
	/**Consumer Sales Forecast
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("ConsumerSalesForecast")
	 private ConsumerSalesForecastType ConsumerSalesForecastField;
	 
	/**Consumer Sales Forecast
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public ConsumerSalesForecastType getConsumerSalesForecast()
	{
		return ConsumerSalesForecastField;
	}
	/**
	 * Flag stored as given, null until set.
	 */
	public void setConsumerSalesForecast(ConsumerSalesForecastType value)
	{
		registerChangedField("ConsumerSalesForecast");
		ConsumerSalesForecastField = value; 
	}	
	
	/**Excise Amount
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ExciseAmount")
	 private double ExciseAmountField;
	 
	/**Excise Amount
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getExciseAmount()
	{
		return ExciseAmountField;
	}
	/**
	 * Excise amount stored as a plain double.
	 */
	public void setExciseAmount(double value)
	{
		registerChangedField("ExciseAmount");
		ExciseAmountField = value; 
	}	
	
	/**Tax Per Unit
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TaxPerUnit")
	 private double TaxPerUnitField;
	 
	/**Tax Per Unit
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getTaxPerUnit()
	{
		return TaxPerUnitField;
	}
	/**
	 * Per-unit tax, not multiplied by Quantity anywhere in this class.
	 */
	public void setTaxPerUnit(double value)
	{
		registerChangedField("TaxPerUnit");
		TaxPerUnitField = value; 
	}	
	
	/**Total including tax
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TotalInclTax")
	 private double TotalInclTaxField;
	 
	/**Total including tax
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getTotalInclTax()
	{
		return TotalInclTaxField;
	}
	/**
	 * Total including tax, set directly rather than derived from LineTotal plus TaxTotal.
	 */
	public void setTotalInclTax(double value)
	{
		registerChangedField("TotalInclTax");
		TotalInclTaxField = value; 
	}	
	
	/**Country Origin
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CountryOrg")
	 private String CountryOrgField;
	 
	/**Country Origin
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	public String getCountryOrg()
	{
		return CountryOrgField;
	}
	/**
	 * Country text; the documented size of 3 is not checked.
	 */
	public void setCountryOrg(String value)
	{
		registerChangedField("CountryOrg");
		CountryOrgField = value; 
	}	
	
	/**SWW
	 <br/>Size: 26 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("SWW")
	 private String SWWField;
	 
	/**SWW
	 <br/>Size: 26 numbers
	 <br/>Mandatory: false*/
	public String getSWW()
	{
		return SWWField;
	}
	/**
	 * Stored as text and registered under SWW exactly as the alias.
	 */
	public void setSWW(String value)
	{
		registerChangedField("SWW");
		SWWField = value; 
	}	
	
	/**Transaction Type
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("TransactionType")
	 private TransactionTypeType TransactionTypeField;
	 
	/**Transaction Type
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public TransactionTypeType getTransactionType()
	{
		return TransactionTypeField;
	}
	/**
	 * Transaction type constant or null; no check against the kind of document the line belongs
	 * to.
	 */
	public void setTransactionType(TransactionTypeType value)
	{
		registerChangedField("TransactionType");
		TransactionTypeField = value; 
	}	
	
	/**Distribute Expense
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("DistributeExpense")
	 private DistributeExpenseType DistributeExpenseField;
	 
	/**Distribute Expense
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public DistributeExpenseType getDistributeExpense()
	{
		return DistributeExpenseField;
	}
	/**
	 * Flag only; the additional expense amounts live in the DocumentLineAdditionalExpenses
	 * collection.
	 */
	public void setDistributeExpense(DistributeExpenseType value)
	{
		registerChangedField("DistributeExpense");
		DistributeExpenseField = value; 
	}	
	
	/**Ship To Code
	 <br/>Size: 100 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ShipToCode")
	 private String ShipToCodeField;
	 
	/**Ship To Code
	 <br/>Size: 100 numbers
	 <br/>Mandatory: false*/
	public String getShipToCode()
	{
		return ShipToCodeField;
	}
	/**
	 * Ship-to code text, independent of Address and ShipToDescription.
	 */
	public void setShipToCode(String value)
	{
		registerChangedField("ShipToCode");
		ShipToCodeField = value; 
	}	
	
	/**Row Total FC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("RowTotalFC")
	 private double RowTotalFCField;
	 
	/**Row Total FC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getRowTotalFC()
	{
		// Returns 0.0 when unset although marked mandatory; the class fills in nothing.
		return RowTotalFCField;
	}
	/**
	 * Stored as given; no conversion from LineTotal takes place.
	 */
	public void setRowTotalFC(double value)
	{
		registerChangedField("RowTotalFC");
		RowTotalFCField = value; 
	}	
	
	/**Row Total SC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("RowTotalSC")
	 private double RowTotalSCField;
	 
	/**Row Total SC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getRowTotalSC()
	{
		return RowTotalSCField;
	}
	/**
	 * Row total SC, independent of RowTotalFC.
	 */
	public void setRowTotalSC(double value)
	{
		registerChangedField("RowTotalSC");
		RowTotalSCField = value; 
	}	
	
	/**Last Purchases Price (in LC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("LastBuyInmPrice")
	 private double LastBuyInmPriceField;
	 
	/**Last Purchases Price (in LC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getLastBuyInmPrice()
	{
		return LastBuyInmPriceField;
	}
	/**
	 * Last purchase price, stored as a plain double.
	 */
	public void setLastBuyInmPrice(double value)
	{
		registerChangedField("LastBuyInmPrice");
		LastBuyInmPriceField = value; 
	}	
	
	/**Last Purchases Freight (in FC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("LastBuyDistributeSumFc")
	 private double LastBuyDistributeSumFcField;
	 
	/**Last Purchases Freight (in FC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getLastBuyDistributeSumFc()
	{
		return LastBuyDistributeSumFcField;
	}
	/**
	 * Last purchase freight FC; the plain, FC and Sc variants are three separate fields with their
	 * own names.
	 */
	public void setLastBuyDistributeSumFc(double value)
	{
		registerChangedField("LastBuyDistributeSumFc");
		LastBuyDistributeSumFcField = value; 
	}	
	
	/**Last Purchases Freight (in SC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("LastBuyDistributeSumSc")
	 private double LastBuyDistributeSumScField;
	 
	/**Last Purchases Freight (in SC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getLastBuyDistributeSumSc()
	{
		return LastBuyDistributeSumScField;
	}
	/**
	 * Registered under LastBuyDistributeSumSc, spelled with a lowercase c exactly as in the alias.
	 */
	public void setLastBuyDistributeSumSc(double value)
	{
		registerChangedField("LastBuyDistributeSumSc");
		LastBuyDistributeSumScField = value; 
	}	
	
	/**Last Purchases Freight
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("LastBuyDistributeSum")
	 private double LastBuyDistributeSumField;
	 
	/**Last Purchases Freight
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getLastBuyDistributeSum()
	{
		return LastBuyDistributeSumField;
	}
	/**
	 * Plain last purchase freight, independent of the FC and Sc variants.
	 */
	public void setLastBuyDistributeSum(double value)
	{
		registerChangedField("LastBuyDistributeSum");
		LastBuyDistributeSumField = value; 
	}	
	
	/**Distributed Expenses Stock Value in Foreign Currency
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("StockDistributesumForeign")
	 private double StockDistributesumForeignField;
	 
	/**Distributed Expenses Stock Value in Foreign Currency
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getStockDistributesumForeign()
	{
		return StockDistributesumForeignField;
	}
	/**
	 * The accessor, alias and registered name use the lowercase s of StockDistributesumForeign;
	 * keep them identical.
	 */
	public void setStockDistributesumForeign(double value)
	{
		registerChangedField("StockDistributesumForeign");
		StockDistributesumForeignField = value; 
	}	
	
	/**Distributed Expenses Stock Value in System Currency
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("StockDistributesumSystem")
	 private double StockDistributesumSystemField;
	 
	/**Distributed Expenses Stock Value in System Currency
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getStockDistributesumSystem()
	{
		return StockDistributesumSystemField;
	}
	/**
	 * Stored independently of StockDistributesumForeign and StockDistributesum.
	 */
	public void setStockDistributesumSystem(double value)
	{
		registerChangedField("StockDistributesumSystem");
		StockDistributesumSystemField = value; 
	}	
	
	/**Distributed Expenses Stock Value
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("StockDistributesum")
	 private double StockDistributesumField;
	 
	/**Distributed Expenses Stock Value
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getStockDistributesum()
	{
		return StockDistributesumField;
	}
	/**
	 * Plain stock distribution sum, not totalled from the other two.
	 */
	public void setStockDistributesum(double value)
	{
		registerChangedField("StockDistributesum");
		StockDistributesumField = value; 
	}	
	
	/**Stock Total (LC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("StockInmPrice")
	 private double StockInmPriceField;
	 
	/**Stock Total (LC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: true*/
	public double getStockInmPrice()
	{
		return StockInmPriceField;
	}
	/**
	 * Stock total, stored as given.
	 */
	public void setStockInmPrice(double value)
	{
		registerChangedField("StockInmPrice");
		StockInmPriceField = value; 
	}	
	
	/**Pick Status
	 <br/>Size: 13 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("PickStatusEx")
	 private PickStatusExType PickStatusExField;
	 
	/**Pick Status
	 <br/>Size: 13 numbers
	 <br/>Mandatory: false*/
	public PickStatusExType getPickStatusEx()
	{
		return PickStatusExField;
	}
	/**
	 * Four-state pick status; setting it leaves the two-state PickStatus untouched.
	 */
	public void setPickStatusEx(PickStatusExType value)
	{
		registerChangedField("PickStatusEx");
		PickStatusExField = value; 
	}	
	
	/**Tax before DPM Reserve, LC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TaxBeforeDPM")
	 private double TaxBeforeDPMField;
	 
	/**Tax before DPM Reserve, LC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getTaxBeforeDPM()
	{
		return TaxBeforeDPMField;
	}
	/**
	 * Tax before DPM in the plain amount; the FC and SC variants follow.
	 */
	public void setTaxBeforeDPM(double value)
	{
		registerChangedField("TaxBeforeDPM");
		TaxBeforeDPMField = value; 
	}	
	
	/**Tax before DPM Reserve, FC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TaxBeforeDPMFC")
	 private double TaxBeforeDPMFCField;
	 
	/**Tax before DPM Reserve, FC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getTaxBeforeDPMFC()
	{
		return TaxBeforeDPMFCField;
	}
	/**
	 * Independent of TaxBeforeDPM; no rate is applied.
	 */
	public void setTaxBeforeDPMFC(double value)
	{
		registerChangedField("TaxBeforeDPMFC");
		TaxBeforeDPMFCField = value; 
	}	
	
	/**Tax before DPM Reserve, SC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TaxBeforeDPMSC")
	 private double TaxBeforeDPMSCField;
	 
	/**Tax before DPM Reserve, SC
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getTaxBeforeDPMSC()
	{
		return TaxBeforeDPMSCField;
	}
	/**
	 * Independent of the other two DPM tax fields.
	 */
	public void setTaxBeforeDPMSC(double value)
	{
		registerChangedField("TaxBeforeDPMSC");
		TaxBeforeDPMSCField = value; 
	}	
	
	/**CFOP Code
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CFOPCode")
	 private String CFOPCodeField;
	 
	/**CFOP Code
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	public String getCFOPCode()
	{
		return CFOPCodeField;
	}
	/**
	 * Code text stored as given; the documented size of 3 is not enforced.
	 */
	public void setCFOPCode(String value)
	{
		registerChangedField("CFOPCode");
		CFOPCodeField = value; 
	}	
	
	/**CST Code
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CSTCode")
	 private String CSTCodeField;
	 
	/**CST Code
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	public String getCSTCode()
	{
		return CSTCodeField;
	}
	/**
	 * Code text, independent of the CSTfor fields further down.
	 */
	public void setCSTCode(String value)
	{
		registerChangedField("CSTCode");
		CSTCodeField = value; 
	}	
	
	/**Usage
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Usage")
	 private long UsageField;
	 
	/**Usage
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	public long getUsage()
	{
		return UsageField;
	}
	/**
	 * Usage code as a long, default 0.
	 */
	public void setUsage(long value)
	{
		registerChangedField("Usage");
		UsageField = value; 
	}	
	
	/**Tax Only
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("TaxOnly")
	 private TaxOnlyType TaxOnlyField;
	 
	/**Tax Only
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public TaxOnlyType getTaxOnly()
	{
		return TaxOnlyField;
	}
	/**
	 * Tax-only flag, null until set.
	 */
	public void setTaxOnly(TaxOnlyType value)
	{
		registerChangedField("TaxOnly");
		TaxOnlyField = value; 
	}	
	
	/**Visual Order Index
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("VisualOrder")
	 private long VisualOrderField;
	 
	/**Visual Order Index
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	public long getVisualOrder()
	{
		return VisualOrderField;
	}
	/**
	 * Display order index; it is not checked against LineNum, so two lines may share a value.
	 */
	public void setVisualOrder(long value)
	{
		registerChangedField("VisualOrder");
		VisualOrderField = value; 
	}	
	
	/**Open Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("BaseOpenQuantity")
	 private double BaseOpenQuantityField;
	 
	/**Open Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getBaseOpenQuantity()
	{
		return BaseOpenQuantityField;
	}
	/**
	 * Open quantity stored as given; nothing here reduces it when Quantity changes.
	 */
	public void setBaseOpenQuantity(double value)
	{
		registerChangedField("BaseOpenQuantity");
		BaseOpenQuantityField = value; 
	}	
	
	/**Unit Price
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("UnitPrice")
	 private double UnitPriceField;
	 
	/**Unit Price
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getUnitPrice()
	{
		return UnitPriceField;
	}
	/**
	 * Unit price is a separate field from Price; setting one does not update the other.
	 */
	public void setUnitPrice(double value)
	{
		registerChangedField("UnitPrice");
		UnitPriceField = value; 
	}	
	
	/**Line Status
	 <br/>Size: 13 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("LineStatus")
	 private LineStatusType LineStatusField;
	 
	/**Line Status
	 <br/>Size: 13 numbers
	 <br/>Mandatory: false*/
	public LineStatusType getLineStatus()
	{
		return LineStatusField;
	}
	/**
	 * Any LineStatusType constant or null is accepted; see the enum for the lack of move rules.
	 */
	public void setLineStatus(LineStatusType value)
	{
		registerChangedField("LineStatus");
		LineStatusField = value; 
	}	
	
	/**Package Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("PackageQuantity")
	 private double PackageQuantityField;
	 
	/**Package Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getPackageQuantity()
	{
		return PackageQuantityField;
	}
	/**
	 * Package quantity, not checked against Quantity.
	 */
	public void setPackageQuantity(double value)
	{
		registerChangedField("PackageQuantity");
		PackageQuantityField = value; 
	}	
	
	/**Text
	 <br/>Size: 254 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Text")
	 private String TextField;
	 
	/**Text
	 <br/>Size: 254 numbers
	 <br/>Mandatory: false*/
	public String getText()
	{
		return TextField;
	}
	/**
	 * Text up to the caller; the documented 254 is not enforced.
	 */
	public void setText(String value)
	{
		registerChangedField("Text");
		TextField = value; 
	}	
	
	/**Line Type
	 <br/>Size: 13 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("LineType")
	 private LineTypeType LineTypeField;
	 
	/**Line Type
	 <br/>Size: 13 numbers
	 <br/>Mandatory: false*/
	public LineTypeType getLineType()
	{
		return LineTypeField;
	}
	/**
	 * Regular or alternative line type, null until set.
	 */
	public void setLineType(LineTypeType value)
	{
		registerChangedField("LineType");
		LineTypeField = value; 
	}	
	
	/**COGS Costing Code
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("COGSCostingCode")
	 private String COGSCostingCodeField;
	 
	/**COGS Costing Code
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getCOGSCostingCode()
	{
		return COGSCostingCodeField;
	}
	/**
	 * First COGS costing code; COGSCostingCode2 to COGSCostingCode5 have their own setters further
	 * down.
	 */
	public void setCOGSCostingCode(String value)
	{
		registerChangedField("COGSCostingCode");
		COGSCostingCodeField = value; 
	}	
	
	/**COGS Account Code
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("COGSAccountCode")
	 private String COGSAccountCodeField;
	 
	/**COGS Account Code
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	public String getCOGSAccountCode()
	{
		return COGSAccountCodeField;
	}
	/**
	 * COGS account code text, independent of AccountCode.
	 */
	public void setCOGSAccountCode(String value)
	{
		registerChangedField("COGSAccountCode");
		COGSAccountCodeField = value; 
	}	
	
	/**Change the warehouse of all Assembly BOM lines
	 <br/>Size: 8 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("ChangeAssemlyBoMWarehouse")
	 private String ChangeAssemlyBoMWarehouseField;
	 
	/**Change the warehouse of all Assembly BOM lines
	 <br/>Size: 8 numbers
	 <br/>Mandatory: true*/
	public String getChangeAssemlyBoMWarehouse()
	{
		// Returns null until set although marked mandatory.
		return ChangeAssemlyBoMWarehouseField;
	}
	/**
	 * Spelled ChangeAssemlyBoMWarehouse in the alias and registered name; setting it changes only
	 * this field and not WarehouseCode.
	 */
	public void setChangeAssemlyBoMWarehouse(String value)
	{
		registerChangedField("ChangeAssemlyBoMWarehouse");
		ChangeAssemlyBoMWarehouseField = value; 
	}	
	
	/**Buying price before tax entered for Gross Profit calculations
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("GrossBuyPrice")
	 private double GrossBuyPriceField;
	 
	/**Buying price before tax entered for Gross Profit calculations
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getGrossBuyPrice()
	{
		return GrossBuyPriceField;
	}
	/**
	 * Gross buy price stored as given; no profit is calculated from it.
	 */
	public void setGrossBuyPrice(double value)
	{
		registerChangedField("GrossBuyPrice");
		GrossBuyPriceField = value; 
	}	
	
	/**BuyingPrice on which the precent in GrossProfitPercent calculated on. see table BoGrossBase for valid values
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("GrossBase")
	 private long GrossBaseField;
	 
	/**BuyingPrice on which the precent in GrossProfitPercent calculated on. see table BoGrossBase for valid values
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	public long getGrossBase()
	{
		return GrossBaseField;
	}
	/**
	 * Base selector held as a raw long, not an enum, so any number is accepted.
	 */
	public void setGrossBase(long value)
	{
		registerChangedField("GrossBase");
		GrossBaseField = value; 
	}	
	
	/**Gross Profit total based on a purchase price before tax
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("GrossProfitTotalBasePrice")
	 private double GrossProfitTotalBasePriceField;
	 
	/**Gross Profit total based on a purchase price before tax
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getGrossProfitTotalBasePrice()
	{
		return GrossProfitTotalBasePriceField;
	}
	/**
	 * Gross profit total, set directly rather than derived from GrossBuyPrice.
	 */
	public void setGrossProfitTotalBasePrice(double value)
	{
		registerChangedField("GrossProfitTotalBasePrice");
		GrossProfitTotalBasePriceField = value; 
	}	
	
	/**Costing Code 2
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CostingCode2")
	 private String CostingCode2Field;
	 
	/**Costing Code 2
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getCostingCode2()
	{
		return CostingCode2Field;
	}
	/**
	 * Second costing code; see CostingCode about the five separate fields.
	 */
	public void setCostingCode2(String value)
	{
		registerChangedField("CostingCode2");
		CostingCode2Field = value; 
	}	
	
	/**Costing Code 3
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CostingCode3")
	 private String CostingCode3Field;
	 
	/**Costing Code 3
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getCostingCode3()
	{
		return CostingCode3Field;
	}
	/**
	 * Third costing code, stored and registered on its own.
	 */
	public void setCostingCode3(String value)
	{
		registerChangedField("CostingCode3");
		CostingCode3Field = value; 
	}	
	
	/**Costing Code 4
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CostingCode4")
	 private String CostingCode4Field;
	 
	/**Costing Code 4
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getCostingCode4()
	{
		return CostingCode4Field;
	}
	/**
	 * Fourth costing code.
	 */
	public void setCostingCode4(String value)
	{
		registerChangedField("CostingCode4");
		CostingCode4Field = value; 
	}	
	
	/**Costing Code 5
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CostingCode5")
	 private String CostingCode5Field;
	 
	/**Costing Code 5
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getCostingCode5()
	{
		return CostingCode5Field;
	}
	/**
	 * Fifth costing code.
	 */
	public void setCostingCode5(String value)
	{
		registerChangedField("CostingCode5");
		CostingCode5Field = value; 
	}	
	
	/**Item Details
	 <br/>Size: 100 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ItemDetails")
	 private String ItemDetailsField;
	 
	/**Item Details
	 <br/>Size: 100 numbers
	 <br/>Mandatory: false*/
	public String getItemDetails()
	{
		return ItemDetailsField;
	}
	/**
	 * Item details text, unrelated in code to ItemDescription.
	 */
	public void setItemDetails(String value)
	{
		registerChangedField("ItemDetails");
		ItemDetailsField = value; 
	}	
	
	/**Line Location Code
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("LocationCode")
	 private long LocationCodeField;
	 
	/**Line Location Code
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public long getLocationCode()
	{
		return LocationCodeField;
	}
	/**
	 * Location code held as a long, although documented in numbers of size 8.
	 */
	public void setLocationCode(long value)
	{
		registerChangedField("LocationCode");
		LocationCodeField = value; 
	}	
	
	/**Delivery Date
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ActualDeliveryDate")
	 private String ActualDeliveryDateField;
	 
	/**Delivery Date
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getActualDeliveryDate()
	{
		return ActualDeliveryDateField;
	}
	/**
	 * Date kept as a String with no format check, like ShipDate and RequiredDate.
	 */
	public void setActualDeliveryDate(String value)
	{
		registerChangedField("ActualDeliveryDate");
		ActualDeliveryDateField = value; 
	}	
	
	/**Remaining Open Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("RemainingOpenQuantity")
	 private double RemainingOpenQuantityField;
	 
	/**Remaining Open Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getRemainingOpenQuantity()
	{
		return RemainingOpenQuantityField;
	}
	/**
	 * Remaining open quantity, not derived from Quantity or BaseOpenQuantity.
	 */
	public void setRemainingOpenQuantity(double value)
	{
		registerChangedField("RemainingOpenQuantity");
		RemainingOpenQuantityField = value; 
	}	
	
	/**Open Amount (in LC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("OpenAmount")
	 private double OpenAmountField;
	 
	/**Open Amount (in LC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getOpenAmount()
	{
		return OpenAmountField;
	}
	/**
	 * Open amount, independent of its FC and SC variants.
	 */
	public void setOpenAmount(double value)
	{
		registerChangedField("OpenAmount");
		OpenAmountField = value; 
	}	
	
	/**Open Amount(in FC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("OpenAmountFC")
	 private double OpenAmountFCField;
	 
	/**Open Amount(in FC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getOpenAmountFC()
	{
		return OpenAmountFCField;
	}
	/**
	 * Open amount FC, stored as given.
	 */
	public void setOpenAmountFC(double value)
	{
		registerChangedField("OpenAmountFC");
		OpenAmountFCField = value; 
	}	
	
	/**Open Amount(in SC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("OpenAmountSC")
	 private double OpenAmountSCField;
	 
	/**Open Amount(in SC)
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getOpenAmountSC()
	{
		return OpenAmountSCField;
	}
	/**
	 * Open amount SC, stored as given.
	 */
	public void setOpenAmountSC(double value)
	{
		registerChangedField("OpenAmountSC");
		OpenAmountSCField = value; 
	}	
	
	/**Exclusive line number
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ExLineNo")
	 private String ExLineNoField;
	 
	/**Exclusive line number
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getExLineNo()
	{
		return ExLineNoField;
	}
	/**
	 * Held as text although its name suggests a number, so values such as "001" keep their leading
	 * zeros.
	 */
	public void setExLineNo(String value)
	{
		registerChangedField("ExLineNo");
		ExLineNoField = value; 
	}	
	
	/**Required Date
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("RequiredDate")
	 private String RequiredDateField;
	 
	/**Required Date
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getRequiredDate()
	{
		return RequiredDateField;
	}
	/**
	 * Date string with no parsing; an empty string and null are both accepted.
	 */
	public void setRequiredDate(String value)
	{
		registerChangedField("RequiredDate");
		RequiredDateField = value; 
	}	
	
	/**Required Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("RequiredQuantity")
	 private double RequiredQuantityField;
	 
	/**Required Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getRequiredQuantity()
	{
		return RequiredQuantityField;
	}
	/**
	 * Required quantity, not checked against Quantity.
	 */
	public void setRequiredQuantity(double value)
	{
		registerChangedField("RequiredQuantity");
		RequiredQuantityField = value; 
	}	
	
	/**COGS Costing Code 2
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("COGSCostingCode2")
	 private String COGSCostingCode2Field;
	 
	/**COGS Costing Code 2
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getCOGSCostingCode2()
	{
		return COGSCostingCode2Field;
	}
	/**
	 * Second COGS costing code, independent of COGSCostingCode and the others.
	 */
	public void setCOGSCostingCode2(String value)
	{
		registerChangedField("COGSCostingCode2");
		COGSCostingCode2Field = value; 
	}	
	
	/**COGS Costing Code 3
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("COGSCostingCode3")
	 private String COGSCostingCode3Field;
	 
	/**COGS Costing Code 3
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getCOGSCostingCode3()
	{
		return COGSCostingCode3Field;
	}
	/**
	 * Third COGS costing code.
	 */
	public void setCOGSCostingCode3(String value)
	{
		registerChangedField("COGSCostingCode3");
		COGSCostingCode3Field = value; 
	}	
	
	/**COGS Costing Code 4
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("COGSCostingCode4")
	 private String COGSCostingCode4Field;
	 
	/**COGS Costing Code 4
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getCOGSCostingCode4()
	{
		return COGSCostingCode4Field;
	}
	/**
	 * Fourth COGS costing code.
	 */
	public void setCOGSCostingCode4(String value)
	{
		registerChangedField("COGSCostingCode4");
		COGSCostingCode4Field = value; 
	}	
	
	/**COGS Costing Code 5
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("COGSCostingCode5")
	 private String COGSCostingCode5Field;
	 
	/**COGS Costing Code 5
	 <br/>Size: 8 numbers
	 <br/>Mandatory: false*/
	public String getCOGSCostingCode5()
	{
		return COGSCostingCode5Field;
	}
	/**
	 * Fifth COGS costing code.
	 */
	public void setCOGSCostingCode5(String value)
	{
		registerChangedField("COGSCostingCode5");
		COGSCostingCode5Field = value; 
	}	
	
	/**CST For IPI
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CSTforIPI")
	 private String CSTforIPIField;
	 
	/**CST For IPI
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	public String getCSTforIPI()
	{
		return CSTforIPIField;
	}
	/**
	 * Code text for IPI, stored as given and registered under CSTforIPI.
	 */
	public void setCSTforIPI(String value)
	{
		registerChangedField("CSTforIPI");
		CSTforIPIField = value; 
	}	
	
	/**CST For PIS
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CSTforPIS")
	 private String CSTforPISField;
	 
	/**CST For PIS
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	public String getCSTforPIS()
	{
		return CSTforPISField;
	}
	/**
	 * Code text for PIS, independent of the other CSTfor fields.
	 */
	public void setCSTforPIS(String value)
	{
		registerChangedField("CSTforPIS");
		CSTforPISField = value; 
	}	
	
	/**CST For COFINS
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CSTforCOFINS")
	 private String CSTforCOFINSField;
	 
	/**CST For COFINS
	 <br/>Size: 3 numbers
	 <br/>Mandatory: false*/
	public String getCSTforCOFINS()
	{
		return CSTforCOFINSField;
	}
	/**
	 * Code text for COFINS, independent of the other CSTfor fields.
	 */
	public void setCSTforCOFINS(String value)
	{
		registerChangedField("CSTforCOFINS");
		CSTforCOFINSField = value; 
	}	
	
	/**Credit Origin Code
	 <br/>Size: 1 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("CreditOriginCode")
	 private String CreditOriginCodeField;
	 
	/**Credit Origin Code
	 <br/>Size: 1 numbers
	 <br/>Mandatory: false*/
	public String getCreditOriginCode()
	{
		return CreditOriginCodeField;
	}
	/**
	 * Kept as a String although documented as one number, so a longer value is still stored
	 * unchanged.
	 */
	public void setCreditOriginCode(String value)
	{
		registerChangedField("CreditOriginCode");
		CreditOriginCodeField = value; 
	}	
	
	/**WithoutInventoryMovement
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("WithoutInventoryMovement")
	 private WithoutInventoryMovementType WithoutInventoryMovementField;
	 
	/**WithoutInventoryMovement
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public WithoutInventoryMovementType getWithoutInventoryMovement()
	{
		return WithoutInventoryMovementField;
	}
	/**
	 * Flag only; the class itself never moves or holds any inventory.
	 */
	public void setWithoutInventoryMovement(WithoutInventoryMovementType value)
	{
		registerChangedField("WithoutInventoryMovement");
		WithoutInventoryMovementField = value; 
	}	
	
	/**Agreement Number
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("AgreementNo")
	 private long AgreementNoField;
	 
	/**Agreement Number
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	public long getAgreementNo()
	{
		return AgreementNoField;
	}
	/**
	 * Agreement number as a long, default 0; not checked against AgreementRowNumber.
	 */
	public void setAgreementNo(long value)
	{
		registerChangedField("AgreementNo");
		AgreementNoField = value; 
	}	
	
	/**Agreement Row Number
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("AgreementRowNumber")
	 private long AgreementRowNumberField;
	 
	/**Agreement Row Number
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	public long getAgreementRowNumber()
	{
		return AgreementRowNumberField;
	}
	/**
	 * Agreement row number, set separately from AgreementNo.
	 */
	public void setAgreementRowNumber(long value)
	{
		registerChangedField("AgreementRowNumber");
		AgreementRowNumberField = value; 
	}	
	
	/**Description Of Ship To
	 <br/>Size: 100 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ShipToDescription")
	 private String ShipToDescriptionField;
	 
	/**Description Of Ship To
	 <br/>Size: 100 numbers
	 <br/>Mandatory: false*/
	public String getShipToDescription()
	{
		return ShipToDescriptionField;
	}
	/**
	 * Ship-to description text, independent of ShipToCode.
	 */
	public void setShipToDescription(String value)
	{
		registerChangedField("ShipToDescription");
		ShipToDescriptionField = value; 
	}	
	
	/**Actual Base Entry
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ActualBaseEntry")
	 private long ActualBaseEntryField;
	 
	/**Actual Base Entry
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	public long getActualBaseEntry()
	{
		return ActualBaseEntryField;
	}
	/**
	 * Actual base entry, independent of BaseEntry; neither is copied into the other.
	 */
	public void setActualBaseEntry(long value)
	{
		registerChangedField("ActualBaseEntry");
		ActualBaseEntryField = value; 
	}	
	
	/**Actual Base Line
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ActualBaseLine")
	 private long ActualBaseLineField;
	 
	/**Actual Base Line
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	public long getActualBaseLine()
	{
		return ActualBaseLineField;
	}
	/**
	 * Actual base line, independent of BaseLine.
	 */
	public void setActualBaseLine(long value)
	{
		registerChangedField("ActualBaseLine");
		ActualBaseLineField = value; 
	}	
	
	/**DocEntry
	 <br/>Size: 10 numbers
	 <br/>Mandatory: true*/
	 @XStreamAlias("DocEntry")
	 private long DocEntryField;
	 
	/**DocEntry
	 <br/>Size: 10 numbers
	 <br/>Mandatory: true*/
	public long getDocEntry()
	{
		// Returns 0 until set although marked mandatory.
		return DocEntryField;
	}
	/**
	 * The document key is stored on the line itself; nothing here keeps it in step with any parent
	 * document object.
	 */
	public void setDocEntry(long value)
	{
		registerChangedField("DocEntry");
		DocEntryField = value; 
	}	
		
	/**Surpluses and Shortages: Surpluses
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Surpluses")
	 private double SurplusesField;
	 
	/**Surpluses and Shortages: Surpluses
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getSurpluses()
	{
		return SurplusesField;
	}
	/**
	 * Surpluses amount, not checked against Shortages or DefectAndBreakup.
	 */
	public void setSurpluses(double value)
	{
		registerChangedField("Surpluses");
		SurplusesField = value; 
	}	
	
	/**Surpluses and Shortages: Defect and Breakup
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("DefectAndBreakup")
	 private double DefectAndBreakupField;
	 
	/**Surpluses and Shortages: Defect and Breakup
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getDefectAndBreakup()
	{
		return DefectAndBreakupField;
	}
	/**
	 * Defect and breakup amount, stored as given.
	 */
	public void setDefectAndBreakup(double value)
	{
		registerChangedField("DefectAndBreakup");
		DefectAndBreakupField = value; 
	}	
	
	/**Surpluses and Shortages: Shortages
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Shortages")
	 private double ShortagesField;
	 
	/**Surpluses and Shortages: Shortages
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getShortages()
	{
		return ShortagesField;
	}
	/**
	 * Shortages amount, stored as given.
	 */
	public void setShortages(double value)
	{
		registerChangedField("Shortages");
		ShortagesField = value; 
	}	
	
	/**Consider Quantity
	 <br/>Mandatory: false*/
	 @XStreamAlias("ConsiderQuantity")
	 private ConsiderQuantityType ConsiderQuantityField;
	 
	/**Consider Quantity
	 <br/>Mandatory: false*/
	public ConsiderQuantityType getConsiderQuantity()
	{
		return ConsiderQuantityField;
	}
	/**
	 * Flag with no documented size; null until set.
	 */
	public void setConsiderQuantity(ConsiderQuantityType value)
	{
		registerChangedField("ConsiderQuantity");
		ConsiderQuantityField = value; 
	}	
	
	/**Partial Retirement
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("PartialRetirement")
	 private PartialRetirementType PartialRetirementField;
	 
	/**Partial Retirement
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public PartialRetirementType getPartialRetirement()
	{
		return PartialRetirementField;
	}
	/**
	 * Partial retirement flag, independent of RetirementQuantity.
	 */
	public void setPartialRetirement(PartialRetirementType value)
	{
		registerChangedField("PartialRetirement");
		PartialRetirementField = value; 
	}	
	
	/**Retirement Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("RetirementQuantity")
	 private double RetirementQuantityField;
	 
	/**Retirement Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getRetirementQuantity()
	{
		return RetirementQuantityField;
	}
	/**
	 * Retirement quantity, not checked against Quantity or the flag.
	 */
	public void setRetirementQuantity(double value)
	{
		registerChangedField("RetirementQuantity");
		RetirementQuantityField = value; 
	}	
	
	/**Retirement Average Price
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("RetirementAPC")
	 private double RetirementAPCField;
	 
	/**Retirement Average Price
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getRetirementAPC()
	{
		return RetirementAPCField;
	}
	/**
	 * Retirement average price as a plain double.
	 */
	public void setRetirementAPC(double value)
	{
		registerChangedField("RetirementAPC");
		RetirementAPCField = value; 
	}	
	
	/**Enable Return Cost
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	 @XStreamAlias("EnableReturnCost")
	 private EnableReturnCostType EnableReturnCostField;
	 
	/**Enable Return Cost
	 <br/>Size: 1 letter
	 <br/>Mandatory: false*/
	public EnableReturnCostType getEnableReturnCost()
	{
		return EnableReturnCostField;
	}
	/**
	 * Flag stored independently of ReturnCost.
	 */
	public void setEnableReturnCost(EnableReturnCostType value)
	{
		registerChangedField("EnableReturnCost");
		EnableReturnCostField = value; 
	}	
	
	/**Return Cost
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("ReturnCost")
	 private double ReturnCostField;
	 
	/**Return Cost
	 <br/>Size: numbers
	 <br/>Mandatory: false*/
	public double getReturnCost()
	{
		return ReturnCostField;
	}
	/**
	 * Return cost stored as given; the EnableReturnCost flag is not consulted.
	 */
	public void setReturnCost(double value)
	{
		registerChangedField("ReturnCost");
		ReturnCostField = value; 
	}	
	
	/**Line Vendor
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("LineVendor")
	 private String LineVendorField;
	 
	/**Line Vendor
	 <br/>Size: 50 numbers
	 <br/>Mandatory: false*/
	public String getLineVendor()
	{
		return LineVendorField;
	}
	/**
	 * Line vendor text, independent of VendorNum.
	 */
	public void setLineVendor(String value)
	{
		registerChangedField("LineVendor");
		LineVendorField = value; 
	}	
	
	/**Units of Measure Code
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("UoMEntry")
	 private long UoMEntryField;
	 
	/**Units of Measure Code
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	public long getUoMEntry()
	{
		return UoMEntryField;
	}
	/**
	 * UoM entry as a long, not kept in step with UoMCode or MeasureUnit.
	 */
	public void setUoMEntry(long value)
	{
		registerChangedField("UoMEntry");
		UoMEntryField = value; 
	}	
	
	/**UoM Code
	 <br/>Size: 100 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("UoMCode")
	 private String UoMCodeField;
	 
	/**UoM Code
	 <br/>Size: 100 numbers
	 <br/>Mandatory: false*/
	public String getUoMCode()
	{
		return UoMCodeField;
	}
	/**
	 * UoM code text, independent of UoMEntry.
	 */
	public void setUoMCode(String value)
	{
		registerChangedField("UoMCode");
		UoMCodeField = value; 
	}	
	
	/**Inventory Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("InventoryQuantity")
	 private double InventoryQuantityField;
	 
	/**Inventory Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getInventoryQuantity()
	{
		return InventoryQuantityField;
	}
	/**
	 * Inventory quantity, not derived from Quantity and any factor.
	 */
	public void setInventoryQuantity(double value)
	{
		registerChangedField("InventoryQuantity");
		InventoryQuantityField = value; 
	}	
	
	/**Remaining Open Inventory Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("RemainingOpenInventoryQuantity")
	 private double RemainingOpenInventoryQuantityField;
	 
	/**Remaining Open Inventory Quantity
	 <br/>Size: 18 numbers
	 <br/>Mandatory: false*/
	public double getRemainingOpenInventoryQuantity()
	{
		return RemainingOpenInventoryQuantityField;
	}
	/**
	 * Remaining open inventory quantity, stored as given.
	 */
	public void setRemainingOpenInventoryQuantity(double value)
	{
		registerChangedField("RemainingOpenInventoryQuantity");
		RemainingOpenInventoryQuantityField = value; 
	}	
	
	/**Incoterms
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("Incoterms")
	 private long IncotermsField;
	 
	/**Incoterms
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	public long getIncoterms()
	{
		return IncotermsField;
	}
	/**
	 * Incoterms code held as a raw long, default 0.
	 */
	public void setIncoterms(long value)
	{
		registerChangedField("Incoterms");
		IncotermsField = value; 
	}	
	
	/**Transportation type
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	 @XStreamAlias("TransportMode")
	 private long TransportModeField;
	 
	/**Transportation type
	 <br/>Size: 10 numbers
	 <br/>Mandatory: false*/
	public long getTransportMode()
	{
		return TransportModeField;
	}
	/**
	 * Transport mode code held as a raw long, default 0.
	 */
	public void setTransportMode(long value)
	{
		registerChangedField("TransportMode");
		TransportModeField = value; 
	}	

	//endregion
	
	
	//region Collections
	
	 @XStreamAlias("LineTaxJurisdictions")
	 private LineTaxJurisdictions LineTaxJurisdictionsField;

	/**Line Tax Jurisdictions
	 <br/>Collection of LineTaxJurisdiction class*/
	public LineTaxJurisdictions getLineTaxJurisdictions()
	{
		// Returns the same collection object that is stored, so adding to or removing from it in
		// place does not call registerChangedField; only setLineTaxJurisdictions records a change.
		return LineTaxJurisdictionsField;
	}
	/**
	 * Replaces the whole collection reference; the previous collection is not merged or copied,
	 * and null clears it.
	 */
	public void setLineTaxJurisdictions(LineTaxJurisdictions value)
	{
		registerChangedField("LineTaxJurisdictions");
		LineTaxJurisdictionsField = value; 
	}
	
	/**
	 * The collection type resolves to this package, since it is not imported; XStream writes it
	 * under the alias as a nested element.
	 */
	@XStreamAlias("DocumentLineAdditionalExpenses")
	private DocumentLineAdditionalExpenses DocumentLineAdditionalExpensesField ;

	/**Additional expenses of the line<BR>
	 * Collection of DocumentLineAdditionalExpense class*/
	public DocumentLineAdditionalExpenses getDocumentLineAdditionalExpenses()
	{
		// Returns the stored reference, which is null until set or filled from XML.
		return DocumentLineAdditionalExpensesField;
	}
	/**
	 * Whole-collection replacement; the DistributeExpense flag is not updated by it.
	 */
	public void setDocumentLineAdditionalExpenses(DocumentLineAdditionalExpenses value)
	{
		registerChangedField("DocumentLineAdditionalExpenses");
		DocumentLineAdditionalExpensesField = value;
	}
	  
    /**
     * Holds the withholding tax lines by reference, null until set.
     */
    @XStreamAlias("WithholdingTaxLines")
    private WithholdingTaxLines WithholdingTaxLinesField ;
    
    /**Withholding Tax Lines<BR>
     * Collection of WithholdingTaxLine class*/
    public WithholdingTaxLines getWithholdingTaxLines()
    {
    	// Changes made through the returned object are not registered, unlike a call to the
    	// setter.
    	return WithholdingTaxLinesField;
    }
    /**
     * Passing null clears the collection and still registers the change name.
     */
    public void setWithholdingTaxLines(WithholdingTaxLines value)
    {
    	registerChangedField("WithholdingTaxLines");
    	WithholdingTaxLinesField = value;
    }
    
    /**
     * Collection of serial numbers, separate from the single SerialNum string field.
     */
    @XStreamAlias("SerialNumbers")
	private SerialNumbers SerialNumbersField ;
    
    /** Serial numbers<BR>
     * Collection of SerialNumber class*/
    public SerialNumbers getSerialNumbers()
    {
    	// Returns the live collection, so in-place edits bypass change registration.
    	return SerialNumbersField;
    }
    /**
     * Replacing this collection leaves SerialNum untouched.
     */
    public void setSerialNumbers(SerialNumbers value)
    {
    	registerChangedField("SerialNumbers");
    	SerialNumbersField = value;
    }
    
	 /**
	  * Batch number collection, held by reference like the other collections.
	  */
	 @XStreamAlias("BatchNumbers")
	 private BatchNumbers BatchNumbersField;

     /** Batch numbers <BR>
      * Collection of BatchNumber class*/
	 public BatchNumbers getBatchNumbers()
	 {
		 // Returns the stored reference, null until set or filled from XML.
		 return BatchNumbersField;
	 }
	 /**
	  * Replaces the whole batch collection and registers BatchNumbers.
	  */
	 public void setBatchNumbers(BatchNumbers value)
	 {
		 registerChangedField("BatchNumbers");
		 BatchNumbersField = value;
	 }
	  
     /**
      * Bin allocation collection; nothing here checks it against WarehouseCode or Quantity.
      */
     @XStreamAlias("DocumentLinesBinAllocations")
	 private DocumentLinesBinAllocations DocumentLinesBinAllocationsField ;
     
     /** Bin allocations<br/>
      * Collection of DocumentLineBinAllocation class*/
     public DocumentLinesBinAllocations getDocumentLinesBinAllocations()
     {
    	 // Returns the live collection; edits made through it are not registered.
    	 return DocumentLinesBinAllocationsField;
     }
     /**
      * Whole-collection replacement registered under DocumentLinesBinAllocations, matching the
      * alias.
      */
     public void setDocumentLinesBinAllocations(DocumentLinesBinAllocations value)
     {
    	 registerChangedField("DocumentLinesBinAllocations");
    	 DocumentLinesBinAllocationsField = value;
     }
	//endregion
}
