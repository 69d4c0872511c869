/* Stand-in for the RFC connector library's JCoDestinationManager: destinations by name from the registered data provider. */
package com.sap.conn.jco;

import java.util.Properties;
import java.util.function.Function;

public final class JCoDestinationManager {
	private JCoDestinationManager() {}

	/** The provider gives the properties of a destination or server by name, null for an unknown name. */
	public static void registerDataProvider(Function<String, Properties> provider) {
		Backend.provider = provider;
	}

	public static JCoDestination getDestination(String name) throws JCoException {
		return Backend.destination(name);
	}
}
