package com.sap.b1i.adapter.dia;

import java.util.logging.Logger;

/**
 * Abstract transaction state, implements TransactionState
 * 
 */
abstract class AbstractTransactionState implements TransactionState {

	/**
	 * Data related to external DI-calls
	 */
	private BizTransactionExtrinsicState extrinsicState;

	/**
	 * crlf
	 */
	private static final String crlf = System.getProperty("line.separator");

	/**
	 * Logger
	 */
	private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever
			.getClassName());

	/**
	 * Construct 
	 */
	private AbstractTransactionState() {
		// Prohibit
	}

	/**
	 * Construct one transaction 
	 * 
	 * @param fc
	 *            function caller
	 */
	protected AbstractTransactionState(FunctionCaller fc) {
		extrinsicState = new BizTransactionExtrinsicState(fc);
	}

	/**
	 * @return
	 * 			function caller
	 */
	protected FunctionCaller getCaller() {
		return extrinsicState.getCaller();
	}

	/**
	 * Reset extrinsic state
	 */
	public void resetExtrinsicState() {
		extrinsicState.reset();
	}

	/**
	 * @return
	 * 			extrinsic state
	 */
	public BizTransactionExtrinsicState getExtrinsicState() {
		return extrinsicState;
	}

	/**
	 * Set extrinsic state
	 * 
	 * @param extrinsicState
	 * 			extrinsic state taken
	 */
	public void setExtrinsicState(BizTransactionExtrinsicState extrinsicState) {
		this.extrinsicState = extrinsicState;
	}

	/**
	 * @see com.sap.b1i.adapter.dia.TransactionState#call(DIJCOWrapper, boolean)
	 */
	public final String call(DIJCOWrapper jco, boolean throwException) {
		String exMsg = "";
		String result = "";

		FunctionCaller fc = getCaller();
		try {
			result = subCall(jco);
			fc.transitTo(TransactionStateFactory.createNormalFirstPhaseState(fc));
		} catch (Throwable th) {
			try {
				if (jco.isInDiTransaction()) {
					jco.rollbackDiTransaction();
				}
			} catch (Throwable th2) {
				logger.severe(
						"An error occured after a DI-call on trying to retrieve + roll back the underlying DI-transaction." + crlf
						+ "In this case, the DI-transaction anyway already was abandoned. Therefore, this error will be swallowed." + crlf 
						+ "Concrete error: " + crlf 
						+ th2.toString());
			}
			if (throwException) {
				logger.severe("Internal status will switch to abnormal status as a severe error occured as below: \r\n"
						+ th.getMessage());
				fc.transitTo(TransactionStateFactory.createAbnormalFirstPhaseState(fc));
			} else {
				fc.transitTo(TransactionStateFactory.createNormalFirstPhaseState(fc));
			}
			throw new RuntimeException(th.getMessage());
		} finally {
			extrinsicState.increaseCallCount();
		}
		
		/*
		 * if the DI-API has run to severe errors, it says "result is success" and "no transaction anymore".
		 * at this point, we can't build a new transaction for the DI-API, otherwise all calls would fail.
		 * to prevent this, we have to take the following steps:
		 * - switch the internal state to unusable,
		 * - throw an exception, so that means the FM will run to error. 
		 */
		boolean isInDITrans = false;
		try {
			isInDITrans = jco.isInDiTransaction();
		} catch (Throwable th) {
			// on any error at this point, we must assume that the underlying DI-transaction is closed
			logger.severe(
					"An error occured on determination if the adapter is in a DI-transaction after a regular call, so it can be assumed it is not (any more) due to that."
					+ crlf 
					+ "Concrete error: " + crlf
					+ th.toString());
		}
		if (!isInDITrans) {
			if (throwException) {
				if (isSuccess(result)) {
					fc.transitTo(TransactionStateFactory.createUnusableState(fc));
					exMsg = "B1 Transaction was terminated implicitly by DI-API, internal status will switch to unusable status";
					logger.severe(exMsg);
				} else {
					fc.transitTo(TransactionStateFactory.createAbnormalFirstPhaseState(fc));
					exMsg = "B1 Transaction was terminated implicitly by DI-API, internal status will switch to abnormal status";
					logger.severe(exMsg);
				}
				throw new RuntimeException(exMsg);
			} else {
				fc.transitTo(TransactionStateFactory.createNormalFirstPhaseState(fc));
				exMsg = "B1 Transaction was terminated implicitly by DI-API but no exception shall be thrown; probably, subsequent DI-calls within this transaction will fail!";
				logger.severe(exMsg);
				throw new RuntimeException(exMsg);
			}
		}
		
		return result;
	}
	
	/**
	 * get the success status from result string
	 * result == null, return false
	 * failed keyword found, return false
	 * success keyword found, return true
	 * 
	 * @param result
	 * 			call result
	 * @return
	 * 			false if result == null or failed keyword found
	 * 			true if success keyword found
	 */
	private boolean isSuccess(String result) {
		if (result == null) {
			return false;
		}
		
		if (result.indexOf("<ActionResult>failure</ActionResult>") >= 0) {
			return false;
		} else if (result.indexOf("<ActionResult>success</ActionResult>") >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @see com.sap.b1i.adapter.dia.TransactionState#redo(DIJCOWrapper)
	 */
	public final void redo(DIJCOWrapper jco) {
		try {
			subRedo(jco);
		} finally {
			extrinsicState.increaseRedoCount();
			if (extrinsicState.isLastRedo()) {
				endBizTransaction();
			}
		}
	}

	/**
	 * @see com.sap.b1i.adapter.dia.TransactionState#undo(DIJCOWrapper)
	 */
	public final void undo(DIJCOWrapper jco) {
		try {
			subUndo(jco);
		} finally {
			extrinsicState.increaseUndoCount();
			if (extrinsicState.isLastUndo()) {
				endBizTransaction();
			}
		}
	}

	/**
	 * @param jco
	 * 			JCO instance
	 * @return
	 * 			call result
	 */
	protected abstract String subCall(DIJCOWrapper jco);

	/**
	 * @param jco
	 * 			JCO instance
	 */
	protected abstract void subRedo(DIJCOWrapper jco);

	/**
	 * @param jco
	 * 			JCO instance
	 */
	protected abstract void subUndo(DIJCOWrapper jco);
	
	/**
	 * @see com.sap.b1i.adapter.dia.TransactionState#inBizTransaction()
	 */
	public synchronized boolean inBizTransaction() {
		return extrinsicState.getBizTid().length() > 0;
	}

	/**
	 * @see com.sap.b1i.adapter.dia.TransactionState#inSameBizTransaction(String)
	 */
	public synchronized boolean inSameBizTransaction(String bizTid) {
		if (extrinsicState.getBizTid().length() == 0) {
			throw new IllegalStateException("inBizTransaction() should be called before this method get called");
		}
		return extrinsicState.getBizTid().equals(bizTid);
	}

	/**
	 * End one business transaction
	 */
	protected synchronized void endBizTransaction() {
		resetExtrinsicState();
		final FunctionCaller fc = getCaller();
		fc.transitTo(TransactionStateFactory.createInitialState(fc));
	}

	/**
	 * @see com.sap.b1i.adapter.dia.TransactionState#toLogValue()
	 */
	public String toLogValue() {
		String stateClass = this.getClass().getName();
		return stateClass + ", " + extrinsicState.getCallCount() + ", " + extrinsicState.getRedoCount() + ", "
				+ extrinsicState.getUndoCount() + ", " + extrinsicState.getBizTid();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return getClass().getName();
	}
	
	/**
	 * @see com.sap.b1i.adapter.dia.TransactionState#isUsable()
	 */
	public boolean isUsable() {
		// the default setting of this method is "usable"
		return true;
	}

}
