/*
 * Carries a problem type's ID and name as a DIData record with the XML name
 * ServiceCallProblemTypeParams. Setters register the alias before assigning. The ID is 0 and the
 * name null until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallProblemTypeParams")
public class ServiceCallProblemTypeParams extends DIData {

    @XStreamAlias("ProblemTypeID")
    private long ProblemTypeIDField;

    @XStreamAlias("Name")
    private String NameField;

    public ServiceCallProblemTypeParams() {}

    public long getProblemTypeID() {
        return ProblemTypeIDField;
    }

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

}
