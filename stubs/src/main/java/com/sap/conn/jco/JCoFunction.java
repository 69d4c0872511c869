/* Stand-in for the RFC connector library's JCoFunction: parameter values of one call, executed by the Backend (sRFC, tRFC, qRFC). */
package com.sap.conn.jco;

public class JCoFunction {
	private final JCoFunctionTemplate template;
	private final JCoParameterList imports, exports, tables;

	JCoFunction(JCoFunctionTemplate t) {
		template = t;
		imports = new JCoParameterList(t.imports);
		exports = new JCoParameterList(t.exports);
		tables = new JCoParameterList(t.tables);
	}

	public String getName() { return template.getName(); }
	public JCoParameterList getImportParameterList() { return imports; }
	public JCoParameterList getExportParameterList() { return exports; }
	public JCoParameterList getTableParameterList() { return tables; }

	public void execute(JCoDestination destination) throws JCoException {
		Backend.execute(destination, this, null, null);
	}

	public void execute(JCoDestination destination, String tid) throws JCoException {
		Backend.execute(destination, this, tid, null);
	}

	public void execute(JCoDestination destination, String tid, String queue) throws JCoException {
		if (queue == null || queue.isBlank()) throw new JCoException("qRFC call of " + getName() + " without queue name");
		Backend.execute(destination, this, tid, queue);
	}
}
