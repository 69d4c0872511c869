/*
 * Implements a database-backed message queue of named queues, each holding named streams. Every
 * message is a head row in DBQSTREAMS carrying a sequence number and a DELETED flag, and its
 * payload is a DBQITEMS row linked through ITEMID. startSequence opens an access-sequence. Within
 * it, get, delete and peek act on the database at once under short-lived stream locks, while put,
 * back and clear are only recorded in instance collections until endSequence applies them in one
 * batch. Each SQL statement has a small executor class whose constructor binds criteria and runs
 * it. Static methods render status and trace-id reports as XML, and main_ runs an interactive test
 * prompt.
 */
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
import com.sap.b1i.utilities.PropertyDefaulter;
import com.sap.b1i.utilities.UtilException;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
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

public class DBQueue
{     
     
      /**
       * Table and column names used to build every statement definition below; MINSEQNUM,
       * MAXSEQNUM and MSGCOUNT are aggregate expressions placed into select lists rather than
       * column names.
       */
      private static final String DBQSTREAMS = "DBQSTREAMS";
      private static final String DBQITEMS = "DBQITEMS";
      private static final String QNAME = "QNAME";
      private static final String QSTREAM = "QSTREAM";
      private static final String SEQNUM = "SEQNUM";
      private static final String MINSEQNUM = "MIN(SEQNUM)";
      private static final String MAXSEQNUM = "MAX(SEQNUM)";
      private static final String DELETED = "DELETED";
      private static final String TRACEID = "TRACEID";
      private static final String ITEMID = "ITEMID";
      private static final String ITEMDATA = "ITEMDATA";
      private static final String MSGCOUNT = "count(*)";
      
      /**
       * Passed unchanged as the wait argument of every lock request made by LockObject; because
       * the field is static, setLockObtainPeriod changes it for all DBQueue instances at once.
       */
      private static int lockObtainPeriod = -2;
      
      /**
       * Changed only through setBlocking from the test prompt; while true, block() pauses at fixed
       * points until a line arrives on standard input, which input wraps.
       */
      private static boolean blockIt = false;
      private static BufferedReader input = new BufferedReader(
                     new java.io.InputStreamReader(System.in));
      
      private static Logger logger =
                  com.sap.b1i.utilities.PackageLogger.getLogger
                        ("com.sap.b1i.xcellerator", "XcelleratorMsgs");
                     
       /**
        * Platform line separator, used by every toString here so that each field lands on its own
        * line in FINER log entries.
        */
       private static final String crlf = System.getProperty("line.separator");
                     
       /**
        * Key of the maintenance-lock: get, delete, peek and endSequence request it with a
        * read-only flag next to their stream keys, whereas garbageCollect requests it alone
        * through acquireLock.
        */
       private static final String MAINTKEY = "[DBQ-MAINTENANCE]";
      
      //
      // Wraps the CoordService lock-object used by the owning DBQueue-object,
      // remembering the acquired lock-keys, so they can be released together.
      //
      
      private static class LockObject
      {
           /**
            * Identifier handed to LockClient; it also appears in the texts of RejectedException 61
            * and 60, so a refused lock names the lock object that asked for it.
            */
           private String lockID;
           
           // Keys of the locks acquired so far
           private TreeSet lKeys = new TreeSet();       
           /**
            * Handle obtained in the constructor; the constructor throws instead of leaving it
            * null, so the other methods use it without checks.
            */
           private LockClient.JobNsLockObject lObj = null;
              
           /**
            * Uses a fresh pseudo-GUID as lock ID, so each get, delete, peek and garbageCollect
            * call works with its own lock object and releases it in its own finally block.
            */
           private LockObject() throws XcelleratorException
           {
                 this(com.sap.b1i.utilities.PseudoGUID.getPseudoGUIDSequenceKey());
           }
           
           private LockObject(String lockID) throws XcelleratorException
           {
                this.lockID = lockID;
                
                try
                {
                      // Every DBQueue lock object is created with the same fixed namespace string;
                      // a null handle becomes XcelleratorException 59 carrying the lock ID, and
                      // lock-service errors are wrapped as XcelleratorException.
                      lObj = com.sap.b1i.coordservice.LockClient.getJobNsLockObject
                         (lockID, "com.sap.b1i.xcl:dbq");
                         
                      if (lObj == null)
                        throw new XcelleratorException
                              (59, lockID);
                }
                   
                catch (com.sap.b1i.coordservice.CoordServiceException ex)
                {
                      throw new XcelleratorException(ex);
                } 
           }
           
           /**
            * Requests the maintenance-lock and the stream key together in one acquireAllLocks2
            * call and returns its result. With isWrt true, as get and delete pass, the stream
            * key's read-only flag is false; peek passes false and gets a read-only request. Both
            * keys enter lKeys before the request, so a later releaseLocks covers them even when
            * the request returned false or threw.
            */
           private synchronized boolean setLock(String key, boolean isWrt)
                     throws XcelleratorException
           {
                try
                {
                     String[] locks = new String[2];
                     boolean[] roFlags = new boolean[2];
                     
                     locks[0] = MAINTKEY; locks[1] = key;
                     
                     // The maintenance-lock is always taken shared (read-only)
                     roFlags[0] = true;
                     roFlags[1] = !isWrt;
                     
                     for (int i=0; i<locks.length; i++) lKeys.add(locks[i]);
                     
                     boolean ret = lObj.acquireAllLocks2
                           (locks, roFlags, lockObtainPeriod);
                           
                     return ret;
                }
                
                catch (com.sap.b1i.coordservice.CoordServiceException ex)
                {
                     throw new XcelleratorException(ex);
                }
           }
           
           /**
            * Used by endSequence: requests all given stream keys non-read-only and the
            * maintenance-lock read-only in a single call. An empty array returns true without
            * contacting the lock service. For keys {a, b} the request is [a, b, MAINTKEY] with
            * read-only flags [false, false, true]; every key is added to lKeys before the request.
            */
           private synchronized boolean setLocks(String[] keys)
                   throws XcelleratorException
           {
                if (keys.length == 0) return true;
                
                try
                {
                     String[] locks = new String[keys.length+1];
                     boolean[] roFlags = new boolean[keys.length+1];
                     
                     for (int i=0; i<keys.length; i++)
                     {
                          locks[i] = keys[i];
                          roFlags[i] = false;
                          lKeys.add(locks[i]);
                     }
                     
                     locks[keys.length] = MAINTKEY;
                     // The maintenance-lock is taken shared (read-only)
                     roFlags[keys.length] = true;
                     lKeys.add(MAINTKEY);
                     
                     boolean ret = lObj.acquireAllLocks2
                          (locks, roFlags, lockObtainPeriod);
                     return ret;
                }
                
                catch (com.sap.b1i.coordservice.CoordServiceException ex)
                {
                     throw new XcelleratorException(ex);
                }
           }
           
           /**
            * Requests only MAINTKEY, through acquireLock without any read-only flag, and returns
            * whether it was obtained; only garbageCollect calls it.
            */
           private synchronized boolean setMaintLock() throws XcelleratorException
           {
                try
                {
                      lKeys.add(MAINTKEY);
                      return lObj.acquireLock(MAINTKEY, lockObtainPeriod);
                }
                
                 catch (com.sap.b1i.coordservice.CoordServiceException ex)
                 {
                      throw new XcelleratorException(ex);
                 }
           }
           
           /**
            * Releases every key recorded in lKeys with one call and then empties the set; an empty
            * set returns at once. If the release call throws, clear() is skipped and the keys stay
            * recorded.
            */
           private synchronized void releaseLocks() throws XcelleratorException
           {
                if (lKeys.size() == 0) return;
                
                try
                {   
                     String[] locks = new String[0];
                     locks = (String[]) lKeys.toArray(locks);
                     lObj.releaseLocks(locks);
                     lKeys.clear();
                }
                 
                 catch (com.sap.b1i.coordservice.CoordServiceException ex)
                 {
                      throw new XcelleratorException(ex);
                 }
           }
           
           private String getLockID()
           {
                return lockID;
           }
           
           /**
            * Disposes the LockClient handle when the JVM finalizes this object; no other method in
            * this class calls dispose.
            */
           public synchronized void finalize()
           {
                if (lObj != null)
                  lObj.dispose();
           }
      }
      
      //
      // Statement-executors for the tables DBQSTREAMS and DBQITEMS.
      // Statement definitions depending on the presence of the TRACEID-column
      // are created lazily on first use.
      //
      
      private static class DBQ_ReadTop implements com.sap.b1i.dblayer.DBReadStmntExecutor 
      {
           
           /**
            * Criteria for the select; the statement itself is built once per JVM and shared
            * through the static defn.
            */
           private String qName;
           private String qStream;
           private String traceID = "";
           private boolean hasTraceID;
           
           private XclMessage msg = null;
           private byte[] payload = null;
           private int seqNum = 0;
           
           /**
            * Built once per JVM by mkDefn and shared by all instances; volatile so that the
            * unsynchronized null check in the constructor sees a definition published by another
            * thread.
            */
           private static volatile com.sap.b1i.dblayer.SelectStmntDefn defn = null;
           
           /**
            * Selects SEQNUM, ITEMDATA and, when the column exists, TRACEID from the join of both
            * tables, ordered by SEQNUM. Of the five where-fields only QNAME, QSTREAM and DELETED
            * receive bound values; the two ITEMID columns form the pair under the JO code. The
            * first caller's hasTraceID fixes the definition, because later calls return at the
            * null check whatever flag they pass.
            */
           static synchronized void mkDefn(boolean hasTraceID)
           {
                if (defn != null) return;
                
                StringBuffer sfList = new StringBuffer();
                sfList.append(SEQNUM); 
                sfList.append(" "); 
                sfList.append(ITEMDATA); 
                if (hasTraceID) { sfList.append(" "); sfList.append(TRACEID); }
                
                defn = new com.sap.b1i.dblayer.SelectStmntDefn
                  ("DBQ_ReadTop", DBQSTREAMS+" "+DBQITEMS, sfList.toString(), 
                      QNAME+" "+QSTREAM+" "+DELETED+" "+
                      DBQSTREAMS+"."+ITEMID+" "+DBQITEMS+"."+ITEMID,  
                      SEQNUM, "EQ EQ EQ JO", 0);                                                                           
                                     
                com.sap.b1i.dblayer.DBLayer.registerSelectStmntDefn(defn);
           }
           
           /**
            * Runs the query at once, passing 1 to execute, so after construction the fields
            * describe the lowest-numbered unflagged head of the stream, or keep their defaults
            * (seqNum 0, payload null) when no row came back.
            */
           private DBQ_ReadTop(String qName, String qStream, boolean hasTraceID,
                  DBLayer.DBConnection conn) throws SQLException
           {
                 this.qName = qName;
                 this.qStream = qStream;
                 this.hasTraceID = hasTraceID;
                 
                  if (defn == null) mkDefn(hasTraceID);
                  
                  SelectStmnt sel = conn.getSelectStmnt("DBQ_ReadTop");
                  sel.execute(this, 1);
           }
           
           /**
            * Deserializes the payload on the first call and caches the message; while no row was
            * read, payload stays null and the result is null.
            */
           private synchronized XclMessage getMessage() throws XcelleratorException
           {
                if (msg == null)
                  if (payload != null) msg = XclMessage.createFromBytes(payload);
                  
                return msg;
           }
           
           private int getSeqNum()
           {
                return seqNum;           
           }
           
           private String getTraceID()
           {
                return traceID;
           }
           
