/*
 * Models one pick list row as a PickListsLine element. It holds the row's order references, its
 * picked, released and previously released quantities, its pick status, and nested serial number,
 * batch number and bin allocation collections. Each setter registers its alias with DIData before
 * it assigns. The quantities are independent doubles with no checks between them. Nested
 * collections are held by reference, and getUserFields is handed to the inherited LazyGetFields.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PickListsLine")
public class PickListsLine extends DIData {
    /**
     * Uses the alias "AbsoluteEntry" with a capital E, unlike the "Absoluteentry" of PickList and
     * PickListParams.
     */
    @XStreamAlias("AbsoluteEntry")
    private long AbsoluteEntryField;
    @XStreamAlias("LineNumber")
    private long LineNumberField;
    @XStreamAlias("OrderEntry")
    private long OrderEntryField;
    @XStreamAlias("OrderRowID")
    private long OrderRowIDField;
    /**
     * Picked, released and previously released quantities are not compared. Setting a picked
     * quantity of 10 with a released quantity of 4 is stored without complaint.
     */
    @XStreamAlias("PickedQuantity")
    private double PickedQuantityField;
    @XStreamAlias("PickStatus")
    private PickStatusType PickStatusField;
    @XStreamAlias("ReleasedQuantity")
    private double ReleasedQuantityField;
    @XStreamAlias("PreviouslyReleasedQuantity")
    private double PreviouslyReleasedQuantityField;
    /**
     * Held as a long, while PickList keeps its ObjectType as a String. Copying between the two
     * needs an explicit conversion.
     */
    @XStreamAlias("BaseObjectType")
    private long BaseObjectTypeField;
    /**
     * SerialNumbers, BatchNumbers and DocumentLinesBinAllocations all start as null and are
     * replaced only through their setters.
     */
    @XStreamAlias("SerialNumbers")
    private SerialNumbers SerialNumbersField;
    @XStreamAlias("BatchNumbers")
    private BatchNumbers BatchNumbersField;
    @XStreamAlias("DocumentLinesBinAllocations")
    private DocumentLinesBinAllocations DocumentLinesBinAllocationsField;

    /**
     * Delegates to the inherited LazyGetFields, and no change is registered by the call.
     */
    public UserFields getUserFields(){
        return LazyGetFields();
    }

    public long getAbsoluteEntry(){
        return AbsoluteEntryField;
    }
    public void setAbsoluteEntry(long value){
        registerChangedField("AbsoluteEntry");
        AbsoluteEntryField = value;
    }

    public long getLineNumber(){
        return LineNumberField;
    }
    public void setLineNumber(long value){
        registerChangedField("LineNumber");
        LineNumberField = value;
    }

    public long getOrderEntry(){
        return OrderEntryField;
    }
    public void setOrderEntry(long value){
        registerChangedField("OrderEntry");
        OrderEntryField = value;
    }

    public long getOrderRowID(){
        return OrderRowIDField;
    }
    public void setOrderRowID(long value){
        registerChangedField("OrderRowID");
        OrderRowIDField = value;
    }

    public double getPickedQuantity(){
        return PickedQuantityField;
    }
    /**
     * Any double is stored, including negatives. The pick status is not updated to match the
     * quantity.
     */
    public void setPickedQuantity(double value){
        registerChangedField("PickedQuantity");
        PickedQuantityField = value;
    }

    public PickStatusType getPickStatus(){
        return PickStatusField;
    }
    public void setPickStatus(PickStatusType value){
        registerChangedField("PickStatus");
        PickStatusField = value;
    }

    public double getReleasedQuantity(){
        return ReleasedQuantityField;
    }
    public void setReleasedQuantity(double value){
        registerChangedField("ReleasedQuantity");
        ReleasedQuantityField = value;
    }

    public double getPreviouslyReleasedQuantity(){
        return PreviouslyReleasedQuantityField;
    }
    public void setPreviouslyReleasedQuantity(double value){
        registerChangedField("PreviouslyReleasedQuantity");
        PreviouslyReleasedQuantityField = value;
    }

    public long getBaseObjectType(){
        return BaseObjectTypeField;
    }
    public void setBaseObjectType(long value){
        registerChangedField("BaseObjectType");
        BaseObjectTypeField = value;
    }

    public SerialNumbers getSerialNumbers(){
        return SerialNumbersField;
    }
    /**
     * Stores the reference it is given, so the caller and this row share one collection. Only the
     * act of setting it is registered.
     */
    public void setSerialNumbers(SerialNumbers value){
        registerChangedField("SerialNumbers");
        SerialNumbersField = value;
    }

    public BatchNumbers getBatchNumbers(){
        return BatchNumbersField;
    }
    public void setBatchNumbers(BatchNumbers value){
        registerChangedField("BatchNumbers");
        BatchNumbersField = value;
    }

    public DocumentLinesBinAllocations getDocumentLinesBinAllocations(){
        return DocumentLinesBinAllocationsField;
    }
    public void setDocumentLinesBinAllocations(DocumentLinesBinAllocations value){
        registerChangedField("DocumentLinesBinAllocations");
        DocumentLinesBinAllocationsField = value;
    }


    /**
     * These constants have the same names as PickList.StatusType, but the two enums are unrelated
     * types. XStream writes each value by its name, so renaming one breaks reading of earlier XML.
     */
    public enum PickStatusType {
        ps_Released,
        ps_Picked,
        ps_PartiallyPicked,
        ps_PartiallyDelivered,
        ps_Closed,
    }
}
