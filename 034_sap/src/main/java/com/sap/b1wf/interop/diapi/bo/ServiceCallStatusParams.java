/*
 * Carries a service call status's ID and name as a DIData record with the XML name
 * ServiceCallStatusParams. Setters register the alias before assigning, so untouched fields stay
 * unregistered.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallStatusParams")
public class ServiceCallStatusParams extends DIData {

    @XStreamAlias("StatusId")
    private long StatusIdField;

    @XStreamAlias("Name")
    private String NameField;

    public ServiceCallStatusParams() {}

    public long getStatusId() {
        return StatusIdField;
    }

    public void setStatusId(long value) {
        registerChangedField("StatusId");
        StatusIdField = value;
    }

    public String getName() {
        return NameField;
    }

    public void setName(String value) {
        registerChangedField("Name");
        NameField = value;
    }
}
