/*
 * Carries the ID and name of a service call origin as a DIData record that XStream writes as
 * ServiceCallOriginParams. It lacks the description that ServiceCallOrigin has. Each setter
 * registers its field name before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallOriginParams")
public class ServiceCallOriginParams extends DIData {

    @XStreamAlias("OriginID")
    private long OriginIDField;

    @XStreamAlias("Name")
    private String NameField;

    public ServiceCallOriginParams() {}

    public long getOriginID() {
        return OriginIDField;
    }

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
}
