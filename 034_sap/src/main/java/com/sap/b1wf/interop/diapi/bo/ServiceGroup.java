/*
 * Stores one service group as a DIData record with the XML name ServiceGroup. It holds a numeric
 * AbsEntry, a text ServiceGroupCode and a description. Each setter registers its field's alias
 * before storing the value, and getters return 0 or null until a value is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceGroup")
public class ServiceGroup extends DIData {

    @XStreamAlias("AbsEntry")
    private long AbsEntryField;

    @XStreamAlias("ServiceGroupCode")
    private String ServiceGroupCodeField;

    @XStreamAlias("Description")
    private String DescriptionField;

    public ServiceGroup() {}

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

    /**
     * Stores the code as given; an empty or null string is accepted and still registers the field.
     */
    public void setServiceGroupCode(String value) {
        registerChangedField("ServiceGroupCode");
        ServiceGroupCodeField = value;
    }

    public String getDescription() {
        return DescriptionField;
    }

    public void setDescription(String value) {
        registerChangedField("Description");
        DescriptionField = value;
    }
}
