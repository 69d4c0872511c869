/*
 * Stores one service call solution status (ID, name and description) as a DIData record mapped by
 * XStream to ServiceCallSolutionStatus. Each setter registers the field's XML name and then stores
 * the value. The ID reads 0 and the texts null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallSolutionStatus")
public class ServiceCallSolutionStatus extends DIData {

    @XStreamAlias("StatusId")
    private long StatusIdField;

    @XStreamAlias("Name")
    private String NameField;

    @XStreamAlias("Description")
    private String DescriptionField;

    public ServiceCallSolutionStatus() {}

    public long getStatusId() {
        return StatusIdField;
    }

    /**
     * The alias here is StatusId, with a lowercase d, and it must match the annotation exactly.
     */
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
