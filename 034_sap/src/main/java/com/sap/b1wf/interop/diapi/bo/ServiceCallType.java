/*
 * Stores one service call type (ID, name and description) as a DIData record that XStream maps to
 * ServiceCallType. Each setter registers the field's XML name before storing the value. The ID
 * reads 0 and the texts null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallType")
public class ServiceCallType extends DIData {

    @XStreamAlias("CallTypeID")
    private long CallTypeIDField;

    @XStreamAlias("Name")
    private String NameField;

    @XStreamAlias("Description")
    private String DescriptionField;

    public ServiceCallType() {}

    public long getCallTypeID() {
        return CallTypeIDField;
    }

    /**
     * Any long is accepted as is; nothing here checks its range or sign.
     */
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

    public String getDescription() {
        return DescriptionField;
    }

    public void setDescription(String value) {
        registerChangedField("Description");
        DescriptionField = value;
    }
}
