package com.sap.b1i.adapter.jdbc;

import java.sql.CallableStatement;
import java.sql.SQLException;

import org.w3c.dom.Element;

public interface StoredProcedureParameter
{
	
	/**
	 * Return <code>true</code> if this is a out parameter
	 * 
	 * @return
	 */
	public boolean isOutputParameter();
	
	/**
	 * Extract data from the XML-Element, representing a parameter
	 * 
	 * @param elem
	 */
	public void extractData(Element elem);
	
	/**
	 * Set the appropriate parameter value inside the
	 * 'CallableStatement'-Object
	 * 
	 * @param callStmt
	 * @param paramIdx
	 * @throws SQLException
	 */
	public void setParamValue(CallableStatement callStmt, int paramIdx)
	throws SQLException;
	
	/**
	 * Return the parameter value back
	 * 
	 * @param callStmt
	 * @param paramIdx
	 * @return
	 * @throws SQLException
	 */
	public Object getParamValue(CallableStatement callStmt, int paramIdx)
	throws SQLException;
	
	/**
	 * Register the output type to the corresponding
	 * 'SQL'-type
	 * 
	 * @param callStmt
	 * @param paramIdx
	 * @throws SQLException
	 */
	public void registerType(CallableStatement callStmt, int paramIdx)
	throws SQLException;
}
