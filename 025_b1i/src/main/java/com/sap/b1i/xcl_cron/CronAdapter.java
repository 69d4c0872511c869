package com.sap.b1i.xcl_cron;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.ActiveSourceInteractionSPLT;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

/** CRON/ACTIVESOURCE/SPLT IPO Source interaction. This interaction always returns the time stamp
 * the IPO was triggered for, together with the URI of the step.
 */
public class CronAdapter implements ActiveSourceInteractionSPLT {
  private String uri=null;
  private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
  private AdapterCallback cb=null;
  private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator");

  public CronAdapter() {
  }

  public void get( SPLTAdapterOutputStream outStream, DBLayer.DBConnection dbConn, Object data, int flags ) throws XcelleratorException {
    // data contains the targeted trigger time
    Date tStamp = (Date) data;
    StringBuffer msg = preparePayload( tStamp );
    outStream.startXMLWrapperFragment( msg );
  }

  // Setup the adapter: keep the callback and the canonical URI of the step.
  public void afterCreate( AdapterProperties globalSettings, AdapterProperties instanceSettings, IPOStepURI currUri, AdapterCallback callback, String baseDir )
    throws XcelleratorException {
    cb = callback;
    uri = currUri.getCanonicalURI( true, false );
  }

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

  public void mustDestroy() throws XcelleratorException {
    cb = null;
    uri = null;
  }

  public String adapterName() {
    return "CRON";
  }

  public String getVersion() {
    return "1.4.0";
  }

  public boolean isCompatibleTo( String version ) {
    return true;
  }

  public ActiveListenerHandler getActiveListenerHandler( AdapterProperties props ) {
    return new CronListener();
  }

  // generate the payload string representing the time stamp and the URI which is triggered
  private StringBuffer preparePayload( Date tStamp ) {
    XMLTagAssembler xml = new XMLTagAssembler( "cron", "", "xmlns=\"urn:com.sap.b1i.xcellerator:spltdoc\"", 2000 );
    xml.appendAttribute( "uri", uri );
    xml.appendAttribute( "tStamp", getTimeStamp( tStamp ) );
    xml.close();

    return xml.getResult();
  }

  // return timestamp as string
  private String getTimeStamp( Date deDa ) {
    return sdf.format( deDa );
  }
}
