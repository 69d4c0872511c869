/* Stand-in for the RFC connector library's JCoResponse: export and table parameters of a call, in RFC XML as <FUNCTION.Response>. */
package com.sap.conn.jco;

public class JCoResponse extends JCoParameterList {
	JCoResponse(JCoFunctionTemplate t) {
		super(JCoListMetaData.join(t.getName() + ".Response", t.exports, t.tables));
	}
}
