package com.sap.b1i.eventsender.dao;

import com.sap.b1i.eventsender.EventSenderConstants;
import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.ccms.CCMSLogUtil;
import com.sap.b1i.eventsender.util.LogUtil;
import com.sap.b1i.eventsender.util.StringUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * This class is to get database connection. 
 * 
 */
public class ConnectionFactory{
	private static final Logger logger = LogUtil.getLogger("com.sap.b1i.eventsender.dao");
	private static final Logger ccmsLogger= CCMSLogUtil.getSingleFileLogger("com.sap.b1i.eventsender.Status");
	
    public static final int USE_SETUP_USER = 1;
    public static final int USE_RUNNING_USER = 2;
    
    public static final int FAIL_BEHAVIOR_TRTRY = 1;
    public static final int FAIL_BEHAVIOR_EXCEPTION = 2;
    public static final int FAIL_BEHAVIOR_EXIT = 3;
    
    /**
     * One cached common-database connection per connection index.
     */
    private static Hashtable<Integer, Connection> commonDbConnPool = new Hashtable<Integer, Connection>();
    /**
     * Per index, a map from company database name to its cached connection.
     */
    private static Hashtable<Integer, HashMap> compDbConnTable = new Hashtable<Integer, HashMap>();

    /**
     * get an connection. 
     * 
     * @param dbName Database name
     * @param userType USE_SETUP_USER or USE_RUNNING_USER
     * @param failBehavior Fail behavior
     * @return Connection connection object
     * @throws EventQueueDaoException exception thrown
     */
    private static Connection getConnection(String dbName, int userType, int failBehavior, int index) throws EventQueueDaoException{
        PropertiesHelper helper = PropertiesHelper.getHelper();
        if(helper == null){
            throw new EventQueueDaoException("Cannot read the properties");
        }     

        String dbUserName="";
        String dbPassword ="";
        if(userType == USE_SETUP_USER){
        	dbUserName = helper.getSetupUserName(index);
        	dbPassword = helper.getSetupPassword(index);
        }
        else if(userType == USE_RUNNING_USER){
        	dbUserName =  helper.getRunningUserName(index);
            dbPassword= helper.getRunningPassword(index);
        }
        else{
            // Thrown before any driver loading or connection attempt.
            throw new IllegalArgumentException("Invalid userType, it must be USE_SETUP_USER or USE_RUNNING_USER");
        }        

        Connection conn=null;
        String dbdriver=null;
        try{
            dbdriver = helper.getJdbcDriver(index);
            logger.fine("JDBC driver name:\t" + dbdriver);
            logger.fine("JDBC URL pattern:\t" + helper.getConnectionUrl(index));
            logger.fine("DB to connect to:\t" + dbName);
            // Loads the driver class so DriverManager can find it; a missing class becomes
            // EventQueueDaoException.
            Class.forName(dbdriver);
        }catch (java.lang.ClassNotFoundException ex){
            logger.log(Level.CONFIG,"ConnectionFactory.getConnection() exception: JDBC driver not defined." );
            throw new EventQueueDaoException("ConnectionFactory.getConnection() exception: JDBC driver not defined." , ex);
        }
        String pAttrPlaceHolder = "%db%";
        // Only the first %db% in the configured URL pattern is replaced with dbName.
        String url = new StringUtil(helper.getConnectionUrl(index)).replaceFirst(pAttrPlaceHolder,dbName).toString();

        int timeout= 30;
        while(true){
            try{
            	// A trusted connection sends no user name or password, even though they were read
            	// above.
            	if(helper.isTrustedConnection(index)){
            		logger.fine("Get trusted JDBC connection to:\t"+ url);
            		conn = DriverManager.getConnection ( url ) ;   
            	}
            	else{
            		logger.fine("Get untrusted JDBC connection to:\t["+ url + "] with user name \"" + dbUserName + "\"");
            		conn = DriverManager.getConnection ( url ,  dbUserName, dbPassword) ;            
            	}
                // Set on every new connection; statements stay uncommitted until the caller
                // commits.
                conn.setAutoCommit(false);
                conn.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
                logger.fine("Connect to Database [" + dbName + "] successfully");
                break;
            }catch (SQLException ex)
            {
                if(failBehavior==FAIL_BEHAVIOR_TRTRY){
                    logger.log(Level.SEVERE, "Connect to Database failed", ex);
                    CCMSLogUtil.outPutCCMSEventSenderErrorLog(ccmsLogger, ex.toString());
                    // The wait doubles from 30 seconds and is capped at one hour: 60, 120, 240,
                    // ... 1920, then 3600 every time after.
                    timeout = timeout * 2;
                    if(timeout > 3600){
                        timeout = 3600;      
                    }

                    try{
                        logger.fine("wait for "+timeout+" seconds to connect again" );
                        // An interrupt ends retrying with an exception; otherwise this loop returns
                        // only once a connection succeeds.
                        Thread.sleep(timeout*1000);
                    }catch(InterruptedException e){
                        Thread.currentThread().interrupt();
                        throw new EventQueueDaoException(e);
                    }

                    continue;
                }
                else if(failBehavior == FAIL_BEHAVIOR_EXCEPTION){
                    throw new EventQueueDaoException(ex);
                }
                else if(failBehavior == FAIL_BEHAVIOR_EXIT){ 
                    logger.log(Level.SEVERE,"Connect to Database failed", ex);
                    // Ends the JVM; the break after it is never reached.
                    System.exit(EventSenderConstants.DB_CONNECTION_FAILED);
                    break;
                }
            }
        } 
        

        // Returns null only if failBehavior matches none of the three constants and the connection
        // failed, because the loop then keeps retrying.
        return conn;
    }     
    

    
    /**
     * get a connection -  will not exit if fail.
     * @param dbName Database name
     * @param userType USE_SETUP_USER or USE_RUNNING_USER
     * @return Connection connection object
     * @throws EventQueueDaoException exception thrown
     */
    private static Connection getConnection(String dbName, int userType, int index) throws EventQueueDaoException{
        // Defaults to retry, so this call blocks until the database can be reached.
        return getConnection(dbName,userType, FAIL_BEHAVIOR_TRTRY,index);
    }
  
