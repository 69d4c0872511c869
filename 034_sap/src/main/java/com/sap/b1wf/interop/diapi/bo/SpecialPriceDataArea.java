/*
 * Holds one data-area row of a special price and nests its quantity rows in a
 * SpecialPriceQuantityAreas list. Each setter calls the inherited registerChangedField with the
 * field's XML alias before storing the value, so changed-field names and element names use one
 * vocabulary. Rows of this type are collected in SpecialPriceDataAreas, which SpecialPrice
 * carries. All numeric fields are primitives and read as zero until set. The date fields are kept
 * as plain text.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SpecialPriceDataArea")
public class SpecialPriceDataArea extends DIData {
    @XStreamAlias("PriceCurrency")
    private String  PriceCurrencyField ;




    /**
     * This field uses the AutoUpdateType nested just below, which is a different type from
     * SpecialPrice.AutoUpdateType, so values cannot be assigned between the two classes directly.
     */
    @XStreamAlias("AutoUpdate")
    private AutoUpdateType AutoUpdateField;


    /**
     * <p>Java class for AutoUpdate.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;simpleType name="AutoUpdate">
     *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
     *     &lt;enumeration value="tNO"/>
     *     &lt;enumeration value="tYES"/>
     *   &lt;/restriction>
     * &lt;/simpleType>
     * </pre>
     *
     */
    public enum AutoUpdateType {

        tNO,
        tYES,


    }



    /**
     * Dates are stored as strings with no parsing or format check. Whatever text is set is what
     * XStream writes back.
     */
    @XStreamAlias("Dateto")
    private String  DatetoField ;



    /**
     * This is a primitive double, so a discount that was never set reads as 0.0.
     */
    @XStreamAlias("Discount")
    private double  DiscountField ;



    @XStreamAlias("SpecialPrice")
    private double  SpecialPriceField ;



    @XStreamAlias("DateFrom")
    private String  DateFromField ;



    @XStreamAlias("BPCode")
    private String  BPCodeField ;



    /**
     * This is a primitive long, so an unset list number reads as 0.
     */
    @XStreamAlias("PriceListNo")
    private long  PriceListNoField ;



    @XStreamAlias("ItemNo")
    private String  ItemNoField ;



    @XStreamAlias("RowNumber")
    private long  RowNumberField ;



    /**
     * The setter stores the caller's list itself. Quantity rows added to it afterwards do not
     * trigger registerChangedField.
     */
    @XStreamAlias("SpecialPriceQuantityAreas")
    private SpecialPriceQuantityAreas SpecialPriceQuantityAreasField;


    public String getPriceCurrency() {
        return PriceCurrencyField;
    }



    public void setPriceCurrency(String value) {
        // The this qualifier makes no difference. It calls the same inherited method that the
        // other classes call unqualified.
        this.registerChangedField( "PriceCurrency");
        PriceCurrencyField = value;
    }






    public AutoUpdateType getAutoUpdate() {
        return AutoUpdateField;
    }



    public void setAutoUpdate(AutoUpdateType value) {
        this.registerChangedField( "AutoUpdate");
        AutoUpdateField = value;
    }






    public String getDateto() {
        return DatetoField;
    }



    public void setDateto(String value) {
        // The string "Dateto" matches the field alias exactly, including the lower-case t, so
        // changing the case on only one side breaks the match.
        this.registerChangedField( "Dateto");
        DatetoField = value;
    }






    public double getDiscount() {
        return DiscountField;
    }



    public void setDiscount(double value) {
        this.registerChangedField( "Discount");
        DiscountField = value;
    }






    public double getSpecialPrice() {
        return SpecialPriceField;
    }



    public void setSpecialPrice(double value) {
        this.registerChangedField( "SpecialPrice");
        // "SpecialPrice" here is the alias of a double field. It has the same text as the root
        // alias of the SpecialPrice class.
        SpecialPriceField = value;
    }






    public String getDateFrom() {
        return DateFromField;
    }



    public void setDateFrom(String value) {
        this.registerChangedField( "DateFrom");
        DateFromField = value;
    }






    public String getBPCode() {
        return BPCodeField;
    }



    public void setBPCode(String value) {
        this.registerChangedField( "BPCode");
        BPCodeField = value;
    }






    public long getPriceListNo() {
        return PriceListNoField;
    }



    public void setPriceListNo(long value) {
        this.registerChangedField( "PriceListNo");
        PriceListNoField = value;
    }






    public String getItemNo() {
        return ItemNoField;
    }



    public void setItemNo(String value) {
        this.registerChangedField( "ItemNo");
        ItemNoField = value;
    }






    public long getRowNumber() {
        return RowNumberField;
    }



    public void setRowNumber(long value) {
        this.registerChangedField( "RowNumber");
        RowNumberField = value;
    }





    public SpecialPriceQuantityAreas getSpecialPriceQuantityAreas() {
        return SpecialPriceQuantityAreasField;
    }



    public void setSpecialPriceQuantityAreas(SpecialPriceQuantityAreas value) {
        this.registerChangedField( "SpecialPriceQuantityAreas");
        SpecialPriceQuantityAreasField = value;
    }


}
