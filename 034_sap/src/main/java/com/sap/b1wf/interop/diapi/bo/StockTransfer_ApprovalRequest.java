/*
 * Describes one approval request for a stock transfer: a template ID as a long, defaulting to 0,
 * and a remarks string, defaulting to null. Each setter registers its alias name with
 * registerChangedField before assigning.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("StockTransfer_ApprovalRequest")
public class StockTransfer_ApprovalRequest extends DIData {
    
    @XStreamAlias("ApprovalTemplatesID")
    private long ApprovalTemplatesIDField;
    
    @XStreamAlias("Remarks")
    private String RemarksField;
    
    public long getApprovalTemplatesID() {
        return ApprovalTemplatesIDField;
    }
    
    public void setApprovalTemplatesID(long value) {
        registerChangedField("ApprovalTemplatesID");
        ApprovalTemplatesIDField = value;
    }
    
    public String getRemarks() {
        return RemarksField;
    }
    
    /**
     * Stores the reference as given, so passing null clears the remarks.
     */
    public void setRemarks(String value) {
        registerChangedField("Remarks");
        RemarksField = value;
    }
    
}
