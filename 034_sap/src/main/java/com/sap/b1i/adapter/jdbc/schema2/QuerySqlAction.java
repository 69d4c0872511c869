/*
 * Runs one query on a new Statement and passes its ResultSet to the subclass's wrapResult; the
 * statement, and with it the result set, is closed after wrapResult returns.
 */
package com.sap.b1i.adapter.jdbc.schema2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

abstract public class QuerySqlAction extends AbstractSqlStatementAction  {


    protected synchronized String executeSql(Connection sqlConn, String sqlStmt) throws Exception {
        Statement stmt = null;
        ResultSet rs = null;
        try{
           stmt = sqlConn.createStatement();
           rs = stmt.executeQuery(sqlStmt);
           return wrapResult(rs);
        } finally {
           if (stmt != null)   stmt.close();
        }
    }
    
    abstract protected String wrapResult(ResultSet rs) throws Exception;
  

}
