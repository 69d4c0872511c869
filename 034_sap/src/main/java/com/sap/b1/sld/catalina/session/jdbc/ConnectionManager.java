/*
 * Hands out JDBC connections from static, process-wide settings. When a JNDI context has been set,
 * getConnection returns a connection from the datasource it names. Otherwise getConnection uses
 * the four configured properties with DriverManager. For HANA, each returned connection has its
 * schema set. The database type and schema name are parsed once from a JDBC URL and cached in
 * static fields. setConnectionProperties or setInitialContext must run before getConnection for
 * that source to be used.
 */
package com.sap.b1.sld.catalina.session.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;

/**
 * A simple DB connection manger, currently support create connection from JDNI and from config properties
 * connection
 * 
 */
public class ConnectionManager {

    private static final Log logger = LogFactory.getLog(ConnectionManager.class);
    public static final String PROP_DRIVERCLASSNAME = "driverClassName";
    public static final String PROP_PASSWORD = "password";
    public static final String PROP_URL = "url";
    public static final String PROP_USERNAME = "username";

    /**
     * Set by DBPersistSessionManager during init. When it is non-null, getConnection returns the
     * JNDI datasource connection.
     */
    private static Context ctx = null;
    /**
     * dbType and targetSchema are parsed from the first URL that is seen and are never reset, so
     * all later connections reuse them. targetSchema stays null for MSSQL.
     */
    private static volatile DBMServerType dbType;
    private static String targetSchema;

    
    /**
     * Replaced as a whole by setConnectionProperties. The DriverManager path is tried only when
     * driverClassName, url, username and password are all present.
     */
    private static Properties dbProperties = new Properties();

    public static void setConnectionProperties(Properties props) {
        dbProperties = props;
    }
    
    /**
     * Creates the DB connection from the config properties if they are set; if a JNDI context is set, the
     * connection is retrieved from Datasource 'sld' instead
     */
    public static Connection getConnection() {
        Connection conn = null;

        if (dbProperties != null
                && dbProperties.getProperty(PROP_DRIVERCLASSNAME) != null
                && dbProperties.getProperty(PROP_URL) != null
                && dbProperties.getProperty(PROP_USERNAME) != null
                && dbProperties.getProperty(PROP_PASSWORD) != null) {
            try {
                Class.forName(dbProperties.getProperty(PROP_DRIVERCLASSNAME)); // load driver first
                String jdbcUrl = dbProperties.getProperty(PROP_URL);
                conn = DriverManager.getConnection(dbProperties.getProperty(PROP_URL),
                        dbProperties.getProperty(PROP_USERNAME),
                        dbProperties.getProperty(PROP_PASSWORD));
                // set target schema
                if(dbType == null)
                    parseDBMetadata(jdbcUrl); //parse Database type and schema name, set default one
            } catch (Exception e) {
                // Any failure here, including an unknown URL prefix thrown from parseDBMetadata,
                // returns null without trying JNDI.
                logger.error(e.getMessage(), e);

                return null;
            }
        } 
        // JNDI takes precedence: when a context is set, its connection replaces any result from
        // the properties path.
        if (ctx != null)
            conn = getConnectionByJDNI();
        
        //Connection could be null if the two conditions aren't met
        setDefaultSchema(conn);
        return conn;
    }

    private static void parseDBMetadata(String jdbcUrl) {
        DBMServerType type = JDBCUtils.getDBMServerTypeByJDBCUrl(jdbcUrl); 
        //Set target schema
        if(jdbcUrl.startsWith("jdbc:sap://")){
            //For HANADB
            String schema = JDBCUtils.getDBNameFromJDBCUrl(jdbcUrl);
            if(schema == null) {
                //Get from JVM property
                schema = System.getProperty("com_sap_b1_sld_schema");
                if(schema == null) {
                    //Still null, then get system variable
                    schema = System.getenv("com_sap_b1_sld_schema");
                }
            }
    
            //Still null after trying different ways, give default one
            if(schema == null) {
                logger.warn("Can't get SLD schema from JDBC URL and System property, use default one: SLDDATA");
                schema = "SLDDATA";
            }
            targetSchema = schema;
        }
        // dbType is published last so that readers seeing it also see targetSchema
        dbType = type;
    }
    
    /**
     * Used for connections whose URL has not been parsed yet, such as JNDI ones. Failures,
     * including an unknown type, are logged and leave dbType null, so the next call tries again.
     */
    private static void parseDBMetadata(Connection conn) {
        try {
            String jdbcUrl = conn.getMetaData().getURL();            
            parseDBMetadata(jdbcUrl);            
        } catch (Exception e) {
            logger.error("Error on retrieving JDBC URL from Connection", e);
        }
        
    }
    
    /**
     * Set default schema when connect to HANADB
     */
    private static void setDefaultSchema(Connection conn) {
        // Parsing is attempted here because the properties path, which parses eagerly, may never
        // have run.
        if(dbType == null)
            parseDBMetadata(conn);
        // Only MSSQL skips this step. Any other value, including a null dbType after a failed
        // parse, runs SET SCHEMA with the cached targetSchema.
        if (dbType == DBMServerType.MSSQL) {
            logger.debug("No need to set target schema for MSSQL");
            return;
        }
        Statement stmt = null;
        try {
            stmt = conn.createStatement();
            stmt.execute("SET SCHEMA " + targetSchema);
            
        } catch (Exception e) {
            // Errors are only logged, and getConnection still returns the connection.
            logger.error(e.getMessage(), e);
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
    }
    
    private static Connection getConnectionByJDNI() {
        logger.debug("Retrieve DB connection from JNDI");
        Connection conn = null;
        try {
            // A naming or SQL failure during this lookup is logged, and null is returned.
            DataSource ds = (DataSource) ctx.lookup("java:comp/env/sld");
            conn = ds.getConnection();
        } catch (NamingException e) {
            logger.error("Error on retrieving datasource via JDNI lookup", e);
        } catch (SQLException e) {
            logger.error("Error on retrieving DB connection from data source", e);
        }
        return conn;
    }
    
    public static void setInitialContext(Context context) {
        ctx = context; 
    }
}
