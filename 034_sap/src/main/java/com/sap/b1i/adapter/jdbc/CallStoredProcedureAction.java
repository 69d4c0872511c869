package com.sap.b1i.adapter.jdbc;

import com.sap.b1i.utilities.ExpandEntities;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * CallStoredProcedureAction
 * 
 */
class CallStoredProcedureAction extends AbstractPayloadAction {
    
    /**
     * Execute a Stored Procedure synchronously
     */
    protected synchronized String subPerform(Connection conn, String callPayload) throws Exception{
        this.conn = conn;
        // parse call request
        Document doc = SimpleXmlUtil.getDocument(callPayload);
        Element[] elems = XmlParser.selectElements(doc, "/Envelope/Body/CallStoredProcedure/Name");
        String storedProcName = SimpleXmlUtil.getText(elems[0]);  
        
        String returnValueType = null;
        try{
            elems = XmlParser.selectElements(doc, "/Envelope/Body/CallStoredProcedure/ReturnValueType");
            returnValueType = SimpleXmlUtil.getText(elems[0]);
        } catch (XmlParser.ElementNotFoundException e){} // return type is optional for stored procedure
        
        StoredProcedureParameter[] spParams = null;
        try{
            // get all 'Parameter' elements as array
            elems = XmlParser.selectElements(doc, "/Envelope/Body/CallStoredProcedure/Parameters/Parameter");       
            spParams = new StoredProcedureParameter[elems.length];
            for(int i=0; i<elems.length; i++){
                // get specific parameter object based on 'type' attribute value
                spParams[i] = StoredProcedureParameterFactory.getInstance(elems[i]);
                // extracts data into the object fields
                spParams[i].extractData(elems[i]);
            }
        } catch (XmlParser.ElementNotFoundException e){
            // no Parameter elements are found
            spParams = new StoredProcedureParameter[0];
        }
        
        return executeStoredProcedure(storedProcName, returnValueType, spParams);
    }
   
    /**
     * Execute a particular Stored Procedure.
     * @param procName Specifies the name of the stored procedure to be called.
     * @param retValType The return value type of the stored procedure.
     * @param spParams The parameter array of the stored procedure.
     * @return The XML payload for the full stored procedure execution result.
     */
    private String executeStoredProcedure(String procName,
            String retValType, StoredProcedureParameter[] spParams)
    throws Exception{
        CallableStatement cstmt = null;
        try{
            cstmt = conn.prepareCall(getEscapeSyntax(procName, retValType, spParams));
            prepare(retValType, spParams, cstmt);
            cstmt.execute();
            
            StringBuffer result = new StringBuffer();
            result.append("<StoredProcedureResult>");
            StringBuffer payloadBuffer = getExecutionResults(cstmt);
            result.append(getReturnAndOutParamValues(retValType, spParams, cstmt));
            result.append(payloadBuffer);
            result.append("</StoredProcedureResult>");
            
            return result.toString();
        } finally {
            if (cstmt != null) {
                cstmt.close();
            }
        }
    }

    /**
     * Construct the necessary JDBC escape syntax to call CallableStatement.prepareCall() method.
     * @param procName The name of the stored procedure.
     * @param retValType The return value type of the stored procedure.
     * @param spParams The parameter array of the stored procedure.
     * @return The JDBC escape syntax as string.
     */
    private String getEscapeSyntax(String procName, String retValType, StoredProcedureParameter[] spParams){
        StringBuffer callSyntax = new StringBuffer();
        callSyntax.append("{");
        if(retValType != null) callSyntax.append("? = ");
        callSyntax.append("call ").append(procName).append(" ");
        if(spParams.length > 0){
            // with parameters
            callSyntax.append("(?");
            for(int i=0; i<spParams.length-1; i++)
                callSyntax.append(",?");
            callSyntax.append(")");
        }
        callSyntax.append("}");
        return callSyntax.toString();
    }
    
