/*
 * Handles a decimal stored procedure parameter. The base class reads the Value text and the output
 * flag, then calls subExtractData, which adds a required integer Scale. The calling action binds
 * the value as a BigDecimal and, for output parameters, registers the SQL type with that scale
 * before reading the result back.
 */
package com.sap.b1i.adapter.jdbc;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.List;

import org.w3c.dom.Element;

/**
 * BigDecimalStoredProcedureParameter
 */
class BigDecimalStoredProcedureParameter extends AbstractStoredProcedureParameter {
    
    public BigDecimalStoredProcedureParameter(String type){
        super(type);
    }
    
    /**
     * Stays 0 until subExtractData runs, and is used only when registering an output parameter.
     */
    private int scale = 0;
    
    /* (non-Javadoc)
     * @see com.sap.b1i.adapter.jdbc.AbstractStoredProcedureParameter#subExtractData(org.w3c.dom.Element)
     */
    protected void subExtractData(Element elem) {
        // get(0) fails when no Scale child exists, so the element is required.
        List list = XmlParser.getChildElementsByTagName(elem, "Scale");   
        String scaleStr = SimpleXmlUtil.getText((Element)list.get(0)).trim();
        try{
            // For example, "2" gives scale 2, while "2.5" or empty text is rethrown unchecked with
            // the offending text.
            scale = Integer.parseInt(scaleStr);
        } catch (NumberFormatException e){
            throw new RuntimeException("The value '" + scaleStr + "' in <Scale> element is not an integer", e);
        }
    }
    
    /**
     * Sets this parameter to the given CallableStatement.
     */
    public void setParamValue(CallableStatement cstmt, int paramIndex) throws SQLException{
        BigDecimal bd;
        try{
            // The text is parsed as written, so "12.345" keeps three decimals and the scale is not
            // applied to input.
            bd = new BigDecimal(getValue());
        } catch (NumberFormatException e){
            throw new RuntimeException("Paramter value '" + getValue() 
                    + "' doesn't match its type '" + getType() + "'", e);
        }
        cstmt.setBigDecimal(paramIndex, bd);
    }
    
    /**
     * Returns the out parameter value.
     */
    public Object getParamValue(CallableStatement cstmt, int paramIndex) throws SQLException{
        return cstmt.getBigDecimal(paramIndex);
    }
    
    /**
     * Register this parameter type on the given CallableStatement.
     */
    public void registerType(CallableStatement cstmt, int paramIndex) throws SQLException{
        // The scale goes to the driver only here, for the returned out value.
        cstmt.registerOutParameter(paramIndex, getTypeIntValue(), scale);
    }
}
