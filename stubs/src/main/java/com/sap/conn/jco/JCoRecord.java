/* Stand-in for the RFC connector library's JCoRecord: field values by name or index after the metadata, rendered as RFC XML. */
package com.sap.conn.jco;

public abstract class JCoRecord {
	final JCoRecordMetaData meta;
	private final Object[] values;

	JCoRecord(JCoRecordMetaData meta, boolean withValues) {
		this.meta = meta;
		values = withValues ? newRow(meta) : null;
	}

	static Object[] newRow(JCoRecordMetaData m) {
		Object[] v = new Object[m.getFieldCount()];
		for (int i = 0; i < v.length; i++)
			v[i] = m.isTable(i) ? new JCoTable(m.getRecordMetaData(i)) : m.isStructure(i) ? new JCoStructure(m.getRecordMetaData(i))
				: "INT".equals(m.getTypeAsString(i)) ? (Object) 0 : "";
		return v;
	}

	Object[] row() {
		return values;
	}

	public int getFieldCount() { return meta.getFieldCount(); }
	public Object getValue(int i) { return row()[i]; }
	public Object getValue(String name) { return row()[index(name)]; }
	public String getString(int i) { return String.valueOf(row()[i]); }
	public String getString(String name) { return getString(index(name)); }
	public int getInt(int i) { return row()[i] instanceof Number ? ((Number) row()[i]).intValue() : Integer.parseInt(getString(i).trim()); }
	public int getInt(String name) { return getInt(index(name)); }
	public JCoStructure getStructure(String name) { return (JCoStructure) getValue(name); }
	public JCoTable getTable(String name) { return (JCoTable) getValue(name); }
	public void setValue(int i, Object value) { row()[i] = convert(i, value); }
	public void setValue(String name, Object value) { setValue(index(name), value); }

	private int index(String name) {
		int i = meta.indexOf(name);
		// An unknown field name throws IllegalArgumentException in this stub, while the JCo
		// library throws its own JCoRuntimeException for the same case.
		if (i < 0) throw new IllegalArgumentException("Field " + name + " not a member of " + meta.getName());
		return i;
	}

	private Object convert(int i, Object v) {
		if (meta.isTable(i) || meta.isStructure(i)) {
			if (!(v instanceof JCoRecord) || ((JCoRecord) v).meta != meta.getRecordMetaData(i))
				throw new IllegalArgumentException("Field " + meta.getName(i) + " takes a " + meta.getRecordMetaData(i).getName());
			return v;
		}
		if (!"INT".equals(meta.getTypeAsString(i))) return v == null ? "" : v.toString();
		if (v instanceof Number) return ((Number) v).intValue();
		String s = v == null ? "" : v.toString().trim();
		try {
			return s.isEmpty() ? 0 : Integer.parseInt(s);
		} catch (NumberFormatException e) {
			// A non-numeric value for an INT field throws IllegalArgumentException here, where JCo
			// signals a failed conversion with its ConversionException.
			throw new IllegalArgumentException("Field " + meta.getName(i) + " takes a number, not " + s);
		}
	}

	/** Takes over the values of the fields of the same name; a null record copies nothing. */
	public void copyFrom(JCoRecord other) {
		if (other == null) return;
		for (int i = 0; i < getFieldCount(); i++) {
			int j = other.meta.indexOf(meta.getName(i));
			if (j >= 0) setValue(i, other.row()[j]);
		}
	}

	public String toXML() {
		StringBuilder b = new StringBuilder();
		toXML(b, meta.getName());
		return b.toString();
	}

	void toXML(StringBuilder b, String tag) {
		b.append('<').append(tag).append('>');
		for (int i = 0; i < getFieldCount(); i++) {
			if (row()[i] instanceof JCoRecord) ((JCoRecord) row()[i]).toXML(b, meta.getName(i));
			else b.append('<').append(meta.getName(i)).append('>')
				.append(row()[i].toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
				.append("</").append(meta.getName(i)).append('>');
		}
		b.append("</").append(tag).append('>');
	}
}
