/*
 * Wraps a single DocEntry number as a DIData record named ServiceTaxPostingParams in XML. The
 * setter registers DocEntry before storing the value, and the getter returns 0 until it is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceTaxPostingParams")
public class ServiceTaxPostingParams extends DIData {

    @XStreamAlias("DocEntry")
    private long DocEntryField;

    public ServiceTaxPostingParams() {
    }

    public long getDocEntry() {
        return DocEntryField;
    }

    public void setDocEntry(long value) {
        registerChangedField("DocEntry");
        DocEntryField = value;
    }
}
