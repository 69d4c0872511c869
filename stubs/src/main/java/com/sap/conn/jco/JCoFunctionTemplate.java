/* Stand-in for the RFC connector library's JCoFunctionTemplate: the parameter metadata of a function of the Backend. */
package com.sap.conn.jco;

public class JCoFunctionTemplate {
	private final String name;
	final JCoListMetaData imports, exports, tables;

	JCoFunctionTemplate(String name, JCoListMetaData imports, JCoListMetaData exports, JCoListMetaData tables) {
		this.name = name;
		this.imports = imports;
		this.exports = exports;
		this.tables = tables;
	}

	public String getName() { return name; }
	public JCoListMetaData getImportParameterList() { return imports; }
	public JCoFunction getFunction() { return new JCoFunction(this); }
	public JCoRequest getRequest() { return new JCoRequest(this); }
	public JCoResponse getResponse() { return new JCoResponse(this); }
}
