/*
 * Holds one determination criteria record as a data object that XStream maps to XML. Each private
 * field is bound to an XML element by its alias. Getters return the field as stored, and every
 * setter first hands a name to the inherited registerChangedField and then assigns the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DeterminationCriteria")
public class DeterminationCriteria extends DIData
{

    @XStreamAlias("DmcId")
    private long DmcIdField;
    @XStreamAlias("DeterminationCriteria")
    private String DeterminationCriteriaField;
    @XStreamAlias("IsActive")
    private IsActiveType IsActiveField;
    @XStreamAlias("Priority")
    private long PriorityField;


    public long getDmcId()
    {
        return DmcIdField;
    }


    public void setDmcId(long value)
    {
        registerChangedField("DmcId");
        DmcIdField = value;
    }


    public String getDeterminationCriteriaEnumType()
    {
        return DeterminationCriteriaField;
    }


    public void setDeterminationCriteriaEnumType(String value)
    {
        registerChangedField("DeterminationCriteria");
        DeterminationCriteriaField = value;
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


    public long getPriority()
    {
        return PriorityField;
    }


    public void setPriority(long value)
    {
        registerChangedField("Priority");
        PriorityField = value;
    }


    /**
     * XStream writes these constants under their names, so renaming tNO or tYES changes the XML it
     * produces.
     */
    public static enum IsActiveType
    {
        tNO,
        tYES;
    }


}
