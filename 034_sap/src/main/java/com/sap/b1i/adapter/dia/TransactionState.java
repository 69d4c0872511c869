/*
 * Defines the operations for each state of a transaction state machine. call, redo and undo act on
 * a DIJCOWrapper, and the remaining methods report usability and business-transaction membership
 * or read, reset and transfer extrinsic state.
 */
package com.sap.b1i.adapter.dia;

public interface TransactionState {
    public String call(DIJCOWrapper di, boolean canAutofillCacheMiss);
    public void redo(DIJCOWrapper di);
    public void undo(DIJCOWrapper di);
    public boolean isUsable();
    public boolean inBizTransaction();
    public boolean inSameBizTransaction(String bizTrId);
    public void resetExtrinsicState();
    public BizTransactionExtrinsicState getExtrinsicState();
    // to keep extrinsic state when transferring it to another instance
    public void setExtrinsicState(BizTransactionExtrinsicState extrinsicState);

    public String toLogValue();
}
