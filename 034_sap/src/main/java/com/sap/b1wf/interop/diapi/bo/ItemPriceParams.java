/*
 * Groups an item code, a card code, a price list, a date, a currency, a unit-of-measure entry and
 * quantity, an inventory quantity, and a blanket agreement number and line into one XStream-mapped
 * ItemPriceParams element. Each setter calls registerChangedField with its alias before assigning
 * the value. Unset strings read back as null and unset numbers as 0, so callers cannot tell an
 * unset field from a zero one by its getter.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ItemPriceParams")
public class ItemPriceParams extends DIData
{
	
	/**
	 * Date is plain text; no format is enforced here, so whatever string is set is the string that
	 * gets written.
	 */
	@XStreamAlias("Date")
	private java.lang.String DateField;
	
	@XStreamAlias("UoMEntry")
	private long UoMEntryField;
	
	/**
	 * The blanket agreement number and line are separate longs, both 0 until set, and setting one
	 * does not set the other.
	 */
	@XStreamAlias("BlanketAgreementNumber")
	private long BlanketAgreementNumberField;
	
	@XStreamAlias("BlanketAgreementLine")
	private long BlanketAgreementLineField;
	
	/**
	 * UoMQuantity and InventoryQuantity are independent doubles; nothing here converts one into
	 * the other through UoMEntry.
	 */
	@XStreamAlias("UoMQuantity")
	private double UoMQuantityField;
	
	@XStreamAlias("InventoryQuantity")
	private double InventoryQuantityField;
	
	@XStreamAlias("Currency")
	private java.lang.String CurrencyField;
	
	@XStreamAlias("ItemCode")
	private java.lang.String ItemCodeField;
	
	@XStreamAlias("CardCode")
	private java.lang.String CardCodeField;
	
	/**
	 * PriceList is a long that defaults to 0, so a caller that never sets it and one that sets it
	 * to 0 get the same result from getPriceList.
	 */
	@XStreamAlias("PriceList")
	private long PriceListField;
	
	public ItemPriceParams()
	{
	}
public java.lang.String getDate()
{
			return DateField;
		}
	public void setDate(java.lang.String value)
	{
		registerChangedField("Date");
		DateField = value;
	}

public long getUoMEntry()
{
			return UoMEntryField;
		}
	public void setUoMEntry(long value)
	{
		registerChangedField("UoMEntry");
		UoMEntryField = value;
	}

public long getBlanketAgreementNumber()
{
			return BlanketAgreementNumberField;
		}
	public void setBlanketAgreementNumber(long value)
	{
		registerChangedField("BlanketAgreementNumber");
		BlanketAgreementNumberField = value;
	}

public long getBlanketAgreementLine()
{
			return BlanketAgreementLineField;
		}
	public void setBlanketAgreementLine(long value)
	{
		registerChangedField("BlanketAgreementLine");
		BlanketAgreementLineField = value;
	}

public double getUoMQuantity()
{
			return UoMQuantityField;
		}
	public void setUoMQuantity(double value)
	{
		registerChangedField("UoMQuantity");
		UoMQuantityField = value;
	}

public double getInventoryQuantity()
{
			return InventoryQuantityField;
		}
	public void setInventoryQuantity(double value)
	{
		registerChangedField("InventoryQuantity");
		InventoryQuantityField = value;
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

public java.lang.String getItemCode()
{
			return ItemCodeField;
		}
	public void setItemCode(java.lang.String value)
	{
		registerChangedField("ItemCode");
		ItemCodeField = value;
	}

public java.lang.String getCardCode()
{
			return CardCodeField;
		}
	public void setCardCode(java.lang.String value)
	{
		registerChangedField("CardCode");
		CardCodeField = value;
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

}
