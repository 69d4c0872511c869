/*
 * Holds one item's Intrastat data as a mutable bean that XStream maps to and from an
 * ItemIntrastatExtension XML element, with each field written under its own alias. Every setter
 * first calls registerChangedField, inherited from DIData, with the field's alias and only then
 * stores the value, so the inherited state receives every assignment by name. Getters only read
 * the fields and register nothing. The nested enums fix the values the choice-type fields can
 * take, and XStream writes those values by constant name.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class alias makes XStream use ItemIntrastatExtension as the element name instead of the
 * fully qualified class name; together with the field aliases it fixes the XML shape this class
 * reads and writes.
 */
@XStreamAlias("ItemIntrastatExtension")
public class ItemIntrastatExtension extends DIData
{
	
	/**
	 * Java field names end in Field while their aliases drop that suffix, so the XML element names
	 * match the getter and setter names rather than the Java fields.
	 */
	@XStreamAlias("ItemCode")
	private java.lang.String ItemCodeField;
	
	/**
	 * The numeric codes are primitive long, so a getter for a field never set returns 0, and
	 * nothing here tells that apart from a field explicitly set to 0.
	 */
	@XStreamAlias("CommodityCode")
	private long CommodityCodeField;
	
	@XStreamAlias("SupplementaryUnit")
	private long SupplementaryUnitField;
	
	/**
	 * The only double in this class; it starts at 0.0.
	 */
	@XStreamAlias("FactorOfSupplementaryUnit")
	private double FactorOfSupplementaryUnitField;
	
	@XStreamAlias("ImportRegionState")
	private long ImportRegionStateField;
	
	@XStreamAlias("ExportRegionState")
	private long ExportRegionStateField;
	
	@XStreamAlias("ImportNatureOfTransaction")
	private long ImportNatureOfTransactionField;
	
	@XStreamAlias("ExportNatureOfTransaction")
	private long ExportNatureOfTransactionField;
	
	@XStreamAlias("ImportStatisticalProcedure")
	private long ImportStatisticalProcedureField;
	
	@XStreamAlias("ExportStatisticalProcedure")
	private long ExportStatisticalProcedureField;
	
	/**
	 * String fields start as null and are stored exactly as given, with no length or format check
	 * in this class.
	 */
	@XStreamAlias("CountryOfOrigin")
	private java.lang.String CountryOfOriginField;
	
	@XStreamAlias("ServiceCode")
	private long ServiceCodeField;
	
	/**
	 * This field and the four below it hold nested enum values; each starts as null until its
	 * setter is called.
	 */
	@XStreamAlias("Type")
	private TypeType TypeField;
	
	@XStreamAlias("ServiceSupplyMethod")
	private ServiceSupplyMethodType ServiceSupplyMethodField;
	
	@XStreamAlias("ServicePaymentMethod")
	private ServicePaymentMethodType ServicePaymentMethodField;
	
	@XStreamAlias("ImportRegionCountry")
	private java.lang.String ImportRegionCountryField;
	
	@XStreamAlias("ExportRegionCountry")
	private java.lang.String ExportRegionCountryField;
	
	@XStreamAlias("UseWeightInCalculation")
	private UseWeightInCalculationType UseWeightInCalculationField;
	
	@XStreamAlias("IntrastatRelevant")
	private IntrastatRelevantType IntrastatRelevantField;
	
	@XStreamAlias("StatisticalCode")
	private java.lang.String StatisticalCodeField;
	
