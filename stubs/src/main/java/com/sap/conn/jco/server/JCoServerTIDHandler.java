/* Stand-in for the RFC connector library's JCoServerTIDHandler: the receiver's side of a transactional inbound call. */
package com.sap.conn.jco.server;

public interface JCoServerTIDHandler {
	/** true when the unit of this TID is still to be done, false when it was done already. */
	boolean checkTID(JCoServerContext serverCtx, String tid);

	void commit(JCoServerContext serverCtx, String tid);

	void rollback(JCoServerContext serverCtx, String tid);

	void confirmTID(JCoServerContext serverCtx, String tid);
}
