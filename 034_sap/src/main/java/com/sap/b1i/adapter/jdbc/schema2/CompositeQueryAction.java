package com.sap.b1i.adapter.jdbc.schema2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Pattern;

/** 
*  Composite Query Action implementation. This action is dedicated to perform 
*  a composite query SQL statement that potentially contains one or multiple  
*  UPDATE/INSERT statement followed by/with naive SELECT statement. 
*  
*/
public class CompositeQueryAction extends AbstractSqlStatementAction  {


   private Connection sqlConn;
   private String sqlStmt;
   private String delimiter = ";"; 

    
    /**
     * Get the delimiter that separates queries. 
     *
     * @return the delimiter
     */
    public String getDelimiter() {
        return delimiter;
    }

    /**
     * Set delimiter that separates queries.
     *
     * @param del the delimiter to set
     */
    public void setDelimiter(String del) {
        this.delimiter = del;
    }
    
    
    /**
     * Execute a SQL and returns result in string format.
     * This call is general purpose. No parameter placeholders are supported.
     * 
     * @param conn  Connection Object.
     * 
     * @param query  Parameter-free string format query.
     * 
     * @return Result in string format.
     *
     * @exception Exception when SQL fails.
     */
    protected String executeSql(Connection conn, String query) throws Exception {
        this.sqlConn = conn;
        this.sqlStmt = query.trim();
        
        Statement stmt = null;
        String[] stmts = sqlStmt.split(Pattern.quote(delimiter));
        
        sqlConn.setAutoCommit(false);
        StringBuffer outPayload = new StringBuffer();      
        outPayload.append("<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");
        outPayload.append("<ResultSets>");
        for(int i=0 ; i < stmts.length ; i++) {
            try {
                stmt = sqlConn.createStatement();
                stmt.execute(stmts[i]);
                ResultSet resultSet = stmt.getResultSet(); 
                int updateCount = stmt.getUpdateCount();
                if (resultSet == null) { 
                    if (updateCount != -1) {
                        outPayload.append("<UpdateCount>"+updateCount);
                        outPayload.append("</UpdateCount>");      
                    }
                } else {
                    outPayload.append(wrapResultSet("ResultSet",resultSet)); 
                }

            } finally {
                if (stmt != null)   stmt.close();
            }
        }
        
        outPayload.append("</ResultSets>");
        outPayload.append("</SqlResult>");
        
	return outPayload.toString();
    }

    protected String wrapResult(Statement stmt) throws Exception {

        StringBuffer outPayload = new StringBuffer();      
        outPayload.append("<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");
        ResultSet resultSet = stmt.getResultSet(); 
        int updateCount = stmt.getUpdateCount();
        if ((updateCount>=0) || (resultSet!=null) ) {
            outPayload.append("<ResultSets>");
            if (resultSet == null) { 
                if (updateCount != -1) {
                    outPayload.append("<UpdateCount>"+updateCount);
                    outPayload.append("</UpdateCount>");      
                }
            } else {
                outPayload.append(wrapResultSet("ResultSet",resultSet)); 
            }

            while(true) {
                if (stmt.getMoreResults()) {
                    resultSet = stmt.getResultSet();
                    outPayload.append(wrapResultSet("ResultSet",resultSet)); 
                } else {
                    updateCount = stmt.getUpdateCount();
                    if (updateCount != -1) {
                        outPayload.append("<UpdateCount>"+updateCount);
                        outPayload.append("</UpdateCount>");      
                    } else {
                        break;
                    }
                }
            }
            outPayload.append("</ResultSets>");
        }
        outPayload.append("</SqlResult>");
	return outPayload.toString();
    }

   

}
