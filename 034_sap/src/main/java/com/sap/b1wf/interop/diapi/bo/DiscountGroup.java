/*
 * Holds one discount group header for XML exchange through XStream. The aliased private fields set
 * the element names, getters return stored values, and each setter calls the inherited
 * registerChangedField with the element's name before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DiscountGroup")
public class DiscountGroup extends DIData
{

    @XStreamAlias("ObjectEntry")
    private String ObjectEntryField;
    /**
     * This is a primitive double, so an unset percentage reads as 0.0 and cannot be told apart
     * from an explicit zero.
     */
    @XStreamAlias("DiscountPercentage")
    private double DiscountPercentageField;
    @XStreamAlias("BPCode")
    private String BPCodeField;
    @XStreamAlias("BaseObjectType")
    private BaseObjectTypeType BaseObjectTypeField;


    public String getObjectEntry()
    {
        return ObjectEntryField;
    }


    public void setObjectEntry(String value)
    {
        registerChangedField("ObjectEntry");
        ObjectEntryField = value;
    }


    public double getDiscountPercentage()
    {
        return DiscountPercentageField;
    }


    public void setDiscountPercentage(double value)
    {
        registerChangedField("DiscountPercentage");
        DiscountPercentageField = value;
    }


    public String getBPCode()
    {
        return BPCodeField;
    }


    public void setBPCode(String value)
    {
        registerChangedField("BPCode");
        BPCodeField = value;
    }


    public BaseObjectTypeType getBaseObjectType()
    {
        return BaseObjectTypeField;
    }


    public void setBaseObjectType(BaseObjectTypeType value)
    {
        registerChangedField("BaseObjectType");
        BaseObjectTypeField = value;
    }


    /**
     * XStream writes these constants by name, so renaming one changes the XML and stops older
     * output from being read back.
     */
    public static enum BaseObjectTypeType
    {
        dgboNone,
        dgboItemGroups,
        dgboItemProperties,
        dgboManufacturer,
        dgboItems;
    }


}
