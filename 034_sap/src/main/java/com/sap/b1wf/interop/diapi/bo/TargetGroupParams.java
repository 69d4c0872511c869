/*
 * Holds the same code and name pair as TargetGroup but without the detail list. Both fields are
 * Strings that start as null, and each setter reports its alias name to registerChangedField
 * before storing.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TargetGroupParams")
public class TargetGroupParams extends DIData {
    
    @XStreamAlias("TargetGroupCode")
    private String TargetGroupCodeField;
    
    @XStreamAlias("TargetGroupName")
    private String TargetGroupNameField;
    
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
    
}
