/*
 * Records one bin allocation for a document line as an XStream-mapped bean. Each setter passes its
 * alias name to registerChangedField, inherited from DIData, before storing the value, so change
 * tracking works the same way as in the other DIData types.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DocumentLinesBinAllocation")
public class DocumentLinesBinAllocation extends DIData {

    @XStreamAlias("BinAbsEntry")
    private long BinAbsEntryField;

    /**
     * Quantity is stored as given, including zero or negative values. Nothing here consults
     * AllowNegativeQuantity before accepting a number, so setQuantity(-5.0) with tNO is held
     * unchanged.
     */
    @XStreamAlias("Quantity")
    private double QuantityField;

    @XStreamAlias("AllowNegativeQuantity")
    private AllowNegativeQuantityType AllowNegativeQuantityField;

    /**
     * SerialAndBatchNumbersBaseLine and BaseLineNumber are plain longs defaulting to 0, so an
     * unset reference reads the same as an explicit 0.
     */
    @XStreamAlias("SerialAndBatchNumbersBaseLine")
    private long SerialAndBatchNumbersBaseLineField;

    @XStreamAlias("BaseLineNumber")
    private long BaseLineNumberField;

    public long getBinAbsEntry() {
        return BinAbsEntryField;
    }

    public void setBinAbsEntry(long value) {
        registerChangedField("BinAbsEntry");
        BinAbsEntryField = value;
    }

    public double getQuantity() {
        return QuantityField;
    }

    public void setQuantity(double value) {
        registerChangedField("Quantity");
        QuantityField = value;
    }

    public AllowNegativeQuantityType getAllowNegativeQuantity() {
        return AllowNegativeQuantityField;
    }

    public void setAllowNegativeQuantity(AllowNegativeQuantityType value) {
        registerChangedField("AllowNegativeQuantity");
        AllowNegativeQuantityField = value;
    }

    public long getSerialAndBatchNumbersBaseLine() {
        return SerialAndBatchNumbersBaseLineField;
    }

    public void setSerialAndBatchNumbersBaseLine(long value) {
        registerChangedField("SerialAndBatchNumbersBaseLine");
        SerialAndBatchNumbersBaseLineField = value;
    }

    public long getBaseLineNumber() {
        return BaseLineNumberField;
    }

    public void setBaseLineNumber(long value) {
        registerChangedField("BaseLineNumber");
        BaseLineNumberField = value;
    }


    /**
     * Written to XML by constant name, tNO or tYES; null means the flag was never set.
     */
    public enum AllowNegativeQuantityType {
        tNO,
        tYES
    }
}
