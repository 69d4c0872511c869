/*
 * Runs SQL statements separated by a configurable literal delimiter (default semicolon) on one
 * connection and renders every result set and update count they produce as one SqlResult XML
 * document. executeSql splits the trimmed text, runs each piece on its own Statement and drains
 * its results in order. wrapResult renders the results already pending on a Statement the caller
 * has executed. Result sets are rendered by the inherited wrapResultSet.
 */
package com.sap.b1i.adapter.jdbc.schema2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Pattern;

public class CompositeQueryAction extends AbstractSqlStatementAction {
	private Connection sqlConn;
	private String sqlStmt;
	private String delimiter;

	public CompositeQueryAction() {
		delimiter = ";";
	}

	public String getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(String del) {
		this.delimiter = del;
	}

	protected String executeSql(Connection conn, String query) throws Exception {
		sqlConn = conn;
		sqlStmt = query.trim();

		Statement stmt = null;

		// Pattern.quote makes the delimiter match literally, so a value such as "|" is not read as
		// a regex; split drops trailing empty pieces, so "select 1;select 2;" yields two
		// statements.
		String[] stmts = sqlStmt.split(Pattern.quote(this.delimiter));

		// Auto-commit is switched off before any piece runs, and this method does not switch it
		// back on.
		sqlConn.setAutoCommit(false);
		StringBuffer outPayload = new StringBuffer();

		int i = 0;
		outPayload.append(
				"<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");
		outPayload.append("<ResultSets>");
		for (i = 0; i < stmts.length; i++) {
			try {
				stmt = sqlConn.createStatement();
				boolean results = stmt.execute(stmts[i]);
				int count = 0;
				// count starts at 0 so a first result set cannot end the loop early; it stops only
				// when getMoreResults is false and getUpdateCount has returned -1, the JDBC sign
				// that no results remain.
				do {
					if (results) {
						ResultSet rs = stmt.getResultSet();
						outPayload.append(wrapResultSet("ResultSet", rs));
						rs.close();
					} else {
						count = stmt.getUpdateCount();

						if (count >= 0) {
							outPayload.append("<UpdateCount>");
							outPayload.append(count);
							outPayload.append("</UpdateCount>");
						}
					}
					results = stmt.getMoreResults();
				} while ((results) || (count != -1));
			} finally {
				if (stmt != null) {
					stmt.close();
				}
			}
		}
		outPayload.append("</ResultSets>");
		outPayload.append("</SqlResult>");
		return outPayload.toString();
	}

	protected String wrapResult(Statement stmt) throws Exception {
		StringBuffer outPayload = new StringBuffer();
		outPayload.append(
				"<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");
		ResultSet resultSet = stmt.getResultSet();

		int updateCount = stmt.getUpdateCount();
		// When the statement has neither a result set nor an update count, the output is an empty
		// SqlResult without a ResultSets element.
		if ((updateCount >= 0) || (resultSet != null)) {
			outPayload.append("<ResultSets>");
			if (resultSet == null) {
				if (updateCount != -1) {
					outPayload.append("<UpdateCount>" + String.valueOf(updateCount));
					outPayload.append("</UpdateCount>");
				}
			} else {
				outPayload.append(wrapResultSet("ResultSet", resultSet));
			}

			do {
				if (stmt.getMoreResults()) {
					resultSet = stmt.getResultSet();
					outPayload.append(wrapResultSet("ResultSet", resultSet));
				} else {
					updateCount = stmt.getUpdateCount();
					if (updateCount == -1) {
						break;
					}
					outPayload.append("<UpdateCount>" + String.valueOf(updateCount));
					outPayload.append("</UpdateCount>");
				}
			} while (true);

			outPayload.append("</ResultSets>");
		}
		outPayload.append("</SqlResult>");

		return outPayload.toString();
	}
}
