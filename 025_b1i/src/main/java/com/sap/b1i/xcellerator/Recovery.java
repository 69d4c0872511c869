/*
 * Recovers in-doubt transactions recorded in a TransactionLog and sets the activation of IPO Steps
 * from how many such transactions they have. recovery collects, for each IPO Step, the transaction
 * ids in STARTED, INROLLBACK and INCOMMIT state. It replays each logged adapter record through
 * undo or redo, writes the new state and log records back, and reports the outcome as XML.
 * recovact and the TransactionExecutor path count in-doubt transactions per step and activate or
 * deactivate it, while setTxState forces the state of one transaction, limited by a warning-level
 * table. recovery, setTxState, recovact and executeTransaction each take a RecoveryLock and
 * release it in a finally block, and the per-step work also holds an IPOStepLock taken in the name
 * of the tid field.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.coordservice.CoordServiceException;
import com.sap.b1i.coordservice.LockClient;
import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.ExeMessageProvider;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
* The Recovery class exposes methods for recovery purposes:<br />
* 1. recovery performs a recovery of the in-doubt transactions for one or all IPO Steps.<br />
* 2. recovact enables or disables the execution of an IPO Step.<br />
* 3. setTxState modifies the state of a single transaction.
*/
class Recovery implements TransactionExecutor
{

  /**
   * Source of tid lists, serialized undo and redo records, and state updates; the inner result
   * classes reach it through the enclosing instance.
   */
  private TransactionLog tLog;
  /*
  * if recovact is triggered during a SEQUENTIAL execution,
  * the current running IPO Step has to be excluded from the test we use 
  * to determine the new active state.
  */
  private String currStep, tid;
  private static final String
    RECKEY = "[RECOVERY]", // recovery lock key
    INCKEY = "[INCIDENT]"; // incident lock key
  /**
   * The message texts below are looked up once, when the class is initialized, by their numeric
   * keys in this bundle.
   */
  private static ExeMessageProvider fMessages = new ExeMessageProvider("com.sap.b1i.xcellerator.XcelleratorMsgs");
  /**
   * Platform line separator placed between every line of the log and problem texts.
   */
  private static String crlf = System.getProperty("line.separator");
  private static final String
    REC_COMPLETED = fMessages.getMessage(169),
    REC_CANCELLED = fMessages.getMessage(170),
    REC_FAILURE = fMessages.getMessage(171),
    REC_PROPS = fMessages.getMessage(177),
    REC_PERFORMED = fMessages.getMessage(178),
    REC_SAFE = fMessages.getMessage(179),
    REC_UNRELIABLE = fMessages.getMessage(180),
    REC_IMPROPER = fMessages.getMessage(181);
    
  /**
  * Class Recovery.AdjustmentResult
  */
  private class AdjustmentResult
  {

    private String IPOStep;
    /**
     * Stays empty when CTor receives a cause code outside 1 to 5, for example 0.
     */
    private String deactCause = "";
    /*
    * adjusted == 1: reported as "true".
    * adjusted == 0: reported as "false".
    * adjusted == -1: no adjustment was performed because 
    * the lock of the IPOStepLock could not be obtained.
    * adjusted == -2: no adjustment was performed because of the parameter deactivateOnly.
    */
    private int adjusted;
    // the number of tids which are in doubt
    private int inDoubt;

    /**
    * CTor for Recovery.AdjustmentResult
    */
    private AdjustmentResult( String IPOStep, int deactCause, int inDoubt ){
      // Full constructor: the sign of the cause decides adjusted, its magnitude decides the cause
      // name, and inDoubt is reported as given.
      CTor( IPOStep, deactCause, inDoubt );
    }

    /**
    * CTor for Recovery.AdjustmentResult
    */
    private AdjustmentResult( String IPOStep, int deactCause ){
      // Used when deactivateOnly kept a step from being activated; inDoubt is 0, and the adjusted
      // value CTor derived from the sign is replaced below.
      CTor( IPOStep, deactCause, 0 );
      // Only a positive 2 reports -2 ("unwanted"); any other value, -2 included, reports 0
      // ("false").
      if( deactCause == 2 ){
        // if deactCause == RECOVERY override adjusted
        adjusted = -2;
      }  else{
        adjusted = 0;
      }
    }

    private AdjustmentResult( String IPOStep ){
      // Result for a step whose IPOStepLock was busy: inDoubt -1 marks that nothing was counted,
      // and adjusted -1 is reported as "skipped".
      CTor( IPOStep, 0, -1 );
      // override for skip action 
      this.deactCause = "";
      this.adjusted = -1;
    }

    private void CTor( String IPOStep, int deactCause, int inDoubt ){
      this.IPOStep = IPOStep;
      // A negative code means no change was made: it is negated before naming the cause and
      // adjusted becomes 0, while zero or positive gives adjusted 1. Example: -3 yields adjusted 0
      // (false) with cause "error", and 4 yields adjusted 1 (true) with cause "manual".
      if( deactCause < 0 ){
        deactCause = -deactCause;
        adjusted = 0;
      }    else{
        adjusted = 1;
      }
      if( deactCause == 1 ){
        this.deactCause = "n/a";
      } else if( deactCause == 4 ){
        this.deactCause = "manual";
      } else if( deactCause == 3 ){
        this.deactCause = "error";
      } else if( deactCause == 5 ){
        this.deactCause = "deployment";
      } else if( deactCause == 2 ){
        this.deactCause = "recovery";
      }
      this.inDoubt = inDoubt;
    }
  }

  /**
  * Class Recovery.RecoveryResult
  */
  private class RecoveryResult
  {

    /**
     * isSequential is true unless the deployment definition reports 0; isKnown tells whether a
     * definition was found; skipped is set when the IPOStepLock was busy.
     */
    private boolean isSequential, isKnown, skipped;

