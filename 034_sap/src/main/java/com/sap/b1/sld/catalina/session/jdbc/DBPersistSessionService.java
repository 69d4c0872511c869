/*
 * Reads and writes serialized session bytes in the persistentSessions table, keyed by session id,
 * with a lastActiveTime column in epoch milliseconds. Each method takes a new connection from
 * ConnectionManager, runs one statement and closes the connection in a finally block. SQL failures
 * are logged, followed by a rollback attempt and a RuntimeException. createSession inserts a row,
 * saveSession updates it and loadSession reads it. The two delete methods remove either one
 * session or every row idle past a cutoff.
 */
package com.sap.b1.sld.catalina.session.jdbc;

import com.sap.b1.sld.catalina.session.CustomTomcatSession;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;

/**
 * Session data persistent layer
 * 
 */
public class DBPersistSessionService {

    private static final Log logger = LogFactory.getLog(DBPersistSessionService.class);
    /**
     * Table and column names are shared by every statement below. loadSession reads the
     * sessionData column by this name from the SELECT * result.
     */
    static final String SESSION_TABLE = "persistentSessions";
    static final String SESSION_ID = "sessionId";
    static final String SESSION_DATA = "sessionData";
    static final String SESSION_LAST_ACTIVE_TIME = "lastActiveTime";

    static final String SQL_SELECT_BY_ID = "select * from " + SESSION_TABLE + " where " + SESSION_ID + "= ? ";
    static final String SQL_DELETE_BY_ID = "delete from " + SESSION_TABLE + " where " + SESSION_ID + "= ? ";
    static final String SQL_CREATE_BY_ID = "insert into " + SESSION_TABLE + "(" + SESSION_ID + "," + SESSION_DATA
        + "," + SESSION_LAST_ACTIVE_TIME + ")" + " " +
        "values(?,?,?)";

    /**
     * Parameters are bound in the order data, last active time, id, as saveSession does.
     */
    static final String SQL_UPDATE_BY_ID = "update " + SESSION_TABLE + " set " + SESSION_DATA + "=?," + " "
        + SESSION_LAST_ACTIVE_TIME + " " + "=" + " "
        + "?" + " " +
        "  where " + SESSION_ID + "= ? ";

    /**
     * Deletes rows whose lastActiveTime is strictly earlier than the single bound cutoff.
     */
    private static final String SQL_DELETE_BY_INACTIVEINTERVAL = "delete from " + SESSION_TABLE + " where "
    + SESSION_LAST_ACTIVE_TIME + "<" + " " + "? ";

    public void createSession(String sessionID, byte[] sessionData) {
        Connection conn = null;

        PreparedStatement pstmt = null;
        try {
            conn = acquireConnection();
            pstmt = conn.prepareStatement(SQL_CREATE_BY_ID);
            pstmt.setString(1, sessionID);
            setSessionData(pstmt, 2, sessionData);
            // The insert time becomes the initial lastActiveTime, so a new row counts as active
            // from the moment it is created.
            pstmt.setLong(3, System.currentTimeMillis());
            pstmt.execute();

        } catch (SQLException e) {
            String errorMsg = String.format("Error on create session data into DB with ID [%s]", sessionID);
            logger.error(errorMsg, e);
            // A rollback is attempted only when auto-commit is off. Otherwise rollback just logs a
            // warning.
            rollback(conn);
            throw new RuntimeException(errorMsg, e);
        } finally {
            returnConnection(conn);
        }
    }

