/*
 * Holds the JDBC connection used by HanaSession. Connection parameters are static and shared by
 * every instance, while the open connection belongs to each instance; setConnectionParameter must
 * run before getDbConnection, which otherwise returns null. The connection is opened lazily,
 * pointed at the configured schema, and reopened whenever it is found closed.
 */
package com.sap.b1wf.engine.persistent;

import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

public final class HanaSessionFactory extends PersistentSessionFactory<HanaSession> {
    

    private final static String DRIVER_CLASS = "com.sap.db.jdbc.Driver";

    /**
     * Stays null until setConnectionParameter is called; getDbConnection and closeDbConnection
     * treat null as not configured.
     */
    private static String CONN_STR = null;
    private static final Object CONN_LOCK = new Object();
    private static String user = null;
    private static String password = null;
    private static String database = null;

    private Connection conn = null;


    
    /**
     * 获取数据库连接
     * @return Connection
     *         数据库连接
     */
    public Connection getDbConnection() {
        
        if ( null == CONN_STR)
        {
            return null;
        }
        
        //如果连接为空则初始化连接
        synchronized (CONN_LOCK) {
            
            try
            {
            //判断连接是否有效，如果无效则重新初始化连接
            if (null != conn && !conn.isClosed()) {
                return this.conn;
            }
            else
            {
                this.conn = initConnection();
            }

            }catch(Exception ex)
            {
              // On failure the cached connection is cleared so the next call starts over.
              this.conn=null;
              throw new RuntimeException(ex);
            }
        }

        return this.conn;
    }
    
    
    /**
     * 注册数据库驱动
     * 初始化连接
     */
    private Connection initConnection() {

        Connection connection = null;
        try {
            Class.forName(DRIVER_CLASS);
            
            connection = DriverManager.getConnection(CONN_STR, user, password );
            Statement stmt = connection.createStatement();
            // 转义标识符中的双引号
            String sql = String.format("SET SCHEMA \"%s\"", null == database ? null : database.replace("\"", "\"\""));
            try {
                stmt.execute(sql);
            } finally {
                stmt.close();
            }
            
            return connection;
        } catch (Exception ex) {
          if (null != connection) {
              try {
                  connection.close();
              } catch (Exception closeEx) {
              }
          }
          // The thrown error names only the database; the underlying cause is not attached.
          throw new WFException(WFError.ConnectionSetupFailed, database);
        }
    }

    
    public void closeDbConnection()
    {
        if ( null == CONN_STR)
        {
            return ;
        }
        // Close errors are ignored, but the field is always cleared, so the next getDbConnection
        // opens a fresh connection.
        if (null != this.conn) {
            synchronized (CONN_LOCK) {
                try {
                    this.conn.close();
                }catch(Exception ex)
                {
                    
                }
                finally
                {
                    conn=null;
                }
            }           
        }
    }

    /**
     * 设置连接参数
     * @param serverName
     * @param dbName
     * @param userName
     * @param psw
     */
    public static void setConnectionParameter(String serverName, String dbName, String userName, String psw) {
        // Only the server name goes into the URL; user, password and schema are kept separately
        // and applied in initConnection.
        String format = "jdbc:sap://%s;?reconnect=true";
        CONN_STR = String.format(format, serverName);
        user = userName;
        password = psw;
        database = dbName;
    }

  

    @Override
    public HanaSession openSession() {
        return new HanaSession(this);
    }

}