    {
      // The instance initializer runs before the constructor body; the Vectors start empty, and a
      // tid array stays null for any state that is never fetched, which processTids treats as
      // nothing to do.
      cnt = 0;
      started = new Vector( );
      startedTids = null;
      inRollback = new Vector( );
      inRollbackTids = null;
      inCommit = new Vector( );
      inCommitTids = null;
      skipped = false;
    }
    /**
     * Number of tids fetched for this step, less any that are the running transaction; negated
     * when a state list signalled that more tids are pending.
     */
    private int cnt;
    private String uri;
    private Vector started, inRollback, inCommit;
    /**
     * Each array holds the fetched tids followed by one "+" or "-" marker from produceTidList; an
     * array stays null when the fetch budget ran out before its state.
     */
    private String[] startedTids,
      inRollbackTids, inCommitTids;

    /**
     * Recovery of one transaction: built once per tid, it performs the recovery in its constructor
     * and keeps the outcome for the XML report.
     */
    private class TidResult
    {

      /**
       * One failure of one logged record: msg is null for an incompatibility (adapter missing,
       * unusable or of the wrong version) and holds the Throwable text for an exception.
       */
      private class RecoveryProblem
      {

        private String adapter, msg, has, should;

        RecoveryProblem( String adapter, String msg, String has, String should ){
          this.adapter = adapter;
          this.msg = msg;
          this.has = has;
          this.should = should;
        }

        /**
         * Writes an exception element with msg as content, or an empty incompatibility element
         * when msg is null; both carry the same three attributes.
         */
        private void appendProblem( XMLTagAssembler xml ){
          String tag = "exception";
          if( msg == null ){
            tag = "incompatibility";
          }
          XMLTagAssembler prob = xml.attachTag( tag );
          prob.appendAttribute( "adapter", adapter );
          prob.appendAttribute( "has", has );
          prob.appendAttribute( "should", should );
          if( msg != null ){
            prob.appendContent( msg );
          }
          prob.close( );
        }

        /**
         * Plain-text form of the same problem for the recovery log record, ended by a dashed line
         * so several problems stay apart in one message.
         */
        private void appendProblem( StringBuffer str ){
          String tag = "Exception:";
          if( msg == null ){
            tag = "Incompatibility:";
          }
          str.append( crlf );
          str.append( tag );
          str.append( crlf );
          str.append( "Adapter: " );
          str.append( adapter );
          str.append( crlf );
          str.append( "Has-Version: " );
          str.append( has );
          str.append( crlf );
          str.append( "Should-Version: " );
          str.append( should );
          str.append( crlf );
          if( msg != null ){
            str.append( msg );
            str.append( crlf );
          }
          str.append( "-----" );
          str.append( crlf );
        }
      }

      private String tid; private boolean success;
      {
        // Starts true and is cleared by the first record that fails; later records are still
        // attempted.
        success = true;
        problems = new Vector( );
      }
      private Vector problems;

      /**
       * Replays every logged record of tid, with redo for INCOMMIT and undo otherwise, then writes
       * one summary record and the resulting state into the log. srcState indexes
       * TransactionLog.TRANSACTIONSTATE and selects the target state below.
       */
      private TidResult( String tid, boolean redo, IPOStepURI ipoStep, int srcState ) throws XcelleratorException{
        this.tid = tid;
        TransactionLog.ByteArray[] xxxDo = tLog.getXXXdoInfo( tid );
        XclLoggingHandler.LoggingUnit unit =
          tLog.getLoggingUnit( tid );
        // A tid without a logging unit gets a fresh one, so the recovery records below have
        // somewhere to go.
        if( unit == null ){
          unit = new XclLoggingHandler.LoggingUnit( );
        }
        // No early exit: every record is replayed even after a failure, so as much as possible is
        // redone or undone.
        for( int i = 0; i < xxxDo.length; i++ ){
          if( !performRecovery( xxxDo[i].data, redo, ipoStep, unit ) ){
            success = false;
          }
        }
        if( success ){
          StringBuffer res = new StringBuffer( );
          Level level;
          // A successful redo is logged as WARNING, a successful undo as SEVERE.
          if( redo ){
            res.append( REC_COMPLETED );
            level = Level.WARNING;
          } else{
            res.append( REC_CANCELLED );
            level = Level.SEVERE;
          }
          res.append( crlf );
          res.append( "Initial Execution-Status: " );
          res.append( TransactionLog.TRANSACTIONSTATE[srcState] );
          res.append( crlf );
          LogRecord record = new LogRecord( level, res.toString( ) );
          unit.appendRecoveryRecord( record );
        } else{
          // The failure text names the intended target state and lists every collected problem,
          // all in one SEVERE record.
          StringBuffer res = new StringBuffer( );
          res.append( REC_FAILURE );
          res.append( crlf );
          res.append( "Initial Execution-Status: " );
          res.append( TransactionLog.TRANSACTIONSTATE[srcState] );
          res.append( crlf );
          res.append( "Intended Execution-Status: " );
          int intended = 4; /* value corresponding CANCELLED state */
          if( redo ){
            intended = 3; /* value corresponding COMPLETED state */
          }
          res.append( TransactionLog.TRANSACTIONSTATE[intended] );
          res.append( crlf );
          for( int i = 0; i < problems.size(); i++ ){
            RecoveryProblem curr = (RecoveryProblem)problems.get( i );
            curr.appendProblem( res );
          }
          LogRecord record = new LogRecord( Level.SEVERE,
            res.toString( ) );
          unit.appendRecoveryRecord( record );
        }
        // On failure the state stays srcState, yet updateTlogStatus still runs so that the unit
        // with the failure record is stored. Example: an INCOMMIT tid (1) whose records all redo
        // becomes COMPLETED (3), and stays 1 if any record fails.
        int newState = srcState;
        if( success ){
          if( srcState == 0){    // STARTED
            newState = 4;    // CANCELLED
          } else if( srcState == 2){    // INROLLBACK
            newState = 4;    // CANCELLED
          } else if( srcState == 1){    // INCOMMIT
            newState = 3;    // COMPLETED
          }
        }
        tLog.updateTlogStatus( tid, newState, unit );
      }

