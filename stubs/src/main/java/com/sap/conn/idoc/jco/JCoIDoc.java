/* Stand-in for the IDoc library's JCoIDoc: IDoc repository, factory and servers of the Backend; IDocs sent to it under a TID. */
package com.sap.conn.idoc.jco;

import com.sap.conn.idoc.IDocDocument;
import com.sap.conn.idoc.IDocFactory;
import com.sap.conn.idoc.IDocRepository;
import com.sap.conn.jco.Backend;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;

public final class JCoIDoc {
	private JCoIDoc() {}

	public static IDocRepository getIDocRepository(JCoDestination destination) throws JCoException {
		destination.ping();
		return Backend.idocRepository();
	}

	public static IDocFactory getIDocFactory() {
		return new IDocFactory();
	}

	/** The server of this name from the data provider; the same one while its properties stay. */
	public static JCoIDocServer getServer(String name) throws JCoException {
		return Backend.server(name);
	}

	public static void send(IDocDocument doc, char version, JCoDestination destination, String tid) throws JCoException {
		Backend.receive(destination, doc, tid, null);
	}

	public static void send(IDocDocument doc, char version, JCoDestination destination, String tid, String queue) throws JCoException {
		if (queue == null || queue.isBlank()) throw new JCoException("qRFC IDoc without queue name");
		Backend.receive(destination, doc, tid, queue);
	}
}
