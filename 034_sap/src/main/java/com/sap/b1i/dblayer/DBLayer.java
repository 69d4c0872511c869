package com.sap.b1i.dblayer;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Entry to the database: holds the registered RDBMS (driver, url, owner,
 * user, password), the statement definitions by name, and hands out
 * {@link DBConnection}s (autocommit off).
 */
public class DBLayer {

  /** Registered RDBMS. */
  private static String driver, url, owner, user, pwd;

  /** Product and driver info (read from the first connection). */
  private static String rdbmsName = "", rdbmsVersion = "",
                        driverName = "", driverVersion = "";

  /** Syntax of the registered RDBMS (null until the first connection). */
  private static RDBMSSyntaxRepresentation repr = null;

  /** Statement definitions by name. */
  private static final Map selDefns = new TreeMap(), insDefns = new TreeMap(),
        updDefns = new TreeMap(), delDefns = new TreeMap(), gcDefns = new TreeMap();

  /**
   * Registers the RDBMS all connections go to.
   * 
   * @param driver JDBC driver class.
   * @param url JDBC url.
   * @param owner Table prefix (schema/database) or "".
   * @param user User.
   * @param pwd Password.
   */
  public static synchronized void registerRDBMS(String driver, String url,
      String owner, String user, String pwd) {
    DBLayer.driver = driver;
    DBLayer.url = url;
    DBLayer.owner = owner;
    DBLayer.user = user;
    DBLayer.pwd = pwd;
    repr = null;
  }

  /** Forgets the registered RDBMS. */
  public static synchronized void shutdownRDBMS() {
    driver = url = owner = user = pwd = null;
    rdbmsName = rdbmsVersion = driverName = driverVersion = "";
    repr = null;
  }

  /** Opens a connection. */
  public static DBConnection getDBConnection() throws SQLException {
    return getDBConnection(null);
  }

  /**
   * Opens a connection.
   * 
   * @param passThrough Object handed back by {@link DBConnection#getPassThrough()}.
   */
  public static DBConnection getDBConnection(Object passThrough)
      throws SQLException {
    String drv, u, us, pw;
    synchronized (DBLayer.class) {
      drv = driver; u = url; us = user; pw = pwd;
    }
    try {
      Class.forName(drv);
    } catch (ClassNotFoundException ex) {
      throw new SQLException(ex);
    }
    Connection conn = DriverManager.getConnection(u, us, pw);
    try {
      conn.setAutoCommit(false);
      synchronized (DBLayer.class) {
        if (repr == null) {
          DatabaseMetaData md = conn.getMetaData();
          rdbmsName = md.getDatabaseProductName();
          rdbmsVersion = md.getDatabaseProductVersion();
          driverName = md.getDriverName();
          driverVersion = md.getDriverVersion();
          repr = new RDBMSSyntaxRepresentation();
        }
      }
    } catch (SQLException ex) {
      conn.close();
      throw ex;
    }
    return new DBConnection(conn, passThrough);
  }

  public static synchronized String getRDBMSName() { return rdbmsName; }
  public static synchronized String getRDBMSVersion() { return rdbmsVersion; }
  public static synchronized String getDriverName() { return driverName; }
  public static synchronized String getDriverVersion() { return driverVersion; }

  public static void registerSelectStmntDefn(SelectStmntDefn defn) { register(selDefns, defn); }
  public static void registerInsertStmntDefn(InsertStmntDefn defn) { register(insDefns, defn); }
  public static void registerUpdateStmntDefn(UpdateStmntDefn defn) { register(updDefns, defn); }
  public static void registerDeleteStmntDefn(DeleteStmntDefn defn) { register(delDefns, defn); }
  public static void registerGarbageCollectStmntDefn(GarbageCollectStmntDefn defn) { register(gcDefns, defn); }

  public static String[] enumSelectStmntDefns() { return names(selDefns); }
  public static String[] enumInsertStmntDefns() { return names(insDefns); }
  public static String[] enumUpdateStmntDefns() { return names(updDefns); }
  public static String[] enumDeleteStmntDefns() { return names(delDefns); }
  public static String[] enumGarbageCollectStmntDefns() { return names(gcDefns); }

