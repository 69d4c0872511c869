package com.sap.b1i.adapter.jdbc.schema2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * General Update Action implementation. This action operates DDL/DML statements
 * including INSERT, DELETE, UPDATE, ALTER, CREATE TABLE and so on. When
 * successfully performing, method {@link #wrapResult(int)} is called to wrap up
 * the update status.
 * 
 */
abstract public class UpdateSqlAction extends AbstractSqlStatementAction {


    /**
     * Executes DDL/DML SQLs and returns the status of updated records in
     * string format.
     * @param sqlConn  Connection Object.
     * @param sqlStmt  SQL to be executed.
     * @return Update records state in string format.
     * @exception  SQLException when SQL fails.
     */
    protected synchronized String executeSql(Connection sqlConn, String sqlStmt) throws SQLException {
        Statement stmt = null;
	try {
	    stmt = sqlConn.createStatement();          
            int result=stmt.executeUpdate(sqlStmt);
	    return wrapResult(result);
	} finally {
	    try{
	        if (stmt != null) stmt.close();
	    } catch(SQLException e){}
	}
    }
    
    /**
     * Wrap Update count as the execution result and returns the wrapped
     * resultset in string format.
     * @param updateCount execution result.
     * @return  Resultset in string format.
     */
    abstract protected String wrapResult(int updateCount);


}
