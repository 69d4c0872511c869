package com.sap.b1i.bizprocessor;

import java.sql.Connection;
import java.util.Properties;

/**
 * A Java class called by a "call" step of a business flow.
 */
public interface Callable {
	/** @return true if one instance may serve several flows at the same time */
	boolean isThreadSafe();

	/** @return true if the call needs the JDBC connection of the document store */
	boolean usesJDBC();

	/**
	 * @param inProps  the step's parameters and the message's properties
	 * @param inMsg    the step's input (a BizProcMessageWithBSA)
	 * @param outProps receives the properties set on the message after the call
	 * @param outMsg   receives the step's output; left without payload, the input passes on
	 * @param conn     the store's JDBC connection if usesJDBC(), else null
	 * @return false to stop the flow with the current message as its output
	 */
	boolean call(Properties inProps, BizProcMessage inMsg, Properties outProps, BizProcMessage outMsg,
			Connection conn, String jobID) throws Exception;

	/** Called when the instance is dropped. */
	void mustDestroy();
}
