/*
 * Wraps a single service call ID as a DIData record under the XML name ServiceCallParams. The
 * setter registers ServiceCallID as changed, and the getter returns 0 until a value is set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallParams")
public class ServiceCallParams extends DIData {

    @XStreamAlias("ServiceCallID")
    private long ServiceCallIDField;

    public ServiceCallParams() {}

    public long getServiceCallID() {
        return ServiceCallIDField;
    }

    public void setServiceCallID(long value) {
        registerChangedField("ServiceCallID");
        ServiceCallIDField = value;
    }
}
