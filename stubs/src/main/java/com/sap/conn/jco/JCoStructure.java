/* Stand-in for the RFC connector library's JCoStructure: one record of fields. */
package com.sap.conn.jco;

public class JCoStructure extends JCoRecord {
	JCoStructure(JCoRecordMetaData meta) {
		super(meta, true);
	}
}
