/*
 * Holds one price-list entry for an item: a price list number, a main price and currency, two
 * additional price and currency pairs, and a nested UoMPrices value, all mapped by XStream under
 * ItemPrice. Each setter calls registerChangedField with the field's alias before assigning.
 * Prices and currencies are separate fields, and nothing here checks that a price has a matching
 * currency.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemPrice")
public class ItemPrice extends DIData
{
	
	@XStreamAlias("PriceList")
	private long PriceListField;
	
	/**
	 * Prices are doubles, so an amount such as 0.1 is held as a binary approximation; an unset
	 * price reads back as 0.0, the same as a price set to zero.
	 */
	@XStreamAlias("Price")
	private double PriceField;
	
	@XStreamAlias("Currency")
	private java.lang.String CurrencyField;
	
	/**
	 * The numbered pairs are independent: setting AdditionalPrice1 leaves AdditionalCurrency1
	 * unchanged.
	 */
	@XStreamAlias("AdditionalPrice1")
	private double AdditionalPrice1Field;
	
	@XStreamAlias("AdditionalCurrency1")
	private java.lang.String AdditionalCurrency1Field;
	
	@XStreamAlias("AdditionalPrice2")
	private double AdditionalPrice2Field;
	
	@XStreamAlias("AdditionalCurrency2")
	private java.lang.String AdditionalCurrency2Field;
	
	@XStreamAlias("UoMPrices")
	private UoMPrices UoMPricesField;
	
	public ItemPrice()
	{
	}
public long getPriceList()
{
			return PriceListField;
		}
	public void setPriceList(long value)
	{
		registerChangedField("PriceList");
		PriceListField = value;
	}

public double getPrice()
{
			return PriceField;
		}
	public void setPrice(double value)
	{
		registerChangedField("Price");
		PriceField = value;
	}

public java.lang.String getCurrency()
{
			return CurrencyField;
		}
	public void setCurrency(java.lang.String value)
	{
		registerChangedField("Currency");
		CurrencyField = value;
	}

public double getAdditionalPrice1()
{
			return AdditionalPrice1Field;
		}
	public void setAdditionalPrice1(double value)
	{
		registerChangedField("AdditionalPrice1");
		AdditionalPrice1Field = value;
	}

public java.lang.String getAdditionalCurrency1()
{
			return AdditionalCurrency1Field;
		}
	public void setAdditionalCurrency1(java.lang.String value)
	{
		registerChangedField("AdditionalCurrency1");
		AdditionalCurrency1Field = value;
	}

public double getAdditionalPrice2()
{
			return AdditionalPrice2Field;
		}
	public void setAdditionalPrice2(double value)
	{
		registerChangedField("AdditionalPrice2");
		AdditionalPrice2Field = value;
	}

public java.lang.String getAdditionalCurrency2()
{
			return AdditionalCurrency2Field;
		}
	public void setAdditionalCurrency2(java.lang.String value)
	{
		registerChangedField("AdditionalCurrency2");
		AdditionalCurrency2Field = value;
	}

public UoMPrices getUoMPrices()
{
			return UoMPricesField;
		}
	/**
	 * Stores the reference passed rather than a copy, so later changes to that UoMPrices object
	 * are visible through this ItemPrice.
	 */
	public void setUoMPrices(UoMPrices value)
	{
		registerChangedField("UoMPrices");
		UoMPricesField = value;
	}

}
