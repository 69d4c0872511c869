/*
 * Holds one item row of a blanket agreement as a flat bean that XStream maps to and from XML, with
 * every element named by an @XStreamAlias. Each setter first passes the element's alias to
 * registerChangedField, inherited from DIData, and only then stores the value, so the base class
 * receives a name for every property written through a setter. Getters just return the stored
 * field. The nested BlanketAgreements_DetailsLines reference links this row to its own list of
 * detail rows.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The class alias sets the XML element name written for this row, and BlanketAgreements_ItemsLines
 * collects these rows as its elements.
 */
@XStreamAlias("BlanketAgreements_ItemsLine") 
public class BlanketAgreements_ItemsLine extends DIData
{
    /**
     * Leaves every field at its Java default, so numeric getters return 0 or 0.0 and String and
     * nested getters return null until a setter runs or XStream fills the field.
     */
    public BlanketAgreements_ItemsLine()
    {
    }

    /**
     * An unset long reads as 0 and cannot be told apart from an explicit 0. Within this class, the
     * only trace that setAgreementNo ran is the registerChangedField call it makes.
     */
    @XStreamAlias("AgreementNo") 
    private long AgreementNoField;

    public long getAgreementNo()
    {
        return this.AgreementNoField;
    }

    /**
     * The string passed to registerChangedField is spelled exactly like the field's alias, so keep
     * the two in step if either is renamed. The call happens even when value equals the current
     * one.
     */
    public void setAgreementNo(long value)
    {
        this.registerChangedField("AgreementNo");
        this.AgreementNoField = value;
    }

    @XStreamAlias("AgreementRowNumber") 
    private long AgreementRowNumberField;

    public long getAgreementRowNumber()
    {
        return this.AgreementRowNumberField;
    }

    public void setAgreementRowNumber(long value)
    {
        this.registerChangedField("AgreementRowNumber");
        this.AgreementRowNumberField = value;
    }

    /**
     * ItemNo is kept as a String while AgreementNo and AgreementRowNumber are long, so item keys
     * are stored as given, with no parsing or trimming here.
     */
    @XStreamAlias("ItemNo") 
    private String ItemNoField;

    public String getItemNo()
    {
        return this.ItemNoField;
    }

    public void setItemNo(String value)
    {
        this.registerChangedField("ItemNo");
        this.ItemNoField = value;
    }

    @XStreamAlias("ItemDescription") 
    private String ItemDescriptionField;

    public String getItemDescription()
    {
        return this.ItemDescriptionField;
    }

    public void setItemDescription(String value)
    {
        this.registerChangedField("ItemDescription");
        this.ItemDescriptionField = value;
    }

    @XStreamAlias("ItemGroup") 
    private long ItemGroupField;

    public long getItemGroup()
    {
        return this.ItemGroupField;
    }

    public void setItemGroup(long value)
    {
        this.registerChangedField("ItemGroup");
        this.ItemGroupField = value;
    }

    /**
     * Quantities and amounts are stored as double, so a value such as 0.1 is held in binary
     * floating point and sums of such values may not come out exact.
     */
    @XStreamAlias("PlannedQuantity") 
    private double PlannedQuantityField;

    public double getPlannedQuantity()
    {
        return this.PlannedQuantityField;
    }

    public void setPlannedQuantity(double value)
    {
        this.registerChangedField("PlannedQuantity");
        this.PlannedQuantityField = value;
    }

    @XStreamAlias("UnitPrice") 
    private double UnitPriceField;

    public double getUnitPrice()
    {
        return this.UnitPriceField;
    }

    public void setUnitPrice(double value)
    {
        this.registerChangedField("UnitPrice");
        this.UnitPriceField = value;
    }

    @XStreamAlias("PriceCurrency") 
    private String PriceCurrencyField;

    public String getPriceCurrency()
    {
        return this.PriceCurrencyField;
    }

    public void setPriceCurrency(String value)
    {
        this.registerChangedField("PriceCurrency");
        this.PriceCurrencyField = value;
    }

    @XStreamAlias("CumulativeQuantity") 
    private double CumulativeQuantityField;

    public double getCumulativeQuantity()
    {
        return this.CumulativeQuantityField;
    }

    public void setCumulativeQuantity(double value)
    {
        this.registerChangedField("CumulativeQuantity");
        this.CumulativeQuantityField = value;
    }

    /**
     * The LC and FC pairs, here and for PlannedAmount, are independent fields, and nothing in this
     * class derives one from the other or from quantity times price.
     */
    @XStreamAlias("CumulativeAmountLC") 
    private double CumulativeAmountLCField;

    public double getCumulativeAmountLC()
    {
        return this.CumulativeAmountLCField;
    }

