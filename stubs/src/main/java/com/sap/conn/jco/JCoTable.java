/* Stand-in for the RFC connector library's JCoTable: rows of records with a row cursor, field access on the current row. */
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.List;

public class JCoTable extends JCoRecord {
	private final List<Object[]> rows = new ArrayList<>();
	private int current;

	JCoTable(JCoRecordMetaData meta) {
		super(meta, false);
	}

	@Override
	Object[] row() {
		if (current >= rows.size()) throw new IllegalStateException("No current row in table " + meta.getName());
		return rows.get(current);
	}

	public int getNumRows() { return rows.size(); }
	public void firstRow() { current = 0; }
	public void setRow(int i) { current = i; }

	public boolean nextRow() {
		if (current + 1 >= rows.size()) return false;
		current++;
		return true;
	}

	public void appendRow() {
		rows.add(newRow(meta));
		current = rows.size() - 1;
	}

	@Override
	void toXML(StringBuilder b, String tag) {
		b.append('<').append(tag).append('>');
		int keep = current;
		for (current = 0; current < rows.size(); current++) super.toXML(b, "item");
		current = keep;
		b.append("</").append(tag).append('>');
	}
}
