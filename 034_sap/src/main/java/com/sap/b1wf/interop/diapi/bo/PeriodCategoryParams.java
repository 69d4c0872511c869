/*
 * Carries one AbsoluteEntry key under a PeriodCategoryParams element. The setter registers the
 * alias before it stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PeriodCategoryParams")
public class PeriodCategoryParams extends DIData {
    @XStreamAlias("AbsoluteEntry")
    private long AbsoluteEntryField;

    public long getAbsoluteEntry(){
        return AbsoluteEntryField;
    }
    /**
     * No range check runs, so a negative or zero entry is stored as given.
     */
    public void setAbsoluteEntry(long value){
        registerChangedField("AbsoluteEntry");
        AbsoluteEntryField = value;
    }

}