    /**
     * release db connection
     * @param conn Connection object
     */
    private static void releaseConnection(Connection conn){
        if ( conn != null)
        {
            try
            {
                conn.close();

            }
            catch(SQLException e)
            {
                // A failing close is printed and ignored, so release never throws.
                e.printStackTrace();
            }
        }
    }
    
    /**
     * get a connection for event log - retries until it succeeds.
     * @param eventLogDbName Database name of event log DB.
     * @param userType USE_SETUP_USER or USE_RUNNING_USER
     * @return Connection connection object
     * @throws EventQueueDaoException exception thrown
     */
    public static Connection getEventLogDbConnection(String eventLogDbName, int userType, int index) throws EventQueueDaoException{
        // Opens a new, uncached connection on each call, and it retries without limit.
        return getConnection(eventLogDbName, userType,index);
    } 

    /**
     * release event log db connection
     * @param conn Connection object
     */
    public static void releaseEventLogDbConnection(Connection conn){
        releaseConnection(conn);
    }
    
    
    /**
     * get Common db connection 
     * @param commonDbName Database name
     * @param userType USE_SETUP_USER or USE_RUNNING_USER
     * @return Connection connection object
     * @throws EventQueueDaoException exception thrown
     */
    public synchronized static Connection getCommonDbConnection(String commonDbName, int userType, int index) throws EventQueueDaoException{
    	Connection commonDbConn = null;
    	if(!commonDbConnPool.containsKey(index)){
    		commonDbConn = getConnection(commonDbName, userType, index);
    		commonDbConnPool.put(index, commonDbConn);
    	}
    	return commonDbConnPool.get(index);
    } 
    
    
    /**
     * release common db connection
     * @param conn Connection object
     */
    public synchronized static void releaseCommonDbConnection(Connection conn, int index){
    	// Releasing a cached connection removes it from the pool and closes it, so the next get
    	// opens a new one. The index is removed even if conn is cached under another index.
    	if(commonDbConnPool.containsValue(conn)){
    		//connection is in use, remove from pool
    		commonDbConnPool.remove(index);
    		releaseConnection(conn);
    	}
    	else{
    		//connection is not in use,add to pool
    		commonDbConnPool.put(index,conn);
    	}
    }
    
    

    /**
     * get Company db connection, creating and caching one if none is cached yet
     * @param companyDbName Database name
     * @param userType USE_SETUP_USER or USE_RUNNING_USER
     * @return Connection connection object
     * @throws EventQueueDaoException exception thrown
     */
    public static Connection getCompanyDbConnection(String companyDbName, int userType, int index) throws EventQueueDaoException{
    	Connection compDbConn = null;
    	if(compDbConnTable.containsKey(index)){
    		compDbConn = (Connection)compDbConnTable.get(index).get(companyDbName);
    	}
    	else{
    		compDbConnTable.put(index, new HashMap());
    	}
    	
        	if(compDbConn == null){
            	compDbConn = getConnection(companyDbName,userType,ConnectionFactory.FAIL_BEHAVIOR_EXCEPTION,index);
            	compDbConnTable.get(index).put(companyDbName, compDbConn);
        	}
        return compDbConn;
    }     
    
