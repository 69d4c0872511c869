/*
 * Identifies one dashboard package by a single long AbsEntry; the setter registers the name before
 * it stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The type DashboardPackageParams.
 */
@XStreamAlias("DashboardPackageParams")
public class DashboardPackageParams extends DIData
{
    /**
     * The Property field getter.
     * Field <b>AbsEntry</b>.
     * @return Property <b>AbsEntry</b> value.
     */
    public long getAbsEntry() 
    {
        // Returns 0 when never set, because long fields default to zero.
        return this.absEntry;
    }

    /**
     * The Property field setter.
     * Field <b>AbsEntry</b>.
     * @param value of Property <b>AbsEntry</b>.
     */
    public void setAbsEntry(long value) 
    {
        registerChangedField("AbsEntry");
        this.absEntry = value;
    }

    @XStreamAlias("AbsEntry")
    private long absEntry;
}
