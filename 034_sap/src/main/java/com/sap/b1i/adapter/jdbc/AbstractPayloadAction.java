package com.sap.b1i.adapter.jdbc;

import com.sap.b1i.utilities.ExpandEntities;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 * AbstractPayloadAction
 */
abstract class AbstractPayloadAction implements PayloadAction {

    /**
     * Perform the payload action.
     * This method serves for common features under the specific payload actions
     */
    public String perform(Connection conn, String callPayload) throws Exception {
        String bodyPart = subPerform(conn, callPayload);
        StringBuffer replyPayload = new StringBuffer();
        replyPayload.append("<Envelope><Body>");
        replyPayload.append(bodyPart);
        replyPayload.append("</Body></Envelope>");
        return replyPayload.toString();
    }

    /**
     * The subclass should implement this method for the specific feature of action
     */
    protected abstract String subPerform(Connection conn, String callPayload) throws Exception;

    /**
     * Construct a result set node based on the given ResultSet object.
     */
    protected StringBuffer wrapResultSet(String startElement, ResultSet rs) throws Exception {
        ResultSetMetaData rsmd = rs.getMetaData();
        StringBuffer rows = new StringBuffer();
        int rowCount = 0;

        while (rs.next()) {
            rowCount++;
            rows.append("<Row>");

            int numColumns = rsmd.getColumnCount();
            for (int i = 1; i < numColumns + 1; i++) {
                String colName = rsmd.getColumnName(i);
                String colLabel = rsmd.getColumnLabel(i);

                if ("".equals(colName)) {
                    colName = "NoColumnName";
                }

                if ("".equals(colLabel)) {
                    colLabel = "NoColumnLabel";
                }

                String tmp = "";
                if (Utilities.isBinTypeData(rsmd.getColumnType(i))) {
                    tmp = Utilities.encode64(rs.getBytes(i));
                } else if (rs.getObject(i) != null) {
                    tmp = rs.getObject(i).toString();
                }

                if (isFilterInvalXMLChar()) {
                    // replace invalidate XML charactors with '' globally
                    tmp = tmp.replaceAll("[\\x00-\\x08\\x0b-\\x0c\\x0e-\\x1f]", "");
                }

                if (returnColMeta) { // show column metadata
                    rows.append("<Field label=\"" + colLabel + "\" name=\""
                            + colName + "\">").append(ExpandEntities.expandEntities(tmp)).append(
                            "</Field>");
                } else { // no column metadata
                    if (colLabel.equals("NoColumnLabel")) {
                        rows.append("<NoColumnName>").append(
                                ExpandEntities.expandEntities(tmp)).append(
                                "</NoColumnName>");
                    } else {
                        String tagName = Utilities.toXmlName(colLabel);
                        rows.append("<" + tagName + ">").append(
                                ExpandEntities.expandEntities(tmp)).append(
                                "</" + tagName + ">");
                    }
                }
            }

            rows.append("</Row>");
        }

        StringBuffer rsPld = new StringBuffer("<" + startElement + " rowCount=\""
                + rowCount + "\">");
        rsPld.append(rows);
        rsPld.append("</" + startElement + ">");
        return rsPld;
    }

    /**
     * Returns the flag to show column metadata
     */
    public boolean getReturnColMeta() {
        return returnColMeta;
    }

    /**
     * Sets or unsets the flag of "return column metadata"
     */
    public void setReturnColMeta(boolean returnColMeta) {
        this.returnColMeta = returnColMeta;
    }

    /**
     * Returns how the JdbcAdapter handles invalidate XML characters contained in the result set
     * @return if true replace invalidate XML characters contained in the result set with '' globally
     */
    public boolean isFilterInvalXMLChar() {
        return filterInvalXMLChar;
    }

    /**
     * Sets how the JdbcAdapter handles invalidate XML characters contained in the result set
     * @param filterInvalXMLChar if true replace invalidate XML characters contained in the result set with '' globally
     */
    public void setFilterInvalXMLChar(boolean filterInvalXMLChar) {
        this.filterInvalXMLChar = filterInvalXMLChar;
    }

    // ident to show column metadata or not
    private boolean returnColMeta = false;

    // remove invalid XML characters from result values
    private boolean filterInvalXMLChar = false;

}