      /**
       * Deserializes one TransactionRecord, logs its settings, gets an adapter instance for them
       * and calls redo or undo with the stored info. Returns false after recording a problem; any
       * Throwable raised in the try block, a failed deserialization included, is caught and
       * recorded as an exception problem.
       */
      private boolean performRecovery( byte[] data, boolean redo,
        IPOStepURI ipoStep, XclLoggingHandler.LoggingUnit unit ) throws XcelleratorException{
        B1iAdapterInstance adInst = null;

        TransactionLog.TransactionRecord record = null;
        // Reported as the has-version; stays empty until an adapter has been obtained.
        String hasVersion = "";

        try{
          ByteArrayInputStream iStr = new ByteArrayInputStream(
            data );
          ObjectInputStream oiStr = new ObjectInputStream( iStr );
          record = (TransactionLog.TransactionRecord)
            oiStr.readObject( );
          // Settings are dumped before the adapter lookup, so they are in the log even when the
          // lookup fails.
          dumpSettings( record.glbSettings, true, unit );
          dumpSettings( record.instSettings, false, unit );
          adInst = AdapterPool.getInstance( record.instSettings,
            ipoStep );
          // A missing instance or adapter, and an incompatible or unusable adapter, are recorded
          // as incompatibility problems, not exceptions.
          if( adInst == null ){
            addProblem( record, "" );
            return false;
          }
          adInst.markInstanceAsUsed( );
          B1iAdapter ad = adInst.getInstance( );
          if( ad == null ){
            addProblem( record, "" );
            return false;
          }
          hasVersion = ad.getVersion( );
          if( !ad.isCompatibleTo( record.adVersion ) ){
            addProblem( record, hasVersion );
            return false;
          }
          if( !ad.isUsable( ) ){
            addProblem( record, hasVersion );
            return false;
          }
          if( redo ){
            ad.redo( record.redoInfo );
          } else{
            ad.undo( record.undoInfo );
          }
        } catch( Throwable th ){
          RecoveryProblem prob;
          // record is null only when reading the object failed, so neither the adapter name nor
          // the stored version is known.
          if( record == null ){
            // if the record was not readable
            prob = new RecoveryProblem( "", th.toString( ), hasVersion, "" );
          } else{
            prob = new RecoveryProblem( record.glbSettings.getAdapter( ),
              th.toString( ), hasVersion, record.adVersion );
          }
          problems.add( prob );
          return false;
        } finally{
          // Runs on every return path, so the pooled instance is handed back even after a failed
          // check, redo or undo.
          if( adInst != null ){
            adInst.release( );
          }
        }
        return true;
      }

      /**
       * Writes one WARNING record listing every key and value of the given properties, labelled as
       * global or instance properties.
       */
      private void dumpSettings( AdapterProperties props, boolean isGlobal,
        XclLoggingHandler.LoggingUnit unit ){
        StringBuffer res = new StringBuffer( );

        res.append( REC_PROPS );
        res.append( props.getAdapter( ) );
        res.append( "] used in a recovery attempt with the following " );
        if( isGlobal ){
          res.append( "Global Properties:" );
        } else{
          res.append( "Instance Properties:" );
        }                
        res.append( crlf );
        Set keys = props.keySet( );
        Iterator it = keys.iterator( );
        while( it.hasNext( ) ){
          String key = (String)it.next( );
          res.append( key );
          res.append( " := " );
          res.append( props.getProperty( key ) );
          res.append( crlf );
        }
        LogRecord record = new LogRecord( Level.WARNING,
          res.toString( ) );
        unit.appendRecoveryRecord( record );
      }

      /**
       * Records an incompatibility: the null message selects that form, and the stored adapter
       * version becomes the should-version.
       */
      private void addProblem( TransactionLog.TransactionRecord rec,
        String has ){
        RecoveryProblem prob = new RecoveryProblem(
          rec.glbSettings.getAdapter( ),
          null, has, rec.adVersion );
        problems.add( prob );
      }

      /**
       * Writes one tid element with its success flag and one child per recorded problem, in the
       * order the problems occurred.
       */
      private void appendTid( XMLTagAssembler xml ){
        XMLTagAssembler cTid = xml.attachTag( "tid" );
        cTid.appendAttribute( "tid", tid );
        cTid.appendAttribute( "success", ""+success );
        for( int i = 0; i < problems.size(); i++ ){
          RecoveryProblem curr =
            (RecoveryProblem)problems.get( i );
          curr.appendProblem( cTid );
        }
        cTid.close( );
      }
    }

    /**
     * Collects up to max in-doubt tids of one IPO Step while holding its IPOStepLock, then
     * recovers them after the lock is released. Fetching goes in the order STARTED, INROLLBACK,
     * INCOMMIT and stops once the budget is used up.
     */
    private RecoveryResult( String ipoStep, int max ) throws XcelleratorException{
      uri = ipoStep;
      AppDeployment.IPODef ipoDef = AppDeployment.getIPODefByIPOStepUri( ipoStep );
      // An unknown step is still processed; it is reported as sequential and not known.
      if( ipoDef == null ){
        isSequential = true;
        isKnown = false;
      } else{
        isSequential = true;
        if( ipoDef.isSequential() == 0 ){
          isSequential = false;
        }
        isKnown = true;
      }
      IPOStepInstance.IPOStepLock lck = null;
      try{
        // The lock is taken in the name of the enclosing transaction id; if it is not granted the
        // step is skipped and cnt stays 0.
        lck = IPOStepInstance.getIPOStepLock( tid );
        if( !lck.getLock( ipoStep, true ) ){
          skipped = true;
        } else{
          skipped = false;
          boolean more = false;
          // remainder is the budget left for the next state; with max 0 it stays 0, no early break
          // happens, and every fetch receives 0 as its limit.
          int remainder = max;
          fetching:{
            startedTids = produceTidList( "STARTED", remainder );
            // The last element is the marker from produceTidList, so length-1 is the number of
            // real tids.
            if( startedTids[startedTids.length-1].equals( "+" ) ){
              more = true;
            }
            int bunch = startedTids.length-1;
            cnt += bunch;
            if( max != 0 ){
              remainder -= bunch;
              // Example with max 10: 6 STARTED tids leave 4, then 4 INROLLBACK tids leave 0 and
              // fetching stops, so inCommitTids stays null; a "+" on either list then turns cnt 10
              // into -10.
              if( remainder <= 0 ){
                break fetching;
              }
            }
            inRollbackTids = produceTidList( "INROLLBACK", remainder );
            if( inRollbackTids[inRollbackTids.length-1].equals( "+" ) ){
              more = true;
            }
            bunch = inRollbackTids.length-1;
            cnt += bunch;
            if( max != 0 ){
              remainder -= bunch;
              if( remainder <= 0 ){
                break fetching;
              }
            }
            inCommitTids = produceTidList( "INCOMMIT", remainder );
            if( inCommitTids[inCommitTids.length-1].equals( "+" ) ){
              more = true;
            }
            bunch = inCommitTids.length-1;
            cnt += bunch;
            if( max != 0 ){
              remainder -= bunch;
            }
          }
          // a negative count signals that more tids are pending
          if( more ){
            cnt = -cnt;
          }
        }
      } finally{
        // The IPOStepLock only guards the collection of the tid lists; the recovery below runs
        // without it.
        if( lck != null ){
          lck.releaseLocks( );
        }
      }
      if( skipped ){
        return;
      }
      IPOStepURI ipo = new IPOStepURI( ipoStep );
      // The srcState values 0, 2 and 1 stand for STARTED, INROLLBACK and INCOMMIT; only INCOMMIT
      // tids are redone.
      processTids( startedTids, started,
        false, ipo, 0 );
      processTids( inRollbackTids, inRollback,
        false, ipo, 2 );
      processTids( inCommitTids, inCommit,
        true, ipo, 1 );
    }