	/**
	 * Leaves every field at its Java default and calls no setter, so no registerChangedField call
	 * comes from this constructor.
	 */
	public ItemIntrastatExtension()
	{
	}
public java.lang.String getItemCode()
{
			return ItemCodeField;
		}
	/**
	 * The name is registered before the value is assigned, and this happens on every call, even
	 * when value is null or equals the current value.
	 */
	public void setItemCode(java.lang.String value)
	{
		registerChangedField("ItemCode");
		ItemCodeField = value;
	}

public long getCommodityCode()
{
			return CommodityCodeField;
		}
	/**
	 * Any long is accepted, negatives included; no range check is made here.
	 */
	public void setCommodityCode(long value)
	{
		registerChangedField("CommodityCode");
		CommodityCodeField = value;
	}

public long getSupplementaryUnit()
{
			return SupplementaryUnitField;
		}
	public void setSupplementaryUnit(long value)
	{
		registerChangedField("SupplementaryUnit");
		SupplementaryUnitField = value;
	}

public double getFactorOfSupplementaryUnit()
{
			return FactorOfSupplementaryUnitField;
		}
	public void setFactorOfSupplementaryUnit(double value)
	{
		registerChangedField("FactorOfSupplementaryUnit");
		FactorOfSupplementaryUnitField = value;
	}

public long getImportRegionState()
{
			return ImportRegionStateField;
		}
	public void setImportRegionState(long value)
	{
		registerChangedField("ImportRegionState");
		ImportRegionStateField = value;
	}

public long getExportRegionState()
{
			return ExportRegionStateField;
		}
	public void setExportRegionState(long value)
	{
		registerChangedField("ExportRegionState");
		ExportRegionStateField = value;
	}

public long getImportNatureOfTransaction()
{
			return ImportNatureOfTransactionField;
		}
	public void setImportNatureOfTransaction(long value)
	{
		registerChangedField("ImportNatureOfTransaction");
		ImportNatureOfTransactionField = value;
	}

public long getExportNatureOfTransaction()
{
			return ExportNatureOfTransactionField;
		}
	public void setExportNatureOfTransaction(long value)
	{
		registerChangedField("ExportNatureOfTransaction");
		ExportNatureOfTransactionField = value;
	}

public long getImportStatisticalProcedure()
{
			return ImportStatisticalProcedureField;
		}
	public void setImportStatisticalProcedure(long value)
	{
		registerChangedField("ImportStatisticalProcedure");
		ImportStatisticalProcedureField = value;
	}

public long getExportStatisticalProcedure()
{
			return ExportStatisticalProcedureField;
		}
	public void setExportStatisticalProcedure(long value)
	{
		registerChangedField("ExportStatisticalProcedure");
		ExportStatisticalProcedureField = value;
	}

public java.lang.String getCountryOfOrigin()
{
			return CountryOfOriginField;
		}
	public void setCountryOfOrigin(java.lang.String value)
	{
		registerChangedField("CountryOfOrigin");
		CountryOfOriginField = value;
	}

public long getServiceCode()
{
			return ServiceCodeField;
		}
	public void setServiceCode(long value)
	{
		registerChangedField("ServiceCode");
		ServiceCodeField = value;
	}

public TypeType getType()
{
			return TypeField;
		}
	/**
	 * The enum-typed setters accept null and register the name just the same.
	 */
	public void setType(TypeType value)
	{
		registerChangedField("Type");
		TypeField = value;
	}

public ServiceSupplyMethodType getServiceSupplyMethod()
{
			return ServiceSupplyMethodField;
		}
	public void setServiceSupplyMethod(ServiceSupplyMethodType value)
	{
		registerChangedField("ServiceSupplyMethod");
		ServiceSupplyMethodField = value;
	}

public ServicePaymentMethodType getServicePaymentMethod()
{
			return ServicePaymentMethodField;
		}
	public void setServicePaymentMethod(ServicePaymentMethodType value)
	{
		registerChangedField("ServicePaymentMethod");
		ServicePaymentMethodField = value;
	}

public java.lang.String getImportRegionCountry()
{
			return ImportRegionCountryField;
		}
	public void setImportRegionCountry(java.lang.String value)
	{
		registerChangedField("ImportRegionCountry");
		ImportRegionCountryField = value;
	}

public java.lang.String getExportRegionCountry()
{
			return ExportRegionCountryField;
		}
	public void setExportRegionCountry(java.lang.String value)
	{
		registerChangedField("ExportRegionCountry");
		ExportRegionCountryField = value;
	}

public UseWeightInCalculationType getUseWeightInCalculation()
{
			return UseWeightInCalculationField;
		}
	public void setUseWeightInCalculation(UseWeightInCalculationType value)
	{
		registerChangedField("UseWeightInCalculation");
		UseWeightInCalculationField = value;
	}

public IntrastatRelevantType getIntrastatRelevant()
{
			return IntrastatRelevantField;
		}
	public void setIntrastatRelevant(IntrastatRelevantType value)
	{
		registerChangedField("IntrastatRelevant");
		IntrastatRelevantField = value;
	}

public java.lang.String getStatisticalCode()
{
			return StatisticalCodeField;
		}
	public void setStatisticalCode(java.lang.String value)
	{
		registerChangedField("StatisticalCode");
		StatisticalCodeField = value;
	}


		/**
		 * XStream writes enum fields by constant name, so renaming a constant changes the XML
		 * produced and accepted, while reordering the constants does not.
		 */
		public enum TypeType
		{
			dDocument_Items, 
			dDocument_Service 
		}
		
		public enum ServiceSupplyMethodType
		{
			ssmImmediate, 
			ssmToMoreResumptions 
		}
		
		public enum ServicePaymentMethodType
		{
			spmAccreditedToBankAccount, 
			spmBankTransfer, 
			spmOther 
		}
		
		/**
		 * UseWeightInCalculationType and IntrastatRelevantType have the same constants but are
		 * separate types, so a value of one cannot be passed to the other's setter.
		 */
		public enum UseWeightInCalculationType
		{
			tNO, 
			tYES 
		}
		
		public enum IntrastatRelevantType
		{
			tNO, 
			tYES 
		}
		
}
