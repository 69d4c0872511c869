/*
 * Runs a block of SQL text as one JDBC batch. The text is trimmed, split on a literal delimiter
 * (semicolon by default), and each piece is added to the batch. The per-statement update counts
 * are returned inside an SqlResult element.
 */
package com.sap.b1i.adapter.jdbc.schema2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Pattern;

public class BlockSqlStatementAction extends AbstractSqlStatementAction {

	/**
	 * Set before perform; Pattern.quote makes characters such as | or . match literally rather
	 * than as regex syntax.
	 */
	private String delimiter = ";";
	private Connection sqlConn;
	private String sqlStmt;

	public String getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}

	@Override
	protected String executeSql(Connection sqlConn, String sqlStmt)
			throws Exception {
		this.sqlConn = sqlConn;
		this.sqlStmt = sqlStmt.trim();
		Statement cst = sqlConn.createStatement();
		try {

		// Split the block into single statements and run them as one batch
		String[] sqlStmts = this.sqlStmt.split(Pattern.quote(delimiter));
		// Auto-commit is switched off before the batch runs; the split above turns "a;b;" into two
		// statements because split drops trailing empty strings.
		this.sqlConn.setAutoCommit(false);
		cst.clearBatch();
		for (int i = 0; i < sqlStmts.length; i++) {
			cst.addBatch(sqlStmts[i]);
		}
		// executeBatch returns one count per statement in batch order, so [1, 3] becomes
		// <UpdateCount>1</UpdateCount><UpdateCount>3</UpdateCount>.
		int[] uc = cst.executeBatch();
		return wrapResult(uc);
		} finally {
			// Closes the statement whether the batch succeeds or throws.
			cst.close();
		}
	}

	protected String wrapResult(int[] uc) throws Exception {
		StringBuffer outPayload = new StringBuffer();
		outPayload
				.append("<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");
		
		outPayload.append("<ResultSets>");
		
		for (int i = 0; i < uc.length; i ++) {
			outPayload.append("<UpdateCount>" + uc[i]);
			outPayload.append("</UpdateCount>");
		}
		
		outPayload.append("</ResultSets>");
		
		outPayload.append("</SqlResult>");
		return outPayload.toString();

	}

	/**
	 * Walks every result of an executed statement: first the current result, then getMoreResults
	 * until it is false and getUpdateCount is -1, the JDBC end-of-results signal. It emits
	 * ResultSet and UpdateCount elements in the order they arrive.
	 */
	protected String wrapResult(Statement cst) throws Exception {
		StringBuffer outPayload = new StringBuffer();
		outPayload
				.append("<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");

		ResultSet rs = cst.getResultSet();
		int resultCount = cst.getUpdateCount();

		if ((resultCount >= 0) || (rs != null)) {
			outPayload.append("<ResultSets>");

			if (rs == null) {
				if (resultCount != -1) {
					outPayload.append("<UpdateCount>" + resultCount);
					outPayload.append("</UpdateCount>");
				}
			} else {
				outPayload.append(wrapResultSet("ResultSet", rs));
			}

			while (true) {
				if (cst.getMoreResults()) {
					rs = cst.getResultSet();
					outPayload.append(wrapResultSet("ResultSet", rs));
				} else {
					resultCount = cst.getUpdateCount();

					if (resultCount == -1) {
						break;
					}
					outPayload.append("<UpdateCount>" + resultCount);
					outPayload.append("</UpdateCount>");
				}
			}

			outPayload.append("</ResultSets>");
		}

		outPayload.append("</SqlResult>");
		return outPayload.toString();

	}
}