    /**
     * getTidList returns the tids followed by a Boolean telling whether more exist; that Boolean
     * is replaced by "+" or "-", so the array always has at least one element and ends with the
     * marker.
     */
    private String[] produceTidList( String status, int max ) throws XcelleratorException{
      Vector ret = tLog.getTidList( uri, status, max );
      Boolean hm = (Boolean)ret.remove( ret.size()-1 );
      if( hm.booleanValue( ) ){
        ret.add( "+" );
      } else{
        ret.add( "-" );
      }
      String[] tids = new String[0];
      tids = (String[])ret.toArray( tids );
      return tids;
    }

    /**
     * Builds one TidResult per real tid, in list order, and appends it to res; a null array means
     * the state was not fetched.
     */
    private void processTids( String[] tids, Vector res,
      boolean redo, IPOStepURI ipoStep, int srcState ) throws XcelleratorException{
      if( tids == null ){
        return;
      }
      // Stops before the last element, which is the marker.
      for( int i = 0; i < tids.length-1; i++ ){
        // the currently executing transaction is excluded from the recovery
        if( tids[i].equals( Recovery.this.tid ) ){
          // Excluding a tid moves cnt one step toward zero and keeps its sign, for example -5
          // becomes -4 and 5 becomes 4.
          if( cnt < 0 ){
            cnt++;
          }    else{
            cnt--;
          }
        } else{
          TidResult tRes = new TidResult( tids[i],
            redo, ipoStep, srcState );
          res.add( tRes );
        }
      }
    }

    /**
     * Writes one ipoStep element holding the three state elements, each of which may be empty.
     */
    private void appendResult( XMLTagAssembler xml ){
      XMLTagAssembler ipoStep = xml.attachTag( "ipoStep" );
      ipoStep.appendAttribute( "uri", uri );
      ipoStep.appendAttribute( "isSequential", ""+isSequential );
      ipoStep.appendAttribute( "isKnown", ""+isKnown );
      ipoStep.appendAttribute( "skipped", ""+skipped );
      appendStateResult( ipoStep, started, "STARTED" );
      appendStateResult( ipoStep, inRollback, "INROLLBACK" );
      appendStateResult( ipoStep, inCommit, "INCOMMIT" );
      ipoStep.close( );
    }

    private void appendStateResult( XMLTagAssembler res, Vector tids, String tag ){
      XMLTagAssembler state = res.attachTag( tag );
      for( int i = 0; i < tids.size(); i++ ){
        TidResult tRes = (TidResult)tids.get( i );
        tRes.appendTid( state );
      }
      state.close( );
    }

    /**
     * A negative value means more tids were pending than were fetched; the absolute value is the
     * number handled.
     */
    private int getCount( ){
      return cnt;
    }
  }

  /**
   * Holds two coordination-service locks in the recovery namespace: one keyed by the transaction
   * id and one keyed by a fresh id made for each lock object.
   */
  static class RecoveryLock
  {

    private LockClient.JobNsLockObject rLock, iLock;
    private String incidentID;

    {
      // Generated once per RecoveryLock, so every instance has its own incident lock object.
      incidentID = PseudoGUID.getPseudoGUIDSequenceKey( );
    }

    private RecoveryLock( String tid ) throws XcelleratorException{
      try{
        // CoordServiceException from the lock service is wrapped into XcelleratorException here
        // and in the methods below.
        rLock = LockClient.getJobNsLockObject( tid, "com.sap.b1i.xcl:recovery" );
        iLock = LockClient.getJobNsLockObject( incidentID, "com.sap.b1i.xcl:recovery" );
      } catch( CoordServiceException ex ){
        throw new XcelleratorException( ex );
      }
    }

    synchronized boolean getLock( ) throws XcelleratorException{
      try{
        // The recovery lock is tried first; if it is not granted, the incident lock is not
        // requested and false is returned.
        if( !rLock.acquireLock( RECKEY, -2 ) ){
          return false;
        }
        return iLock.acquireLock( INCKEY, -2 );
      } catch( CoordServiceException ex ){
        throw new XcelleratorException( ex );
      }
    }

    /**
     * Releases the INCKEY lock held through iLock; every caller invokes this from a finally block.
     */
    synchronized void releaseLock( )
      throws XcelleratorException{
      try{
        iLock.releaseLock( INCKEY );
      } catch( CoordServiceException ex ){
        throw new XcelleratorException( ex );
      }
    }
  }

  /**
   * tid is the transaction this object runs in: it names the owner of the recovery and IPOStep
   * locks and is left out of recovery. A null currStep is stored as empty.
   */
  Recovery( TransactionLog tLog, String currStep, String tid ){
    this.tLog = tLog;
    if( currStep == null ){
      currStep = "";
    }
    this.currStep = currStep;
    this.tid = tid;
  }

