/*
 * Carries price, reduction and currency values for one price list and UoM entry pairing, as a
 * record mapped to XML through XStream aliases. Each setter first passes the field's alias string
 * to registerChangedField, inherited from DIData, and then stores the value. Getters only return
 * the stored field, so a field never set reads as 0, 0.0 or null. Values written into the fields
 * directly, as XStream's reflection-based reading does, skip the setters and so are never
 * registered.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UoMPrice")	
public class UoMPrice extends DIData
{
	/**
	 * Delegates to the inherited LazyGetFields; unlike the setters, this call registers no changed
	 * field name.
	 */
	public UserFields getUserFields() { return LazyGetFields(); }
	
	/**
	 * XStream writes enum constants by their names, so renaming tNO or tYES changes the XML text
	 * that is produced and accepted.
	 */
	public enum AutoType {
		tNO, 
		tYES
		};

	@XStreamAlias("PriceList")	
	private long PriceListField; 
	
	@XStreamAlias("UoMEntry")	
	private long UoMEntryField; 
	
	@XStreamAlias("ReduceBy")	
	private double ReduceByField; 
	
	/**
	 * Price, Currency and ReduceBy form one group that is repeated below with suffixes 1 and 2.
	 * Each field has its own alias and setter, and nothing here keeps the three groups consistent
	 * with one another.
	 */
	@XStreamAlias("Price")	
	private double PriceField; 
	
	@XStreamAlias("Currency")	
	private String CurrencyField; 
	
	@XStreamAlias("AdditionalReduceBy1")	
	private double AdditionalReduceBy1Field; 
	
	@XStreamAlias("AdditionalPrice1")	
	private double AdditionalPrice1Field; 
	
	@XStreamAlias("AdditionalCurrency1")	
	private String AdditionalCurrency1Field; 
	
	@XStreamAlias("AdditionalReduceBy2")	
	private double AdditionalReduceBy2Field; 
	
	@XStreamAlias("AdditionalPrice2")	
	private double AdditionalPrice2Field; 
	
	@XStreamAlias("AdditionalCurrency2")	
	private String AdditionalCurrency2Field; 
	
	@XStreamAlias("Auto")	
	private AutoType AutoField; 
	
	
	
	
	public long getPriceList() { return PriceListField; } 

	public void setPriceList(long value) { 
		registerChangedField("PriceList");
		PriceListField = value; 
	}
	
	public long getUoMEntry() { return UoMEntryField; } 

	public void setUoMEntry(long value) { 
		registerChangedField("UoMEntry");
		UoMEntryField = value; 
	}
	
	public double getReduceBy() { return ReduceByField; } 

	public void setReduceBy(double value) { 
		registerChangedField("ReduceBy");
		ReduceByField = value; 
	}
	
	public double getPrice() { return PriceField; } 

	/**
	 * Registration comes before assignment and runs even when the value is unchanged, so setting
	 * Price to its current value still registers "Price".
	 */
	public void setPrice(double value) { 
		registerChangedField("Price");
		PriceField = value; 
	}
	
	public String getCurrency() { return CurrencyField; } 

	public void setCurrency(String value) { 
		registerChangedField("Currency");
		CurrencyField = value; 
	}
	
	public double getAdditionalReduceBy1() { return AdditionalReduceBy1Field; } 

	public void setAdditionalReduceBy1(double value) { 
		registerChangedField("AdditionalReduceBy1");
		AdditionalReduceBy1Field = value; 
	}
	
	public double getAdditionalPrice1() { return AdditionalPrice1Field; } 

	public void setAdditionalPrice1(double value) { 
		registerChangedField("AdditionalPrice1");
		AdditionalPrice1Field = value; 
	}
	
	public String getAdditionalCurrency1() { return AdditionalCurrency1Field; } 

	public void setAdditionalCurrency1(String value) { 
		registerChangedField("AdditionalCurrency1");
		AdditionalCurrency1Field = value; 
	}
	
	public double getAdditionalReduceBy2() { return AdditionalReduceBy2Field; } 

	public void setAdditionalReduceBy2(double value) { 
		registerChangedField("AdditionalReduceBy2");
		AdditionalReduceBy2Field = value; 
	}
	
	public double getAdditionalPrice2() { return AdditionalPrice2Field; } 

	public void setAdditionalPrice2(double value) { 
		registerChangedField("AdditionalPrice2");
		AdditionalPrice2Field = value; 
	}
	
	public String getAdditionalCurrency2() { return AdditionalCurrency2Field; } 

	public void setAdditionalCurrency2(String value) { 
		registerChangedField("AdditionalCurrency2");
		AdditionalCurrency2Field = value; 
	}
	
	public AutoType getAuto() { return AutoField; } 

	/**
	 * Passing null clears Auto but still registers it as changed.
	 */
	public void setAuto(AutoType value) { 
		registerChangedField("Auto");
		AutoField = value; 
	}
	
			
}
