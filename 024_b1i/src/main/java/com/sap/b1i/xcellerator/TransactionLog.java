/*
 * Keeps a database log of local transactions in three tables: one head row per transaction, one
 * serialized record row per appended action, and one row per message-flow entry. It also answers
 * queries over those tables as XML documents. TransactionLog creates SingleTransaction objects
 * through initTransaction; each one writes its head row at once and a record row on every
 * appendAction, and then votes for commit or rollback. applyOutcome writes the status and flow
 * rows of every involved transaction and sets inCompletion, and stateFinished then completes each
 * transaction, commits and empties the set. initTransaction refuses work while inCompletion is
 * set, and stateFinished refuses to run before it is set. Every database statement is a small
 * nested executor class that registers a named statement definition in a static block and binds
 * its parameters when the DB layer calls back into it.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.SingleBzStAccessOperation;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.dblayer.DBReadStmntExecutor;
import com.sap.b1i.dblayer.DBWriteStmntExecutor;
import com.sap.b1i.dblayer.DeleteStmnt;
import com.sap.b1i.dblayer.DeleteStmntDefn;
import com.sap.b1i.dblayer.InsertStmnt;
import com.sap.b1i.dblayer.InsertStmntDefn;
import com.sap.b1i.dblayer.SelectStmnt;
import com.sap.b1i.dblayer.SelectStmntDefn;
import com.sap.b1i.dblayer.UpdateStmnt;
import com.sap.b1i.dblayer.UpdateStmntDefn;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Maintains the transaction log of the Xcellerator, stored in the tables
 * XCLTRLOG (transaction heads), XCLTRPOS (transaction records) and
 * XCLTRINQ (message flow inquiry info).
 */
class TransactionLog
{
  // values for transaction States

  /**
   * Values for Transaction States.
   */
  final static String[] TRANSACTIONSTATE =
  {
    "STARTED",
    "INCOMMIT",
    "INROLLBACK",
    "COMPLETED",
    "CANCELLED"
  };

  /**
   * Indexes into TRANSACTIONSTATE. The STATUS column stores these same numbers as one-digit
   * strings, so mkStatus turning "COMPLETED" into "3" and stateFlag2State turning "3" back into
   * "COMPLETED" both depend on this numbering matching the order of the array.
   */
  final static int TR_STARTED = 0;
  final static int TR_INCOMMIT = 1;
  final static int TR_INROLLBACK = 2;
  final static int TR_COMPLETED = 3;
  final static int TR_CANCELLED = 4;
   
  /**
   * Table names used when registering statement definitions and when qualifying column names in
   * the join queries.
   */
  private static final String XCLTRLOG = "XCLTRLOG";
  private static final String XCLTRPOS = "XCLTRPOS";
  private static final String XCLTRINQ = "XCLTRINQ";
  
  /**
   * Column names. Statement definitions take several of them joined by single spaces, such as
   * STATUS+" "+LOGDUMP, so a name must never contain a space.
   */
  private static final String TRGUID = "TRGUID";
  private static final String STATUS = "STATUS";
  private static final String TSTAMP = "TSTAMP";
  private static final String DURATION = "DURATION";
  private static final String IPOSTEPURI = "IPOSTEPURI";
  private static final String LOGDUMP = "LOGDUMP";
  private static final String SEQNUM = "SEQNUM";
  private static final String LOGDATA = "LOGDATA";
  private static final String MSGID = "MSGID";
  private static final String PORTID = "PORTID";
  private static final String IOFLAG = "IOFLAG";
  private static final String USRMSGID = "USRMSGID";
  
  /**
   * COUNT1 counts head rows directly. COUNT2 counts distinct tids because it is used on the left
   * join with XCLTRINQ, which yields one row per inquiry entry, so a transaction with two flow
   * entries would otherwise be counted twice.
   */
  private static final String COUNT1 = "count(%DBOWNER%.XCLTRLOG.TRGUID)";
  private static final String COUNT2 = "count(DISTINCT(%DBOWNER%.XCLTRLOG.TRGUID))";

  private static final boolean MEMONLY = false;