    public byte[] loadSession(String id) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        byte[] data = null;
        try {
            if (logger.isDebugEnabled())
                logger.debug("Attempting to load session " + id + " from DB");

            conn = acquireConnection();
            // A forward-only, read-only result set is enough, since at most the first row is read.
            pstmt = conn.prepareStatement(SQL_SELECT_BY_ID, ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY);

            pstmt.setString(1, id);
            rs = pstmt.executeQuery();
            // No matching row: null is returned
            if (rs.next()) {
                // Load the object from the returned bytes
                data = fetchSessionDataFromDB(rs, SESSION_DATA);
                // null here means a NULL column, and null is returned as if no session were
                // stored.
                if (data == null) {
                    if (logger.isInfoEnabled()) {
                        logger.info("Can't load session data from DB with ID: " + id);
                    }
                }
            }
            return data;
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        } finally {
            returnConnection(conn, pstmt, rs);
        }
    }

    /**
     * The update count is not checked, so an id with no row changes nothing and raises no error.
     * Rows must first be created by createSession.
     */
    public void saveSession(String sessionID, byte[] sessionData, long lastAccessedTime) {

        Connection conn = null;

        PreparedStatement pstmt = null;
        try {
            conn = acquireConnection();
            pstmt = conn.prepareStatement(SQL_UPDATE_BY_ID);
            if (logger.isDebugEnabled()) {
                logger.debug("Size of sesion data would be: " + sessionData.length);
            }
            setSessionData(pstmt, 1, sessionData);

            pstmt.setLong(2, lastAccessedTime);
            pstmt.setString(3, sessionID);

            pstmt.executeUpdate();
        } catch (SQLException e) {
            logger.error("Error on create/update session data into DB", e);
            rollback(conn);
            throw new RuntimeException("Error on create/update session data into DB", e);
        } finally {
            returnConnection(conn, pstmt, null);
        }

    }

    /**
     * The argument is subtracted from System.currentTimeMillis, so it is in milliseconds, and as
     * an int it cannot exceed about 24.8 days. Example: 1800000 at a current time of 10000000
     * gives a cutoff of 8200000.
     */
    public void removeSessionByMaxInactiveInterval(int maxInactiveInternal) {
        Connection conn = null;

        PreparedStatement pstmt = null;
        try {
            conn = acquireConnection();
            pstmt = conn.prepareStatement(SQL_DELETE_BY_INACTIVEINTERVAL);
            pstmt.setLong(1, System.currentTimeMillis() - maxInactiveInternal);
            pstmt.execute();
        } catch (SQLException e) {
            logger.error(e.getMessage());
            rollback(conn);
            throw new RuntimeException("Error on delete invalid session data from DB", e);
        } finally {
            returnConnection(conn);
        }

    }

    public void removeSession(CustomTomcatSession session) {
        if (logger.isDebugEnabled()) {
            logger.debug("Removing session ID : " + session.getId());
        }

        Connection conn = null;

        PreparedStatement pstmt = null;
        try {
            conn = acquireConnection();
            pstmt = conn.prepareStatement(SQL_DELETE_BY_ID);
            pstmt.setString(1, session.getId());
            pstmt.execute();
        } catch (SQLException e) {
            logger.error(e.getMessage());
            rollback(conn);
            throw new RuntimeException("Error on delete session data from DB", e);
        } finally {
            returnConnection(conn);
        }

    }

    /**
     * Each call asks ConnectionManager for a new connection, which the caller closes through
     * returnConnection.
     */
    private Connection acquireConnection() {
        Connection conn = ConnectionManager.getConnection();
        return conn;
    }

    private void rollback(Connection conn) {
        try {
            if(conn != null)
                if (!conn.getAutoCommit())
                    conn.rollback();
                else
                    logger.warn("Can't do rollback since connection is auto commited");
        } catch (SQLException e) {
            logger.error("Error on rollback DB connection", e);
        }
    }
    
    /**
     * Closes the result set, then the statement, then the connection. Errors are logged and not
     * rethrown, so they do not replace the outcome of the operation.
     */
    private void returnConnection(Connection conn, PreparedStatement pstmt, ResultSet rs) {
        try {
            if (rs != null) {
                rs.close();
            }

            if (pstmt != null) {
                pstmt.close();
            }
            if (conn != null)
                conn.close();
        } catch (Exception e) {
            logger.error("Error on closing DB connection", e);
        }        
    }
    
    private void returnConnection(Connection conn) {
        returnConnection(conn, null, null);     
    }

    /**
     * Throws a RuntimeException when the column cannot be read.
     */
    private byte[] fetchSessionDataFromDB(ResultSet rs, String columnName) {
        byte[] data = null;
        try {
            data = rs.getBytes(columnName);
        } catch (SQLException e) {
            logger.error("Error on reading session data from database", e);
            throw new RuntimeException("Error on reading session data from database", e);
        }
        return data;
    }

    /**
     * A binding failure is logged and not rethrown.
     */
    private void setSessionData(PreparedStatement pstmt, int index, byte[] data) {
        try {
            pstmt.setBytes(index, data);
        } catch (SQLException e) {
            logger.error("Error on accessing database", e);
        }
    }

}
