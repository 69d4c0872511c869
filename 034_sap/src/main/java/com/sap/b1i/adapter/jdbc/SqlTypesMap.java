/*
 * Builds a static map from the names of java.sql.Types constants to their int codes using
 * reflection, so a type name given as text can be turned into a JDBC type code.
 */
package com.sap.b1i.adapter.jdbc;

import java.lang.reflect.Field;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

public class SqlTypesMap {

    private SqlTypesMap() {}

    private static Map map = new HashMap();

    static {

	// The public fields of Types are static int constants, so getInt(null) reads each value
	// without an instance.
	Field[] fields = Types.class.getFields();
	
	for (int i = 0; i < fields.length; ++i) {
	    try {
		map.put(fields[i].getName(), new Integer(fields[i].getInt(null)));
	    } catch (IllegalArgumentException e) {
		throw new RuntimeException(e);
	    } catch (IllegalAccessException e) {
		throw new RuntimeException(e);
	    }
	}
    }
    
    public static int getIntValueByName(String type) {
	// Keys are the upper-case constant names, so 'varchar' maps to Types.VARCHAR; an unknown name
	// throws UnknownSqlTypeException.
	String key = type.toUpperCase();
	if (map.containsKey(key)) {
	    Integer val = (Integer) map.get(key);
	    return val.intValue();
	}
	throw new UnknownSqlTypeException("Unknown type '" + type + "'");
    }

    private static class UnknownSqlTypeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public UnknownSqlTypeException(String message) {
	    super(message);
	}
    }
     


}
