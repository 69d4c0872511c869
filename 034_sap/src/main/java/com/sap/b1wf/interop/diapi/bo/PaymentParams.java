/*
 * Carries the single DocEntry key under a PaymentParams element. Its setter registers "DocEntry"
 * before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("PaymentParams")
public class PaymentParams extends DIData {
    @XStreamAlias("DocEntry")
    private long DocEntryField;

    public long getDocEntry(){
        return DocEntryField;
    }
    /**
     * The default of 0 stays until this runs, and the call always registers the field.
     */
    public void setDocEntry(long value){
        registerChangedField("DocEntry");
        DocEntryField = value;
    }

}
