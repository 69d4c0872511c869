/*
 * Carries a call type's ID and name as a DIData record with the XML name ServiceCallTypeParams.
 * Setters register the alias and then assign, so only fields that were set are registered.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallTypeParams")
public class ServiceCallTypeParams extends DIData {

    @XStreamAlias("CallTypeID")
    private long CallTypeIDField;

    @XStreamAlias("Name")
    private String NameField;

    public ServiceCallTypeParams() {}

    public long getCallTypeID() {
        return CallTypeIDField;
    }

    public void setCallTypeID(long value) {
        registerChangedField("CallTypeID");
        CallTypeIDField = value;
    }

    public String getName() {
        return NameField;
    }

    public void setName(String value) {
        registerChangedField("Name");
        NameField = value;
    }
}
