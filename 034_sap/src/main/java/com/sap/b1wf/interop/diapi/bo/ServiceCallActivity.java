/*
 * Holds one activity line of a service call: a line number and an activity code, both long fields
 * that default to 0 until a setter runs.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 
 * ServiceCallActivity
 * 
 */
@XStreamAlias("ServiceCallActivity")
public class ServiceCallActivity extends DIData {
	
    // Public Properties
	@XStreamAlias("LineNum")
    private long LineNumField;
    public long getLineNum() {
        return this.LineNumField;
    }
    public void setLineNum(long lineNum) {
        // Registers LineNum, the field's alias, before the store; a rename must change both
        // strings.
        this.registerChangedField("LineNum");
        this.LineNumField = lineNum;
    }
    
    @XStreamAlias("ActivityCode")
    private long ActivityCodeField;
    public long getActivityCode() {
        return this.ActivityCodeField;
    }
    public void setActivityCode(long actCode) {
        this.registerChangedField("ActivityCode");
        this.ActivityCodeField = actCode;
    }

}
