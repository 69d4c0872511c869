/*
 * The state reached on undo after an abnormal first phase. Only undo is accepted, and it does
 * nothing, so the base class just counts undos until they match calls and then ends the business
 * transaction.
 */
package com.sap.b1i.adapter.dia;

/**
 * Abnormal undo phase state 
 *
 */
class AbnormalUndoPhaseState extends AbstractTransactionState {

	/**
	 * @param fc
	 * 			function caller
	 */
	protected AbnormalUndoPhaseState(FunctionCaller fc) {
		super(fc);
	}

	/**
	 * @see com.sap.b1i.adapter.dia.AbstractTransactionState#subCall(DIJCOWrapper)
	 */
	protected String subCall(DIJCOWrapper jco) {
		// Calls and redos are not allowed once undo has begun.
		throw new IllegalStateException("Invalid invoke : AbnormalUndoPhaseState.call");
	}

	/**
	 * @see com.sap.b1i.adapter.dia.AbstractTransactionState#subRedo(DIJCOWrapper)
	 */
	protected void subRedo(DIJCOWrapper jco) {
		throw new IllegalStateException("Invalid invoke : AbnormalUndoPhaseState.redo");
	}

	/**
	 * @see com.sap.b1i.adapter.dia.AbstractTransactionState#subUndo(DIJCOWrapper)
	 */
	protected void subUndo(DIJCOWrapper jco) {
	}

}
