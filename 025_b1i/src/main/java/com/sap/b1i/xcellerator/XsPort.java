/*
 * Bridges a business-processor call to a port running in the same JVM. It requires the xcl.tid job
 * id and the portID in inProps, and copies every input property onto the input message. It then
 * wraps both messages as XclMessages and hands them to IPOStepInstance.performSecIO. Afterwards it
 * copies the properties reported by the output message into outProps.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.Callable;

import java.sql.Connection;
import java.util.Enumeration;
import java.util.Properties;

/**
 * B1i port running within the same JVM. May be used to retrieve or to send data from/to a port.
 */
public class XsPort implements Callable {

  public XsPort() {
  }

  // -----------------------------------------------------------------------------------------------

  public boolean isThreadSafe() {
    return true;
  }

  public boolean usesJDBC() {
    return false;
  }

  // -----------------------------------------------------------------------------------------------

  public boolean call(Properties inProps, BizProcMessage inMsg,
                      Properties outProps, BizProcMessage outMsg,
                      Connection conn, String jobID ) throws Exception {
    // get port ids
    String xclJobId = inProps.getProperty( "xcl.tid" );
    // A missing id raises XcelleratorException with a distinct code per id and the caller's job
    // id.
    if( xclJobId == null )
      throw new XcelleratorException( 27, jobID );
    String portID = inProps.getProperty( "portID" );
    if( portID == null )
      throw new XcelleratorException( 28, jobID );

    // propertyNames also lists keys that come from inProps' defaults, and getProperty resolves
    // them, so defaulted values reach the message too.
    Enumeration enu = inProps.propertyNames();

    while( enu.hasMoreElements() ) {
      String key = (String) enu.nextElement();
      String value = inProps.getProperty( key );

      inMsg.setProperty( key, value );
    }

    XclMessage inXcl = new XclMessage( inMsg, false );
    XclMessage outXcl = new XclMessage( outMsg, false );
    IPOStepInstance.performSecIO( xclJobId, portID, inXcl, outXcl );

    // Values are read back through getProperty on the output message for each returned key.
    String[] retProps = outMsg.enumProperties( 1 );

    for( int i=0; i < retProps.length; i++ ) {
      String key = retProps[i];
      String value = outMsg.getProperty( key );

      outProps.setProperty( key, value );
    }

    // The result is true whenever no exception was thrown, so failures surface only as exceptions.
    return true;
  }

  // -----------------------------------------------------------------------------------------------

  public void mustDestroy() {
  }
}