  private static void register(Map defns, DBStmntDefn defn) {
    synchronized (defns) {
      defns.put(defn.getName(), defn);
    }
  }

  private static String[] names(Map defns) {
    synchronized (defns) {
      return (String[]) defns.keySet().toArray(new String[0]);
    }
  }

  /** Looks a registered definition up. */
  private static DBStmntDefn lookup(Map defns, String name) {
    DBStmntDefn defn;
    synchronized (defns) {
      defn = (DBStmntDefn) defns.get(name);
    }
    if (defn == null) {
      throw new IllegalArgumentException("statement not registered: "+name);
    }
    return defn;
  }

  /** The SQL text of a definition for the registered owner and RDBMS. */
  private static String text(DBStmntDefn defn) {
    String o;
    RDBMSSyntaxRepresentation r;
    synchronized (DBLayer.class) {
      o = owner; r = repr;
    }
    return defn.getStatement(o, r);
  }

  /**
   * A connection (autocommit off) with the registered statements.
   * Prepared statements are kept by SQL text until {@link #dispose()}.
   */
  public static class DBConnection {

    /** JDBC connection. */
    private Connection conn;

    /** Object of the requester. */
    private Object passThrough;

    /** Prepared statements by SQL text. */
    private Map prepared = new HashMap();

    DBConnection(Connection conn, Object passThrough) {
      this.conn = conn;
      this.passThrough = passThrough;
    }

    public Connection getConnection() { return conn; }

    public Object getPassThrough() { return passThrough; }

    public void Commit() throws SQLException { conn.commit(); }

    public void Rollback() throws SQLException { conn.rollback(); }

    /** @return true if the connection still answers. */
    public boolean checkSanity() throws SQLException {
      return conn.isValid(10);
    }

    /** Closes the prepared statements and the connection. */
    public void dispose() throws SQLException {
      try {
        for (Iterator it = prepared.values().iterator(); it.hasNext();) {
          ((PreparedStatement) it.next()).close();
        }
      } finally {
        prepared.clear();
        conn.close();
      }
    }

    /** Prepares a statement once per connection. */
    synchronized PreparedStatement prepare(String sql) throws SQLException {
      PreparedStatement stmnt = (PreparedStatement) prepared.get(sql);
      if (stmnt == null) {
        stmnt = conn.prepareStatement(sql);
        prepared.put(sql, stmnt);
      }
      return stmnt;
    }

    public SelectStmnt getSelectStmnt(String name) {
      return new SelectStmnt(this, getSelectStmntTxt(name));
    }

    public InsertStmnt getInsertStmnt(String name, int batchSize) {
      return new InsertStmnt(this, getInsertStmntTxt(name), batchSize);
    }

    public UpdateStmnt getUpdateStmnt(String name, int batchSize) {
      return new UpdateStmnt(this, getUpdateStmntTxt(name), batchSize);
    }

    public DeleteStmnt getDeleteStmnt(String name, int batchSize) {
      return new DeleteStmnt(this, getDeleteStmntTxt(name), batchSize);
    }

    /** @param batchSize unused: the statement runs once per execution. */
    public GarbageCollectStmnt getGarbageCollectStmnt(String name, int batchSize) {
      GarbageCollectStmntDefn defn = (GarbageCollectStmntDefn) lookup(gcDefns, name);
      String sql = text(defn);
      return new GarbageCollectStmnt(this, sql, defn.doesConstrain());
    }

    public String getSelectStmntTxt(String name) { return text(lookup(selDefns, name)); }
    public String getInsertStmntTxt(String name) { return text(lookup(insDefns, name)); }
    public String getUpdateStmntTxt(String name) { return text(lookup(updDefns, name)); }
    public String getDeleteStmntTxt(String name) { return text(lookup(delDefns, name)); }
    public String getGarbageCollectStmntTxt(String name) { return text(lookup(gcDefns, name)); }
  }

}
