/*
 * Carries a service group's AbsEntry and code as a DIData record with the XML name
 * ServiceGroupParams. It has no description. Setters register the field alias before assigning,
 * and a field that is never set stays unregistered.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceGroupParams")
public class ServiceGroupParams extends DIData {

    @XStreamAlias("AbsEntry")
    private long AbsEntryField;

    @XStreamAlias("ServiceGroupCode")
    private String ServiceGroupCodeField;

    public ServiceGroupParams() {}

    public long getAbsEntry() {
        return AbsEntryField;
    }

    public void setAbsEntry(long value) {
        registerChangedField("AbsEntry");
        AbsEntryField = value;
    }

    public String getServiceGroupCode() {
        return ServiceGroupCodeField;
    }

    public void setServiceGroupCode(String value) {
        registerChangedField("ServiceGroupCode");
        ServiceGroupCodeField = value;
    }
}
