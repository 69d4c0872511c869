/*
 * Installs and removes event-sender logic inside a company's notification stored procedure,
 * creates and drops the event-log table and procedure, lists companies and databases, and reads,
 * updates and deletes queued events. Every SQL step comes from DbConfigHelper entries and runs
 * through executeQueryList, which loads each script file, swaps %placeholder% tokens from a
 * Hashtable and runs it according to the entry's operation type. The four abstract methods supply
 * the placeholder maps and the row-to-event mapping, and the 4SPMechan and 4BuiltinMechan methods
 * fit those signatures. getHelper keeps one helper per server index in a static table. The
 * event-queue methods share the instance's runningConn and replace it after any SQL failure.
 */
package com.sap.b1i.eventsender.dao;

import com.sap.b1i.eventsender.EventSenderConstants;
import com.sap.b1i.eventsender.EventSenderSetupException;
import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.b1eventfilter.B1EventFilter;
import com.sap.b1i.eventsender.b1eventfilter.B1EventFilterMana;
import com.sap.b1i.eventsender.model.B1Event;
import com.sap.b1i.eventsender.model.CompanyDb;
import com.sap.b1i.eventsender.util.FileUtil;
import com.sap.b1i.eventsender.util.LogUtil;
import com.sap.b1i.eventsender.util.StringUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * getHelper creates either B12K5SqlHelper or B12K6SqlHelper. The methods that use runningConn
 * (readEvents, getCompanyName, readEvents500, readB1iEvents, updateEvents, deleteEvents) are all
 * synchronized on the instance, so those calls do not interleave on that connection.
 */
public abstract class SqlHelper implements B1SqlHelper {
    /**
     * Static so the static connection and version helpers can log too. getLogger exposes it to
     * subclasses and callers.
     */
    static final private Logger logger = LogUtil.getLogger("com.sap.b1i.eventsender.dao");
    /**
     * Key such as "MSSQL" or "DB2". It selects the DbConfigHelper and the folder FileUtil reads
     * scripts from. registerB1CompanyInSP and afterLogicUpdateForDB2 also compare it by string to
     * choose dialect-specific SQL.
     */
    private String dbTypeName = "";
    private DbConfigHelper dbConfigHelper = null;
    /**
     * Connection shared by the event-queue methods. It is opened lazily with USE_RUNNING_USER the
     * first time one of them finds it null. After an SQLException it is closed and reopened.
     * Otherwise it stays open between calls and is never handed back to ConnectionFactory here.
     */
    private Connection runningConn = null;
    /**
     * One helper per server index, filled only inside the synchronized getHelper. Later calls for
     * the same index get the cached helper whatever dbTypeName they pass.
     */
    private static Hashtable<Integer, B1SqlHelper> helpers = new Hashtable<Integer, B1SqlHelper>();
    
    /**
     * Both patterns are compiled case-insensitively in the constructor from the regex config
     * files. insertLogic and removeLogic try the New pattern first and fall back to the Old one.
     * isB1CompanyRegisteredInSP checks only the New pattern.
     */
    private Pattern  speLogicPatternOld     = null;
    private Pattern  speLogicPatternNew     = null;
    /**
     * Marker texts used when neither pattern matches. insertLogic searches for them in a
     * lowercased copy of the procedure, so a marker containing any uppercase letter can never be
     * found.
     */
    private String   speLogicInsertLocation_A = null;
    private String   speLogicInsertLocation_B = null;
    private String   speLogicInsertLocation_C = null;
    
    /**
     * Static monitor handed out by getSyncRoot so that callers can synchronize on a single object
     * shared by every helper instance.
     */
    private static Object syncRoot = new Object();

    public static synchronized  Object getSyncRoot() {
        return syncRoot;
    }

    /**
     * @return the runningConn
     */
    public Connection getRunningConn() {
        return runningConn;
    }

    /**
     * @param connect the runningConn to set
     */
    public void setRunningConn(Connection connect) {
        // Replaces the shared event-queue connection. The previous connection is not closed or
        // rolled back here.
        runningConn = connect;
    }

    /**
     * @return the dbConfigHelper
     */
    public DbConfigHelper getDbConfigHelper() {
        return dbConfigHelper;
    }
    /**
     * @param dbConfigHelper the dbConfigHelper to set
     */
    public void setDbConfigHelper(DbConfigHelper dbConfigHelper) {
        this.dbConfigHelper = dbConfigHelper;
    }
    /**
     * @return the logger
     */
    public static Logger getLogger() {
        return logger;
    }
    /**
     * @param dbTypeName the dbTypeName to set
     */
    public void setDbTypeName(String dbTypeName) {
        this.dbTypeName = dbTypeName;
    }

    public String getSpeLogicInsertLocation_A() {
        return speLogicInsertLocation_A;
    }

    public void setSpeLogicInsertLocation_A(String speLogicInsertLocation_A) {
        this.speLogicInsertLocation_A = speLogicInsertLocation_A;
    }

    public String getSpeLogicInsertLocation_B() {
        return speLogicInsertLocation_B;
    }

    public void setSpeLogicInsertLocation_B(String speLogicInsertLocation_B) {
        this.speLogicInsertLocation_B = speLogicInsertLocation_B;
    }

    public String getSpeLogicInsertLocation_C() {
        return speLogicInsertLocation_C;
    }

    public void setSpeLogicInsertLocation_C(String speLogicInsertLocation_C) {
        this.speLogicInsertLocation_C = speLogicInsertLocation_C;
    }

    public Pattern getSpeLogicPatternNew() {
        return speLogicPatternNew;
    }

    public void setSpeLogicPatternNew(Pattern speLogicPatternNew) {
        this.speLogicPatternNew = speLogicPatternNew;
    }

    public Pattern getSpeLogicPatternOld() {
        return speLogicPatternOld;
    }

    public void setSpeLogicPatternOld(Pattern speLogicPatternOld) {
        this.speLogicPatternOld = speLogicPatternOld;
    }

    /**
     * The order of steps matters. dbConfigHelper must be set before the config lists are read. The
     * insert-location config needs at least three entries and the regex config at least two, or
     * array indexing throws ArrayIndexOutOfBoundsException. A script file that cannot be read or a
     * bad regex makes construction fail.
     */
    public SqlHelper(String dbTypeName) {
        this.dbTypeName = dbTypeName;
        this.dbConfigHelper= DbConfigHelper.getHelper(dbTypeName);
        
        DbConfigHelper.DbConfigInfo[] configList = this.getDbConfigHelper().getInsertLocationConfig();
        
        // File content is trimmed so that a trailing newline in the file does not become part of
        // the marker that lastIndexOf looks for.
        this.speLogicInsertLocation_A = FileUtil.getTextFileContent(this
                .getDbTypeName(), configList[0].getFileName()).toString()
                .trim();
        this.speLogicInsertLocation_B = FileUtil.getTextFileContent(this
                .getDbTypeName(), configList[1].getFileName()).toString()
                .trim();
        this.speLogicInsertLocation_C = FileUtil.getTextFileContent(this
                .getDbTypeName(), configList[2].getFileName()).toString()
                .trim();
        
        configList = this.dbConfigHelper.getRegexConfig();
        
        // Trimming keeps stray leading or trailing whitespace out of the regex, where it would
        // have to match literally. An invalid expression throws PatternSyntaxException here.
        this.speLogicPatternOld = Pattern.compile(FileUtil.getTextFileContent(
                this.getDbTypeName(), configList[0].getFileName())
                .toString().trim(), Pattern.CASE_INSENSITIVE);

        this.speLogicPatternNew = Pattern.compile(FileUtil.getTextFileContent(
                this.getDbTypeName(), configList[1].getFileName())
                .toString().trim(), Pattern.CASE_INSENSITIVE);
        
    }

    /**
     * On the first call for an index, the B1 version is read from the common database, and the
     * helper class is chosen by comparing it with VER_B1_BASE_2007. Lower versions get
     * B12K5SqlHelper, equal or higher get B12K6SqlHelper. Because the method is static
     * synchronized, two threads cannot both build a helper for the same index.
     */
    public static synchronized B1SqlHelper getHelper(String dbTypeName, int index) {
        if (!helpers.containsKey(index)) {
            try {
                int version = getB1ServerVersion(dbTypeName, index);
                if (version < EventSenderConstants.VER_B1_BASE_2007) {
                    helpers.put(index,new B12K5SqlHelper(dbTypeName));
                } else
                    helpers.put(index, new B12K6SqlHelper(dbTypeName));
            } catch (EventQueueDaoException e) {
                getLogger().severe("Cannot get B1 version on "+index+"th server :\n"+e);
                // A version read failure stops the whole JVM with the INVALID_B1_VERSIOIN exit
                // code, so callers never receive null from this method.
                System.exit(EventSenderConstants.INVALID_B1_VERSIOIN);
            }
        }
        return helpers.get(index);
    }

    /**
     * Reads the current notification procedure text for the company and reports whether
     * speLogicPatternNew occurs anywhere in it. A procedure that only matches the Old pattern
     * therefore reports false. The company connection is kept open; only its statements and result
     * sets are released.
     */
    public synchronized boolean isB1CompanyRegisteredInSP(String companyDbName, int index) throws EventQueueDaoException {
        Connection conn = this.getCompanyDbConnection(this.dbTypeName,
                companyDbName, ConnectionFactory.USE_SETUP_USER, index);
        Hashtable replacementMapping = new Hashtable();
        
        // Both tokens get the company name, so the read scripts may address it either as a
        // database or as a schema.
        replacementMapping.put("%compdb%", companyDbName);
        replacementMapping.put("%schema%", companyDbName);
        
        Object[] ret = null;
        ConnectionResource connResource = null;
        try {
            DbConfigHelper.DbConfigInfo[] configList = this.dbConfigHelper
                    .getNotificationProcReadConfig();
            connResource = new ConnectionResource();
            ret = executeQueryList(this.dbTypeName, conn, connResource,
                    configList, replacementMapping, null);
            // executeQueryList returns one slot per config entry, so the last slot holds the
            // result of the final query in the read config.
            ResultSet rs = (ResultSet) ret[ret.length - 1];
            String sqlSpeText = "";
            // The procedure body may come back split over several rows. The rows are concatenated
            // in the order returned before any pattern is applied.
            while (rs.next()) {
                sqlSpeText += rs.getString("Text");
            }
            conn.commit();
            // If no row was read, the variable still holds the initial empty literal. That case
            // throws EventQueueDaoException instead of answering false, so a missing procedure is
            // not mistaken for an unregistered company.
            if (sqlSpeText == "") {
                getLogger()
                        .log(
                                Level.SEVERE,
                                "Cannot get the B1 stored procedure 'SBO_SP_TransactionNotification' correctly");
                throw new EventQueueDaoException(
                        "Cannot get the B1 stored procedure 'SBO_SP_TransactionNotification' correctly");
            }
            
            // find searches the whole concatenated text, so the logic block may sit anywhere in
            // the procedure.
            return this.speLogicPatternNew.matcher(sqlSpeText).find();
        } catch (SQLException sqle) {
            // Before rethrowing, the failed transaction is rolled back and its statements freed.
            // Then a replacement company connection is requested through
            // getNewCompanyDbConnection.
            if (conn != null) {
                try {
                    conn.rollback();
                    if (connResource != null)
                        connResource.releaseResource();
                } catch (SQLException e) {
                    getLogger().log(Level.CONFIG,
                            "SqlHelper.unRegisterCompanyDb exception:", e);
                }
            }
            //reset the conn related to this SP notification mechan
            conn = this.getNewCompanyDbConnection(this.dbTypeName,
                    companyDbName, ConnectionFactory.USE_SETUP_USER, index);
            getLogger().log(Level.SEVERE,
                    "SqlHelper.unRegisterCompanyDb exception:", sqle);
            throw new EventQueueDaoException(
                    "SqlHelper.unRegisterCompanyDb exception:" + sqle);
        } finally {
            if (conn != null) {
                if (connResource != null)
                    connResource.releaseResource();
            }
        }
    }

