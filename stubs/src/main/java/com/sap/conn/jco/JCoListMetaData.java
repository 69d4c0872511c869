/* Stand-in for the RFC connector library's JCoListMetaData: the fields of an import, export or table parameter list. */
package com.sap.conn.jco;

public class JCoListMetaData extends JCoRecordMetaData {
	JCoListMetaData(String name) {
		super(name);
	}

	static JCoListMetaData join(String name, JCoListMetaData a, JCoListMetaData b) {
		JCoListMetaData m = new JCoListMetaData(name);
		m.addAll(a);
		m.addAll(b);
		return m;
	}
}
