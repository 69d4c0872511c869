/* Stand-in for the RFC connector library's JCoServerState: states of a server registered at the Backend's gateway. */
package com.sap.conn.jco.server;

public enum JCoServerState {
	STARTED, ALIVE, STOPPING, STOPPED, DEAD
}
