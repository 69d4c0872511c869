/*
 * Carries only a stock transfer's DocEntry as a long. The value reads 0 until setDocEntry stores a
 * value and reports "DocEntry" to registerChangedField.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("StockTransferParams")
public class StockTransferParams extends DIData {
    
    @XStreamAlias("DocEntry")
    private long DocEntryField;
    
    public long getDocEntry() {
        return DocEntryField;
    }
    
    public void setDocEntry(long value) {
        registerChangedField("DocEntry");
        DocEntryField = value;
    }
    
}
