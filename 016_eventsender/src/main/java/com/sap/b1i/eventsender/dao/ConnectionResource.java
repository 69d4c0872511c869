/*
 * Collects the statements and result sets opened on a connection so they can be closed together.
 * Callers register each one with addStatement or addResultSet, which skip null, and then call
 * releaseResource, which closes every result set before any statement.
 */
package com.sap.b1i.eventsender.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class ConnectionResource
{
    private ArrayList stmtList = new ArrayList();
    private ArrayList rsList = new ArrayList();

    public ConnectionResource()
    {
    }
    
    public void addStatement(Statement stmt){
        if(stmt != null){
            stmtList.add(stmt);        
        }
    }
    
    public void addResultSet(ResultSet rs){
        if(rs != null){
            rsList.add(rs);        
        }
    }
    
    public void releaseResource(){
        ResultSet rs = null;
        Statement stmt = null;
        
        // Each closed entry is removed and i is decremented, so the element that shifts into slot
        // i is not skipped. An entry whose close throws stays in the list for a later call.
        for(int i = 0; i<rsList.size(); i++){
            rs = (ResultSet)rsList.get(i);
            if(rs  != null){
                try
                {
                    rs.close();
                    rsList.remove(rs);
                    // the list shifted left, stay on the same position
                    i--;
                } catch (SQLException e)
                {
                	e.printStackTrace();
                }
            }
        }
        
        for(int i = 0; i<stmtList.size(); i++){
            stmt = (Statement)stmtList.get(i);
            if(stmt != null){
                try
                {
                    stmt.close();
                    stmtList.remove(stmt);
                    // the list shifted left, stay on the same position
                    i--;
                } catch (SQLException e)
                {
                	e.printStackTrace();
                }
            }
        }
        
    }

}
