package com.sap.b1i.adapter.dia;

/**
 * During a transaction, this state performes the user's payload action.
 */
class NormalFirstPhaseState extends AbstractTransactionState {

  protected NormalFirstPhaseState(FunctionCaller fc) {
    super(fc);
  }
  
  /**
   * Starts a transaction (if not already done) and performs the payload action.
   * @param jco Used DIJCOWrapper.
   * @return The result which was created by the payload action.
   */
  @Override 
  protected String subCall(DIJCOWrapper jco) {
    if (!jco.isInDiTransaction()) {
      jco.startDiTransaction();
    }
    return jco.performPayloadAction(jco.getPayload(), false);
  }

  /**
   * Commits the current transaction.
   * @param jco Used DIJCOWrapper.
   */
  @Override protected void subRedo(DIJCOWrapper jco) {
    FunctionCaller fc = getCaller();
    try {
      if (jco.isInDiTransaction()) {
        jco.commitDiTransaction();
      }
    } finally {
      fc.transitTo(TransactionStateFactory.createAllDoneSecondPhaseState(fc));
    }
  }

  /**
   * Rolls back a current transaction.
   * @param jco Used DIJCOWrapper.
   */
  @Override protected void subUndo(DIJCOWrapper jco) {
    FunctionCaller fc = getCaller();
    try {
      if (jco.isInDiTransaction()) {
        jco.rollbackDiTransaction();
      }
    } finally {
      fc.transitTo(TransactionStateFactory.createAllDoneSecondPhaseState(fc));
    }
  }

}
