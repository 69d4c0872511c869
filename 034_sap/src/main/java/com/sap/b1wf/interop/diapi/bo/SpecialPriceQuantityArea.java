/*
 * Holds one quantity row of a special price, serialized under a SpecialPriceQuantityArea element.
 * Each setter passes the field's alias to registerChangedField before storing the value, so the
 * two strings must stay equal. These rows are collected in SpecialPriceQuantityAreas, which
 * SpecialPriceDataArea carries. Every numeric field is a primitive and reads as zero until it is
 * set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SpecialPriceQuantityArea")
public class SpecialPriceQuantityArea  extends DIData {
    /**
     * Quantity is a double, so fractional quantities are kept as given.
     */
    @XStreamAlias("Quantity")
    private double  QuantityField ;
    @XStreamAlias("SPDARowNumber")
    private long  SPDARowNumberField ;
    @XStreamAlias("SpecialPrice")
    private double  SpecialPriceField ;
    @XStreamAlias("ItemNo")
    private String  ItemNoField ;
    @XStreamAlias("BPCode")
    private String  BPCodeField ;
    @XStreamAlias("RowNumber")
    private long  RowNumberField ;
    @XStreamAlias("PriceCurrency")
    private String  PriceCurrencyField ;
    /**
     * The alias "Discountin" is matched exactly by the setter's string, so both must change
     * together.
     */
    @XStreamAlias("Discountin")
    private double  DiscountinField ;
    @XStreamAlias("UoMEntry")
    private long  UoMEntryField ;

    public double getQuantity() {
        return QuantityField;
    }



    public void setQuantity(double value) {
        // Registration happens on every call, before the store, even when the value is unchanged.
        this.registerChangedField( "Quantity");
        QuantityField = value;
    }






    public long getSPDARowNumber() {
        return SPDARowNumberField;
    }



    public void setSPDARowNumber(long value) {
        this.registerChangedField( "SPDARowNumber");
        SPDARowNumberField = value;
    }






    public double getSpecialPrice() {
        return SpecialPriceField;
    }



    public void setSpecialPrice(double value) {
        this.registerChangedField( "SpecialPrice");
        SpecialPriceField = value;
    }






    public String getItemNo() {
        return ItemNoField;
    }



    public void setItemNo(String value) {
        this.registerChangedField( "ItemNo");
        ItemNoField = value;
    }






    public String getBPCode() {
        return BPCodeField;
    }



    public void setBPCode(String value) {
        this.registerChangedField( "BPCode");
        BPCodeField = value;
    }






    public long getRowNumber() {
        return RowNumberField;
    }



    public void setRowNumber(long value) {
        this.registerChangedField( "RowNumber");
        RowNumberField = value;
    }






    public String getPriceCurrency() {
        return PriceCurrencyField;
    }



    public void setPriceCurrency(String value) {
        this.registerChangedField( "PriceCurrency");
        PriceCurrencyField = value;
    }






    public double getDiscountin() {
        return DiscountinField;
    }



    public void setDiscountin(double value) {
        this.registerChangedField( "Discountin");
        DiscountinField = value;
    }






    public long getUoMEntry() {
        return UoMEntryField;
    }



    public void setUoMEntry(long value) {
        this.registerChangedField( "UoMEntry");
        UoMEntryField = value;
    }

}
