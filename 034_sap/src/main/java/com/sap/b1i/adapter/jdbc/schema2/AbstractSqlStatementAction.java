/*
 * Base for SQL statement actions: perform hands the connection and statement text to a subclass's
 * executeSql, and subclasses turn result sets into XML rows through wrapResultSet. Two flags, set
 * before perform, shape that output: returnColMeta chooses generic Field elements that carry the
 * column name and label, and filterInvalXMLChar strips control characters from values.
 */
package com.sap.b1i.adapter.jdbc.schema2;

import com.sap.b1i.adapter.jdbc.Utilities;
import com.sap.b1i.utilities.ExpandEntities;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

public abstract class AbstractSqlStatementAction implements SqlStatementAction {

	private boolean returnColMeta = false;
	private boolean filterInvalXMLChar = false;

	@Override
	public String perform(Connection sqlConn, String sqlStmt) throws Exception {
		return executeSql(sqlConn, sqlStmt);
	}

	/**
	 * Execute the sql statement with a Connection.
	 * 
	 * @param conn
	 * @param sqlStatement
	 * @throws Exception
	 * @return String
	 */
	protected abstract String executeSql(Connection conn, String sqlStatement)
			throws Exception;

	/**
	 * Wrap a ResultSet into Xml.
	 * 
	 * @param startElement
	 * @param rs
	 * @return wrapped result string
	 * @throws Exception
	 */
	protected String wrapResultSet(final String startElement, ResultSet rs)
			throws Exception {
		ResultSetMetaData rsmd = rs.getMetaData();
		StringBuffer rows = new StringBuffer();
		String colName;
		String colLabel;
		String syscolString = "NoColumnName";
		String syslabelString = "NoColumnLabel";
		int numColumns;
		int rowCount = 0;

		// Each row becomes a Row element and rowCount feeds the wrapper attribute, so a result set
		// with no rows passed as "ResultSet" gives <ResultSet rowCount="0"></ResultSet>.
		while (rs.next()) {
			++rowCount;
			rows.append("<Row>");

			numColumns = rsmd.getColumnCount();

			for (int i = 1; i < numColumns + 1; i++) {
				colName = rsmd.getColumnName(i);
				colLabel = rsmd.getColumnLabel(i);
				// Empty names and labels are replaced with placeholders, which lets the label test
				// below recognise columns that have no label.
				if (("").equals(colName))
					colName = syscolString;
				if (("").equals(colLabel))
					colLabel = syslabelString;
				String tmp = "";
				// Binary and large-object columns are Base64 encoded, with a null value giving an
				// empty string; other columns use toString, and SQL NULL also becomes an empty
				// string.
				if (Utilities.isBinTypeData(rsmd.getColumnType(i))) {
					tmp = Utilities.encode64(rs.getBytes(i));
				} else {
					if (rs.getObject(i) != null)
						tmp = rs.getObject(i).toString();
				}

				if (this.isFilterInvalXMLChar()) {
					// Removes control characters below 0x20 except tab, line feed and carriage
					// return, since XML 1.0 does not allow them.
					tmp = tmp.replaceAll("[\\x00-\\x08\\x0b-\\x0c\\x0e-\\x1f]",
							"");
				}
				if (this.returnColMeta) {
					rows.append("<Field name=\"" + colName + "\" label=\""
							+ colLabel + "\">").append(
							ExpandEntities.expandEntities(tmp)).append(
							"</Field>");
				} else {
					if (colLabel.equals(syslabelString)) {
						rows.append("<").append(syscolString).append(">")
								.append(ExpandEntities.expandEntities(tmp))
								.append("</").append(syscolString).append(">");
					} else {
						// A label such as "Order Total" becomes the element Order_Total, and a
						// label that starts with a digit, like 1st, becomes _1st.
						String tagName = Utilities.toXmlName(colLabel);
						rows.append("<" + tagName + ">").append(
								ExpandEntities.expandEntities(tmp)).append(
								"</" + tagName + ">");
					}
				}
			}

			rows.append("</Row>");
		}

		if (rs != null) {
			StringBuffer rsPld = new StringBuffer("<" + startElement
					+ " rowCount=\"" + rowCount + "\">");
			rsPld.append(rows);
			rsPld.append("</" + startElement + ">");
			return rsPld.toString();
		} else {
			return new String("");
		}
	}

	public boolean getReturnColMeta() {
		return returnColMeta;
	}

	public void setReturnColMeta(boolean returnColMeta) {
		this.returnColMeta = returnColMeta;
	}

	public boolean isFilterInvalXMLChar() {
		return filterInvalXMLChar;
	}

	public void setFilterInvalXMLChar(boolean filterInvalXMLChar) {
		this.filterInvalXMLChar = filterInvalXMLChar;
	}
}
