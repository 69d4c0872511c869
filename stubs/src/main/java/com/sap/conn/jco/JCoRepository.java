/* Stand-in for the RFC connector library's JCoRepository: function and structure metadata of the Backend, read through a destination. */
package com.sap.conn.jco;

public class JCoRepository {
	private final JCoDestination destination;

	JCoRepository(JCoDestination destination) {
		this.destination = destination;
	}

	/** null when the system has no such function. */
	public JCoFunctionTemplate getFunctionTemplate(String name) throws JCoException {
		destination.ping();
		return Backend.template(name);
	}

	public JCoFunction getFunction(String name) throws JCoException {
		JCoFunctionTemplate t = getFunctionTemplate(name);
		return t == null ? null : t.getFunction();
	}

	public JCoRecordMetaData getStructureDefinition(String name) throws JCoException {
		destination.ping();
		return Backend.structure(name);
	}
}
