/*
 * Executes SQL statements split at semicolons that lie outside single-quoted literals and renders
 * their result sets and update counts as a SqlResult XML document. executeSql runs the pieces from
 * parseStatement in order, appending each result set through wrapResult and each update count as
 * an UpdateCount element. It adds a ResultSets wrapper only when more than one item was produced.
 * main prints how sample inputs are split.
 */
package com.sap.b1i.adapter.jdbc.schema2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class QuerySchema2SqlAction extends QuerySqlAction {
	protected String wrapResult(ResultSet resultSet) throws Exception {
		return wrapResultSet("ResultSet", resultSet);
	}

	protected synchronized String executeSql(Connection sqlConn, String sqlStmt) throws Exception {
		String[] stmts = parseStatement(sqlStmt);

		// Starts at 1. The first result set written into an empty payload adds nothing, while
		// every later result set and every update count adds one.
		int recordCount = 1;
		StringBuffer outPayload = new StringBuffer();
		for (int i = 0; i < stmts.length; i++) {
			Statement stmt = null;
			ResultSet rs = null;
			try {
				stmt = sqlConn.createStatement();
				boolean results = stmt.execute(stmts[i]);
				int updateCount = 0;
				do {
					if (results) {
						if (!outPayload.toString().isEmpty()) {
							recordCount++;
						}
						rs = stmt.getResultSet();

						outPayload.append(wrapResult(rs));
					} else {
						updateCount = stmt.getUpdateCount();

						if (updateCount >= 0) {
							outPayload.append("<UpdateCount>");
							outPayload.append(updateCount);
							outPayload.append("</UpdateCount>");

							recordCount++;
						}
					}
					results = stmt.getMoreResults();
				} while ((results) || (updateCount != -1));
			} finally {
				if (stmt != null) {
					stmt.close();
				}
			}
		}

		// A single SELECT leaves recordCount at 1, so its result set sits directly in SqlResult; a
		// SELECT followed by an UPDATE reaching 3 rows gives 2, so both are wrapped in ResultSets.
		if (recordCount == 1) {
			return "<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">"
					+ outPayload.toString() + "</SqlResult>";
		}
		return "<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\"><ResultSets>"
				+ outPayload.toString() + "</ResultSets>" + "</SqlResult>";
	}

	// Splits on semicolons that are not inside single-quoted literals.
	private String[] parseStatement(String sqlStatement) {
		List stmtList = new ArrayList();
		if (sqlStatement != null) {
			int index = sqlStatement.indexOf(';');
			String stmt = sqlStatement;
			while (true) {
				if (index == -1) {
					stmtList.add(stmt);
					break;
				}
				// An even quote count before the semicolon means it lies outside any literal. For
				// "cardcode = 'alpha;bravo';select ..." the first semicolon has one quote before
				// it, so the search moves to the one after bravo', which has two.
				String preSQL = stmt.substring(0, index);
				if (occurTimes(preSQL, '\'') % 2 == 0) {
					stmtList.add(preSQL);

					// Stops once only whitespace follows, so "select * from oitm;" gives one
					// statement; pieces are not trimmed, and null input gives an empty array.
					if (stmt.substring(index + 1).trim().length() > 0) {
						stmt = stmt.substring(index + 1);
						index = stmt.indexOf(';');
					} else {
						break;
					}
				} else {
					// If no later semicolon exists, index becomes -1 and the whole remaining text
					// is added as the last statement.
					index = stmt.indexOf(';', index + 1);
				}
			}
		}
		return (String[]) stmtList.toArray(new String[0]);
	}

	private int occurTimes(String str, char c) {
		int count = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == c) {
				count++;
			}
		}
		return count;
	}

	public static void main(String[] args) {
		QuerySchema2SqlAction qsa = new QuerySchema2SqlAction();

		String SQL1 = "select * from ocrd where cardcode = 'alpha;bravo;charlie';select * from OITM where ItemCode='A00001';";
		qsa.dumpSQLStatments(qsa.parseStatement(SQL1));

		String SQL2 = "select * from ocrd where cardcode = 'alpha;bravo';select * from OITM where ItemCode='A00001'";
		qsa.dumpSQLStatments(qsa.parseStatement(SQL2));

		String SQL3 = "select * from ocrd where cardcode='alpha;charlie'";
		qsa.dumpSQLStatments(qsa.parseStatement(SQL3));

		String SQL4 = "select * from oitm;";
		qsa.dumpSQLStatments(qsa.parseStatement(SQL4));

		String SQL5 = "select * from oitm";
		qsa.dumpSQLStatments(qsa.parseStatement(SQL5));
	}

	private void dumpSQLStatments(String[] stmts) {
		System.out.println("\r\nSQLStatements are parsed as:");
		for (int i = 0; i < stmts.length; i++)
			System.out.println(stmts[i]);
	}
}
