/*
 * Carries a solution status's ID and name as a DIData record with the XML name
 * ServiceCallSolutionStatusParams. Setters register the field alias before assigning. Fields that
 * are never set keep their defaults and stay unregistered.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallSolutionStatusParams")
public class ServiceCallSolutionStatusParams extends DIData {

    @XStreamAlias("StatusId")
    private long StatusIdField;

    @XStreamAlias("Name")
    private String NameField;

    public ServiceCallSolutionStatusParams() {}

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
