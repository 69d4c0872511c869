/*
 * Stores one service call origin (ID, name and description) as a DIData record that XStream
 * serializes under the ServiceCallOrigin element. Setters register the field's XML name before
 * storing the value. The ID reads 0 and the texts read null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallOrigin")
public class ServiceCallOrigin extends DIData {

    @XStreamAlias("OriginID")
    private long OriginIDField;

    @XStreamAlias("Name")
    private String NameField;

    @XStreamAlias("Description")
    private String DescriptionField;

    public ServiceCallOrigin() {}

    public long getOriginID() {
        return OriginIDField;
    }

    /**
     * Registration runs before the assignment, so if registerChangedField throws, the old value
     * stays.
     */
    public void setOriginID(long value) {
        registerChangedField("OriginID");
        OriginIDField = value;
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
