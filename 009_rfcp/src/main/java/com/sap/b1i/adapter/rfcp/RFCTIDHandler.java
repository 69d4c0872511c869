package com.sap.b1i.adapter.rfcp;

import com.sap.conn.jco.server.JCoServerContext;
import com.sap.conn.jco.server.JCoServerTIDHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TIDs of the inbound transactional calls of one listener: a unit is done once per TID. checkTID takes a new TID,
 * refuses one that is being done or was committed; rollback forgets the TID so that the sender can repeat the unit;
 * confirmTID forgets it once the sender knows it arrived.
 */
public class RFCTIDHandler implements JCoServerTIDHandler {

	private static final String EXECUTING = "EXECUTING";
	private static final String COMMITTED = "COMMITTED";

	private final Map<String, String> tids = new ConcurrentHashMap<String, String>();

	public boolean checkTID(JCoServerContext serverCtx, String tid) {
		return tids.putIfAbsent(tid, EXECUTING) == null;
	}

	public void commit(JCoServerContext serverCtx, String tid) {
		tids.put(tid, COMMITTED);
	}

	public void rollback(JCoServerContext serverCtx, String tid) {
		tids.remove(tid);
	}

	public void confirmTID(JCoServerContext serverCtx, String tid) {
		tids.remove(tid);
	}
}
