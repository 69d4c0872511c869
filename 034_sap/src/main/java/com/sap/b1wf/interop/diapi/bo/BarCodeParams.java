/*
 * Mirrors BarCode's AbsEntry, ItemNo, UoMEntry and Barcode fields under the same aliases but
 * without FreeText, and is the element type of BarCodeParamsCollection. Each setter registers the
 * alias before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BarCodeParams")
public class BarCodeParams extends DIData {

    @XStreamAlias("AbsEntry")
    private long AbsEntryField;
    @XStreamAlias("ItemNo")
    private String ItemNoField;
    @XStreamAlias("UoMEntry")
    private long UoMEntryField;
    @XStreamAlias("Barcode")
    private String BarcodeField;

    public long getAbsEntry() {
        return AbsEntryField;
    }

    /**
     * Registration uses the same literal as the field's alias. A change here is therefore reported
     * under the same name as the matching change in BarCode.
     */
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
}
