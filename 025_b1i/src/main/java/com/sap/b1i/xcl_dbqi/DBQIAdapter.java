/*
 * Source adapter that reads messages from the database queue. availableInput lists the
 * queue/stream pairs that currently hold data, one AdapterProperties per pair. get takes one
 * message from the configured queue and a stream, either fixed or given per call in dbq.stream. It
 * copies the message's initiator, payload type, bytes and id properties into the output stream.
 * afterCreate must run before get, since get uses the queue, stream and callback it stores.
 */
package com.sap.b1i.xcl_dbqi;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterInputProperties;
import com.sap.b1i.xcellerator.DBQueue;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.InputChecker;
import com.sap.b1i.xcellerator.InputCheckerEx;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.PseudoActiveSourceInteractionUPLT;
import com.sap.b1i.xcellerator.UPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.Xcellerator;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.b1i.xcellerator.XclMessage;

import java.util.logging.Logger;

public class DBQIAdapter implements PseudoActiveSourceInteractionUPLT, InputCheckerEx {
  private static Logger logger = PackageLogger.getLogger( "com.sap.b1i.xcellerator" );

  /**
   * Set by afterCreate, each defaulting to "*" when not configured.
   */
  private String queue;
  private String stream;
  private AdapterCallback cb;

  public DBQIAdapter() {
  }

  // -----------------------------------------------------------------------------------------------

  public InputChecker getInputChecker( AdapterProperties glbSettings ) {
    // The adapter is its own input checker, whatever glbSettings holds.
    return this;
  }

  public AdapterProperties[] availableInput( int limit ) throws XcelleratorException {
    // The finally block calls release(!ok), so success, including the empty case, releases with
    // false and any exception releases with true.
    boolean ok = false;
    IPOWorkResource wRes = null;

    try {
      wRes = Xcellerator.getIPOWorkResource();
      DBQueue dbq = wRes.getDBQueue();
      // The result is a flat array of alternating queue and stream names; for example, [q1, s1,
      // q2, s2] yields two entries.
      String queueStreams[] = dbq.populatedStreams( limit );

      if( queueStreams.length == 0 ) {
        ok = true;
        return new AdapterProperties[0];
      }

      // queueStreams holds pairs of queue and stream
      AdapterProperties props[] = new AdapterProperties[queueStreams.length / 2];
      // i steps through the array two at a time while j counts the output entries.
      for( int i=0, j=0; i < queueStreams.length; i += 2, j++ ) {
        String queue = queueStreams[i];
        String stream = queueStreams[i + 1];
        AdapterProperties curr = new AdapterProperties( adapterName() );
        curr.setProperty( "queue", queue );
        curr.setProperty( "stream", stream );
        props[j] = curr;
      }

      ok = true;
      return props;
    } catch( XcelleratorException ex ) {
      ok = false;
      throw ex;
    } catch( Throwable th ) {
      ok = false;
      throw new XcelleratorException( th );
    } finally  {
      if( wRes != null )
        wRes.release( !ok );
    }
  }

  public void get( B1iAdapterInputProperties inProps, UPLTAdapterOutputStream retrievedPayload, IPOStepURI currUri, DBLayer.DBConnection dbConn ) throws XcelleratorException {
    try {
      // A fixed configured stream is used as is; only "*"-prefixed names or names containing "%"
      // are resolved per call.
      String effectiveStream = stream;

      // in case of a * or a SQL pattern, the stream is taken from dbq.stream
      if( stream.startsWith( "*" ) || stream.contains( "%" ) ) {
        effectiveStream = inProps.getProperty( "dbq.stream" );

        // A pattern stream with no dbq.stream supplied fails with code 64 and the step URI.
        if( effectiveStream == null )
          throw new XcelleratorException( 64, currUri.toString() );
      }

      // The resolved stream is written to the output even when no message is found.
      retrievedPayload.setProperty( "dbq.stream", effectiveStream );
      IPOWorkResource wRes = cb.getIPOWorkResource();
      DBQueue dbq = wRes.getDBQueue();
      String instId = null;

      // pass the instance id unless in ip mode
      String isIp = inProps.getProperty( "dbq.isIp" );
      // Any value of dbq.isIp, even "false", suppresses the instance id; only its absence passes
      // it.
      if( isIp == null ) {
        instId = currUri.getInstID();
      }

      XclMessage xcl = dbq.get( queue, effectiveStream, instId );

      // A null result marks the output with dbq.found=false and appends no payload.
      if( xcl == null ) {
        retrievedPayload.setProperty( "dbq.found", "false" );
      } else {
        retrievedPayload.setProperty( "dbq.found", "true" );

        BizProcMessage bpm = xcl.getMessage();

        String msgID     = bpm.getProperty( "xcm.msgid" );
        String usrMsgId  = bpm.getProperty( "xcm.usrmsgid" );
        String qMsgId    = bpm.getProperty( "dbq.qmsgid" );
        String plType    = bpm.getPayloadType();
        byte[] payload   = bpm.getMSGPayload();

        // state the initiator as stored, together with the payload type and data
        retrievedPayload.setRawInitiator( bpm.getInitiator() );
        retrievedPayload.statePlType( plType );
        retrievedPayload.appendData( payload );

        // Id properties are copied only when the stored message carries them.
        if( msgID != null )
          retrievedPayload.setProperty( "xcm.msgid", msgID );
        if( usrMsgId != null )
          retrievedPayload.setProperty( "xcm.usrmsgid", usrMsgId );
        if( qMsgId != null )
          retrievedPayload.setProperty( "dbq.qmsgid", qMsgId );

        // The initiator is exposed both as the raw initiator and as the dbq.initiator property.
        retrievedPayload.setProperty( "dbq.initiator", bpm.getInitiator() );
      }
    } catch( BMException ex ) {
      // BMException is wrapped, while XcelleratorException passes through unchanged.
      throw new XcelleratorException( ex );
    }
  }

  // -----------------------------------------------------------------------------------------------

  public void afterCreate( AdapterProperties globalSettings, AdapterProperties instanceSettings, AdapterCallback callback, String baseDir ) throws XcelleratorException {
    cb = callback;

    // With no stream configured, the default "*" makes every get call require dbq.stream.
    queue = instanceSettings.getProperty( "queue", "*" );
    stream = instanceSettings.getProperty( "stream", "*" );
  }

  public void mustDestroy() throws XcelleratorException {
  }

  // -----------------------------------------------------------------------------------------------

  // always ok
  public boolean isUsable() {
    return true;
  }

  public void redo( Object redoInfo ) throws XcelleratorException {
    // void
  }

  public void undo( Object undoInfo ) throws XcelleratorException {
    // void
  }

  public PingResult ping( AdapterProperties glbSettings, AdapterProperties instSettings, String baseDir ) throws XcelleratorException {
    // A default PingResult is returned without contacting the queue.
    return new PingResult();
  }

  public String adapterName() {
    return "DBQI";
  }

  public String getVersion() {
    return "1.3.2";
  }

  public boolean isCompatibleTo( String version ) {
    return true;
  }
}
