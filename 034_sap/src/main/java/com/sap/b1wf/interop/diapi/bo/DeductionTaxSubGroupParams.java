/*
 * Carries the same two string properties as DeductionTaxSubGroup, GroupCode and GroupName, under
 * identical XML element names. It has its own root alias, so the two classes share field element
 * names but not their root element name. Each setter registers the property name and then stores
 * the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DeductionTaxSubGroupParams.
 */
@XStreamAlias("DeductionTaxSubGroupParams")
public class DeductionTaxSubGroupParams extends DIData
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
        // Every call registers GroupCode again, even when the value does not change.
        this.groupCode = value;
    }

    /**
     * The Property field getter.
     * Field <b>GroupName</b>.
     * @return Property <b>GroupName</b> value.
     */
    public String getGroupName() 
    {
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

    /**
     * The field aliases equal the names passed to registerChangedField, so change them together.
     */
    @XStreamAlias("GroupCode")
    private String groupCode;
    @XStreamAlias("GroupName")
    private String groupName;
}
