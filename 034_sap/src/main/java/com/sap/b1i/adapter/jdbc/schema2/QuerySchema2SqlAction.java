/*
 * Runs one or more SELECT statements separated by ';' and returns their rows as SqlResult XML.
 * executeSql splits the text with parseStatement, which ignores semicolons inside single-quoted
 * literals. A single statement is formatted through wrapResult; several are each formatted by
 * wrapResultSet inside a ResultSets element. Each statement gets its own Statement, which is
 * closed right after its rows are written.
 */
package com.sap.b1i.adapter.jdbc.schema2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class QuerySchema2SqlAction extends QuerySqlAction {

    /**
     * Single-query form: one ResultSet element sits directly under SqlResult, with no ResultSets
     * wrapper.
     */
    @Override
    protected String wrapResult(ResultSet resultSet) throws Exception {

    	/*
    	 *  
    	 * <SqlResult xmlns="urn:com.sap.b1i.adapter:jdbcadapter" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" xsi:schemaLocation="urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd"> 
			  <ResultSet>
			    <MetaInfo>
			      <Columns>
			        <Column>
			          <ColumnName></ColumnName>
			          <ColumnType></ColumnType>
			        </Column>
			      </Columns>
			    </MetaInfo>
			    <DataSet>
			      <Row>
			        <Data></Data>
			      </Row>
			    </DataSet>
			  </ResultSet>
		   </SqlResult>
    	 */
        
        StringBuffer outPayload = new StringBuffer();      
        outPayload.append("<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");
        outPayload.append(wrapResultSet("ResultSet",resultSet));
        outPayload.append("</SqlResult>");
	return outPayload.toString();
    }

    protected synchronized String executeSql(Connection sqlConn, String sqlStmt) throws Exception {
        String[] stmts=parseStatement(sqlStmt);
        // Exactly one piece, which includes any text with no ';', takes the unwrapped form; null
        // input yields zero pieces and an empty ResultSets element.
        if(stmts.length==1){
            Statement stmt = null;
            try{
		stmt = sqlConn.createStatement();
                // By JDBC rules executeQuery throws when a statement produces no ResultSet, so
                // every piece has to be a query.
                ResultSet rs = stmt.executeQuery(stmts[0]);
		return wrapResult(rs);
            } finally {
		if (stmt != null)   stmt.close();
            }
        }
        else{
            StringBuffer outPayload = new StringBuffer();      
            outPayload.append("<SqlResult xmlns=\"urn:com.sap.b1i.adapter:jdbcadapter\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:com.sap.b1i.adapter:jdbcadapter ..\\..\\com.sap.b1i.system.xc\\xsd\\JDBC_O.xsd\">");
            outPayload.append("<ResultSets>");
            // Pieces run in order on the caller's connection; an exception stops the loop, and the
            // output built so far is discarded.
            for(int i=0 ; i < stmts.length ; i++){
                Statement stmt = null;
                try{
                    stmt = sqlConn.createStatement();
                    ResultSet rs = stmt.executeQuery(stmts[i]);
                    outPayload.append(wrapResultSet("ResultSet",rs));
                } finally {
                    if (stmt != null)   stmt.close();
                }
            }
            outPayload.append("</ResultSets>"); 
            outPayload.append("</SqlResult>");
            return outPayload.toString();
        }
    }
    
    // Splits on ';' outside of single-quoted literals
    private String[] parseStatement(String sqlStatement){
        // Trace for "select 'a;b';select 1;": the first ';' follows one quote, an odd count, so
        // the search moves to the next ';'. That prefix holds two quotes and is kept. The rest,
        // "select 1;", yields "select 1", and the blank remainder ends the loop. Pieces are not
        // trimmed.
        List stmtList = new ArrayList();
        if(sqlStatement!=null){
            int index = sqlStatement.indexOf(';');
            String stmt=sqlStatement;
            boolean hasNext=true;
            while(hasNext){
                if(index==-1){
                    stmtList.add(stmt);
                    break;
                }
                String preSQL = stmt.substring(0,index);
                // An even quote count means this ';' lies outside any literal; a doubled quote
                // inside a literal adds two and so keeps the parity.
                if(occurTimes(preSQL,'\'')%2==0){
                    stmtList.add(preSQL);
                    // A trailing ';' followed only by whitespace adds no empty piece.
                    if(stmt.substring(index+1).trim().length()>0){
                        stmt = stmt.substring(index+1);
                        index = stmt.indexOf(';');
                    }
                    else{
                        hasNext=false;
                    }
                }
                else index = stmt.indexOf(';', index+1);
            }                
        }
        return (String[])stmtList.toArray(new String[0]);
    }
    
    /**
     * Counts how often ch occurs in text; for example, ' in "'x'" gives 2.
     */
    private int occurTimes(String text, char ch){
        int count = 0;
        for(int i=0;i<text.length();i++)
            if(text.charAt(i)==ch)
                count++;
        return count;
    }
    
    /**
     * Prints how parseStatement splits sample inputs, including ';' inside literals and a trailing
     * ';'.
     */
    public static void main(String args[]){
        QuerySchema2SqlAction qsa = new QuerySchema2SqlAction();
        String[] stmts;
        stmts=qsa.parseStatement("select * from ocrd where cardcode = 'anna;bert;carl';select * from OITM where ItemCode='A00001';");
        qsa.dumpSQLStatments(stmts);
        stmts=qsa.parseStatement("select * from ocrd where cardcode = 'anna;bert';select * from OITM where ItemCode='A00001'");
        qsa.dumpSQLStatments(stmts);
        stmts=qsa.parseStatement("select * from ocrd where cardcode='anna;carl'");
        qsa.dumpSQLStatments(stmts);
        stmts=qsa.parseStatement("select * from oitm;");
        qsa.dumpSQLStatments(stmts);
        stmts=qsa.parseStatement("select * from oitm");
        qsa.dumpSQLStatments(stmts);
    }
    
    private void dumpSQLStatments(String[] stmts){
        System.out.println("\r\nSQLStatements are parsed as:");
        for(int i=0;i<stmts.length;i++){
            System.out.println(stmts[i]);
        }
    }

}
