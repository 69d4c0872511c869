/*
 * Carries the item code, card code and price-list number under a SpecialPriceParams element, using
 * the same aliases as the matching fields of SpecialPrice. Each setter calls registerChangedField
 * with the alias before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SpecialPriceParams")
public class SpecialPriceParams extends DIData
{
	@XStreamAlias("ItemCode") private String ItemCodeField;
    @XStreamAlias("CardCode") private String CardCodeField;
    /**
     * This is a primitive long, so it reads 0 until it is set.
     */
    @XStreamAlias("PriceListNum") private long PriceListNumField;

    public String getItemCode() {
        return ItemCodeField;
    }

    public void setItemCode(String value) {
        registerChangedField( "ItemCode");
        this.ItemCodeField = value;
    }

    public String getCardCode() {
        return CardCodeField;
    }

    public void setCardCode(String value) {
        registerChangedField( "CardCode");
        this.CardCodeField = value;
    	
    }

    public long getPriceListNum() {
        return PriceListNumField;
    }

    public void setPriceListNum(long value) {
        registerChangedField( "PriceListNum");
        this.PriceListNumField = value;
    	
    }

}
