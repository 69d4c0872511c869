/* Stand-in for the IDoc library's JCoIDocHandlerFactory, asked per inbound transfer. */
package com.sap.conn.idoc.jco;

public interface JCoIDocHandlerFactory {
	JCoIDocHandler getIDocHandler(JCoIDocServerContext serverCtx);
}
