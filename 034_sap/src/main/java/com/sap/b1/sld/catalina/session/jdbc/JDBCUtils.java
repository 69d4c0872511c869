/*
 * Parses JDBC URL strings to tell HANA from SQL Server and to take a database or schema name out
 * of a HANA URL. ConnectionManager uses both the first time it sees a URL.
 */
package com.sap.b1.sld.catalina.session.jdbc;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;

/**
 * A simple util to get database server information based on JDBC URL, curretly it can get schema name from HANA JDBC URLs
 * 
 *
 */
public class JDBCUtils {

    private static final Log logger = LogFactory.getLog(JDBCUtils.class);

    public static String getDBNameFromJDBCUrl(String jdbcUrl) {
        if(logger.isDebugEnabled())
            logger.debug("Passed JDBC URL: " + jdbcUrl);
        StringBuilder sb = new StringBuilder(jdbcUrl);

        //Truncate begin part: ex: jdbc:sap://host
        int index = sb.indexOf("://");
        sb.delete(0, index + 3);
        //Truncate user info
        index  = sb.indexOf(";");
        if(index > -1) {
           sb.delete(0, index + 1);          
        }
        
        //Truncate server:port part
        index  = sb.indexOf("/");
        if(index > -1) {
           sb.delete(0, index + 1);          
        }
        //Let's try to parse: DatabaseName=X&currentschema=Y

        int splitIndex = -1;
        index = sb.lastIndexOf("DatabaseName=");
        if(index > -1) {
            splitIndex = sb.indexOf("&", index);
            if(splitIndex > -1)
                    return sb.substring(index + "DatabaseName=".length(), splitIndex);
            else
                return sb.substring(index  + "DatabaseName=".length());
        }
        index = sb.lastIndexOf("currentschema=");
        if(index > -1) {
            splitIndex = sb.indexOf("&", index);
            if(splitIndex > -1)
                return sb.substring(index  + "currentschema=".length(), splitIndex);
            else
                return sb.substring(index  + "currentschema=".length());
        }
        
        //All noise has been filtered out
        //Ensure it's not mssql
        if(sb.toString().contains(":"))
            return null;
        return sb.toString();
        
    }
    
    public static DBMServerType getDBMServerTypeByJDBCUrl(String jdbcUrl) {

        if (jdbcUrl == null || jdbcUrl.isEmpty()) {
            throw new RuntimeException("JDBC Url can't be Null");
        }

        if (jdbcUrl.startsWith("jdbc:sap://")) {
            return DBMServerType.HANA;
        }

        if (jdbcUrl.startsWith("jdbc:sqlserver://")
            || jdbcUrl.startsWith("jdbc:microsoft:sqlserver://")) {
            return DBMServerType.MSSQL;
        }
        throw new RuntimeException("Unknown DB type: " + jdbcUrl);
    }
}