    /**
     * Rewrites the company's notification procedure to include the event-sender logic. The steps
     * run in order: read the procedure text, load the logic script, place it with insertLogic,
     * apply the DB2 adjustments, then run the register config with the new text as dynamic
     * statement 0. Returns false, with nothing changed, when insertLogic finds no place for the
     * logic.
     */
    public synchronized boolean registerB1CompanyInSP(String companyDbName, int index) throws EventSenderSetupException {
        Connection conn = null;
        try {
            conn = this.getCompanyDbConnection(this.dbTypeName,
                    companyDbName, ConnectionFactory.USE_SETUP_USER, index);
        } catch (EventQueueDaoException e1) {
            // Connection failures surface as EventSenderSetupException, the checked type this
            // setup operation declares.
            throw new EventSenderSetupException(e1);
        }
        Hashtable replacementMapping = new Hashtable();
        
        replacementMapping.put("%compdb%", companyDbName);
        replacementMapping.put("%schema%", companyDbName);
        // %b1idb% is part of the map that is also applied to the generated procedure text in
        // executeQueryList. Tokens inside the logic script are therefore replaced with this
        // index's event-log database name.
        replacementMapping.put("%b1idb%", PropertiesHelper.getHelper().getEventLogDbName(index));
        
        
        // "MSSQL", "MSSQL_2005" and "MSSQL_2008" must match exactly, while "MSSQL_2012" and
        // "MSSQL_2014" match in any case. Types outside both branches get no
        // %StoreProcedureControlCode% entries, so any such tokens in their scripts stay
        // unreplaced.
        if (this.dbTypeName.equals("MSSQL")||this.dbTypeName.equals("MSSQL_2005")||this.dbTypeName.equals("MSSQL_2008")||this.dbTypeName.equalsIgnoreCase("MSSQL_2012")||this.dbTypeName.equalsIgnoreCase("MSSQL_2014")) {
            // The filter for this company and index is created and registered on first use, so
            // later registrations reuse the same object and its object-id list.
            B1EventFilter b1EventFilter=B1EventFilterMana.getInstance().getB1EventFilter(companyDbName, index);
        	if(b1EventFilter==null)
        	{
        	  b1EventFilter=new B1EventFilter(companyDbName);
        	  B1EventFilterMana.getInstance().addB1EventFilter(b1EventFilter, index);
        	}
        	String[] sendOjbectIdsArray = b1EventFilter.getSendObjectIdsArray();
        	// An empty id list replaces both control tokens with a single blank, so the generated
        	// procedure has no object-type filter.
        	if ( sendOjbectIdsArray.length == 0 ) {
        	    replacementMapping.put("%StoreProcedureControlCode1%", " ");
        	    replacementMapping.put("%StoreProcedureControlCode2%", " ");
        	}
        	else if ( sendOjbectIdsArray.length > 0 ){
        	    StringBuffer stringBuffer = new StringBuffer();
        	    stringBuffer.append("IF @object_type not IN (");
        	    // The loop writes every id except the last one, each with a trailing comma, and
        	    // the last id is appended afterwards without one. A single id {"17"} skips the
        	    // loop and gives "(N'17')".
        	    for(int i = 0; i < sendOjbectIdsArray.length-1; i++){
        	        stringBuffer.append("N'");
        	        stringBuffer.append(sendOjbectIdsArray[i]);
        	        stringBuffer.append("'");
        	        stringBuffer.append(",");
        	    }
        	    stringBuffer.append("N'");
        	    stringBuffer.append(sendOjbectIdsArray[sendOjbectIdsArray.length-1]);
        	    stringBuffer.append("'");
        	    stringBuffer.append(")  goto label1");
        	    replacementMapping.put("%StoreProcedureControlCode1%", stringBuffer.toString());
        	    replacementMapping.put("%StoreProcedureControlCode2%", "label1:");
            }
        }
        
        
        else if(this.dbTypeName.equals("DB2") || this.dbTypeName.equals("DB2_Type4"))
        {
        	// Same filter lookup as the MSSQL branch, but the DB2 form needs four tokens because
        	// the jump sits inside an if block.
        	B1EventFilter b1EventFilter=B1EventFilterMana.getInstance().getB1EventFilter(companyDbName, index);
        	if(b1EventFilter==null)
        	{
        	  b1EventFilter=new B1EventFilter(companyDbName);
        	  B1EventFilterMana.getInstance().addB1EventFilter(b1EventFilter, index);
        	}
        	String[] sendOjbectIdsArray = b1EventFilter.getSendObjectIdsArray();
        	if ( sendOjbectIdsArray.length == 0 ) {
        	    replacementMapping.put("%StoreProcedureControlCode1%", " ");
        	    replacementMapping.put("%StoreProcedureControlCode2%", " ");
        	    replacementMapping.put("%StoreProcedureControlCode3%", " ");
        	    replacementMapping.put("%StoreProcedureControlCode4%", " ");
        	}
        	else if ( sendOjbectIdsArray.length > 0 ){
        	    StringBuffer stringBuffer = new StringBuffer();
        	    stringBuffer.append("if v_object_type not in (");
        	    for(int i = 0; i < sendOjbectIdsArray.length-1; i++){
        	        stringBuffer.append("G'");
        	        stringBuffer.append(sendOjbectIdsArray[i]);
        	        stringBuffer.append("'");
        	        stringBuffer.append(",");
        	    }
        	    stringBuffer.append("G'");
        	    stringBuffer.append(sendOjbectIdsArray[sendOjbectIdsArray.length-1]);
        	    stringBuffer.append("'");
        	    stringBuffer.append(")  then");
                
        	    replacementMapping.put("%StoreProcedureControlCode1%", stringBuffer.toString());
        	    replacementMapping.put("%StoreProcedureControlCode2%", "goto label1;");
        	    replacementMapping.put("%StoreProcedureControlCode3%", "end if;");
        	    replacementMapping.put("%StoreProcedureControlCode4%", "label1:  ");
        	    
            }
        }
        // Reads the current procedure text the same way isB1CompanyRegisteredInSP does, using the
        // map that now also carries the control-code tokens.
        ConnectionResource connResource = null;
        try {
            DbConfigHelper.DbConfigInfo[] configList = this.dbConfigHelper
                    .getNotificationProcReadConfig();
            connResource = new ConnectionResource();
            Object[] ret = executeQueryList(this.dbTypeName, conn, connResource,
                    configList, replacementMapping, null);
            ResultSet rs = (ResultSet) ret[ret.length - 1];
            String sqlSpeText = "";
            while (rs.next()) {
                sqlSpeText += rs.getString("Text");
            }
            conn.commit();
            // Each step creates its own ConnectionResource, so the previous one is released before
            // the next is created.
            connResource.releaseResource();
            
            // No rows read means no procedure text to extend, so registration stops with a setup
            // exception instead of building a procedure from the logic alone.
            if (sqlSpeText == "") {
                getLogger()
                        .log(
                                Level.INFO,
                                "Cannot get the B1 stored procedure 'SBO_SP_TransactionNotification' correctly");
                throw new EventSenderSetupException(
                        "Cannot get the B1 stored procedure 'SBO_SP_TransactionNotification' correctly");
            }
            
            // Only the first entry of the logic config is used, and its text is not trimmed;
            // insertLogic adds its own CRLF padding.
            String sqlLogic = FileUtil.getTextFileContent(this.dbTypeName,
                    this.dbConfigHelper.getEventSenderLogicConfig()[0].getFileName()).toString();
            
            // insertLogic returns null when neither pattern nor any marker matches. In that case
            // nothing has been written yet.
            String sql = this.insertLogic(sqlSpeText, sqlLogic);
            if( sql == null )
                return false;
            sql = afterLogicUpdateForDB2(sql, companyDbName);
            if( sql == null )
                return false;
            
            // DS entries of the register config take their SQL from this array via their dynamic
            // statement index, so the rebuilt procedure text is statement 0. It still goes through
            // placeholder replacement before it runs.
            configList = this.dbConfigHelper.getNotificationProcRegisterConfig();
            connResource = new ConnectionResource();
            ret = executeQueryList(this.dbTypeName, conn, connResource,
                    configList, replacementMapping, new String[] { sql });
            conn.commit();
            connResource.releaseResource();
            
            // A null list means this database type has no extra step. When a list exists, its
            // scripts run without any placeholder replacement.
            configList = this.dbConfigHelper.getEventSenderAdditionalLogicConfigForMaxDB();
            if( configList != null ){
                connResource = new ConnectionResource();
                executeQueryList(this.dbTypeName, conn, connResource,
                        configList, null, null);
                conn.commit();
                connResource.releaseResource();
            }
            
            // Each step above commits on its own. If a later step fails, the changes already
            // committed stay in place, and the rollback below only undoes the failing step.
            getLogger()
                    .log(
                                    Level.INFO,
                                    "Subscribe transaction events of company "
                                            + companyDbName
                                            + " successfully to Store Procedure Notification Mechanism");
            return true;
        } catch (SQLException sqle) {
            // On SQL failure the current step is rolled back and its statements freed. A
            // replacement company connection is then requested; a failure to get one is only
            // printed. The original SQLException is always rethrown wrapped in
            // EventSenderSetupException.
            try {
                conn.rollback();
                if (connResource != null)
                    connResource.releaseResource();
                try {
                    conn = this.getNewCompanyDbConnection(this.dbTypeName,
                            companyDbName, ConnectionFactory.USE_SETUP_USER, index);
                } catch (EventQueueDaoException e) {
                    e.printStackTrace();
                }
            } catch (SQLException ex) {
                getLogger().log(Level.CONFIG,
                        "SqlHelper.registerCompanyDb exception:", ex);
            }
            getLogger().log(Level.SEVERE,
                    "SqlHelper.registerCompanyDb exception:", sqle);
            throw new EventSenderSetupException(
                    "SqlHelper.registerCompanyDb exception:" + sqle);
        }
    }

