package com.sap.b1i.adapter.rfcj;

import com.sap.conn.idoc.jco.JCoIDoc;
import com.sap.conn.idoc.jco.JCoIDocServer;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the connection properties of the RFC adapters' destinations and servers by name and hands them to the RFC
 * library as its data provider, so JCoDestinationManager.getDestination(name) and JCoIDoc.getServer(name) find them.
 * Registering a name again with other properties replaces the destination or server.
 */
public class JCoRegister {

	private static final Map<String, Properties> registry = new ConcurrentHashMap<String, Properties>();

	static {
		JCoDestinationManager.registerDataProvider(registry::get);
	}

	public static JCoDestination createDestination(String name, Properties props) throws JCoException {
		registry.put(name, (Properties) props.clone());
		return JCoDestinationManager.getDestination(name);
	}

	public static JCoIDocServer createJCoServer(String name, Properties props) throws JCoException {
		registry.put(name, (Properties) props.clone());
		return JCoIDoc.getServer(name);
	}
}
