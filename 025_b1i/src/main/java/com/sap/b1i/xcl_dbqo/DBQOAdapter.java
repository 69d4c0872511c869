package com.sap.b1i.xcl_dbqo;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.DBQueue;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.PassiveSinkInteractionUPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.UPLTAdapterInputStream;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.b1i.xcellerator.XclMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Logger;

/** DBQO/PASSIVESINK/UPLT
 */
public class DBQOAdapter implements PassiveSinkInteractionUPLT {
  private static Logger logger = PackageLogger.getLogger( "com.sap.b1i.xcellerator" );

  // maps each queue to the set of streams to put into. Not filled in case of a dynamic
  // stream list
  private TreeMap queues = new TreeMap();

  // true for operation put, false otherwise
  private boolean isPut;

  // callback
  private AdapterCallback cb;

  // single queue, set unless streams is -
  private String classicModeQ = null;

  // Specifies that the stream list is taken from dbq.streams on each call (streams=*)
  private boolean dynamicList = false;

  public DBQOAdapter() {
  }

  // -----------------------------------------------------------------------------------------------

  public void put( UPLTAdapterInputStream callPayload, IPOStepURI currUri, DBLayer.DBConnection dbConn ) throws XcelleratorException {
    ByteArrayOutputStream ostr = new ByteArrayOutputStream();

    try {
      TreeMap currQs = queues;

      // in case of dynamic list mode, this can be overruled
      if( dynamicList ) {
        String dynamicListS = callPayload.getProperty( "dbq.streams" );
        if( dynamicListS == null )
          throw new XcelleratorException( 63, currUri.toString() );

        currQs = new TreeMap();
        TreeSet currS = new TreeSet();

        StringTokenizer sList = new StringTokenizer( dynamicListS );
        while( sList.hasMoreElements() ) {
          String stream = sList.nextToken( );
          currS.add( stream );
        }

        currQs.put( classicModeQ, currS );
      }

      // read the payload
      while( callPayload.availableNext() > 0 ) {
        byte[] buffer = new byte[8096];
        int read = callPayload.readData( buffer );

        ostr.write( buffer, 0, read );
      }

      ostr.close();

      // prepare data
      BizProcMessage msg = new BizProcMessage( ostr.toByteArray(), callPayload.getPlType() );
      msg.setInitiator( callPayload.getInitiator() );

      // Preserve message IDs stored in input
      String msgId     = callPayload.getProperty( "xcm.msgid" );
      if( msgId != null )
        msg.setPrivilegedProperty( "xcm.msgid", msgId );

      String usrMsgId  = callPayload.getProperty( "xcm.usrmsgid" );
      if( usrMsgId != null )
        msg.setPrivilegedProperty( "xcm.usrmsgid", usrMsgId );

      XclMessage xcl = new XclMessage( msg, true );

      // access the queue
      IPOWorkResource wRes = cb.getIPOWorkResource();
      DBQueue dbq = wRes.getDBQueue();
      String instId = currUri.getInstID();

      boolean wasPopulated = false;
      if( isPut ) {
        wasPopulated = dbq.mPut( currQs, xcl, instId );
      } else {
        wasPopulated = dbq.mBack( currQs, xcl, instId );
      }

      // default behavior is to throw an exception if the data has not been stored somewhere,
      // unless dbq.allowempty is true
      if( !wasPopulated ) {
        String allowEmpty = callPayload.getProperty( "dbq.allowempty" );

        if( allowEmpty == null )
          throw new XcelleratorException( 63, currUri.toString() );
        else if( !allowEmpty.equals( "true" ) )
          throw new XcelleratorException( 63, currUri.toString() );
      }
    } catch( BMException ex ) {
      throw new XcelleratorException( ex );
    } catch( IOException ex ) {
      throw new XcelleratorException( ex );
    }
  }

  // -----------------------------------------------------------------------------------------------

  public void afterCreate( AdapterProperties globalSettings, AdapterProperties instanceSettings, AdapterCallback callback, String baseDir ) throws XcelleratorException {
    cb = callback;

    // use default queue "*"
    String queue = instanceSettings.getProperty( "queue", "*" );

    // use default stream ""
    String streams = instanceSettings.getProperty( "streams", "" );

    // unless streams is -, queue names a single queue
    if( !streams.equals( "-" ) ) {
      classicModeQ = queue;
    }

    // streams=* takes the stream list from each message
    if( streams.equals("*") ) {
      dynamicList = true;
    }

    // get operation, use put by default
    String op = instanceSettings.getProperty( "operation", "put" );
    if( op.equals( "put" ) )
      isPut = true;
    else
      isPut = false;

    if( classicModeQ == null ) {
      // parse queue as |-separated entries, each a queue followed by its streams
      StringTokenizer cQ = new StringTokenizer( queue, "|" );
      while( cQ.hasMoreElements() ) {
        String currQS = cQ.nextToken();

        StringTokenizer cS = new StringTokenizer( currQS );
        if( !cS.hasMoreElements() )
          continue;
        String currQ = cS.nextToken();

        TreeSet streamList = (TreeSet) queues.get( currQ );
        if( streamList == null )
          streamList = new TreeSet();

        while( cS.hasMoreElements() ) {
          String currStream = cS.nextToken();
          streamList.add( currStream );
        }

        queues.put( currQ, streamList );
      }
    } else {
      // only in case of fixed streams
      if( !dynamicList ) {
        TreeSet streamList = new TreeSet();

        // the streams are a whitespace separated list
        if( !dynamicList ) {

          StringTokenizer sList = new StringTokenizer( streams );
          while( sList.hasMoreElements() ) {
            String stream = sList.nextToken( );
            streamList.add( stream );
          }
        }

        queues.put( queue, streamList );
      }
    }
  }

  public void mustDestroy() throws XcelleratorException {
    // void
  }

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
    return new PingResult();
  }

  public String adapterName() {
    return "DBQO";
  }

  public String getVersion() {
    return "1.0.1";
  }

  public boolean isCompatibleTo( String version ) {
    return true;
  }
}
