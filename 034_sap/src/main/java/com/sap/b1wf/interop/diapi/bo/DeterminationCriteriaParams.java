/*
 * Carries just the DmcId of a determination criteria record, mapped to XML by XStream; the setter
 * calls registerChangedField before it assigns the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DeterminationCriteriaParams")
public class DeterminationCriteriaParams extends DIData
{

    @XStreamAlias("DmcId")
    private long DmcIdField;


    public long getDmcId()
    {
        return DmcIdField;
    }


    public void setDmcId(long value)
    {
        registerChangedField("DmcId");
        DmcIdField = value;
    }


}
