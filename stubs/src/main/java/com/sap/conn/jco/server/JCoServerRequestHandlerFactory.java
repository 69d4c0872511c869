/* Stand-in for the RFC connector library's factory of handlers for inbound RFC calls, asked per call with the function name. */
package com.sap.conn.jco.server;

public interface JCoServerRequestHandlerFactory {
	JCoServerRequestHandler getCallHandler(JCoServerContext serverCtx, String functionName);
}
