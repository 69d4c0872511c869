/*
 * Stores one solution line of a service call, a line number and a solution ID, as a DIData record
 * with the XML name ServiceCallSolution. Setters register the changed field before storing it.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.sap.b1wf.interop.diapi.bo.impl.UserFields;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ServiceCallSolution")
public class ServiceCallSolution extends DIData {

    @XStreamAlias("LineNum")
    private long LineNumField;

    @XStreamAlias("SolutionID")
    private long SolutionIDField;

    public ServiceCallSolution() {}

    /**
     * Delegates to the inherited LazyGetFields; this class adds no user-field logic of its own.
     */
    public UserFields getUserFields() {
        return LazyGetFields();
    }

    public long getLineNum() {
        return LineNumField;
    }

    public void setLineNum(long value) {
        registerChangedField("LineNum");
        LineNumField = value;
    }

    public long getSolutionID() {
        return SolutionIDField;
    }

    public void setSolutionID(long value) {
        registerChangedField("SolutionID");
        SolutionIDField = value;
    }
}