    /**
     * Reverse of registerB1CompanyInSP: reads the procedure text, removes the logic block with
     * removeLogic, applies the DB2 adjustments and runs the unregister config with the result as
     * dynamic statement 0.
     */
    public synchronized boolean unregisterB1CompanyFromSP(String companyDbName, int index) throws EventSenderSetupException {
        Connection conn = null;
        try {
            conn = this.getCompanyDbConnection(this.dbTypeName,
                    companyDbName, ConnectionFactory.USE_SETUP_USER, index);
        } catch (EventQueueDaoException e1) {
            throw new EventSenderSetupException(e1);
        }
        Hashtable replacementMapping = new Hashtable();
        
        replacementMapping.put("%compdb%", companyDbName);
        replacementMapping.put("%schema%", companyDbName);
        
        ConnectionResource connResource = null;
        try {            
            DbConfigHelper.DbConfigInfo[] configList = this.dbConfigHelper
                    .getNotificationProcReadConfig();
            connResource = new ConnectionResource();
            Object[] ret = executeQueryList(this.dbTypeName, conn, connResource,
                    configList, replacementMapping, null);
            ResultSet rs = (ResultSet) ret[ret.length - 1];
            String sqlSpeText = null;
            sqlSpeText = "";
            while (rs.next()) {
                sqlSpeText += rs.getString("Text");
            }
            conn.commit();
            connResource.releaseResource();
            if (sqlSpeText == "") {
                getLogger()
                        .log(
                                Level.SEVERE,
                                "Cannot get the B1 stored procedure 'SBO_SP_TransactionNotification' correctly");
                throw new EventSenderSetupException(
                        "Cannot get the B1 stored procedure 'SBO_SP_TransactionNotification' correctly");
            }
            
            // If neither pattern matches, removeLogic returns the text unchanged, and the
            // unregister scripts still run with the original procedure body.
            String sql = removeLogic(sqlSpeText);
            sql = afterLogicUpdateForDB2(sql, companyDbName);
            // afterLogicUpdateForDB2 returns the string it produces, so this branch is reached
            // only if that result is null.
            if( sql == null )
                return false;
            
            // The map holds only %compdb% and %schema%, so any other token left in the procedure
            // text reaches the database as written.
            configList = this.dbConfigHelper.getNotificationProcUnRegisterConfig();
            connResource = new ConnectionResource();
            ret = executeQueryList(this.dbTypeName, conn, connResource,
                    configList, replacementMapping, new String[] { sql });
            conn.commit();
            connResource.releaseResource();
            
            configList = this.dbConfigHelper.getEventSenderAdditionalLogicConfigForMaxDB();
            if( configList != null ){
                connResource = new ConnectionResource();
                executeQueryList(this.dbTypeName, conn, connResource,
                        configList, null, null);
                conn.commit();
                connResource.releaseResource();
            }
            
            getLogger()
                    .log(
                            Level.INFO,
                                    "Unsubscribe transaction events of company " + companyDbName + " successfully" +
                                    " from Store Procedure Notification Mechanism");

            return true;
        } catch (SQLException sqle) {
            // Same error handling as registration: roll back the failing step, free its
            // statements, request a new company connection, then rethrow as
            // EventSenderSetupException.
            try {
                conn.rollback();
                if (connResource != null)
                    connResource.releaseResource();
                try {
                    conn = this.getNewCompanyDbConnection(this.dbTypeName,
                            companyDbName, ConnectionFactory.USE_SETUP_USER, index);
                } catch (EventQueueDaoException e) {
                    e.printStackTrace();
                }
            } catch (SQLException ex) {
                getLogger().log(Level.CONFIG,
                        "SqlHelper.unRegisterCompanyDb exception:", ex);
            }
            getLogger().log(Level.SEVERE,
                    "SqlHelper.unRegisterCompanyDb exception:", sqle);
            throw new EventSenderSetupException(
                    "SqlHelper.unRegisterCompanyDb exception:" + sqle);
        }
    }
    
    /**
     * Tries three ways to place the logic. First the New pattern: its first match is replaced, so
     * an existing block is overwritten instead of duplicated. Then the Old pattern. Finally the
     * text is inserted before the last occurrence of marker A, B or C. Returns null if none
     * applies.
     */
    private String insertLogic(String sqlSpeText, String sqlLogic) {
        // The CRLF padding keeps the inserted logic on its own lines whichever way it is placed.
        sqlLogic = "\r\n" + sqlLogic + "\r\n";
        
        Matcher matcher = this.speLogicPatternNew.matcher(sqlSpeText);
        // sqlLogic is used as a Matcher replacement string, so any '$' or '\' in the logic script
        // is read as a group reference or escape, not as literal text.
        if(matcher.find())
            return matcher.replaceFirst(sqlLogic);
        
        matcher = this.speLogicPatternOld.matcher(sqlSpeText);
        if(matcher.find())
            return matcher.replaceFirst(sqlLogic);
        
        // Positions found in the lowercased copy are applied to the original text. This holds as
        // long as lowercasing does not change the string's length.
        String lowerSql = sqlSpeText.toLowerCase();
        // lastIndexOf picks the final occurrence. Marker B is searched only when A is absent, and
        // C only when both are absent.
        int pos = lowerSql.lastIndexOf(this.speLogicInsertLocation_A);
        if(pos < 0){
            pos = lowerSql.lastIndexOf(this.speLogicInsertLocation_B);
        }
        if(pos < 0){
            pos = lowerSql.lastIndexOf(this.speLogicInsertLocation_C);
        }
        if(pos < 0){
            return null;
        }
        // The logic goes before the marker, and the marker itself is kept. With marker "end" found
        // at position p, the result is text[0..p) + CRLF + logic + CRLF + text[p..].
        return sqlSpeText.substring(0, pos) + sqlLogic
                + sqlSpeText.substring(pos);        
        
    }

    /**
     * Replaces the first New-pattern match, or failing that the first Old-pattern match, with two
     * CRLFs. The matched block is removed and a blank line is left in its place.
     */
    private String removeLogic(String sqlSpeText) {
        String emptyLogic = "\r\n\r\n";
        
        Matcher matcher = this.speLogicPatternNew.matcher(sqlSpeText);
        if(matcher.find())
            return matcher.replaceFirst(emptyLogic);

        matcher = this.speLogicPatternOld.matcher(sqlSpeText);
        if(matcher.find())
            return matcher.replaceFirst(emptyLogic);
        
        // No match returns the input untouched, so unregistering a company that has no logic block
        // writes back the same text.
        return sqlSpeText;        
    }        
    
    /*
     * For DB2, puts a blank between ":" and "BEGIN" and qualifies the
     * notification procedure with the company schema.
     */
    private String afterLogicUpdateForDB2(String sql, String companyDbName) {
        // The type check here ignores case, whereas registerB1CompanyInSP compares "DB2" and
        // "DB2_Type4" exactly.
        if (this.dbTypeName.equalsIgnoreCase("DB2") || 
                this.dbTypeName.equalsIgnoreCase("DB2_Type4")) {
            // Only the first ":BEGIN" is changed. For example, "L1:BEGIN" becomes "L1: BEGIN".
            sql = new com.sap.b1i.eventsender.util.StringUtil(sql).replaceFirst(":BEGIN", ": BEGIN").toString();
            
            // The name is qualified only when no qualified form exists yet, so running this twice
            // is harmless. For company C1, "CREATE PROCEDURE SBO_SP_TransactionNotification"
            // becomes "CREATE PROCEDURE C1.SBO_SP_TransactionNotification".
            if(sql.indexOf(companyDbName+".SBO_SP_TransactionNotification") < 0){
                sql = new com.sap.b1i.eventsender.util.StringUtil(sql).replaceFirst("SBO_SP_TransactionNotification", companyDbName+".SBO_SP_TransactionNotification").toString();
            }
            
        }
        return sql;
    }

    /**
     * Creates the event-log objects in the event-log database: first the table config, then the
     * procedure config, committing after each. The connection goes back to ConnectionFactory in
     * finally, on success and on failure.
     */
    public synchronized boolean activeSPNotification(int index) throws EventSenderSetupException {

        Connection conn = null;
        try {
            conn = this.getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_SETUP_USER, index);
        } catch (EventQueueDaoException e1) {
            throw new EventSenderSetupException(e1);
        }
        Hashtable replacementMapping = new Hashtable();
        
        // The name is trimmed, so surrounding spaces in the configured value do not end up in the
        // generated SQL.
        String eventLogDbName = PropertiesHelper.getHelper().getEventLogDbName(index).trim(); 
        replacementMapping.put("%b1idb%", 
                eventLogDbName);
        replacementMapping.put("%schema%", 
                eventLogDbName);
        replacementMapping.put("%eventlogtable%", 
                "B1iEventLog");
        
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            // The table scripts run before the procedure scripts.
            executeQueryList(this.dbTypeName, conn, connResource, this.dbConfigHelper.getEventLogTableInstallConfig(),
                    replacementMapping, null);
            conn.commit();
            connResource.releaseResource();
            
            connResource = new ConnectionResource();
            executeQueryList(this.dbTypeName, conn, connResource, this.dbConfigHelper.getEventLogProcInstallConfig(),
                    replacementMapping, null);
            conn.commit();
            connResource.releaseResource();
            
            getLogger()
                    .log(Level.INFO,
                        "B1iEventLog is created successfully in "
                                + eventLogDbName);
            getLogger()
                .log(Level.INFO,
                    "B1iEventLock is created successfully in "
                            + eventLogDbName);
            getLogger()
                    .log(Level.INFO,
                            "Stored procedure 'B1i_UpdateEventLog' is created successfully in "
                                    + eventLogDbName);

