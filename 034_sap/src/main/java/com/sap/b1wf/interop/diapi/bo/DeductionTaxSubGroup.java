/*
 * Holds a deduction tax subgroup as two strings, GroupCode and GroupName. Unlike
 * DeductionTaxGroup, GroupCode here is a plain string rather than an enum, and there is no key and
 * no UserFields. Each setter registers the property name before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DeductionTaxSubGroup.
 */
@XStreamAlias("DeductionTaxSubGroup")
public class DeductionTaxSubGroup extends DIData
{
    /**
     * The Property field getter.
     * Field <b>GroupCode</b>.
     * @return Property <b>GroupCode</b> value.
     */
    public String getGroupCode() 
    {
        return this.groupCode;
    }

    /**
     * The Property field setter.
     * Field <b>GroupCode</b>.
     * @param value of Property <b>GroupCode</b>.
     */
    public void setGroupCode(String value) 
    {
        registerChangedField("GroupCode");
        // Any string is accepted and registered, including null or an empty string.
        this.groupCode = value;
    }

    /**
     * The Property field getter.
     * Field <b>GroupName</b>.
     * @return Property <b>GroupName</b> value.
     */
    public String getGroupName() 
    {
        // Returns null unless a value was set or read from XML.
        return this.groupName;
    }

    /**
     * The Property field setter.
     * Field <b>GroupName</b>.
     * @param value of Property <b>GroupName</b>.
     */
    public void setGroupName(String value) 
    {
        registerChangedField("GroupName");
        this.groupName = value;
    }

    @XStreamAlias("GroupCode")
    private String groupCode;
    @XStreamAlias("GroupName")
    private String groupName;
}
