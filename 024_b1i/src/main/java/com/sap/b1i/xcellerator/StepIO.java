/*
 * Exposes a per-message script object, published under the global name stepIO, that lets a script
 * read the adapter settings of its step's ports, borrow pooled JDBC connections and raise hard or
 * soft failures. Each StepIOExecutor is built from the message's properties and finds the running
 * step instance through the xcl.tid entry. Connections come from one static LRU pool shared by all
 * executors and keyed by driver, URL, user and password. Each connection an executor borrows is
 * recorded so that its release() can hand them all back. Pooled entries report themselves unusable
 * after a failed validity check or repeated idle checks.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.GlobalMessageLevelScriptObjectProvider;
import com.sap.b1i.bizprocessor.MessageLevelScriptObject;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class StepIO implements GlobalMessageLevelScriptObjectProvider {

    public static class StepIOExecutor implements MessageLevelScriptObject {

        private Properties inProps;
        private String scgName;
        /**
         * Every pooled connection this executor has handed out, kept so release() can give each
         * back to the pool.
         */
        private Vector conns;

        private StepIOExecutor(Properties inProps, String scgName) {
            conns = new Vector();
            this.inProps = inProps;
            this.scgName = scgName;
        }

        /**
         * Returns the configuration keys of the port's adapter settings; toArray with an empty
         * array allocates a String[] of the right size.
         */
        public String[] propertyNames(String portID) throws XcelleratorException {
            AdapterProperties adProps = getAdProps(portID);
            Set keys = adProps.keySet();
            String[] names = new String[0];
            names = (String[]) keys.toArray(names);
            return names;
        }

        /**
         * Unlike Properties.getProperty, a missing key is not returned as null but thrown as an
         * XcelleratorException carrying the key.
         */
        public String getProperty(String portID, String key) throws XcelleratorException {
            AdapterProperties adProps = getAdProps(portID);
            String propVal = adProps.getProperty(key);

            if (propVal == null) {
                XcelleratorException ex = new XcelleratorException(215, key);
                throw ex;
            }// propVal == null

            return propVal;
        }

        /**
         * Resolves the port's settings through the step instance registered for this message's
         * xcl.tid. A missing tid, an unknown instance, a null or empty portID and an unconfigured
         * port each throw XcelleratorException. The port ID is wrapped as a secondary port name,
         * so portID db is looked up as Xs(db), and the error for an unknown port carries the step
         * URI plus #Xs(db).
         */
        private AdapterProperties getAdProps(String portID) throws XcelleratorException {
            String xclJobId = inProps.getProperty("xcl.tid");

            if (xclJobId == null)
                throw new XcelleratorException(0x1b, xclJobId);

            if (portID == null || portID.length() == 0)
                throw new XcelleratorException(28, xclJobId);

            IPOStepInstance inst = IPOStepInstance.getInstanceByJobID(xclJobId);
            if (inst == null)
                throw new XcelleratorException(0x1b, xclJobId);

            String secPort = "Xs(" + portID + ")";
            AppDeployment.IOCfg Xs = inst.ipoDef.getXs(secPort);
            if (Xs == null) {
                String errUri = inst.ipoStep.getCanonicalURI(true, false) + "#" + secPort;
                throw new XcelleratorException(9, errUri);
            } else {
                return Xs.cfgProps;
            }
        }

        public String adapterName(String portID) throws XcelleratorException {
            AdapterProperties adProps = getAdProps(portID);
            return adProps.getAdapter();
        }

        /**
         * Borrows a connection for the four-part key from the shared pool and records it so
         * release() can return it.
         */
        public Connection getJDBCConnection(String driverClass, String connectURL, String user, String password) throws Exception {
            ScriptJDBCConnection sConn = StepIO.cPool.getConnection(driverClass, connectURL, user, password);
            conns.add(sConn);
            return sConn.getConnection();
        }

        /**
         * Returns every connection borrowed by this executor to the pool; each one rolls back open
         * work when autocommit is off.
         */
        public void release() {
            int len = conns.size();

            for (int i = 0; i < len; i++) {
                ScriptJDBCConnection sConn = (ScriptJDBCConnection) conns.get(i);
                sConn.release();
            }
        }

        public String getVersion() {
            return version;
        }

        public void throwHardException(String message) throws XcelleratorException {
            XcelleratorException ex = new XcelleratorException(216, message);
            throw ex;
        }

        /**
         * Signals a rejection marked RETRYLATER rather than the hard failure of
         * throwHardException.
         */
        public void throwSoftException(String message) throws RejectedException {
            RejectedException ex = new RejectedException(217, RejectedException.RETRYLATER, message);
            throw ex;
        }

        private static String version = null;

        static {
            // Built once when the class loads; the 00 pattern pads each part to two digits, so 0,
            // 59 and 3 give 005903.
            DecimalFormat d = new DecimalFormat("00");
            version = d.format(Version.getMajor()) + d.format(Version.getMinor()) + d.format(Version.getFixlevel());
        }

    }

    /**
     * Acts as both the factory provider and the item factory of one LRU pool; createFactory
     * returns this object, so items for every key are built by its createItem.
     */
    private static class ScriptJDBCConnectionPool implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider {

        public LRUCachePoolItemFactory createFactory(Object key) throws Exception {
            ScriptJDBCConnectionKey cKey = (ScriptJDBCConnectionKey) key;

            // JNDI names with the java: prefix need no driver class; other URLs load the driver
            // first so DriverManager can find it.
            if (!cKey.url.startsWith("java:"))
                Class.forName(cKey.driver);

            logger.log(Level.FINE, "233", cKey);

            return this;
        }

        public LRUCachePoolItem createItem(Object key) throws Exception {
            ScriptJDBCConnectionKey cKey = (ScriptJDBCConnectionKey) key;
            logger.log(Level.FINE, "224", cKey);

            return new ScriptJDBCConnection(cKey, connectionPool);
        }

        public void afterCreate(LRUCachePool embedder) {
        }

        public void mustDestroy() {
        }

        /**
         * Builds a key from the four arguments and asks the pool for an item under it.
         */
        private ScriptJDBCConnection getConnection(String driver, String url, String user, String password) throws Exception {
            ScriptJDBCConnectionKey cKey = new ScriptJDBCConnectionKey(driver, url, user, password);
            return (ScriptJDBCConnection) connectionPool.getItem(cKey, false, false);
        }

        private ScriptJDBCConnectionPool() {
            connectionPool = null;
            connectionPool = new LRUCachePool("scriptJDBCConnectionPool", false, false, 300, 0, 0, 0, 0, 0, this);
        }

        private LRUCachePool connectionPool;

    }

    /**
     * Orders keys by driver, then URL, then user, then password; all four must be non-null or
     * compareTo throws NullPointerException.
     */
    private static class ScriptJDBCConnectionKey implements Comparable {

        public int compareTo(Object other) {
            ScriptJDBCConnectionKey oth = (ScriptJDBCConnectionKey) other;

            int ret = driver.compareTo(oth.driver);
            if (ret != 0)
                return ret;

            ret = url.compareTo(oth.url);
            if (ret != 0)
                return ret;

            ret = user.compareTo(oth.user);
            if (ret != 0)
                return ret;

            return password.compareTo(oth.password);
        }

        /**
         * Masks the password so keys can be written to the log, as the pool's logging calls do.
         */
        public String toString() {
            return driver + "|" + url + "|" + user + "|***";
        }

        private ScriptJDBCConnectionKey(String driver, String url, String user, String password) {
            this.driver = driver;
            this.url = url;
            this.user = user;
            this.password = password;
        }

        private final String driver;
        private final String url;
        private final String user;
        private final String password;

    }

    /**
     * Pooled wrapper around one JDBC connection; inactivity counts usability checks passed since
     * the last release.
     */
    private static class ScriptJDBCConnection implements LRUCachePoolItem {

        public void afterCreate(LRUCachePool embedder) {
        }

        /**
         * Rolls back uncommitted work on a still-open connection, then closes it in finally
         * whatever happened and drops the reference, so a second call does nothing.
         */
        public void mustDestroy() {
            if (conn != null)
                try {
                    if (!conn.isClosed()) {
                        logger.log(Level.FINE, "229", cKey);
                        if (!conn.getAutoCommit())
                            conn.rollback();
                    } else {
                        logger.log(Level.FINE, "230", cKey);
                    }
                } catch (SQLException ex) {
                    logger.log(Level.WARNING, "228", ex);
                } finally {
                    try {
                        conn.close();
                    } catch (SQLException ex) {
                        logger.log(Level.WARNING, "227", ex);
                    }
                    conn = null;
                }
        }

        /**
         * Fails when there is no connection, when isValid does not confirm it within
         * USABILITY_CHECK_TIME seconds, or on the sixth check since the last release: release sets
         * inactivity to 0, checks one to five raise it to 5 and pass, and the sixth reaches 6 and
         * fails.
         */
        public boolean checkUsability() {
            if (conn == null)
                return false;
            try {
                boolean ret = conn.isValid(USABILITY_CHECK_TIME);
                if (!ret) {
                    logger.log(Level.FINE, "225", cKey);
                    return false;
                }
            } catch (SQLException ex) {
                return false;
            }
            inactivity++;
            if (inactivity >= 6) {
                logger.log(Level.FINE, "234", cKey);
                return false;
            } else {
                return true;
            }
        }

        private Connection getConnection() {
            return conn;
        }

        /**
         * Resets the idle count and rolls back any open transaction so the next borrower starts
         * clean; a closed connection or one whose state cannot be read is handed back with destroy
         * set to true.
         */
        private void release() {
            boolean destroy = false;
            inactivity = 0;
            try {
                if (conn.isClosed()) {
                    destroy = true;
                    logger.log(Level.FINE, "231", cKey);
                } else if (!conn.getAutoCommit()) {
                    conn.rollback();
                }
            } catch (SQLException ex) {
                destroy = true;
                logger.log(Level.FINE, "232", cKey);
            }
            embedder.releaseItem(cKey, this, destroy);
        }

        private ScriptJDBCConnection(ScriptJDBCConnectionKey cKey, LRUCachePool embedder) throws NamingException, SQLException {
            conn = null;
            this.cKey = null;
            this.embedder = null;
            inactivity = 0;
            this.cKey = cKey;
            this.embedder = embedder;
            String RDBMSUrl = cKey.url;

            // java: URLs are looked up as a JNDI DataSource, where empty user and password select
            // the DataSource's own credentials; other URLs go through DriverManager with the given
            // ones.
            if (RDBMSUrl.startsWith("java:")) {
                InitialContext ctx = new InitialContext();
                DataSource ds = (DataSource) ctx.lookup(RDBMSUrl);
                if (cKey.user.length() == 0 && cKey.password.length() == 0) {
                    conn = ds.getConnection();
                } else {
                    conn = ds.getConnection(cKey.user, cKey.password);
                }
            } else {
                conn = DriverManager.getConnection(RDBMSUrl, cKey.user, cKey.password);
            }
            logger.log(Level.FINE, "226", cKey);
        }

        private Connection conn;
        private ScriptJDBCConnectionKey cKey;
        private LRUCachePool embedder;
        private int inactivity;

    }

    /**
     * Each call builds a new executor bound to the given message properties.
     */
    public MessageLevelScriptObject provideMessageLevelScriptObject(Properties inProps, String scgName) {
        return new StepIOExecutor(inProps, scgName);
    }

    /**
     * The name is fixed and inProps is not used.
     */
    public String provideGlobalVarName(Properties inProps) {
        return "stepIO";
    }

    StepIO() {
    }

    private static final int USABILITY_CHECK_TIME = 10;
    private static final int MAX_INACTIVITY = 30;
    private static final int USABILITY_CHECK_PACE = 5;
    private static ScriptJDBCConnectionPool cPool = new ScriptJDBCConnectionPool();
    private static Logger logger;

    static  {
        logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
    }

}
