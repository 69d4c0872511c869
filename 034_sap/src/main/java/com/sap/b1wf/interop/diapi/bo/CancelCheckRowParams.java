/*
 * Carries a deposit ID and a check ID as XStream-mapped longs. Each setter registers its alias
 * text before storing the value, and both IDs read 0 until set.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CancelCheckRowParams")
public class CancelCheckRowParams extends DIData {
    @XStreamAlias("DepositID")
    private long DepositIDField;

    public long getDepositID() {
        return DepositIDField;
    }

    public void setDepositID(long value) {
        registerChangedField("DepositID");
        DepositIDField = value;
    }

    @XStreamAlias("CheckID")
    private long CheckIDField;

    public long getCheckID() {
        return CheckIDField;
    }

    public void setCheckID(long value) {
        registerChangedField("CheckID");
        CheckIDField = value;
    }

}
