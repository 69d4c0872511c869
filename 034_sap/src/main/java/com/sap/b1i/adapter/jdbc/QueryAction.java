/*
 * Runs the text of the first /Envelope/Body/QueryStatement element as a query and returns the
 * result set as XML built by the inherited wrapResultSet under QueryResult.
 */
package com.sap.b1i.adapter.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

class QueryAction extends AbstractPayloadAction
{
	private Connection conn;
	
	
	/**
	 * @see com.sap.b1i.adapter.jdbc.AbstractPayloadAction#subPerform(java.sql.Connection, java.lang.String)
	 */
	@Override
	protected synchronized String subPerform(Connection conn, String callPayload) throws Exception
	{
		// The connection is kept in a field for executeQuery; synchronized stops concurrent calls
		// on this shared instance from swapping it mid-run.
		this.conn = conn;
		
		Document doc = SimpleXmlUtil.getDocument(callPayload);
		Element[] elems = XmlParser.selectElements(doc, "/Envelope/Body/QueryStatement");
		String sql = SimpleXmlUtil.getText(elems[0]);
		
		return executeQuery(sql);
	}

	/**
	 * @param sqlStmt
	 * @return
	 * @throws Exception
	 */
	private String executeQuery(String sqlStmt) throws Exception
	{
		Statement stmt = null;
		ResultSet rs = null;
		
		// A missing text is rejected, and the SQL is trimmed before execution.
		if(sqlStmt == null)
		{
			throw new RuntimeException("SQL statement is empty");
		}
		String sqlQuery = sqlStmt.trim();
		try 
		{
			stmt = this.conn.createStatement();
			rs = stmt.executeQuery(sqlQuery);
			return wrapResultSet("QueryResult", rs).toString();
		}
		finally
		{
			// The statement is closed only after the result set has been turned into a string.
			if(stmt != null)
			{
				stmt.close();
			}
		}
	}
}
