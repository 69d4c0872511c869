package com.sap.b1i.adapter.dia;

/**
 * All done phase state
 *
 */
class AllDoneSecondPhaseState extends AbstractTransactionState {

	/**
	 * @param fc function caller
	 */
	protected AllDoneSecondPhaseState(FunctionCaller fc) {
		super(fc);
	}

	/**
	 * @see com.sap.b1i.adapter.dia.AbstractTransactionState#subCall(DIJCOWrapper)
	 */
	protected String subCall(DIJCOWrapper jco) {
		throw new IllegalStateException("Invalid invoke : AllDoneSecondPhaseState.call");
	}

	/**
	 * @see com.sap.b1i.adapter.dia.AbstractTransactionState#subRedo(DIJCOWrapper)
	 */
	protected void subRedo(DIJCOWrapper jco) {
		// if COMMIT is called, nothing has to be done
	}

	/**
	 * @see com.sap.b1i.adapter.dia.AbstractTransactionState#subUndo(DIJCOWrapper)
	 */
	protected void subUndo(DIJCOWrapper jco) {
	}

}
