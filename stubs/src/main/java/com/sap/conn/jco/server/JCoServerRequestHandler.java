/* Stand-in for the RFC connector library's server handler of an inbound RFC call: fills the response from the request. */
package com.sap.conn.jco.server;

import com.sap.conn.jco.JCoRequest;
import com.sap.conn.jco.JCoResponse;

public interface JCoServerRequestHandler {
	void handleRequest(JCoServerContext serverCtx, JCoRequest request, JCoResponse response);
}
