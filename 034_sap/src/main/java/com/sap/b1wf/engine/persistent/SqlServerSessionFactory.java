/*
 * Holds the connection used by SqlServerSession. setConnectionParameter builds one static URL,
 * credentials included, shared by all instances, while each instance caches its own connection,
 * opening it lazily in autocommit mode and reopening it once closed. Before configuration
 * getDbConnection returns null.
 */
package com.sap.b1wf.engine.persistent;

import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;

import java.sql.Connection;
import java.sql.Driver;
import java.util.Properties;

public final class SqlServerSessionFactory extends PersistentSessionFactory<SqlServerSession> {
   
    private final static String DRIVER_CLASS = "com.microsoft.sqlserver.jdbc.SQLServerDriver";

    /**
     * Null until setConnectionParameter runs.
     */
    private static String CONN_STR = null;

    /**
     * Lock object for opening and closing the connection.
     */
    private static final Object CONN_LOCK = new Object();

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
            if (null == this.conn || this.conn.isClosed()) {
                this.conn = initConnection();
            }
            else
            {
                return this.conn;
            }

            }catch(Exception e)
            {
              // Cleared on failure so the next call retries from scratch.
              this.conn=null;
              throw new RuntimeException(e);
            }
            return this.conn;
        }
      
    }
    
    public void closeDbConnection()
    {
        if ( null == CONN_STR)
        {
            return ;
        }
        
        // Close errors are ignored and the field is always cleared, so the next getDbConnection
        // reconnects.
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
     * 注册数据库驱动
     * 初始化连接
     */
    private static Connection initConnection() {
        try {
            // Instantiates the driver and connects through it directly with empty Properties,
            // since the URL already carries database, user and password.
            Driver driver = ((Driver) Class.forName(DRIVER_CLASS).newInstance());
            Connection con = driver.connect(CONN_STR, new Properties());
            // New connections start in autocommit mode, which inTransaction reads as no open
            // transaction.
            con.setAutoCommit(true);
            return con;
        } catch (Exception ex) {
          throw new WFException(WFError.ConnectionSetupFailed, ex.getMessage());
        }
    }

    /**
     * 设置连接参数
     * @param serverName
     * @param dbName
     * @param userName
     * @param password
     */
    public static void setConnectionParameter(String serverName, String dbName, String userName, String password) {
        String strFormat = "jdbc:sqlserver://%s;database=%s;user=%s;password=%s";
        String str_conn = String.format(strFormat, serverName, braced(dbName), braced(userName), braced(password));
        CONN_STR = str_conn;
    }

    private static String braced(String value) {
        return value == null ? null : "{" + value.replace("}", "}}") + "}";
    }

   
    @Override
    public SqlServerSession openSession() {
        return new SqlServerSession(this);
    }
}
