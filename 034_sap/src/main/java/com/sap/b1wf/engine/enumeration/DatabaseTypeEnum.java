/*
 * Lists the database server kinds the engine tells apart; the constants carry no extra codes.
 */
package com.sap.b1wf.engine.enumeration;

public enum DatabaseTypeEnum {

	/**
	 * MSSQL 2008
	 */
	dst_MSSQL2008,
	
	/**
	 * MSSQL 2012
	 */
	dst_MSSQL2012,
	
	/**
	 * MSSQL 2014
	 */
	dst_MSSQL2014,
	
	/**
	 * SAP HANA
	 */
	dst_HANADB,
	
	/**
	 * MSSQL 2016
	 */
	dst_MSSQL2016
}
