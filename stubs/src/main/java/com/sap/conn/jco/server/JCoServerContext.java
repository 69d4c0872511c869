/* Stand-in for the RFC connector library's JCoServerContext: the context of an inbound call from the Backend. */
package com.sap.conn.jco.server;

public interface JCoServerContext {
}
