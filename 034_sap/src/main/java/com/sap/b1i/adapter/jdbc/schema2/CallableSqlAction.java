/*
 * Runs a stored-procedure call written either in JDBC escape form ({? = call s.p(?,...)}) or in
 * exec form, and hands the executed CallableStatement to a subclass for formatting. executeSql
 * stores the connection and SQL in fields. parseCallableSql then splits the text into a return
 * flag, schema, name and raw argument tokens. getEscapeSyntaxCallableSql rebuilds a call string
 * from those parts, and getOutMetaFromDMD reads output parameter names from database metadata.
 * Output parameters are registered from the statement's parameter metadata, and their positions
 * are kept in outParaIndex for wrapResult; because this state lives in per-instance fields,
 * executeSql is synchronized.
 */
package com.sap.b1i.adapter.jdbc.schema2;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.util.Vector;

abstract public class CallableSqlAction extends AbstractSqlStatementAction  
{
    /**
     * Result of the latest parse; it stays null until executeSql runs, which is why hasReturnValue
     * reports false before any call.
     */
    private CallableObject cObject = null;
    /**
     * Set by parseCallableSql when the keyword starts with exec; the rebuilt call then uses the
     * exec form without braces.
     */
    private boolean isMSEXEC = false;
    private Connection sqlConn;
    /**
     * Working copy of the SQL text; parseCallableSql cuts it down piece by piece until what
     * remains becomes the procedure name.
     */
    private String sqlStmt;
    /**
     * 1-based positions of the parameters registered as output by the last executeSql; the list is
     * cleared at the start of every call.
     */
    protected Vector<Integer> outParaIndex = new Vector<Integer>();

    /**
     * Parsed parts of one call; parameters holds each argument token as written, with quotes kept,
     * such as ? or 'a,b'.
     */
    class CallableObject
    {
        boolean hasReturn = false;
        String schema = null;
        String name = null;
        Vector parameters  = null;
        
        CallableObject(){
            parameters = new Vector();
        }

    }

    protected boolean hasReturnValue()
    {
        if(cObject!=null)
            return cObject.hasReturn;
        else
            return false;
    }

    /**
     * Trace for "{? = call dbo.proc(?, 'a,b')}": the braces go, the leading ? sets hasReturn, "="
     * and "call" are dropped, and the arguments split into "?", " 'a" and "b'". The unclosed " 'a"
     * is joined into "'a,b'", so the tokens are ? and 'a,b', the schema is dbo and the name is
     * proc.
     */
    public CallableObject parseCallableSql() {
        isMSEXEC = false;
        CallableObject cObject = new CallableObject();
        // Braces must be either both present or both absent, and only the outer pair is stripped.
        if ((sqlStmt.startsWith("{") && !sqlStmt.endsWith("}")) || ((!sqlStmt.startsWith("{") && sqlStmt.endsWith("}"))))
            throw new RuntimeException("Need the peer { or }");
        if (sqlStmt.startsWith("{"))
            sqlStmt = sqlStmt.substring(1, sqlStmt.length() - 1).trim();
        if (sqlStmt.startsWith("?")) {
            cObject.hasReturn = true;
            sqlStmt = sqlStmt.substring(1).trim();
            if (!sqlStmt.startsWith("="))
                throw new RuntimeException("Need equal mark for the return!");
            sqlStmt = sqlStmt.substring(1).trim();
        }
        // The keyword match is a case-insensitive prefix, so execute also passes and counts as
        // exec; the keyword is then cut off up to the first space.
        if (!sqlStmt.toLowerCase().startsWith("call") & !sqlStmt.toLowerCase().startsWith("exec"))
            throw new RuntimeException("Missing the keyword call/exec/execute!");
        isMSEXEC = sqlStmt.toLowerCase().startsWith("exec");
        sqlStmt = sqlStmt.substring(sqlStmt.indexOf(" ")).trim();
        int openP = sqlStmt.indexOf("(");
        int closeP = sqlStmt.lastIndexOf(")");
        if (closeP < openP)
            throw new RuntimeException("Miss the peer ( or )");
        // Arguments are parsed only when the text before the first '(' is a bare, optionally
        // dotted name; for a form like "exec p 1, 2" the arguments stay inside the name.
        if (openP > 0) {
            String preP = sqlStmt.substring(0, openP);
            if (!preP.contains(" ") && !preP.contains(",")) {
                String parameters = sqlStmt.substring(openP + 1, closeP);
                if (parameters != null && parameters.length() > 0) {
                    String paras[] = parameters.split(",");
                    for (int i = 0; i < paras.length; i++) {
                        String p = paras[i].trim();
                        if (p.endsWith("'") && p.startsWith("'") || p.endsWith("\"") && p.startsWith("\"") || p.equals("?")) {
                            cObject.parameters.add(p);
                        } else {
                            if (i == paras.length - 1)
                                throw new RuntimeException("Wrong parameters!");
                            // incomplete fragment (comma inside a literal): join it with the next one
                            if (i != paras.length - 1)
                                paras[i + 1] = paras[i] + "," + paras[i + 1];
                        }
                    }

                }
                // Keeps only the name part, dropping the parenthesised arguments and anything
                // after the last ')'.
                sqlStmt = sqlStmt.substring(0, openP).trim();
            }
        }
        // Only the first dot separates the schema from the name.
        int schemaPos = sqlStmt.indexOf(".");
        if (schemaPos > 0) {
            String schema = sqlStmt.substring(0, schemaPos);
            cObject.schema = schema;
            sqlStmt = sqlStmt.substring(schemaPos + 1);
        }
        cObject.name = sqlStmt;
        return cObject;
    }

