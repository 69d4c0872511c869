/*
 * Runs the text of the first /Envelope/Body/UpdateStatement element with executeUpdate and replies
 * with the count it returns.
 */
package com.sap.b1i.adapter.jdbc;

import java.sql.Connection;
import java.sql.Statement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

class UpdateAction extends AbstractPayloadAction
{
	private Connection conn;
	
	/**
	 * @see com.sap.b1i.adapter.jdbc.AbstractPayloadAction#subPerform(java.sql.Connection, java.lang.String)
	 */
	@Override
	protected synchronized String subPerform(Connection conn, String callPayload) throws Exception
	{
		// The connection is kept in a field for executeUpdate; synchronized stops concurrent calls
		// on this shared instance from swapping it mid-run.
		this.conn = conn;
		
		Document doc = SimpleXmlUtil.getDocument(callPayload);
		Element[] elems = XmlParser.selectElements(doc, "/Envelope/Body/UpdateStatement");
		String sql = SimpleXmlUtil.getText(elems[0]);
		
		return executeUpdate(sql);
	}

	/**
	 * @param sqlStmt
	 * @return
	 * @throws Exception
	 */
	private String executeUpdate(String sqlStmt) throws Exception
	{
		Statement stmt = null;
		
		// A missing text is rejected, and the SQL is trimmed before execution.
		if(sqlStmt == null)
		{
			throw new RuntimeException("SQL statement is empty");
		}
		String sqlUpdate = sqlStmt.trim();
		try 
		{
			stmt = this.conn.createStatement();
			int result = stmt.executeUpdate(sqlUpdate);
			// The count is embedded directly, so 3 affected rows gives
			// <UpdateResult>3</UpdateResult>.
			return "<UpdateResult>" + result + "</UpdateResult>";
		}
		finally
		{
			// The statement is closed even when executeUpdate throws.
			if(stmt != null)
			{
				stmt.close();
			}
		}
	}
}