    /**
     * Prepare the CallableStatement: sets the parameters and parameter in/out type.
     * @param retValType The return value type of the stored procedure.
     * @param spParams The parameter array of the stored procedure.
     * @param cstmt The CallableStatement to be setted with parameter values.
     * @throws SQLException
     */
    private void prepare(String retValType, StoredProcedureParameter[] spParams, CallableStatement cstmt) throws SQLException{
        int paramIndex = 1;
        if(retValType != null){
            // set return value type
            cstmt.registerOutParameter(paramIndex, SqlTypesMap.getIntValueByName(retValType));
            paramIndex++;
        }
        // set parameters value
        for(int i=0; i<spParams.length; i++, paramIndex++){
            // set parameter value
            spParams[i].setParamValue(cstmt, paramIndex);
            // register parameter if it is output parameter
            if(spParams[i].isOutputParameter()){
                spParams[i].registerType(cstmt, paramIndex);
            }
        }
    }
    
    /**
     * Retrieve the return the stored procedure execution result.
     * @param cstmt The CallableStatement used to execute the stored procedure.
     * @return The execution result as a <code>StringBuffer</code> object holding the XML payload as string
     * containing <code>Results</code> node as root element.
     */
    private StringBuffer getExecutionResults(CallableStatement cstmt) throws Exception{
        StringBuffer execResults = new StringBuffer();
        execResults.append("<Results>");
        ResultSet rs = cstmt.getResultSet();
        int updateCount;
        if(rs != null){
            StringBuffer rsPld = wrapResultSet("ResultSet", rs);
            execResults.append(rsPld);
        } else {
            updateCount = cstmt.getUpdateCount();
            if(updateCount != -1){
                execResults.append("<UpdateCount>")
                        .append(updateCount)
                        .append("</UpdateCount>");
            }
        }
        while(true){
            boolean isResultSet = cstmt.getMoreResults();
            if(isResultSet){
                rs = cstmt.getResultSet();
                StringBuffer rsPld = wrapResultSet("ResultSet", rs);
                execResults.append(rsPld);
            } else {
                updateCount = cstmt.getUpdateCount();
                if(updateCount != -1){
                    execResults.append("<UpdateCount>")
                            .append(updateCount)
                            .append("</UpdateCount>");
                } else {
                    break;
                }
            }
        }
        execResults.append("</Results>");
        return execResults;
    }
    
    /**
     * Retrieve the return value and (if any) the output parameter values for the stored procedure execution.
     * @param retValType The return value type of the stored procedure.
     * @param spParams The parameter array of the stored procedure.
     * @param cstmt The CallableStatement used to execute the stored procedure.
     * @return The execution result as a <code>StringBuffer</code> object holding the XML payload as string with the return 
     * and (if any) the output parameter values string representation.
     * @throws SQLException
     */
    private StringBuffer getReturnAndOutParamValues(String retValType, StoredProcedureParameter[] spParams, CallableStatement cstmt)
    throws SQLException{
        StringBuffer retAndOutValues = new StringBuffer();
        int paramIndex = 1;
        // return value return
        if(retValType != null){
            String tmp = "null";
            Object obj = cstmt.getObject(1);
            if(obj != null){
                tmp = ExpandEntities.expandEntities(obj.toString());
            }
            retAndOutValues.append("<ReturnValue>")
                    .append(tmp)
                    .append("</ReturnValue>");
            paramIndex = 2;
        }
        // output parameter values return
        if(hasOutputParameter(spParams)){
            retAndOutValues.append("<OutputParameters>");
            for(int i=0; i<spParams.length; i++, paramIndex++){
                if(spParams[i].isOutputParameter()){
                    Object outParamValue = spParams[i].getParamValue(cstmt, paramIndex);
                    String tmp = "null";
                    if(outParamValue != null){
                        tmp = ExpandEntities.expandEntities(outParamValue.toString());
                    }   
                    retAndOutValues.append("<OutputParameter>")
                            .append(tmp)
                            .append("</OutputParameter>");
                }
            }
            retAndOutValues.append("</OutputParameters>");
        }
        return retAndOutValues;
    }

    /**
     * Checks if the given parameter array has any output parameter flag for at least one parameter.
     * @param spParams The parameter array with the stored procedure parameters.
     * @return true if at least one parameter is with output flag, otherwise false.
     */
    private boolean hasOutputParameter(StoredProcedureParameter[] spParams){
        for(int i=0; i<spParams.length; i++){
            if(spParams[i].isOutputParameter()){
                return true;
            }
        }
        return false;
    }
    
    // database connection
    private Connection conn;
}
