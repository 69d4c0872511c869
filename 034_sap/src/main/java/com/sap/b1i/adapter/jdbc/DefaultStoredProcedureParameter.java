package com.sap.b1i.adapter.jdbc;

import java.sql.CallableStatement;
import java.sql.SQLException;

import org.w3c.dom.Element;

/**
 * DefaultStoredProcedureParameter
 */
class DefaultStoredProcedureParameter extends AbstractStoredProcedureParameter
{   
    public DefaultStoredProcedureParameter(String type){
        super(type);
    }
    
    protected void subExtractData(Element elem){
        // nothing to be implemented.
    }
    
    /**
     * Sets this parameter to the given CallableStatement.
     */
    public void setParamValue(CallableStatement cstmt, int paramIndex) throws SQLException{
        cstmt.setObject(paramIndex, getValue(), getTypeIntValue());
    }
    
    /**
     * Returns the out parameter value.
     */
    public Object getParamValue(CallableStatement cstmt, int paramIndex) throws SQLException{
        return cstmt.getObject(paramIndex);
    }
    
    /**
     * Register this parameter type on the given CallableStatement.
     */
    public void registerType(CallableStatement cstmt, int paramIndex) throws SQLException{
        cstmt.registerOutParameter(paramIndex, getTypeIntValue());
    }
}
