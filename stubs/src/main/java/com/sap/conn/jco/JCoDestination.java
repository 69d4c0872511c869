/* Stand-in for the RFC connector library's JCoDestination: a logon to the Backend after the properties of its data provider. */
package com.sap.conn.jco;

import java.util.Properties;

public class JCoDestination {
	private final String name;
	private final Properties properties;

	JCoDestination(String name, Properties properties) {
		this.name = name;
		this.properties = (Properties) properties.clone();
	}

	Properties properties() { return properties; }

	/** Valid while the data provider still gives the properties it was made with. */
	public boolean isValid() {
		return properties.equals(Backend.properties(name));
	}

	public void ping() throws JCoException {
		Backend.logon(properties);
	}

	public JCoRepository getRepository() throws JCoException {
		ping();
		return new JCoRepository(this);
	}

	public String createTID() throws JCoException {
		ping();
		return Backend.createTID();
	}

	public void confirmTID(String tid) throws JCoException {
		ping();
		Backend.confirmTID(tid);
	}
}
