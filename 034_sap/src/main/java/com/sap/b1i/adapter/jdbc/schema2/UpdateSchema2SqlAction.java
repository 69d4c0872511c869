/*
 * Formats the update count produced by UpdateSqlAction as SqlResult XML.
 */
package com.sap.b1i.adapter.jdbc.schema2;

public class UpdateSchema2SqlAction extends UpdateSqlAction {

    protected String wrapResult(int updateCount) {
        /*
         * update operation: <SqlResult> <UpdateCount>1234</UpdateCount>
         * </SqlResult>
         */

        StringBuffer outPayload = new StringBuffer();
        // A count of 3 yields the namespaced SqlResult element containing only
        // <UpdateCount>3</UpdateCount>.
        outPayload.append("<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");
        outPayload.append("<UpdateCount>" + updateCount);
        outPayload.append("</UpdateCount>");
        outPayload.append("</SqlResult>");
        return outPayload.toString();
    }

}
