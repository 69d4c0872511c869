/* Stand-in for the IDoc library's JCoIDocServerContext: the context of an inbound transfer from the Backend. */
package com.sap.conn.idoc.jco;

import com.sap.conn.jco.server.JCoServerContext;

public interface JCoIDocServerContext extends JCoServerContext {
}
