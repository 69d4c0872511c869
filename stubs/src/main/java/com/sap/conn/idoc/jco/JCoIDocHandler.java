/* Stand-in for the IDoc library's JCoIDocHandler: takes the IDocs of an inbound transfer. */
package com.sap.conn.idoc.jco;

import com.sap.conn.idoc.IDocDocumentList;
import com.sap.conn.jco.server.JCoServerContext;

public interface JCoIDocHandler {
	void handleRequest(JCoServerContext serverCtx, IDocDocumentList documents);
}
