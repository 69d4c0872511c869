/*
 * Holds one unit-of-measure row of an inventory posting line, identified by DocumentEntry,
 * LineNumber and ChildNumber. It carries a count in that unit, the items per unit, a counted
 * quantity, the UoM code and a barcode. Setters register the alias name through
 * registerChangedField before storing. Nothing here multiplies UoMCountedQuantity by ItemsPerUnit,
 * so CountedQuantity holds only what is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("InventoryPostingLineUoM")
public class InventoryPostingLineUoM extends DIData {
    @XStreamAlias("DocumentEntry")
    private long DocumentEntryField;
    @XStreamAlias("LineNumber")
    private long LineNumberField;
    @XStreamAlias("ChildNumber")
    private long ChildNumberField;
    /**
     * For example, UoMCountedQuantity 4 and ItemsPerUnit 6 leave CountedQuantity at 0.0 until
     * setCountedQuantity(24) is called, and no check ties the three values together.
     */
    @XStreamAlias("UoMCountedQuantity")
    private double UoMCountedQuantityField;
    @XStreamAlias("ItemsPerUnit")
    private double ItemsPerUnitField;
    @XStreamAlias("CountedQuantity")
    private double CountedQuantityField;
    @XStreamAlias("UoMCode")
    private String UoMCodeField;
    /**
     * This BarCode is separate from the line's own BarCode, and setting one does not change the
     * other.
     */
    @XStreamAlias("BarCode")
    private String BarCodeField;

    /**
     * @return This field will specify the entry number of the inventory posting document, to which the line belongs.
     */
    public long getDocumentEntry() {
        return DocumentEntryField;
    }

    public void setDocumentEntry(long value) {
        registerChangedField("DocumentEntry");
        this.DocumentEntryField = value;
    }

    /**
     * @return This field will specify the line number of the inventory posting document line, to which the inventory posting document line's UoM belongs.
     */
    public long getLineNumber() {
        return LineNumberField;
    }

    public void setLineNumber(long value) {
        registerChangedField("LineNumber");
        this.LineNumberField = value;
    }

    /**
     * @return A unique identifier for an inventory posting document line UoM.
     */
    public long getChildNumber() {
        return ChildNumberField;
    }

    public void setChildNumber(long value) {
        // ChildNumber is stored as given, and duplicate numbers across rows of one line are not
        // detected here.
        registerChangedField("ChildNumber");
        this.ChildNumberField = value;
    }

    /**
     * @return This field will specify the value for the counted quantity measured in the inventory UoM for this item.
     */
    public double getUoMCountedQuantity() {
        return UoMCountedQuantityField;
    }

    public void setUoMCountedQuantity(double value) {
        registerChangedField("UoMCountedQuantity");
        this.UoMCountedQuantityField = value;
    }

    /**
     * @return This field will specify the value for the items per unit for this item.
     */
    public double getItemsPerUnit() {
        return ItemsPerUnitField;
    }

    public void setItemsPerUnit(double value) {
        registerChangedField("ItemsPerUnit");
        this.ItemsPerUnitField = value;
    }

    /**
     * @return The quantity counted.
     */
    public double getCountedQuantity() {
        return CountedQuantityField;
    }

    public void setCountedQuantity(double value) {
        registerChangedField("CountedQuantity");
        this.CountedQuantityField = value;
    }

    /**
     * @return This field will hold the value for the unit of measure code.
     */
    public String getUoMCode() {
        return UoMCodeField;
    }

    public void setUoMCode(String value) {
        registerChangedField("UoMCode");
        this.UoMCodeField = value;
    }

    /**
     * @return Barcode of the item.
     */
    public String getBarCode() {
        return BarCodeField;
    }

    public void setBarCode(String value) {
        registerChangedField("BarCode");
        this.BarCodeField = value;
    }
}
