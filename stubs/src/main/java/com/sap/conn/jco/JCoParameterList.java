/* Stand-in for the RFC connector library's JCoParameterList: the import, export or table parameters of a function. */
package com.sap.conn.jco;

public class JCoParameterList extends JCoRecord {
	JCoParameterList(JCoListMetaData meta) {
		super(meta, true);
	}

	public JCoListMetaData getListMetaData() {
		return (JCoListMetaData) meta;
	}
}
