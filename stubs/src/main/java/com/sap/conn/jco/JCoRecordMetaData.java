/* Stand-in for the RFC connector library's JCoRecordMetaData: named fields of a structure, table row or parameter list. */
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.List;

public class JCoRecordMetaData {
	private record Field(String name, String type, int length, String description, boolean optional, JCoRecordMetaData record) {}

	private final String name;
	private final List<Field> fields = new ArrayList<>();

	JCoRecordMetaData(String name) {
		this.name = name;
	}

	/** Adds a field; type CHAR, INT, STRUCTURE or TABLE, record the line type of the last two. */
	void add(String name, String type, int length, String description, boolean optional, JCoRecordMetaData record) {
		fields.add(new Field(name, type, length, description, optional, record));
	}

	void addAll(JCoRecordMetaData other) {
		fields.addAll(other.fields);
	}

	public String getName() { return name; }
	public int getFieldCount() { return fields.size(); }
	public String getName(int i) { return fields.get(i).name; }
	public String getTypeAsString(int i) { return fields.get(i).type; }
	public int getLength(int i) { return fields.get(i).length; }
	public String getDescription(int i) { return fields.get(i).description; }
	public boolean isOptional(int i) { return fields.get(i).optional; }
	public boolean isStructure(int i) { return "STRUCTURE".equals(fields.get(i).type); }
	public boolean isTable(int i) { return "TABLE".equals(fields.get(i).type); }
	public JCoRecordMetaData getRecordMetaData(int i) { return fields.get(i).record; }

	int indexOf(String field) {
		for (int i = 0; i < fields.size(); i++)
			if (fields.get(i).name.equals(field)) return i;
		return -1;
	}
}
