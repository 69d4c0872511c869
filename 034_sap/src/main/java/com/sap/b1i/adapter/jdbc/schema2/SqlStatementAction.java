/*
 * Common entry point: runs SQL on a connection and returns result text.
 */
package com.sap.b1i.adapter.jdbc.schema2;

import java.sql.Connection;

public interface SqlStatementAction {

    public String perform(Connection conn,String sql) throws Exception;

}
