/*
 * Holds a price, its currency and a discount as an XStream-mapped ItemPriceReturnParams element;
 * the numbers are doubles that start at 0.0, the currency starts null, and each setter registers
 * its alias through registerChangedField before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemPriceReturnParams")
public class ItemPriceReturnParams extends DIData
{
	
	@XStreamAlias("Price")
	private double PriceField;
	
	@XStreamAlias("Currency")
	private java.lang.String CurrencyField;
	
	/**
	 * Discount is stored exactly as given; no bound or unit is applied in this class.
	 */
	@XStreamAlias("Discount")
	private double DiscountField;
	
	public ItemPriceReturnParams()
	{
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

public double getDiscount()
{
			return DiscountField;
		}
	public void setDiscount(double value)
	{
		registerChangedField("Discount");
		DiscountField = value;
	}

}