    /**
     * Any cached connection for this name is closed before a new one is opened and cached in its
     * place.
     */
    public static Connection getNewCompanyDbConnection(String companyDbName, int userType, int index) throws EventQueueDaoException{
    	Connection compDbConn = null;
    	if(compDbConnTable.containsKey(index)){
        	compDbConn = (Connection)compDbConnTable.get(index).get(companyDbName);
    	}
    	else{
    		compDbConnTable.put(index, new HashMap());
    	}
   	
    	if(compDbConn != null)	{
    		compDbConnTable.get(index).remove(companyDbName);
    		releaseConnection(compDbConn);
    	}
    	
        compDbConn = getConnection(companyDbName,userType,ConnectionFactory.FAIL_BEHAVIOR_EXCEPTION,index);
   		compDbConnTable.get(index).put(companyDbName, compDbConn);
        return compDbConn;
    }
    
    
    /**
     * get system db connection 
     * @param sysDbName Database name
     * @param userType USE_SETUP_USER or USE_RUNNING_USER
     * @return Connection connection object
     * @throws EventQueueDaoException exception thrown
     */
    public static Connection getSysDbConnection(String sysDbName, int userType, int index) throws EventQueueDaoException{
        // Uncached and retries without limit; the caller closes it with releaseSysDbConnection.
        return getConnection(sysDbName, userType, index);
    } 

    /**
     * release system db connection
     * @param conn Connection object
     */
    public static void releaseSysDbConnection(Connection conn){  
        releaseConnection(conn);
    }    

    /**
     * test connection. It will not throw exception even if connection is failed.
     * @param dbTypeName Database type name
     * @param dbServerName Database server name
     * @param port Database port
     * @param userName user name
     * @param password password
     * @return true if a connection could be opened
     */
    public static boolean testConnection(String dbTypeName, String dbServerName, 
    						int port, String userName, String password, int index){
        PropertiesHelper helper = PropertiesHelper.getHelper();
        if(helper == null){
            return false;
        }

        Connection conn=null;
        try{
            String dbdriver = helper.getJdbcDriver(index);  
            Class.forName(dbdriver);

            String pAttrPlaceHolder = "%db%";
            String url = new StringUtil(helper.getConnectionUrl(index)).replaceFirst(pAttrPlaceHolder, 
            						SqlHelper.getSysDbName(dbTypeName)).toString();
            if(helper.isTrustedConnection(index)){
            	conn = DriverManager.getConnection ( url) ;   
            }
            else{
             	conn = DriverManager.getConnection ( url ,  userName, password) ;
            }
        
        }catch (java.lang.ClassNotFoundException ex){
            logger.log(Level.CONFIG,"ConnectionFactory.testConnection() exception: " + ex );
        }catch (SQLException ex)
        {
            logger.log(Level.CONFIG,"ConnectionFactory.testConnection() exception" + ex);
        }finally{
             if ( conn != null)
             {
                 try{
                        conn.close();
                     }catch(SQLException e){

                     }
             }

        }
        
        // conn keeps its reference after close, so this reports whether the open succeeded.
        return (conn != null);
    }
    
    
    /**
     * release all connections
     *
     */
    public static void releaseResource()    
    {
    	// Looks up common connections by indexes 0 to size-1, so it assumes the indexes start at 0
    	// and have no gaps.
    	for(int i=0, n=commonDbConnPool.size(); i< n; i++){
    		Connection conn = commonDbConnPool.get(i);
            if(conn != null){
                commonDbConnPool.remove(i);
            }
            releaseConnection(conn);
        }
    	
    	// Company connections are closed and removed from their maps.
    	for(int i=0; i< compDbConnTable.size(); i++){
    		if(compDbConnTable.containsKey(i)){
    			HashMap dbMapTable = compDbConnTable.get(i);
    			for (Iterator iterator = dbMapTable.keySet().iterator(); iterator.hasNext();) {
    				String companyDbName = (String) iterator.next();
    				Connection conn = (Connection)compDbConnTable.get(i).get(companyDbName);
    				releaseConnection(conn);
    			}
    			dbMapTable.clear();
    		}

    	}
    }

}
