package com.sap.b1wf.engine.entity.util;

public interface SqlStringifiable {
	/**
	 * Renders this object as an SQL Server fragment for the given property.
	 */
	String toSqlString (String property);

	/**
	 * Renders this object as a HANA SQL fragment for the given property.
	 */
	String toHanaString (String property);
}
