/*
 * Holds one line of a discount group for XML exchange through XStream. Each aliased private field
 * gives its XML element name, getters return stored values, and each setter calls the inherited
 * registerChangedField with that name before assigning. The numeric fields are primitives, so
 * unset values read as 0 or 0.0, while the enum and String fields read as null.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DiscountGroupLine")
public class DiscountGroupLine extends DIData
{

    /**
     * AbsEntry is a long like the other whole-number fields here, and none of the setters checks a
     * range.
     */
    @XStreamAlias("AbsEntry")
    private long AbsEntryField;
    @XStreamAlias("ObjectType")
    private ObjectTypeType ObjectTypeField;
    @XStreamAlias("ObjectCode")
    private String ObjectCodeField;
    @XStreamAlias("DiscountType")
    private DiscountTypeType DiscountTypeField;
    @XStreamAlias("Discount")
    private double DiscountField;
    @XStreamAlias("PaidQuantity")
    private double PaidQuantityField;
    @XStreamAlias("FreeQuantity")
    private double FreeQuantityField;
    /**
     * The value is stored as given; nothing here ties it to FreeQuantity.
     */
    @XStreamAlias("MaximumFreeQuantity")
    private double MaximumFreeQuantityField;


    public long getAbsEntry()
    {
        return AbsEntryField;
    }


    public void setAbsEntry(long value)
    {
        registerChangedField("AbsEntry");
        AbsEntryField = value;
    }


    public ObjectTypeType getObjectType()
    {
        return ObjectTypeField;
    }


    public void setObjectType(ObjectTypeType value)
    {
        registerChangedField("ObjectType");
        ObjectTypeField = value;
    }


    public String getObjectCode()
    {
        return ObjectCodeField;
    }


    public void setObjectCode(String value)
    {
        registerChangedField("ObjectCode");
        ObjectCodeField = value;
    }


    public DiscountTypeType getDiscountType()
    {
        return DiscountTypeField;
    }


    public void setDiscountType(DiscountTypeType value)
    {
        registerChangedField("DiscountType");
        DiscountTypeField = value;
    }


    public double getDiscount()
    {
        return DiscountField;
    }


    public void setDiscount(double value)
    {
        registerChangedField("Discount");
        DiscountField = value;
    }


    public double getPaidQuantity()
    {
        return PaidQuantityField;
    }


    public void setPaidQuantity(double value)
    {
        registerChangedField("PaidQuantity");
        PaidQuantityField = value;
    }


    public double getFreeQuantity()
    {
        return FreeQuantityField;
    }


    public void setFreeQuantity(double value)
    {
        registerChangedField("FreeQuantity");
        FreeQuantityField = value;
    }


    public double getMaximumFreeQuantity()
    {
        return MaximumFreeQuantityField;
    }


    public void setMaximumFreeQuantity(double value)
    {
        registerChangedField("MaximumFreeQuantity");
        MaximumFreeQuantityField = value;
    }


    /**
     * It has the same constant names as DiscountGroup.BaseObjectTypeType but is a separate type,
     * so moving a value between the two needs a conversion by name, for example
     * ObjectTypeType.valueOf(base.name()).
     */
    public static enum ObjectTypeType
    {
        dgboNone,
        dgboItemGroups,
        dgboItemProperties,
        dgboManufacturer,
        dgboItems;
    }


    /**
     * There are only two constants, and XStream writes the chosen one by name, so renaming them
     * changes the XML.
     */
    public static enum DiscountTypeType
    {
        dgdt_Fixed,
        dgdt_Variable;
    }


}
