/* Stand-in for the RFC connector library's JCoRequest: import and table parameters of a call, in RFC XML as <FUNCTION>. */
package com.sap.conn.jco;

public class JCoRequest extends JCoParameterList {
	final JCoFunctionTemplate template;

	JCoRequest(JCoFunctionTemplate t) {
		super(JCoListMetaData.join(t.getName(), t.imports, t.tables));
		template = t;
	}

	public String getName() {
		return template.getName();
	}

	public JCoResponse execute(JCoDestination destination) throws JCoException {
		JCoFunction f = template.getFunction();
		f.getImportParameterList().copyFrom(this);
		f.getTableParameterList().copyFrom(this);
		f.execute(destination);
		JCoResponse r = template.getResponse();
		r.copyFrom(f.getExportParameterList());
		r.copyFrom(f.getTableParameterList());
		return r;
	}
}
