/*
 * The transaction state a function caller is put in after a failed first-phase call. A new call
 * gets a failure envelope and never touches the connection. Redo is rejected. Undo hands the
 * caller over to the abnormal undo phase state.
 */
package com.sap.b1i.adapter.dia;

/**
 * Abnormal first phase state
 *
 */
class AbnormalFirstPhaseState extends AbstractTransactionState {

	/**
	 * Construct one abnormal first phase state
	 * 
	 * @param fc
	 *            function caller
	 */
	protected AbnormalFirstPhaseState(FunctionCaller fc) {
		super(fc);
	}

	/**
	 * @see com.sap.b1i.adapter.dia.AbstractTransactionState#subCall(DIJCOWrapper)
	 */
	protected String subCall(DIJCOWrapper jco) {
		// The base call() sees the failure marker through isSuccess. If no DI transaction is open
		// and throwException is set, it leaves the caller in this state and throws.
		final String result = "<Envelope><Header><ActionResult>failure</ActionResult>" +
		  "<ActionMessage>Failures or crashes have occured in first phase!</ActionMessage></Header></Envelope>";
		
		return result;
	}

	/**
	 * @see com.sap.b1i.adapter.dia.AbstractTransactionState#subRedo(DIJCOWrapper)
	 */
	protected void subRedo(DIJCOWrapper jco) {
		// Even though this throws, the base redo() still counts the redo in its finally block and
		// may end the business transaction.
		throw new IllegalStateException("Invalid invoke : AbnormalFirstPhaseState.redo");
	}

	/**
	 * @see com.sap.b1i.adapter.dia.AbstractTransactionState#subUndo(DIJCOWrapper)
	 */
	protected void subUndo(DIJCOWrapper jco) {
		final FunctionCaller fc = getCaller();
		// The base undo() then counts this undo and, once undos reach the call count, ends the
		// business transaction.
		fc.transitTo(TransactionStateFactory.createAbnormalUndoPhaseState(fc));
	}

}