  /**
   * Line separator used by every toString in this class to build multi-line log output.
   */
  private static String crlf = System.getProperty("line.separator");
  private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", 
  "XcelleratorMsgs");

  /**
   * tConn carries the head inserts, record inserts, rollback updates and completion updates, and
   * this class commits or rolls it back itself. wConn carries the commit-path updates, all
   * queries, the deletions and updateTlogStatus, and no commit or rollback of wConn appears in
   * this class.
   */
  private DBLayer.DBConnection tConn;
  private DBLayer.DBConnection wConn;
  /**
   * The SingleTransaction objects created since the last stateFinished, in creation order. Every
   * outcome decision iterates over all of them.
   */
  private Vector involvedSTns = new Vector();
  /**
   * Set by a successful applyOutcome and reset in the finally block of stateFinished. While it is
   * set, initTransaction throws and applyOutcome does no further database work unless a rollback
   * is forced.
   */
  private boolean inCompletion = false;
  /**
   * Shared formatter used only by plugInIpoStepNode to turn a stored tStamp back into
   * milliseconds. That method is reached only from the synchronized getMsgFlowInquiryInfoAsXML, so
   * calls on this log object do not use the formatter at the same time.
   */
  private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

  /**
   * Holds one LOGDATA value read from XCLTRPOS. getXXXdoInfo returns these in an array.
   */
  static class ByteArray
  {
    final byte[] data;

    /**
     * private constructor. by declaring this constructor private, the class
     * is 'closed' to other classes (beside the inner classes of this class).
     */
    private ByteArray( byte[] aData )
    {
      data = aData;
    }
  }

  /**
   * One action of a transaction. It must be Serializable because XCLTR_ActionInserter writes it
   * with ObjectOutputStream into the LOGDATA column, so the settings and the redo and undo objects
   * must also be serializable, or appendAction fails with an XcelleratorException.
   */
  static class TransactionRecord implements Serializable
  {
    final AdapterProperties glbSettings;
    final AdapterProperties instSettings;
    final Object redoInfo;
    final Object undoInfo;
    final String adVersion;
    final String portID;

    TransactionRecord( AdapterProperties aGlbSettings, AdapterProperties aInstSettings,
    Object aRedoInfo, Object aUndoInfo, String aAdVersion, String aPortID )
    {
      glbSettings = aGlbSettings;
      instSettings = aInstSettings;
      redoInfo = aRedoInfo;
      undoInfo = aUndoInfo;
      adVersion = aAdVersion;
      portID = aPortID;
    }

    /**
     * Redo and undo info are printed only when they are not null. This matters because LogIterator
     * hands out copies in which one of the two is always null.
     */
    public String toString()
    {
      StringBuffer ret = new StringBuffer();
      ret.append("(TransactionRecord");
      ret.append(crlf);
      ret.append("glbSettings: ");
      ret.append(crlf);
      ret.append(glbSettings.toString());
      ret.append(crlf);
      ret.append("instSettings: ");
      ret.append(crlf);
      ret.append(instSettings.toString());
      ret.append(crlf);
      ret.append("adVersion: ");
      ret.append(adVersion);
      ret.append(crlf);
      ret.append("portID: ");
      ret.append(portID);
      ret.append(crlf);
      if (redoInfo != null)
      {
        ret.append("redoInfo: ");
        ret.append(crlf);
        ret.append(redoInfo.toString());
        ret.append(crlf);
      }
      if (undoInfo != null)
      {
        ret.append("undoInfo: ");
        ret.append(crlf);
        ret.append(undoInfo.toString());
        ret.append(crlf);
      }
      ret.append("TransactionRecord)");
      ret.append(crlf);
      return ret.toString();
    }
  }

  /**
   * State machine of one local transaction. It moves from STARTED to INCOMMIT or INROLLBACK
   * through the vote methods, and then to COMPLETED or CANCELLED through complete. Records and
   * flow entries are kept in memory until complete clears them, while the head and record rows are
   * written and committed on tConn as soon as each one arrives.
   */
  static class SingleTransaction
  {
    private String tid;
    private TransactionLog parent;
    /**
     * Numeric state taken from the TR_ constants. Every public method checks it before doing any
     * work, and the checks throw XcelleratorException with a code when the state does not allow
     * the call.
     */
    private int state = TR_STARTED;
    /**
     * Set once, by the constructor. complete reads it to compute the duration and shifts it back
     * when a GC log is written.
     */
    private Date started = null;
    /**
     * Records in append order. Index i holds the record stored with SEQNUM i+1.
     */
    private Vector actionSequence = new Vector();
    /**
     * Sorted by MsgFlowInquiryInfo.compareTo. An entry that compares equal to one already present
     * is dropped, so at most one entry exists per message id, port and direction.
     */
    private TreeSet msgFlowInquiry = new TreeSet();
    /**
     * Serialized by complete into the LOGDUMP column. It is set only through setLogData after the
     * vote, and complete resets it to null.
     */
    XclLoggingHandler.LoggingUnit logUnit = null;

    /**
     * One entry of XCLTRINQ. It links a message id and port of this transaction to a direction,
     * which is stored as "I" or "O".
     */
    private static class MsgFlowInquiryInfo implements Comparable
    {
      final String msgID;
      final String usrMsgID;
      final String portID;
      final boolean isInput;

      private MsgFlowInquiryInfo( String aMsgID, String aUsrMsgID, String aPortID, boolean aIsInput )
      {
        String tmp = aUsrMsgID;

        // A null user message id becomes "" so that the insert and toString never see null.
        if (tmp == null)
         tmp = "";

        msgID = aMsgID;
        usrMsgID = tmp;
        portID = aPortID;
        isInput = aIsInput;
      }

      /**
       * Orders entries by msgID, then by portID, then puts output before input. usrMsgID is
       * ignored, so ("m1","u1","Ip",true) and ("m1","u2","Ip",true) compare as equal, and the
       * second is not added to the TreeSet.
       */
      public int compareTo( Object other )
      {
        MsgFlowInquiryInfo oth = (MsgFlowInquiryInfo)other;
        int ret;

        ret = msgID.compareTo(oth.msgID);
        if (ret != 0)
          return ret;

        ret = portID.compareTo(oth.portID);
        if (ret != 0)
          return ret;

        if (isInput == oth.isInput)
          return 0;

        if (isInput)
          return 1;

        return -1;
      }

      public String toString()
      {
        StringBuffer ret = new StringBuffer();
        ret.append(msgID);
        ret.append(", ");
        ret.append(usrMsgID);
        ret.append(", ");
        ret.append(portID);
        ret.append(", "+isInput);
        return ret.toString();
      }
    }

    /**
     * Walks the records in the direction of the vote. A commit replays the redo info from first to
     * last, and a rollback replays the undo info from last to first.
     */
    private class LogIterator implements Iterator
    {
      private int pos;

      private LogIterator()
      {
        // The direction is fixed when the iterator is created. With three records, a commit
        // iterator visits indexes 0, 1, 2 and a rollback iterator visits indexes 2, 1, 0.
        if (state == TR_INCOMMIT)
          pos = 0;
        else
          pos = actionSequence.size() - 1;
      }

      /**
       * The state and size are read again on every call. Once complete has moved the transaction
       * to COMPLETED or CANCELLED, or has cleared actionSequence, the iterator reports no further
       * elements.
       */
      synchronized public boolean hasNext()
      {
        int stat = getState();

        if (stat != TR_INCOMMIT && stat != TR_INROLLBACK)
          return false;

        int size = getSize();

        if (stat == TR_INCOMMIT)
        {
          if (pos >= size)
            return false;
          else
            return true;
        }
        else
        {
          if (pos < 0)
            return false;
          else
            return true;
        }
      }

      /**
       * Returns a copy of the record at the current position and moves one step in the direction
       * of the vote.
       */
      synchronized public Object next()
      {
        int stat = getState();

        if (stat != TR_INCOMMIT && stat != TR_INROLLBACK)
        {
          throw new NoSuchElementException();
        }

        try
        {
          // Past the last record, Vector.get throws. The catch below turns this, and any other
          // failure, into NoSuchElementException.
          TransactionRecord ret = getRecord(pos);
          TransactionRecord curr;
          // The copy leaves out the info the other direction would use: a commit sees only the
          // redo info and a rollback sees only the undo info. The stored record stays unchanged.
          if (stat == TR_INCOMMIT)
            curr = new TransactionRecord(ret.glbSettings, ret.instSettings,
                                                  ret.redoInfo, null,
                                                  ret.adVersion, ret.portID );
          else
            curr = new TransactionRecord(ret.glbSettings, ret.instSettings,
                                                  null, ret.undoInfo,
                                                  ret.adVersion, ret.portID );

          if (logger.isLoggable(Level.FINER))
          {
            if (stat == TR_INCOMMIT)
              logger.log(Level.FINER, "067", curr.toString());
            else
              logger.log(Level.FINER, "068", curr.toString());
          }

          if (stat == TR_INCOMMIT)
            pos++;
          else
            pos--;

          return curr;
        }
        catch (Throwable th)
        {
          throw new NoSuchElementException();
        }
      }

      public void remove()
      {
        throw new UnsupportedOperationException();
      }
    }

    /**
     * Inserts the head row of a new transaction into XCLTRLOG. The constructor runs the insert at
     * once, so creating the object is the write.
     */
    private static class XCLTR_HeadInserter implements DBWriteStmntExecutor
    {
      private String trId;
      private String ipoStepUri;
      private String tStamp;

      static
      {
        // Runs on first use of the class and registers the six-column insert under the name that
        // the constructor looks up through getInsertStmnt.
        InsertStmntDefn defn = new InsertStmntDefn("XCLTR_HeadInserter",
         XCLTRLOG, 6);
        DBLayer.registerInsertStmntDefn(defn);
      }

      private XCLTR_HeadInserter(String trId, String aIpoStepUri, String aTStamp,
      DBLayer.DBConnection dbc)
      throws SQLException
      {
        this.trId = trId;
        ipoStepUri = aIpoStepUri;
        tStamp = aTStamp;

        InsertStmnt ins = dbc.getInsertStmnt("XCLTR_HeadInserter", 1);
        ins.execute(this);
      }

      /**
       * Binds the single row: tid, status "0" (the index of STARTED), start stamp, duration 0, the
       * step URI and an empty binary value for the log dump. Returning false ends the parameter
       * sets after this one row.
       */
      public boolean addAnotherParamSet(PreparedStatement stmnt)
      throws SQLException
      {
        stmnt.setString(1, trId);
        stmnt.setString(2, "0");
        stmnt.setString(3, tStamp);
        stmnt.setInt(4, 0);
        stmnt.setString(5, ipoStepUri);
        stmnt.setBinaryStream( 6, new ByteArrayInputStream(new byte[]{}), 0 );

        return false;
      }

      public boolean evalUpdateCounts(PreparedStatement stmnt, int[] counts)
      throws SQLException
      {
        return false;
      }

      public String toString()
      {
        StringBuffer res = new StringBuffer();

        res.append("(XCLTR_HeadInserter");
        res.append(crlf);
        res.append("trId: ");
        res.append(trId);
        res.append(crlf);
        res.append("ipoStepUri: ");
        res.append(ipoStepUri);
        res.append(crlf);
        res.append("tStamp: ");
        res.append(tStamp);
        res.append(crlf);
        res.append("XCLTR_HeadInserter)");
        res.append(crlf);

        return res.toString();
      }
    }

    /**
     * Sets STATUS of the head row with the given TRGUID. Parameter 1 is the new status and
     * parameter 2 the tid, in the same order as the definition lists the SET field and the WHERE
     * field.
     */
    private static class XCLTR_HeadUpdater implements DBWriteStmntExecutor
    {
      private String trId;
      private String status;

      static
      {
        UpdateStmntDefn defn = new UpdateStmntDefn("XCLTR_HeadUpdater",
        XCLTRLOG, STATUS, TRGUID);
        DBLayer.registerUpdateStmntDefn(defn);
      }

      private XCLTR_HeadUpdater(String trId, String aStatus,
      DBLayer.DBConnection dbc)
      throws SQLException
      {
        this.trId = trId;
        status = aStatus;

        UpdateStmnt upd = dbc.getUpdateStmnt("XCLTR_HeadUpdater", 1);
        upd.execute(this);
      }

      public boolean addAnotherParamSet(PreparedStatement stmnt)
      throws SQLException
      {
        stmnt.setString(1, status);
        stmnt.setString(2, trId);

        return false;
      }

      public boolean evalUpdateCounts(PreparedStatement stmnt, int[] counts)
      throws SQLException
      {
          return false;
      }

      public String toString()
      {
        StringBuffer res = new StringBuffer();

        res.append("(XCLTR_HeadUpdater");
        res.append(crlf);
        res.append("trId: ");
        res.append(trId);
        res.append(crlf);
        res.append("status: ");
        res.append(status);
        res.append(crlf);
        res.append("XCLTR_HeadUpdater)");
        res.append(crlf);

        return res.toString();
      }
    }

    /**
     * Sets STATUS and LOGDUMP of a head row. updateTlogStatus uses it to replace the status and
     * the serialized logging unit of an existing transaction.
     */
    private static class XCLTR_HeadUpdater2 implements DBWriteStmntExecutor
    {
      private String trId;
      private String status;
      private byte[] lDump;

      static
      {
        UpdateStmntDefn defn = new UpdateStmntDefn("XCLTR_HeadUpdater2",
        XCLTRLOG, STATUS+" "+LOGDUMP, TRGUID);
        DBLayer.registerUpdateStmntDefn(defn);
      }

      private XCLTR_HeadUpdater2(String trId, String aStatus, byte[] aLDump,
      DBLayer.DBConnection dbc)
      throws SQLException
      {
        this.trId = trId;
        status = aStatus;

        // A null dump is stored as an empty array so that setBinaryStream always gets a stream and
        // a length, here 0.
        if (aLDump == null)
          aLDump = new byte[0];
        lDump = aLDump;
        
        UpdateStmnt upd = dbc.getUpdateStmnt("XCLTR_HeadUpdater2", 1);
        upd.execute(this);
      }

      public boolean addAnotherParamSet(PreparedStatement stmnt)
      throws SQLException
      {
        stmnt.setString(1, status);
        stmnt.setBinaryStream( 2,
                               new ByteArrayInputStream(lDump),
                               lDump.length );
        stmnt.setString(3, trId);
        return false;
      }

      public boolean evalUpdateCounts(PreparedStatement stmnt, int[] counts)
      throws SQLException
      {
          return false;
      }
    }

    /**
     * Writes the final head values of a transaction: status digit, start stamp (possibly shifted
     * for GC logs), duration in milliseconds and the logging dump, matched by TRGUID as the last
     * parameter.
     */
    private static class XCLTR_Completer implements DBWriteStmntExecutor
    {
      private String trId;
      private String dbState;
      private String started;
      private int duration;
      private byte[] lDump;

      static
      {
        UpdateStmntDefn defn = new UpdateStmntDefn("XCLTR_Completer",
        XCLTRLOG, STATUS+" "+TSTAMP+" "+DURATION+" "+LOGDUMP, TRGUID);
        DBLayer.registerUpdateStmntDefn(defn);
      }

      private XCLTR_Completer(String trId, String aDbState, String aStarted,
      int aDuration, byte[] aLDump, DBLayer.DBConnection dbc)
      throws SQLException
      {
        this.trId = trId;
        dbState = aDbState;
        started = aStarted;
        duration = aDuration;

        if (aLDump == null)
          aLDump = new byte[0];
        lDump = aLDump;

        UpdateStmnt upd = dbc.getUpdateStmnt("XCLTR_Completer", 1);
        upd.execute(this);
      }

      public boolean addAnotherParamSet(PreparedStatement stmnt)
      throws SQLException
      {
        stmnt.setString(1, dbState);
        stmnt.setString(2, started);
        stmnt.setInt(3, duration);

        stmnt.setBinaryStream( 4,
                               new ByteArrayInputStream(lDump),
                               lDump.length );

        stmnt.setString(5, trId);

        return false;
      }

      public boolean evalUpdateCounts(PreparedStatement stmnt, int[] counts)
      throws SQLException
      {
          return false;
      }

      public String toString()
      {
        StringBuffer res = new StringBuffer();

        res.append("(XCLTR_Completer");
        res.append(crlf);
        res.append("trId: ");
        res.append(trId);
        res.append(crlf);
        res.append("dbState: ");
        res.append(dbState);
        res.append(crlf);
        res.append("started: ");
        res.append(started);
        res.append(crlf);
        res.append("duration: "+duration);
        res.append(crlf);
        int len = 0;
        if (lDump != null)
          len = lDump.length;
        res.append("length of lDump: "+len);
        res.append(crlf);
        res.append("XCLTR_Completer)");
        res.append(crlf);

        return res.toString();
      }
    }

    /**
     * Inserts one record row into XCLTRPOS. The TransactionRecord is serialized into bytes before
     * the insert is run.
     */
    private static class XCLTR_ActionInserter implements DBWriteStmntExecutor
    {
      private String trId;
      private int seqNum;
      private byte[] aData;

      static
      {
        InsertStmntDefn defn = new InsertStmntDefn("XCLTR_ActionInserter",
          XCLTRPOS, 3);
        DBLayer.registerInsertStmntDefn(defn);
      }

      private XCLTR_ActionInserter(String trId, int aSeqNum, TransactionRecord aTr,
      DBLayer.DBConnection dbc)
      throws SQLException
      {
        this.trId = trId;
        seqNum = aSeqNum;

        try
        {
          // Java serialization of the whole record graph. Any field that cannot be serialized
          // makes writeObject throw here, before any database access happens.
          ByteArrayOutputStream oStr = new ByteArrayOutputStream();
          ObjectOutputStream ooStr = new ObjectOutputStream(oStr);

          ooStr.writeObject(aTr);
          aData = oStr.toByteArray();

          InsertStmnt ins = dbc.getInsertStmnt("XCLTR_ActionInserter", 1);
          ins.execute(this);
        }
        catch (Throwable th)
        {
          throw new SQLException(th.toString());
        }
      }

      public boolean addAnotherParamSet(PreparedStatement stmnt)
      throws SQLException
      {
        stmnt.setString(1, trId);
        stmnt.setInt(2, seqNum);
        stmnt.setBinaryStream(3, new ByteArrayInputStream(aData), aData.length);

        return false;
      }

      public boolean evalUpdateCounts(PreparedStatement stmnt, int[] counts)
      throws SQLException
      {
          return false;
      }

      public String toString()
      {
        StringBuffer res = new StringBuffer();

        res.append("(XCLTR_ActionInserter");
        res.append(crlf);
        res.append("trId: ");
        res.append(trId);
        res.append(crlf);
        res.append("seqNum: "+seqNum);
        res.append(crlf);
        int len = 0;
        if (aData != null)
          len = aData.length;
        res.append("length of aData: "+len);
        res.append(crlf);
        res.append("XCLTR_ActionInserter)");
        res.append(crlf);

        return res.toString();
      }
    }

    /**
     * Inserts all flow entries of a transaction as one batch. It walks the TreeSet with an
     * iterator and loads one entry ahead into its fields.
     */
    private static class XCLTR_InqInfoInserter implements DBWriteStmntExecutor
    {
      private Iterator it;

      private String trId;
      private String msgId;
      private String portId;
      private String ioFlag;
      private String usrMsgId;

      static
      {
        InsertStmntDefn defn = new InsertStmntDefn("XCLTR_InqInfoInserter",
          XCLTRINQ, 5);
        DBLayer.registerInsertStmntDefn(defn);
      }

      private XCLTR_InqInfoInserter(String trId, TreeSet inqInfo,
      DBLayer.DBConnection dbc)
      throws SQLException
      {
        this.trId = trId;
        // The first entry is loaded before execute. An empty set runs no statement at all, so a
        // transaction without flow entries adds no XCLTRINQ rows.
        it = inqInfo.iterator();
        InsertStmnt ins = dbc.getInsertStmnt("XCLTR_InqInfoInserter", 1);
        if (availableNext())
          ins.execute(this);
      }

      /**
       * Moves the next entry into the binding fields, turning isInput into "I" or "O". It returns
       * false when the set is used up.
       */
      private boolean availableNext()
      {
        if (!it.hasNext())
          return false;

        MsgFlowInquiryInfo curr = (MsgFlowInquiryInfo)it.next();
        msgId = curr.msgID;
        portId = curr.portID;
        if (curr.isInput)
          ioFlag = "I";
        else
          ioFlag = "O";
        usrMsgId = curr.usrMsgID;

        return true;
      }

      /**
       * Binds the entry loaded last, then loads the next one. Returning true asks the DB layer for
       * another parameter set, so three entries give three sets, with true, true and false
       * returned.
       */
      public boolean addAnotherParamSet(PreparedStatement stmnt)
      throws SQLException
      {
        stmnt.setString(1, trId);
        stmnt.setString(2, msgId);
        stmnt.setString(3, portId);
        stmnt.setString(4, ioFlag);
        stmnt.setString(5, usrMsgId);

        return availableNext();
      }

      public boolean evalUpdateCounts(PreparedStatement stmnt, int[] counts)
      throws SQLException
      {
          return false;
      }
    }

    // Construction -----------------------------

    private SingleTransaction(IPOStepURI anIpoStepURI, String aTid,
    TransactionLog aParent)
    throws XcelleratorException
    {
      // Writes and commits the head row before the object is returned. A transaction object
      // therefore exists only when its STARTED row is in XCLTRLOG.
      tid = aTid;
      parent = aParent;
      logger.log(Level.FINER, "065", aTid);

      try
      {
        // The same Date is kept in the started field, so the duration computed later by complete
        // is measured from this moment.
        started = new Date();
        String tStamp = getTStamp(started);

        XCLTR_HeadInserter hIns = new XCLTR_HeadInserter(aTid,
                anIpoStepURI.getCanonicalURI(true, false), tStamp, parent.tConn);
        parent.tConn.Commit();

        if (logger.isLoggable(Level.FINER))
          logger.log(Level.FINER, "111", hIns.toString());
      }
      catch (Throwable th)
      {
        try
        {
          parent.tConn.Rollback();
        }
        catch (Throwable th2)
        {
          throw new XcelleratorException(th2);
        }

        throw new XcelleratorException(th);
      }
    }

    /**
     * Produces a 14-digit stamp from year down to second. String order of such stamps equals time
     * order, which the GE and LE range filters and the "0" and "9" defaults depend on.
     */
    private String getTStamp(Date da)
    {
      SimpleDateFormat sidf = new SimpleDateFormat("yyyyMMddHHmmss");
      return sidf.format(da);
    }

    // Methods ----------------------------------

    /**
     * Appends a transaction record to the transaction log.
     */
    synchronized void appendAction( TransactionRecord tRecord )
    throws XcelleratorException
    {
      // Records can be added only before the vote. After voteCommit or voteRollback every append
      // fails with code 33.
      if (state != TR_STARTED)
      {
        throw new XcelleratorException(33);
      }

      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "066", tRecord.toString());
      actionSequence.add(tRecord);

      try
      {
        // The sequence number is the size after adding, so the first record gets SEQNUM 1 and the
        // third gets SEQNUM 3. This matches the order in which XCLTR_PosReader reads the rows
        // back.
        XCLTR_ActionInserter aIns = new XCLTR_ActionInserter(tid,
                 actionSequence.size(), tRecord, parent.tConn);
        // Each record is committed on its own. Records already written stay in XCLTRPOS even if
        // the transaction later rolls back.
        parent.tConn.Commit();

        if (logger.isLoggable(Level.FINER))
          logger.log(Level.FINER, "112", aIns.toString());
      }
      catch (Throwable th)
      {
        try
        {
          parent.tConn.Rollback();
        }
        catch (Throwable th2)
        {
          throw new XcelleratorException(th2);
        }

        throw new XcelleratorException(th);
      }
    }

    /**
     * Returns an iterator over the set of transaction records
     */
    synchronized Iterator getXxdoInfo()
    throws XcelleratorException
    {
      // Iteration is allowed only after a vote, because LogIterator takes its direction from the
      // state.
      if (state != TR_INCOMMIT && state != TR_INROLLBACK)
        throw new XcelleratorException(33);

      return new LogIterator();
    }

    /**
     * Votes for a commit of this transaction. A XcelleratorException of
     * type 33 is thrown if the transaction is neither started nor already
     * voted for commit.
     */
    synchronized void voteCommit()
    throws XcelleratorException
    {
      // Voting commit twice is accepted, but a transaction that voted rollback cannot switch its
      // vote to commit.
      if (state != TR_STARTED && state != TR_INCOMMIT)
      {
        throw new XcelleratorException(33);
      }

      logger.log(Level.FINER, "069", tid);
      state = TR_INCOMMIT;
    }

    /**
     * Votes for a rollback of this transaction. A XcelleratorException of
     * type 33 is thrown if the transaction is neither started nor already
     * voted for rollback.
     */
    synchronized void voteRollback()
    throws XcelleratorException
    {
      // Mirrors voteCommit: a repeated rollback vote is accepted, a switch from commit to rollback
      // is not.
      if (state != TR_STARTED && state != TR_INROLLBACK)
      {
        throw new XcelleratorException(33);
      }

      logger.log(Level.FINER, "070", tid);
      state = TR_INROLLBACK;
    }

    /**
     * Applies a commit to this transaction: stores the msg flow inquiry info
     * and marks the transaction as in commit. On failure the state is reset
     * to STARTED and an exception is thrown.
     */
    private synchronized void applyCommit()
    throws XcelleratorException
    {
      // The state stays INCOMMIT on success. Both writes go to wConn, and no commit happens here.
      // On failure the state falls back to STARTED, so a later applyOutcome would reject this
      // transaction with code 81.
      if (state != TR_INCOMMIT)
      {
        throw new XcelleratorException(76);
      }

      try
      {
        XCLTR_InqInfoInserter inqInf = new XCLTR_InqInfoInserter(tid,
         msgFlowInquiry, parent.wConn);

        if (logger.isLoggable(Level.FINER))
          logger.log(Level.FINER, "119", inqInf.toString());


        // Status "1" is the stored index of INCOMMIT.
        XCLTR_HeadUpdater hUpd = new XCLTR_HeadUpdater(tid, "1", parent.wConn);

        if (logger.isLoggable(Level.FINER))
          logger.log(Level.FINER, "113", hUpd.toString());
      }
      catch (Throwable th)
      {
        state = TR_STARTED;
        throw new XcelleratorException(th);
      }
    }

    /**
     * Applies a rollback to this transaction: stores the msg flow inquiry
     * info and marks the transaction as in rollback. A XcelleratorException
     * of type 95 is thrown when the transaction already was completed.
     */
    private synchronized void applyRollback()
    throws XcelleratorException
    {
      // Any state up to INROLLBACK is accepted, so a transaction that voted commit can still be
      // rolled back when applyOutcome forces a rollback. Only COMPLETED and CANCELLED are refused.
      if (state > TR_INROLLBACK)
      {
        throw new XcelleratorException(95);
      }

      try
      {
        XCLTR_InqInfoInserter inqInf = new XCLTR_InqInfoInserter(tid,
         msgFlowInquiry, parent.tConn);

        if (logger.isLoggable(Level.FINER))
          logger.log(Level.FINER, "119", inqInf.toString());
          
        // Status "2" is the stored index of INROLLBACK. Unlike applyCommit, both writes go to
        // tConn, which applyOutcome then commits or rolls back.
        XCLTR_HeadUpdater hUpd = new XCLTR_HeadUpdater(tid, "2", parent.tConn);

        if (logger.isLoggable(Level.FINER))
          logger.log(Level.FINER, "113", hUpd.toString());
          
        // This is where a forced rollback moves a transaction that had voted commit into
        // INROLLBACK, so that complete records it as CANCELLED.
        state = TR_INROLLBACK;
      }
      catch (Throwable th)
      {
        state = TR_STARTED;
        throw new XcelleratorException(th);
      }
    }

    /**
     * Specifies the logging unit to be used on completion of the transaction
     */
    synchronized void setLogData( XclLoggingHandler.LoggingUnit logUnit )
    throws XcelleratorException
    {
      // The logging unit can be set only after a vote. complete serializes it and then drops it.
      if (state != TR_INCOMMIT && state != TR_INROLLBACK)
      {
        throw new XcelleratorException(33);
      }

      this.logUnit = logUnit;
    }

    /**
     * Writes state, start time, duration and logging data of this
     * transaction to the log. The value of "isCompleted" determines whether
     * the final state (COMPLETED or CANCELLED) or the current one
     * (INCOMMIT or INROLLBACK) is set.
     */
    private synchronized void complete( boolean isCompleted, String initiator,
    boolean gclog )
    throws XcelleratorException
    {
      Throwable th2 = null;

      // Only COMPLETED and CANCELLED are refused, so a transaction completed with isCompleted
      // false can be completed again later.
      if (state > TR_INROLLBACK)
      {
        throw new XcelleratorException(96);
      }

      try
      {
        // Without a logging unit the dump stays null, and XCLTR_Completer stores an empty array.
        byte[] logData = null;
        if (logUnit != null)
          logData = logUnit.serialize(initiator);

        Date now = new Date();
        long from = started.getTime();
        long to = now.getTime();

        // Elapsed milliseconds from the constructor to now. For example, a start 2500 ms ago gives
        // a duration of 2500.
        int duration = (int)(to - from);

        // Stored digit by state: INCOMMIT gives "3" when completed and "1" otherwise, and
        // INROLLBACK gives "4" when completed and "2" otherwise. A transaction still in STARTED is
        // written with "0".
        String dbState = "0";
        if (isCompleted)
        {
          if (state == TR_INCOMMIT)
            dbState = "3";
          else if (state == TR_INROLLBACK)
            dbState = "4";
        }
        else
        {
          if (state == TR_INCOMMIT)
            dbState = "1";
          else if (state == TR_INROLLBACK)
            dbState = "2";
        }

        // GC logs get their start time moved back by ten years
        if (gclog)
        {
          // Subtracts 315,360,000,000 ms, which is ten years of 365 days. This changes the started
          // field itself, not a copy.
          long newT = started.getTime();
          long delta = 1000L*60*60*24*365*10;
          newT = newT - delta;
          started.setTime(newT);
        }

        String tStamp = getTStamp(started);
        XCLTR_Completer cmpl = new XCLTR_Completer(tid, dbState, tStamp, duration, 
        logData, parent.tConn);


        if (logger.isLoggable(Level.FINER))
          logger.log(Level.FINER, "113", cmpl.toString());

        // The in-memory state changes only after the update succeeded. On failure the state stays
        // where it was, while the lists below are still cleared.
        if (isCompleted)
        {
          if (state == TR_INCOMMIT)
            state = TR_COMPLETED;
          else if (state == TR_INROLLBACK)
            state = TR_CANCELLED;
        }
        else
        {
          if (state == TR_INCOMMIT)
            state = TR_INCOMMIT;
          else if (state == TR_INROLLBACK)
            state = TR_INROLLBACK;
        }
      }
      catch (Throwable th)
      {
        th2 = th;
      }

      // Records, flow entries and the logging unit are dropped whether or not the update worked,
      // so a retry after a failure writes no dump and LogIterator finds nothing.
      actionSequence.clear();
      msgFlowInquiry.clear();
      logUnit = null;

      if (th2 != null)
       throw new XcelleratorException(th2);

      logger.log(Level.FINER, "071", tid);
    }

    /**
     * Appends an msg flow inquiry info entry to the transaction.
     */
    synchronized void appendMsgFlowInquiryInfo(String msgID, String usrMsgID, String portID,
    boolean isInput)
    throws XcelleratorException
    {
      // Flow entries, like records, are accepted only before the vote. applyCommit and
      // applyRollback write them once.
      if (state != TR_STARTED)
      {
        throw new XcelleratorException(33);
      }

      MsgFlowInquiryInfo info = new MsgFlowInquiryInfo(msgID, usrMsgID, portID,
      isInput);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "072", info.toString());
      // If an equal entry is already present, TreeSet.add keeps the existing one and drops this
      // one, including its user message id.
      msgFlowInquiry.add(info);
    }

    /**
     * Reveals the transaction id (tid) associated with this object.
     *
     * @return tid
     */
    String getTid()
    {
      return tid;
    }

    /**
     * Reveils the state this object is currently in.
     *
     * @return state
     */
    synchronized int getState()
    {
      return state;
    }

    /**
     * Reveils the size of the transaction record log
     *
     * @return size
     */
    private synchronized int getSize()
    {
      return actionSequence.size();
    }

    /**
     * Reveils a single transaction record from the log.
     *
     * @param pos position of the record in the log (from 0 to size()-1)
     * @return transaction record
     */
    private synchronized TransactionRecord getRecord(int pos)
    {
      return (TransactionRecord)actionSequence.get(pos);
    }

    synchronized public String toString()
    {
      return "(SingleTransaction)";
    }
  }

  /**
   * Reads all record rows of one tid as raw bytes. The definition orders them by SEQNUM, so the
   * array follows the order of appendAction.
   */
  private static class XCLTR_PosReader implements DBReadStmntExecutor
  {
    String trId;
    Vector redoUndo = new Vector();

    static
    {
      SelectStmntDefn defn = new SelectStmntDefn("XCLTR_PosReader",
       XCLTRPOS, SEQNUM+" "+LOGDATA, TRGUID, SEQNUM);
      DBLayer.registerSelectStmntDefn(defn);
    }

    private XCLTR_PosReader(String aTrId, DBLayer.DBConnection dbc)
    throws SQLException
    {
      trId = aTrId;

      SelectStmnt sel = dbc.getSelectStmnt("XCLTR_PosReader");
      sel.execute(this, 0);
    }

    public void setSelCriteria(PreparedStatement stmnt)
    throws SQLException
    {
      stmnt.setString(1, trId);
    }

    public void evalResultSet(PreparedStatement stmnt, ResultSet res)
    throws SQLException
    {
      // Column 1 is SEQNUM and is skipped; only the LOGDATA bytes in column 2 are kept.
      while (res.next())
      {
        ByteArray data = new ByteArray(res.getBytes(2));
        redoUndo.add(data);
      }
    }

    /**
     * Passing a zero-length array makes toArray return a new array of the right size typed as
     * ByteArray[]. No rows give an empty array.
     */
    private ByteArray[] getData()
    {
      ByteArray[] by = new ByteArray[0];

      by = (ByteArray[])redoUndo.toArray(by);
      return by;
    }
  }

  /**
   * Reads one head row by tid. When no row matches, status, tStamp, ipoStepUri and lDump stay null
   * and duration stays -1, which the callers test for.
   */
  private static class XCLTR_HeadReader implements DBReadStmntExecutor
  {
    private boolean noLog;
    String trId;
    String status = null;
    String tStamp = null;
    int duration = -1;
    String ipoStepUri = null;
    String initiator_ = null;
    byte[] lDump = null;

    static
    {
      // Two definitions that differ only in the LOGDUMP column. HeadReader2 skips the possibly
      // large dump when the caller does not need it.
      SelectStmntDefn defn = new SelectStmntDefn("XCLTR_HeadReader1",
       XCLTRLOG, STATUS+" "+TSTAMP+" "+DURATION+" "+IPOSTEPURI+" "+LOGDUMP, TRGUID, "");
      DBLayer.registerSelectStmntDefn(defn);

      defn = new SelectStmntDefn("XCLTR_HeadReader2",
       XCLTRLOG, STATUS+" "+TSTAMP+" "+DURATION+" "+IPOSTEPURI, TRGUID, "");
      DBLayer.registerSelectStmntDefn(defn);
    }

    private XCLTR_HeadReader(String aTrId, boolean aNoLog,
    DBLayer.DBConnection dbc)
    throws SQLException
    {
      trId = aTrId;
      noLog = aNoLog;

      SelectStmnt sel;
      if (noLog)
        sel = dbc.getSelectStmnt("XCLTR_HeadReader2");
      else
        sel = dbc.getSelectStmnt("XCLTR_HeadReader1");

      sel.execute(this, 1);
    }

    public void setSelCriteria(PreparedStatement stmnt)
    throws SQLException
    {
      stmnt.setString(1, trId);
    }

    public void evalResultSet(PreparedStatement stmnt, ResultSet res)
    throws SQLException
    {
      // Only the first row is read, because TRGUID identifies a single head.
      if (res.next())
      {
        status = res.getString(1);
        tStamp = res.getString(2);
        duration = res.getInt(3);
        ipoStepUri = res.getString(4);
        // With noLog the query has only four columns, so reading column 5 would fail; lDump then
        // stays null.
        if (!noLog)
         lDump = res.getBytes(5);
      }
    }

    public String toString()
    {
      StringBuffer res = new StringBuffer();

      res.append("(XCLTR_HeadReader");
      res.append(crlf);
      res.append("trId: ");
      res.append(trId);
      res.append(crlf);
      res.append("status: ");
      res.append(status);
      res.append(crlf);
      res.append("tStamp: ");
      res.append(tStamp);
      res.append(crlf);
      res.append("duration: "+duration);
      res.append(crlf);
      res.append("ipoStepUri: ");
      res.append(ipoStepUri);
      res.append(crlf);
      int len = 0;
      if (lDump != null)
        len = lDump.length;
      res.append("length of lDump: "+len);
      res.append(crlf);
      res.append("XCLTR_HeadReader)");
      res.append(crlf);

      return res.toString();
    }
  }

  /**
   * Loads every flow entry of one tid joined with its head row, as the data behind one node of the
   * message-flow XML.
   */
  private static class XCLTR_MsgFlowInquiryByTid implements DBReadStmntExecutor
  {
    /**
     * One joined row. The head fields (status, tStamp, duration, ipoStepUri) repeat on every row
     * of the same tid, so plugInIpoStepNode takes them from the first row.
     */
    private static class PortDirectionNode
    {
      final String trId;
      final String status;
      final String tStamp;
      final int duration;
      final String ipoStepUri;
      final String msgId;
      final String usrMsgId;
      final String portId;
      final String IOFlag;

      private PortDirectionNode(String aTrId, String aStatus, String aTStamp,
        int aDuration, String aIpoStepUri, String aMsgId, String aUsrMsgId,
        String aPortId, String aIOFlag)
      {
        trId = aTrId;
        status = aStatus;
        tStamp = aTStamp;
        duration = aDuration;
        ipoStepUri = aIpoStepUri;
        msgId = aMsgId;
        usrMsgId = aUsrMsgId;
        portId = aPortId;
        IOFlag = aIOFlag;
      }

      /**
       * Builds the path of the stored IO document of this message: the fixed store name, then the
       * tid, then the message id with ".xml" appended. deleteTids removes documents under the same
       * store name per tid.
       */
      public String getIODataUri()
      {
        StringBuffer ret = new StringBuffer();
        ret.append("/");
        ret.append("com.sap.b1i.system.xc.iodata");
        ret.append("/");
        ret.append(trId);
        ret.append("/");
        ret.append(msgId);
        ret.append(".xml");

        return ret.toString();
      }

      public String toString()
      {
        StringBuffer res = new StringBuffer();

        res.append("(PortDirectionNode");
        res.append(crlf);
        res.append("trId: ");
        res.append(trId);
        res.append(crlf);
        res.append("status: ");
        res.append(status);
        res.append(crlf);
        res.append("tStamp: ");
        res.append(tStamp);
        res.append(crlf);
        res.append("duration: "+duration);
        res.append(crlf);
        res.append("ipoStepUri: ");
        res.append(ipoStepUri);
        res.append(crlf);
        res.append("msgId: ");
        res.append(msgId);
        res.append(crlf);
        res.append("usrMsgId: ");
        res.append(usrMsgId);
        res.append(crlf);
        res.append("portId: ");
        res.append(portId);
        res.append(crlf);
        res.append("IOFlag: ");
        res.append(IOFlag);
        res.append(crlf);
        res.append("PortDirectionNode)");
        res.append(crlf);

        return res.toString();
      }
    }

    /**
     * TRGUID is qualified with XCLTRLOG because both joined tables have that column. The order of
     * the fields here fixes the column positions read in evalResultSet.
     */
    private static final String selFieldList = XCLTRLOG+"."+TRGUID+" "+STATUS+" "+TSTAMP+
      " "+DURATION+" "+IPOSTEPURI+" "+MSGID+" "+USRMSGID+" "+
      PORTID+" "+IOFLAG;

    private String trId;

    Vector portDirectionNodes = new Vector();

    static
    {
      StringBuffer wfList = new StringBuffer();
      wfList.append(XCLTRINQ);
      wfList.append(".");
      wfList.append(TRGUID);
      wfList.append(" ");
      wfList.append(XCLTRINQ);
      wfList.append(".");
      wfList.append(TRGUID);
      wfList.append(" ");
      wfList.append(XCLTRLOG);
      wfList.append(".");
      wfList.append(TRGUID);

      // The join statement is registered under a name spelled with "FlowFlow"; the constructor
      // must look it up under exactly that spelling. Only the tid is bound in setSelCriteria, and
      // the ordering list given here decides which rows plugInIpoStepNode meets first.
      SelectStmntDefn defn = new SelectStmntDefn("XCLTR_MsgFlowFlowInquiryByTid",
       XCLTRINQ+" "+XCLTRLOG, selFieldList, wfList.toString(),
       XCLTRINQ+"."+TRGUID+" "+PORTID+" -"+IOFLAG, "EQ JO", 0);
      DBLayer.registerSelectStmntDefn(defn);
    }

    private XCLTR_MsgFlowInquiryByTid(String aTrId,
    DBLayer.DBConnection dbc)
    throws SQLException
    {
      trId = aTrId;

      SelectStmnt sel = dbc.getSelectStmnt("XCLTR_MsgFlowFlowInquiryByTid");
      sel.execute(this, 0);
    }

    public void setSelCriteria(PreparedStatement stmnt)
    throws SQLException
    {
      stmnt.setString(1, trId);
    }

    public void evalResultSet(PreparedStatement stmnt, ResultSet res)
    throws SQLException
    {
      while (res.next())
      {
        // Column positions follow selFieldList: tid, status, stamp, duration, URI, message id,
        // user message id, port and IO flag.
        PortDirectionNode curr = new PortDirectionNode(res.getString(1),
                                                      res.getString(2),
                                                      res.getString(3),
                                                      res.getInt(4),
                                                      res.getString(5),
                                                      res.getString(6),
                                                      res.getString(7),
                                                      res.getString(8),
                                                      res.getString(9));
        portDirectionNodes.add(curr);
      }
    }

    public String toString()
    {
      StringBuffer res = new StringBuffer();

      res.append("(XCLTR_MsgFlowFlowInquiryByTid");
      res.append(crlf);
      res.append("trId: ");
      res.append(trId);
      res.append(crlf);
      Iterator it = portDirectionNodes.iterator();
      while (it.hasNext())
      {
        PortDirectionNode curr = (PortDirectionNode)it.next();
        res.append(curr.toString());
      }
      res.append("XCLTR_MsgFlowFlowInquiryByTid)");
      res.append(crlf);

      return res.toString();
    }
  }

  /**
   * Finds the tids that have a flow entry for a message id with a given direction. With successor
   * true it looks for "I" rows, the transactions that received the message. With successor false
   * it looks for "O" rows, the transaction that sent it.
   */
  private static class XCLTR_MsgFlowInquiryXcessors implements DBReadStmntExecutor
  {
    private String msgId;
    private String ioFlag;

    Vector xcessorTids = new Vector();

    static
    {
      SelectStmntDefn defn = new SelectStmntDefn("XCLTR_MsgFlowFlowInquiryXcessors",
       XCLTRINQ, TRGUID, MSGID+" "+IOFLAG,
       TRGUID, "EQ EQ", 0);
      DBLayer.registerSelectStmntDefn(defn);
    }

    private XCLTR_MsgFlowInquiryXcessors(String aMsgId, boolean successor,
    DBLayer.DBConnection dbc)
    throws SQLException
    {
      msgId = aMsgId;
      if (successor)
        ioFlag = "I";
      else
        ioFlag = "O";

      SelectStmnt sel = dbc.getSelectStmnt("XCLTR_MsgFlowFlowInquiryXcessors");
      sel.execute(this, 0);
    }

    public void setSelCriteria(PreparedStatement stmnt)
    throws SQLException
    {
      stmnt.setString(1, msgId);
      stmnt.setString(2, ioFlag);
    }

    public void evalResultSet(PreparedStatement stmnt, ResultSet res)
    throws SQLException
    {
      while (res.next())
      {
        xcessorTids.add(res.getString(1));
      }
    }

    public String toString()
    {
      StringBuffer res = new StringBuffer();

      res.append("(XCLTR_MsgFlowFlowInquiryXcessors");
      res.append(crlf);
      res.append("msgId: ");
      res.append(msgId);
      res.append(crlf);
      res.append("ioFlag: ");
      res.append(ioFlag);
      res.append(crlf);
      Iterator it = xcessorTids.iterator();
      while (it.hasNext())
      {
        String curr = (String)it.next();
        res.append("xcessor-tid: ");
        res.append(curr);
        res.append(crlf);
      }
      res.append("XCLTR_MsgFlowFlowInquiryXcessors)");
      res.append(crlf);

      return res.toString();
    }
  }

  /**
   * Collects the distinct step URIs in XCLTRLOG that match a LIKE pattern. The TreeSet returns
   * them sorted and without repeats.
   */
  private static class XCLTR_IPOStepList implements DBReadStmntExecutor
  {
    private String filter;

    TreeSet uris = new TreeSet();

    static
    {
      SelectStmntDefn defn = new SelectStmntDefn("XCLTR_IPOStepList",
        XCLTRLOG, IPOSTEPURI, IPOSTEPURI, IPOSTEPURI, "LI", -1);
      DBLayer.registerSelectStmntDefn(defn);
    }

    private XCLTR_IPOStepList(String aFilter, DBLayer.DBConnection dbc)
    throws SQLException
    {
      // An empty filter becomes "%", which under LI matches every URI.
      if (aFilter.length() == 0)
        filter = "%";
      else
        filter = aFilter;

      SelectStmnt sel = dbc.getSelectStmnt("XCLTR_IPOStepList");
      sel.execute(this, 0);
    }

    public void setSelCriteria(PreparedStatement stmnt)
    throws SQLException
    {
      stmnt.setString(1, filter);
    }

    public void evalResultSet(PreparedStatement stmnt, ResultSet res)
    throws SQLException
    {
      while (res.next())
       uris.add(res.getString(1));
    }

    private String[] steps()
    {
      String[] ret = new String[0];
      ret = (String[])uris.toArray(ret);
      return ret;
    }

    public String toString()
    {
      StringBuffer res = new StringBuffer();

      res.append("(XCLTR_IPOStepList");
      res.append(crlf);
      res.append("filter: ");
      res.append(filter);
      res.append(crlf);
      Iterator it = uris.iterator();
      while (it.hasNext())
      {
        String curr = (String)it.next();
        res.append("uri: ");
        res.append(curr);
        res.append(crlf);
      }
      res.append("XCLTR_IPOStepList)");
      res.append(crlf);

      return res.toString();
    }
  }

  /**
   * Selects head rows by time range, step URI pattern and status, keeping at most maxRows of them.
   * The five vectors are parallel, so index i in each one describes the same transaction.
   */
  private static class XCLTR_TidSelector1 implements DBReadStmntExecutor
  {
    private String from;
    private String to;
    private String ipoStepUri;
    private String status;
    private int maxRows;
    private boolean hasMore = false;

    Vector tids = new Vector();
    Vector tStamps = new Vector();
    Vector durations = new Vector();
    Vector uris = new Vector();
    Vector numStatus = new Vector();

    static
    {
      StringBuffer wfList = new StringBuffer();
      wfList.append(TSTAMP);
      wfList.append(" ");
      wfList.append(TSTAMP);
      wfList.append(" ");
      wfList.append(IPOSTEPURI);
      wfList.append(" ");
      wfList.append(STATUS);
      SelectStmntDefn defn = new SelectStmntDefn("XCLTR_TidSelector1",
       XCLTRLOG, TRGUID+" "+TSTAMP+" "+DURATION+" "+IPOSTEPURI+" "+STATUS,
        wfList.toString(), TRGUID, "GE LE LI LI", 0);
      DBLayer.registerSelectStmntDefn(defn);
    }

    private XCLTR_TidSelector1(String aFrom, String aTo, String aIpoStepUri,
    String aStatus, DBLayer.DBConnection dbc, int aMaxRows)
    throws SQLException
    {
      // Empty bounds become "0" and "9". Against the 14-digit stamps, "0" is lower than or equal
      // to every stamp and "9" is higher than or equal to every stamp, so an empty range covers
      // all rows.
      if (aFrom.length() == 0)
       from = "0";
      else
       from = aFrom;
 
      if (aTo.length() == 0)
       to = "9";
      else
       to = aTo;

      if (aIpoStepUri.length() == 0)
        ipoStepUri = "%";
      else
        ipoStepUri = aIpoStepUri;

      mkStatus(aStatus);

      maxRows = aMaxRows;

      SelectStmnt sel = dbc.getSelectStmnt("XCLTR_TidSelector1");
      sel.execute(this, 0);
    }

    public boolean hasMore()
    {
      return hasMore;
    }

    /**
     * Only an exact, case-sensitive state name becomes its digit, for example "COMPLETED" gives
     * "3". Anything else, including "", becomes "%" and matches every status under LI.
     */
    private void mkStatus( String in )
    {
      // we accept only exact match, otherwise any status matches
      for (int i=0; i<TRANSACTIONSTATE.length; i++)
      {
        if (in.equals(TRANSACTIONSTATE[i]))
        {
          status = ""+i;
          return;
        }
      }

      status = "%";
    }

    public void setSelCriteria(PreparedStatement stmnt)
    throws SQLException
    {
      stmnt.setString(1, from);
      stmnt.setString(2, to);
      stmnt.setString(3, ipoStepUri);
      stmnt.setString(4, status);
    }

    /**
     * When one more row exists beyond the limit, it is read only to set hasMore. With maxRows 2
     * and five matching rows, two are kept and the third sets hasMore. With -1 all rows are kept.
     * Any other negative limit keeps none and sets hasMore on the first row.
     */
    public void evalResultSet(PreparedStatement stmnt, ResultSet res)
    throws SQLException
    {
      int cnt = 0;
      while (res.next())
      {
        if (cnt < maxRows || maxRows == -1)
        {
          tids.add(res.getString(1));
          tStamps.add(res.getString(2));
          durations.add(res.getString(3));
          uris.add(res.getString(4));
          numStatus.add(res.getString(5));
          cnt++;
        }
        else
        {
          hasMore = true;
          break;
        }
      }
    }

    public String toString()
    {
      StringBuffer res = new StringBuffer();

      res.append("(XCLTR_TidSelector1");
      res.append(crlf);
      res.append("from: ");
      res.append(this.from);
      res.append(crlf);
      res.append("to: ");
      res.append(this.to);
      res.append(crlf);
      res.append("ipoStepUri: ");
      res.append(this.ipoStepUri);
      res.append(crlf);
      res.append("status: ");
      res.append(this.status);
      res.append(crlf);
      Iterator it = tids.iterator();
      while (it.hasNext())
      {
        String curr = (String)it.next();
        res.append("tid: ");
        res.append(curr);
        res.append(crlf);
      }
      res.append("XCLTR_TidSelector1)");
      res.append(crlf);

      return res.toString();
    }
  }

  /**
   * Same filter as XCLTR_TidSelector1, plus a user message id pattern. It left-joins XCLTRINQ on
   * TRGUID, so the selected head columns are qualified with XCLTRLOG.
   */
  private static class XCLTR_TidSelector2 implements DBReadStmntExecutor
  {
    private String from;
    private String to;
    private String ipoStepUri;
    private String status;
    private String usrMsgId;
    private int maxRows;
    private boolean hasMore = false;

    Vector tids = new Vector();
    Vector tStamps = new Vector();
    Vector durations = new Vector();
    Vector uris = new Vector();
    Vector numStatus = new Vector();

    static
    {
      StringBuffer wfList = new StringBuffer();
      wfList.append(TSTAMP);
      wfList.append(" ");
      wfList.append(TSTAMP);
      wfList.append(" ");
      wfList.append(IPOSTEPURI);
      wfList.append(" ");
      wfList.append(STATUS);
      wfList.append(" ");
      wfList.append(USRMSGID);

      SelectStmntDefn defn = new SelectStmntDefn("XCLTR_TidSelector2",
       XCLTRLOG, XCLTRINQ, "LJ",
       TRGUID, TRGUID, "EQ",
       XCLTRLOG+"."+TRGUID+" "+XCLTRLOG+"."+TSTAMP+" "+XCLTRLOG+"."+DURATION
       +" "+XCLTRLOG+"."+IPOSTEPURI+" "+XCLTRLOG+"."+STATUS, wfList.toString(),
       XCLTRLOG+"."+TRGUID, "GE LE LI LI LI", -1);
      DBLayer.registerSelectStmntDefn(defn);
    }

    private XCLTR_TidSelector2(String aFrom, String aTo, String aIpoStepUri,
    String aStatus, String aUsrMsgId, DBLayer.DBConnection dbc,
    int aMaxRows)
    throws SQLException
    {
      if (aFrom.length() == 0)
       from = "0";
      else
       from = aFrom;
 
      if (aTo.length() == 0)
       to = "9";
      else
       to = aTo;

      if (aIpoStepUri.length() == 0)
        ipoStepUri = "%";
      else
        ipoStepUri = aIpoStepUri;

      mkStatus(aStatus);

      // An empty user message id becomes "%". selectTids uses this class only for a non-empty
      // value, so the default applies only when it is constructed directly.
      if (aUsrMsgId.length() == 0)
        usrMsgId = "%";
      else
        usrMsgId = aUsrMsgId;

      maxRows = aMaxRows;

      SelectStmnt sel = dbc.getSelectStmnt("XCLTR_TidSelector2");
      sel.execute(this, 0);
    }

    public boolean hasMore()
    {
      return hasMore;
    }

    private void mkStatus( String in )
    {
      // we accept only exact match, otherwise any status matches
      for (int i=0; i<TRANSACTIONSTATE.length; i++)
      {
        if (in.equals(TRANSACTIONSTATE[i]))
        {
          status = ""+i;
          return;
        }
      }

      status = "%";
    }

    public void setSelCriteria(PreparedStatement stmnt)
    throws SQLException
    {
      stmnt.setString(1, from);
      stmnt.setString(2, to);
      stmnt.setString(3, ipoStepUri);
      stmnt.setString(4, status);
      stmnt.setString(5, usrMsgId);
    }

    public void evalResultSet(PreparedStatement stmnt, ResultSet res)
    throws SQLException
    {
      int cnt = 0;
      while (res.next())
      {
        if (cnt < maxRows || maxRows == -1)
        {
          tids.add(res.getString(1));
          tStamps.add(res.getString(2));
          durations.add(res.getString(3));
          uris.add(res.getString(4));
          numStatus.add(res.getString(5));
          cnt++;
        }
        else
        {
          hasMore = true;
          break;
        }
      }
    }

    public String toString()
    {
      StringBuffer res = new StringBuffer();

      res.append("(XCLTR_TidSelector2");
      res.append(crlf);
      res.append("from: ");
      res.append(this.from);
      res.append(crlf);
      res.append("to: ");
      res.append(this.to);
      res.append(crlf);
      res.append("ipoStepUri: ");
      res.append(this.ipoStepUri);
      res.append(crlf);
      res.append("status: ");
      res.append(this.status);
      res.append(crlf);
      res.append("usrMsgId: ");
      res.append(this.usrMsgId);
      res.append(crlf);
      Iterator it = tids.iterator();
      while (it.hasNext())
      {
        String curr = (String)it.next();
        res.append("tid: ");
        res.append(curr);
        res.append(crlf);
      }
      res.append("XCLTR_TidSelector2)");
      res.append(crlf);

      return res.toString();
    }
  }

  /**
   * Finds the transactions involved in one message: the sender from the "O" row and the receivers
   * from the other rows.
   */
  private static class XCLTR_TidSelector3 implements DBReadStmntExecutor
  {
    private String msgId;

    String usrMsgId = "";
    String oTid = "";
    Vector iTids = new Vector();

    static
    {
      SelectStmntDefn defn = new SelectStmntDefn("XCLTR_TidSelector3",
       XCLTRINQ, TRGUID+" "+IOFLAG+" "+USRMSGID, MSGID, IOFLAG+" "+TRGUID);
      DBLayer.registerSelectStmntDefn(defn);
    }

    private XCLTR_TidSelector3(String aMsgId, DBLayer.DBConnection dbc)
    throws SQLException
    {
      msgId = aMsgId;

      SelectStmnt sel = dbc.getSelectStmnt("XCLTR_TidSelector3");
      sel.execute(this, 0);
    }

    public void setSelCriteria(PreparedStatement stmnt)
    throws SQLException
    {
      stmnt.setString(1, msgId);
    }

    public void evalResultSet(PreparedStatement stmnt, ResultSet res)
    throws SQLException
    {
      // Each "O" row overwrites oTid and usrMsgId, so with several senders the last row read wins.
      // Rows with any flag other than "O" count as receivers. With no rows at all, both strings
      // stay "".
      while (res.next())
      {
        String ioFlag = res.getString(2);
        if (ioFlag.equals("O"))
        {
          oTid = res.getString(1);
          usrMsgId = res.getString(3);
        }
        else
          iTids.add(res.getString(1));
      }
    }

    public String toString()
    {
      StringBuffer res = new StringBuffer();

      res.append("(XCLTR_TidSelector3");
      res.append(crlf);
      res.append("msgId: ");
      res.append(this.msgId);
      res.append(crlf);
      res.append("usrMsgId: ");
      res.append(this.usrMsgId);
      res.append(crlf);
      res.append("oTid: ");
      res.append(this.oTid);
      res.append(crlf);
      Iterator it = iTids.iterator();
      while (it.hasNext())
      {
        String curr = (String)it.next();
        res.append("iTid: ");
        res.append(curr);
        res.append(crlf);
      }
      res.append("XCLTR_TidSelector3)");
      res.append(crlf);

      return res.toString();
    }
  }

  /**
   * Counts head rows under the same defaults as XCLTR_TidSelector1. If the query returns no row,
   * count stays 0.
   */
  private static class XCLTR_TidCounter1 implements DBReadStmntExecutor
  {
    private String from;
    private String to;
    private String ipoStepUri;
    private String status;

    private int count = 0;

    static
    {
      StringBuffer wfList = new StringBuffer();
      wfList.append(TSTAMP);
      wfList.append(" ");
      wfList.append(TSTAMP);
      wfList.append(" ");
      wfList.append(IPOSTEPURI);
      wfList.append(" ");
      wfList.append(STATUS);
      SelectStmntDefn defn = new SelectStmntDefn("XCLTR_TidCounter1",
       XCLTRLOG, COUNT1,
        wfList.toString(), "", "GE LE LI LI", 0);
      DBLayer.registerSelectStmntDefn(defn);
    }

    private XCLTR_TidCounter1(String aFrom, String aTo, String aIpoStepUri,
    String aStatus, DBLayer.DBConnection dbc)
    throws SQLException
    {
      if (aFrom.length() == 0)
       from = "0";
      else
       from = aFrom;
 
      if (aTo.length() == 0)
       to = "9";
      else
       to = aTo;

      if (aIpoStepUri.length() == 0)
        ipoStepUri = "%";
      else
        ipoStepUri = aIpoStepUri;

      mkStatus(aStatus);

      SelectStmnt sel = dbc.getSelectStmnt("XCLTR_TidCounter1");
      sel.execute(this, 1);
    }

    public int getCount()
    {
      return count;
    }

    private void mkStatus( String in )
    {
      // we accept only exact match, otherwise any status matches
      for (int i=0; i<TRANSACTIONSTATE.length; i++)
      {
        if (in.equals(TRANSACTIONSTATE[i]))
        {
          status = ""+i;
          return;
        }
      }

      status = "%";
    }

    public void setSelCriteria(PreparedStatement stmnt)
    throws SQLException
    {
      stmnt.setString(1, from);
      stmnt.setString(2, to);
      stmnt.setString(3, ipoStepUri);
      stmnt.setString(4, status);
    }

    public void evalResultSet(PreparedStatement stmnt, ResultSet res)
    throws SQLException
    {
      if (res.next())
        count = res.getInt(1);
    }

    public String toString()
    {
      StringBuffer res = new StringBuffer();

      res.append("(XCLTR_TidCounter1");
      res.append(crlf);
      res.append("from: ");
      res.append(this.from);
      res.append(crlf);
      res.append("to: ");
      res.append(this.to);
      res.append(crlf);
      res.append("ipoStepUri: ");
      res.append(this.ipoStepUri);
      res.append(crlf);
      res.append("status: ");
      res.append(this.status);
      res.append(crlf);
      res.append("count: "+this.count);
      res.append(crlf);
      res.append("XCLTR_TidCounter1)");
      res.append(crlf);

      return res.toString();
    }
  }

  /**
   * Counts distinct tids over the left join with XCLTRINQ, using the same filters as
   * XCLTR_TidSelector2.
   */
  private static class XCLTR_TidCounter2 implements DBReadStmntExecutor
  {
    private String from;
    private String to;
    private String ipoStepUri;
    private String status;
    private String usrMsgId;

    private int count = 0;

    static
    {
      StringBuffer wfList = new StringBuffer();
      wfList.append(TSTAMP);
      wfList.append(" ");
      wfList.append(TSTAMP);
      wfList.append(" ");
      wfList.append(IPOSTEPURI);
      wfList.append(" ");
      wfList.append(STATUS);
      wfList.append(" ");
      wfList.append(USRMSGID);

      SelectStmntDefn defn = new SelectStmntDefn("XCLTR_TidCounter2",
       XCLTRLOG, XCLTRINQ, "LJ",
       TRGUID, TRGUID, "EQ",
       COUNT2, wfList.toString(),
       "", "GE LE LI LI LI", 0);
      DBLayer.registerSelectStmntDefn(defn);
    }

    private XCLTR_TidCounter2(String aFrom, String aTo, String aIpoStepUri,
    String aStatus, String aUsrMsgId, DBLayer.DBConnection dbc)
    throws SQLException
    {
      if (aFrom.length() == 0)
       from = "0";
      else
       from = aFrom;
 
      if (aTo.length() == 0)
       to = "9";
      else
       to = aTo;

      if (aIpoStepUri.length() == 0)
        ipoStepUri = "%";
      else
        ipoStepUri = aIpoStepUri;

      mkStatus(aStatus);

      if (aUsrMsgId.length() == 0)
        usrMsgId = "%";
      else
        usrMsgId = aUsrMsgId;

      SelectStmnt sel = dbc.getSelectStmnt("XCLTR_TidCounter2");
      sel.execute(this, 1);
    }

    public int getCount()
    {
      return count;
    }

    private void mkStatus( String in )
    {
      // we accept only exact match, otherwise any status matches
      for (int i=0; i<TRANSACTIONSTATE.length; i++)
      {
        if (in.equals(TRANSACTIONSTATE[i]))
        {
          status = ""+i;
          return;
        }
      }

      status = "%";
    }

    public void setSelCriteria(PreparedStatement stmnt)
    throws SQLException
    {
      stmnt.setString(1, from);
      stmnt.setString(2, to);
      stmnt.setString(3, ipoStepUri);
      stmnt.setString(4, status);
      stmnt.setString(5, usrMsgId);
    }

    public void evalResultSet(PreparedStatement stmnt, ResultSet res)
    throws SQLException
    {
      if (res.next())
        count = res.getInt(1);
    }

    public String toString()
    {
      StringBuffer res = new StringBuffer();

      res.append("(XCLTR_TidCounter2");
      res.append(crlf);
      res.append("from: ");
      res.append(this.from);
      res.append(crlf);
      res.append("to: ");
      res.append(this.to);
      res.append(crlf);
      res.append("ipoStepUri: ");
      res.append(this.ipoStepUri);
      res.append(crlf);
      res.append("status: ");
      res.append(this.status);
      res.append(crlf);
      res.append("usrMsgId: ");
      res.append(this.usrMsgId);
      res.append(crlf);
      res.append("count: "+this.count);
      res.append(crlf);
      res.append("XCLTR_TidCounter2)");
      res.append(crlf);

      return res.toString();
    }
  }

  /**
   * Deletes rows for a list of tids as one batch, with one parameter set per tid. The subclasses
   * differ only in the table their registered statement targets.
   */
  private static abstract class XCLTR_XxxDeleter implements DBWriteStmntExecutor
  {
    private Vector input; // tid's as String
    private Iterator it;

    private XCLTR_XxxDeleter(DBLayer.DBConnection dbc, Vector aInput,
    String name)
    throws SQLException
    {
      input = aInput;
      DeleteStmnt del = dbc.getDeleteStmnt(name, 1);
      // The Vector is locked while its iterator exists and the batch runs, so another thread
      // holding the same lock cannot change the list halfway. An empty list runs no statement.
      synchronized (input)
      {
        it = input.iterator();
        if (it.hasNext())
          del.execute(this);
      }
    }

    /**
     * Each call binds the next tid and returns whether another tid follows. It is first called
     * only when a first tid exists, so it never calls next on an empty iterator.
     */
    public boolean addAnotherParamSet(PreparedStatement stmnt)
    throws SQLException
    {
      String trGuid = (String)it.next();
      stmnt.setString(1, trGuid);

      if (it.hasNext())
        return true;
      else
        return false;
    }

    public boolean evalUpdateCounts(PreparedStatement stmnt, int[] counts)
    throws SQLException
    {
      return false;
    }

    public String toString()
    {
      StringBuffer res = new StringBuffer();

      res.append("tid's to delete:");
      res.append(crlf);
      synchronized (input)
      {
        res.append(input.toString());
        res.append(crlf);
      }

      return res.toString();
    }
  }

  /**
   * Each subclass registers the delete statement for its own table, here XCLTRLOG, in its static
   * block; XCLTR_PosDeleter and XCLTR_InqDeleter do the same for XCLTRPOS and XCLTRINQ.
   */
  private static class XCLTR_LogDeleter extends XCLTR_XxxDeleter
  {
    static
    {
      DeleteStmntDefn defn = new DeleteStmntDefn("XCLTR_LogDeleter",
       XCLTRLOG, TRGUID);
      DBLayer.registerDeleteStmntDefn(defn);
    }

    private XCLTR_LogDeleter(DBLayer.DBConnection dbc, Vector aInput)
    throws SQLException
    {
      super(dbc, aInput, "XCLTR_LogDeleter");
    }
  }

  private static class XCLTR_PosDeleter extends XCLTR_XxxDeleter
  {
    static
    {
      DeleteStmntDefn defn = new DeleteStmntDefn("XCLTR_PosDeleter",
       XCLTRPOS, TRGUID);
      DBLayer.registerDeleteStmntDefn(defn);
    }

    private XCLTR_PosDeleter(DBLayer.DBConnection dbc, Vector aInput)
    throws SQLException
    {
      super(dbc, aInput, "XCLTR_PosDeleter");
    }
  }

  private static class XCLTR_InqDeleter extends XCLTR_XxxDeleter
  {
    static
    {
      DeleteStmntDefn defn = new DeleteStmntDefn("XCLTR_InqDeleter",
       XCLTRINQ, TRGUID);
      DBLayer.registerDeleteStmntDefn(defn);
    }

    private XCLTR_InqDeleter(DBLayer.DBConnection dbc, Vector aInput)
    throws SQLException
    {
      super(dbc, aInput, "XCLTR_InqDeleter");
    }
  }

  // Construction -----------------------------

  TransactionLog
  (
    DBLayer.DBConnection aTConn,
    DBLayer.DBConnection aWConn
  )
  {
      // Two separate connections: tConn is committed and rolled back by the transaction lifecycle,
      // and wConn serves all queries, deletions and commit-path updates.
      tConn = aTConn;
      wConn = aWConn;
  }

  // Methods ----------------------------------

  /**
   * Initializes a new transaction with a newly generated tid and adds it
   * to the set of involved transactions.
   *
   * @param anIpoStepURI The uri of the ipostep the transaction belongs to.
   */
  SingleTransaction initTransaction( IPOStepURI anIpoStepURI )
  throws XcelleratorException
  {
    // Generates a tid and delegates. The synchronized overload performs every state check.
    String tid = PseudoGUID.getPseudoGUIDSequenceKey();
    return initTransaction(anIpoStepURI, tid);
  }

  /**
   * Initializes a new transaction and adds it to the set of involved
   * transactions. Fails while the outcome is being completed.
   *
   * @param anIpoStepURI The uri of the ipostep the transaction belongs to.
   * @param tid the transaction id.
   */
  synchronized SingleTransaction initTransaction( IPOStepURI anIpoStepURI, String tid )
  throws XcelleratorException
  {
    // New transactions are refused between applyOutcome and stateFinished, so the set that is
    // being completed cannot grow.
    if (inCompletion)
      throw new XcelleratorException(80);

    if (tid == null)
      throw new XcelleratorException(31);
    if (tid.length() == 0)
      throw new XcelleratorException(31);

    // The constructor writes and commits the head row first. If it throws, nothing is added to
    // involvedSTns.
    SingleTransaction newTransaction = new SingleTransaction(anIpoStepURI, tid, this);
    involvedSTns.add(newTransaction);
    return newTransaction;
  }

  /**
   * Tells whether the involved transactions wish
   * a commit (true) or rollback (false) of this local transaction context.
   *
   * @return true if all involved transactions voted for commit, false if
   *         one voted for rollback or none is involved.
   */
  synchronized boolean determineOutcome()
  throws XcelleratorException
  {
    // Returns at the first rollback vote, so later transactions are not checked. [INCOMMIT,
    // INROLLBACK, STARTED] gives false, but [STARTED, INROLLBACK] throws code 81 because STARTED
    // is met first.
    if (involvedSTns.size() == 0)
      return false;

    Iterator it = involvedSTns.iterator();
    while (it.hasNext())
    {
      SingleTransaction curr = (SingleTransaction)it.next();
      if (curr.getState() == TR_INROLLBACK)
      {
        return false;
      }
      else if (curr.getState() != TR_INCOMMIT)
        throw new XcelleratorException(81);
    }

    return true;
  }

  /**
   * Apply the global transaction outcome.
   *
   * @return true if committed, false if rolled back.
   */
  boolean applyOutcome()
  throws XcelleratorException
  {
    // Applies the voted outcome without forcing a rollback.
    return applyOutcome(false);
  }

  /**
   * Apply the global transaction outcome.
   *
   * @param forceRollback Forces a rollback regardless of the votes.
   * @return true if committed, false if rolled back.
   */
  synchronized boolean applyOutcome(boolean forceRollback)
  throws XcelleratorException
  {
    // With no transactions nothing is written and inCompletion stays unchanged, so stateFinished
    // also returns at once.
    if (involvedSTns.size() == 0)
      return false;

    // Unlike determineOutcome, this pass looks at every transaction. Any rollback vote makes the
    // outcome bad, and any transaction that has not voted throws code 81 before anything is
    // written.
    boolean goodOutcome = true;
    Iterator it = involvedSTns.iterator();
    while (it.hasNext())
    {
      SingleTransaction curr = (SingleTransaction)it.next();
      if (curr.getState() == TR_INROLLBACK)
      {
        goodOutcome = false;
      }
      else if (curr.getState() != TR_INCOMMIT)
        throw new XcelleratorException(81);
    }

    // When already in completion, the result is returned without writing, except for a forced
    // rollback on a good outcome. For example, forceRollback true after a committed apply switches
    // everything to rollback. Outside completion, a forced rollback always wins over the votes.
    if (inCompletion)
    {
      if (!forceRollback || !goodOutcome)
        return goodOutcome;
      else
        goodOutcome = false;
    }
    else
    {
      if (forceRollback)
        goodOutcome = false;
    }

    try
    {
      // Every transaction gets the same outcome. If one fails part-way, the earlier ones keep
      // their applied state and their rows.
      it = involvedSTns.iterator();
      while (it.hasNext())
      {
        SingleTransaction curr = (SingleTransaction)it.next();

        if (goodOutcome)
          curr.applyCommit();
        else
          curr.applyRollback();
      }
    }
    catch (Throwable th)
    {
      try
      {
        // Only the rollback path wrote on tConn, so only that path is rolled back here.
        // Commit-path writes went to wConn and are left as they are.
        if (!goodOutcome)
        {
            tConn.Rollback();
        }
      }
      catch (Throwable th2)
      {
        throw new XcelleratorException(th2);
      }

      // An XcelleratorException keeps its own code; any other failure is wrapped.
      if (th instanceof XcelleratorException)
        throw (XcelleratorException)th;
      else
        throw new XcelleratorException(th);
    }

    try
    {
      // The rollback path's writes on tConn are committed here. The commit path has nothing
      // pending on tConn.
      if (!goodOutcome)
      {
          tConn.Commit();
      }
    }
    catch (Throwable th)
    {
      try
      {
        tConn.Rollback();
      }
      catch (Throwable th2)
      {
        throw new XcelleratorException(th2);
      }

      throw new XcelleratorException(th);
    }

    // Set only after all writes succeeded. A failed apply leaves inCompletion false, so the
    // outcome can be applied again.
    inCompletion = true;
    return goodOutcome;
  }

  /**
   * Returns the state of the Transaction Manager (whether the prepare
   * commit/rollback was done).
   *
   * @return boolean: true (apply called), false (apply not called yet)
   */
  synchronized boolean isInCompletion()
  {
    return inCompletion;
  }

  /**
   * As soon as local commit/rollback is finished, the local transaction
   * is cleansed from its internal state. If this transaction is reused
   * before this method is called, reinitialization errors will occur.
   *
   */
  synchronized void stateFinished( boolean completed, String initiator,
  boolean gclog )
  throws XcelleratorException
  {
    // Returns before the try, so with an empty set inCompletion is not reset here.
    if (involvedSTns.size() == 0)
      return;

    try
    {
      // Thrown inside the try, so the finally block still clears the transactions and inCompletion
      // even when stateFinished is called too early.
      if (!inCompletion)
      {
        throw new XcelleratorException(83);
      }

      Iterator it = involvedSTns.iterator();
      while (it.hasNext())
      {
        SingleTransaction curr = (SingleTransaction)it.next();
        curr.complete(completed, initiator, gclog);
      }

        // All completion updates go to tConn and are committed together after every transaction
        // has been completed.
        tConn.Commit();
        // flush at the latest to write the updated statii of all transactions
    }
    catch (Throwable th)
    {
      try
      {
          // Undoes all completion updates of this call. A failing rollback replaces the original
          // error.
          tConn.Rollback();
      }
      catch (Throwable th2)
      {
        throw new XcelleratorException(th2);
      }

      throw new XcelleratorException(th);
    }
    finally
    {
      // Always runs, so after stateFinished, successful or not, the log accepts new transactions
      // and earlier transaction objects are no longer tracked.
      involvedSTns.clear();
      inCompletion = false;
    }
  }

  /**
   * Returns an xml-document containing the previous logged
   * IPO data of the transaction identified by its tid.
   *
   * @param tid Transaction Id
   * @return A xml-document conforming to XcelleratorIPOLog, or null if the
   *         transaction is unknown
   */
  synchronized String getIPOLogAsXML( String tid, boolean noLog )
  throws XcelleratorException
  {
    try
    {
      // The noLog flag picks the head query without the dump. buildLog then writes no result
      // fragment and uses the default initiator.
      XCLTR_HeadReader hReader = new XCLTR_HeadReader(tid, noLog, wConn);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "120", hReader.toString());

      // A null URI means no head row exists for the tid.
      if (hReader.ipoStepUri == null)
        return null;
      else
        return buildLog(hReader);
    }
    catch (Throwable th)
    {
      throw new XcelleratorException(th);
    }
  }

  /**
   * Rebuilds the logging unit stored with a transaction. A missing head row, a null dump and an
   * empty dump all give null.
   */
  synchronized XclLoggingHandler.LoggingUnit getLoggingUnit( String tid)
  throws XcelleratorException
  {
    try
    {
      XCLTR_HeadReader hReader = new XCLTR_HeadReader(tid, false, wConn);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "120", hReader.toString());

      if (hReader.lDump == null)
        return null;

      if (hReader.lDump.length <= 0)
        return null;

      return new XclLoggingHandler.LoggingUnit(hReader.lDump);
    }
    catch (Throwable th)
    {
      throw new XcelleratorException(th);
    }
  }

  /**
   * Returns the stored status digit at index 0 and the logging unit or null at index 1. An unknown
   * tid gives [null, null].
   */
  synchronized Object[] getTxState( String tid)
  throws XcelleratorException
  {
    Object[] result = new Object[2];

    try
    {
      XCLTR_HeadReader hReader = new XCLTR_HeadReader(tid, false, wConn);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "120", hReader.toString());

      result[0] = hReader.status;

      if (hReader.lDump == null)
        result[1] = null;
      else if (hReader.lDump.length <= 0)
        result[1] = null;
      else
      {
        XclLoggingHandler.LoggingUnit unit = new XclLoggingHandler.LoggingUnit(hReader.lDump);
        result[1] = unit;
      }

      return result;
    }
    catch (Throwable th)
    {
      throw new XcelleratorException(th);
    }
  }

  /**
   * Builds the ipolog document from a head row. The logging unit, when a dump exists, supplies
   * both the initiator attribute and the body.
   */
  private String buildLog( XCLTR_HeadReader reader )
  throws XcelleratorException
  {
    XclLoggingHandler.LoggingUnit unit = null;
    // Used as the initiator when no dump is stored or the dump was not read.
    String initiator = "[----]B1iP_Xcellerator";

    if (reader.lDump != null && reader.lDump.length > 0)
    {
      unit = new XclLoggingHandler.LoggingUnit(reader.lDump);
      initiator = unit.getInitiator();
    }

    StringBuffer log = new StringBuffer();
    log.append("<ipolog xmlns=\"");
    log.append("urn:com.sap.b1i.xcellerator:intdoc");
    log.append("\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ");
    log.append("xsi:schemaLocation=\"");
    log.append("urn:com.sap.b1i.xcellerator:intdoc");

    log.append(" ");

    log.append("../../com.sap.b1i.internal.xc/xsd/ipolog.xsd\"");
    log.append(" ipoStepUri=\"");
    // Only the URI and the initiator are passed through expandEntities. The tid, duration and
    // stamp are appended unchanged.
    log.append(ExpandEntities.expandEntities(reader.ipoStepUri));

    log.append("\" tid=\"");
    log.append(reader.trId);
    log.append("\" duration=\"");
    log.append(reader.duration);
    log.append("\" tStamp=\"");
    log.append(reader.tStamp);

    log.append("\" status=\"");
    // The stored digit is turned back into a state name; an unknown digit prints as "???".
    log.append(stateFlag2State(reader.status));

    log.append("\" initiator=\"");
    log.append(ExpandEntities.expandEntities(initiator));
    log.append("\">");

    // The unit appends its XML directly into the buffer, between the opening and the closing
    // ipolog tag.
    if (unit != null)
    {
      unit.getXMLResultFragment( log );
    }

    log.append("</ipolog>");
    return log.toString();
  }

  /**
   * Inverse of the numeric order of TRANSACTIONSTATE: "0" to "4" map to the five names, and any
   * other value gives "???".
   */
  static private String stateFlag2State(String stateFlag )
  {
    if ( stateFlag.equals("0") )
      return TRANSACTIONSTATE[0]; // "STARTED"
    else if ( stateFlag.equals("1") )
      return TRANSACTIONSTATE[1]; // "INCOMMIT"
    else if ( stateFlag.equals("2") )
      return TRANSACTIONSTATE[2]; // "INROLLBACK"
    else if ( stateFlag.equals("3") )
      return TRANSACTIONSTATE[3]; // "COMPLETED"
    else if ( stateFlag.equals("4") )
      return TRANSACTIONSTATE[4]; // "CANCELLED"
    return "???";
  }


  /**
   *
   * Return the related message flow information as a xml document. I.e.
   * the predecessors and successors of the given message flow.
   *
   * @param tid The tid on which to start
   * @param recursive whether successors are resolved recursively or only
   *        linked by their tid
   * @return String containing the ports predecessor- and successor- xml-documents,
   *         or null if no info exists for the tid
   *
   * <h3>XML Structure</h3>
   * Attributes:
   *   <ul>
   *     <li>ipoStepUri - ipoStepUri of root node</li>
   *     <li>tid - tid of root node</li>
   *     <li>status - processing status</li>
   *     <li>tStamp - timestamp of processing start</li>
   *     <li>millis - millisecond timestamp of processing start</li>
   *     <li>duration - processing time in milliseconds</li>
   *   </ul>
   * Child nodes: an Ip node, an Op node and any number of Xs nodes.
   */

  synchronized String getMsgFlowInquiryInfoAsXML( String tid, boolean recursive )
  throws XcelleratorException
  {
    try
    {
      // The first query, for the start tid, decides whether any document is produced; successors
      // are then loaded inside plugInIpoStepNode.
      XCLTR_MsgFlowInquiryByTid inq = new XCLTR_MsgFlowInquiryByTid(tid, wConn);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "121", inq.toString());

      // A tid without flow entries gives null rather than an empty document.
      if (inq.portDirectionNodes.size() == 0)
        return null;

      XMLTagAssembler xml = new XMLTagAssembler("msgflowinquiry", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000);
      xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
      xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/msgflowinquiry.xsd");

      // Fills the root element itself with the head attributes and the port nodes. In the
      // recursive case it also nests successor nodes down the message chain.
      plugInIpoStepNode(xml, inq, recursive);

      xml.close();

      return xml.getResult().toString();
    }
    catch (Throwable th)
    {
      throw new XcelleratorException(th);
    }
  }

  /**
   * Writes one transaction node. The first row gives the head attributes, then slot 0 is always an
   * Ip element and slot 1 always an Op element, empty if missing, and every remaining row becomes
   * an Xs element.
   */
  private void plugInIpoStepNode( XMLTagAssembler xml, XCLTR_MsgFlowInquiryByTid data,
    boolean recursive )
  throws SQLException
  {
    Vector allPorts = data.portDirectionNodes;
    if (allPorts.size() == 0)
      return;

    // All rows share the same head fields, so the first row stands for the whole transaction.
    XCLTR_MsgFlowInquiryByTid.PortDirectionNode head = (XCLTR_MsgFlowInquiryByTid.PortDirectionNode)allPorts.get(0);
    xml.appendAttribute("ipoStepUri", head.ipoStepUri);
    xml.appendAttribute("tid", head.trId);
    xml.appendAttribute("status", stateFlag2State(head.status));
    xml.appendAttribute("tStamp", head.tStamp);
    String millis = "";
    try
    {
      // Parses the stored stamp back into epoch milliseconds. A stamp that cannot be parsed leaves
      // millis as an empty attribute.
      Date cd = sdf.parse(head.tStamp);
      millis = ""+cd.getTime();
    }
    catch (ParseException ex)
    {
    }
    xml.appendAttribute("millis", millis);
    xml.appendAttribute("duration", ""+head.duration);

    XCLTR_MsgFlowInquiryByTid.PortDirectionNode curr = null;
    Iterator it = allPorts.iterator();

    // Trace with rows [Op, X1]: at slot 0 Op is fetched but is not "Ip", so an empty Ip is written
    // and Op is kept; at slot 1 the kept Op is written; at slot 2 X1 becomes an Xs element; at
    // slot 3 no row is left and the method returns.
    int i = -1;
    while (true)
    {
      i++;

      if (i == 0)
      {
        if (curr == null)
        {
          if (it.hasNext())
            curr = (XCLTR_MsgFlowInquiryByTid.PortDirectionNode)it.next();
        }

        // A row that does not match the expected port is kept in curr for the next slot instead of
        // being dropped.
        if (curr != null && curr.portId.equals("Ip"))
        {
          wrtPortDirectionNode("Ip", curr, xml, recursive);
          curr = null;
        }
        else
          wrtEmptyXpNode("Ip", xml);
      }

      if (i == 1)
      {
        if (curr == null)
        {
          if (it.hasNext())
            curr = (XCLTR_MsgFlowInquiryByTid.PortDirectionNode)it.next();
        }

        if (curr != null && curr.portId.equals("Op"))
        {
          wrtPortDirectionNode("Op", curr, xml, recursive);
          curr = null;
        }
        else
          wrtEmptyXpNode("Op", xml);
      }

      if (i > 1)
      {
        if (curr == null)
        {
          if (it.hasNext())
            curr = (XCLTR_MsgFlowInquiryByTid.PortDirectionNode)it.next();
        }

        // The loop ends only here, when no row is pending and the iterator is used up; Ip and Op
        // are therefore always written first.
        if (curr == null)
          return;

        XMLTagAssembler sub = xml.attachTag("Xs");
        sub.appendAttribute("id", mkRawId(curr.portId));
        sub.appendAttribute("direction", mkDirection(curr.IOFlag));
        wrtPortDirectionContent(curr, sub, recursive);
        sub.close();
        curr = null;
      }
    }
  }

  /**
   * Drops the first three characters and the last one, so "abcdef" gives "de". The port id needs
   * at least four characters, or substring throws.
   */
  private String mkRawId( String secId )
  {
    return secId.substring(3,secId.length()-1);
  }

  /**
   * Maps the stored flag to "in" or "out"; any other value gives "???".
   */
  private String mkDirection( String flag )
  {
      if (flag.equals("I"))
        return "in";
      else if (flag.equals("O"))
        return "out";
      else
        return "???";
  }

  /**
   * Writes a placeholder with empty msgId, usrMsgId and IOData href, so Ip and Op always have the
   * same child structure whether or not the port was used.
   */
  private void wrtEmptyXpNode( String tagName, XMLTagAssembler xml )
  {
    XMLTagAssembler sub = xml.attachTag(tagName);

    XMLTagAssembler tmp = sub.attachTag("msgId");
    tmp.close();

    tmp = sub.attachTag("usrMsgId");
    tmp.close();

    tmp = sub.attachTag("IOData");
    tmp.appendAttribute("href", "");
    tmp.close();

    sub.close();
  }

  private void wrtPortDirectionNode( String tagName, XCLTR_MsgFlowInquiryByTid.PortDirectionNode node,
    XMLTagAssembler xml, boolean recursive )
  throws SQLException
  {
    XMLTagAssembler sub = xml.attachTag(tagName);
    wrtPortDirectionContent(node, sub, recursive);
    sub.close();
  }

  /**
   * Writes the message ids and the IOData link. It then follows the message to its receivers for
   * an output port, or back to its sender for an input port, with one query per port.
   */
  private void wrtPortDirectionContent( XCLTR_MsgFlowInquiryByTid.PortDirectionNode node,
    XMLTagAssembler xml, boolean recursive )
  throws SQLException
  {
    XMLTagAssembler tmp = xml.attachTag("msgId");
    tmp.appendContent(node.msgId);
    tmp.close();

    tmp = xml.attachTag("usrMsgId");
    tmp.appendContent(node.usrMsgId);
    tmp.close();

    tmp = xml.attachTag("IOData");
    tmp.appendAttribute("href", node.getIODataUri());
    tmp.close();

    if (node.IOFlag.equals("O"))
    {
      // Successors are the transactions whose input side carries the message this port sent.
      XCLTR_MsgFlowInquiryXcessors successors = new
       XCLTR_MsgFlowInquiryXcessors(node.msgId, true, wConn);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "122", successors.toString());

      Iterator it = successors.xcessorTids.iterator();
      while (it.hasNext())
      {
        String currTid = (String)it.next();
        // Recursive mode loads each successor and nests its full node. Otherwise only its tid is
        // written as a link, and no further queries are run.
        if (recursive)
        {
          XCLTR_MsgFlowInquiryByTid inq = new XCLTR_MsgFlowInquiryByTid(currTid, wConn);
          if (logger.isLoggable(Level.FINER))
            logger.log(Level.FINER, "121", inq.toString());

          // A successor tid without flow rows is skipped instead of producing an empty successor
          // element.
          if (inq.portDirectionNodes.size() == 0)
            continue;

          tmp = xml.attachTag("successor");
          plugInIpoStepNode(tmp, inq, recursive);
          tmp.close();
        }
        else
        {
          tmp = xml.attachTag("successorLink");
          tmp.appendAttribute("tid", currTid);
          tmp.close();
        }
      }
    }

    if (node.IOFlag.equals("I"))
    {
      XCLTR_MsgFlowInquiryXcessors predecessor = new
       XCLTR_MsgFlowInquiryXcessors(node.msgId, false, wConn);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "172", predecessor.toString());

      // The break writes only the first sender found, even when several transactions sent the same
      // message id.
      Iterator it = predecessor.xcessorTids.iterator();
      while (it.hasNext())
      {
        String currTid = (String)it.next();
        tmp = xml.attachTag("predecessorLink");
        tmp.appendAttribute("tid", currTid);
        tmp.close();
        break;
      }
    }
  }

  /**
   *
   * Return the list of tid's that fulfill the conditions as xml. For the
   * usage of % see the documentation of the JDBC.PreparedStatement.
   *
   * @param from first tstamp
   *            an empty value defaults to '0'
   * @param to last tstamp
   *            an empty value defaults to '9'
   * @param ipoStepUri the ipo step // may have %
   *                   an empty value defaults to '%'
   * @param status one of the TRANSACTIONSTATE names, any other value
   *               matches all states
   * @param usrMsgId // may have %
   *               the User Message Id
   *               an empty value defaults to '%'
   * @param maxCount
   *               how many to return; '0' returns only the count,
   *               a non-numeric value means no limitation
   * @return the tid list as xml
   */

  synchronized String getTidListAsXML( String from, String to,
    String ipoStepUri, String status, String usrMsgId,
    String maxCount )
  throws XcelleratorException
  {
    try
    {
      int maxRows = -1;

      try
      {
        // A non-numeric maxCount leaves -1, meaning no limit. For example, "abc" lists every
        // match, "0" reports only the count and "5" lists at most five.
        maxRows = Integer.parseInt(maxCount);
      }
      catch (NumberFormatException ex)
      {
      }

      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
      Date start = new Date();

      Vector tids = null;
      Vector tStamps = null;
      Vector durations = null;
      Vector uris = null;
      Vector numStatus = null;
      Boolean more = null;
      int count;

      // The count-only path leaves numStatus null. That is never read, because the tid list is
      // empty and the loop below does not run.
      if (maxRows == 0)
      {
        tids = new Vector();
        tStamps = new Vector();
        durations = new Vector();
        uris = new Vector();
        more = new Boolean(false);

        count = selectTidCount(from, to, ipoStepUri, status, usrMsgId);
      }
      else
      {
        Vector[] tids2 = selectTids(from, to, ipoStepUri, status, usrMsgId,
         maxRows);

        tids = tids2[0];
        tStamps = tids2[1];
        durations = tids2[2];
        uris = tids2[3];
        numStatus = tids2[4];

        // selectTids appends the hasMore flag as the last element of the tid vector; it must be
        // removed before count and the tid elements are produced.
        more = (Boolean)tids.remove(tids.size()-1);
        count = tids.size();
      }

      // Elapsed query time in milliseconds, reported in the millis attribute.
      long millis = ts(start);

      XMLTagAssembler xml = new XMLTagAssembler("tidlist", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000);
      xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
      xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/tidlist.xsd");

      xml.appendAttribute("from", from);
      xml.appendAttribute("to", to);
      xml.appendAttribute("ipoStepUri", ipoStepUri);
      xml.appendAttribute("status", status);
      xml.appendAttribute("usrMsgId", usrMsgId);
      xml.appendAttribute("maxCount", maxCount);
      xml.appendAttribute("count", ""+count);
      xml.appendAttribute("hasMore", more.toString());
      xml.appendAttribute("started", sdf.format(start));
      xml.appendAttribute("millis", ""+millis);

      // The five vectors are parallel, so counter i picks the stamp, duration, URI and status of
      // the same row.
      int i = 0;
      Iterator it = tids.iterator();
      while (it.hasNext())
      {
         String tid = (String)it.next();
         XMLTagAssembler curr = xml.attachTag("tid");
         curr.appendAttribute("tstamp", (String)tStamps.get(i));
         curr.appendAttribute("duration", (String)durations.get(i));
         curr.appendAttribute("ipoStepUri", (String)uris.get(i));
         // Unlike the ipolog document, the status here is the stored digit, not the state name.
         curr.appendAttribute("status", (String)numStatus.get(i));
         curr.appendContent(tid);
         curr.close();
         i++;
      }

      xml.close();
      return xml.getResult().toString();
    }
    catch (Throwable th)
    {
      throw new XcelleratorException(th);
    }
  }

  /**
   * Returns the tids of the transactions that sent (ipo_out) and
   * received (ipo_in) the message denoted by msgId
   */

  synchronized String getInvolvedTidsAsXML( String msgId )
  throws XcelleratorException
  {
    try
    {
         // Sender and receiver tids of a message come from a single query over XCLTRINQ.
         XCLTR_TidSelector3 selector = new XCLTR_TidSelector3(msgId, wConn);

         XMLTagAssembler xml = new XMLTagAssembler("involvedtids", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000);
         xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
         xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/involvedtids.xsd");

         xml.appendAttribute("msgId", msgId);
         xml.appendAttribute("usrMsgId", selector.usrMsgId);

         // Exactly one tid element is always written under ipo_out; it is empty when no sender row
         // exists.
         XMLTagAssembler out = xml.attachTag("ipo_out");
         XMLTagAssembler oTid = out.attachTag("tid");
         oTid.appendContent(selector.oTid);
         oTid.close();
         out.close();

         XMLTagAssembler in = xml.attachTag("ipo_in");
         Iterator it = selector.iTids.iterator();
         while (it.hasNext())
         {
           String tid = (String)it.next();
           XMLTagAssembler curr = in.attachTag("tid");
           curr.appendContent(tid);
           curr.close();
         }

         in.close();
         xml.close();

         return xml.getResult().toString();
    }
    catch (Throwable th)
    {
      throw new XcelleratorException(th);
    }
  }

  /**
   * Returns the list of ipoSteps known in the
   * transaction log.
   *
   * @return the sorted uris of the ipoSteps
   */

  String[] getIpoStepList()
  throws XcelleratorException
  {
    try
    {
      // An empty filter becomes "%" inside XCLTR_IPOStepList, so every step URI in the log is
      // listed.
      XCLTR_IPOStepList stepList = new XCLTR_IPOStepList("", wConn);
      return stepList.steps();
    }
    catch (SQLException ex)
    {
      throw new XcelleratorException(ex);
    }
  }

  /**
   * Returns a status overview as xml.
   *
   * @param from first tstamp
   *            an empty value defaults to '0'
   * @param to last tstamp
   *            an empty value defaults to '9'
   * @param ipoStepUri the ipo step // may have %
   *                   an empty value defaults to '%'
   * @return the overview as xml
   */

  synchronized String getTLogStatusAsXML( String from, String to, String ipoStepUri )
  throws XcelleratorException
  {
    try
    {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
      Date start = new Date();

      Vector steps = new Vector();
      int i;

      // The ipoStepUri argument serves here as a LIKE pattern selecting the steps to report, so ""
      // or "%" covers every step.
      XCLTR_IPOStepList stepList = new XCLTR_IPOStepList(ipoStepUri, wConn);
      String[] involvedSteps = stepList.steps();

      // Each step costs five count queries, one per state. Three matching steps therefore run
      // fifteen counts after the single step query.
      for (i=0; i<involvedSteps.length; i++)
      {
        // Each step element is assembled on its own and kept as a string, then appended into the
        // root once all counts are done.
        XMLTagAssembler res = new XMLTagAssembler("ipoStep", 5000);
        res.appendAttribute("uri", involvedSteps[i]);

        appendCount(from, to, involvedSteps[i], TRANSACTIONSTATE[TR_STARTED], res);
        appendCount(from, to, involvedSteps[i], TRANSACTIONSTATE[TR_INCOMMIT], res);
        appendCount(from, to, involvedSteps[i], TRANSACTIONSTATE[TR_INROLLBACK], res);
        appendCount(from, to, involvedSteps[i], TRANSACTIONSTATE[TR_COMPLETED], res);
        appendCount(from, to, involvedSteps[i], TRANSACTIONSTATE[TR_CANCELLED], res);

        res.close();
        steps.add(res.getResult().toString());
      }

      long millis = ts(start);

      XMLTagAssembler xml = new XMLTagAssembler("tlogstatus", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 5000);
      xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
      xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/tlogstatus.xsd");

      xml.appendAttribute("from", from);
      xml.appendAttribute("to", to);
      xml.appendAttribute("ipoStepUri", ipoStepUri);
      xml.appendAttribute("started", sdf.format(start));
      xml.appendAttribute("millis", ""+millis);

      for (i=0; i<steps.size(); i++)
      {
        String curr = (String)steps.get(i);
        xml.appendTag(curr);
      }

      xml.close();

      return xml.getResult().toString();
    }
    catch (Throwable th)
    {
      throw new XcelleratorException(th);
    }
  }

  private void appendCount(String from, String to, String step,
   String status, XMLTagAssembler xml)
  throws SQLException
  {
    // The empty user message id selects XCLTR_TidCounter1. The state name passed in becomes the
    // attribute name, for example COMPLETED="12".
    int cnt = selectTidCount(from, to, step, status, "");
    xml.appendAttribute(status, ""+cnt);
  }

  /**
   * Delete (specification similar as above)
   *
   * @param from
   * @param to
   * @param ipoStepUri
   * @param status
   * @param usrMsgId
   * @param maxCount how many to delete; a non-numeric value means no limitation
   * @return deleted tid's
   */

  synchronized String tLogDelete(String from, String to, String ipoStepUri,
   String status, String usrMsgId,
   String maxCount)
  throws XcelleratorException
  {
    try
    {
      // Unlike getTidListAsXML, maxCount "0" is not special here. It becomes a limit of 0 rows, so
      // nothing is deleted and hasMore reports whether any match exists.
      int maxRows = -1;

      try
      {
        maxRows = Integer.parseInt(maxCount);
      }
      catch (NumberFormatException ex)
      {
      }

      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
      Date start = new Date();
      // Selection and deletion both run on wConn. The tids selected here, with the hasMore flag
      // removed, are exactly the ones deleted.
      Vector[] tids2 = selectTids(from, to, ipoStepUri, status ,usrMsgId, maxRows);

      Vector tids = tids2[0];
      Boolean more = (Boolean)tids.remove(tids.size()-1);

      long sel = ts(start);
      // The four timings belong to XCLTRLOG, XCLTRPOS, XCLTRINQ and the IO document store, in that
      // order, and fill the millisLog through millisMsg attributes.
      long vals[] = deleteTids(tids);
      long millis = ts(start);

      XMLTagAssembler xml = new XMLTagAssembler("deletedtids", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 3000);
      xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
      xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/tlogdelete.xsd");

      xml.appendAttribute("from", from);
      xml.appendAttribute("to", to);
      xml.appendAttribute("ipoStepUri", ipoStepUri);
      xml.appendAttribute("status", status);
      xml.appendAttribute("usrMsgId", usrMsgId);
      xml.appendAttribute("maxCount", maxCount);
      xml.appendAttribute("count", ""+tids.size());
      xml.appendAttribute("hasMore", more.toString());
      xml.appendAttribute("started", sdf.format(start));
      xml.appendAttribute("millis", ""+millis);

      xml.appendAttribute("millisSel", ""+sel);
      xml.appendAttribute("millisLog", ""+vals[0]);
      xml.appendAttribute("millisPos", ""+vals[1]);
      xml.appendAttribute("millisInq", ""+vals[2]);
      xml.appendAttribute("millisMsg", ""+vals[3]);

      Iterator it = tids.iterator();
      while (it.hasNext())
      {
         String tid = (String)it.next();
         XMLTagAssembler curr = xml.attachTag("tid");
         curr.appendContent(tid);
         curr.close();
      }

      xml.close();
      return xml.getResult().toString();
    }
    catch (Throwable th)
    {
      throw new XcelleratorException(th);
    }
  }

  /**
   * Delete
   *
   * @param tid
   * @return tids : input and deleted transaction id
   */

  synchronized String tidDelete( String tid )
  throws XcelleratorException
  {
    Vector tids = new Vector();
    tids.addElement(tid);

    try
    {
      // One tid goes through the same four-step deletion as tLogDelete. Any failure is wrapped and
      // stops the method before any XML is built.
      deleteTids(tids);
    }
    catch (Throwable th)
    {
      throw new XcelleratorException(th);
    }

    XMLTagAssembler xml = new XMLTagAssembler("deletedtids", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 2000);
    xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
    xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/tiddelete.xsd");

    // The filter attributes are written empty so that the document has the same attributes as a
    // tLogDelete result for a single tid.
    xml.appendAttribute("from", "");
    xml.appendAttribute("to", "");
    xml.appendAttribute("ipoStepUri", "");
    xml.appendAttribute("status", "");
    xml.appendAttribute("usrMsgId", "");


    XMLTagAssembler curr = xml.attachTag("tid");
    curr.appendContent(tid);
    curr.close();
    xml.close();

    return xml.getResult().toString();
  }

  private Vector[] selectTids(String from, String to, String ipoStepUri,
  String status, String usrMsgId,
  int maxRows)
  throws SQLException
  {
      // Returns five parallel vectors (tids, stamps, durations, URIs, status digits). The tid
      // vector gets one extra trailing Boolean for hasMore, which every caller removes or uses as
      // the last element.
      Vector[] ret = new Vector[5];

      // The join with XCLTRINQ is used only when a user message id filter is given; otherwise the
      // cheaper head-only query runs.
      if (usrMsgId.length() == 0)
      {
        XCLTR_TidSelector1 ts1 = new XCLTR_TidSelector1(from, to, ipoStepUri,
                                               status ,wConn, maxRows);
        if (logger.isLoggable(Level.FINER))
          logger.log(Level.FINER, "123", ts1.toString());

        ret[0] = ts1.tids;
        ret[1] = ts1.tStamps;
        ret[2] = ts1.durations;
        ret[3] = ts1.uris;
        ret[4] = ts1.numStatus;
        Boolean more = new Boolean(ts1.hasMore());
        ret[0].add(more);
      }
      else
      {
        XCLTR_TidSelector2 ts2 = new XCLTR_TidSelector2(from, to, ipoStepUri,
                                               status, usrMsgId, wConn, maxRows);
        if (logger.isLoggable(Level.FINER))
          logger.log(Level.FINER, "123", ts2.toString());
        ret[0] = ts2.tids;
        ret[1] = ts2.tStamps;
        ret[2] = ts2.durations;
        ret[3] = ts2.uris;
        ret[4] = ts2.numStatus;
        Boolean more = new Boolean(ts2.hasMore());
        ret[0].add(more);
      }

      return ret;
  }

  /**
   * Returns the serialized transaction records of the given transaction,
   * ordered by their sequence number.
   */

  ByteArray[] getXXXdoInfo( String tid )
  throws XcelleratorException
  {
    try
    {
      // Reads the serialized records over wConn in SEQNUM order, as written by appendAction.
      XCLTR_PosReader pos = new XCLTR_PosReader(tid, wConn);

      return pos.getData();
    }
    catch (SQLException ex)
    {
        throw new XcelleratorException(ex);
    }
  }

  /**
   * Update the transaction log.
   *
   * @param tid Local transaction id identifying the transaction.
   * @param newState New state to be stored
   */

  void updateTlogStatus(String tid, int newState, XclLoggingHandler.LoggingUnit unit)
  throws XcelleratorException
  {
    try
    {
      // Only the first character is stored, so a state 3 gives "3", while a two-digit value such
      // as 12 would be stored as "1".
      String status = "" + newState;
      // The unit is serialized with a null initiator and replaces the stored dump together with
      // the status.
      byte[] lDump = unit.serialize(null);

      SingleTransaction.XCLTR_HeadUpdater2 hUpd =
      new SingleTransaction.XCLTR_HeadUpdater2(tid, status.substring(0,1),
       lDump, wConn);
    }
    catch (SQLException ex)
    {
      throw new XcelleratorException(ex);
    }
  }

  /**
   *
   * Return the list of tid's that fulfill the conditions. For the
   * usage of % see the documentation of the JDBC.PreparedStatement.
   *
   * @param ipoStepUri the ipo step // may have %
   *                   an empty value defaults to '%'
   * @param status one of the TRANSACTIONSTATE names, any other value
   *               matches all states
   * @param maxRows
   *               how many to return; values <= 0 mean no limitation
   * @return a Vector of tid's, followed by a Boolean telling whether more exist
   */
  Vector getTidList( String ipoStepUri, String status, int maxRows )
  throws XcelleratorException
  {
    try
    {
        Vector tids = null;

        // Any limit of zero or less becomes -1, which XCLTR_TidSelector1 treats as no limit.
        if (maxRows <= 0)
          maxRows = -1;

        // Empty bounds select the whole time range "0" to "9".
        XCLTR_TidSelector1 ts1 = new XCLTR_TidSelector1("", "", ipoStepUri,
                                               status ,wConn, maxRows);
        tids = ts1.tids;
        Boolean more = new Boolean(ts1.hasMore());
        // The hasMore flag is appended as the last element, so callers must treat the final
        // element as a Boolean and not as a tid.
        tids.add(more);

        return tids;
    }
    catch (SQLException ex)
    {
        throw new XcelleratorException(ex);
    }
  }

  /**
   *
   * Return the count of tid's that fulfill the conditions. For the
   * usage of % see the documentation of the JDBC.PreparedStatement.
   *
   * @param ipoStep the ipo step // may have %
   *                   an empty value defaults to '%'
   * @param status one of the TRANSACTIONSTATE names, any other value
   *               matches all states
   * @return count
   */
  int getTidCount( String ipoStep, String status )
  throws XcelleratorException
  {
    try
    {
      // Counts over the whole time range and without a user message id, so XCLTR_TidCounter1 runs.
      return selectTidCount("", "", ipoStep, status, "");
    }
    catch (SQLException ex)
    {
        throw new XcelleratorException(ex);
    }
  }

  private int selectTidCount(String from, String to, String ipoStepUri,
   String status,
   String usrMsgId)
  throws SQLException
  {
    // Picks the counter the same way selectTids picks the selector: the join-based distinct count
    // only when a user message id is given.
    if (usrMsgId.length() == 0)
    {
      XCLTR_TidCounter1
       tc1 = new XCLTR_TidCounter1(from, to, ipoStepUri, status, wConn);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "154", tc1.toString());
       return tc1.getCount();
    }
    else
    {
      XCLTR_TidCounter2 tc2 = new XCLTR_TidCounter2(from, to, ipoStepUri,
        status, usrMsgId, wConn);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "154", tc2.toString());

      return tc2.getCount();
    }
  }

  /**
   * Deletes the given tids from the head, record and inquiry tables and then from the IO document
   * store, timing each of the four steps in milliseconds.
   */
  private long[] deleteTids( Vector tids )
  throws SQLException
  {
      long[] ret = new long[4];
      Date da;

      da = new Date();
      XCLTR_LogDeleter xcltrlog = new XCLTR_LogDeleter(wConn, tids);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "125", xcltrlog.toString());
      ret[0] = ts(da);

      da = new Date();
      XCLTR_PosDeleter xcltrpos = new XCLTR_PosDeleter(wConn, tids);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "126", xcltrpos.toString());
      ret[1] = ts(da);

      da = new Date();
      XCLTR_InqDeleter xcltrinq = new XCLTR_InqDeleter(wConn, tids);
      if (logger.isLoggable(Level.FINER))
        logger.log(Level.FINER, "127", xcltrinq.toString());
      ret[2] = ts(da);

      da = new Date();
      try
      {
        // The store accessor comes from the pass-through object of wConn, which must be an
        // IPOWorkResource or the cast throws.
        IPOWorkResource curr = (IPOWorkResource)wConn.getPassThrough();
        BizStoreAccessor acc = curr.getAccessor();

        Iterator it = tids.iterator();
        while (it.hasNext())
        {
          String tid = (String)it.next();

          // One delete operation per tid against the same store name that getIODataUri builds
          // paths into.
          SingleBzStAccessOperation delOp = new SingleBzStAccessOperation("com.sap.b1i.system.xc.iodata", tid, "DEL",
           "unified", "true", "%", "", "LI", 0, true);
          acc.execSingleOp(delOp);
        }
      }
      catch (XcelleratorException ex)
      {
        // Both store errors are turned into SQLException with only their text, matching the throws
        // clause. Table rows deleted before are not restored here.
        throw new SQLException(ex.toString());
      }
      catch (BizProcException ex)
      {
        throw new SQLException(ex.toString());
      }
      ret[3] = ts(da);

      return ret;
  }

  /**
   * @return Delta Timestamp from start
   */

  static long ts( Date start )
  {
    // Milliseconds from start to now; the start-to-end difference is 0 or more only while the
    // system clock does not move backwards.
    Date end = new Date();
    return end.getTime() - start.getTime();
  }
}
