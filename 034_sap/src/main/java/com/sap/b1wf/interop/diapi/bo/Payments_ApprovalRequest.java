/*
 * Holds the approval template ID and remarks of a payment approval request as a
 * Payments_ApprovalRequest element. Each setter registers its alias and then assigns the value,
 * with no validation.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Payments_ApprovalRequest")
public class Payments_ApprovalRequest extends DIData {
    /** Approval template */
    @XStreamAlias("ApprovalTemplatesID")
    private long ApprovalTemplatesIDField;
    @XStreamAlias("Remarks")
    private String RemarksField;

    public long getApprovalTemplatesID(){
        return ApprovalTemplatesIDField;
    }
    /**
     * A value of 0 is stored and registered the same as any other ID.
     */
    public void setApprovalTemplatesID(long value){
        registerChangedField("ApprovalTemplatesID");
        ApprovalTemplatesIDField = value;
    }

    public String getRemarks(){
        return RemarksField;
    }
    /**
     * A null value clears the remarks, and "Remarks" is still registered.
     */
    public void setRemarks(String value){
        registerChangedField("Remarks");
        RemarksField = value;
    }

}
