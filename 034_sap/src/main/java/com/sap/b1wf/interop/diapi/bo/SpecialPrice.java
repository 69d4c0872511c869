/*
 * Holds one special-price record as XStream-annotated fields, where each field's alias sets its
 * XML element name under a SpecialPrice element. Every setter first passes that same element name
 * to the inherited registerChangedField and only then stores the value. Getters return the stored
 * value unchanged. Numeric fields start at zero and object fields start at null until they are set
 * or filled by deserialization. Data-area rows hang off this record through a
 * SpecialPriceDataAreas list.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SpecialPrice")
public class SpecialPrice extends DIData
{
	/**
	 * The alias strings on these fields and the strings the setters pass to registerChangedField
	 * are kept equal by hand, so a rename has to change both.
	 */
	@XStreamAlias("ItemCode") private String ItemCodeField;
    @XStreamAlias("CardCode") private String CardCodeField;
    /**
     * This is a primitive double, so a price that was never set reads back as 0.0 rather than
     * null.
     */
    @XStreamAlias("Price") private double PriceField;
    @XStreamAlias("Currency") private String CurrencyField;
    @XStreamAlias("DiscountPercent") private double DiscountPercentField;
    /**
     * This is a primitive long, so an unset list number reads as 0 and looks the same as an
     * explicit 0.
     */
    @XStreamAlias("PriceListNum") private long PriceListNumField;
    @XStreamAlias("AutoUpdate")private AutoUpdateType AutoUpdateField;
    @XStreamAlias("SourcePrice")private SourcePriceType SourcePriceField;
    /**
     * The setter stores the caller's list reference. Rows added to it later through either
     * reference change this record without any call to registerChangedField.
     */
    @XStreamAlias("SpecialPriceDataAreas")private SpecialPriceDataAreas SpecialPriceDataAreasField;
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

        /**
         * XStream writes enum constants by their names, so these names are the literal XML values
         * and renaming one changes the output. This enum is a separate type from
         * SpecialPriceDataArea.AutoUpdateType, even though the constants are the same.
         */
        tNO,
        tYES,

    }


    /**
     * <p>Java class for SourcePrice.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;simpleType name="SourcePrice">
     *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
     *     &lt;enumeration value="sc_PrimaryCurrency"/>
     *     &lt;enumeration value="sc_AdditionalCurrency1"/>
     *     &lt;enumeration value="sc_AdditionalCurrency2"/>
     *   &lt;/restriction>
     * &lt;/simpleType>
     * </pre>
     * 
     */
    public enum SourcePriceType {

        /**
         * The same name-based XML mapping applies here, so the exact spelling of each constant is
         * what appears in the data.
         */
        sc_PrimaryCurrency,
        sc_AdditionalCurrency1,
        sc_AdditionalCurrency2,
    }
    public String getItemCode() {
        return ItemCodeField;
    }

    public void setItemCode(String value) {
        // Registration runs before the assignment and on every call, even when value is null or
        // equal to the current value.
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

    public double getPrice() {
        return PriceField;
    }

    public void setPrice(double value) {
        registerChangedField( "Price");
        this.PriceField = value;
    }

    public String getCurrency() {
        return CurrencyField;
    }

    public void setCurrency(String value) {
        registerChangedField( "Currency");
    	this.CurrencyField = value;
    }

    public double getDiscountPercent() {
        return DiscountPercentField;
    }

    public void setDiscountPercent(double value) {
        registerChangedField( "DiscountPercent");
        this.DiscountPercentField = value;

    }

    public long getPriceListNum() {
        return PriceListNumField;
    }

    public void setPriceListNum(long value) {
        registerChangedField( "PriceListNum");
        this.PriceListNumField = value;
    	
    }

    public AutoUpdateType getAutoUpdate() {
        return AutoUpdateField;
    }

    /**
     * This setter accepts only this class's nested AutoUpdateType. A value from
     * SpecialPriceDataArea has to be converted by name, for example
     * AutoUpdateType.valueOf(other.name()).
     */
    public void setAutoUpdate(AutoUpdateType value) {
        registerChangedField( "AutoUpdate");
        this.AutoUpdateField = value;
    }

    /**
     * Gets the value of the sourcePrice property.
     * 
     * @return
     *     possible object is
     *     {@link SourcePriceType }
     *     
     */
    public SourcePriceType getSourcePrice() {
        return SourcePriceField;
    }

    /**
     * Sets the value of the sourcePrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourcePriceType }
     *     
     */
    public void setSourcePrice(SourcePriceType value) {
        registerChangedField( "SourcePrice");
        this.SourcePriceField = value;
    }

    public SpecialPriceDataAreas getSpecialPriceDataAreas() {
        return SpecialPriceDataAreasField;
    }

    public void setSpecialPriceDataAreas(SpecialPriceDataAreas value) {
        // The list passed in is shared with the caller, not copied, so later additions made by
        // either side show up here.
        registerChangedField( "SpecialPriceDataAreas");
        this.SpecialPriceDataAreasField = value;
    }

}
