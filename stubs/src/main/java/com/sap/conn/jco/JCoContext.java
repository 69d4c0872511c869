/* Stand-in for the RFC connector library's JCoContext: marks a stateful call sequence; the Backend keeps no session state, so there is nothing to bind. */
package com.sap.conn.jco;

public final class JCoContext {
	private JCoContext() {}

	public static void begin(JCoDestination destination) {
	}

	public static void end(JCoDestination destination) throws JCoException {
	}
}