    /**
     * Rebuilds the call from its parts: schema dbo, name proc, tokens ? and 'a', plus a return
     * marker, give "{? = call dbo.proc (?,'a')}". Exec calls omit the braces, and any unparsed
     * argument text carried in the name is emitted with it.
     */
    private String getEscapeSyntaxCallableSql(CallableObject cObject)
    {
         StringBuffer callSyntax = new StringBuffer();
         if (!isMSEXEC) {
             callSyntax.append("{");
         }
         if (cObject.hasReturn) {
             callSyntax.append("? = ");
         }
         if (isMSEXEC) {
             callSyntax.append("exec");
         } else {
             callSyntax.append("call");
         }
         callSyntax.append(" ");
         if (cObject.schema != null && cObject.schema.length() > 0) {
             callSyntax.append(cObject.schema).append(".");
         }
         callSyntax.append(cObject.name).append(" ");
         int size = cObject.parameters.size();
         if (size > 0) {
             callSyntax.append("(");
             for (int i = 0; i < size; i++) {
                 callSyntax.append(cObject.parameters.get(i));
                 if (i < size - 1)
                     callSyntax.append(",");
             }
             callSyntax.append(")");
 	}
 	if (!isMSEXEC) {
 	    callSyntax.append("}");
 	}
 	return callSyntax.toString();
    }
    
    /**
     * Returns the names of OUT and INOUT procedure columns in metadata order, with a leading @
     * removed; it throws when the driver reports no named-parameter support.
     */
    private Vector getOutMetaFromDMD(CallableObject cObject) throws Exception
    {
        Vector metaFromDMD = new Vector();
        DatabaseMetaData dmd = sqlConn.getMetaData();
        if (dmd.supportsNamedParameters()) {
            // The name may still carry exec arguments after a space, so only the part before that
            // space is looked up.
            String spName = (cObject.name.indexOf(" ")!=-1)?cObject.name.substring(0,cObject.name.indexOf(" ")):cObject.name;
            // A null catalog and a null column pattern ask for all columns of the matching
            // procedure in the given schema.
            ResultSet rs = dmd.getProcedureColumns(null, cObject.schema, spName, null);
            try {
            while (rs.next()) {
                String parameterName = rs.getString("COLUMN_NAME");
                int parameterType = rs.getInt("COLUMN_TYPE");
                if ((parameterType == DatabaseMetaData.procedureColumnInOut) || (parameterType == DatabaseMetaData.procedureColumnOut)) {
                    if (parameterName.startsWith("@"))
                        parameterName = parameterName.substring(1);
                    metaFromDMD.add( parameterName);
                }
            }
            } finally {
                rs.close();
            }
            return metaFromDMD;
        } else {
            throw new RuntimeException("JDBC driver not support Named Parameters!");
        }
    }
    
    /**
     * The fields must be set first because parseCallableSql reads them, and parsing must come
     * before the call is built because parsing sets isMSEXEC.
     */
    protected synchronized String executeSql(Connection sqlConn, String sqlStmt) throws Exception
    {
        this.sqlConn = sqlConn;
        this.sqlStmt = sqlStmt;
        cObject = parseCallableSql();
        CallableStatement st = sqlConn.prepareCall(getEscapeSyntaxCallableSql(cObject));
        try {
        ParameterMetaData pmd  = st.getParameterMetaData();
        // Names come from DatabaseMetaData while positions come from ParameterMetaData; wrapResult
        // receives the names and can read outParaIndex for the positions.
        String[] outParaName = (String[])getOutMetaFromDMD(cObject).toArray(new String[0]);
        outParaIndex.clear();
        int count = pmd.getParameterCount();
        int metaIndex = 1;
        if (cObject.hasReturn)
            metaIndex = 1;
        for (; metaIndex <= count; metaIndex++) {
	    int mode = pmd.getParameterMode(metaIndex);
	    int pType = pmd.getParameterType(metaIndex);
	    if ((mode == ParameterMetaData.parameterModeInOut) || (mode == ParameterMetaData.parameterModeOut)) {
		st.registerOutParameter(metaIndex, pType);
                outParaIndex.add(metaIndex);
	    } else 
            if ((mode == ParameterMetaData.parameterModeUnknown) && (cObject.hasReturn)) {
		st.registerOutParameter(metaIndex, pType);
                outParaIndex.add(metaIndex);
	    }
        }
        st.execute();
        // wrapResult must read every result before it returns, because the finally block closes
        // the statement.
        return wrapResult(st, outParaName);
        } finally {
            st.close();
        }
    }   
    
    abstract protected String wrapResult(CallableStatement st, String[] outParaName) throws Exception;

}