            return true;
        } catch (SQLException sqle) {
            // A failing rollback is only logged at CONFIG level, so the original SQLException is
            // still reported and wrapped.
            try {
                conn.rollback();
            } catch (SQLException ex) {
                getLogger().log(Level.CONFIG,
                        "SqlHelper.installEventLog exception:", ex);
            }
            if (connResource != null)
                connResource.releaseResource();
            getLogger().log(Level.SEVERE,
                    "Create EventLog table & procedure exception:", sqle);
            
            throw new EventSenderSetupException(
                    "SqlHelper.installEventLog exception:" + sqle);
        } finally {
            if (conn != null)
                ConnectionFactory.releaseEventLogDbConnection(conn);
        }
    }

    /**
     * Mirror of activeSPNotification that runs the uninstall configs in reverse order: the
     * procedure is dropped before the table. The name is used as the method is called.
     */
    public synchronized boolean deavtiveSPNotification(int index) throws EventSenderSetupException {
        
        Connection conn = null;
        try {
            conn = this.getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_SETUP_USER, index);
        } catch (EventQueueDaoException e1) {
            throw new EventSenderSetupException(e1);
        }
        Hashtable replacementMapping = new Hashtable();
        
        // Unlike activeSPNotification, this value is not trimmed before it goes into the map.
        String eventLogDbName = PropertiesHelper.getHelper().getEventLogDbName(index);
        replacementMapping.put("%b1idb%", 
                eventLogDbName);
        replacementMapping.put("%schema%", 
                eventLogDbName);
        replacementMapping.put("%eventlogtable%", 
                "B1iEventLog");
        
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            executeQueryList(this.dbTypeName, conn, connResource, this.dbConfigHelper.getEventLogProcUninstallConfig(),
                    replacementMapping, null);
            conn.commit();
            connResource.releaseResource();
            
            connResource = new ConnectionResource();
            executeQueryList(this.dbTypeName, conn, connResource, this.dbConfigHelper.getEventLogTableUninstallConfig(),
                    replacementMapping, null);
            conn.commit();
            connResource.releaseResource();

            getLogger()
                    .log(Level.INFO,
                            "B1iEventLog is dropped successfully in "
                                    + eventLogDbName);
            getLogger()
                    .log(Level.INFO,
                        "B1iEventLock is dropped successfully in "
                                + eventLogDbName);
            getLogger()
                    .log(Level.INFO,
                            "Stored procedure 'B1i_UpdateEventLog' is dropped successfully in "
                                    + eventLogDbName);
            
            return true;
        } catch (SQLException sqle) {
            try {
                conn.rollback();
            } catch (SQLException ex) {
                getLogger().log(Level.CONFIG,
                        "SqlHelper.uninstallEventLog exception:", ex);
            }
            if (connResource != null)
                connResource.releaseResource();
            getLogger().log(Level.SEVERE,
                    "Create EventLog table & procedure exception:", sqle);
            throw new EventSenderSetupException(
                    "SqlHelper.uninstallEventLog exception:" + sqle);
        } finally {
            if (conn != null)
                ConnectionFactory.releaseEventLogDbConnection(conn);
        }
    }

    public String getDbTypeName() {
        return this.dbTypeName;
    }

    /**
     * Lists company database names from column 1 of the final query result, each trimmed, in the
     * order returned. The connection comes from the static getCommonDbName, which may prefer a
     * property value. %schema% uses the config helper's common database name directly, so the two
     * can differ.
     */
    public synchronized Vector getB1CompanyNames(int index) throws EventSenderSetupException {
        Vector list = new Vector();
        Connection conn = null;
        try {
            conn = this.getCommonDbConnection(this.dbTypeName, ConnectionFactory.USE_SETUP_USER, index);
        } catch (EventQueueDaoException e1) {
            throw new EventSenderSetupException(e1);
        }
        Hashtable replacementMapping = new Hashtable();
        String commonDbName = this.dbConfigHelper.getCommonDbName();
        replacementMapping.put("%schema%", 
                commonDbName);
        Object[] ret = null;
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            ret = executeQueryList(this.dbTypeName, conn, connResource, this.dbConfigHelper
                            .getListCompaniesConfig(), replacementMapping, null);
            ResultSet rset = (ResultSet) ret[ret.length - 1];
            while (rset.next())
                list.add(rset.getString(1).trim());
            conn.commit();
        } catch (SQLException ex) {
            // On failure the connection is rolled back and closed, and a fresh common connection
            // is requested. The finally block then hands that new connection back through
            // releaseCommonDbConnection.
            getLogger().log(Level.SEVERE, "Get B1 Company Names exception", ex);
            try {
                conn.rollback();
                if (connResource != null)
                    connResource.releaseResource();
                conn.close();
                try {
                    conn = this.getCommonDbConnection(this.getDbTypeName(), ConnectionFactory.USE_SETUP_USER, index);
                } catch (EventQueueDaoException e) {
                    e.printStackTrace();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            throw new EventSenderSetupException(
                    "Get B1 Company Names exception:" + ex);
        } finally {
            if (conn != null) {
                if (connResource != null)
                    connResource.releaseResource();
                // Runs on success and on failure, so the common connection is always returned to
                // the factory after this call.
                ConnectionFactory.releaseCommonDbConnection(conn, index);
            }
        }
        return list;
    }

    /**
     * Lists database names from column 1 of the final query on the system database connection.
     * Values are not trimmed, unlike company names. There is no rollback on failure; the finally
     * block frees the statements and returns the system connection.
     */
    public synchronized Vector getDbNames(int index) throws EventSenderSetupException {
        Vector list = new Vector();
        Connection conn = null;
        try {
            conn = this.getSysDbConnection(this.dbTypeName, ConnectionFactory.USE_SETUP_USER, index);
        } catch (EventQueueDaoException e1) {
            throw new EventSenderSetupException(e1);
        }
        Object[] ret = null;
        Hashtable replacementMapping = new Hashtable();
        String commonDbName = this.dbConfigHelper.getCommonDbName();
        replacementMapping.put("%schema%", 
                commonDbName);
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            ret = executeQueryList(this.dbTypeName, conn, connResource, this.dbConfigHelper
                    .getListDatabasesConfig(), replacementMapping, null);
            ResultSet rset = (ResultSet) ret[ret.length - 1];
            while (rset.next())list.add(rset.getString(1));
            conn.commit();
        } catch (SQLException ex) {
            getLogger().log(Level.INFO, "Get DB name list exception", ex);
            throw new EventSenderSetupException(
                    "Get DB name list exception:" + ex);
        } finally {
            if (conn != null) {
                if (connResource != null)
                    connResource.releaseResource();
                ConnectionFactory.releaseSysDbConnection(conn);
            }
        }
        return list;
    }

    /**
     * Reads the current schema with no placeholder replacement. When several rows come back, the
     * last row's column 1 wins, and no rows gives "". An SQLException is logged and swallowed, so
     * the method returns "" or whatever value was read before the failure.
     */
    public synchronized String getCurrentSchemaName(int index) throws EventSenderSetupException {
        DbConfigHelper.DbConfigInfo[] configList = DbConfigHelper.getHelper(dbTypeName)
        .getCurrentSchemaConfig();
        
        Connection conn = null;
        try {
            conn = this.getCommonDbConnection(this.dbTypeName, ConnectionFactory.USE_SETUP_USER, index);
        } catch (EventQueueDaoException e1) {
            throw new EventSenderSetupException(e1);
        }
        String schema = "";
        Object[] result = null;
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            result = executeQueryList(dbTypeName, conn, connResource, configList, null, null);
            ResultSet rs = (ResultSet) result[result.length - 1];
            while(rs.next()){
                schema = rs.getString(1);
            }
            conn.commit();
        } catch (SQLException ex) {
            getLogger().log(Level.SEVERE, "Get DB name list exception", ex);
            try {
                conn.rollback();
                if (connResource != null)
                    connResource.releaseResource();
                conn.close();
                try {
                    conn = this.getCommonDbConnection(this.dbTypeName, ConnectionFactory.USE_SETUP_USER, index);
                } catch (EventQueueDaoException e) {
                    e.printStackTrace();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } finally {
            if (conn != null) {
                if (connResource != null)
                    connResource.releaseResource();
                ConnectionFactory.releaseCommonDbConnection(conn, index);
            }
        }
        return schema;
    }

    /**
     * For "DB2", "DB2_Type4" and "MAXDB" in any case, the unified database property is used,
     * falling back to the config value when the property is null or blank. For other types a
     * non-null common-database property is returned as is, even when empty; only null falls back
     * to the config.
     */
    protected static String getCommonDbName(String dbTypeKey) {
        DbConfigHelper configHelper= DbConfigHelper.getHelper(dbTypeKey);
        String commonDbName = null;
        if (dbTypeKey.equalsIgnoreCase("DB2")
                || dbTypeKey.equalsIgnoreCase("DB2_Type4")
                || dbTypeKey.equalsIgnoreCase("MAXDB")) {

            commonDbName = PropertiesHelper.getHelper().getUnifiedDb();
            if (commonDbName == null || commonDbName.trim().equals("")) {
                commonDbName = configHelper.getUnifiedDbName();
            }
        }
        else {
            
            commonDbName = PropertiesHelper.getHelper().getB1CommonDb();
            if (commonDbName != null) {
                return commonDbName;
            }
            else {
                commonDbName = configHelper.getCommonDbName();
            }
        }
        
        return commonDbName;
    }
    
    protected static Connection getCommonDbConnection(String dbTypeKey, int userType, int index) throws EventQueueDaoException {
        String commonDbName = getCommonDbName(dbTypeKey);
        return ConnectionFactory
                .getCommonDbConnection(commonDbName, userType, index);
    }

    
    /**
     * For the unified types every company connects to the same unified database. The company name
     * reaches the SQL only through the %compdb% and %schema% tokens that the callers set. Other
     * types connect to the company database itself.
     */
    protected static String getCompanyDbName(String dbTypeKey, String compDbName) {
        DbConfigHelper configHelper= DbConfigHelper.getHelper(dbTypeKey);
        String compName = null;
        if (dbTypeKey.equalsIgnoreCase("DB2")
                || dbTypeKey.equalsIgnoreCase("DB2_Type4")
                || dbTypeKey.equalsIgnoreCase("MAXDB")) {

            compName = PropertiesHelper.getHelper().getUnifiedDb();
            if (compName == null || compName.trim().equals("")) {
                compName = configHelper.getUnifiedDbName();
            }
        }
        else {
                compName = compDbName;
        }
        
        return compName;
    }    

    protected static Connection getCompanyDbConnection(String dbTypeKey, String compDbName, int userType, int index)
    throws EventQueueDaoException {
        String companyDbName = getCompanyDbName(dbTypeKey, compDbName);
        return ConnectionFactory
        .getCompanyDbConnection(companyDbName, userType, index);
    }

    /**
     * Same name resolution as getCompanyDbConnection, but it goes through the factory's
     * getNewCompanyDbConnection. The error paths use it to obtain a replacement after a failure.
     */
    protected static Connection getNewCompanyDbConnection(String dbTypeKey, String compDbName, int userType, int index)
            throws EventQueueDaoException {
        String companyDbName = getCompanyDbName(dbTypeKey, compDbName);
        return ConnectionFactory
        .getNewCompanyDbConnection(companyDbName, userType, index);
    }

    /**
     * Unified types resolve exactly as in getCommonDbName. All other types use the config's system
     * database name, with no property override.
     */
    public static String getSysDbName(String dbTypeKey) {
        DbConfigHelper configHelper= DbConfigHelper.getHelper(dbTypeKey);
        String sysDbName = null;
        if (dbTypeKey.equalsIgnoreCase("DB2")
                || dbTypeKey.equalsIgnoreCase("DB2_Type4")
                || dbTypeKey.equalsIgnoreCase("MAXDB")) {

            sysDbName = PropertiesHelper.getHelper().getUnifiedDb();
            if (sysDbName == null || sysDbName.trim().equals("")) {
                sysDbName = configHelper.getUnifiedDbName();
            }
        }
        else {
                sysDbName = configHelper.getSystemDbName();
        }
        
        return sysDbName;
    }    

    protected static Connection getSysDbConnection(String dbTypeKey, int userType, int index)
    throws EventQueueDaoException {
        String sysDbName = getSysDbName(dbTypeKey);
        return ConnectionFactory
        .getSysDbConnection(sysDbName, userType, index);
    }

    /**
     * For non-unified types the name comes from the per-index event-log property, so each server
     * index can use its own event-log database.
     */
    protected static String getEventLogDbName(String dbTypeKey, int index) {
        DbConfigHelper configHelper= DbConfigHelper.getHelper(dbTypeKey);
        String eventLogDbName = null;
        if (dbTypeKey.equalsIgnoreCase("DB2")
                || dbTypeKey.equalsIgnoreCase("DB2_Type4")
                || dbTypeKey.equalsIgnoreCase("MAXDB")) {
            eventLogDbName = PropertiesHelper.getHelper().getUnifiedDb();
            if (eventLogDbName == null || eventLogDbName.trim().equals("")) {
                eventLogDbName = configHelper.getUnifiedDbName();
            }
        }
        else {
                eventLogDbName = PropertiesHelper.getHelper().getEventLogDbName(index);
        }
        
        return eventLogDbName;
    }    

    /**
     * Instance method, unlike its siblings, but it uses no instance state; the result depends only
     * on the arguments.
     */
    protected Connection getEventLogDbConnection(String dbTypeKey, int userType, int index)
    throws EventQueueDaoException {
        String eventLogDbName = getEventLogDbName(dbTypeKey, index);
        return ConnectionFactory
        .getEventLogDbConnection(eventLogDbName, userType, index);
    }
    
    /**
     * Reads the B1 version as column 1 of the first row of the version query, or 0 if no row.
     * Obtaining the connection happens outside the try, so a connection failure propagates
     * unchanged. Query failures are logged, cleaned up and rethrown. The connection is returned to
     * the factory in finally.
     */
    private static synchronized int getB1ServerVersion(String dbTypeKey, int index) throws EventQueueDaoException{
        DbConfigHelper configHelper= DbConfigHelper.getHelper(dbTypeKey);
        Connection conn = null;
        conn = getCommonDbConnection(dbTypeKey, ConnectionFactory.USE_SETUP_USER, index);
        Hashtable replacementMapping = new Hashtable();
        String commonDbName = configHelper.getCommonDbName();
        replacementMapping.put("%schema%", 
                commonDbName);
        Object[] ret = null;
        int version = 0;
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            ret = executeQueryList(dbTypeKey, conn, connResource, configHelper
                    .getB1VersionConfig(), replacementMapping, null);
            ResultSet rset = (ResultSet) ret[ret.length - 1];
            // Only the first row is read; any further rows are ignored.
            if (rset.next())
                version = rset.getInt(1);
            conn.commit();
        } catch (SQLException ex) {
            getLogger().log(Level.SEVERE, "Get B1 server version exception", ex);
            try {
                conn.rollback();
                if (connResource != null)
                    connResource.releaseResource();
                conn.close();
                try {
                    conn = getCommonDbConnection(dbTypeKey, ConnectionFactory.USE_SETUP_USER, index);
                } catch (EventQueueDaoException e) {
                    e.printStackTrace();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            throw new EventQueueDaoException(
                    "Get B1 server version exception:" + ex);
        } finally {
            if (conn != null) {
                if (connResource != null)
                    connResource.releaseResource();
                ConnectionFactory.releaseCommonDbConnection(conn, index);
            }
        }
        return version;        
    }

    /**
     * Same flow as getB1ServerVersion, but the value is parsed from a string. A non-numeric value
     * throws NumberFormatException out of the method. An SQLException is logged and 0 is returned
     * without throwing.
     */
    private static synchronized int getB1PatchLevel(String dbTypeKey, int index) throws EventQueueDaoException{
        DbConfigHelper configHelper= DbConfigHelper.getHelper(dbTypeKey);
        Connection conn = null;
        conn = getCommonDbConnection(dbTypeKey, ConnectionFactory.USE_SETUP_USER, index);
        Hashtable replacementMapping = new Hashtable();
        String commonDbName = configHelper.getCommonDbName();
        replacementMapping.put("%schema%", 
                commonDbName);
        Object[] ret = null;
        int version = 0;
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            ret = executeQueryList(dbTypeKey, conn, connResource, configHelper
                    .getB1PatchLevelConfig(), replacementMapping, null);
            ResultSet rset = (ResultSet) ret[ret.length - 1];
            if (rset.next())
                version = Integer.parseInt(rset.getString(1));
            conn.commit();
        } catch (SQLException ex) {
            getLogger().log(Level.SEVERE, "Get B1 server version exception", ex);
            try {
                conn.rollback();
                if (connResource != null)
                    connResource.releaseResource();
                conn.close();
                try {
                    conn = getCommonDbConnection(dbTypeKey, ConnectionFactory.USE_SETUP_USER, index);
                } catch (EventQueueDaoException e) {
                    e.printStackTrace();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } finally {
            if (conn != null) {
                if (connResource != null)
                    connResource.releaseResource();
                ConnectionFactory.releaseCommonDbConnection(conn, index);
            }
        }
        return version;        
    }
    
    /**
     * Every call runs the version query again; nothing is cached. Version values below
     * VER_B1_BASE_2005 count as 2004.
     */
    public boolean isB12004(int index) throws EventQueueDaoException {
        String dbTypeName = this.getDbTypeName();
        int version = getB1ServerVersion(dbTypeName, index);
        boolean b1SP = false;
        if (version < EventSenderConstants.VER_B1_BASE_2005) {
            b1SP = true;
        } else
            b1SP = false;
        return b1SP;
    }

    public boolean isB12005(int index) throws EventQueueDaoException {
        String dbTypeName = this.getDbTypeName();
        int version = getB1ServerVersion(dbTypeName, index);
        boolean b1SP = false;
        // Together with isB12004 and isB12007, this splits all version values into three
        // non-overlapping ranges: below 2005, from 2005 up to but excluding 2007, and 2007 or
        // above.
        if (version >= EventSenderConstants.VER_B1_BASE_2005 && version < EventSenderConstants.VER_B1_BASE_2007) {
            b1SP = true;
        } else
            b1SP = false;
        return b1SP;
    }
    
    public boolean isB12007(int index) throws EventQueueDaoException{
        String dbTypeName = this.getDbTypeName();
        int version=getB1ServerVersion(dbTypeName, index);
        boolean b1SP=false;
        if(version >= EventSenderConstants.VER_B1_BASE_2007){
            b1SP = true;
        }
        else
            b1SP = false;
        return b1SP;        
    }

    public boolean isB188(int index) throws EventQueueDaoException{
        String dbTypeName = this.getDbTypeName();
        int version=getB1ServerVersion(dbTypeName, index);
        boolean b1SP=false;
        // The threshold is independent of the three ranges above, so this can be true at the same
        // time as isB12007.
        if(version >= EventSenderConstants.VER_B1_BASE_88){
            b1SP = true;
        }
        else
            b1SP = false;
        return b1SP;        
    }
    
    /*
    * Whether the current B1 server supports the built-in notification mechanism.
    */
    public boolean supportBuildInBOLevelNotifMechan(int index) throws EventQueueDaoException {
        // True when the version is VER_B1_BASE_88_PL04 or above. Like the other checks, each call
        // queries the database.
        String dbTypeName = this.getDbTypeName();
        int version=getB1ServerVersion(dbTypeName, index);
        if(version >= EventSenderConstants.VER_B1_BASE_88_PL04){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Reads one batch of events through the read config, using the subclass's placeholder map.
     * Each row becomes a B1Event via the abstract buildEvent. The transaction is committed before
     * returning, and an empty result gives an empty array, never null.
     */
    public synchronized B1Event[] readEvents(String companyDbName, int index) throws EventQueueDaoException {
        ResultSet rs = null;
        
        // need to parse the batch count first
        int batchCount = PropertiesHelper.getHelper().getBatchCount();
        // Checked before any database work, so a missing or zero batch setting fails fast without
        // opening runningConn.
        if (batchCount < 1) {
            throw new EventQueueDaoException(
            "EventQueueDAOMSSQLImpl.readEvents excpetion: batch amount not set or less than 1.");
        }
        
        DbConfigHelper.DbConfigInfo[] configList = DbConfigHelper.getHelper(dbTypeName)
        .getReadEventsConfig();
        
        if (this.runningConn == null){
            this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
        }            
        Object[] result = null;
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            result = executeQueryList(this.dbTypeName, this.runningConn, connResource, configList,
                    getReplacementMapping4Read(companyDbName, batchCount, index), null);
            rs = (ResultSet) result[result.length - 1];
            
            Vector list = new Vector();
            while (rs.next()) {
                list.add(buildEvent(rs, index));
            }
            // The commit ends the read transaction, so locks the read scripts may take do not stay
            // open until the next call.
            this.runningConn.commit();
            return (B1Event[]) list.toArray(new B1Event[0]);                    
        } catch (SQLException se) {
            if (this.runningConn != null) {
                try {
                    this.runningConn.rollback();
                    if (connResource != null)
                        connResource.releaseResource();
                    this.runningConn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // The connection is replaced before the exception is thrown, so the next call starts
            // on a fresh connection. If reopening fails, that EventQueueDaoException propagates
            // instead of the wrapped SQL error.
            this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
            throw new EventQueueDaoException(
                    "EventQueueDAO.readEvents exception:" + se);
        } finally {
            // Only the statements and result sets are freed; runningConn stays open for the next
            // call.
            if (connResource != null)
                connResource.releaseResource();
        }
    }
    
    /**
     * Looks up a name by company id on runningConn. Only %compid% is replaced. Returns column 1 of
     * the first row, or null when no row matches.
     */
    public synchronized String getCompanyName(String compId, int index) throws EventQueueDaoException {
        String companyName = null;
        ResultSet rs = null;
        
        DbConfigHelper.DbConfigInfo[] configList = DbConfigHelper.getHelper(dbTypeName).getCompanyNameConfig();
        
        if (this.runningConn == null){
            this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
        }            
        Object[] result = null;
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            Hashtable paramTable = new Hashtable();
            paramTable.put("%compid%", compId);            
            result = executeQueryList(this.dbTypeName, this.runningConn, connResource, configList,
                    paramTable, null);
            rs = (ResultSet) result[result.length - 1];
            
            if (rs.next()) {
                companyName = rs.getString(1);
            }
            this.runningConn.commit();
            return companyName;                    
        } catch (SQLException se) {
            if (this.runningConn != null) {
                try {
                    this.runningConn.rollback();
                    if (connResource != null)
                        connResource.releaseResource();
                    this.runningConn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
            throw new EventQueueDaoException(
                    "EventQueueDAO.readEvents exception:" + se);
        } finally {
            if (connResource != null)
                connResource.releaseResource();
        }
    }
    
    /**
     * Same flow as readEvents with the ReadEvents500 config. There is no batch-count check, so a
     * value below 1 goes straight into the map. An empty company name is passed, so whatever the
     * subclass maps from it is empty.
     */
    public synchronized B1Event[] readEvents500(int index) throws EventQueueDaoException {
        int batchCount = PropertiesHelper.getHelper().getBatchCount();
        ResultSet rs = null;
        
        DbConfigHelper.DbConfigInfo[] configList = DbConfigHelper.getHelper(dbTypeName)
        .getReadEvents500Config();
        
        if (this.runningConn == null){
            this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
        }            
        Object[] result = null;
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            result = executeQueryList(this.dbTypeName, this.runningConn, connResource, configList,
                    getReplacementMapping4Read("", batchCount, index), null);
            rs = (ResultSet) result[result.length - 1];
            
            Vector list = new Vector();
            while (rs.next()) {
                list.add(buildEvent(rs, index));
            }
            this.runningConn.commit();
            return (B1Event[]) list.toArray(new B1Event[0]);                    
        } catch (SQLException se) {
            if (this.runningConn != null) {
                try {
                    this.runningConn.rollback();
                    if (connResource != null)
                        connResource.releaseResource();
                    this.runningConn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
            throw new EventQueueDaoException(
                    "EventQueueDAO.readEvents exception:" + se);
        } finally {
            if (connResource != null)
                connResource.releaseResource();
        }
    }
    
    /**
     * Same flow as readEvents500, but it uses the ReadB1iEvents config.
     */
    public synchronized B1Event[] readB1iEvents(int index) throws EventQueueDaoException {
        int batchCount = PropertiesHelper.getHelper().getBatchCount();
        ResultSet rs = null;
        
        DbConfigHelper.DbConfigInfo[] configList = DbConfigHelper.getHelper(dbTypeName)
        .getReadB1iEventsConfig();
        
        if (this.runningConn == null){
            this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
        }            
        Object[] result = null;
        ConnectionResource connResource = null;
        try {
            connResource = new ConnectionResource();
            result = executeQueryList(this.dbTypeName, this.runningConn, connResource, configList,
                    getReplacementMapping4Read("", batchCount, index), null);
            rs = (ResultSet) result[result.length - 1];
            
            Vector list = new Vector();
            while (rs.next()) {
                list.add(buildEvent(rs, index));
            }
            this.runningConn.commit();
            return (B1Event[]) list.toArray(new B1Event[0]);                    
        } catch (SQLException se) {
            if (this.runningConn != null) {
                try {
                    this.runningConn.rollback();
                    if (connResource != null)
                        connResource.releaseResource();
                    this.runningConn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
            throw new EventQueueDaoException(
                    "EventQueueDAO.readEvents exception:" + se);
        } finally {
            if (connResource != null)
                connResource.releaseResource();
        }
    }
    
    /**
     * Only object type "30" is examined; everything else returns false without touching the
     * database. The key must parse as an int; a null, blank or multi-value key makes parseInt
     * throw, which returns false.
     */
    public synchronized boolean isInDirectJEEvent(String companyDbName, B1Event event, int index) throws EventQueueDaoException {
        if (event.getObjType().equals("30")) {
            // Journal entries are keyed by a numeric TransId.
            int transIdValue;
            try {
                transIdValue = Integer.parseInt(event.getKeyFieldValues());
            } catch (NumberFormatException nfe) {
                return false;
            }
            Connection conn = getCompanyDbConnection(this.dbTypeName,
                    companyDbName, ConnectionFactory.USE_RUNNING_USER, index);
            Hashtable replacementMapping = new Hashtable();
            replacementMapping.put("%compdb%", companyDbName);
            // The parsed value is written back as a string, so "0012" becomes "12", while " 12"
            // fails to parse and never reaches SQL.
            replacementMapping.put("%transId%", String.valueOf(transIdValue));
            ConnectionResource connResource = null;
            
            try {            
                DbConfigHelper.DbConfigInfo[] configList = this.dbConfigHelper
                        .getIsInDirectJournalEntry();
                connResource = new ConnectionResource();
                Object[] ret = executeQueryList(this.dbTypeName, conn, connResource,
                        configList, replacementMapping, null);
                ResultSet rs = (ResultSet) ret[ret.length - 1];
                String transType = null;
                if (rs.next()) {
                    transType = rs.getString(1);
                }
                conn.commit();
                
                // No row or a NULL column gives null. For example, a value of "13" returns true,
                // while "30" or "-2" returns false.
                if (transType == null || transType.equals("30") || transType.startsWith("-")) {
                    return false;
                }
                return true;
            } catch (SQLException sqle) {
                if (conn != null) {
                    try {
                        conn.rollback();
                        if (connResource != null)
                            connResource.releaseResource();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // After a failure a replacement company connection is requested before the
                // exception is thrown. The connection obtained on the normal path is kept open,
                // and only its statements are freed.
                conn = getNewCompanyDbConnection(this.dbTypeName,
                        companyDbName, ConnectionFactory.USE_RUNNING_USER, index);
                getLogger().log(Level.SEVERE,
                        "SqlHelper.unRegisterCompanyDb exception:", sqle);
                throw new EventQueueDaoException(
                        "SqlHelper.unRegisterCompanyDb exception:" + sqle);
            } finally {
                if (conn != null) {
                    if (connResource != null)
                        connResource.releaseResource();
                }
            }
        }
        else {
            return false;
        }
    }

    /**
     * Builds journal-entry events (object type "30", transaction "A", key TransId) for the entries
     * linked to the original event. The original is looked up by its numeric key in the company
     * database. A null or unusable original gives an empty array, never null.
     */
    public synchronized B1Event[] CreateInDirectJEEvent(String companyDbName,
            B1Event originalEvent, boolean eventMerging, int index) throws EventQueueDaoException {
        if (originalEvent == null) {
            return new B1Event[0];
        }

        // Discard events without object type or key value, or with more than one key.
        if (originalEvent.getObjType().equals("") ||
                originalEvent.getKeyFieldValues().equals("") || 
                (originalEvent.getKeyNum().intValue() > 1)) {
            // For example, KeyNum 2 with values "5,6" is dropped here, before the numeric check
            // below.
            return new B1Event[0];
        }
        
        // Discard events whose key value is not a number.
        int createdByValue;
        try {
            // Leading zeros disappear in the round trip: "00015" becomes "15" in %createdby%.
            createdByValue = Integer.parseInt(originalEvent.getKeyFieldValues());
        } catch (NumberFormatException nfe) {
            return new B1Event[0];
        }
        
        String transType = originalEvent.getTransType();
        boolean isJE4Update = false;
        // Updates are handled only for object type "202", and they take the same latest-entry
        // query as "C" and "L". Updates to any other object type return an empty array.
        if (transType.equals("U")) {
            // for updates, only object type 202 is handled
            String originalType = originalEvent.getObjType();
            if (!originalType.equals("202")) {
                return new B1Event[0];
            } else {
                isJE4Update = true;
            }
        }
        
        Connection conn = getCompanyDbConnection(this.dbTypeName,
                companyDbName, ConnectionFactory.USE_RUNNING_USER, index);
        Hashtable replacementMapping = new Hashtable();
        replacementMapping.put("%compdb%", companyDbName);
        // %transtype% is filled with the originating object type, for example "202", not with the
        // A/U/C/L transaction type.
        replacementMapping.put("%transtype%", originalEvent.getObjType());
        replacementMapping.put("%createdby%", String.valueOf(createdByValue));
        ConnectionResource connResource = null;
        
        try {
            // An add queries every matching journal entry. The eventMerging flag decides whether
            // all of them or only the first row becomes an event.
            if (transType.equals("A")) {
                DbConfigHelper.DbConfigInfo[] configList = this.dbConfigHelper
                        .getQueryInDirectJournalEntries();
                connResource = new ConnectionResource();
                Object[] ret = executeQueryList(this.dbTypeName, conn, connResource,
                        configList, replacementMapping, null);
                ResultSet rs = (ResultSet) ret[ret.length - 1];
                int transId = 0;
                B1Event b1Event = null;
                ArrayList b1EventList = new ArrayList();
                // with event merging, return an event for every matching JE
                if (eventMerging) {
                    while (rs.next()) {
                        transId = rs.getInt(1);
                        // Only source DB, user code, site, port and source type are copied from
                        // the original. SequenceID and status are left unset because these events
                        // have no event-log row.
                        b1Event = new B1Event();
                        b1Event.setEventSourceDB(originalEvent.getEventSourceDB());
                        b1Event.setObjType("30");
                        b1Event.setTransType("A");
                        b1Event.setUserCode(originalEvent.getUserCode());
                        b1Event.setKeyNum(new Integer(1));
                        b1Event.setKeyFieldNames("TransId");
                        b1Event.setKeyFieldValues(String.valueOf(transId));
                        b1Event.setSourceSite(originalEvent.getSourceSite());
                        b1Event.setSourcePort(originalEvent.getSourcePort());
                        b1Event.setSourceType(originalEvent.getSourceType());

                        b1EventList.add(b1Event);
                    }
                } else if (rs.next()) {
                    transId = rs.getInt(1);
                    b1Event = new B1Event();
                    b1Event.setEventSourceDB(originalEvent.getEventSourceDB());
                    b1Event.setObjType("30");
                    b1Event.setTransType("A");
                    b1Event.setUserCode(originalEvent.getUserCode());
                    b1Event.setKeyNum(new Integer(1));
                    b1Event.setKeyFieldNames("TransId");
                    b1Event.setKeyFieldValues(String.valueOf(transId));
                    b1Event.setSourceSite(originalEvent.getSourceSite());
                    b1Event.setSourcePort(originalEvent.getSourcePort());
                    b1Event.setSourceType(originalEvent.getSourceType());
                    b1EventList.add(b1Event);
                }
                conn.commit();
                return (B1Event[]) b1EventList.toArray(new B1Event[0]);
            } else if (transType.equals("C") || transType.equals("L") || isJE4Update) {
                DbConfigHelper.DbConfigInfo[] configList = this.dbConfigHelper
                        .getQueryLatestInDirectJournalEntry();
                connResource = new ConnectionResource();
                Object[] ret = executeQueryList(this.dbTypeName, conn, connResource,
                        configList, replacementMapping, null);
                ResultSet rs = (ResultSet) ret[ret.length - 1];
                int transId = 0;
                B1Event b1Event = null;
                ArrayList b1EventList = new ArrayList();
                // a SQL NULL result means no journal entry was found
                if (rs.next()) {
                    transId = rs.getInt(1);
                    // getInt returns 0 for SQL NULL, so wasNull must be checked right after it.
                    // Without it, a NULL result such as an aggregate over no rows would produce an
                    // event with TransId 0.
                    boolean isSQLNULLvalue = rs.wasNull();
                    if (!isSQLNULLvalue) {
                        b1Event = new B1Event();
                        b1Event.setEventSourceDB(originalEvent.getEventSourceDB());
                        b1Event.setObjType("30");
                        b1Event.setTransType("A");
                        b1Event.setUserCode(originalEvent.getUserCode());
                        b1Event.setKeyNum(new Integer(1));
                        b1Event.setKeyFieldNames("TransId");
                        b1Event.setKeyFieldValues(String.valueOf(transId));
                        b1Event.setSourceSite(originalEvent.getSourceSite());
                        b1Event.setSourcePort(originalEvent.getSourcePort());
                        b1Event.setSourceType(originalEvent.getSourceType());
                        b1EventList.add(b1Event);
                    }
                }
                conn.commit();
                return (B1Event[]) b1EventList.toArray(new B1Event[0]);
            } else {
                // Any other transaction type, for example "D", returns an empty array, even though
                // a company connection has already been obtained.
                return new B1Event[0];
            }
        } catch (SQLException sqle) {
            if (conn != null) {
                try {
                    conn.rollback();
                    if (connResource != null)
                        connResource.releaseResource();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            conn = getNewCompanyDbConnection(this.dbTypeName,
                    companyDbName, ConnectionFactory.USE_RUNNING_USER, index);
            getLogger().log(Level.SEVERE,
                    "SqlHelper.unRegisterCompanyDb exception:", sqle);
            throw new EventQueueDaoException(
                    "SqlHelper.unRegisterCompanyDb exception:" + sqle);
        } finally {
            if (conn != null) {
                if (connResource != null)
                    connResource.releaseResource();
            }
        }
        
    } 

    /**
     * Appends each SequenceID followed by ", ", then deletes the range from length-2 to length-1,
     * which removes only the final comma. IDs 5 and 7 give "5, 7, " and then "5, 7 ". Callers pass
     * only non-empty arrays; an empty array would make delete throw
     * StringIndexOutOfBoundsException.
     */
    private StringBuffer getEventIdList(B1Event[] events) {
        StringBuffer idList = new StringBuffer("");
        String seperator = ", ";
        for (int i = 0; i < events.length; i++) {
            idList.append(events[i].getSequenceID().toString())
                    .append(seperator);
        }
        idList.delete(idList.length() - seperator.length(), idList.length() - 1);
        return idList;
    }
    
    /**
     * Only "Failed" and "Processing", matched case-sensitively, are accepted; any other signal
     * returns false without touching the database. A null or empty array also returns false.
     * Otherwise the ID list and signal go into the subclass's update map and run in one committed
     * transaction on runningConn.
     */
    public synchronized boolean updateEvents(B1Event[] events, String updateSignal,
            int index) throws EventQueueDaoException {
        // update signal is invalidation
        if (!updateSignal.equals("Failed")
                && !updateSignal.equals("Processing")) {
            return false;
        } else if (events != null && events.length > 0) {
            if (this.runningConn == null){
                this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
            }    
            
            ConnectionResource connResource = null;
            try {
                connResource = new ConnectionResource();
                executeQueryList(this.dbTypeName, this.runningConn, connResource,
                		DbConfigHelper.getHelper(dbTypeName).getUpdateEventsConfig(),
                		getReplacementMapping4Update(updateSignal, getEventIdList(events),index),
                		null);
                this.runningConn.commit();
                return true;

            } catch (SQLException se) {
                if (this.runningConn != null) {
                    try {
                        this.runningConn.rollback();
                        if (connResource != null)
                            connResource.releaseResource();
                        this.runningConn.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // As in readEvents, the connection is replaced before throwing, and the
                // SQLException is wrapped as the cause.
                this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
                throw new EventQueueDaoException(se);
            } finally {
                if (connResource != null)
                    connResource.releaseResource();
            }
        } else {
            return false;
        }
    }
    
    /**
     * Deletes the given events by SequenceID in one committed transaction on runningConn. A null
     * or empty array returns false without touching the database, so getEventIdList never sees an
     * empty array.
     */
    public synchronized boolean deleteEvents(B1Event[] events, int index) throws EventQueueDaoException {
        if (events != null && events.length > 0) {
            if (this.runningConn == null){
                this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
            }    
            
            ConnectionResource connResource = null;
            try {
                connResource = new ConnectionResource();
                executeQueryList(this.dbTypeName, this.runningConn, connResource,
                		DbConfigHelper.getHelper(dbTypeName).getDeleteEventsConfig(),
                		getReplacementMapping4Delete(getEventIdList(events),index),
                		null);
                this.runningConn.commit();
                return true;

            } catch (SQLException se) {
                if (this.runningConn != null) {
                    try {
                        this.runningConn.rollback();
                        if (connResource != null)
                            connResource.releaseResource();
                        this.runningConn.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                this.runningConn = getEventLogDbConnection(this.dbTypeName, ConnectionFactory.USE_RUNNING_USER, index);
                throw new EventQueueDaoException(se);
            } finally {
                if (connResource != null)
                    connResource.releaseResource();
            }
        } else {
            return false;
        }
    }
    
    /**
     * Runs each config entry in order, each on a new Statement registered with connResource so the
     * caller can free them all at once. The result array has one slot per entry: a ResultSet for
     * query entries, a Boolean for executed NQ/DS entries, and null for skipped or unknown ones.
     */
    protected static Object[] executeQueryList(String dbTypeKey, Connection conn,
            ConnectionResource connResource, DbConfigHelper.DbConfigInfo[] configList, Hashtable replaceMappings,
            String[] extraStatements) throws SQLException {
        Statement stmt = null;
        String sql = null;
        ResultSet rs = null;
        Enumeration e = null;
        boolean executable = false;
        boolean prev_check = false;
        boolean result = false;
        Object[] resultList = new Object[configList.length];
        for (int i = 0; i < configList.length; i++) {
            stmt = conn.createStatement();
            connResource.addStatement(stmt);
            if (configList[i].getOperationType().equalsIgnoreCase("DS")) {
                // DS entries take their SQL from extraStatements. A bad index throws
                // IllegalArgumentException, which the callers' SQLException handlers do not catch,
                // so it escapes without rollback.
                int index = configList[i].getDynamicStatementIndex();
                if (index < 0 || extraStatements == null
                        || index >= extraStatements.length) {
                    throw new IllegalArgumentException(
                            "Dynamic statement index out of range");
                }
                sql = extraStatements[index];
            } else {
                sql = FileUtil.getTextFileContent(dbTypeKey,
                        configList[i].getFileName()).toString();
            }
            // Every key in the map is replaced throughout the SQL, including text passed in as
            // extra statements. Hashtable enumeration order is unspecified, so a value that
            // contains another key may or may not be replaced again.
            if (replaceMappings != null) {
                e = replaceMappings.keys();
                String key = null;
                while (e.hasMoreElements()) {
                    key = (String) e.nextElement();
                    sql = new com.sap.b1i.eventsender.util.StringUtil(sql)
                            .replaceAll(key,
                                    (String) replaceMappings.get(key))
                            .toString();
                }
            }
            getLogger().fine("EXECUTE SQL\n" + sql);
            // A QCE entry sets executable to true when the query returns at least one row. Calling
            // next moves the cursor, so a QCE result handed back to the caller is already
            // positioned on its first row.
            if (configList[i].getOperationType().equalsIgnoreCase("QCE")) {
                rs = stmt.executeQuery(sql);
                connResource.addResultSet(rs);
                resultList[i] = rs;
                executable = rs.next();
                prev_check = true;
            } else if (configList[i].getOperationType().equalsIgnoreCase("QCNE")) {
                rs = stmt.executeQuery(sql);
                connResource.addResultSet(rs);
                // QCNE is the inverse check: executable is true only when the query returns no
                // rows.
                executable = !rs.next();
                resultList[i] = rs;
                prev_check = true;
            } else if (configList[i].getOperationType().equalsIgnoreCase("NQ")) {
                // An entry runs when the previous entry was not a check, or when that check
                // passed. prev_check is cleared after every non-check entry, so a check guards
                // only the entry right after it. For example, in [QCNE, NQ] with a non-empty QCNE
                // result, NQ is skipped and its slot stays null.
                if (!prev_check || executable) {
                    result = stmt.execute(sql);
                    resultList[i] = result;
                }
                prev_check = false;
            } else if (configList[i].getOperationType().equalsIgnoreCase("DS")) {
                if (!prev_check || executable) {
                    result = stmt.execute(sql);
                    resultList[i] = result;
                }
                prev_check = false;
            } else if (configList[i].getOperationType().equalsIgnoreCase("Q")) {
                if (!prev_check || executable) {
                    rs = stmt.executeQuery(sql);
                    connResource.addResultSet(rs);
                    resultList[i] = rs;
                }
                prev_check = false;
            } else {
                prev_check = false;
            }
        }
        return resultList;
    }

    /**
     * Synchronize B1 companies information between PropertiesHelper cache and SQL query result.
     */
    public synchronized void syncB1CompaniesInfo(int index) {
        Vector companiesOnServer = null;
        try {
            companiesOnServer = getB1CompanyNames(index);
        } catch (EventSenderSetupException e) {
            e.printStackTrace();
            getLogger().fine("Get companies on server failed:\n"+e);
            return;
        }
        Hashtable comanyDbList = PropertiesHelper.getHelper().getCompanyDbList(index);
        Enumeration keys = comanyDbList.keys();
        Vector removeList = new Vector();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            // Comparison is exact on the trimmed names returned by getB1CompanyNames, so a
            // difference in case counts as a different company.
            if (!companiesOnServer.contains(key)) {
                removeList.add(key);                
            }
        }
        // Removal waits until enumeration has finished, so the table is not changed while its keys
        // are being walked.
        for (int i = 0; i < removeList.size(); i++) {
            comanyDbList.remove(removeList.get(i));            
        }
        
        keys = comanyDbList.keys();
        while (keys.hasMoreElements()) {
            CompanyDb companyDb = (CompanyDb) comanyDbList.get(keys.nextElement());
            boolean enabled = false;
            try {
                // If the status check fails, enabled stays false and the cached company is marked
                // unregistered. Only the original status changes; the current status is left
                // alone.
                enabled = isB1CompanyRegistered(companyDb.getCompanyDbName(), index);
            } catch (EventQueueDaoException e) {
                getLogger().fine("Cannot get company ["+companyDb.getCompanyDbName()+"] information from server\n"+e);
            }
            if (enabled) {
                companyDb.setOriginalStatus(CompanyDb.STATUS_REGISTERED);
            }
            else {
                companyDb.setOriginalStatus(CompanyDb.STATUS_UNREGISTERED);
            }
        }
        
        for (int i = 0; i < companiesOnServer.size(); i++) {
            String companyDbName = (String) companiesOnServer.get(i);
            // A new company whose status check fails is skipped and not added, unlike the cached
            // companies above. New entries get the same original and current status and solution
            // type "SI7".
            if (!comanyDbList.containsKey(companyDbName)) {
                CompanyDb companyDb = new CompanyDb();
                companyDb.setCompanyDbName(companyDbName);
                boolean enabled = false;
                try {
                    enabled = isB1CompanyRegistered(companyDb.getCompanyDbName(), index);
                } catch (EventQueueDaoException e) {
                    e.printStackTrace();
                    getLogger().fine("Cannot get company ["+companyDb.getCompanyDbName()+"] information from server\n"+e);
                    continue;
                }
                if (enabled) {
                    companyDb.setOriginalStatus(CompanyDb.STATUS_REGISTERED);
                    companyDb.setCurrentStatus(CompanyDb.STATUS_REGISTERED);
                }
                else {
                    companyDb.setOriginalStatus(CompanyDb.STATUS_UNREGISTERED);
                    companyDb.setCurrentStatus(CompanyDb.STATUS_UNREGISTERED);
                }
                companyDb.setSolutionType("SI7");
                comanyDbList.put(companyDbName, companyDb);
            }            
        }
        getLogger().log(Level.INFO, "Synchronize companies information on "+PropertiesHelper.getHelper().getSessionName(index) + " finished");        

    }     
    
    /**
     * Maps the read tokens for the stored-procedure log: table B1iEventLog with columns
     * SequenceID, EventStatus and EventSourceDB. The 4BuiltinMechan variant differs only in table
     * SEVT and columns Status and SourceDB.
     */
    public Hashtable getReplacementMapping4Read4SPMechan(String companyDbName, int batchCount, int index) {
        Hashtable replacementMapping = new Hashtable();
        replacementMapping.put("%batchcount%",
                String.valueOf(batchCount));
        replacementMapping.put("%b1idb%", 
                PropertiesHelper.getHelper().getEventLogDbName(index));
        replacementMapping.put("%eventlogtable%", 
                "B1iEventLog");
        replacementMapping.put("%col_id%", 
                "SequenceID"); 
        replacementMapping.put("%col_status%", 
                "EventStatus");
        replacementMapping.put("%sourcedbfield%", 
                "EventSourceDB");
        replacementMapping.put("%compdb%", companyDbName);
        return replacementMapping;
    }

    /**
     * %idlist% holds the text built by getEventIdList, and %eventstatus% holds the accepted
     * signal, "Failed" or "Processing".
     */
    public Hashtable getReplacementMapping4Update4SPMechan(String updateSignal, StringBuffer idList, int index) {
        Hashtable replacementMapping = new Hashtable();
        replacementMapping.put("%b1idb%", 
                PropertiesHelper.getHelper().getEventLogDbName(index));
        replacementMapping.put("%eventstatus%", 
                updateSignal);
        replacementMapping.put("%idlist%",
                idList.toString());
        replacementMapping.put("%eventlogtable%", 
                "B1iEventLog");
        replacementMapping.put("%col_id%", 
                "SequenceID"); 
        replacementMapping.put("%col_status%", 
                "EventStatus");
        return replacementMapping;
    }

    public Hashtable getReplacementMapping4Delete4SPMechan(StringBuffer idList, int index) {
        Hashtable replacementMapping = new Hashtable();
        replacementMapping.put("%b1idb%", 
                PropertiesHelper.getHelper().getEventLogDbName(index));
        replacementMapping.put("%idlist%",
                idList.toString());
        replacementMapping.put("%eventlogtable%", 
                "B1iEventLog");
        replacementMapping.put("%col_id%", 
                "SequenceID"); 
        replacementMapping.put("%col_status%", 
                "EventStatus");
        return replacementMapping;
    }
    
    /**
     * Maps one row of the B1iEventLog layout to a B1Event. SequenceID is parsed from its string
     * form, so a non-numeric value throws NumberFormatException. A NULL KeyNumbers reads as 0
     * through getInt. Site, port and type come from the properties for this index, not from the
     * row.
     */
    public B1Event buildEvent4SPMechan(ResultSet rs, int index) throws SQLException {
        Integer eventID = new Integer(rs.getString("SequenceID"));
        String status = rs.getString("EventStatus");
        String sourceDb = rs.getString("EventSourceDB");
        String objectType = rs.getString("ObjectType");
        String transType = rs.getString("TransactionType");
        Integer keyCount = new Integer(rs.getInt("KeyNumbers"));
        String keys = rs.getString("KeyFieldNames");
        String values = rs.getString("KeyFieldValues");
        String userCode = rs.getString("ModifyByUser");
        
        B1Event event = new B1Event();
        event.setSourceSite(PropertiesHelper.getHelper().getDbServerName(index));
        event.setSourcePort(PropertiesHelper.getHelper().getDbServerPort(index));
        event.setSourceType(PropertiesHelper.getHelper().getDbTypeName(index));
        // A missing source DB raises SQLException. In the read methods that triggers rollback and
        // reconnection, and no partial batch is returned.
        if (sourceDb == null)
            throw new SQLException(
                    "readEvents exception: Null event source DB");
        event.setEventSourceDB(sourceDb);
        if (eventID != null)
            event.setSequenceID(eventID);
        if (status != null)
            event.setEventStatus(status);
        if (objectType != null){
            //modify the object type only when it starts with "-3" and is not just "-3"
            if(objectType!=null && objectType.startsWith("-3") && !objectType.equals("-3")){
                int startPos = objectType.indexOf("@");
                if(startPos>0){
                    String tmp = "-3@"+objectType.substring(startPos+1);
                    event.setObjType(tmp);
                }
            }
            else{
                event.setObjType(objectType);
            }
        }
        if (transType != null)
            event.setTransType(transType);
        if (keyCount != null)
            event.setKeyNum(keyCount);
        if (keys != null)
            event.setKeyFieldNames(keys);
        if (values != null)
            event.setKeyFieldValues(values);
        if (userCode != null)
            event.setUserCode(userCode);
        
        return event;         
    } 
    
    public Hashtable getReplacementMapping4Read4BuiltinMechan(String companyDbName, int batchCount, int index) {
        Hashtable replacementMapping = new Hashtable();
        replacementMapping.put("%batchcount%",
                String.valueOf(batchCount));
        replacementMapping.put("%b1idb%", 
                PropertiesHelper.getHelper().getEventLogDbName(index));
        replacementMapping.put("%eventlogtable%", 
                "SEVT");
        replacementMapping.put("%col_id%", 
                "SequenceID"); 
        replacementMapping.put("%col_status%", 
                "Status");
        replacementMapping.put("%sourcedbfield%", 
                "SourceDB");
        replacementMapping.put("%compdb%", companyDbName);
        return replacementMapping;
    }

    public Hashtable getReplacementMapping4Update4BuiltinMechan(String updateSignal, StringBuffer idList, int index) {
        Hashtable replacementMapping = new Hashtable();
        replacementMapping.put("%b1idb%", 
                PropertiesHelper.getHelper().getEventLogDbName(index));
        replacementMapping.put("%eventstatus%", 
                updateSignal);
        replacementMapping.put("%idlist%",
                idList.toString());
        replacementMapping.put("%eventlogtable%", 
                "SEVT");
        replacementMapping.put("%col_id%", 
                "SequenceID"); 
        replacementMapping.put("%col_status%", 
                "Status");
        return replacementMapping;
    }

    public Hashtable getReplacementMapping4Delete4BuiltinMechan(StringBuffer idList, int index) {
        Hashtable replacementMapping = new Hashtable();
        replacementMapping.put("%b1idb%", 
                PropertiesHelper.getHelper().getEventLogDbName(index));
        replacementMapping.put("%idlist%",
                idList.toString());
        replacementMapping.put("%eventlogtable%", 
                "SEVT");
        replacementMapping.put("%col_id%", 
                "SequenceID"); 
        replacementMapping.put("%col_status%", 
                "Status");
        return replacementMapping;
    }
    
    /**
     * Scans the 1-based column list and compares names exactly, so the check is case-sensitive
     * against what the driver reports.
     */
    private boolean hasColumn(ResultSet rs, String columnName) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        for(int i = 1; i <= md.getColumnCount(); i++){
            if(md.getColumnName(i).equals(columnName))
                return true;
        }
        return false;
    }
    
    /**
     * Same mapping as buildEvent4SPMechan for the SEVT layout (columns Status, SourceDB,
     * TransType, FieldsInKe, FieldNames, FieldValue, UserID). It also carries the timestamp as a
     * string and adds USER_CODE only when the result set has that column.
     */
    public B1Event buildEvent4BuiltinMechan(ResultSet rs, int index) throws SQLException {
        Integer eventID = new Integer(rs.getString("SequenceID"));
        String status = rs.getString("Status");
        String sourceDb = rs.getString("SourceDB");
        String objectType = rs.getString("ObjectType");
        String transType = rs.getString("TransType");
        Integer keyCount = new Integer(rs.getInt("FieldsInKe"));
        String keys = rs.getString("FieldNames");
        String values = rs.getString("FieldValue");
        String userCode = rs.getString("UserID");
        String eventTimestamp = rs.getString("Timestamp");
        
        String userId =null;
        if (hasColumn(rs, "USER_CODE"))
            userId = rs.getString("USER_CODE");
        
        B1Event event = new B1Event();
        event.setSourceSite(PropertiesHelper.getHelper().getDbServerName(index));
        event.setSourcePort(PropertiesHelper.getHelper().getDbServerPort(index));
        event.setSourceType(PropertiesHelper.getHelper().getDbTypeName(index));
        if (sourceDb == null)
            throw new SQLException(
                    "EventQueueDAO.readEvents exception: Null event source DB");
        event.setEventSourceDB(sourceDb);
        if (eventID != null)
            event.setSequenceID(eventID);
        if (status != null)
            event.setEventStatus(status);
        if (objectType != null){
            //modify the object type only when it starts with "-3" and is not just "-3"
            if(objectType!=null && objectType.startsWith("-3") && !objectType.equals("-3")){
                int startPos = objectType.indexOf("@");
                if(startPos>0){
                    String tmp = "-3@"+objectType.substring(startPos+1);
                    event.setObjType(tmp);
                }
            }
            else{
                event.setObjType(objectType);
            }
        }
        if (transType != null)
            event.setTransType(transType);
        if (keyCount != null)
            event.setKeyNum(keyCount);
        if (keys != null)
            event.setKeyFieldNames(keys);
        if (values != null)
            event.setKeyFieldValues(values);
        if (userCode != null)
            event.setUserCode(userCode);
        if(userId!=null)
            event.setUserId(userId);
        if(eventTimestamp!=null)
            event.setEventTimeStamp(eventTimestamp);
        return event;         
    }    
    
    /**
     * Used by readEvents, readEvents500 and readB1iEvents to fill the read config's tokens. The
     * last two pass an empty company name.
     */
    public abstract Hashtable getReplacementMapping4Read(String companyDbName, int batchCount, int index);

    /**
     * Used by updateEvents after the signal check, with the ID list from getEventIdList.
     */
    public abstract Hashtable getReplacementMapping4Update(String updateSignal, StringBuffer idList, int index);
    
    /**
     * Used by deleteEvents with the ID list from getEventIdList.
     */
    public abstract Hashtable getReplacementMapping4Delete(StringBuffer idList, int index);

    /**
     * Called once per row by the read methods. An SQLException thrown here aborts the whole batch
     * and makes the read method replace runningConn.
     */
    public abstract B1Event buildEvent(ResultSet rs, int index) throws SQLException;
}
