/*
 * Models a target group: a code, a name and a nested TargetGroupsDetails list, each carrying its
 * XML alias. Setters register the alias name with registerChangedField before assigning, and
 * getters return the stored values directly, so the detail list is shared with the caller rather
 * than copied.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TargetGroup")
public class TargetGroup extends DIData {
    
    @XStreamAlias("TargetGroupCode")
    private String TargetGroupCodeField;
    
    @XStreamAlias("TargetGroupName")
    private String TargetGroupNameField;
    
    @XStreamAlias("TargetGroupsDetails")
    private TargetGroupsDetails TargetGroupsDetailsField;
    
    public String getTargetGroupCode() {
        return TargetGroupCodeField;
    }
    
    public void setTargetGroupCode(String value) {
        registerChangedField("TargetGroupCode");
        TargetGroupCodeField = value;
    }
    
    public String getTargetGroupName() {
        return TargetGroupNameField;
    }
    
    public void setTargetGroupName(String value) {
        registerChangedField("TargetGroupName");
        TargetGroupNameField = value;
    }
    
    public TargetGroupsDetails getTargetGroupsDetails() {
        return TargetGroupsDetailsField;
    }
    
    /**
     * Stores the list reference as given, and null is accepted. Items added to the list later make
     * no registerChangedField call, because TargetGroupsDetails adds no code to ArrayList.
     */
    public void setTargetGroupsDetails(TargetGroupsDetails value) {
        registerChangedField("TargetGroupsDetails");
        TargetGroupsDetailsField = value;
    }
    
}
