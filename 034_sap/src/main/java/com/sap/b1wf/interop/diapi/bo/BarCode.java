/*
 * Holds one barcode entry for an item and a unit of measure as XStream-mapped fields. It uses the
 * same pattern as the other DIData types: getters read the field directly, and setters register
 * the alias and then store. It carries the same fields as BarCodeParams plus FreeText.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BarCode")
public class BarCode extends DIData {

    /**
     * AbsEntry and UoMEntry are primitive longs, so they read 0 until set. That default cannot be
     * told apart from a stored zero except through the registered change.
     */
    @XStreamAlias("AbsEntry")
    private long AbsEntryField;
    @XStreamAlias("ItemNo")
    private String ItemNoField;
    @XStreamAlias("UoMEntry")
    private long UoMEntryField;
    @XStreamAlias("Barcode")
    private String BarcodeField;
    @XStreamAlias("FreeText")
    private String FreeTextField;

    public long getAbsEntry() {
        return AbsEntryField;
    }

    public void setAbsEntry(long value) {
        this.registerChangedField("AbsEntry");
        this.AbsEntryField = value;
    }

    public String getItemNo() {
        return ItemNoField;
    }

    public void setItemNo(String value) {
        this.registerChangedField("ItemNo");
        this.ItemNoField = value;
    }

    public long getUoMEntry() {
        return UoMEntryField;
    }

    public void setUoMEntry(long value) {
        this.registerChangedField("UoMEntry");
        this.UoMEntryField = value;
    }

    public String getBarcode() {
        return BarcodeField;
    }

    public void setBarcode(String value) {
        this.registerChangedField("Barcode");
        this.BarcodeField = value;
    }

    public String getFreeText() {
        return FreeTextField;
    }

    /**
     * The free text is stored unchecked, with no length limit or trimming applied here.
     */
    public void setFreeText(String value) {
        this.registerChangedField("FreeText");
        this.FreeTextField = value;
    }
}
