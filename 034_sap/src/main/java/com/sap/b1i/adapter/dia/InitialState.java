package com.sap.b1i.adapter.dia;

/**
 * This class represents the initial state for the transactional
 * behavior of doCall(), redo() and undo() as it is when none of 
 * them has been called before.
 */
class InitialState extends AbstractTransactionState {

	/**
	 * The state-specific constructor mainly just serves to set the
	 * state-pattern-context class member for the enclosing state.	
	 * @param fc the FunctionCaller object to set as state-pattern-context.
	 */
	protected InitialState(FunctionCaller fc) {
		super(fc);
	}

	/**
	 * A state-specific implementation to start a new Transaction and to
	 * perform the payload action.
	 * @param jco the JCOWrapper to use.
	 * @return the result of the payload action.
	 */
	@Override
	protected String subCall(DIJCOWrapper jco) {
		jco.startDiTransaction();
		return jco.performPayloadAction(jco.getPayload(), false);
	}

	/**
	 * Ensures, that a DI-API-Transaction is begun, performs the payload
	 * action again, if there is a payload, and finally commits the Transaction.
	 * @param jco the JCOWrapper to use.
	 */
	@Override
	protected void subRedo(DIJCOWrapper jco) {
		if (!jco.isInDiTransaction()) { // perform DI-API.startTransaction() again
			jco.startDiTransaction();
		}
		String pay = jco.getPayload();
		if (pay.length() > 0) {
			jco.performPayloadAction(pay, true);
		}
		jco.commitDiTransaction();
	}

	/**
	 * In this case there is nothing to do.
	 * @param jco the JCOWrapper to use.
	 */
	@Override
	protected void subUndo(DIJCOWrapper jco) {
	}
}