           /**
            * Binds values in where-field order: queue, stream, and F for DELETED, which selects
            * heads not yet flagged by get or delete.
            */
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, qName);
                 stmnt.setString(2, qStream);
                 stmnt.setString(3, "F");
           }
           
           /**
            * Only the first row is read; TRACEID sits at column 3 only in the variant built with
            * the trace column, so hasTraceID must match the flag the shared definition was built
            * with.
            */
           public void evalResultSet(java.sql.PreparedStatement stmnt, 
                      ResultSet res) throws SQLException
           {
                 if (res.next())
                 {
                     seqNum = res.getInt(1);
                     payload = res.getBytes(2);
                     if (hasTraceID) traceID = res.getString(3);
                 }
           }
           
           public String toString()
           {
                StringBuffer res = new StringBuffer();
                
                res.append("qName: "); res.append(qName); 
                  res.append(crlf);
                res.append("qStream: "); res.append(qStream); 
                  res.append(crlf);
                res.append("seqNum: "+seqNum); res.append(crlf);
                res.append("traceID: "); res.append(traceID); res.append(crlf); 
                
                return res.toString();
           }
      }
      
      /**
       * Reads the head with a given sequence number from a stream together with its payload; its
       * where-fields contain SEQNUM but not DELETED, so a head already flagged by an earlier get
       * can still be read by number.
       */
      private static class DBQ_ReadCurr implements com.sap.b1i.dblayer.DBReadStmntExecutor 
      {
           private String qName;
           private String qStream;
           private String traceID = "";
           private boolean hasTraceID;
           private int seqNum = 0;
           
           /**
            * Set only when a row came back; getMessage checks it together with payload, so a
            * sequence number without a head yields null.
            */
           boolean found = false;
           private XclMessage msg = null;
           private byte[] payload = null;
           
           private static volatile com.sap.b1i.dblayer.SelectStmntDefn defn = null;
           
           /**
            * Same join and lazy one-time build as DBQ_ReadTop, but the third bound where-field is
            * SEQNUM, ITEMDATA is column 1 and TRACEID, when present, column 2.
            */
           static synchronized void mkDefn(boolean hasTraceID)
           {
                if (defn != null) return;
                
                StringBuffer sfList = new StringBuffer();
                sfList.append(ITEMDATA); 
                if (hasTraceID) { sfList.append(" "); sfList.append(TRACEID); }
                
                defn = new com.sap.b1i.dblayer.SelectStmntDefn
                  ("DBQ_ReadCurr", DBQSTREAMS+" "+DBQITEMS, sfList.toString(), 
                      QNAME+" "+QSTREAM+" "+SEQNUM+" "+
                      DBQSTREAMS+"."+ITEMID+" "+DBQITEMS+"."+ITEMID,  
                      SEQNUM, "EQ EQ EQ JO", 0);                                                                           
  
                com.sap.b1i.dblayer.DBLayer.registerSelectStmntDefn(defn);
           }
           
           /**
            * Executes immediately; callers read the outcome through getMessage and getTraceID, and
            * traceID stays an empty string when there is no TRACEID column or no row.
            */
           private DBQ_ReadCurr(String qName, String qStream, int seqNum, boolean hasTraceID,
                    DBLayer.DBConnection conn) throws SQLException
           {
                 this.qName = qName;
                 this.qStream = qStream;
                 this.seqNum = seqNum;
                 this.hasTraceID = hasTraceID;
                 
                 if (defn == null) mkDefn(hasTraceID);
                  
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_ReadCurr");
                 sel.execute(this, 1);
           }
           
           /**
            * Caches the deserialized message like DBQ_ReadTop; returns null unless a row was found
            * with a non-null payload.
            */
           private synchronized XclMessage getMessage() throws XcelleratorException
           {
                if (msg == null)
                  if ((payload != null) && (found)) 
                    msg = XclMessage.createFromBytes(payload);
                  
                return msg;
           }
           
           private String getTraceID()
           {
                return traceID;
           }
           
           /**
            * Binds queue, stream and the requested sequence number, in the order of QNAME, QSTREAM
            * and SEQNUM in the definition.
            */
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, qName);
                 stmnt.setString(2, qStream);
                 stmnt.setInt(3, seqNum);
           }
           
           /**
            * Copies only the first row; a second row with the same sequence number would be
            * ignored.
            */
           public void evalResultSet(java.sql.PreparedStatement stmnt, 
                    java.sql.ResultSet res) throws SQLException
           {
                 if (res.next())
                 {
                     found = true;
                     payload = res.getBytes(1);
                     if (hasTraceID) traceID = res.getString(2);
                 }
           }
           
           public String toString()
           {
                StringBuffer res = new StringBuffer();
                res.append("qName: "); res.append(qName); 
                  res.append(crlf);
                res.append("qStream: "); res.append(qStream); 
                  res.append(crlf);
                res.append("seqNum: "+seqNum); res.append(crlf);
                res.append("traceID: "); res.append(traceID); res.append(crlf);
                res.append("found: "+found); res.append(crlf);
                int size = 0;
                if (payload != null) size = payload.length;
                res.append("size: "+size); res.append(crlf);
                
                return res.toString();          
           }
      }
      
      /**
       * Base for the MIN and MAX sequence-number lookups: one instance prepares its statement once
       * in the constructor, and getLimitVal can then be called repeatedly for different streams,
       * as obtainSeqNums does.
       */
      private static abstract class DBQ_XxxSeqNum implements com.sap.b1i.dblayer.DBReadStmntExecutor 
      {
           
           private DBLayer.DBConnection conn;
           private SelectStmnt sel;
           
           private String qName = null;
           private String qStream = null;
           private int seqNum = 0;
           
           /**
            * Calls the abstract getStatement before any subclass constructor body runs; this works
            * because both subclasses only use conn and a statement name whose definition their
            * static initializer registered when the class was initialized.
            */
           private DBQ_XxxSeqNum(DBLayer.DBConnection conn)
           {
                 this.conn = conn;
                 this.sel = getStatement(conn);
          }
           
          protected abstract com.sap.b1i.dblayer.SelectStmnt getStatement(DBLayer.DBConnection conn);
           
           /**
            * Stores the criteria, executes, and returns the aggregate for that stream. When the
            * stream has no heads, MIN or MAX yields SQL NULL, which ResultSet.getInt reads as 0,
            * and a missing row leaves the reset value 0; either way an empty stream gives 0, so
            * its first put is numbered 1 and its first back -1. The finally block clears the names
            * after every call.
            */
           private int getLimitVal(String qName, String qStream)
                  throws SQLException
           { 
                try
                {
                     this.qName = qName;
                     this.qStream = qStream;
                     this.seqNum = 0;     // In case, sel throws...
                     sel.execute(this, 1);
                     return seqNum;
                }
                
                finally
                {
                     qName = null;
                     qStream = null;
                }
           }
           
           /**
            * Binds only queue and stream; the aggregate covers flagged and unflagged heads alike.
            */
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, qName);
                 stmnt.setString(2, qStream);
           }
           
           /**
            * At most one row is expected from the aggregate; seqNum keeps its reset value 0 if
            * none comes back.
            */
           public void evalResultSet(java.sql.PreparedStatement stmnt, 
                    java.sql.ResultSet res) throws SQLException
           {
                 if (res.next())
                   seqNum = res.getInt(1);
           }
           
           public String toString()
           {
                StringBuffer res = new StringBuffer();
                
                res.append("qName: "); res.append(qName); 
                  res.append(crlf);
                res.append("qStream: "); res.append(qStream); 
                  res.append(crlf);
                res.append("seqNum: "+seqNum); res.append(crlf);
                
                return res.toString();
           }
      }
      
      /**
       * Supplies MAX(SEQNUM) per stream; the static block registers the definition once, when the
       * class is first used by obtainSeqNums.
       */
      private static class DBQ_MaxSeqNum extends DBQ_XxxSeqNum
      {
          static
          {
                SelectStmntDefn defn = new SelectStmntDefn
                  ("DBQ_MaxSeqNum", DBQSTREAMS, MAXSEQNUM, 
                       QNAME+" "+QSTREAM, "", "EQ EQ", 0);
 
                DBLayer.registerSelectStmntDefn(defn);
          }
           
           private DBQ_MaxSeqNum(DBLayer.DBConnection conn)
           {
                 super(conn);
           }
           
           /**
            * Looks the statement up by the name registered in the static block above.
            */
           protected SelectStmnt getStatement(DBLayer.DBConnection conn)
           {
                return conn.getSelectStmnt("DBQ_MaxSeqNum");
           }
      }
      
      /**
       * Supplies MIN(SEQNUM) per stream for back operations, registered the same way as
       * DBQ_MaxSeqNum.
       */
      private static class DBQ_MinSeqNum extends DBQ_XxxSeqNum
      {
           static
           {
                SelectStmntDefn defn = new SelectStmntDefn
                  ("DBQ_MinSeqNum", DBQSTREAMS, MINSEQNUM, 
                       QNAME+" "+QSTREAM, "", "EQ EQ", 0);
 
                DBLayer.registerSelectStmntDefn(defn);
           }
           
           private DBQ_MinSeqNum(DBLayer.DBConnection conn)
           {
                super(conn);
           }
           
           protected SelectStmnt getStatement(DBLayer.DBConnection conn)
           {
                return conn.getSelectStmnt("DBQ_MinSeqNum");
           }
      }
      
      /**
       * Finds MIN(SEQNUM) among the unflagged heads of a stream; get, delete and peek use this
       * number as the next message when no qmsgid is given.
       */
      private static class DBQ_TopSeqNum implements
                 com.sap.b1i.dblayer.DBReadStmntExecutor 
      {
           
           private boolean found = false;
           private String qName;
           private String qStream;
           private int seqNum = 0;
               
           static
           {
                 SelectStmntDefn defn = new SelectStmntDefn("DBQ_TopSeqNum",
                         DBQSTREAMS, MINSEQNUM, 
                         QNAME+" "+QSTREAM+" "+DELETED, "", "EQ EQ EQ", 0);            
           
                 DBLayer.registerSelectStmntDefn(defn);            
           }
           
           /**
            * Executes immediately with queue, stream and F bound; callers then check hasFound
            * before using getSeqNum.
            */
           private DBQ_TopSeqNum(String qName, String qStream,
                  DBLayer.DBConnection conn) throws SQLException
           {
                 this.qName = qName;
                 this.qStream = qStream;
                 
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_TopSeqNum");
                 sel.execute(this, 1);
           }
           
           private boolean hasFound()
           {
                return found;
           }
           
           private int getSeqNum()
           {
                 return seqNum;
           }
           
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, qName);
                 stmnt.setString(2, qStream);
                 stmnt.setString(3, "F");
                 
           }
           
           /**
            * found is set whenever a row comes back, and seqNum then holds column 1 of that row.
            */
           public void evalResultSet(java.sql.PreparedStatement stmnt, 
                    java.sql.ResultSet res) throws SQLException
           {
                 if (res.next())
                 {
                      seqNum = res.getInt(1);
                      found = true;
                 }
           }
           
           public String toString()
           {
                 StringBuffer res = new StringBuffer();
                
                 res.append("qName: "); res.append(qName); 
                      res.append(crlf);
                 res.append("qStream: "); res.append(qStream); 
                      res.append(crlf);
                 res.append("found: "+found); res.append(crlf);
                 res.append("seqNum: "+seqNum); res.append(crlf);
                 
                 return res.toString();
           }
      }
      
      
      /**
       * Flips DELETED from F to T for the head identified by queue, stream and sequence number;
       * DELETED = F is part of the condition, so running it on a head that is already flagged
       * changes no row.
       */
      private static class DBQ_SetDeleted implements
              com.sap.b1i.dblayer.DBWriteStmntExecutor
      {
           private String qName; private String qStream; 
           private int seqNum;
           
           static
           {
               UpdateStmntDefn defn = new UpdateStmntDefn("DBQ_SetDeleted",
                  DBQSTREAMS, DELETED, 
                       QNAME+" "+QSTREAM+" "+DELETED+" "+SEQNUM);            
                                     
               DBLayer.registerUpdateStmntDefn(defn);
           }
           
           /**
            * Executes a single-parameter-set update immediately; the outcome is not read back.
            */
           private DBQ_SetDeleted(String qName, String qStream, int seqNum, 
                           DBLayer.DBConnection conn) throws SQLException  
           {
                this.qName = qName;
                this.qStream = qStream; 
                this.seqNum = seqNum;
                
                UpdateStmnt upd = conn.getUpdateStmnt("DBQ_SetDeleted", 1);
                upd.execute(this);
           }
           
           /**
            * Parameter 1 is the new value T, followed by the four where-values; returning false
            * ends the batch after this one set.
            */
           public boolean addAnotherParamSet(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                stmnt.setString(1, "T");
                stmnt.setString(2, qName);
                stmnt.setString(3, qStream);
                stmnt.setString(4, "F");
                stmnt.setInt(5, seqNum);
                
                return false;
           }
           
           public boolean evalUpdateCounts(java.sql.PreparedStatement stmnt, int[] counts) 
               throws SQLException
           {
                return false;
           }
           
           public String toString()
           {
                 StringBuffer res = new StringBuffer();
                 res.append("qName: "); res.append(qName); 
                      res.append(crlf);
                 res.append("qStream: "); res.append(qStream); 
                      res.append(crlf);
                 res.append("seqNum: "+seqNum); res.append(crlf);
                 
                 return res.toString();
           }
      }
      
      /**
       * Inserts head rows for all recorded put and back operations, taking each new sequence
       * number from a per-stream counter record held in putMap or backMap.
       */
      private static class DBQ_HeadInserter implements
              com.sap.b1i.dblayer.DBWriteStmntExecutor
      {
           private Vector currOperations;
           private TreeMap putMap, backMap, currMap;
           private String qName; private String qStream; 
           private int seqNum; private String itemID;
           private String traceID;
           /**
            * True while put operations are processed, so counters step upward from each stream's
            * maximum; false for back operations, which step downward from the minimum.
            */
           private boolean increment;
           
           private int currPos; private boolean hasTraceID;
           
           private static volatile com.sap.b1i.dblayer.InsertStmntDefn defn = null;
           
           /**
            * Registers an insert into DBQSTREAMS with five parameters, or six when TRACEID exists,
            * matching what addAnotherParamSet binds; as with the select definitions, the first
            * caller's flag decides for the lifetime of the JVM.
            */
           static synchronized void mkDefn(boolean hasTraceID)
           {
                if (defn != null) return;
                
                int fCnt = 5;
                if (hasTraceID) fCnt = 6;
                
                 defn = new com.sap.b1i.dblayer.InsertStmntDefn
                   ("DBQ_HeadInserter", DBQSTREAMS, fCnt);
                   
                 com.sap.b1i.dblayer.DBLayer.registerInsertStmntDefn(defn);
           }
           
           /**
            * Runs the same prepared insert twice, first over putOperations and then over
            * backOperations, each pass restarting at position 0 with its own map. An empty list is
            * skipped because setNextEntry returns false before execute. Example: stream S has
            * highest head 5 and lowest 3; two puts become 6 and 7, two backs become 2 and then 1,
            * so the second back has the lowest number and is read first.
            */
           private DBQ_HeadInserter(Vector putOperations, Vector backOperations,
                 TreeMap putMap, TreeMap backMap, boolean hasTraceID,
                 DBLayer.DBConnection conn) throws SQLException
           {
                this.hasTraceID = hasTraceID; 
                this.putMap = putMap;
                this.backMap = backMap;
                
                if (defn == null) mkDefn(hasTraceID);
                
                InsertStmnt ins = conn.getInsertStmnt("DBQ_HeadInserter", 1);
                
                this.increment = true;
                
                this.currPos = 0;
                this.currOperations = putOperations;
                this.currMap = putMap;
                
                if (setNextEntry())
                {
                     ins.execute(this);
                }
                
                this.increment = false;
                
                this.currPos = 0;
                this.currOperations = backOperations;
                this.currMap = backMap;
                
                if (setNextEntry())
                {
                     ins.execute(this);
                }
           }
           
           /**
            * Loads the next operation into the bind fields and steps the stream's shared counter
            * before reading it, so numbering starts one beyond the value obtainSeqNums stored. The
            * lookup succeeds with any record of the stream because QRecord ordering compares queue
            * and stream only; operations on the same stream get consecutive numbers in recording
            * order.
            */
           private boolean setNextEntry()
           {
                if (currPos == currOperations.size()) return false;
                
                QRecord curr = (QRecord) currOperations.get(currPos);
                currPos++;
                
                qName = curr.qName;
                qStream = curr.qStream;
                QRecord counter = (QRecord) currMap.get(curr); 
                if (increment)
                  ++counter.seqNum;
                 else
                  --counter.seqNum;
                seqNum = counter.seqNum;
                itemID = curr.msgID;
                traceID = curr.traceID;
                
                return true;
           } 
           
           /**
            * Binds the values loaded by the previous setNextEntry, then loads the next one, whose
            * result tells the executor whether another parameter set follows; DELETED is bound as
            * F for every new head.
            */
           public boolean addAnotherParamSet(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                stmnt.setString(1, qName);
                stmnt.setString(2, qStream);
                stmnt.setInt(3, seqNum);
                stmnt.setString(4, "F");
                stmnt.setString(5, itemID);
                if (hasTraceID) stmnt.setString(6, traceID);
                
                return setNextEntry(); 
           }
           
           public boolean evalUpdateCounts(java.sql.PreparedStatement stmnt, int[] counts) 
               throws SQLException
           {
                return false;           
           }
           
           /**
            * Lists the streams of both maps; the keys are QRecord objects, which the QueueStream
            * cast accepts as their superclass.
            */
           public String toString()
           {
                 StringBuffer res = new StringBuffer();
                 res.append("(DBQ_HeadInserter"); res.append(crlf);
                 
                 res.append("put-operations:"); res.append(crlf);
                 Set keys = putMap.keySet();
                 Iterator it = keys.iterator();
                 while(it.hasNext())
                 {
                      QueueStream curr = (QueueStream) it.next();
                      res.append(curr.toString()); res.append(crlf);
                 }
                 
                 res.append("back-operations:"); res.append(crlf);
                 keys = backMap.keySet();
                 it = keys.iterator();
                 while(it.hasNext())
                 {
                      QueueStream curr = (QueueStream) it.next();
                      res.append(curr.toString()); res.append(crlf);
                 }
                 res.append("DBQ_HeadInserter)"); res.append(crlf);
                 
                 return res.toString();
           }
      }
      
      /**
       * Inserts one DBQITEMS row per entry of the item map, keyed by item ID with the serialized
       * message as data; a message put to several streams gets one item row, because writeOp
       * stores it once under a single ID.
       */
      private static class DBQ_ItemInserter implements
              com.sap.b1i.dblayer.DBWriteStmntExecutor
      {
           private String itemID; private byte[] data;
           private Iterator it;
           
           static
           {
               InsertStmntDefn defn = new InsertStmntDefn
                  ("DBQ_ItemInserter", DBQITEMS, 2);
                  
               DBLayer.registerInsertStmntDefn(defn);
           }
           
           /**
            * Prepares the insert and primes the first entry; with an empty map nothing is
            * executed.
            */
           private DBQ_ItemInserter(TreeMap itemMap, DBLayer.DBConnection conn)
                           throws SQLException
           {
                 InsertStmnt ins = conn.getInsertStmnt("DBQ_ItemInserter", 1);
                 
                 Set entries = itemMap.entrySet();
                 this.it = entries.iterator();
                 
                 if (setNextEntry()) ins.execute(this);
           }
           
           /**
            * Serializes the next message before it is bound; a serialization failure becomes an
            * SQLException carrying only the text of the original exception, which endSequence then
            * wraps like any other failure.
            */
           private boolean setNextEntry() throws SQLException
           {
                 if (!it.hasNext()) return false;
                 
                 Map.Entry curr = (Map.Entry) it.next();
                 this.itemID = (String) curr.getKey();
                 XclMessage msg = (XclMessage) curr.getValue();
                 
                 try
                 {
                       this.data = msg.serialize();
                       return true;
                 }
                 catch (XcelleratorException ex)
                 {
                       throw new SQLException(ex.toString());
                 }
           }
           
           /**
            * Passes the byte length explicitly together with the stream, as this setBinaryStream
            * overload requires.
            */
           public boolean addAnotherParamSet(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, itemID);
                 stmnt.setBinaryStream(2, new ByteArrayInputStream(data), data.length);
                 
                 return setNextEntry();
           }
           
           public boolean evalUpdateCounts(java.sql.PreparedStatement stmnt, int[] counts) 
               throws SQLException
           {
                return false;         	
           }
      }
      
      /**
       * Physically removes the heads consumed by get and delete in this sequence, matched by
       * queue, stream and sequence number without any DELETED condition.
       */
      private static class DBQ_HeadDeleter implements
              com.sap.b1i.dblayer.DBWriteStmntExecutor
      {
           private Vector operations;
           private int currPos = 0;
           private String qName; private String qStream; 
           private int seqNum;
           
           static
           {
               DeleteStmntDefn defn = new DeleteStmntDefn("DBQ_HeadDeleter",
                         DBQSTREAMS, QNAME+" "+QSTREAM+" "+SEQNUM);
                                     
               DBLayer.registerDeleteStmntDefn(defn);
           }
           
           /**
            * Primes the first entry before executing, so an empty operation list runs no
            * statement; endSequence also checks the size before constructing this.
            */
           private DBQ_HeadDeleter(Vector operations, DBLayer.DBConnection conn)
                           throws SQLException
           {
                 this.operations = operations;
                 
                 DeleteStmnt del = conn.getDeleteStmnt("DBQ_HeadDeleter", 1);
                 
                 if (setNextEntry()) del.execute(this);
           }
           
           /**
            * Walks the vector by index; returns false at the end so the last addAnotherParamSet
            * closes the batch.
            */
           private boolean setNextEntry()
           {
                 if (currPos == operations.size()) return false;
                 
                 QRecord curr = (QRecord) operations.get(currPos);
                 currPos++;
                 qName = curr.qName;
                 qStream = curr.qStream;
                 seqNum = curr.seqNum;
                 return true;
           }
           
           public boolean addAnotherParamSet(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                stmnt.setString(1, qName);
                stmnt.setString(2, qStream);
                stmnt.setInt(3, seqNum);
                
                return setNextEntry();
           }
           
           public boolean evalUpdateCounts(java.sql.PreparedStatement stmnt, int[] counts) 
               throws SQLException
           {
                return false;
           }
           
           public String toString()
           {
                 StringBuffer res = new StringBuffer();
                 res.append("(DBQ_HeadDeleter"); res.append(crlf);
                 
                 for (int i=0; i<operations.size(); i++)
                 {
                      QRecord curr = (QRecord) operations.get(i);
                      res.append(curr.toString()); res.append(crlf);
                 }
                 res.append("DBQ_HeadDeleter)"); res.append(crlf);
                 
                 return res.toString();
           }
      }
      
      /**
       * Removes the unflagged heads (DELETED = F) of each stream recorded by clear; heads already
       * flagged are not matched and are left to DBQ_HeadDeleter. The TreeSet holds one record per
       * stream, so a stream cleared twice in a sequence is processed once.
       */
      private static class DBQ_HeadClearer implements
              com.sap.b1i.dblayer.DBWriteStmntExecutor
      {
           private Iterator it;
           private String qName; private String qStream; 
         
           static
           {
               DeleteStmntDefn defn = new DeleteStmntDefn("DBQ_HeadClearer",
                         DBQSTREAMS, QNAME+" "+QSTREAM+" "+DELETED);
                                     
               DBLayer.registerDeleteStmntDefn(defn);
           }
           
           private DBQ_HeadClearer(TreeSet operations, DBLayer.DBConnection conn)
                           throws SQLException
           {
                 it = operations.iterator();
                 
                 DeleteStmnt del = conn.getDeleteStmnt("DBQ_HeadClearer", 1);
                 
                 if (setNextEntry()) del.execute(this);
           }
           
           private boolean setNextEntry()
           {
                 if (!it.hasNext()) return false;
                 
                 QRecord curr = (QRecord) it.next();
                 qName = curr.qName; qStream = curr.qStream;
                 return true;
           }
           
           /**
            * Binds queue, stream and F for each stream in turn and advances the iterator.
            */
           public boolean addAnotherParamSet(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                stmnt.setString(1, qName);
                stmnt.setString(2, qStream);
                stmnt.setString(3, "F");
                
                return setNextEntry();
           }
           
           public boolean evalUpdateCounts(java.sql.PreparedStatement stmnt, int[] counts) 
               throws SQLException
           {
                return false;           	
           }
      }
      
      /**
       * Runs one of two garbage-collect statements registered over DBQITEMS, its ITEMID column and
       * DBQSTREAMS. maxItems of -1 or below selects the plain one; any other value, 0 included,
       * selects the _Limit variant and passes maxItems to setMaxRows.
       */
      private static class DBQ_GarbageCollector
      {  
           /**
            * Stays -1 unless the statement reports a count; garbageCollect turns any negative
            * count into 0.
            */
           private int affectedRows = -1;
           private boolean didConstrain = false;
           
           static
           {
               GarbageCollectStmntDefn defn = new GarbageCollectStmntDefn
                     ("DBQ_GarbageCollector", DBQITEMS, ITEMID, DBQSTREAMS);
                                     
               DBLayer.registerGarbageCollectStmntDefn(defn);
               
               // Second definition over the same tables with two extra flags, registered under its
               // own name so both variants can be prepared.
               defn = new GarbageCollectStmntDefn("DBQ_GarbageCollector_Limit", DBQITEMS, ITEMID, DBQSTREAMS,
                        false, true);
                        
            DBLayer.registerGarbageCollectStmntDefn(defn);
           }
           
           private DBQ_GarbageCollector(DBLayer.DBConnection conn, int maxItems)
                           throws SQLException
           {
                 GarbageCollectStmnt gc;
                 
                 if (maxItems <= -1)
                 {
                    gc = conn.getGarbageCollectStmnt("DBQ_GarbageCollector", 1);
                 }
                 else
                 {
                    gc = conn.getGarbageCollectStmnt("DBQ_GarbageCollector_Limit", 1);
                    gc.setMaxRows(maxItems);
                 }
                   
                 gc.execute();
                 affectedRows = gc.getAffectedRows();
                 didConstrain = gc.doesConstrain();
           }
           
           private int getAffectedRows()
           {
                return affectedRows;
           }
           
           private boolean doesConstrain()
           {
                return didConstrain;           
           }
      }
      
      /**
       * Lists queue/stream pairs of unflagged heads as a flat array, queue at even and stream at
       * odd indexes, ordered by queue then stream, one pair per returned row.
       */
      private static class DBQ_EntryList implements com.sap.b1i.dblayer.DBReadStmntExecutor 
      {
           
           private int limit;
           private int cnt = 0;
           
           /**
            * Receives two strings per row, which getList hands out in that interleaved order.
            */
           Vector result = new Vector();
           
           static
           {
               SelectStmntDefn defn = new SelectStmntDefn("DBQ_EntryList", DBQSTREAMS,
                        QNAME+" "+QSTREAM, DELETED, QNAME+" "+QSTREAM, "EQ", -1);            
                                     
               DBLayer.registerSelectStmntDefn(defn);
           }
           
           private DBQ_EntryList(int limit, DBLayer.DBConnection conn)
                                 throws SQLException
           {
                 this.limit = limit;
                 
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_EntryList");
                 sel.execute(this, limit);
            }
           
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, "F");
           }
           
           public void evalResultSet(java.sql.PreparedStatement stmnt, 
                   java.sql.ResultSet res) throws SQLException
           {
                 // A positive limit stops reading after that many rows even if more were returned;
                 // 0 or a negative limit reads all rows. Example: limit 2 with rows (A,s1),
                 // (A,s2), (B,s1) yields {A, s1, A, s2}.
                 while (res.next())
                 {
                      if (limit > 0)
                      {
                           if (cnt == limit) return;
                      }
                      
                      ++cnt;
                      result.add(res.getString(1));
                      result.add(res.getString(2)); 
                 }
           }
           
           private String[] getList()
           {
                String[] ret = new String[0];
                
                ret = (String[]) result.toArray(ret);
                
                return ret;
           }
      }
      
      /**
       * Lists queue names of unflagged heads, ordered by name, where QNAME is compared to prev
       * under the GT operator code; dbqstatus passes an empty prev and limit 0.
       */
      private static class DBQ_QueueList implements com.sap.b1i.dblayer.DBReadStmntExecutor 
      {
           private int limit;
           private String prev;
           private int cnt = 0;
           
           Vector result = new Vector();
           
           static
           {
               SelectStmntDefn defn = new SelectStmntDefn("DBQ_QueueList", DBQSTREAMS,
                        QNAME, QNAME+" "+DELETED, QNAME, "GT EQ", -1);            
                                     
               DBLayer.registerSelectStmntDefn(defn);
           }
           
           private DBQ_QueueList(int limit, String prev, DBLayer.DBConnection conn)
                                 throws SQLException
           {
                 this.limit = limit;
                 this.prev = prev;
                 
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_QueueList");
                 sel.execute(this, limit);
            }
           
           /**
            * Binds prev first and F second, following the order of the where-fields QNAME and
            * DELETED.
            */
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, prev); 
                 stmnt.setString(2, "F");
           }
           
           /**
            * Same limit rule as DBQ_EntryList; one name is added per row.
            */
           public void evalResultSet(java.sql.PreparedStatement stmnt, ResultSet res) throws SQLException
           {
                 while (res.next())
                 {
                       if (limit > 0)
                       {
                            if (cnt == limit) return;
                       }
                      
                       ++cnt;
                       result.add(res.getString(1));
                 }
           }
           
           private String[] getList()
           {
                 String[] ret = new String[0];
                 
                 ret = (String[]) result.toArray(ret);
            
                 return ret;
           }
      }
      
      /**
       * Lists stream names of one queue whose QSTREAM is compared to prev under the GT code,
       * ordered by stream name, with the same limit rule.
       */
      private static class DBQ_StreamList implements com.sap.b1i.dblayer.DBReadStmntExecutor 
      {
           
           private String queue;
           private int limit;
           private String prev;
           private int cnt = 0;
           
           Vector result = new Vector();
           
           static
           {
               SelectStmntDefn defn = new SelectStmntDefn("DBQ_StreamList", DBQSTREAMS,
                        QSTREAM, QNAME+" "+QSTREAM+" "+DELETED, QSTREAM, "EQ GT EQ", -1);            
                                     
               DBLayer.registerSelectStmntDefn(defn);
           }
           
           private DBQ_StreamList(int limit, String queue, String prev, 
                  DBLayer.DBConnection conn) throws SQLException
           {
                 this.limit = limit;
                 this.queue = queue;
                 this.prev = prev;
                 
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_StreamList");
                 sel.execute(this, limit);
            }
           
           /**
            * Binds queue, prev and F in the order QNAME, QSTREAM, DELETED of the definition.
            */
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, queue);
                 stmnt.setString(2, prev);
                 stmnt.setString(3, "F");
           }
           
           public void evalResultSet(java.sql.PreparedStatement stmnt, 
                   java.sql.ResultSet res) throws SQLException 
           {
                 while (res.next())
                 {
                      if (limit > 0)
                      {
                           if (cnt == limit) return;
                      }
                      
                      ++cnt;
                      result.add(res.getString(1)); 
                 }
           }
           
           private String[] getList()
           {
                 String[] ret = new String[0];
                
                 ret = (String[]) result.toArray(ret);
                
                 return ret;
           }
      }
      
      /**
       * Counts the rows returned by a select of the same shape as DBQ_EntryList by iterating the
       * whole result set; dbqstatus reports this count as its streams total.
       */
      private static class DBQ_StreamCount implements com.sap.b1i.dblayer.DBReadStmntExecutor 
      {
           
           private long cnt = 0;
           
           static
           {
               SelectStmntDefn defn = new SelectStmntDefn("DBQ_StreamCount", DBQSTREAMS,
                        QNAME+" "+QSTREAM, DELETED, QNAME+" "+QSTREAM, "EQ", -1);            
                                     
               DBLayer.registerSelectStmntDefn(defn);
           }

           private DBQ_StreamCount(DBLayer.DBConnection conn)
                                 throws SQLException
           {
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_StreamCount");
                 sel.execute(this, 0);
            }
           
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, "F");
           }
           
           /**
            * Every row adds one; there is no limit check here because the constructor passes 0 and
            * reads everything.
            */
           public void evalResultSet(java.sql.PreparedStatement stmnt,
                   java.sql.ResultSet res) throws SQLException
           {
                 while (res.next())
                 {
                      ++cnt;
                 }
           }
           
           long getCount()
           {
                 return cnt;                   
           }
      }
      
      /**
       * Lists sequence numbers of unflagged heads in one stream under the GT code against prev,
       * ordered by SEQNUM; result and traceIds stay index-aligned, with an empty string added for
       * each number when there is no TRACEID column.
       */
      private static class DBQ_MsgList implements DBReadStmntExecutor 
      {
           
           private String queue; private String stream; private boolean hasTraceId;
           private int limit;
           private int prev;
           private int cnt = 0;
           
           Vector result = new Vector();
           Vector traceIds = new Vector();
           
           private static volatile SelectStmntDefn defn = null;
                    
           /**
            * Built lazily like the other trace-dependent definitions, adding TRACEID to the select
            * list only when the column exists; four values are bound in the order queue, stream,
            * prev, F.
            */
           static synchronized void mkDefn(boolean hasTraceID)
           {
                if (defn != null) return;
                
                StringBuffer sfList = new StringBuffer();
                sfList.append(SEQNUM); 
                
                if (hasTraceID) { sfList.append(" "); sfList.append(TRACEID); }
                
                defn = new SelectStmntDefn("DBQ_MsgList", DBQSTREAMS,
                         sfList.toString(), QNAME+" "+QSTREAM+" "+SEQNUM+" "+DELETED, 
                           SEQNUM, "EQ EQ GT EQ", 0);            
                                     
                 DBLayer.registerSelectStmntDefn(defn);
           }
           
           /**
            * hasTraceId decides how rows are read and must agree with the variant of the shared
            * definition.
            */
           private DBQ_MsgList(int limit, String queue, String stream, int prev,
                     boolean hasTraceId, DBLayer.DBConnection conn) 
                                 throws SQLException
           {
                 this.limit = limit;
                 this.queue = queue;
                 this.stream = stream;
                 this.hasTraceId = hasTraceId;
                 this.prev = prev;
                 
                 if (defn == null) mkDefn(hasTraceId);
                 
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_MsgList");
                 sel.execute(this, limit);
            }
           
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, queue);
                 stmnt.setString(2, stream);
                 stmnt.setInt(3, prev);
                 stmnt.setString(4, "F");
           }
           
           /**
            * Sequence numbers are boxed into Integer because getList returns Integer[]; the limit
            * rule matches DBQ_EntryList.
            */
           public void evalResultSet(java.sql.PreparedStatement stmnt, ResultSet res) throws SQLException
           {
                 while (res.next())
                 {
                      if (limit > 0)
                      {
                           if (cnt == limit) return;
                      }
                      
                      ++cnt;
                      result.add(new Integer(res.getInt(1)));
                      if (hasTraceId)
                        traceIds.add(res.getString(2));
                      else
                        traceIds.add("");
                 }
           }
           
           private Integer[] getList()
           {
                Integer[] ret = new Integer[0];
                
                ret = (Integer[]) result.toArray(ret);
                
               return ret;
           }
           
           private String[] getTraceIds()
           {
                String[] ret = new String[0];
                
                ret = (String[]) traceIds.toArray(ret);
                
               return ret;
           }
      }
      
      /**
       * Counts unflagged heads of one stream with count(*); cnt stays 0 if no row comes back.
       */
      private static class DBQ_MsgCount implements DBReadStmntExecutor {
           
           private String queue;
           private String stream;
           
           private long cnt = 0;
           
           static
           {
               SelectStmntDefn defn = new SelectStmntDefn("DBQ_MsgCount", DBQSTREAMS,
                        MSGCOUNT, QNAME+" "+QSTREAM+" "+DELETED, "", "EQ EQ EQ", 0);            
                                     
               DBLayer.registerSelectStmntDefn(defn);
           }        
           
           private DBQ_MsgCount(String queue, String stream, DBLayer.DBConnection conn) 
                                 throws SQLException
           {
                 this.queue = queue;
                 this.stream = stream;
                 
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_MsgCount");
                 sel.execute(this, 1);
            }
           
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException
           {
                 stmnt.setString(1, queue);
                 stmnt.setString(2, stream);
                 stmnt.setString(3, "F");
           }
           
           public void evalResultSet(java.sql.PreparedStatement stmnt, ResultSet res) throws SQLException 
           {
                 if (res.next()) cnt = res.getLong(1);
           }
           
           private long getCount()
           {
                 return cnt;           
           }
      }
      
      /**
       * Counts unflagged heads across all streams of one queue; dbqstatus reports it per queue
       * element.
       */
      private static class DBQ_QMsgCount implements DBReadStmntExecutor {
           
           private String queue;
           private long cnt = 0;
           
           static
           {
               SelectStmntDefn defn = new SelectStmntDefn("DBQ_QMsgCount", DBQSTREAMS,
                        MSGCOUNT, QNAME+" "+DELETED, "", "EQ EQ", 0);            
                                     
               DBLayer.registerSelectStmntDefn(defn);
           }        
           
           private DBQ_QMsgCount(String queue, DBLayer.DBConnection conn) 
                                 throws SQLException
           {
                 this.queue = queue;
                 
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_QMsgCount");
                 sel.execute(this, 0);
            }
           
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException
           {
                 stmnt.setString(1, queue);
                 stmnt.setString(2, "F");
           }
           
           public void evalResultSet(java.sql.PreparedStatement stmnt, ResultSet res) throws SQLException 
           {
                 if (res.next()) cnt = res.getLong(1);
           }
           
           private long getCount()
           {
                 return cnt;           
           }
      }
      
      /**
       * Counts all unflagged heads in DBQSTREAMS; cnt starts at -1, so a missing result row shows
       * up as -1 in the status report.
       */
      private static class DBQ_AllMsgCount implements DBReadStmntExecutor {
           
           private long cnt = -1;
           
           static
           {
               SelectStmntDefn defn = new SelectStmntDefn("DBQ_AllMsgCount", DBQSTREAMS, 
                       MSGCOUNT, DELETED, "", "EQ", 0); 
                       
               DBLayer.registerSelectStmntDefn(defn);
           }        
   
           private DBQ_AllMsgCount(DBLayer.DBConnection conn) 
                                 throws SQLException
           {
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_AllMsgCount");
                 sel.execute(this, 0);
            }
           
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException
           {
                 stmnt.setString(1, "F");
            }
           
           public void evalResultSet(java.sql.PreparedStatement stmnt, ResultSet res) throws SQLException
           {
                 if (res.next()) cnt = res.getLong(1);
           }
           
           private long getCount()
           {
                 return cnt;           
           }
      }
      
      /**
       * For each unflagged head whose TRACEID matches the given value under the LI code, collects
       * queue, stream, sequence number and trace ID, and from the joined payload the message ID,
       * user message ID and initiator. The seven vectors are filled in step, so index i describes
       * one head in all of them.
       */
      private static class DBQ_TraceIds implements DBReadStmntExecutor 
      {
           private String traceID; 
            
           Vector queues = new Vector();
           Vector streams = new Vector();
           Vector qMsgIds = new Vector();
           Vector traceIds = new Vector();
           Vector msgIds = new Vector();
           Vector usrMsgIds = new Vector();
           Vector initiators = new Vector();
           
           /**
            * Uses the longer SelectStmntDefn form that names the second table, the join code, both
            * join columns and their operator, followed by select, where and order lists whose
            * columns carry table prefixes.
            */
           static
           {
                StringBuffer sfList = new StringBuffer();
                    sfList.append(DBQSTREAMS); 
                    sfList.append("."); sfList.append(QNAME);
                    sfList.append(" ");
                    sfList.append(DBQSTREAMS);
                    sfList.append("."); sfList.append(QSTREAM);
                    sfList.append(" ");
                    sfList.append(DBQSTREAMS);
                    sfList.append("."); sfList.append(SEQNUM);
                    sfList.append(" ");
                    sfList.append(DBQSTREAMS);
                    sfList.append("."); sfList.append(TRACEID);
                    sfList.append(" ");
                    sfList.append(DBQITEMS);
                    sfList.append("."); sfList.append(ITEMDATA);
                 
                 StringBuffer wfList = new StringBuffer();
                    wfList.append(DELETED); wfList.append(" ");
                      wfList.append(TRACEID);
                    
                 StringBuffer obList = new StringBuffer();
                    obList.append(DBQSTREAMS);
                    obList.append("."); obList.append(QNAME);
                    obList.append(" ");
                    obList.append(DBQSTREAMS);
                    obList.append("."); obList.append(QSTREAM);
                    obList.append(" ");
                    obList.append(DBQSTREAMS);
                    obList.append("."); obList.append(SEQNUM);
                  
                
                SelectStmntDefn defn = new SelectStmntDefn("DBQ_TraceIds",
                     DBQSTREAMS, DBQITEMS,
                     "JO", ITEMID, ITEMID, "EQ",
                        sfList.toString(), wfList.toString(), obList.toString(),
                                                     "EQ LI", 0);            
                                     
                 DBLayer.registerSelectStmntDefn(defn);
           }
           
           private DBQ_TraceIds(String traceID, DBLayer.DBConnection conn)
                                 throws SQLException
           {
                 this.traceID = traceID;
                 
                 SelectStmnt sel = conn.getSelectStmnt("DBQ_TraceIds");
                 sel.execute(this, 0);
            }
           
           /**
            * Binds F for DELETED and then the trace ID, following the where-list order DELETED,
            * TRACEID.
            */
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 stmnt.setString(1, "F");
                 stmnt.setString(2, traceID);
            }
           
           /**
            * Each payload is fully deserialized to reach its IDs; a null user message ID is stored
            * as an empty string so every XML element gets the attribute, and a deserialization
            * failure aborts the whole read as SQLException.
            */
           public void evalResultSet(java.sql.PreparedStatement stmnt, ResultSet res) throws SQLException 
           {
                try
                {
                     while (res.next()) 
                     {
                          queues.add(res.getString(1));
                          streams.add(res.getString(2));
                          qMsgIds.add(new Integer(res.getInt(3)));
                          traceIds.add(res.getString(4));
                          
                          byte[] msg = res.getBytes(5);
                          
                          XclMessage xclm = XclMessage.createFromBytes(msg);
                          msgIds.add(xclm.getMsgID());
                          
                          String usrMsgID = xclm.getUsrMsgID();
                          if (usrMsgID == null) usrMsgID = "";
                          usrMsgIds.add(usrMsgID);
                          
                          initiators.add(xclm.getMessage().getInitiator());
                     }
                }
                
                catch (XcelleratorException ex)
                {
                     throw new SQLException(ex);                
                }
           }
           
           public String toString()
           {
                StringBuffer res = new StringBuffer();
                res.append("(DBQ_TraceIds"); res.append(crlf);
                res.append("traceID: "); res.append(traceID); res.append(crlf);
                res.append("DBQ_TraceIds)"); res.append(crlf);
                
                return res.toString();                
           }
           
      }
      
      /**
       * Finds out once per JVM whether DBQSTREAMS has a TRACEID column by running a select of that
       * column, then answers from the cached hasTraceID.
       */
      private static class DBQ_CheckTraceId implements DBReadStmntExecutor 
      {
           
           private static volatile int hasTraceID = 0; // 0 unknown, 1 no, 2 yes
           private static DBQ_CheckTraceId singleton = null;
           
           static
           {
                SelectStmntDefn defn = new SelectStmntDefn
                  ("DBQ_CheckTraceId", DBQSTREAMS, TRACEID, ITEMID, "");                
                                     
                DBLayer.registerSelectStmntDefn(defn);
           }
           
           /**
            * Any successful execution proves the column exists, whatever rows come back. An
            * SQLException whose message mentions TRACEID records the column as missing; any other
            * error propagates and leaves the state at 0.
            */
           private DBQ_CheckTraceId(DBLayer.DBConnection conn)
                  throws SQLException
           {
                SelectStmnt sel = conn.getSelectStmnt("DBQ_CheckTraceId");
                
                try
                {
                     sel.execute(this, 0);
                     hasTraceID = 2;
                }
                
                catch (SQLException ex)
                {
                     // A failure naming the TRACEID-column means the column is missing
                     if (ex.getMessage().contains("TRACEID"))
                       hasTraceID = 1;
                     else
                       throw ex;
                }
           }
           
           /**
            * Probes the database only while the state is 0; once the state is 1 or 2 it returns
            * without any query.
            */
           static boolean hasTraceId(DBLayer.DBConnection conn) throws SQLException
           {
                if (hasTraceID == 0) 
                 singleton = new DBQ_CheckTraceId(conn);
                 
                 
                if (hasTraceID == 2)
                  return true;
                else
                  return false;
           }
           
           public void setSelCriteria(java.sql.PreparedStatement stmnt) throws SQLException 
           {
                 // The bound ITEMID value just has to be a string; only whether the statement runs
                 // matters.
                 stmnt.setString(1, "fake");
           }
           
           /**
            * Rows are irrelevant to the probe, so the result set is not read.
            */
           public void evalResultSet(java.sql.PreparedStatement stmnt, 
                   java.sql.ResultSet res) throws SQLException 
           {
                 
           }
           
           public String toString()
           {
                 StringBuffer res = new StringBuffer();
                 res.append("(DBQ_CheckTraceId"); res.append(crlf);
                 res.append("hasTraceID: "+hasTraceID); res.append(crlf);
                 res.append("DBQ_CheckTraceId)"); res.append(crlf);
                
                 return res.toString();                
           }
                      
      }
      
      //
      // ----------------------------------------------
      // Here the DBQueue-implementation itself starts:
      // ----------------------------------------------
      //
      
      // During an ongoing access-sequence the DBQueue-object collects the
      // put-, back- and clear-operations and the heads to be removed, and
      // processes them in the endSequence-method.
      
      // Instances of QueueStream and QRecord identify queue-streams and
      // queue-messages during an access-sequence.
      
      private class QueueStream implements Comparable
      {
           /**
            * Identity of a stream: ordering, and through TreeMap and TreeSet also equality, uses
            * only these two names, so records of the same queue and stream collapse to one key.
            */
           protected final String qName; protected final String qStream;
           
           private QueueStream(String qName, String qStream)
           {
                this.qName = qName; this.qStream = qStream;
           }
           
           /**
            * Same key format that get, delete and peek build through mkLckKey, so endSequence
            * locks the very keys those calls use.
            */
           protected String getLckKey()
           {
                 return mkLckKey(qName, qStream); 
           }
           
           /**
            * Orders by queue name, then stream name; for example (A,z) sorts before (B,a). seqNum,
            * msgID and the other QRecord fields play no part.
            */
           public int compareTo(Object other)
           {
                 QueueStream oth = (QueueStream) other;
                 
                 int ret = qName.compareTo(oth.qName);
                 if (ret != 0) return ret;
                 
                 return qStream.compareTo(oth.qStream);
           }
           
           public String toString()
           {
                 StringBuffer ret = new StringBuffer();
                 ret.append("(QeueStream"); ret.append(crlf);
                 ret.append("qName: "); ret.append(qName); ret.append(crlf);
                 ret.append("qStream: "); ret.append(qStream); ret.append(crlf);
                 ret.append("QeueStream)"); ret.append(crlf);
                 
                 return ret.toString();
           }
      }
      
      private class QRecord extends QueueStream
      {
           /**
            * Mutable: for get and delete records it is the consumed head's number; for a record
            * serving as counter in putMap or backMap, obtainSeqNums sets it and DBQ_HeadInserter
            * then steps it.
            */
           private int seqNum;
           private final String msgID;
           private final String traceID;
           
           /**
            * True only for records created by clear; toString prints it.
            */
           private final boolean doClear;
           
           /**
            * Record for clear, without message or trace ID.
            */
           private QRecord(String qName, String qStream)
           {
                 super(qName, qStream);
                 
                 this.seqNum = 0;
                 this.msgID = null;
                 this.traceID = null;
                 this.doClear = true;
           }
           
           /**
            * Record for put and back; its seqNum is assigned at endSequence through the stream's
            * counter.
            */
           private QRecord(String qName, String qStream, String msgID, String traceID)
           {
                 super(qName, qStream);
                 
                 this.seqNum = 0;
                 this.msgID = msgID;
                 this.traceID = traceID;
                 this.doClear = false;
           }
           
           /**
            * Record for a head flagged by get or delete, carrying its sequence number for
            * DBQ_HeadDeleter.
            */
           private QRecord(String qName, String qStream, int seqNum)
           {
                 super(qName, qStream);
                 
                 this.seqNum = seqNum;
                 this.msgID = null;
                 this.traceID = null;
                 this.doClear = false;
           }
           
           /**
            * Prints seqNum only when msgID is null, since put and back records carry no sequence
            * number of their own.
            */
           public String toString()
           {
                 StringBuffer ret = new StringBuffer();
                 ret.append("(QRecord"); ret.append(crlf);
                 ret.append(super.toString());
                 if (msgID == null)
                 {
                     ret.append("seqNum: "+seqNum); 
                       ret.append(crlf);    
                 }
                 else
                 {
                      ret.append("msgID: "); ret.append(msgID); 
                        ret.append(crlf);
                 }  
                 
                 if (traceID != null)
                 {
                      ret.append("traceID: "); ret.append(traceID); 
                        ret.append(crlf);
                 }  
                 
                 ret.append("doClear: "+doClear); ret.append(crlf);
                 
                 return ret.toString();
           }
      }
      
      /**
       * Single connection used by every statement; committing or rolling back is left to the
       * caller, as main_ does on the work connection.
       */
      private DBLayer.DBConnection conn;
      /**
       * Non-null exactly while an access-sequence is open; startSequence sets it, endSequence
       * resets it in its finally block, and sequence operations throw XcelleratorException 58
       * while it is null.
       */
      private String jobID = null;
      
      /**
       * Heads flagged by get and delete, in call order, for physical removal in endSequence.
       */
      private Vector getOperations = new Vector();
      /**
       * Sorted set of streams to clear; duplicates collapse through the QueueStream ordering.
       */
      private TreeSet clearOperations = new TreeSet();           
      /**
       * Put and back records in recording order; that order decides the sequence numbers they
       * receive.
       */
      private Vector putOperations = new Vector();        
      private Vector backOperations = new Vector();
      
      // Messages to be stored, keyed by their item-ID
      private TreeMap queueItems = new TreeMap();
      
      /**
       * Package-private; instances are obtained through the work resource, as main_ does with
       * getDBQueue.
       */
      DBQueue(DBLayer.DBConnection conn)
      {
           this.conn = conn;
      }
      
      
      //
      // DBQueue-interface
      //
      
      // get reads the message and marks it as deleted; the head-entry
      // itself is removed in the endSequence-processing.
      
      public XclMessage get(String qName, String qStream, String instId)
                            throws XcelleratorException, RejectedException
      {
             // Reads the top message; the qmsgid 0 passed here is ignored because consider is
             // false.
             return get(qName, qStream, instId, 0, false);
      }
      
      public XclMessage get(String qName, String qStream,
                     String instId, int qmsgid) throws XcelleratorException,
                                                       RejectedException
      {
              // Reads the head with sequence number qmsgid instead of the top one.
              return get(qName, qStream, instId, qmsgid, true);
      }
      
      /**
       * Expands the queue name and locks the stream key non-read-only plus the maintenance-lock
       * read-only, failing with RejectedException 61. It then determines the sequence number,
       * reads head and payload, stamps dbq.qmsgid and dbq.traceid on the message, flags the head
       * in the database and records it for endSequence. The finally block releases the locks on
       * every path, so they last only for this call.
       */
      synchronized private XclMessage get(String qName, String qStream,
                             String instId, int qmsgid,
                             boolean consider)
                             throws XcelleratorException, RejectedException
      {
           if (jobID == null)
             throw new XcelleratorException(58);
           
           qName = expandQName(qName, instId);
           String key = mkLckKey(qName, qStream);
           LockObject lObj = new LockObject();
           
           try
           {
                if (!lObj.setLock(key, true))
                {
                     throw new RejectedException(61,
                            2, qName+"/"+qStream+"/"+lObj.getLockID());
                }
                
                // With blocking switched on, execution pauses here while the stream lock is held,
                // for as long as the pause lasts.
                block();
                
                int seqNum = qmsgid;
                
                // Without a given qmsgid the lowest unflagged sequence number is used; when the
                // lookup reports no row the call returns null, and the finally block still
                // releases the locks.
                if (!consider)
                {
                     DBQ_TopSeqNum top = new DBQ_TopSeqNum(qName, qStream, conn);
                     if (DBQueue.logger.isLoggable(Level.FINER)) 
                       DBQueue.logger.log(Level.FINER, "153", top.toString());
                     
                     if (!top.hasFound()) return null;
                     seqNum = top.getSeqNum(); 
                }
                 
                // Decided once per JVM; it selects the statement shape DBQ_ReadCurr uses and
                // whether a trace ID is read.
                boolean hasTraceID = DBQ_CheckTraceId.hasTraceId(conn);
                DBQ_ReadCurr reader = new DBQ_ReadCurr(qName, qStream, seqNum, hasTraceID, conn);
                XclMessage ret = reader.getMessage();
                 
                String stdTraceID = reader.getTraceID();
                                
                if (ret != null)
                {
                     // The number is stored as a decimal string, for example 42 becomes "42";
                     // dbq.traceid receives an empty string when there is no TRACEID column.
                     ret.getMessage().setPrivilegedProperty
                           ("dbq.qmsgid", ""+seqNum);
                               
                     ret.getMessage().setPrivilegedProperty
                           ("dbq.traceid", stdTraceID);
                }
                 
                if (DBQueue.logger.isLoggable(Level.FINER)) 
                  DBQueue.logger.log(Level.FINER, "099", reader.toString());
                
                // Nothing found: returns before flagging, so getOperations gets no entry.
                if (ret == null) return null;
                
                // Flags the head immediately, so concurrent top-message lookups, which filter on
                // DELETED = F, skip it from now on.
                DBQ_SetDeleted deleter = new DBQ_SetDeleted(qName, qStream, seqNum, conn);
                
                if (DBQueue.logger.isLoggable(Level.FINER)) 
                  DBQueue.logger.log(Level.FINER, "098", deleter.toString());
                
                QRecord curr = new QRecord(qName, qStream, seqNum);
                getOperations.add(curr);
                
                return ret;
           }
           
           catch (SQLException ex)
           {
                // SQL failures are wrapped, and the finally block below still releases the locks.
                throw new XcelleratorException(ex);
           }
           
           finally
           {
                lObj.releaseLocks();
           }
      }
      
      // delete marks the message as deleted without reading it.
      
      public void delete(String qName, String qStream, String instId)
                           throws XcelleratorException, RejectedException
      {
             // Flags the top message; the qmsgid 0 passed here is ignored because consider is
             // false.
             delete(qName, qStream, instId, 0, false);
      }
      
      public void delete(String qName, String qStream,
                  String instId, int qmsgid) throws XcelleratorException,
                                                    RejectedException
      {
           // Flags the head with sequence number qmsgid instead of the top one.
           delete(qName, qStream, instId, qmsgid, true);
      }
      
      /**
       * Same locking, error code and sequence-number lookup as get, but the payload is not read.
       * The update result is not examined, so the record is added to getOperations whenever the
       * update statement runs without throwing.
       */
      synchronized private void delete(String qName, String qStream,
                  String instId, int qmsgid,
                  boolean consider) throws XcelleratorException,
                                           RejectedException
      {
           if (jobID == null)
             throw new XcelleratorException(58);
           
           qName = expandQName(qName, instId);
           String key = mkLckKey(qName, qStream);
           LockObject lObj = new LockObject();
           
           try
           {
                if (!lObj.setLock(key, true))
                {
                     throw new RejectedException(61,
                            2, qName+"/"+qStream+"/"+lObj.getLockID());
                }
                
                block();
                
                int seqNum = qmsgid;
                
                if (!consider)
                {
                     DBQ_TopSeqNum top = new DBQ_TopSeqNum(qName, qStream, conn);
                     if (DBQueue.logger.isLoggable(Level.FINER))
                       DBQueue.logger.log(Level.FINER, "153", top.toString());
                    
                     if (!top.hasFound()) return;
                     seqNum = top.getSeqNum();
                }
                
                DBQ_SetDeleted deleter = new DBQ_SetDeleted(qName, qStream, seqNum, conn);
                
                if (DBQueue.logger.isLoggable(Level.FINER))
                  DBQueue.logger.log(Level.FINER, "098", deleter.toString());
                
                QRecord curr = new QRecord(qName, qStream, seqNum);
                getOperations.add(curr);
           }
           
           catch (SQLException ex)
           {
                throw new XcelleratorException(ex);
           }
           
           finally
           {
                lObj.releaseLocks();
           }          
      }
      
      // clear is only recorded here and executed in the endSequence-processing.
      
      synchronized public void clear(String qName, String qStream,
            String instId) throws XcelleratorException, RejectedException
      {
           // Needs an open sequence but takes no lock now; the stream key is locked with all
           // others when endSequence runs.
           if (jobID == null)
             throw new XcelleratorException(58);
           
           qName = expandQName(qName, instId);
           
           QRecord curr = new QRecord(qName, qStream);
           clearOperations.add(curr);
      }
      
      // peek differs from get in this way, that no del-flag is set
      //
      
      public XclMessage peek(String qName, String qStream, String instId)
                           throws XcelleratorException, RejectedException
      {
             // Peeks at the top message; the qmsgid 0 passed here is ignored.
             return peek(qName, qStream, instId, 0, false);
      }
      
      public XclMessage peek(String qName, String qStream,
                     String instId, int qmsgid) throws XcelleratorException,
                                                       RejectedException
      {
             // Peeks at the head with sequence number qmsgid.
             return peek(qName, qStream, instId, qmsgid, true);
      }
      
      /**
       * Differs from get in requesting the stream key read-only (setLock with isWrt false) and
       * failing with RejectedException 60. It neither flags nor records the head, so the same
       * message is returned again by the next peek or get.
       */
      synchronized private XclMessage peek(String qName, String qStream,
                           String instId, int qmsgid, boolean consider)
                          throws XcelleratorException, RejectedException
      {      
           
           if (jobID == null)
             throw new XcelleratorException(58);
           
           qName = expandQName(qName, instId);
           String key = mkLckKey(qName, qStream);
           LockObject lObj = new LockObject();
           
           try
           {
                
                try
                {
                      if (!lObj.setLock(key, false))
                      {
                          throw new RejectedException(60,
                                 2, qName+"/"+qStream+"/"+lObj.getLockID());
                      }
                      
                      block();
                      
                      int seqNum = qmsgid;
                      
                      if (!consider)
                      {
                           DBQ_TopSeqNum top = new DBQ_TopSeqNum(qName, qStream, conn);
                           if (DBQueue.logger.isLoggable(Level.FINER))
                             DBQueue.logger.log(Level.FINER, "153", top.toString());
                          
                           if (!top.hasFound()) return null;
                           seqNum = top.getSeqNum(); 
                      }
                      
                      boolean hasTraceID = DBQ_CheckTraceId.hasTraceId(conn);
                     DBQ_ReadCurr reader = new DBQ_ReadCurr(qName, qStream, seqNum, hasTraceID, conn);
                    
                      XclMessage ret = reader.getMessage();
                      
                      String stdTraceID = reader.getTraceID();
                      
                      if (ret != null)
                      {
                          ret.getMessage().setPrivilegedProperty
                                ("dbq.qmsgid", ""+seqNum);
                          ret.getMessage().setPrivilegedProperty
                                ("dbq.traceid", stdTraceID);
                      }
                      
                      if (DBQueue.logger.isLoggable(Level.FINER))
                        DBQueue.logger.log(Level.FINER, "099", reader.toString());
                          
                      return ret;
                }
                
                catch (SQLException ex)
                {
                     throw new XcelleratorException(ex);
                }
           }
           
           finally
           {
                lObj.releaseLocks();
           }
      }
      
      // Builds the lock-key of a queue-stream
      
      private String mkLckKey(String qName, String qStream)
      {
           // Wraps both names in braces: queue Q(1) and stream s give {Q(1)}{s}. The braces keep
           // pairs such as (ab,c) and (a,bc) apart, which plain concatenation would merge into
           // abc.
           StringBuffer ret = new StringBuffer();
           ret.append("{"); ret.append(qName); ret.append("}");
              ret.append("{"); ret.append(qStream); ret.append("}");
              
           return ret.toString();
      }
      
      /**
       * Records a put of msg to several streams of one queue; returns false without recording when
       * the queue name or stream array is empty.
       */
      synchronized public boolean put(String qName, String[] qStreams, XclMessage msg,
                         String instId, String traceID) throws XcelleratorException
      {
           if (jobID == null)
             throw new XcelleratorException(58);
           
           return writeOp(qName, qStreams, msg, putOperations, instId, traceID);
      }
      
      /**
       * Records a put of msg to the streams of several queues; see the map variant of writeOp for
       * when it returns false.
       */
      synchronized public boolean mPut(TreeMap queues, XclMessage msg, 
                    String instId, String traceID) throws XcelleratorException
      {
           if (jobID == null)
             throw new XcelleratorException(58);
           
           return writeOp(queues, msg, putOperations, instId, traceID);
      }
      
      /**
       * Not synchronized itself; it only wraps the stream into an array and delegates to the
       * synchronized put.
       */
      public boolean put(String qName, String qStream, XclMessage msg, String instId, 
                       String traceID) throws XcelleratorException
      {
          String[] qStreams = new String[1]; 
          qStreams[0] = qStream;
          
          return put(qName, qStreams, msg, instId, traceID);
      }
      
      /**
       * Same as put but recorded in backOperations, which are numbered downward from each stream's
       * minimum and therefore read before existing heads.
       */
      synchronized public boolean back(String qName, String[] qStreams, XclMessage msg, String instId, 
                        String traceID) throws XcelleratorException
      {
          if (jobID == null)
             throw new XcelleratorException(58);
           
          return writeOp(qName, qStreams, msg, backOperations, instId, traceID);
      }
      
      /**
       * Map variant of back, with the same result rules as mPut.
       */
      synchronized public boolean mBack(TreeMap queues, XclMessage msg, String instId, String traceID)
               throws XcelleratorException
      {
           if (jobID == null)
             throw new XcelleratorException(58);
           
           return writeOp(queues, msg, backOperations, instId, traceID);
      }
      
      /**
       * Single-stream wrapper; writeOp's result is discarded.
       */
      public void back(String qName, String qStream, XclMessage msg, String instId, 
                       String traceID) throws XcelleratorException
      {
          String[] qStreams = new String[1]; 
          qStreams[0] = qStream;
          back(qName, qStreams, msg, instId, traceID);
      }
      
      /**
       * Records one QRecord per stream, all sharing one fresh message ID, and stores the message
       * once under that ID in queueItems. Example: qName "_q", instId "7" and streams {a, b}
       * record (_q(7), a) and (_q(7), b) with one msgID. A null or empty name or an empty array is
       * rejected before any ID is generated, so nothing is recorded then.
       */
      private boolean writeOp(String qName, String[] qStreams, XclMessage msg, Vector opList, 
                         String instId, String traceID)
      {
           if (qName == null) return false;
           if (qName.length() == 0) return false;
           if (qStreams.length == 0) return false;
           
           String msgID = com.sap.b1i.utilities.PseudoGUID.getPseudoGUIDSequenceKey();
           String effQ = expandQName(qName, instId);
           
           for (int i=0; i<qStreams.length; i++)
           {
                QRecord curr = new QRecord
                    (effQ, qStreams[i], msgID, traceID);
                    
               opList.add(curr);
               
               if (DBQueue.logger.isLoggable(Level.FINER))
                 DBQueue.logger.log(Level.FINER, "096", curr.toString());
           }
           
           queueItems.put(msgID, msg);
           
           return true;
      }
      
      /**
       * Takes a map from queue name to a TreeSet of stream names and records every stream under
       * one message ID. The message is stored only if at least one record was made. Otherwise the
       * result is false, and it is also false when any queue has an empty set, although the
       * records of the other queues remain. Example: {A:{s1}, B:{}} records (A, s1), stores the
       * message and returns false.
       */
      private boolean writeOp(TreeMap queues, XclMessage msg, Vector opList,
                 String instId, String traceID)
      {
           if (queues == null) return false;
           if (queues.size() == 0) return false;
           
           String msgID = com.sap.b1i.utilities.PseudoGUID.getPseudoGUIDSequenceKey();
           boolean didAdd = false;
           boolean populated = true;
           
           Set keys = queues.keySet();
           Iterator it = keys.iterator();
           while (it.hasNext())
           {
                String qName = (String) it.next();
                TreeSet streams = (TreeSet) queues.get(qName);
                if (streams.size() == 0) populated = false;
                
                qName = expandQName(qName, instId);
                
                Iterator it2 = streams.iterator();
                
                while (it2.hasNext())
                {
                     String stream = (String) it2.next();
                     
                     QRecord curr = new QRecord(qName, stream, msgID, traceID);
                               
                     opList.add(curr);
                     didAdd = true;
               
                     if (DBQueue.logger.isLoggable(Level.FINER))
                       DBQueue.logger.log(Level.FINER, "096", curr.toString());
                }
           }
           
           if (!didAdd) return false;
           
           queueItems.put(msgID, msg);
           
           return populated;
      }
      
      // Expands queue-names starting with "_" or "-" by the instance-ID;
      // a leading "$_$_" is cut instead.
      //
      private String expandQName(String queue, String instId)
      {
           // A null instId leaves every name unchanged. With instId I, "_q" becomes "_q(I)", "-q"
           // becomes "q(I)", and "$_$_q" loses its first three characters and gets no suffix,
           // which gives "_q"; names with other first characters are returned as they are.
           if (instId == null) return queue;
           
           int mustExpand = 0;
           
           // The three prefixes start with different characters, so at most one of these tests
           // matches.
           if (queue.startsWith("_")) mustExpand = 1;
           if (queue.startsWith("-")) mustExpand = 2;
           if (queue.startsWith("$_$_")) mustExpand = 3;
           
           if (mustExpand == 0) return queue;
           
           StringBuffer res = new StringBuffer();
           
           if (mustExpand == 1)
             res.append(queue);
           else if (mustExpand == 2)
             res.append(queue.substring(1));
           else if (mustExpand == 3)
             res.append(queue.substring(3));
             
           if (mustExpand != 3)
           {
             res.append("(");
             res.append(instId);
             res.append(")");
           }
           
           return res.toString(); 
      }
      
      //
      // DBQueue-interface related to an operation-sequence
      //
      
      synchronized void startSequence(String jobID) throws XcelleratorException
      {
           // A second call before endSequence throws XcelleratorException 57 and keeps the current
           // job; the job ID later names the lock object of endSequence.
           if (this.jobID != null)
             throw new XcelleratorException(57, jobID);
             
           this.jobID = jobID;
      }
      
      /**
       * Returns null outside a sequence; main_ uses this to check whether end and gc are possible.
       */
      synchronized public String getJobID()
      {
           return jobID;
      }
      
      /**
       * Applies the recorded operations only when shallCommit is true; either way the finally
       * block empties every collection and ends the sequence. Order: lock all touched stream keys
       * under a lock object named by jobID, delete consumed heads, clear streams, then, if
       * anything was put or pushed back, read each stream's starting number and insert the heads
       * followed by the items. RejectedException passes through unchanged; any other Throwable is
       * wrapped in XcelleratorException.
       */
      synchronized void endSequence(boolean shallCommit) throws 
                  XcelleratorException, RejectedException     
      {
           if (jobID == null)
             throw new XcelleratorException(58);
           
           // Locks taken through this object are not released in this method; main_ frees them
           // after commit or rollback with LockClient.getJobIDLockObject(jobID).releaseJobLocks(),
           // so they stay held until the transaction has ended.
           LockObject lObj = new LockObject(jobID);
           
           try
           {
                      if (!shallCommit) return;
                      
                      // One counter record per stream, compared by queue and stream only; put and
                      // back use separate maps, so each direction counts from its own starting
                      // value.
                      TreeMap putMap = new TreeMap();
                      TreeMap backMap = new TreeMap(); 
                      
                      addToKeyMap(putMap, putOperations, clearOperations);
                      addToKeyMap(backMap, backOperations, clearOperations);
                      
                      // Sorted, duplicate-free union of the stream keys of all four operation
                      // kinds; a stream that was both read and written appears once.
                      String[] keys = getLockKeys(putMap, backMap, 
                                         clearOperations, getOperations);

                      if (!lObj.setLocks(keys))
                      {
                           StringBuffer list = new StringBuffer();
                           list.append(crlf); list.append(jobID);
                           for (int i=0; i<keys.length; i++)
                           {
                                list.append(crlf);
                                list.append(keys[i]);
                           }
                           
                           // The message lists the job ID and then every requested key, each on a
                           // new line.
                           throw new RejectedException
                              (62, 2, list.toString()); 
                      }
                      
                      // Removing consumed heads and clearing streams both happen before numbering,
                      // so obtainSeqNums sees the streams without those rows.
                      if (getOperations.size() > 0)
                      {
                         DBQ_HeadDeleter deleter = 
                                new DBQ_HeadDeleter(getOperations, conn);
                         if (DBQueue.logger.isLoggable(Level.FINER))
                               DBQueue.logger.log(Level.FINER, "100", deleter.toString());
                      }
                      
                      if (clearOperations.size() > 0)
                      {
                         new DBQ_HeadClearer(clearOperations, conn);
                      }
                      
                      // A sequence with only get, delete or clear operations ends here, without
                      // the trace-column probe or any insert.
                      if ((putOperations.size() == 0) && (backOperations.size() == 0))
                        return;
                      
                      block();
                           
                      // Put counters receive each stream's MAX(SEQNUM) and back counters its
                      // MIN(SEQNUM); DBQ_HeadInserter then steps away from these values.
                      obtainSeqNums(putMap, true);
                      obtainSeqNums(backMap, false);
                            
                      boolean hasTraceID = DBQ_CheckTraceId.hasTraceId(conn);
                      DBQ_HeadInserter hInserter = new DBQ_HeadInserter(putOperations, backOperations, 
                                    putMap, backMap, hasTraceID, conn);
                                    
                      // Each recorded message is stored once here, however many heads reference
                      // its item ID.
                      new DBQ_ItemInserter(queueItems, conn);
                      
                      if (DBQueue.logger.isLoggable(Level.FINER))
                        DBQueue.logger.log(Level.FINER, "097", hInserter.toString());
          }
                
          catch (RejectedException ex)
          {
               throw ex;
          }
                
          catch (Throwable th)
          {
               throw new XcelleratorException(th);
          }
                
          finally
          {
                // Runs after commit, rollback and failure alike, so recorded operations never
                // carry over into the next sequence.
                getOperations.clear();
                clearOperations.clear();
                putOperations.clear();
                backOperations.clear();
                queueItems.clear();
                
                // Resetting jobID lets the next startSequence succeed even after this method
                // threw.
                jobID = null;
          }
      }
      
      // Sets each queue-stream's current maximum (put) or minimum (back)
      // sequence number as starting point for the insertion
      //
      private void obtainSeqNums(TreeMap qStrMap, boolean wantMax) throws SQLException
      {
           // The requestor is created on the first value only, so an empty map prepares no
           // statement, and one executor then serves every stream. Example: for a put to a stream
           // whose highest head is 12, the counter becomes 12 and the first new head gets 13.
           DBQ_XxxSeqNum requestor = null;
           
           Collection vals = qStrMap.values();
           Iterator it = vals.iterator();
           while (it.hasNext())
           {
                if (requestor == null)
                {
                     if (wantMax)
                       requestor = new DBQ_MaxSeqNum(conn);
                     else
                       requestor = new DBQ_MinSeqNum(conn);
                }
                
                QRecord curr = (QRecord) it.next();
                curr.seqNum = requestor.getLimitVal(curr.qName, curr.qStream);
           }
      }
      
      /**
       * TreeMap.put with a stream already present keeps the first key object and replaces the
       * value, so the stored counter is the last record of that stream; later steps read the
       * value, so any record of the stream would serve.
       */
      private void addToKeyMap(TreeMap keySet, Vector operations, 
                              TreeSet clearOps)
      {
           Iterator it = operations.iterator();
           while (it.hasNext())
           {
                QRecord curr = (QRecord) it.next();
                // Cleared streams are emptied before insertion, so they need a counter too
                keySet.put(curr, curr);
           }
      }
      
      /**
       * Turns every record of the four collections into its lock key via getLckKey and returns
       * them sorted, for example {A}{s1} before {B}{s0}.
       */
      private String[] getLockKeys(TreeMap s1, TreeMap s2, TreeSet s3,
                            Vector s4)
      {
           TreeSet kSet = new TreeSet();
           Set entries;
           Iterator it;
           
           entries = s1.keySet();
           it = entries.iterator();
           while (it.hasNext())
           {
                QRecord curr = (QRecord) it.next();
                kSet.add(curr.getLckKey());
           }
           
           entries = s2.keySet();
           it = entries.iterator();
           while (it.hasNext())
           {
                QRecord curr = (QRecord) it.next();
                kSet.add(curr.getLckKey());
           }
           
           it = s3.iterator();
           while (it.hasNext())
           {
                QRecord curr = (QRecord) it.next();
                kSet.add(curr.getLckKey());
           }
           
           it = s4.iterator();
           while (it.hasNext())
           {
                QRecord curr = (QRecord) it.next();
                kSet.add(curr.getLckKey());
           }
           
           String[] keys = new String[0];
           keys = (String[]) kSet.toArray(keys);
           
           return keys;          
      }
      
      //
      // access facilities, used for inspection of the DBQueue
      //

      public synchronized String[] populatedStreams(int limit) 
                    throws XcelleratorException
      {         
           // Lists queue/stream pairs as a flat interleaved array, as DBQ_EntryList builds it; no
           // open sequence or lock is needed, and a limit of 0 or less returns all rows.
           DBQueue.logger.log(Level.FINER, "103");
            
           try
           {
               DBQ_EntryList list = new DBQ_EntryList(limit, conn);
               return list.getList();
           }
           
           catch (SQLException ex)
           {
                throw new XcelleratorException(ex);
           }
      }
      
      /**
       * Expands the queue name with instId first, so callers pass the same form they use for put,
       * then lists the queue's stream names after prev.
       */
      public synchronized String[] populatedStreams(String queue, String instId, String prev, int limit) 
                    throws XcelleratorException
      {
           DBQueue.logger.log(Level.FINER, "166");
            
           queue = expandQName(queue, instId);
           
           try
           {
               DBQ_StreamList list = new DBQ_StreamList(limit, queue, prev, conn);
               return list.getList();
           }
           
           catch (SQLException ex)
           {
                throw new XcelleratorException(ex);
           }
      }
      
      /**
       * Pages through queue names after prev; names are returned as stored, that is already
       * expanded.
       */
      public synchronized String[] populatedQueues(String prev, int limit) 
                    throws XcelleratorException
      {
           DBQueue.logger.log(Level.FINER, "165");
            
           try
           {
               DBQ_QueueList list = new DBQ_QueueList(limit, prev, conn);
               return list.getList();
           }
           
           catch (SQLException ex)
           {
                throw new XcelleratorException(ex);
           }
      }
      
      /**
       * Counts the unflagged heads of one stream after expanding the queue name.
       */
      public synchronized long msgCount(String queue, String stream, String instId) 
                    throws XcelleratorException
      {
           DBQueue.logger.log(Level.FINER, "167");
            
           queue = expandQName(queue, instId);
           
           try
           {
                DBQ_MsgCount count = new DBQ_MsgCount(queue, stream, conn);
                return count.getCount();
           }
           
           catch (SQLException ex)
           {
                throw new XcelleratorException(ex);
           }
      }
      
      /**
       * Returns only the sequence numbers and discards the trace IDs DBQ_MsgList collects.
       */
      public synchronized Integer[] msgList(String queue, String stream, String instId,
           int prev, int limit) throws XcelleratorException
      {
           DBQueue.logger.log(Level.FINER, "168");
            
            queue = expandQName(queue, instId);
            
            try
            {
                   boolean hasTraceID = DBQ_CheckTraceId.hasTraceId(conn);
                   DBQ_MsgList list = new DBQ_MsgList(limit, queue, stream, 
                                 prev, hasTraceID, conn);
                   
                   return list.getList();
            }
            
            catch (SQLException ex)
            {
                 throw new XcelleratorException(ex);
            }
      }
      
      /**
       * Returns a two-row array: row 0 the Integer sequence numbers and row 1 the trace IDs at the
       * same indexes, with "" where the column is absent.
       */
      public synchronized Object[][] msgList2(String queue, String stream, String instId,
           int prev, int limit) throws XcelleratorException
      {
           DBQueue.logger.log(Level.FINER, "168");
            
            queue = expandQName(queue, instId);
            
            try
            {
                   boolean hasTraceID = DBQ_CheckTraceId.hasTraceId(conn);
                   DBQ_MsgList list = new DBQ_MsgList(limit, queue, stream, 
                                 prev, hasTraceID, conn);
                   
                   Integer[] msgIds = list.getList();
                   String[] traceIds = list.getTraceIds();
                   
                   Object[][] ret = new Object[2][];
                   ret[0] = msgIds; ret[1] = traceIds;
                   
                   return ret;
            }
            
            catch (SQLException ex)
            {
                 throw new XcelleratorException(ex);
            }
      }
      
      // garbageCollect requires an ongoing access-sequence and holds the
      // maintenance-lock exclusively while running.
      
      public int garbageCollect() throws XcelleratorException, RejectedException
      {
            // Runs an unlimited collection (maxItems -1) and discards the constrain flag.
            return garbageCollect(-1, null);
      }
      
      /**
       * Requires an open sequence and takes the maintenance-lock through setMaintLock, failing
       * with RejectedException 77 carrying the job ID. When didConstrain is given, "true" or
       * "false" is appended to whatever it already holds. A negative affected-row count, including
       * the executor's default -1, is returned as 0.
       */
      synchronized public int garbageCollect(int maxItems, StringBuffer didConstrain) 
             throws XcelleratorException, RejectedException
      {
           if (jobID == null)
             throw new XcelleratorException(58);
           
           DBQueue.logger.log(Level.FINER, "101");
            
           LockObject lObj = new LockObject();
           
           try
           {
               try
               {
                     if (!lObj.setMaintLock())
                     {
                          throw new RejectedException(77,
                                 2, jobID);
                     }
                     
                     DBQ_GarbageCollector col = new DBQ_GarbageCollector(conn, maxItems);
                     int ret = col.getAffectedRows();
                     boolean constrain = col.doesConstrain();
                     if (didConstrain != null)
                     {
                          if (constrain)
                              didConstrain.append("true");
                          else
                              didConstrain.append("false");
                     }
                     
                     if (ret<0) ret=0;
                     
                     return ret;
               }
               catch (SQLException ex)
               {
                    throw new XcelleratorException(ex);
               }
           }
           finally
           {
                // Locks are released on every path, before the closing FINER log entry.
                lObj.releaseLocks();
                
                DBQueue.logger.log(Level.FINER, "102"); 
           }
      }
      
      /**
       * Takes effect on the next lock request of any DBQueue instance, because every LockObject
       * reads the static field.
       */
      public static void setLockObtainPeriod(int newPeriod)
      {
           lockObtainPeriod = newPeriod;
      }
      
      //
      // Methods for reporting of the queue-structure
      //
      
      static String dbqstatus(String level, DBLayer.DBConnection conn) throws IOException
      {
            // Any level other than dbqueue, queues or streams falls back to dbqueue, which reports
            // only the totals; queues adds one element per queue, and streams adds per-stream
            // elements inside them. SQL failures surface as IOException carrying the exception's
            // text.
            if (
                   (!level.equals("dbqueue")) &&
                   (!level.equals("queues")) &&
                   (!level.equals("streams"))
               ) level="dbqueue";
               
            // Placeholders until the queries succeed; the -1 count from DBQ_AllMsgCount survives
            // only when its query returns no row.
            String[] queues = new String[0];
            long streams = -1;
            long messages = -1;
            
            try
            {
                 DBQ_QueueList ql = new DBQ_QueueList(0, "", conn);
                 queues = ql.getList();
                 
                 DBQ_StreamCount sc = new DBQ_StreamCount(conn);
                 streams = sc.getCount();
                 
                 DBQ_AllMsgCount ac = new DBQ_AllMsgCount(conn);
                 messages = ac.getCount();
            }
            
            catch(SQLException ex)
            {
                 throw new IOException(ex.toString());
            }
            
            // Builds the root element with namespace, schema location, schema version and level,
            // followed by the three totals as decimal strings.
            XMLTagAssembler oDoc = new XMLTagAssembler("dbqueue", "", "xmlns=\"urn:com.sap.b1i." +
                                                   "xcellerator:intdoc\"", 500);
                                                   
            oDoc.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            oDoc.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc "+
                                     "../../com.sap.b1i.internal.xc/xsd/dbqstatus.xsd");   
            oDoc.appendAttribute("schemaversion", "1.0");
            oDoc.appendAttribute("level", level);
            oDoc.appendAttribute("queues", ""+queues.length);
            oDoc.appendAttribute("streams", ""+streams);
            oDoc.appendAttribute("messages", ""+messages);
                
            // Only the queues and streams levels descend into per-queue detail.
            if (!level.equals("dbqueue")) queues(level, queues, oDoc, conn);
            
            oDoc.close();
            return oDoc.getResult().toString();
      }
      
      // Lists the queued messages carrying the given trace-id
      
      static String traceid(String traceID, DBLayer.DBConnection conn) throws IOException
      {
            // trids stays null when the query fails with a message mentioning TRACEID; that drives
            // supported=false below and skips dumpIDs.
            DBQ_TraceIds trids = null;
            
            try
            {
                trids = new DBQ_TraceIds(traceID, conn);
            }
            
            catch(SQLException ex)
            {
                 // A missing TRACEID-column is reported as unsupported
                 
                 if (! ex.getMessage().contains("TRACEID"))
                   throw new IOException(ex);
            }
            
            XMLTagAssembler oDoc = new XMLTagAssembler("traceId", "", "xmlns=\"urn:com.sap.b1i." +
                                                   "xcellerator:intdoc\"", 500);
                                                   
            oDoc.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            oDoc.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc "+
                                     "../../com.sap.b1i.internal.xc/xsd/traceid.xsd");   
            oDoc.appendAttribute("traceId", traceID);
            oDoc.appendAttribute("schemaversion", "1.0");
            // trids is non-null exactly when the query succeeded, so supported then reads true
            // even if no head matched.
            oDoc.appendAttribute("supported", (trids == null)? "false": "true");
            
            if (trids != null) dumpIDs(trids, oDoc);
            
            oDoc.close();
            return oDoc.getResult().toString();
      }
      
      private static void dumpIDs(DBQ_TraceIds trids,
             XMLTagAssembler oDoc)
      {
           // Relies on the vectors of DBQ_TraceIds being index-aligned; one message element is
           // written per head, with qMsgId as a decimal string.
           int len = trids.queues.size();
           
           for (int i=0; i<len; i++)
           {
                XMLTagAssembler thisID = oDoc.attachTag("message");
                
                thisID.appendAttribute("queue", (String) trids.queues.get(i));
                thisID.appendAttribute("stream", (String) trids.streams.get(i));
                thisID.appendAttribute("qMsgId", ""+((Integer) trids.qMsgIds.get(i)).intValue());
                thisID.appendAttribute("traceId", (String) trids.traceIds.get(i));
                thisID.appendAttribute("msgId", (String) trids.msgIds.get(i));
                thisID.appendAttribute("usrMsgId", (String) trids.usrMsgIds.get(i));
                thisID.appendAttribute("initiator", (String) trids.initiators.get(i));
                
                thisID.close();
           }
      }
      
      private static void queues(String level, String[] queues, XMLTagAssembler ass, 
                                 DBLayer.DBConnection conn) throws IOException
      {
            // Runs two queries per queue, its stream list and its message count; a failure on any
            // queue aborts the whole report with IOException.
            for (int i=0; i<queues.length; i++)
            {
                 String queue = queues[i];
                 String[] streams = new String[0];
                 long messages = -1;
                 
                 try
                 {
                      DBQ_StreamList sl = new DBQ_StreamList(0, queue, "", conn);
                      streams = sl.getList();
                      
                      DBQ_QMsgCount qmc = new DBQ_QMsgCount(queue, conn);
                      messages = qmc.getCount();
                 }
                 
                 catch (SQLException ex)
                 {
                       throw new IOException(ex.toString());
                 }
                 
                 XMLTagAssembler curr = ass.attachTag("queue");
                 curr.appendAttribute("name", queue);
                 curr.appendAttribute("streams", ""+streams.length);
                 curr.appendAttribute("messages", ""+messages);
                 
                 // Only the streams level adds per-stream elements; otherwise the queue element
                 // carries just its counts.
                 if (level.equals("streams")) streams(queue, streams, curr, conn);
                 
                 curr.close();
            }
           
      }
      
      private static void streams(String queue, String[] streams, XMLTagAssembler ass, 
                           DBLayer.DBConnection conn) throws IOException
      {
           // Runs one DBQ_MsgCount per stream, so a streams-level report costs one query per
           // stream on top of two per queue.
           for (int i=0; i<streams.length; i++)
           {
                 String stream = streams[i];
                 long messages = -1;
                 
                 try
                 {
                       DBQ_MsgCount cnt = new DBQ_MsgCount(queue, stream, conn);
                       messages = cnt.getCount();
                 }
                 
                 catch (SQLException ex)
                 {
                       throw new IOException(ex.toString());
                 }
                 
                 XMLTagAssembler curr = ass.attachTag("stream");
                 curr.appendAttribute("name", stream);
                 curr.appendAttribute("messages", ""+messages);
                 
                 curr.close();
            }
      }

  
      //
      // Testing...
      //
      
      private static void setBlocking(boolean blockIt)
      {
          // Changes the static switch that every DBQueue instance's block() checks.
          DBQueue.blockIt = blockIt;
      }
  
      /**
       * Does nothing unless blocking is on; otherwise prints a prompt and waits for one line on
       * standard input, ignoring read errors so they never abort the calling queue operation.
       */
      private static void block()
      {
          if (!blockIt) return;
          
          System.out.print("\nPress 'Return' to continue:");
          
          try
          {
              input.readLine();
          }
          catch (IOException ex)
          {
              // ignored
          }
      }
  
      private static void help()
      {
            // Command list of the test prompt in main_; end takes an optional argument that forces
            // a rollback.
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
       * Interactive test driver: loads properties from the file named by args[0], starts the
       * coordination service, registers the JDBC data source from the bpc.jdbc_ properties and
       * obtains a DBQueue from an IPOWorkResource. It then executes prompt commands until exit,
       * and the finally block destroys the work resource and calls System.exit(0) on every path.
       */
      public static void main_(String[] args)
      {

            if (args.length<1)
            {
                  System.out.println("Usage: DBQueue <cfgFile>");
                  return;
            }
            
            System.out.println("cfgFile: "+args[0]);


            IPOWorkResource wRes = null;
            
            int msgCount = 0;
            boolean blck = false;
            String station = "default";

            try
            {
                  PropertyDefaulter defaults[] =
                  {
                        new COSDefaultProperties(),
                        new BPCDefaultProperties()
                  };

                  DefaultedProperties props =
                        new DefaultedProperties(defaults, args[0]);

                  DBQueue.logger.log(Level.INFO, "001", props);
      
                  String hostname = props.getStringProperty("cos.hostname");
                  // An empty cos.hostname makes the coordination service start from a fresh
                  // COSProperties instead of the loaded file; when operate returns false, setup
                  // ends with XcelleratorException 4.
                  DefaultedProperties o = hostname.length() == 0 ?
                          new COSProperties() : props;
                  if (!CoordService.operate(o, true))
                  {
                        throw new XcelleratorException
                        (4);
                  }
                  
                  String allowBest = props.getStringProperty("bpc.allowBestXslProfile");
                  // Only the exact value "false" disables the XSL profile option; any other value
                  // leaves the BizProcessor setting untouched.
                  if (allowBest.equals("false"))
                  {
                       BizProcessor.setAllowBestXslProfile(false);
                  }

                  String DBDriver = props.getStringProperty("bpc.jdbc_driver");
                  String DBUrl = props.getStringProperty("bpc.jdbc_url");
                  String DBOwner = props.getStringProperty("bpc.jdbc_owner");
                  String DBUser = props.getStringProperty("bpc.jdbc_user");
                  String DBpwd = props.getStringProperty("bpc.jdbc_password");
                  
                  DBLayer.registerRDBMS(DBDriver, DBUrl, DBOwner,
                        DBUser, DBpwd);

                  wRes = new IPOWorkResource();
                  DBQueue dbq = wRes.getDBQueue();
                  
                  CmdPrompt prm = new CmdPrompt("DBQueue["+station+"]", "exit");
                  
                  DBQueue.help();
                  // Errors of a single command are printed and the loop continues; only setup
                  // errors reach the outer catch clauses.
                  while (prm.prompt())
                  {
                       try
                       {
                            String cmd = prm.getNextArg();
                            if (cmd == null) continue;
                            
                            if (cmd.equals("help"))
                            {
                                 DBQueue.help();
                                 continue;
                            }
                            
                            if (cmd.equals("start"))
                            {
                                 // Uses a fresh pseudo-GUID as job ID and shows it in the prompt
                                 // while the sequence is open.
                                 String jobID =
                                    com.sap.b1i.utilities.PseudoGUID.getPseudoGUIDSequenceKey();
                                 dbq.startSequence(jobID);
                                 
                                 prm.setPrompt("DBQueue["+station+"]#"+jobID);
                                 
                                 continue;
                            }
                            
                            if (cmd.equals("end"))
                            {
                                 // Any extra argument, whatever its text, turns end into a
                                 // rollback, and a failing endSequence forces one too. Commit or
                                 // rollback on the work connection happens only after endSequence,
                                 // and the job's locks are released afterwards, since endSequence
                                 // leaves them held.
                                 boolean commit = true;
                                 String except = prm.getNextArg();
                                 if (except != null) commit = false;
                                 
                                 String jobID = dbq.getJobID();
                                 // Without an open sequence, end does nothing.
                                 if (jobID == null) continue;
                                 
                                 try
                                 {
                                       dbq.endSequence(commit);
                                 }
                                 catch (Throwable th)
                                 {
                                       commit = false;
                                       System.out.println(th.toString());
                                 }
                                 finally
                                 {
                                       DBLayer.DBConnection wConn = wRes.getWorkConn();
                                 
                                       if (commit)
                                         wConn.Commit();
                                       else
                                         wConn.Rollback();
                                    
                                       LockClient.JobIDLockObject lObj =
                                        LockClient.getJobIDLockObject(jobID);
                                      
                                       lObj.releaseJobLocks();
                                 }
                                      
                                 prm.setPrompt("DBQueue["+station+"]");
                                 
                                 continue;
                            }
                            
                            if (cmd.equals("station"))
                            {
                                 station = prm.getNextArg();
                                 if (station == null) station = "default";
                                 
                                 prm.setPrompt("DBQueue["+station+"]");
                                 
                                 continue;
                            }
                            
                            if (cmd.equals("list"))
                            {
                                 // Limit 0 lists all rows; the result is printed two entries per
                                 // line, queue then stream.
                                 int limit = 0;
                                 String lim = prm.getNextArg();
                                 if (lim != null)
                                   limit = Integer.parseInt(lim);
                                   
                                 String[] ret = dbq.populatedStreams(limit);
                                 for (int i=0; i<ret.length; i+=2)
                                   System.out.println(ret[i]+" "+ret[i+1]);
                                   
                                 continue;
                            }
                            
                            if (cmd.equals("gc"))
                            {
                                 // Checked here because garbageCollect would otherwise throw
                                 // XcelleratorException 58; the printed text states that a
                                 // database transaction is needed.
                                 if (dbq.getJobID() == null)
                                 {
                                       System.out.println("Only possible within an ongoing sequence,"+
                                             " as a DB-transaction is required!");
                                 }
                                 else
                                   dbq.garbageCollect();
                                   
                                 continue;
                            }
                            
                            if (cmd.equals("put"))
                            {
                                 // All further arguments are stream names. The message text
                                 // carries a running counter and the station name, for example
                                 // "Msg. #3 [default]"; instId null leaves the queue name
                                 // unexpanded, and the trace ID is empty.
                                 String qName = prm.getNextArg();
                                 if (qName == null) continue;
                                 
                                 String qStream = prm.getNextArg();
                                 if (qStream == null) continue;
                                 
                                 Vector streams = new Vector();
                                 
                                 while (qStream != null)
                                 {
                                       streams.add(qStream);
                                       qStream = prm.getNextArg();
                                 }
                                 
                                 StringBuffer txt = new StringBuffer("Msg. #"+msgCount+" ["+
                                             station+"]");
                                 ++msgCount;
                                       
                                 BizProcMessage msg = new BizProcMessage(txt, "txt");
                                 XclMessage xcl = new XclMessage(msg, false);
                                 
                                 String[] ret = new String[0];
                                 ret = (String[]) streams.toArray(ret); 
                                 
                                 dbq.put(qName, ret, xcl, null, "");
                                 
                                 continue;
                            }
                            
                            if (cmd.equals("back"))
                            {
                                 // Same parsing as put, but the message is recorded for a back and
                                 // is therefore numbered below the stream's current minimum at
                                 // end.
                                 String qName = prm.getNextArg();
                                 if (qName == null) continue;
                                 
                                 String qStream = prm.getNextArg();
                                 if (qStream == null) continue;
                                 
                                 Vector streams = new Vector();
                                 
                                 while (qStream != null)
                                 {
                                       streams.add(qStream);
                                       qStream = prm.getNextArg();
                                 }
                                 
                                 StringBuffer txt = new StringBuffer("Msg. #"+msgCount+" ["+
                                             station+"]");
                                 ++msgCount;
                                       
                                 BizProcMessage msg = new BizProcMessage(txt, "txt");
                                 XclMessage xcl = new XclMessage(msg, false);
                                 
                                 String[] ret = new String[0];
                                 ret = (String[]) streams.toArray(ret); 
                                 
                                 dbq.back(qName, ret, xcl, null, "");
                                 
                                 continue;
                            }
                            
                            if (cmd.equals("peek"))
                            {
                                 // Prints the payload as UTF-8 text when a message is found; an
                                 // empty stream prints nothing.
                                 String qName = prm.getNextArg();
                                 if (qName == null) continue;
                                 
                                 String qStream = prm.getNextArg();
                                 if (qStream == null) continue;
                                 
                                 XclMessage ret = dbq.peek(qName, qStream, null);
                                 if (ret != null)
                                 {
                                       BizProcMessage msg = ret.getMessage();
                                       StringBuffer txt =
                                            msg.getTextualPayload(wRes.getAccessor(), "UTF-8");
                                       
                                       System.out.println(txt.toString());
                                 }
                                 continue;
                            }
                            
                            if (cmd.equals("get"))
                            {
                                 // Requires an open sequence, since get throws
                                 // XcelleratorException 58 otherwise; the head is flagged at once
                                 // and removed at end.
                                 String qName = prm.getNextArg();
                                 if (qName == null) continue;
                                 
                                 String qStream = prm.getNextArg();
                                 if (qStream == null) continue;
                                 
                                 XclMessage ret = dbq.get(qName, qStream, null);
                                 if (ret != null)
                                 {
                                       BizProcMessage msg = ret.getMessage();
                                       StringBuffer txt =
                                            msg.getTextualPayload(wRes.getAccessor(), "UTF-8");
                                       
                                       System.out.println(txt.toString());
                                 }
                                 continue;
                            }
                            
                            if (cmd.equals("block"))
                            {
                                 // Toggles the static blocking switch, so the pauses in block()
                                 // affect every later queue operation.
                                 blck = !blck;
                                 DBQueue.setBlocking(blck);
                                 
                                 continue;
                            }
                       }
                       catch (XcelleratorException ex)
                       {
                             System.out.println(ex.toString());
                       }
                       catch (BMException ex)
                       {
                             System.out.println(ex.toString());
                       }
                       catch (CoordServiceException ex)
                       {
                             System.out.println(ex.toString());
                       }
                       catch (SQLException ex)
                       {
                             System.out.println(ex.toString());
                       }
                  }
                  System.out.println("Exiting ...");
            }
            
            catch (XcelleratorException ex)
            {
                  ex.printStackTrace(System.out);
            }
            catch (BizProcException ex)
            {
                  ex.printStackTrace(System.out);
            }
            catch (UtilException ex)
            {
                  ex.printStackTrace(System.out);
            }
            finally
            {
                  // Destroys the work resource if it was created, then exits the JVM with status 0
                  // whatever happened before.
                  if (wRes != null) wRes.mustDestroy();
                  wRes = null;
                  
                  System.exit(0);
            }
                       
      }
}
