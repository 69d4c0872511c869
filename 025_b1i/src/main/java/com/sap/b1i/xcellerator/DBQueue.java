package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BPCDefaultProperties;
import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.coordservice.COSDefaultProperties;
import com.sap.b1i.coordservice.COSProperties;
import com.sap.b1i.coordservice.CoordService;
import com.sap.b1i.coordservice.CoordServiceException;
import com.sap.b1i.coordservice.LockClient;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.dblayer.DBReadStmntExecutor;
import com.sap.b1i.dblayer.DBWriteStmntExecutor;
import com.sap.b1i.dblayer.DeleteStmnt;
import com.sap.b1i.dblayer.DeleteStmntDefn;
import com.sap.b1i.dblayer.GarbageCollectStmnt;
import com.sap.b1i.dblayer.GarbageCollectStmntDefn;
import com.sap.b1i.dblayer.InsertStmnt;
import com.sap.b1i.dblayer.InsertStmntDefn;
import com.sap.b1i.dblayer.SelectStmnt;
import com.sap.b1i.dblayer.SelectStmntDefn;
import com.sap.b1i.dblayer.UpdateStmnt;
import com.sap.b1i.dblayer.UpdateStmntDefn;
import com.sap.b1i.utilities.CmdPrompt;
import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PropertyDefaulter;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.UtilException;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements a database queue for xcellerator.
 */
public class DBQueue {

    /**
     * Name of streams table.
     */
    private static final String DBQSTREAMS = "DBQSTREAMS";
    /**
     * Name of items table.
     */
    private static final String DBQITEMS = "DBQITEMS";
    /**
     * Name of queue-name columns.
     */
    private static final String QNAME = "QNAME";
    /**
     * Name of queue-stream columns.
     */
    private static final String QSTREAM = "QSTREAM";
    /**
     * Name of sequence-number columns.
     */
    private static final String SEQNUM = "SEQNUM";
    /**
     * Minimum of sequenece numbers.
     */
    private static final String MINSEQNUM = "MIN(SEQNUM)";
    /**
     * Maximum of sequence numbers.
     */
    private static final String MAXSEQNUM = "MAX(SEQNUM)";
    /**
     * Name of deleted-flag column.
     */
    private static final String DELETED = "DELETED";
    /**
     * Name of item-id columns.
     */
    private static final String ITEMID = "ITEMID";
    /**
     * Name of item-data columns.
     */
    private static final String ITEMDATA = "ITEMDATA";
    /**
     * Message-count.
     */
    private static final String MSGCOUNT = "count(*)";
    /**
     * The lock-obtain period.
     */
    private static int lockObtainPeriod = -2;
    /**
     * Whether to block each command-execution.
     */
    private static boolean blockIt = false;
    /**
     * Acts as input-stream for block-command.
     */
    private static BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    /**
     * The logger to use.
     */
    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
    /**
     * The line-separator to use.
     */
    private static final String crlf = System.getProperty("line.separator");

    /**
     * The maintenance-lock-key.
     */
    private static final String MAINTKEY = "[DBQ-MAINTENANCE]";

    /**
     * Class, which holds all locks of an access-sequence.
     */
    private static class LockObject {

        private String lockID;
        private TreeSet lKeys = new TreeSet();
        private LockClient.JobNsLockObject lObj = null;

        /**
         * Constructor, creates a new lock with a generated id.
         * @throws XcelleratorException  raised in case of an error
         */
        private LockObject()
                throws XcelleratorException {
            this(PseudoGUID.getPseudoGUIDSequenceKey());
        }

        /**
         * Constructor, obtains the lock of the given id.
         * @param lockID  the id of the lock
         * @throws XcelleratorException  raised in case of an error
         */
        private LockObject(
                String lockID)
                throws XcelleratorException {

            this.lockID = lockID;

            try {

                lObj = LockClient.getJobNsLockObject(lockID, "com.sap.b1i.xcl:dbq");
                if (lObj == null) {
                    throw new XcelleratorException(59, lockID);
                }

            } catch (CoordServiceException ex) {
                throw new XcelleratorException(ex);
            }
        }

        /**
         * Locks the given key in given mode.
         * @param key  the key to obtain
         * @param isWrt if true, a write-lock is acquired, a read-lock otherwise
         * @return  true in case the lock was successfully obtained, false otherwise
         * @throws XcelleratorException  raised in case of an error
         */
        private synchronized boolean setLock(
                String key,
                boolean isWrt)
                throws XcelleratorException {

            try {

                String[] locks = new String[2];
                boolean[] roFlags = new boolean[2];
                locks[0] = MAINTKEY;
                locks[1] = key;
                roFlags[0] = true;
                roFlags[1] = !isWrt;
                for (int i = 0; i < locks.length; i++) {
                    lKeys.add(locks[i]);
                }

                boolean ret = lObj.acquireAllLocks2(locks, roFlags, lockObtainPeriod);
                return ret;

            } catch (CoordServiceException ex) {
                throw new XcelleratorException(ex);
            }
        }

        /**
         * Locks the given keys in read/write mode.
         * @param keys  the keys to obtain
         * @return  true in case the locks were successfully obtained, false otherwise
         * @throws XcelleratorException  raised in case of an error
         */
        private synchronized boolean setLocks(
                String[] keys)
                throws XcelleratorException {

            if (keys.length == 0) {
                return true;
            }

            try {

                String[] locks = new String[keys.length + 1];
                boolean[] roFlags = new boolean[keys.length + 1];
                for (int i = 0; i < keys.length; i++) {
                    locks[i] = keys[i];
                    roFlags[i] = false;
                    lKeys.add(locks[i]);
                }
                locks[keys.length] = MAINTKEY;
                roFlags[keys.length] = true;
                lKeys.add(MAINTKEY);

                boolean ret = lObj.acquireAllLocks2(locks, roFlags, lockObtainPeriod);
                return ret;

            } catch (CoordServiceException ex) {
                throw new XcelleratorException(ex);
            }
        }

        /**
         * Locks garbage-collection protection.
         * @return  true in case the lock was successfully obtained, false otherwise
         * @throws XcelleratorException  raised in case of an error
         */
        private synchronized boolean setMaintLock()
                throws XcelleratorException {

            try {

                lKeys.add(MAINTKEY);
                return lObj.acquireLock(MAINTKEY, lockObtainPeriod);

            } catch (CoordServiceException ex) {
                throw new XcelleratorException(ex);
            }
        }

        /**
         * Releases the obtained locks.
         * @throws XcelleratorException  raised in case of an error
         */
        private synchronized void releaseLocks()
                throws XcelleratorException {

            if (lKeys.size() == 0) {
                return;
            }

            try {

                String[] locks = new String[0];
                locks = (String[]) lKeys.toArray(locks);

                lObj.releaseLocks(locks);
                lKeys.clear();

            } catch (CoordServiceException ex) {
                throw new XcelleratorException(ex);
            }
        }

        /**
         * Getter-Method for the lockID.
         * @return  the lock-ID
         */
        private String getLockID() {
            return lockID;
        }

        public synchronized void finalize() {

            if (lObj != null) {
                lObj.dispose();
            }
        }
    }

    /**
     * Class to implement the internal read of the topmost entry for a queue-stream.
     */
    private static class DBQ_ReadTop implements DBReadStmntExecutor {

        private String qName;
        private String qStream;
        private XclMessage msg = null;
        private byte[] payload = null;
        private int seqNum = 0;

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_ReadTop",
                    DBQSTREAMS + " " + DBQITEMS,
                    SEQNUM + " " + ITEMDATA,
                    QNAME + " " + QSTREAM + " " + DELETED + " " + DBQSTREAMS + "." + ITEMID + " " + DBQITEMS + "." + ITEMID,
                    SEQNUM, "EQ EQ EQ JO", 0);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, reads the top-entry.
         * @param qName  the queue-name
         * @param qStream  the queue-stream
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_ReadTop(
                String qName,
                String qStream,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.qName = qName;
            this.qStream = qStream;
            SelectStmnt sel = conn.getSelectStmnt("DBQ_ReadTop");
            sel.execute(this, 1);
        }

        /**
         * Returns the read message.
         * @return  the read message
         * @throws XcelleratorException  raised in case of an error
         */
        private synchronized XclMessage getMessage()
                throws XcelleratorException {

            if (msg == null) {
                if (payload != null) {
                    msg = XclMessage.createFromBytes(payload);
                }
            }
            return msg;
        }

