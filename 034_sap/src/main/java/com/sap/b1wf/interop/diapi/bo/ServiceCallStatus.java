/*
 * Stores one service call status (ID, name and description) as a DIData record mapped by XStream
 * to ServiceCallStatus. Each setter registers the field's alias, StatusId, Name or Description,
 * before storing the value. Getters return the defaults 0 or null until a value is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallStatus")
public class ServiceCallStatus extends DIData {

    @XStreamAlias("StatusId")
    private long StatusIdField;

    @XStreamAlias("Name")
    private String NameField;

    @XStreamAlias("Description")
    private String DescriptionField;

    public ServiceCallStatus() {}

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

    public String getDescription() {
        return DescriptionField;
    }

    public void setDescription(String value) {
        registerChangedField("Description");
        DescriptionField = value;
    }
}
