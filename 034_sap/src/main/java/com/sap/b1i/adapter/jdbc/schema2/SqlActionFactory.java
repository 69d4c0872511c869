/*
 * Chooses an action class from the text of a SQL string; null or empty input gives null from both
 * methods.
 */
package com.sap.b1i.adapter.jdbc.schema2;

/**
 * Provides default instances of SqlStatementAction.
 */

public class SqlActionFactory  {

    public synchronized static SqlStatementAction getActionInstance(String sqlStmt ) {
        if(sqlStmt!=null && sqlStmt.length()>0){
            sqlStmt = sqlStmt.trim();
            String sqlL= sqlStmt.toLowerCase();
            // Keywords are matched as case-insensitive prefixes after trimming, so exec also
            // covers execute, and anything else falls to the update action.
            if(sqlL.startsWith("select")){
                return new QuerySchema2SqlAction();
            } else if(sqlL.startsWith("{") || sqlL.startsWith("?") || sqlL.startsWith("call") || sqlL.startsWith("exec")){
                return new CallableSchema2SqlAction();
            } else {
                return new UpdateSchema2SqlAction();
            }
        }
        return null;
    }

    
    public synchronized static SqlStatementAction getBlockActionInstance(String sqlStmt, String delimiter) {
        if(sqlStmt!=null && sqlStmt.length()>0){
            SqlStatementAction action = null;
            sqlStmt = sqlStmt.trim();
            String sqlL= sqlStmt.toLowerCase();
            // Any occurrence of select, even inside a name or a literal, picks the composite query
            // action; both choices receive the caller's delimiter.
            if(sqlL.contains("select")){
                action = new CompositeQueryAction();
                ((CompositeQueryAction)action).setDelimiter(delimiter);
            } else {
                action = new BlockSqlStatementAction();
                ((BlockSqlStatementAction)action).setDelimiter(delimiter);
            }

            return action;
        }
        return null;
    }
    

}
