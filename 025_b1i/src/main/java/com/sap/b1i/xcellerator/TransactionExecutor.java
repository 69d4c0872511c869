package com.sap.b1i.xcellerator;

/**
 * 	Executes a transaction in the steps {@link #initTransaction},
 *  {@link #executeTransaction}, {@link #finishTransaction} and {@link #cleanup}.
 */
public interface TransactionExecutor {
	

	/**
	 * 	Initialize a transaction. Should be implemented done atomically.
	 * @param wr the {@link IPOWorkResource} of the current execution
	 * @param uri the URI which the invocation is traced from
	 * @throws Throwable if a problem occurred. 
	 */
	void initTransaction (IPOWorkResource wr, String uri, boolean sActive) throws Throwable;

	
	/**
	 * 	Handle an existing transaction.The steps handled in <code>initTransaction</code>
	 *  should not be handled here.
	 * @param wr the {@link IPOWorkResource} of the current execution
	 * @param uri the URI which the invocation is traced from
	 * @throws Throwable if a problem occurred. 
	 */
	void executeTransaction (IPOWorkResource wr, String uri, boolean sActive) throws Throwable;

	
	/**
	 * 	Finish a transaction. Should be implemented done atomically.
	 * @param wr the {@link IPOWorkResource} of the current execution
	 * @param uri the URI which the invocation is traced from
	 * @param priorExecutionFailure a failure of a prior step, if any
	 * @throws Throwable if a problem occurred. 
	 */
	void finishTransaction (IPOWorkResource wr, String uri, boolean sActive, Throwable priorExecutionFailure) throws Throwable;

	/**
	 * 	Clean up after the transaction.
	 * @param wr the {@link IPOWorkResource} of the current execution
	 * @param uri the URI which the invocation is traced from
	 * @param success <code>true</code> if the transaction succeeded
	 */
	void cleanup(IPOWorkResource wr, String uri, boolean sActive, boolean success);

}
