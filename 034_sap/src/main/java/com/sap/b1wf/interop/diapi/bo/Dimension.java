/*
 * Holds one dimension record for XML exchange through XStream. The aliased private fields supply
 * the element names, getters return stored values, and each setter calls the inherited
 * registerChangedField with the element's name before assigning. User fields come from the
 * inherited LazyGetFields rather than from a field declared here.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Dimension")
public class Dimension extends DIData
{

    /**
     * This is a primitive long, so an unset code reads as 0, not null.
     */
    @XStreamAlias("DimensionCode")
    private long DimensionCodeField;
    @XStreamAlias("DimensionName")
    private String DimensionNameField;
    @XStreamAlias("IsActive")
    private IsActiveType IsActiveField;
    @XStreamAlias("DimensionDescription")
    private String DimensionDescriptionField;


    /**
     * There is no matching setter and no changed name is registered; the result comes only from
     * LazyGetFields.
     */
    public UserFields getUserFields()
    {
        return LazyGetFields();
    }


    public long getDimensionCode()
    {
        return DimensionCodeField;
    }


    public void setDimensionCode(long value)
    {
        registerChangedField("DimensionCode");
        DimensionCodeField = value;
    }


    public String getDimensionName()
    {
        return DimensionNameField;
    }


    public void setDimensionName(String value)
    {
        registerChangedField("DimensionName");
        DimensionNameField = value;
    }


    public IsActiveType getIsActive()
    {
        return IsActiveField;
    }


    public void setIsActive(IsActiveType value)
    {
        registerChangedField("IsActive");
        IsActiveField = value;
    }


    public String getDimensionDescription()
    {
        return DimensionDescriptionField;
    }


    public void setDimensionDescription(String value)
    {
        registerChangedField("DimensionDescription");
        DimensionDescriptionField = value;
    }


    public static enum IsActiveType
    {
        tNO,
        tYES;
    }


}