    public void setCumulativeAmountLC(double value)
    {
        this.registerChangedField("CumulativeAmountLC");
        this.CumulativeAmountLCField = value;
    }

    @XStreamAlias("CumulativeAmountFC") 
    private double CumulativeAmountFCField;

    public double getCumulativeAmountFC()
    {
        return this.CumulativeAmountFCField;
    }

    public void setCumulativeAmountFC(double value)
    {
        this.registerChangedField("CumulativeAmountFC");
        this.CumulativeAmountFCField = value;
    }

    @XStreamAlias("FreeText") 
    private String FreeTextField;

    public String getFreeText()
    {
        return this.FreeTextField;
    }

    public void setFreeText(String value)
    {
        this.registerChangedField("FreeText");
        this.FreeTextField = value;
    }

    @XStreamAlias("InventoryUoM") 
    private String InventoryUoMField;

    public String getInventoryUoM()
    {
        return this.InventoryUoMField;
    }

    public void setInventoryUoM(String value)
    {
        this.registerChangedField("InventoryUoM");
        this.InventoryUoMField = value;
    }

    @XStreamAlias("PortionOfReturns") 
    private double PortionOfReturnsField;

    public double getPortionOfReturns()
    {
        return this.PortionOfReturnsField;
    }

    public void setPortionOfReturns(double value)
    {
        this.registerChangedField("PortionOfReturns");
        this.PortionOfReturnsField = value;
    }

    /**
     * EndOfWarranty is held as a raw String, with no date parsing or checking in this class.
     */
    @XStreamAlias("EndOfWarranty") 
    private String EndOfWarrantyField;

    public String getEndOfWarranty()
    {
        return this.EndOfWarrantyField;
    }

    public void setEndOfWarranty(String value)
    {
        this.registerChangedField("EndOfWarranty");
        this.EndOfWarrantyField = value;
    }

    @XStreamAlias("PlannedAmountLC") 
    private double PlannedAmountLCField;

    public double getPlannedAmountLC()
    {
        return this.PlannedAmountLCField;
    }

    public void setPlannedAmountLC(double value)
    {
        this.registerChangedField("PlannedAmountLC");
        this.PlannedAmountLCField = value;
    }

    @XStreamAlias("PlannedAmountFC") 
    private double PlannedAmountFCField;

    public double getPlannedAmountFC()
    {
        return this.PlannedAmountFCField;
    }

    public void setPlannedAmountFC(double value)
    {
        this.registerChangedField("PlannedAmountFC");
        this.PlannedAmountFCField = value;
    }

    @XStreamAlias("LineDiscount") 
    private double LineDiscountField;

    public double getLineDiscount()
    {
        return this.LineDiscountField;
    }

    public void setLineDiscount(double value)
    {
        this.registerChangedField("LineDiscount");
        this.LineDiscountField = value;
    }

    /**
     * UoMEntry, UoMCode and UnitsOfMeasurement are set separately, and this class does not check
     * that they agree.
     */
    @XStreamAlias("UoMEntry") 
    private long UoMEntryField;

    public long getUoMEntry()
    {
        return this.UoMEntryField;
    }

    public void setUoMEntry(long value)
    {
        this.registerChangedField("UoMEntry");
        this.UoMEntryField = value;
    }

    @XStreamAlias("UoMCode") 
    private String UoMCodeField;

    public String getUoMCode()
    {
        return this.UoMCodeField;
    }

    public void setUoMCode(String value)
    {
        this.registerChangedField("UoMCode");
        this.UoMCodeField = value;
    }

    @XStreamAlias("UnitsOfMeasurement") 
    private double UnitsOfMeasurementField;

    public double getUnitsOfMeasurement()
    {
        return this.UnitsOfMeasurementField;
    }

    public void setUnitsOfMeasurement(double value)
    {
        this.registerChangedField("UnitsOfMeasurement");
        this.UnitsOfMeasurementField = value;
    }

    /**
     * Holds a reference to the nested detail list, which is null until set.
     */
    @XStreamAlias("BlanketAgreements_DetailsLines") 
    private BlanketAgreements_DetailsLines BlanketAgreements_DetailsLinesField;

    public BlanketAgreements_DetailsLines getBlanketAgreements_DetailsLines()
    {
        return this.BlanketAgreements_DetailsLinesField;
    }

    /**
     * Stores the list reference as given, without copying, so changes made inside that list later
     * cause no registerChangedField call from this class.
     */
    public void setBlanketAgreements_DetailsLines(BlanketAgreements_DetailsLines value)
    {
        this.registerChangedField("BlanketAgreements_DetailsLines");
        this.BlanketAgreements_DetailsLinesField = value;
    }
}