        /**
         * Returns the returned sequence-number.
         * @return  the returned sequence-number
         */
        private int getSeqNum() {
            return seqNum;
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, qName);
            stmnt.setString(2, qStream);
            stmnt.setString(3, "F");
        }

        /**
         * Evaluates the top-entry.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            if (res.next()) {

                seqNum = res.getInt(1);
                payload = res.getBytes(2);
            }
        }

        /**
         * Returns this instance as string.
         * @return  this instance as string
         */
        public String toString() {

            StringBuffer res = new StringBuffer();

            res.append("qName: ");
            res.append(qName);
            res.append(DBQueue.crlf);

            res.append("qStream: ");
            res.append(qStream);
            res.append(DBQueue.crlf);

            res.append("seqNum: " + seqNum);
            res.append(DBQueue.crlf);

            return res.toString();
        }
    }

    /**
     * Class to implement the internal read of a specific entry of a queue-stream.
     */
    private static class DBQ_ReadCurr implements DBReadStmntExecutor {

        private String qName;
        private String qStream;
        private int seqNum = 0;
        boolean found = false;
        private XclMessage msg = null;
        private byte[] payload = null;

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_ReadCurr",
                    DBQSTREAMS + " " + DBQITEMS,
                    ITEMDATA,
                    QNAME + " " + QSTREAM + " " + SEQNUM + " " + DBQSTREAMS + "." + ITEMID + " " + DBQITEMS + "." + ITEMID,
                    SEQNUM, "EQ EQ EQ JO", 0);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, reads the specific entry.
         * @param qName  the queue-name
         * @param qStream  the queue-stream
         * @param seqNum  the sequence-number to read
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_ReadCurr(
                String qName,
                String qStream,
                int seqNum,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.qName = qName;
            this.qStream = qStream;
            this.seqNum = seqNum;
            SelectStmnt sel = conn.getSelectStmnt("DBQ_ReadCurr");
            sel.execute(this, 1);
        }

        /**
         * Returns the read message.
         * @return  the read message
         * @throws XcelleratorException  raised in case of an error
         */
        private synchronized XclMessage getMessage()
                throws XcelleratorException {

            if (msg == null) {
                if (payload != null) {
                    if (found) {
                        msg = XclMessage.createFromBytes(payload);
                    }
                }
            }
            return msg;
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, qName);
            stmnt.setString(2, qStream);
            stmnt.setInt(3, seqNum);
        }

        /**
         * Evaluates the result-set.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            if (res.next()) {

                found = true;
                payload = res.getBytes(1);
            }
        }

        /**
         * Returns this instance as string.
         * @return  this instance as string
         */
        public String toString() {

            StringBuffer res = new StringBuffer();

            res.append("qName: ");
            res.append(qName);
            res.append(DBQueue.crlf);

            res.append("qStream: ");
            res.append(qStream);
            res.append(DBQueue.crlf);

            res.append("seqNum: " + seqNum);
            res.append(DBQueue.crlf);

            res.append("found: " + found);
            res.append(DBQueue.crlf);

            int size = 0;
            if (payload != null) {
                size = payload.length;
            }
            res.append("size: " + size);
            res.append(DBQueue.crlf);

            return res.toString();
        }
    }

    /**
     * Class to implement the internal read of a limiting sequence-number for a queue-stream.
     */
    private abstract static class DBQ_XxxSeqNum implements DBReadStmntExecutor {

        private DBLayer.DBConnection conn;
        private SelectStmnt sel;
        private String qName = null;
        private String qStream = null;
        private int seqNum = 0;

        /**
         * Constructor, initiates this instance.
         * @param conn   the used connection
         */
        private DBQ_XxxSeqNum(
                DBLayer.DBConnection conn) {

            this.conn = conn;
            sel = getStatement(conn);
        }

        /**
         * Abstract method, must return the statement to execute.
         * @return  the statement to execute
         * @param conn   the used connection
         */
        protected abstract SelectStmnt getStatement(DBLayer.DBConnection conn);

        /**
         * Retrieves the limiting sequence-number.
         * @param qName  the queue-name
         * @param qStream  the queue-stream
         * @return  the determined sequence-number
         * @throws SQLException  raised in case of an error
         */
        private int getLimitVal(
                String qName,
                String qStream)
                throws SQLException {

            try {

                this.qName = qName;
                this.qStream = qStream;
                seqNum = 0;
                sel.execute(this, 1);
                return seqNum;

            } finally {
                qName = null;
                qStream = null;
            }
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, qName);
            stmnt.setString(2, qStream);
        }

        /**
         * Evaluates the result-set.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            if (res.next()) {
                seqNum = res.getInt(1);
            }
        }

        /**
         * Returns this instance as string.
         * @return  this instance as string
         */
        public String toString() {

            StringBuffer res = new StringBuffer();

            res.append("qName: ");
            res.append(qName);
            res.append(DBQueue.crlf);

            res.append("qStream: ");
            res.append(qStream);
            res.append(DBQueue.crlf);

            res.append("seqNum: " + seqNum);
            res.append(DBQueue.crlf);

            return res.toString();
        }
    }

    /**
     * Class to implement the internal read of the maximum sequence-number for a queue-stream.
     */
    private static class DBQ_MaxSeqNum extends DBQ_XxxSeqNum {

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_MaxSeqNum",
                    DBQSTREAMS,
                    MAXSEQNUM,
                    QNAME + " " + QSTREAM,
                    "", "EQ EQ", 0);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, initiates this instance.
         * @param conn   the used connection
         */
        private DBQ_MaxSeqNum(
                DBLayer.DBConnection conn) {

            super(conn);
        }

        /**
         * Method, must return the statement to execute.
         * @return  the statement to execute
         * @param conn   the used connection
         */
        protected SelectStmnt getStatement(
                DBLayer.DBConnection conn) {

            return conn.getSelectStmnt("DBQ_MaxSeqNum");
        }
    }

    /**
     * Class to implement the internal read of the minimum sequence-number for a queue-stream.
     */
    private static class DBQ_MinSeqNum extends DBQ_XxxSeqNum {

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_MinSeqNum",
                    DBQSTREAMS,
                    MINSEQNUM,
                    QNAME + " " + QSTREAM,
                    "", "EQ EQ", 0);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, initiates this instance.
         * @param conn   the used connection
         */
        private DBQ_MinSeqNum(
                DBLayer.DBConnection conn) {

            super(conn);
        }

        /**
         * Method, must return the statement to execute.
         * @return  the statement to execute
         * @param conn   the used connection
         */
        protected SelectStmnt getStatement(
                DBLayer.DBConnection conn) {

            return conn.getSelectStmnt("DBQ_MinSeqNum");
        }
    }

    /**
     * Class to implement the internal read of the topmost sequence-number for a queue-stream.
     */
    private static class DBQ_TopSeqNum implements DBReadStmntExecutor {

        private boolean found = false;
        private String qName;
        private String qStream;
        private int seqNum = 0;

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_TopSeqNum",
                    DBQSTREAMS,
                    MINSEQNUM,
                    QNAME + " " + QSTREAM + " " + DELETED,
                    "", "EQ EQ EQ", 0);
            DBLayer.registerSelectStmntDefn(defn);
        }


        /**
         * Constructor, reads the top sequence-number.
         * @param qName  the queue-name
         * @param qStream  the queue-stream
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_TopSeqNum(
                String qName,
                String qStream,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.qName = qName;
            this.qStream = qStream;
            SelectStmnt sel = conn.getSelectStmnt("DBQ_TopSeqNum");
            sel.execute(this, 1);
        }

        /**
         * Returns whether a sequence-number was found.
         * @return  true if a sequence-number was found, false otherwise
         */
        private boolean hasFound() {
            return found;
        }

        /**
         * Returns the returned sequence-number.
         * @return  the returned sequence-number
         */
        private int getSeqNum() {
            return seqNum;
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, qName);
            stmnt.setString(2, qStream);
            stmnt.setString(3, "F");
        }

        /**
         * Evaluates the top-entry.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            if (res.next()) {

                seqNum = res.getInt(1);
                found = true;
            }
        }

        /**
         * Returns this instance as string.
         * @return  this instance as string
         */
        public String toString() {

            StringBuffer res = new StringBuffer();

            res.append("qName: ");
            res.append(qName);
            res.append(DBQueue.crlf);

            res.append("qStream: ");
            res.append(qStream);
            res.append(DBQueue.crlf);

            res.append("found: " + found);
            res.append(DBQueue.crlf);

            res.append("seqNum: " + seqNum);
            res.append(DBQueue.crlf);

            return res.toString();
        }
    }

    /**
     * Class to implement the setting the deleted flag.
     */
    private static class DBQ_SetDeleted implements DBWriteStmntExecutor {

        private String qName;
        private String qStream;
        private int seqNum;

        static {
            UpdateStmntDefn defn = new UpdateStmntDefn("DBQ_SetDeleted",
                    DBQSTREAMS,
                    DELETED,
                    QNAME + " " + QSTREAM + " " + DELETED + " " + SEQNUM);
            DBLayer.registerUpdateStmntDefn(defn);
        }

        /**
         * Constructor, sets the deleted-flag for the specific entry.
         * @param qName  the queue-name
         * @param qStream  the queue-stream
         * @param seqNum  the sequence-number
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_SetDeleted(
                String qName,
                String qStream,
                int seqNum,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.qName = qName;
            this.qStream = qStream;
            this.seqNum = seqNum;
            UpdateStmnt upd = conn.getUpdateStmnt("DBQ_SetDeleted", 1);
            upd.execute(this);
        }

        /**
         * Adds another set of parameters to the prepared statement.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         * @return  always false, because only one flag has to be set
         */
        public boolean addAnotherParamSet(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, "T");
            stmnt.setString(2, qName);
            stmnt.setString(3, qStream);
            stmnt.setString(4, "F");
            stmnt.setInt(5, seqNum);

            return false;
        }

        /**
         * Evaluates the update-counts of the used prepared statement.
         * @return  always false, because only one flag has to be set
         * @param stmnt  the used prepared statement
         * @param counts  the update-counts to evaluate
         * @throws SQLException  raised in case of an error
         */
        public boolean evalUpdateCounts(
                PreparedStatement stmnt,
                int[] counts)
                throws SQLException {

            return false;
        }

        /**
         * Returns this instance as string.
         * @return  this instance as string
         */
        public String toString() {

            StringBuffer res = new StringBuffer();

            res.append("qName: ");
            res.append(qName);
            res.append(DBQueue.crlf);

            res.append("qStream: ");
            res.append(qStream);
            res.append(DBQueue.crlf);

            res.append("seqNum: " + seqNum);
            res.append(DBQueue.crlf);

            return res.toString();
        }
    }

    /**
     * Class to implement the inserting of the new head-entries of the queue-queues.
     */
    private static class DBQ_HeadInserter implements DBWriteStmntExecutor {

        private Vector currOperations;
        private TreeMap putMap;
        private TreeMap backMap;
        private TreeMap currMap;
        private String qName;
        private String qStream;
        private int seqNum;
        private String itemID;
        private boolean increment;
        private int currPos;

        static {
            InsertStmntDefn defn = new InsertStmntDefn("DBQ_HeadInserter",
                    DBQSTREAMS, 5);
            DBLayer.registerInsertStmntDefn(defn);
        }

        /**
         * Constructor, inserts the head-entries.
         * @param putOperations  the operations which require a increment on the top sequence-number
         * @param backOperations  the operations which require a decrement on the top sequence-number
         * @param putMap  the current sequence-numbers for the put-operations
         * @param backMap  the current sequence-numbers for the back-operations
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_HeadInserter(
                Vector putOperations,
                Vector backOperations,
                TreeMap putMap,
                TreeMap backMap,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.putMap = putMap;
            this.backMap = backMap;
            InsertStmnt ins = conn.getInsertStmnt("DBQ_HeadInserter", 1);

            increment = true;
            currPos = 0;
            currOperations = putOperations;
            currMap = putMap;
            if (setNextEntry()) {
                ins.execute(this);
            }

            increment = false;
            currPos = 0;
            currOperations = backOperations;
            currMap = backMap;
            if (setNextEntry()) {
                ins.execute(this);
            }
        }

        /**
         * Retrieves data for the next element to insert.
         * @return  true if as entry was successfully retrieved, false otherwise
         */
        private boolean setNextEntry() {

            if (currPos == currOperations.size()) {
                return false;
            }

            QRecord curr = (QRecord) currOperations.get(currPos);
            currPos++;
            qName = curr.qName;
            qStream = curr.qStream;
            QRecord counter = (QRecord) currMap.get(curr);
            if (increment) {
                counter.seqNum++;
            } else {
                counter.seqNum--;
            }
            seqNum = counter.seqNum;
            itemID = curr.msgID;

            return true;
        }

        /**
         * Adds another set of entries to the prepared statement.
         * @param stmnt  the prepared statement to add the set to
         * @return  true if another set of parameters was added (in respect to the number of rows to insert), or false
         *          in case all parameters have been set
         * @throws SQLException  raised in case of an error
         */
        public boolean addAnotherParamSet(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, qName);
            stmnt.setString(2, qStream);
            stmnt.setInt(3, seqNum);
            stmnt.setString(4, "F");
            stmnt.setString(5, itemID);

            return setNextEntry();
        }

        /**
         * Evaluates the update-counts of the used prepared statement.
         * @param stmnt  the used statement
         * @param counts  the update-counts to evaluate
         * @return  whether another series shall be executed [to support the streaming of data based on LOBs].
         * @throws SQLException  raised in case of an error
         */
        public boolean evalUpdateCounts(
                PreparedStatement stmnt,
                int[] counts)
                throws SQLException {

            return false;
        }

        /**
         * Returns this instance as string.
         * @return  this instance as string
         */
        public String toString() {

            StringBuffer res = new StringBuffer();
            res.append("(DBQ_HeadInserter");
            res.append(DBQueue.crlf);
            res.append("put-operations:");
            res.append(DBQueue.crlf);
            Set keys = putMap.keySet();
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                QueueStream curr = (QueueStream) it.next();
                res.append(curr.toString());
                res.append(DBQueue.crlf);
            }
            res.append("back-operations:");
            res.append(DBQueue.crlf);
            keys = backMap.keySet();
            it = keys.iterator();
            while (it.hasNext()) {
                QueueStream curr = (QueueStream) it.next();
                res.append(curr.toString());
                res.append(DBQueue.crlf);
            }
            res.append("DBQ_HeadInserter)");
            res.append(DBQueue.crlf);

            return res.toString();
        }
    }

    /**
     * Class to implement the inserting of the new items for the queue-queues.
     */
    private static class DBQ_ItemInserter implements DBWriteStmntExecutor {

        private String itemID;
        private byte[] data;
        private Iterator it;

        static {
            InsertStmntDefn defn = new InsertStmntDefn("DBQ_ItemInserter",
                    DBQITEMS, 2);
            DBLayer.registerInsertStmntDefn(defn);
        }

        /**
         * Constructor, inserts the items.
         * @param itemMap  the message entries to insert
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_ItemInserter(
                TreeMap itemMap,
                DBLayer.DBConnection conn)
                throws SQLException {

            InsertStmnt ins = conn.getInsertStmnt("DBQ_ItemInserter", 1);

            Set entries = itemMap.entrySet();
            it = entries.iterator();
            if (setNextEntry()) {

                ins.execute(this);
            }
        }

        /**
         * Retrieves data for the next element to insert.
         * @return  true if as entry was successfully retrieved, false otherwise
         * @throws SQLException  raised in case of an error
         */
        private boolean setNextEntry()
                throws SQLException {

            if (!it.hasNext()) {
                return false;
            }

            Map.Entry curr = (Map.Entry) it.next();
            itemID = (String) curr.getKey();
            XclMessage msg = (XclMessage) curr.getValue();
            try {

                data = msg.serialize();

            } catch (XcelleratorException ex) {
                throw new SQLException(ex.toString());
            }

            return true;
        }

        /**
         * Adds another set of entries to the prepared statement.
         * @param stmnt  the prepared statement to add the set to
         * @return  true if another set of parameters was added (in respect to the number of rows to insert), or false
         *          in case all parameters have been set
         * @throws SQLException  raised in case of an error
         */
        public boolean addAnotherParamSet(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, itemID);
            stmnt.setBinaryStream(2, new ByteArrayInputStream(data), data.length);

            return setNextEntry();
        }

        /**
         * Evaluates the update-counts of the used prepared statement.
         * @return  always false
         * @param stmnt  the used prepared statement
         * @param counts  the update-counts to evaluate
         * @throws SQLException  raised in case of an error
         */
        public boolean evalUpdateCounts(
                PreparedStatement stmnt,
                int[] counts)
                throws SQLException {

            return false;
        }
    }

    /**
     * Class to implement the deleting of the affected head-queues.
     */
    private static class DBQ_HeadDeleter implements DBWriteStmntExecutor {

        private Vector operations;
        private int currPos = 0;
        private String qName;
        private String qStream;
        private int seqNum;

        static {
            DeleteStmntDefn defn = new DeleteStmntDefn("DBQ_HeadDeleter",
                    DBQSTREAMS,
                    QNAME + " " + QSTREAM +  " " + SEQNUM);
            DBLayer.registerDeleteStmntDefn(defn);
        }

        /**
         * Constructor, removes the head-queues.
         * @param operations  the elements to remove
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_HeadDeleter(
                Vector operations,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.operations = operations;
            DeleteStmnt del = conn.getDeleteStmnt("DBQ_HeadDeleter", 1);
            if (setNextEntry()) {
                del.execute(this);
            }
        }

        /**
         * Retrieves data for the next element to delete.
         * @return  true if as entry was successfully retrieved, false otherwise
         */
        private boolean setNextEntry() {

            if (currPos == operations.size()) {
                return false;
            }

            QRecord curr = (QRecord) operations.get(currPos);
            currPos++;
            qName = curr.qName;
            qStream = curr.qStream;
            seqNum = curr.seqNum;

            return true;
        }

        /**
         * Adds another set of entries to the prepared statement.
         * @param stmnt  the prepared statement to add the set to
         * @return  true if another set of parameters was added (in respect to the number of rows to insert), or false
         *          in case all parameters have been set
         * @throws SQLException  raised in case of an error
         */
        public boolean addAnotherParamSet(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, qName);
            stmnt.setString(2, qStream);
            stmnt.setInt(3, seqNum);

            return setNextEntry();
        }

        /**
         * Evaluates the update-counts of the used prepared statement.
         * @param stmnt  the used prepared statement
         * @param counts  the update-counts to evaluate
         * @throws SQLException  raised in case of an error
         * @return  whether another series shall be executed [to support the streaming of data based on LOBs].
         */
        public boolean evalUpdateCounts(
                PreparedStatement stmnt,
                int[] counts)
                throws SQLException {

            return false;
        }

        /**
         * Returns this instance as string.
         * @return  this instance as string
         */
        public String toString() {

            StringBuffer res = new StringBuffer();
            res.append("(DBQ_HeadDeleter");
            res.append(DBQueue.crlf);
            for (int i = 0; i < operations.size(); i++) {
                QRecord curr = (QRecord) operations.get(i);
                res.append(curr.toString());
                res.append(DBQueue.crlf);
            }
            res.append("DBQ_HeadDeleter)");
            res.append(DBQueue.crlf);

            return res.toString();
        }
    }

    /**
     * Class to implement the clearing of the affected queue-streams.
     */
    private static class DBQ_HeadClearer implements DBWriteStmntExecutor {

        private Iterator it;
        private String qName;
        private String qStream;

        static {
            DeleteStmntDefn defn = new DeleteStmntDefn("DBQ_HeadClearer",
                    DBQSTREAMS,
                    QNAME + " " + QSTREAM +  " " + DELETED);
            DBLayer.registerDeleteStmntDefn(defn);
        }

        /**
         * Constructor, clears the queue-streams.
         * @param operations  the elements to remove
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_HeadClearer(
                TreeSet operations,
                DBLayer.DBConnection conn)
                throws SQLException {

            it = operations.iterator();
            DeleteStmnt del = conn.getDeleteStmnt("DBQ_HeadClearer", 1);
            if (setNextEntry()) {
                del.execute(this);
            }
        }

        /**
         * Retrieves data for the next element to delete.
         * @return  true if as entry was successfully retrieved, false otherwise
         */
        private boolean setNextEntry() {

            if (!it.hasNext()) {
                return false;
            }

            QRecord curr = (QRecord) it.next();
            qName = curr.qName;
            qStream = curr.qStream;

            return true;
        }

        /**
         * Adds another set of entries to the prepared statement.
         * @param stmnt  the prepared statement to add the set to
         * @return  true if another set of parameters was added (in respect to the number of rows to insert), or false
         *          in case all parameters have been set
         * @throws SQLException  raised in case of an error
         */
        public boolean addAnotherParamSet(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, qName);
            stmnt.setString(2, qStream);
            stmnt.setString(3, "F");

            return setNextEntry();
        }

        /**
         * Evaluates the update-counts of the used prepared statement.
         * @param stmnt  the used prepared statement
         * @param counts  the update-counts to evaluate
         * @throws SQLException  raised in case of an error
         * @return  whether another series shall be executed [to support the streaming of data based on LOBs].
         */
        public boolean evalUpdateCounts(
                PreparedStatement stmnt,
                int[] counts)
                throws SQLException {

            return false;
        }
    }

    /**
     * Class to implement garbage-collection.
     */
    private static class DBQ_GarbageCollector {

        private int affectedRows = -1;
        private boolean didConstrain = false;


        static {
            GarbageCollectStmntDefn defn = new GarbageCollectStmntDefn("DBQ_GarbageCollector",
                    DBQITEMS,
                    ITEMID,
                    DBQSTREAMS);
            DBLayer.registerGarbageCollectStmntDefn(defn);

            defn = new GarbageCollectStmntDefn("DBQ_GarbageCollector_Limit",
                    DBQITEMS,
                    ITEMID,
                    DBQSTREAMS,
                    false, true);
            DBLayer.registerGarbageCollectStmntDefn(defn);
        }

        /**
         * Constructor, performs the garbage-collection.
         * @param conn  the used connection
         * @param maxItems  the limit of items to remove (in case of -1, such limit is ignored)
         * @throws SQLException  raised in case of an error
         */
        private DBQ_GarbageCollector(
                DBLayer.DBConnection conn, int maxItems)
                throws SQLException {

            GarbageCollectStmnt gc;
            if (maxItems <= -1) {
                gc = conn.getGarbageCollectStmnt("DBQ_GarbageCollector", 1);
            } else {
                gc = conn.getGarbageCollectStmnt("DBQ_GarbageCollector_Limit", 1);
                gc.setMaxRows(maxItems);
            }
            gc.execute();

            affectedRows = gc.getAffectedRows();
            didConstrain = gc.doesConstrain();
        }

        /**
         * Returns the number of affected rows (might be negative in case the underlying implementation doesn't
         * report the modification counts).
         * @return  the number of affected rows
         */
        private int getAffectedRows() {
            return affectedRows;
        }

        /**
         * Returns whether the garbage collection was constrained.
         * @return  whether the garbage collection was constrained
         */
        private boolean doesConstrain() {
            return didConstrain;
        }
    }

    /**
     * Class to implement the queue-entry-listing.
     */
    private static class DBQ_EntryList implements DBReadStmntExecutor {

        private int limit;
        private int cnt = 0;
        Vector result = new Vector();

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_EntryList",
                    DBQSTREAMS,
                    QNAME + " " + QSTREAM,
                    DELETED,
                    QNAME + " " + QSTREAM,
                    "EQ", -1);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, lists all populated queue-streams.
         * @param limit  the limit to apply
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_EntryList(
                int limit,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.limit = limit;
            SelectStmnt sel = conn.getSelectStmnt("DBQ_EntryList");
            sel.execute(this, limit);
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, "F");
        }

        /**
         * Evaluates the result-set.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            while (res.next()) {

                if ((limit > 0) && (cnt == limit)) {
                    return;
                }
                cnt++;

                result.add(res.getString(1));
                result.add(res.getString(2));
            }
        }

        /**
         * Retrieves the result.
         * @return  the result
         */
        private String[] getList() {

            String[] ret = new String[0];
            ret = (String[]) result.toArray(ret);
            return ret;
        }
    }

    /**
     * Class to implement the queue-queue-listing.
     */
    private static class DBQ_QueueList implements DBReadStmntExecutor {

        private int limit;
        private String prev;
        private int cnt = 0;
        Vector result = new Vector();

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_QueueList",
                    DBQSTREAMS,
                    QNAME,
                    QNAME + " " + DELETED,
                    QNAME,
                    "GT EQ", -1);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, lists the populated queues.
         * @param limit  the limit to apply
         * @param prev  the queue-name to start from
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_QueueList(
                int limit,
                String prev,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.limit = limit;
            this.prev = prev;
            SelectStmnt sel = conn.getSelectStmnt("DBQ_QueueList");
            sel.execute(this, limit);
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, prev);
            stmnt.setString(2, "F");
        }

        /**
         * Evaluates the result-set.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            while (res.next()) {

                if ((limit > 0) && (cnt == limit)) {
                    return;
                }
                cnt++;

                result.add(res.getString(1));
            }
        }

        /**
         * Retrieves the result.
         * @return  the result
         */
        private String[] getList() {

            String[] ret = new String[0];
            ret = (String[]) result.toArray(ret);
            return ret;
        }
    }

    /**
     * Class to implement the queue-stream-listing.
     */
    private static class DBQ_StreamList implements DBReadStmntExecutor {

        private String queue;
        private int limit;
        private String prev;
        private int cnt = 0;
        Vector result = new Vector();

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_StreamList",
                    DBQSTREAMS,
                    QSTREAM,
                    QNAME + " " + QSTREAM + " " + DELETED,
                    QSTREAM,
                    "EQ GT EQ", -1);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, lists the populated queue-streams of the given queue.
         * @param limit  the limit to apply
         * @param queue  the queue-name to query
         * @param prev  the queue-stream to start from
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_StreamList(
                int limit,
                String queue,
                String prev,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.limit = limit;
            this.queue = queue;
            this.prev = prev;
            SelectStmnt sel = conn.getSelectStmnt("DBQ_StreamList");
            sel.execute(this, limit);
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, queue);
            stmnt.setString(2, prev);
            stmnt.setString(3, "F");
        }

        /**
         * Evaluates the result-set.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            while (res.next()) {

                if ((limit > 0) && (cnt == limit)) {
                    return;
                }
                cnt++;

                result.add(res.getString(1));
            }
        }

        /**
         * Retrieves the result.
         * @return  the result
         */
        private String[] getList() {

            String[] ret = new String[0];
            ret = (String[]) result.toArray(ret);
            return ret;
        }
    }

    /**
     * Class to implement the stream-count.
     */
    private static class DBQ_StreamCount implements DBReadStmntExecutor {

        private long cnt = 0;

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_StreamCount",
                    DBQSTREAMS,
                    QNAME + " " + QSTREAM,
                    DELETED,
                    QNAME + " " + QSTREAM,
                    "EQ", -1);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, returns the populated stream count.
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_StreamCount(
                DBLayer.DBConnection conn)
                throws SQLException {

            SelectStmnt sel = conn.getSelectStmnt("DBQ_StreamCount");
            sel.execute(this, 0);
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, "F");
        }

        /**
         * Evaluates the result-set.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            while (res.next()) {
                cnt++;
            }
        }

        /**
         * Retrieves the result.
         * @return  the result
         */
        long getCount() {
            return cnt;
        }
    }

    /**
     * Class to implement the message-listing.
     */
    private static class DBQ_MsgList implements DBReadStmntExecutor {

        private String queue;
        private String stream;
        private int limit;
        private int prev;
        private int cnt = 0;
        Vector result = new Vector();

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_MsgList",
                    DBQSTREAMS,
                    SEQNUM,
                    QNAME + " " + QSTREAM + " " + SEQNUM + " " + DELETED,
                    SEQNUM,
                    "EQ EQ GT EQ", 0);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, lists the populated sequence-numbers of the given queue-stream.
         * @param limit  the limit to apply
         * @param queue  the queue-name to query
         * @param stream  the queue-stream to query
         * @param prev  the sequence-number to start from
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_MsgList(
                int limit,
                String queue,
                String stream,
                int prev,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.limit = limit;
            this.queue = queue;
            this.stream = stream;
            this.prev = prev;
            SelectStmnt sel = conn.getSelectStmnt("DBQ_MsgList");
            sel.execute(this, limit);
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, queue);
            stmnt.setString(2, stream);
            stmnt.setInt(3, prev);
            stmnt.setString(4, "F");
        }

        /**
         * Evaluates the result-set.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            while (res.next()) {

                if ((limit > 0) && (cnt == limit)) {
                    return;
                }
                cnt++;

                result.add(new Integer(res.getInt(1)));
            }
        }

        /**
         * Retrieves the result.
         * @return  the result
         */
        private Integer[] getList() {

            Integer[] ret = new Integer[0];
            ret = (Integer[]) result.toArray(ret);
            return ret;
        }
    }

    /**
     * Class to implement the message-count.
     */
    private static class DBQ_MsgCount implements DBReadStmntExecutor {

        private String queue;
        private String stream;
        private long cnt = 0;

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_MsgCount",
                    DBQSTREAMS,
                    MSGCOUNT,
                    QNAME + " " + QSTREAM + " " + DELETED,
                    "", "EQ EQ EQ", 0);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, counts the messages of the given queue-stream.
         * @param queue  the queue-name to query
         * @param stream  the queue-stream to query
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_MsgCount(
                String queue,
                String stream,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.queue = queue;
            this.stream = stream;
            SelectStmnt sel = conn.getSelectStmnt("DBQ_MsgCount");
            sel.execute(this, 1);
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, queue);
            stmnt.setString(2, stream);
            stmnt.setString(3, "F");
        }

        /**
         * Evaluates the result-set.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            if (res.next()) {
                cnt = res.getLong(1);
            }
        }

        /**
         * Retrieves the result.
         * @return  the result
         */
        private long getCount() {
            return cnt;
        }
    }

    /**
     * Class to implement the message-count for a single queue.
     */
    private static class DBQ_QMsgCount implements DBReadStmntExecutor {

        private String queue;
        private long cnt = 0;

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_QMsgCount",
                    DBQSTREAMS,
                    MSGCOUNT,
                    QNAME + " " + DELETED,
                    "", "EQ EQ", 0);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, counts the messages of the given queue.
         * @param queue  the queue-name to query
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_QMsgCount(
                String queue,
                DBLayer.DBConnection conn)
                throws SQLException {

            this.queue = queue;
            SelectStmnt sel = conn.getSelectStmnt("DBQ_QMsgCount");
            sel.execute(this, 0);
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, queue);
            stmnt.setString(2, "F");
        }

        /**
         * Evaluates the result-set.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            if (res.next()) {
                cnt = res.getLong(1);
            }
        }

        /**
         * Retrieves the result.
         * @return  the result
         */
        private long getCount() {
            return cnt;
        }
    }

    /**
     * Class to implement the all-message-count.
     */
    private static class DBQ_AllMsgCount implements DBReadStmntExecutor {

        private long cnt = -1;

        static {
            SelectStmntDefn defn = new SelectStmntDefn("DBQ_AllMsgCount",
                    DBQSTREAMS,
                    MSGCOUNT,
                    DELETED,
                    "", "EQ", 0);
            DBLayer.registerSelectStmntDefn(defn);
        }

        /**
         * Constructor, counts all messages.
         * @param conn  the used connection
         * @throws SQLException  raised in case of an error
         */
        private DBQ_AllMsgCount(
                DBLayer.DBConnection conn)
                throws SQLException {

            SelectStmnt sel = conn.getSelectStmnt("DBQ_AllMsgCount");
            sel.execute(this, 0);
        }

        /**
         * Sets the select-parameters.
         * @param stmnt  the prepared statement
         * @throws SQLException  raised in case of an error
         */
        public void setSelCriteria(
                PreparedStatement stmnt)
                throws SQLException {

            stmnt.setString(1, "F");
        }

        /**
         * Evaluates the result-set.
         * @param stmnt  the used prepared statement
         * @param res  the result-set to evaluate
         * @throws SQLException  raised in case of an error
         */
        public void evalResultSet(
                PreparedStatement stmnt,
                ResultSet res)
                throws SQLException {

            if (res.next()) {
                cnt = res.getLong(1);
            }
        }

        /**
         * Retrieves the result.
         * @return  the result
         */
        private long getCount() {
            return cnt;
        }
    }

    /**
     * Class to hold a single queue-stream.
     */
    private class QueueStream implements Comparable {

        protected final String qName;
        protected final String qStream;

        /**
         * Constructor.
         * @param qName  the queue-name to
         * @param qStream  the queue-stream
         */
        private QueueStream(
                String qName, String qStream) {

            this.qName = qName;
            this.qStream = qStream;
        }

        /**
         * Returns the lock-key.
         * @return  the lock-key
         */
        protected String getLckKey() {
            return mkLckKey(qName, qStream);
        }

        /**
         * Compares this instance against the given one based on Comparable letter by letter.
         * @param other  the other instance to compare this instance to
         * @return  as Comparable defines
         */
        public int compareTo(
                Object other) {

            QueueStream oth = (QueueStream) other;

            int ret = qName.compareTo(oth.qName);
            if (ret != 0) {
                return ret;
            }

            return qStream.compareTo(oth.qStream);
        }

        /**
         * Returns this instance as string.
         * @return  this instance as string
         */
        public String toString() {

            StringBuffer ret = new StringBuffer();
            ret.append("(QeueStream");
            ret.append(DBQueue.crlf);
            ret.append("qName: ");
            ret.append(qName);
            ret.append(DBQueue.crlf);
            ret.append("qStream: ");
            ret.append(qStream);
            ret.append(DBQueue.crlf);
            ret.append("QeueStream)");
            ret.append(DBQueue.crlf);

            return ret.toString();
        }
    }

    /**
     * Class to hold a single record.
     */
    private class QRecord extends QueueStream {

        private int seqNum;
        private final String msgID;
        private final boolean doClear;

        /**
         * Constructor, requests to clear the given queue-stream.
         * @param qName the name of the affected queue
         * @param qStream  th name of the affected stream
         */
        private QRecord(
                String qName, String qStream) {

            super(qName, qStream);
            seqNum = 0;
            msgID = null;
            doClear = true;
        }

        /**
         * Constructor, associates a message with the given queue-stream.
         * @param qName the name of the affected queue
         * @param qStream  th name of the affected stream
         * @param msgID the id of the affected message
         */
        private QRecord(
                String qName, String qStream, String msgID) {

            super(qName, qStream);
            seqNum = 0;
            this.msgID = msgID;
            doClear = false;
        }

        /**
         * Constructor, indicates that the given queue-stream has been read/deleted.
         * @param qName the name of the affected queue
         * @param qStream  th name of the affected stream
         * @param seqNum  the read sequence-number
         */
        private QRecord(
                String qName, String qStream, int seqNum) {

            super(qName, qStream);
            this.seqNum = seqNum;
            msgID = null;
            doClear = false;
        }

        /**
         * Returns this instance as string.
         * @return  this instance as string
         */
        public String toString() {

            StringBuffer ret = new StringBuffer();
            ret.append("(QRecord");
            ret.append(DBQueue.crlf);
            ret.append(super.toString());
            if (msgID == null) {
                ret.append("seqNum: " + seqNum);
                ret.append(DBQueue.crlf);
            } else {
                ret.append("msgID: ");
                ret.append(msgID);
                ret.append(DBQueue.crlf);
            }
            ret.append("doClear: " + doClear);
            ret.append(DBQueue.crlf);

            return ret.toString();
        }
    }

    //
    // implementation of DBQueue:
    //

    /**
     * The used JDBC connection.
     */
    private DBLayer.DBConnection conn;
    /**
     * The ID of the current access-sequence.
     */
    private String jobID = null;
    /**
     * Stores all performed get-operations.
     */
    private Vector getOperations = new Vector();
    /**
     * Stores all clear-operations.
     */
    private TreeSet clearOperations = new TreeSet();
    /**
     * Stores all performed put-operations.
     */
    private Vector putOperations = new Vector();
    /**
     * Stores all performed back-operations.
     */
    private Vector backOperations = new Vector();
    /**
     * Stores all message-items.
     */
    private TreeMap queueItems = new TreeMap();

    /**
     * Constructor.
     */
    DBQueue(
            DBLayer.DBConnection conn) {

        this.conn = conn;
    }

    /**
     * Retrieves the topmost message from the given queue-stream (by implicitly passing the current station).
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @param instId  the id of the current station (null if not applicable)
     * @return  the read message (null if no message was found)
     * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the message cannot be obtained/deleted
     */
    public XclMessage get(
            String qName, String qStream, String instId)
            throws XcelleratorException, RejectedException {

        return get(qName, qStream, instId, 0, false);
    }

    /**
     * Retrieves a specific message from the given queue-stream (by implicitly passing the current station).
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @param instId  the id of the current station (null if not applicable)
     * @param qmsgid  the identifier of the queue-message to retrieve
     * @return  the read message (null if no message was found)
     * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the message cannot be obtained/deleted
     */
    public XclMessage get(
            String qName, String qStream, String instId, int qmsgid)
            throws XcelleratorException, RejectedException {

        return get(qName, qStream, instId, qmsgid, true);
    }

    /**
     * Retrieves the topmost message from the given queue-stream (by implicitly passing the current station, if qMsgID
     * indicates to consider it).
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @param instId  the id of the current station (null if not applicable)
     * @param qMsgID  the identifier of the queue-message to retrieve
     * @param consider  if true, only the given message is considered, otherwise queue-order is applied
     * @return  the read message (null if no message was found)
     * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the message cannot be obtained/deleted
     */
    private synchronized XclMessage get(
            String qName, String qStream, String instId, int qMsgID, boolean consider)
            throws XcelleratorException, RejectedException {

        if (jobID == null) {
            throw new XcelleratorException(58);
        }

        qName = expandQName(qName, instId);
        String key = mkLckKey(qName, qStream);
        LockObject lObj = new LockObject();
        try {

            if (!lObj.setLock(key, true)) {
                throw new RejectedException(61, 2,
                        qName + "/" + qStream + "/" + lObj.getLockID());
            }

            block();

            int seqNum = qMsgID;
            if (!consider) {

                DBQ_TopSeqNum top = new DBQ_TopSeqNum(qName, qStream, conn);
                if (logger.isLoggable(Level.FINER)) {
                    logger.log(Level.FINER, "153", top.toString());
                }
                if (!top.hasFound()) {
                    return null;
                }
                seqNum = top.getSeqNum();
            }

            DBQ_ReadCurr reader = new DBQ_ReadCurr(qName, qStream, seqNum, conn);
            XclMessage ret = reader.getMessage();
            if (ret != null) {
                ret.getMessage().setPrivilegedProperty("dbq.qmsgid", "" + seqNum);
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "099", reader.toString());
            }
            if (ret == null) {
                return null;
            }

            DBQ_SetDeleted deleter = new DBQ_SetDeleted(qName, qStream, seqNum, conn);
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "098", deleter.toString());
            }

            QRecord curr = new QRecord(qName, qStream, seqNum);
            getOperations.add(curr);

            return ret;

        } catch (SQLException ex) {
            throw new XcelleratorException(ex);

        } finally {
            lObj.releaseLocks();
        }
    }

    /**
     * Deletes the topmost message from the given queue-stream (by implicitly passing the current station).
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @param instId  the id of the current station (null if not applicable)
     * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the message cannot be obtained/deleted
     */
    public void delete(
            String qName, String qStream, String instId)
            throws XcelleratorException, RejectedException {

        delete(qName, qStream, instId, 0, false);
    }

    /**
     * Deletes a specific message from the given queue-stream (by implicitly passing the current station).
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @param instId  the id of the current station (null if not applicable)
     * @param qmsgid  the identifier of the queue-message to retrieve
     * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the message cannot be obtained/deleted
     */
    public void delete(
            String qName, String qStream, String instId, int qmsgid)
            throws XcelleratorException, RejectedException {

        delete(qName, qStream, instId, qmsgid, true);
    }

    /**
     * Deletes the topmost message from the given queue-stream (by implicitly passing the current station, if qMsgID
     * indicates to consider it).
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @param instId  the id of the current station (null if not applicable)
     * @param qMsgID  the identifier of the queue-message to retrieve
     * @param consider  if true, only the given message is considered, otherwise queue-order is applied
      * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the message cannot be obtained/deleted
     */
    private synchronized void delete(
            String qName, String qStream, String instId, int qMsgID, boolean consider)
            throws XcelleratorException, RejectedException {

        if (jobID == null) {
            throw new XcelleratorException(58);
        }

        qName = expandQName(qName, instId);
        String key = mkLckKey(qName, qStream);
        LockObject lObj = new LockObject();
        try {

            if (!lObj.setLock(key, true)) {
                throw new RejectedException(61, 2,
                        qName + "/" + qStream + "/" + lObj.getLockID());
            }

            block();

            int seqNum = qMsgID;
            if (!consider) {

                DBQ_TopSeqNum top = new DBQ_TopSeqNum(qName, qStream, conn);
                if (logger.isLoggable(Level.FINER)) {
                    logger.log(Level.FINER, "153", top.toString());
                }
                if (!top.hasFound()) {
                    return;
                }
                seqNum = top.getSeqNum();
            }

            DBQ_SetDeleted deleter = new DBQ_SetDeleted(qName, qStream, seqNum, conn);
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "098", deleter.toString());
            }

            QRecord curr = new QRecord(qName, qStream, seqNum);
            getOperations.add(curr);

        } catch (SQLException ex) {
            throw new XcelleratorException(ex);

        } finally {
            lObj.releaseLocks();
        }
    }

    /**
     * Clears the given queue-stream (by implicitly passing the current station).
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @param instId  the id of the current station (null if not applicable)
     * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the message cannot be obtained/deleted
     */
    public synchronized void clear(
            String qName, String qStream, String instId)
            throws XcelleratorException, RejectedException {

        if (jobID == null) {
            throw new XcelleratorException(58);
        }

        qName = expandQName(qName, instId);
        QRecord curr = new QRecord(qName, qStream);
        clearOperations.add(curr);
    }

    /**
     * Retrieves the topmost message from the given queue-stream (by implicitly passing the current station).
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @param instId  the id of the current station (null if not applicable)
     * @return  the read message (null if no message was found)
     * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the message cannot be obtained/locked
     */
    public XclMessage peek(
            String qName, String qStream, String instId)
            throws XcelleratorException, RejectedException {

        return peek(qName, qStream, instId, 0, false);
    }

    /**
     * Retrieves a specific message from the given queue-stream (by implicitly passing the current station).
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @param instId  the id of the current station (null if not applicable)
     * @param qmsgid  the identifier of the queue-message to retrieve
     * @return  the read message (null if no message was found)
     * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the message cannot be obtained/locked
     */
    public XclMessage peek(
            String qName, String qStream, String instId, int qmsgid)
            throws XcelleratorException, RejectedException {

        return peek(qName, qStream, instId, qmsgid, true);
    }

    /**
     * Retrieves the topmost message from the given queue-stream (by implicitly passing the current station, if qMsgID
     * indicates to consider it).
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @param instId  the id of the current station (null if not applicable)
     * @param qMsgID  the identifier of the queue-message to retrieve
     * @param consider  if true, only the given message is considered, otherwise queue-order is applied
     * @return  the read message (null if no message was found)
     * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the message cannot be obtained/locked
     */
    private synchronized XclMessage peek(
            String qName, String qStream, String instId, int qMsgID, boolean consider)
            throws XcelleratorException, RejectedException {

        if (jobID == null) {
            throw new XcelleratorException(58);
        }

        qName = expandQName(qName, instId);
        String key = mkLckKey(qName, qStream);
        LockObject lObj = new LockObject();
        try {

            if (!lObj.setLock(key, false)) {
                throw new RejectedException(60, 2,
                        qName + "/" + qStream + "/" + lObj.getLockID());
            }

            block();

            int seqNum = qMsgID;
            if (!consider) {

                DBQ_TopSeqNum top = new DBQ_TopSeqNum(qName, qStream, conn);
                if (logger.isLoggable(Level.FINER)) {
                    logger.log(Level.FINER, "153", top.toString());
                }
                if (!top.hasFound()) {
                    return null;
                }
                seqNum = top.getSeqNum();
            }
            DBQ_ReadCurr reader = new DBQ_ReadCurr(qName, qStream, seqNum, conn);

            XclMessage ret = reader.getMessage();
            if (ret != null) {
                ret.getMessage().setPrivilegedProperty("dbq.qmsgid", "" + seqNum);
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "099", reader.toString());
            }

            return ret;

        } catch (SQLException ex) {
            throw new XcelleratorException(ex);

        } finally {
            lObj.releaseLocks();
        }
    }

    /**
     * Returns the lock-key from the given parameters.
     * @param qName  the name of the queue
     * @param qStream  the name of the queue-stream
     * @return  the lock-key
     */
    private String mkLckKey(
            String qName, String qStream) {

        StringBuffer ret = new StringBuffer();
        ret.append("{");
        ret.append(qName);
        ret.append("}{");
        ret.append(qStream);
        ret.append("}");
        return ret.toString();
    }

    /**
     * Places the given message in the given queue-streams, doesn't post it immediately to send-services (by implicitly
     * passing the current station).
     * @param qName  the queue to put to
     * @param qStreams  the queue-streams to write to
     * @param msg  the message to put
     * @param instId  the station-instance-id
     * @throws XcelleratorException  raised in case of an error
     * @return  false in case no message was scheduled because of invalid parameter, true otherwise
     */
    public synchronized boolean put(
            String qName, String[] qStreams, XclMessage msg, String instId)
            throws XcelleratorException {

        if (jobID == null) {
            throw new XcelleratorException(58);
        }

        return writeOp(qName, qStreams, msg, putOperations, instId);
    }

    /**
     * Places the given message in the given queue-streams, doesn't post it immediately to send-services (by implicitly
     * passing the current station).
     * @param queues  the queues to put to (value-type is TreeSet, containing queue-streams)
     * @param msg  the message to put
     * @param instId  the station-instance-id
     * @throws XcelleratorException  raised in case of an error
     * @return  false in case no message was scheduled or a queue had no streams, true otherwise
      */
    public synchronized boolean mPut(
            TreeMap queues, XclMessage msg, String instId)
            throws XcelleratorException {

        if (jobID == null) {
            throw new XcelleratorException(58);
        }

        return writeOp(queues, msg, putOperations, instId);
    }

    /**
     * Places the given message in the given queue-streams, doesn't post it immediately to send-services (by implicitly
     * passing the current station).
     * @param qName  the queue to put to
     * @param qStream  the queue-stream to write to
     * @param msg  the message to put
     * @param instId  the station-instance-id
     * @throws XcelleratorException  raised in case of an error
     * @return  false in case no message was scheduled because of invalid parameter, true otherwise
     */
    public boolean put(
            String qName, String qStream, XclMessage msg, String instId)
            throws XcelleratorException {

        String[] qStreams = new String[1];
        qStreams[0] = qStream;
        return put(qName, qStreams, msg, instId);
    }

    /**
     * Places the given message in the given queue-streams at the top-position, doesn't post it immediately to
     * send-services (by implicitly passing the current station).
     * @param qName  the queue to back to
     * @param qStreams  the queue-streams to write to
     * @param msg  the message to put
     * @param instId  the station-instance-id
     * @throws XcelleratorException  raised in case of an error
     * @return  false in case no message was scheduled because of invalid parameter, true otherwise
     */
    public synchronized boolean back(
            String qName, String[] qStreams, XclMessage msg, String instId)
            throws XcelleratorException {

        if (jobID == null) {
            throw new XcelleratorException(58);
        }

        return writeOp(qName, qStreams, msg, backOperations, instId);
    }

    /**
     * Places the given message in the given queue-streams at the top-position, doesn't post it immediately to
     * send-services (by implicitly passing the current station).
     * @param queues  the queues to put to (value-type is TreeSet, containing queue-streams)
     * @param msg  the message to put
     * @param instId  the station-instance-id
     * @throws XcelleratorException  raised in case of an error
     * @return  false in case no message was scheduled or a queue had no streams, true otherwise
    */
    public synchronized boolean mBack(
            TreeMap queues, XclMessage msg, String instId)
            throws XcelleratorException {

        if (jobID == null) {
            throw new XcelleratorException(58);
        }

        return writeOp(queues, msg, backOperations, instId);
    }

    /**
     * Places the given message in the given queue-streams at the top-position, doesn't post it immediately to
     * send-services (by implicitly passing the current station).
     * @param qName  the queue to back to
     * @param qStream  the queue-stream to write to
     * @param msg  the message to put
     * @param instId  the station-instance-id
     * @throws XcelleratorException  raised in case of an error
    */
    public void back(
            String qName, String qStream, XclMessage msg, String instId)
            throws XcelleratorException {

        String[] qStreams = new String[1];
        qStreams[0] = qStream;
        back(qName, qStreams, msg, instId);
    }

    /**
     * Schedules the given message for the given queue-streams, doesn't post it immediately to send-services (by
     * implicitly passing the current station).
     * @param qName  the queue to put to
     * @param qStreams  the queue-streams to write to
     * @param msg  the message to put
     * @param opList  the operation-list to write to (putOperations to append, backOperations to push back to the top)
     * @param instId  the station-instance-id
     * @return  false in case no message was scheduled because of invalid parameter, true otherwise
     */
    private boolean writeOp(
            String qName, String[] qStreams, XclMessage msg, Vector opList, String instId) {

        if (qName == null) {
            return false;
        }
        if (qName.length() == 0) {
            return false;
        }
        if (qStreams.length == 0) {
            return false;
        }

        String msgID = PseudoGUID.getPseudoGUIDSequenceKey();
        String effQ = expandQName(qName, instId);
        for (int i = 0; i < qStreams.length; i++) {
            QRecord curr = new QRecord(effQ, qStreams[i], msgID);
            opList.add(curr);
            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "096", curr.toString());
            }
        }

        queueItems.put(msgID, msg);

        return true;
    }

    /**
     * Schedules the given message for the given queue-streams, doesn't post it immediately to send-services (by
     * implicitly passing the current station).
     * @param queues  the queues to put to (value-type is TreeSet, containing queue-streams)
     * @param msg  the message to put
     * @param opList  the operation-list to write to (putOperations to append, backOperations to push back to the top)
     * @param instId  the station-instance-id
     * @return  false in case no message was scheduled or a queue had no streams, true otherwise
     */
    private boolean writeOp(
            TreeMap queues, XclMessage msg, Vector opList, String instId) {

        if (queues == null) {
            return false;
        }
        if (queues.size() == 0) {
            return false;
        }

        String msgID = PseudoGUID.getPseudoGUIDSequenceKey();
        String qName;
        String stream;
        TreeSet streams;
        boolean didAdd = false;
        boolean populated = true;

        Set keys = queues.keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {

            qName = (String) it.next();
            streams = (TreeSet) queues.get(qName);
            if (streams.size() == 0) {
                populated = false;
            }

            qName = expandQName(qName, instId);
            Iterator it2 = streams.iterator();
            while (it2.hasNext()) {

                stream = (String) it2.next();
                QRecord curr = new QRecord(qName, stream, msgID);
                opList.add(curr);
                didAdd = true;

                if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "096", curr.toString());
                }
            }
        }
        if (didAdd) {

            queueItems.put(msgID, msg);
        } else {

            return false;
        }

        return populated;
    }

    /**
     * Expands the queue-name to respect instId.
     * @param queue  the queue-name to expand
     * @param instId  the station-instance-id to expand for
     */
    private String expandQName(
            String queue, String instId) {

        if (instId == null) {
            return queue;
        }

        int mustExpand = 0;
        if (queue.startsWith("_")) {
            mustExpand = 1;
        }
        if (queue.startsWith("-")) {
            mustExpand = 2;
        }
        if (queue.startsWith("$_$_")) {
            mustExpand = 3;
        }
        if (mustExpand == 0) {
            return queue;
        }

        StringBuffer res = new StringBuffer();
        if (mustExpand == 1) {
            res.append(queue);
        } else if (mustExpand == 2) {
            res.append(queue.substring(1));
        } else if (mustExpand == 3) {
            res.append(queue.substring(3));
        }
        if (mustExpand != 3) {

            res.append("(");
            res.append(instId);
            res.append(")");
        }

        return res.toString();
    }

    /**
     * Starts a new access-sequence.
     * @param jobID  the ID of the new access-sequence to begin
     * @throws XcelleratorException  raised in case an access-sequence is already in progress
     */
    synchronized void startSequence(
            String jobID)
            throws XcelleratorException {

        if (this.jobID != null) {
            throw new XcelleratorException(57, jobID);
        }

        this.jobID = jobID;
    }

    /**
     * Retrieves the ID of the current access-sequence, returns null if not active.
     * @return  the ID of the current access-sequence
     */
    public synchronized String getJobID() {
        return jobID;
    }

    /**
     * Ends an access-sequence and --if desired-- persists all changes.
     * @param shallCommit  if true, writes all changes, otherwise discards the scheduled operations
     * @throws XcelleratorException  raised in case of an error
     * @throws RejectedException  raised if the locks of the application cannot be obtained
     */
    synchronized void endSequence(
            boolean shallCommit)
            throws XcelleratorException, RejectedException {

        if (jobID == null) {
            throw new XcelleratorException(58);
        }

        LockObject lObj = new LockObject(jobID);
        try {

            if (!shallCommit) {
                return;
            }

            // determine key-set for locks:
            TreeMap putMap = new TreeMap();
            TreeMap backMap = new TreeMap();
            addToKeyMap(putMap, putOperations, clearOperations);
            addToKeyMap(backMap, backOperations, clearOperations);

            String[] keys = getLockKeys(putMap, backMap, clearOperations, getOperations);

            // aquire locks:
            if (!lObj.setLocks(keys)) {

                StringBuffer list = new StringBuffer();
                list.append(DBQueue.crlf);
                list.append(jobID);
                for (int i = 0; i < keys.length; i++) {

                    list.append(DBQueue.crlf);
                    list.append(keys[i]);
                }
                throw new RejectedException(62, 2, list.toString());
            }

            // perform get-operations:
            if (getOperations.size() > 0) {

                DBQ_HeadDeleter deleter = new DBQ_HeadDeleter(getOperations, conn);
                if (logger.isLoggable(Level.FINER)) {
                    logger.log(Level.FINER, "100", deleter.toString());
                }
            }

            // perform clear-operations:
            if (clearOperations.size() > 0) {

                new DBQ_HeadClearer(clearOperations, conn);
            }

            if ((putOperations.size() == 0) && (backOperations.size() == 0)) {
                return;
            }
            block();

            // determine current max/min sequence-numbers:
            obtainSeqNums(putMap, true);
            obtainSeqNums(backMap, false);

            // perform put/back-operations:
            DBQ_HeadInserter hInserter = new DBQ_HeadInserter(putOperations, backOperations, putMap, backMap, conn);
            new DBQ_ItemInserter(queueItems, conn);

            if (logger.isLoggable(Level.FINER)) {
                logger.log(Level.FINER, "097", hInserter.toString());
            }

        } catch (RejectedException ex) {
            throw ex;

        } catch (Throwable th) {
            throw new XcelleratorException(th);

        } finally {

            // reset internal data:
            getOperations.clear();
            clearOperations.clear();
            putOperations.clear();
            backOperations.clear();
            queueItems.clear();
            jobID = null;
        }
    }

    /**
     * Adds the sequence-numbers to the given map.
     * @param qStrMap  the map to determine the sequence-numbers for
     * @param wantMax if true, the maximum sequence-numbers will be selected from the database, the minimum ones else
     * @throws SQLException  raised in case of an error
     */
    private void obtainSeqNums(
            TreeMap qStrMap, boolean wantMax)
            throws SQLException {

        DBQ_XxxSeqNum requestor = null;
        Collection vals = qStrMap.values();
        Iterator it = vals.iterator();
        while (it.hasNext()) {

            if (requestor == null) {

                if (wantMax) {
                    requestor = new DBQ_MaxSeqNum(conn);
                } else {
                    requestor = new DBQ_MinSeqNum(conn);
                }
            }
            QRecord curr = (QRecord) it.next();
            curr.seqNum = requestor.getLimitVal(curr.qName, curr.qStream);
        }
    }

    /**
     * Adds the entries from operations to the given key-set.
     * @param keySet  the key-set to add to
     * @param operations  the operations to add
     * @param clearOps  the clear-operations; their queue-streams still get a counter, as the clear is performed
     *                  before the put/back-operations
     */
    private void addToKeyMap(
            TreeMap keySet, Vector operations, TreeSet clearOps) {

        Iterator it = operations.iterator();
        while (it.hasNext()) {

            QRecord curr = (QRecord) it.next();
            keySet.put(curr, curr);
        }
    }

    /**
     * Returns the lock-keys for the given operations.
     * @param s1  first set of operations to consider
     * @param s2  second set of operations to consider
     * @param s3  third set of operations to consider
     * @param s4  fourth set of operations to consider
     * @return  the lock-keys
     */
    private String[] getLockKeys(
            TreeMap s1, TreeMap s2, TreeSet s3, Vector s4) {

        TreeSet kSet = new TreeSet();
        Set entries = s1.keySet();
        Iterator it = entries.iterator();
        QRecord curr;
        while (it.hasNext()) {

            curr = (QRecord) it.next();
            kSet.add(curr.getLckKey());
        }
        entries = s2.keySet();
        it = entries.iterator();
        while (it.hasNext()) {

            curr = (QRecord) it.next();
            kSet.add(curr.getLckKey());
        }
        it = s3.iterator();
        while (it.hasNext()) {

            curr = (QRecord) it.next();
            kSet.add(curr.getLckKey());
        }
        it = s4.iterator();
        while (it.hasNext()) {

            curr = (QRecord) it.next();
            kSet.add(curr.getLckKey());
        }

        String[] keys = new String[0];
        keys = (String[]) kSet.toArray(keys);
        return keys;
    }

    /**
     * Tests and returns the populated streams of the DBQueue (to be used within a single connection-session)).
     * @param limit  the max number of places to return (<=0 none)
     * @return  list of populated queue-stream-combinations, available via two subsequent strings (empty in case none is populated)
     * @throws XcelleratorException  raised in case of an error
     */
    public synchronized String[] populatedStreams(
            int limit)
            throws XcelleratorException {

        logger.log(Level.FINER, "103");

        try {
            DBQ_EntryList list = new DBQ_EntryList(limit, conn);
            return list.getList();
        } catch (SQLException ex) {
            throw new XcelleratorException(ex);
        }
    }

    /**
     * Tests and returns the populated streams of the DBQueue (to be used within a single connection-session)).
     * @param queue  the queue-name to query
     * @param instId  the station-instance-id
     * @param prev the string to start the listing from (exclusively)
     * @param limit  the max number of places to return (<=0 none)
     * @return  list of the requested form (empty in case none is found)
     * @throws XcelleratorException  raised in case of an error
     */
    public synchronized String[] populatedStreams(
            String queue, String instId, String prev, int limit)
            throws XcelleratorException {

        logger.log(Level.FINER, "166");

        queue = expandQName(queue, instId);
        try {
            DBQ_StreamList list = new DBQ_StreamList(limit, queue, prev, conn);
            return list.getList();
        } catch (SQLException ex) {
            throw new XcelleratorException(ex);
        }
    }

    /**
     * Tests and returns the populated queues of the DBQueue (to be used within a single connection-session)).
     * @param prev the string to start the listing from (exclusively)
     * @param limit  the max number of places to return (<=0 none)
     * @return  list of the requested form (empty in case none is found)
     * @throws XcelleratorException  raised in case of an error
     */
    public synchronized String[] populatedQueues(
            String prev, int limit)
            throws XcelleratorException {

        logger.log(Level.FINER, "165");

        try {
            DBQ_QueueList list = new DBQ_QueueList(limit, prev, conn);
            return list.getList();
        } catch (SQLException ex) {
            throw new XcelleratorException(ex);
        }
    }

    /**
     * Returns the number of messages for the given queue (by implicitly passing the current station).
     * @param queue  the queue-name
     * @param stream  the queue-stream
     * @param instId  the station-instance-id
     * @return  the number of messages in queue/stream
     * @throws XcelleratorException  raised in case of an error
     */
    public synchronized long msgCount(
            String queue, String stream, String instId)
            throws XcelleratorException {

        logger.log(Level.FINER, "167");

        queue = expandQName(queue, instId);
        try {
            DBQ_MsgCount count = new DBQ_MsgCount(queue, stream, conn);
            return count.getCount();
        } catch (SQLException ex) {
            throw new XcelleratorException(ex);
        }
    }

    /**
     * Lists the queue-positions of the given queue-stream (by implicitly passing the current station).
     * @param queue  the queue-name
     * @param stream  the queue-stream
     * @param instId  the station-instance-id
     * @param prev  the queue-position to start with
     * @param limit the max number of queue-positions to return
     * @return  the found list of integer-Objects
     * @throws XcelleratorException  raised in case of an error
     */
    public synchronized Integer[] msgList(
            String queue, String stream, String instId, int prev, int limit)
            throws XcelleratorException {

        logger.log(Level.FINER, "168");

        queue = expandQName(queue, instId);
        try {
            DBQ_MsgList list = new DBQ_MsgList(limit, queue, stream, prev, conn);
            return list.getList();
        } catch (SQLException ex) {
            throw new XcelleratorException(ex);
        }
    }

    /**
     * Perform garbage-collection.
     * @return  the number of collected items
     * @throws RejectedException  raised if the maintenance-lock cannot be obtained
     * @throws XcelleratorException  raised in case of an error
     */
    public int garbageCollect()
            throws XcelleratorException, RejectedException {

        return garbageCollect(-1, null);
    }

    /**
     * Perform garbage-collection.
     * @param maxItems  the limit of items to remove (in case of -1, such limit is ignored)
     * @param didConstrain  if given, gets appended "true" or "false" to indicate whether the garbage collection was
     *                      constrained
     * @return  the number of collected items
     * @throws RejectedException  raised if the maintenance-lock cannot be obtained
     * @throws XcelleratorException  raised in case of an error
     */
    public synchronized int garbageCollect(
            int maxItems, StringBuffer didConstrain)
            throws XcelleratorException, RejectedException {

        if (jobID == null) {
            throw new XcelleratorException(58);
        }

        logger.log(Level.FINER, "101");
        LockObject lObj = new LockObject();
        try {

            if (!lObj.setMaintLock()) {
                throw new RejectedException(77, 2, jobID);
            }

            DBQ_GarbageCollector col = new DBQ_GarbageCollector(conn, maxItems);
            int ret = col.getAffectedRows();
            boolean constrain = col.doesConstrain();
            if (didConstrain != null) {
                if(constrain) {
                    didConstrain.append("true");
                } else {
                    didConstrain.append("false");
                }
            }
            if (ret < 0) {
                ret = 0;
            }
            return ret;

        } catch (SQLException ex) {
            throw new XcelleratorException(ex);

        } finally {
            lObj.releaseLocks();
            logger.log(Level.FINER, "102");
        }
    }

    /**
     * Setter-method for the lock-obtain-period.
     * @param newPeriod  the new value
     */
    public static void setLockObtainPeriod(
            int newPeriod) {

        lockObtainPeriod = newPeriod;
    }

    /**
     * Returns the DBQ-status as XML-string.
     * @param level  the level to report (<dbqueue>, <dbqueue> with <queue>, <dbqueue> with <queue> and <stream>)
     * @param conn  the used connection
     * @throws IOException  raised in case of an error
     * @return  the DBQ-status as XML-string
     */
    static String dbqstatus(
            String level, DBLayer.DBConnection conn)
            throws IOException {

        // determine the asked level:
        if (!level.equals("dbqueue")) {
            if (!level.equals("queues")) {
                if (!level.equals("streams")) {
                    level = "dbqueue";
                }
            }
        }
        // determine the global numbers:
        String[] queues = new String[0];
        long streams = -1;
        long messages = -1;
        try {

            DBQ_QueueList ql = new DBQ_QueueList(0, "", conn);
            queues = ql.getList();

            DBQ_StreamCount sc = new DBQ_StreamCount(conn);
            streams = sc.getCount();

            DBQ_AllMsgCount ac = new DBQ_AllMsgCount(conn);
            messages = ac.getCount();

        } catch (SQLException ex) {
            throw new IOException(ex.toString());
        }

        // assemble the XML-document:
        XMLTagAssembler oDoc = new XMLTagAssembler("dbqueue", "",
                "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500);
        oDoc.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        oDoc.appendAttribute("xsi:schemaLocation",
                "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/dbqstatus.xsd");
        oDoc.appendAttribute("schemaversion", "1.0");
        oDoc.appendAttribute("level", level);
        oDoc.appendAttribute("queues", "" + queues.length);
        oDoc.appendAttribute("streams", "" + streams);
        oDoc.appendAttribute("messages", "" + messages);

        if (!level.equals("dbqueue")) {
            queues(level, queues, oDoc, conn);
        }

        oDoc.close();
        String resStr = oDoc.getResult().toString();

        return resStr;
    }

    /**
     * Fills the given queues to the given TagAssembler as sub-nodes.
     * @param level  the level to report (<dbqueue>, <dbqueue> with <queue>, <dbqueue> with <queue> and <stream>)
     * @param queues  the queues to report
     * @param ass  the TagAssembler, which shall get appended the information for the given queues
     * @param conn  the used connection
     * @throws IOException  raised in case of an error
     */
    private static void queues(
            String level, String[] queues, XMLTagAssembler ass, DBLayer.DBConnection conn)
            throws IOException {

        String queue;
        String[] streams;
        long messages;
        XMLTagAssembler curr;

        for (int i = 0; i < queues.length; i++) {

            queue = queues[i];
            streams = new String[0];
            messages = -1;

            try {

                DBQ_StreamList sl = new DBQ_StreamList(0, queue, "", conn);
                streams = sl.getList();

                DBQ_QMsgCount qmc = new DBQ_QMsgCount(queue, conn);
                messages = qmc.getCount();

            } catch (SQLException ex) {
                throw new IOException(ex.toString());
            }

            curr = ass.attachTag("queue");

            curr.appendAttribute("name", queue);
            curr.appendAttribute("streams", "" + streams.length);
            curr.appendAttribute("messages", "" + messages);

            if (level.equals("streams")) {
                streams(queue, streams, curr, conn);
            }

            curr.close();
        }
    }

    /**
     * Fills the given streams to the given TagAssembler as sub-nodes (within the given queue).
     * @param queue  the queue-name, which the given streams belong to
     * @param streams  the streams to report
     * @param ass  the TagAssembler, which shall get appended the information for the given queues
     * @param conn  the used connection
     * @throws IOException  raised in case of an error
     */
    private static void streams(
            String queue, String[] streams, XMLTagAssembler ass, DBLayer.DBConnection conn)
            throws IOException {

        String stream;
        long messages;
        XMLTagAssembler curr;

        for (int i = 0; i < streams.length; i++) {

            stream = streams[i];
            messages = -1;

            try {

                DBQ_MsgCount cnt = new DBQ_MsgCount(queue, stream, conn);
                messages = cnt.getCount();

            } catch (SQLException ex) {
                throw new IOException(ex.toString());
            }

            curr = ass.attachTag("stream");

            curr.appendAttribute("name", stream);
            curr.appendAttribute("messages", "" + messages);

            curr.close();
        }
    }

    /**
     * In case this is switched to true, blocks after each command-execution.
     * @param blockIt if true, main commands block, otherwise not
     */
    private static void setBlocking(
            boolean blockIt) {
        DBQueue.blockIt = blockIt;
    }

    /**
     * Blocks this thread.
     */
    private static void block() {

        if (!blockIt) {
            return;
        }
        // may block read-commands for test-purposes:
        System.out.print("\nPress 'Return' to continue:");
        try {
            input.readLine();
        } catch (IOException ex) {
        }
    }

    /**
     * Prints the help.
     */
    private static void help() {

        System.out.println("DBQueue test prompt, available commands:");
        System.out.println("exit                  - exit the prompt");
        System.out.println("block                 - toggle blocking in command-execution");

        System.out.println("start                 - starts an access-sequence");
        System.out.println("end [<fail>]          - finishs the access sequence, ev. state it shall fail");
        System.out.println("put  <queue> <strm>.. - puts a message to the given queue/stream(s) (FIFO)");
        System.out.println("back <queue> <strm>.. - pushes back a message to the given queue/stream(s)(LIFO)");
        System.out.println("get  <queue> <stream> - gets the next message from the given queue/stream");
        System.out.println("peek <queue> <stream> - peeks the next message from the given queue/stream");
        System.out.println("gc                    - performs a garbage-collection");

        System.out.println("list [<limit>]        - lists the populated queue-streams, ev. limited");
        System.out.println("station <name>        - changes the name of the current station");

        System.out.println("help                  - prints this screen");
    }

    /**
     * Starter-method for DBQueue testing.
     * @param args  the command-line arguments
     */
    public static void main_(String[] args) {

        if (args.length < 1) {
            System.out.println("Usage: DBQueue <cfgFile>");
            return;
        }
        System.out.println("cfgFile: " + args[0]);

        System.runFinalizersOnExit(true);
        IPOWorkResource wRes = null;

        int msgCount = 0;
        boolean blck = false;
        String station = "default";
        try {

            PropertyDefaulter[] defaults = new PropertyDefaulter[2];
            defaults[0] = new COSDefaultProperties();
            defaults[1] = new BPCDefaultProperties();

            DefaultedProperties props = new DefaultedProperties(defaults, args[0]);
            logger.log(Level.INFO, "001", props);

            String hostname = props.getStringProperty("cos.hostname");
            Object o;
            if (hostname.length() == 0) {
                o = new COSProperties();
            } else {
                o = props;
            }

            if (!CoordService.operate((DefaultedProperties) o, true)) {
                throw new XcelleratorException(4);
            }

            String allowBest = props.getStringProperty("bpc.allowBestXslProfile");
            if (allowBest.equals("false")) {
                BizProcessor.setAllowBestXslProfile(false);
            }
            String DBDriver = props.getStringProperty("bpc.jdbc_driver");
            String DBUrl = props.getStringProperty("bpc.jdbc_url");
            String DBOwner = props.getStringProperty("bpc.jdbc_owner");
            String DBUser = props.getStringProperty("bpc.jdbc_user");
            String DBpwd = props.getStringProperty("bpc.jdbc_password");
            DBLayer.registerRDBMS(DBDriver, DBUrl, DBOwner, DBUser, DBpwd);

            wRes = new IPOWorkResource();
            DBQueue dbq = wRes.getDBQueue();

            // start loop:
            CmdPrompt prm = new CmdPrompt("DBQueue[" + station + "]", "exit");

            help();
            while (prm.prompt()) {

                try {

                    String cmd = prm.getNextArg();
                    if (cmd == null) {
                        continue;
                    }

                    if (cmd.equals("help")) {

                        help();
                        continue;
                    }

                    if (cmd.equals("start")) {

                        String jobID = PseudoGUID.getPseudoGUIDSequenceKey();
                        dbq.startSequence(jobID);
                        prm.setPrompt("DBQueue[" + station + "]#" + jobID);
                        continue;
                    }

                    if (cmd.equals("end")) {

                        boolean commit = true;
                        String except = prm.getNextArg();
                        if (except != null) {
                            commit = false;
                        }

                        String jobID = dbq.getJobID();
                        if (jobID == null) {
                            continue;
                        }

                        try {
                            dbq.endSequence(commit);

                        } catch (Throwable th) {
                            System.out.println(th.toString());
                            commit = false;

                        } finally {

                            DBLayer.DBConnection wConn = wRes.getWorkConn();
                            if (commit) {
                                wConn.Commit();
                            } else {
                                wConn.Rollback();
                            }

                            LockClient.JobIDLockObject lObj = LockClient.getJobIDLockObject(jobID);
                            lObj.releaseJobLocks();
                        }

                        prm.setPrompt("DBQueue[" + station + "]");
                        continue;
                    }

                    if (cmd.equals("station")) {

                        station = prm.getNextArg();
                        if (station == null) {
                            station = "default";
                        }
                        prm.setPrompt("DBQueue[" + station + "]");
                        continue;
                    }

                    if (cmd.equals("list")) {

                        int limit = 0;
                        String lim = prm.getNextArg();
                        if (lim != null) {
                            limit = Integer.parseInt(lim);
                        }

                        String[] ret = dbq.populatedStreams(limit);
                        for (int i = 0; i < ret.length; i+=2) {
                            System.out.println(ret[i] + " " + ret[i + 1]);
                        }
                        continue;
                    }

                    if (cmd.equals("gc")) {

                        if (dbq.getJobID() == null) {
                            System.out.println("Only possible within an ongoing sequence, " +
                                    "as a DB-transaction is required!");
                            continue;
                        }
                        dbq.garbageCollect();
                        continue;
                    }

                    if (cmd.equals("put")) {

                        String qName = prm.getNextArg();
                        if (qName == null) {
                            continue;
                        }
                        String qStream = prm.getNextArg();
                        if (qStream == null) {
                            continue;
                        }

                        // gather more streams:
                        Vector streams = new Vector();
                        while (qStream != null) {

                            streams.add(qStream);
                            qStream = prm.getNextArg();
                        }

                        // compose message:
                        StringBuffer txt = new StringBuffer("Msg. #" + msgCount + " [" + station + "]");
                        msgCount++;
                        BizProcMessage msg = new BizProcMessage(txt, "txt");
                        XclMessage xcl = new XclMessage(msg, false);

                        // schedule message:
                        String[] ret = new String[0];
                        ret = (String[]) streams.toArray(ret);
                        dbq.put(qName, ret, xcl, null);
                        continue;
                    }

                    if (cmd.equals("back")) {

                        String qName = prm.getNextArg();
                        if (qName == null) {
                            continue;
                        }
                        String qStream = prm.getNextArg();
                        if (qStream == null) {
                            continue;
                        }

                        // gather more streams:
                        Vector streams = new Vector();
                        while (qStream != null) {

                            streams.add(qStream);
                            qStream = prm.getNextArg();
                        }

                        // compose message:
                        StringBuffer txt = new StringBuffer("Msg. #" + msgCount + " [" + station + "]");
                        msgCount++;
                        BizProcMessage msg = new BizProcMessage(txt, "txt");
                        XclMessage xcl = new XclMessage(msg, false);

                        // schedule message:
                        String[] ret = new String[0];
                        ret = (String[]) streams.toArray(ret);
                        dbq.back(qName, ret, xcl, null);
                        continue;
                    }

                    if (cmd.equals("peek")) {

                        String qName = prm.getNextArg();
                        if (qName == null) {
                            continue;
                        }
                        String qStream = prm.getNextArg();
                        if (qStream == null) {
                            continue;
                        }

                        XclMessage ret = dbq.peek(qName, qStream, null);
                        if (ret != null) {

                            BizProcMessage msg = ret.getMessage();
                            StringBuffer txt = msg.getTextualPayload(wRes.getAccessor(), "UTF-8");

                            System.out.println(txt.toString());
                        }
                        continue;
                    }

                    if (cmd.equals("get")) {

                        String qName = prm.getNextArg();
                        if (qName == null) {
                            continue;
                        }
                        String qStream = prm.getNextArg();
                        if (qStream == null) {
                            continue;
                        }

                        XclMessage ret = dbq.get(qName, qStream, null);
                        if (ret != null) {

                            BizProcMessage msg = ret.getMessage();
                            StringBuffer txt = msg.getTextualPayload(wRes.getAccessor(), "UTF-8");

                            System.out.println(txt.toString());
                        }
                        continue;
                    }

                    if (cmd.equals("block")) {

                        blck = !blck;
                        setBlocking(blck);
                    }

                } catch (XcelleratorException ex) {
                    System.out.println(ex.toString());
                } catch (BMException ex) {
                    System.out.println(ex.toString());
                } catch (CoordServiceException ex) {
                    System.out.println(ex.toString());
                } catch (SQLException ex) {
                    System.out.println(ex.toString());
                }
            }
            System.out.println("Exiting ...");

        } catch (XcelleratorException ex) {
            ex.printStackTrace(System.out);
        } catch (BizProcException ex) {
            ex.printStackTrace(System.out);
        } catch (UtilException ex) {
            ex.printStackTrace(System.out);
        } finally {

            if(wRes != null) {
                wRes.mustDestroy();
            }
            wRes = null;
            System.exit(0);
        }
    }
}
