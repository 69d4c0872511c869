/*
 * Collects user-table rows keyed by table name, each row a Properties of field values. Table names
 * are kept sorted by the TreeMap. addField finds the row whose "Code" matches, or creates one, and
 * sets a field on it.
 */
package com.sap.b1i.adapter.dia;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeMap;

public class UserTables {

	private TreeMap tables = new TreeMap();

	public String toString() {
		return tables.toString();
	}

	void addField(String tableName, String codeValue, String fieldName, String value) throws Exception {
		Properties row = getRow(tableName, codeValue);
		if(row != null)
			row.setProperty(fieldName, value);
		else
			throw new Exception("Error in get row in user table!");
	}

	ArrayList getRows(String tableName) {
		return (ArrayList)tables.get(tableName);
	}

	String[] getTableNames() {
		return (String[])tables.keySet().toArray(new String[0]);
	}

	/**
	 * A new table starts with one empty row, which is returned directly. In an existing table, the
	 * loop returns the first row whose Code equals codeValue; if it reaches the last row without a
	 * match, it appends and returns a fresh row. New rows have no Code until a caller sets one.
	 */
	private Properties getRow(String tableName, String codeValue) {
		ArrayList rows = (ArrayList)tables.get(tableName);
		if(rows == null) {
			rows = new ArrayList();
			Properties row = new Properties();
			rows.add(row);
			tables.put(tableName, rows);
			return row;
		}
		else {
			for(int i=0; i<rows.size(); i++) {
				Properties row = (Properties)rows.get(i);
				String codev = row.getProperty("Code");
				if(codev != null && codev.equals(codeValue) )
					return row;
                else if( i == rows.size() - 1 ){   // no matching row, append a new one
                    row = new Properties();
                    rows.add( row );
                    return row;
                }
			}
			return null;
		}
	}

	static String getTableName(Properties prps) {
		if(prps != null) {
			Enumeration keys = prps.keys();
			while(keys.hasMoreElements()) {
				String keyName = (String)keys.nextElement();
				if(!keyName.equals("Code"))
					return "[@" + keyName + "]";
			}
		}
		return null;
	}
}
