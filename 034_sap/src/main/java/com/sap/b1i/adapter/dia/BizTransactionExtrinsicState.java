package com.sap.b1i.adapter.dia;

/**
 * Hold the external call status for one Business transaction
 * 
 */
class BizTransactionExtrinsicState {

	/**
	 * +1 for each call
	 */
	private int callCount = 0;

	/**
	 * +1 for each REDO
	 */
	private int redoCount = 0;

	/**
	 * +1 for each UNDO
	 */
	private int undoCount = 0;
	
	/**
	 * Function caller attached to the business transaction
	 */
	private FunctionCaller fc;

	/**
	 * Construct one BizTransactionExtrinsicState
	 * @param fc
	 * 			function caller
	 */
	BizTransactionExtrinsicState(FunctionCaller fc) {
		this.fc = fc;
	}

	/**
	 * Reset extrinsic state and release the function caller
	 */
	void reset() {
		FunctionCallerPool fcp = FunctionCallerPool.getInstance();
		fcp.releaseCaller(fc);
		callCount = 0;
		redoCount = 0;
		undoCount = 0;
	}

	/**
	 * Return the function caller
	 * @return
	 * 			function caller
	 */
	FunctionCaller getCaller() {
		return fc;
	}

	/**
	 * @return
	 * 			business transaction ID
	 */
	String getBizTid() {
		return fc.getTid();
	}

	/**
	 * Increase call count
	 */
	void increaseCallCount() {
		callCount++;
	}

	/**
	 * Increase redo count
	 */
	void increaseRedoCount() {
		redoCount++;
	}

	/**
	 * Increase undo count
	 */
	void increaseUndoCount() {
		undoCount++;
	}

	/**
	 * @return
	 * 			true if the number of redo has reached the number of call
	 */
	boolean isLastRedo() {
		return getRedoCount() >= getCallCount();
	}

	/**
	 * @return
	 * 			true if the number of undo has reached the number of call
	 */
	boolean isLastUndo() {
		return getUndoCount() >= getCallCount();
	}

	/**
	 * @return
	 * 			number of call
	 */
	int getCallCount() {
		return callCount;
	}

	/**
	 * @return
	 * 			number of redo
	 */
	int getRedoCount() {
		return redoCount;
	}

	/**
	 * @return
	 * 			number of undo
	 */
	int getUndoCount() {
		return undoCount;
	}

}
