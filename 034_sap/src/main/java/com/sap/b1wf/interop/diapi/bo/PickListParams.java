/*
 * Carries the Absoluteentry key of a pick list under a PickListParams element. The setter
 * registers "Absoluteentry" and then stores the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PickListParams")
public class PickListParams extends DIData {
    @XStreamAlias("Absoluteentry")
    private long AbsoluteentryField;

    public long getAbsoluteentry(){
        return AbsoluteentryField;
    }
    /**
     * The registered string keeps the lowercase e of the alias, matching PickList rather than the
     * AbsoluteEntry spelling in PickListsLine.
     */
    public void setAbsoluteentry(long value){
        registerChangedField("Absoluteentry");
        AbsoluteentryField = value;
    }

}
