/*
 * Holds one bin allocation for a stock transfer line as an XStream-mapped data object. Each
 * private field carries the XML element alias XStream uses for it, is read through a plain getter,
 * and is written through a setter that first passes a name to the inherited registerChangedField.
 * That name always matches the field's own alias, so a new property should keep the same pairing.
 * Fields never set read back as Java defaults: 0 for the long fields, 0.0 for Quantity and null
 * for both enums.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("StockTransferLinesBinAllocation")
public class StockTransferLinesBinAllocation extends DIData {
    /**
     * Two-valued flag. XStream's default enum handling writes the constant's name, so renaming tNO
     * or tYES changes the XML it produces and reads.
     */
    public enum AllowNegativeQuantityType {
        
        tNO,
        tYES,
        ;
    }
    /**
     * Direction of the bin movement, either toward or away from the warehouse. It stays null until
     * setBinActionType is called.
     */
    public enum BinActionTypeType {
        
        batToWarehouse,
        batFromWarehouse,
        ;
    }
    
    @XStreamAlias("BinAbsEntry")
    private long BinAbsEntryField;
    
    /**
     * Kept as a double, so fractional quantities survive, for example 2.5.
     */
    @XStreamAlias("Quantity")
    private double QuantityField;
    
    @XStreamAlias("AllowNegativeQuantity")
    private AllowNegativeQuantityType AllowNegativeQuantityField;
    
    @XStreamAlias("SerialAndBatchNumbersBaseLine")
    private long SerialAndBatchNumbersBaseLineField;
    
    @XStreamAlias("BinActionType")
    private BinActionTypeType BinActionTypeField;
    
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
    
    /**
     * Any double is accepted here, including zero, negative values or NaN, because no check is
     * made before storing.
     */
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
    
    public BinActionTypeType getBinActionType() {
        return BinActionTypeField;
    }
    
    public void setBinActionType(BinActionTypeType value) {
        registerChangedField("BinActionType");
        BinActionTypeField = value;
    }
    
    public long getBaseLineNumber() {
        return BaseLineNumberField;
    }
    
    /**
     * Like the other setters, this registers the name before assigning. Passing 0 still records
     * "BaseLineNumber", even though 0 is also the default value.
     */
    public void setBaseLineNumber(long value) {
        registerChangedField("BaseLineNumber");
        BaseLineNumberField = value;
    }
    
}