  /**
   * Used when no transaction is running yet; executeTransaction sets tid later.
   */
  Recovery( TransactionLog tLog ){
    this.tLog = tLog;
    currStep = "";
    tid = "";
  }

  /**
  * Attempts a recovery of the in-doubt transactions of one or all IPO Steps.<br />
  * STARTED and INROLLBACK transactions are undone, INCOMMIT transactions are redone.<br />
  * IPO Steps whose lock cannot be obtained are skipped.<br />
  * The recovery is only performed if the property xcl.recovery is "enabled".
  *
  * @param ipoStepUri The IPO Step URI of the designated IPO Step.<br />
  *  If empty the recovery will be performed for all IPO Steps in the transaction log.
  * @param maxCount  The maximum number of transactions which shall be processed.
  *  If set to 0 it is unlimited.
  * @return A string with an XML document:<br />
  *  &lt;recovery mode ipoStepUri maxCount count started millis&gt;<br />
  *   &lt;ipoStep uri isSequential isKnown skipped&gt;<br />
  *    &lt;STARTED&gt; | &lt;INROLLBACK&gt; | &lt;INCOMMIT&gt;<br />
  *     &lt;tid tid success&gt;<br />
  *      &lt;exception adapter has should&gt;message&lt;/exception&gt;
  *      | &lt;incompatibility adapter has should/&gt;<br />
  *     &lt;/tid&gt;<br />
  *    ...<br />
  *   &lt;/ipoStep&gt;<br />
  *  &lt;/recovery&gt;
  */
  synchronized String recovery( String ipoStepUri, int maxCount ) throws XcelleratorException{
    RecoveryLock lck = null;
    // A negative maxCount is treated as 0, which stands for no limit.
    if( maxCount < 0 ){
      maxCount = 0;
    }
    try{
      SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMddHHmmss" );
      Date start = new Date( );
      Vector ipos = new Vector( );
      int count = 0;
      int remainder = maxCount;
      DefaultedProperties props = Xcellerator.getInitProps( );
      String recovery = props.getProperty( "xcl.recovery" );
      // Any other value of xcl.recovery skips all work; the reply then has mode disabled, count 0
      // and no ipoStep elements.
      if( recovery.equals( "enabled" ) ){
        lck = new RecoveryLock( tid );
        // A busy recovery lock rejects the call; the catch below wraps the RejectedException in an
        // XcelleratorException.
        if( !lck.getLock( ) ){
          throw new RejectedException( 98, RejectedException.BUSY );
        }
        // An empty uri processes every step listed by the transaction log, in the order
        // getIpoStepList returns, all sharing one budget.
        if( ipoStepUri.length( ) == 0 ){
          String[] names = tLog.getIpoStepList( );
          int bunch;
          for( int i = 0; i < names.length; i++ ){
            bunch = performRecovery( names[i], ipos, remainder );
            // A negative result only signals pending tids, so its absolute value is counted.
            // Example with maxCount 10: a first step returning -7 leaves remainder 3, and a second
            // returning 3 leaves 0, which stops the loop.
            if( bunch < 0 ){
              bunch = -bunch;
            }
            count += bunch;
            if( maxCount != 0 ){
              remainder -= bunch;
              if( remainder <= 0 ){
                break;
              }
            }
          }
        } else{
          count = performRecovery( ipoStepUri, ipos, remainder );
          if( count < 0 ){
            count = -count;
          }
        }
      } else{
        recovery = "disabled";
      }
      long millis = tLog.ts( start );
      // Each RecoveryResult kept by performRecovery adds one ipoStep element; the returned string
      // is the assembled document.
      XMLTagAssembler xml = new XMLTagAssembler( "recovery", "",
        "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 20000 );
      xml.appendAttribute( "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance" );
      xml.appendAttribute( "xsi:schemaLocation",
        "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/recovery.xsd" );
      xml.appendAttribute( "mode", recovery );
      xml.appendAttribute( "ipoStepUri", ipoStepUri );
      xml.appendAttribute( "maxCount", ""+maxCount );
      xml.appendAttribute( "count", ""+count );
      xml.appendAttribute( "started", sdf.format( start ) );
      xml.appendAttribute( "millis", ""+millis );
      for( int i = 0; i < ipos.size(); i++ ){
        RecoveryResult curr =
          (RecoveryResult)ipos.get( i );
        curr.appendResult( xml );
      }
      xml.close( );
      return xml.getResult( ).toString( );
    } catch( Throwable th ){
      throw new XcelleratorException( th );
    } finally{
      // The lock is released even when the recovery failed or was rejected; lck is null only if it
      // was never created.
      if( lck != null ){
        lck.releaseLock( );
      }
    }
  }

  /**
  * Attempts to modify the effective state of any global transaction. 
  * The modification may be performed only if the warning-level does not exceed deny.<br />
  * The warning levels (row: old state, column: new state):<br />
  * <table border="1" cellpadding="5" cellspacing="1">
  * <tr><td>          </td><td>STARTED   </td><td>INROLLBACK</td><td>INCOMMIT  </td><td>COMPLETED </td><td>CANCELLED </td><td>QUERY</td><td>FINAL</td></tr>
  * <tr><td>STARTED   </td><td>0</td><td>0</td><td>2</td><td>2</td><td>1</td><td>0</td><td>1</td></tr>
  * <tr><td>INROLLBACK</td><td>0</td><td>0</td><td>2</td><td>2</td><td>1</td><td>0</td><td>1</td></tr>
  * <tr><td>INCOMMIT  </td><td>2</td><td>2</td><td>0</td><td>1</td><td>2</td><td>0</td><td>1</td></tr>
  * <tr><td>COMPLETED </td><td>2</td><td>2</td><td>0</td><td>0</td><td>2</td><td>0</td><td>0</td></tr>
  * <tr><td>CANCELLED </td><td>0</td><td>0</td><td>2</td><td>2</td><td>0</td><td>0</td><td>0</td></tr>
  * </table><br />
  * FINAL sets STARTED and INROLLBACK to CANCELLED and INCOMMIT to COMPLETED; QUERY changes nothing.
  *
  * @param oTid     The global transaction ID which shall be updated.
  * @param newState The new state of the transaction:<br />
  *  0 = STARTED<br />
  *  1 = INCOMMIT<br />
  *  2 = INROLLBACK<br />
  *  3 = COMPLETED<br />
  *  4 = CANCELLED<br />
  *  5 = QUERY<br />
  *  6 = FINAL<br />
  * @param deny     The maximum warning-level the update is allowed to do.
  * @param ex       If true, an exception will be thrown, instead of marking
  *  the result performed = false.
  * @return A string with the following XML format<br />
  *  &lt;settxstate tid inState newState deny ex&gt;<br />
  *  &lt;result outState performed warning&gt;message&lt;/result&gt;<br />
  *  &lt;/settxstate&gt;<br />
  */
  synchronized String setTxState( String oTid, int newState,
    int deny, boolean ex ) throws XcelleratorException{
    RecoveryLock lck = null;
    // Out-of-range states become 5 (QUERY), which changes nothing; a deny above 2 falls back to 0,
    // the strictest level, not to 2.
    if( newState < 0 ){
      newState = 5;
    }
    if( newState > 6 ){
      newState = 5;
    }
    if( deny < 0 ){
      deny = 0;
    }
    if( deny > 2 ){
      deny = 0;
    }
    // A null or empty id is rejected with error 101 before any lock is taken.
    if( oTid == null ){
      oTid = "";
    }
    if( oTid.equals( "" ) ){
      throw new XcelleratorException( 101 );
    }
    int wLevel = 0;
    try{
      lck = new RecoveryLock( Recovery.this.tid );
      if( !lck.getLock( ) ){
        throw new RejectedException( 98, RejectedException.BUSY );
      }
      // A tid that still has a running IPOStepInstance is rejected as busy.
      IPOStepInstance inst = IPOStepInstance.getInstanceByJobID( oTid );
      if( inst != null ){
        throw new RejectedException( 102, RejectedException.BUSY, oTid );
      }
      // getTxState yields the stored state as a string together with the transaction's logging
      // unit, and either may be null.
      Object[] res = tLog.getTxState( oTid );
      String sState = (String)res[0];
      XclLoggingHandler.LoggingUnit unit =
        (XclLoggingHandler.LoggingUnit)res[1];
      if( sState == null ){
        throw new XcelleratorException( 103,
          oTid );
      }
      // An unparsable state keeps -1 and ends in the error 104 branch below, as QUERY or any other
      // unknown value does.
      int oldState = -1;
      int outState = newState;
      try{
        oldState = Integer.parseInt( sState );
      } catch( NumberFormatException nex ){}
      // Each branch sets wLevel as in the table of the doc comment; FINAL maps to the matching
      // terminal state, while QUERY or any other newState keeps outState at oldState with wLevel
      // 0.
      if( oldState == 0){    // STARTED
        if( newState == 0){
          wLevel = 0;
        } else if( newState == 1){
          wLevel = 2;
        } else if( newState == 2){
          wLevel = 0;
        } else if( newState == 3){
          wLevel = 2;
        } else if( newState == 4){
          wLevel = 1;
        } else if( newState == 6){
          wLevel = 1;
          outState = 4;
        } else{
          outState = oldState;
        }
      } else if( oldState == 1){    // INCOMMIT
        if( newState == 0){
          wLevel = 2;
        } else if( newState == 1){
          wLevel = 0;
        } else if( newState == 2){
          wLevel = 2;
        } else if( newState == 3){
          wLevel = 1;
        } else if( newState == 4){
          wLevel = 2;
        } else if( newState == 6){
          wLevel = 1;
          outState = 3;
        } else{
          outState = oldState;
        }
      } else if( oldState == 2){    // INROLLBACK
        if( newState == 0){
          wLevel = 0;
        } else if( newState == 1){
          wLevel = 2;
        } else if( newState == 2){
          wLevel = 0;
        } else if( newState == 3){
          wLevel = 2;
        } else if( newState == 4){
          wLevel = 1;
        } else if( newState == 6){
          wLevel = 1;
          outState = 4;
        } else{
          outState = oldState;
        }
      } else if( oldState == 3){    // COMPLETED
        if( newState == 0){
          wLevel = 2;
        } else if( newState == 1){
          wLevel = 0;
        } else if( newState == 2){
          wLevel = 2;
        } else if( newState == 3){
          wLevel = 0;
        } else if( newState == 4){
          wLevel = 2;
        } else if( newState == 6){
          wLevel = 0;
          outState = 3; /* effectively doing nothing */
        } else{
          outState = oldState;
        }
      } else if( oldState == 4){    // CANCELLED
        if( newState == 0){
          wLevel = 0;
        } else if( newState == 1){
          wLevel = 2;
        } else if( newState == 2){
          wLevel = 0;
        } else if( newState == 3){
          wLevel = 2;
        } else if( newState == 4){
          wLevel = 0;
        } else if( newState == 6){
          wLevel = 0;
          outState = 4; /* effectively doing nothing */
        } else{
          outState = oldState;
        }
      } else{
        // this includes oldState == QUERY
        throw new XcelleratorException( 104,
          oTid+" "+oldState );
      }
      boolean performed = false;
      // Example: oldState INCOMMIT (1) and newState FINAL (6) give wLevel 1 and outState COMPLETED
      // (3). With deny 1 the change is written; with deny 0 it is refused, throwing error 105 only
      // when ex is true and otherwise reporting performed false.
      if( wLevel > deny ){
        if( ex ){
          throw new XcelleratorException( 105,
            mkState( oldState )+" "+mkState( newState )+" "+wLevel+" "+deny );
        }
      } else{
        // When the effective state equals the old one nothing is written, yet performed is still
        // reported as true.
        if( oldState != outState ){
          if( unit == null ){
            unit = new XclLoggingHandler.LoggingUnit( );
          }
          StringBuffer msg = new StringBuffer( );
          msg.append( REC_PERFORMED );
          msg.append( crlf );
          msg.append( "Initial Execution-Status: " );
          msg.append( mkState( oldState ) );
          msg.append( crlf );
          msg.append( "Intended Execution-Status: " );
          msg.append( mkState( newState ) );
          msg.append( crlf );
          msg.append( "Effective Execution-Status: " );
          msg.append( mkState( outState ) );
          msg.append( crlf );
          msg.append( "Determined Warning-Level: "+wLevel );
          msg.append( crlf );
          // Changes at level 2 are logged as SEVERE, lower levels as WARNING.
          Level level = Level.WARNING;
          if( wLevel >= 2 ){
            level = Level.SEVERE;
          }
          LogRecord record = new LogRecord( level, msg.toString( ) );
          unit.appendRecoveryRecord( record );
          tLog.updateTlogStatus( oTid, outState, unit );
        }
        performed = true;
      }
      XMLTagAssembler xml = new XMLTagAssembler( "settxstate", "",
        "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 20000 );
      xml.appendAttribute( "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance" );
      xml.appendAttribute( "xsi:schemaLocation",
        "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/settxstate.xsd" );
      xml.appendAttribute( "tid", oTid );
      xml.appendAttribute( "inState", mkState( oldState ) );
      xml.appendAttribute( "newState", mkState( newState ) );
      xml.appendAttribute( "deny", ""+deny );
      xml.appendAttribute( "ex", ""+ex );
      XMLTagAssembler result = xml.attachTag( "result" );
      result.appendAttribute( "outState", mkState( outState ) );
      result.appendAttribute( "performed", ""+performed );
      result.appendAttribute( "warning", ""+wLevel );
      // wLevel is only ever set to 0, 1 or 2, so exactly one of the three messages becomes the
      // result content.
      String wMsg = "";
      if( wLevel == 0 ){
        wMsg = REC_SAFE;
      }
      if( wLevel == 1 ){
        wMsg = REC_UNRELIABLE;
      }
      if( wLevel == 2 ){
        wMsg = REC_IMPROPER;
      }
      result.appendContent( wMsg );
      result.close( );
      xml.close( );
      return xml.getResult( ).toString( );
    } catch( Throwable th ){
      // Failures inside the try, including rejections and errors 102 to 105, leave as a new
      // XcelleratorException that wraps them.
      throw new XcelleratorException( th );
    } finally{
      if( lck != null ){
        lck.releaseLock( );
      }
    }
  }

  /**
   * Returns "???" for values outside 0 to 6; the codes 0 STARTED, 1 INCOMMIT and 2 INROLLBACK
   * match those used throughout this class.
   */
  private static String mkState( int state ){
    String ret = "???";
    if( state == 0){    // STARTED
      ret = "STARTED";
    } else if( state == 1){    // INCOMMIT
      ret = "INCOMMIT";
    } else if( state == 2){    // INROLLBACK
      ret = "INROLLBACK";
    } else if( state == 3){    // COMPLETED
      ret = "COMPLETED";
    } else if( state == 4){    // CANCELLED
      ret = "CANCELLED";
    } else if( state == 5){    // QUERY
      ret = "QUERY";
    } else if( state == 6){    // FINAL
      ret = "FINAL";
    }
    return ret;
  }

  /**
   * Runs the recovery of one step with the given budget and keeps its result only if the count is
   * not 0. A step whose lock was busy keeps count 0 and is left out, as is a step whose only tid
   * was the running transaction. Returns the signed count.
   */
  private int performRecovery( String ipoStep, Vector res, int max ) throws XcelleratorException{
    RecoveryResult recRes = new RecoveryResult( ipoStep, max );

    if( recRes.getCount( ) == 0 ){
      return 0;
    }
    res.add( recRes );
    return recRes.getCount( );
  }

  /**
  * Attempts to activate or deactivate a specific IPO Step.<br>
  * An IPO Step is activated if it has no transactions in doubt,
  *  otherwise it is deactivated.<br>
  * The adjustment is only performed if the property xcl.recovery is "enabled".
  *
  * @param ipoStepUri      - The IPO Step which shall be activated or deactivated.<br />
  *  If empty, all deployed IPO Steps are processed.<br />
  *  If the IPO Step is unknown, no entry is added to the result.
  * @param deactivateOnly  - If true the IPO Step will only be deactivated, never activated.
  * @return A string with the following XML format<br />
  *  &lt;recovact mode ipoStepUri deactivateOnly started millis&gt;<br />
  *  &lt;ipoStep uri deactCause adjusted inDoubt/&gt;<br />
  *  ...<br />
  *  &lt;/recovact&gt;<br />
  *  deactCause = n/a | manual | error | deployment | recovery<br />
  *  adjusted = 'true' | 'false' | 'skipped' | 'unwanted'
  */
  synchronized String recovact( String ipoStepUri, boolean deactivateOnly )
    throws XcelleratorException{
    RecoveryLock lck = null;

    try{
      SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMddHHmmss" );
      Date start = new Date( );
      Vector steps = new Vector( );
      DefaultedProperties props = Xcellerator.getInitProps( );
      String recovery = props.getProperty( "xcl.recovery" );
      // Same enabled check and recovery lock as in recovery; disabled mode returns a recovact
      // document without ipoStep elements.
      if( recovery.equals( "enabled" ) ){
        lck = new RecoveryLock( tid );
        if( !lck.getLock( ) ){
          throw new RejectedException( 98, RejectedException.BUSY );
        }
        // An empty uri adjusts every deployed step from AppDeployment, not only the steps listed
        // in the transaction log.
        if( ipoStepUri.length( ) == 0 ){
          String[] names = null;
          names = AppDeployment.enumIPOSteps( );
          for( int i = 0; i < names.length; i++ ){
            performAdjustment( names[i], steps,
              deactivateOnly );
          }
        } else{
          performAdjustment( ipoStepUri, steps, deactivateOnly );
        }
      } else{
        recovery = "disabled";
      }
      long millis = tLog.ts( start );
      XMLTagAssembler xml = new XMLTagAssembler( "recovact", "",
        "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 5000 );
      xml.appendAttribute( "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance" );
      xml.appendAttribute( "xsi:schemaLocation",
        "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.internal.xc/xsd/recovact.xsd" );
      xml.appendAttribute( "mode", recovery );
      xml.appendAttribute( "ipoStepUri", ipoStepUri );
      xml.appendAttribute( "deactivateOnly", ""+deactivateOnly );
      xml.appendAttribute( "started", sdf.format( start ) );
      xml.appendAttribute( "millis", ""+millis );
      for( int i = 0; i < steps.size(); i++ ){
        AdjustmentResult curr =
          (AdjustmentResult)steps.get( i );
        appendAdjustment( curr, xml );
      }
      xml.close( );
      return xml.getResult( ).toString( );
    } catch( Throwable th ){
      throw new XcelleratorException( th );
    } finally{
      if( lck != null ){
        lck.releaseLock( );
      }
    }
  }

  /**
   * Turns the adjusted code into its reported word: 0 false, 1 true, -1 skipped, -2 unwanted,
   * anything else "?".
   */
  private void appendAdjustment( AdjustmentResult curr, XMLTagAssembler xml ){
    XMLTagAssembler ipoStep = xml.attachTag( "ipoStep" );
    ipoStep.appendAttribute( "uri", curr.IPOStep );
    ipoStep.appendAttribute( "deactCause", curr.deactCause );
    String str = "?";
    if( curr.adjusted == 0 ){
      str = "false";
    } else if( curr.adjusted == 1 ){
      str = "true";
    } else if( curr.adjusted == -1 ){
      str = "skipped";
    } else if( curr.adjusted == -2 ){
      str = "unwanted";          
    }
    ipoStep.appendAttribute( "adjusted", str );
    ipoStep.appendAttribute( "inDoubt", ""+curr.inDoubt );
    ipoStep.close( );
  }

  /**
   * Decides and applies the activation of one step while holding its IPOStepLock and appends an
   * AdjustmentResult. Unknown steps and steps whose isSequential() is not 2 add nothing.
   */
  private void performAdjustment( String ipoStep, Vector res, boolean deactivateOnly )
    throws XcelleratorException{
    AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri( ipoStep );
    if( def == null ){
      return;    // unknown IPO Step
    }
    if( def.isSequential() != 2 ){
      return;
    }
    IPOStepInstance.IPOStepLock lck = null;
    try{
      lck = IPOStepInstance.getIPOStepLock( tid );
      // A busy lock yields a skipped entry with inDoubt -1.
      if( !lck.getLock( ipoStep, true ) ){
        AdjustmentResult ares = new AdjustmentResult( ipoStep );
        res.add( ares );
        return;
      }
      int inDoubt = 0;
      // A tid counts as in doubt if it is in STARTED, INCOMMIT or INROLLBACK state.
      inDoubt += tLog.getTidCount( ipoStep, "STARTED" );
      inDoubt += tLog.getTidCount( ipoStep, "INCOMMIT" );
      inDoubt += tLog.getTidCount( ipoStep, "INROLLBACK" );
      // When called for the running step, its own transaction is among those counted, so one is
      // subtracted; requiring at least 1 keeps the count from going negative.
      if( ipoStep.equals( currStep ) && inDoubt >= 1 ){
        // exclude the transaction of the currently running IPO Step
        inDoubt--;
      }
      boolean activate = false;
      if( inDoubt == 0 ){
        activate = true;
      }
      // With deactivateOnly, a step that would be activated is left as it is and its current cause
      // is reported instead, with inDoubt 0.
      if( activate && deactivateOnly ){
        int oldCause = def.onerTracker.getCause( );
        AdjustmentResult ares = new AdjustmentResult( ipoStep, oldCause );
        res.add( ares );
        return;
      }
      // setRecoveryActivation returns the resulting cause code, and AdjustmentResult reads a
      // negative code as no change made.
      int newCause = def.onerTracker.setRecoveryActivation( activate );
      AdjustmentResult ares = new AdjustmentResult( ipoStep,
        newCause, inDoubt );
      res.add( ares );
    } finally{
      if( lck != null ){
        lck.releaseLocks( );
      }
    }
  }

  /**
  * Executes the activation adjustment of all deployed IPO Steps as a 
  * transaction of the given work resource and releases the resource afterwards.
  */  
  static void recovact( IPOWorkResource wRes )
    throws XcelleratorException{
    // ok stays false if getTransactionLog or execute throws, and in that case release receives
    // true.
    boolean ok = false;
    try{
      TransactionLog tLog = wRes.getTransactionLog( );
      // Built without a running transaction; wRes.execute drives it through the
      // TransactionExecutor methods below.
      Recovery executor = new Recovery( tLog );
      wRes.execute( executor );
      ok = true;
    } finally{
      if( wRes != null ){
        wRes.release( !ok );
      }
    }
  }

  @Override
  public void initTransaction( IPOWorkResource res, String tid, 
    boolean isOuter ) throws Throwable{
    // do nothing
  }             
      
  @Override
  public void executeTransaction( IPOWorkResource res, String tid, 
    boolean isOuter ) throws Throwable{
    RecoveryLock lck = null;
    try{
      // this.tid is set first because the recovery lock and performAdjustment's IPOStepLock are
      // taken in its name; it is reset to empty in finally so later calls on this object run
      // without it.
      this.tid = tid;
      lck = new RecoveryLock( tid );
      if( !lck.getLock( ) ){
        throw new RejectedException( 98, RejectedException.BUSY );
      }
      Vector steps = new Vector( );
      // Adjusts every deployed step with deactivateOnly false; the results collected in steps are
      // not reported.
      String[] names = AppDeployment.enumIPOSteps( );
      for( int i = 0; i < names.length; i++ ){
        performAdjustment( names[i], steps, false );
      }
    } finally{
      if( lck != null ){
        lck.releaseLock( );
      }
      this.tid = "";
    }
  }

  @Override
  public void finishTransaction( IPOWorkResource res, String tid, 
    boolean isOuter, Throwable th ) throws Throwable{
    // do nothing
  }

  /**
   * The recovery lock is already released at the end of executeTransaction, so no cleanup remains.
   */
  @Override
  public void cleanup( IPOWorkResource res, String tid, 
    boolean isOuter, boolean didCommit ){
    // do nothing
  }
}
