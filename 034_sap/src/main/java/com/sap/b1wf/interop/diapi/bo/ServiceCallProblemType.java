/*
 * Stores one service call problem type (ID, name and description) as a DIData record mapped by
 * XStream to ServiceCallProblemType. Each setter registers the field's alias and then assigns it.
 * Unset fields keep their defaults and are never registered.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallProblemType")
public class ServiceCallProblemType extends DIData {

    @XStreamAlias("ProblemTypeID")
    private long ProblemTypeIDField;

    @XStreamAlias("Name")
    private String NameField;

    @XStreamAlias("Description")
    private String DescriptionField;

    public ServiceCallProblemType() {}

    public long getProblemTypeID() {
        return ProblemTypeIDField;
    }

    /**
     * The string passed here must stay equal to the field's XStreamAlias above.
     */
    public void setProblemTypeID(long value) {
        registerChangedField("ProblemTypeID");
        ProblemTypeIDField = value;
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
