package com.sap.b1i.xcl_wsar;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.EncodingDeterminator;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.SAXDocBase;
import com.sap.b1i.utilities.SAXDocRetriever;
import com.sap.b1i.utilities.SAXDocSplitter;
import com.sap.b1i.utilities.XMLHandler;
import com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.B1iAdapterOutputStream;
import com.sap.b1i.xcellerator.B1iPServletRequest;
import com.sap.b1i.xcellerator.HTTPAuthSessionHandler;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**  <DT><B>Implementation Details: </B> Implements the plugin interface
 *   <code>ActiveBiDirInteractionSPLT</code> to provide WSAR (SOAP over HTTP)
 *   communication capabilities for the xcellerator.
 **/
public class WSARAdapter 
implements ActiveBiDirInteractionSPLT {

  /** Private instance of an XMLHandler <p>
   *  
   */
  private XMLHandler xml = null;

  /** Stores the XMLDocument to process and analyze (splitter functionality). <p>
   *  
   */
  private SAXDocSplitter inDoc  = null;

  /** Reference to the callback <p>
   *  
   */
  private AdapterCallback acb;

  /**  Logger */
  private static Logger logger = PackageLogger.getLogger (
    "com.sap.b1i.xcellerator", "XcelleratorMsgs");

  @Override
  public String getVersion() {
    return "1.0.4";
  }

  @Override
  public String adapterName() {
    return "WSAR";
  }

  @Override
  public boolean isCompatibleTo(final String version) {
    return true;
  }

  /**
   *  Lazily sets up the SOAP envelope splitter.
   */
  private void init()
  throws Exception {
    if (this.xml != null)
      return;

    this.xml   = new XMLHandler();
    this.inDoc = new SAXDocSplitter(this.xml, false);
    this.inDoc.setNSList ("xmlns:SOAP-ENV=\'http://schemas.xmlsoap.org/soap/envelope/\'");
    this.inDoc.addXPathExpression ("/SOAP-ENV:Envelope/SOAP-ENV:Body/*");
    this.inDoc.addXPathMValuesExpression(
      "/SOAP-ENV:Envelope/SOAP-ENV:Header/*/@SOAP-ENV:mustUnderstand");

    return;
  }

  /**
   *  Stores the input stream in the call data; the response is written
   *  later by {@link #deferredPut}.
   *
   *  @param  iStr  
   *  @param  dbConn  
   *  @param  passThrough  
   */
  @Override
  public void put(
    final SPLTAdapterInputStream iStr,
    final DBLayer.DBConnection    dbConn,
    final Object                  passThrough)
    throws XcelleratorException {
    WSARListener.SoapCallData scd = (WSARListener.SoapCallData)passThrough;
    scd.iStr = iStr;
    return;
  }
  
  /**
   *  Writes the stored result as SOAP response to the HTTP response.
   *
   *  @param  scd  call data holding input stream and HTTP response
   */
  public static void deferredPut (
    final WSARListener.SoapCallData scd) 
  throws XcelleratorException {
    SPLTAdapterInputStream      iStr = scd.iStr;
    HttpServletResponse resp = scd.response;
    
    if (iStr == null)
      return;
    
    ServletOutputStream os = null;

    try {
      String[] aux = iStr.enumProperties();
      if (aux.length > 0) {
        for (int i = 0; i < aux.length; i++) {
          if (aux[i].startsWith("httpheader.")) {
            String key =  aux[i].substring(11);
            String value = iStr.getProperty(aux[i]);
            resp.addHeader(key, value);
          }
        }
      }
      resp.setContentType("text/xml; charset=" + scd.encoding);
      WSARListener.setResponseHeaders(resp);
      StringBuffer resp2 = new StringBuffer();
      resp2.append ("<?xml version='1.0' encoding=\"");
      resp2.append (scd.encoding);
      resp2.append ("\"?>\r\n");
      resp2.append ("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"");
      resp2.append ("http://schemas.xmlsoap.org/soap/envelope/");
      resp2.append ("\"><SOAP-ENV:Body>");
      int fragtype = iStr.getNextXMLFragment(resp2);

      while (fragtype != 0) {
        fragtype = iStr.getNextXMLFragment(resp2);
      }

      resp2.append ("</SOAP-ENV:Body>");
      resp2.append ("</SOAP-ENV:Envelope>");

      byte[] retDoc = resp2.toString().getBytes(scd.encoding);
      os = resp.getOutputStream();
      os.write(retDoc);
    } catch (UnsupportedEncodingException ex) {
      throw new XcelleratorException(ex);
    } catch (Throwable cause) {
      throw new XcelleratorException(cause);
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException ex) {
          // ignored
        }
      }
    }

    return;
  }

  /**
   *  Reads the SOAP request and passes its body to the output stream.
   *
   *  @param  oStr  
   *  @param  dbConn  
   *  @param  passThrough  
   *  @param  sagaChunking
   */
  @Override
  public void get(
    final SPLTAdapterOutputStream oStr,
    final DBLayer.DBConnection    dbConn,
    final Object                  passThrough,
    final int                     sagaChunking)
    throws XcelleratorException {
    try {
      WSARListener.SoapCallData scd = (WSARListener.SoapCallData)passThrough;
      HttpServletRequest req = scd.request.getRequest();
      
      scd.assignedTid = acb.getIPOWorkResource().getOuterTid();
      scd.adType = WSARListener.SoapCallData.WSAR_AD;
      HTTPAuthSessionHandler.RequestState rstate = scd.requestState;
      rstate.registerAssociatedExecution(scd.assignedTid, req.isSecure());
      
      // fill the initiator data of the call that
      // are stored from the current request state
      // to the structure passed with the
      // adapter stream
      oStr.setInitiator(scd.requestState.getInitiatorData());
      Enumeration enu = req.getHeaderNames();
      if (enu != null) {
        while (enu.hasMoreElements()) {
          boolean mightBeSessionIDHere = false;
          String currHeader = (String)enu.nextElement();
          Enumeration vals = req.getHeaders(currHeader);
          if (vals != null) {
            StringBuffer valueList = new StringBuffer();
            boolean first = true;
            while (vals.hasMoreElements()) {
              String currVal = (String)vals.nextElement();
              if (first)
                first = false;
              else
                valueList.append(",");
              valueList.append(currVal);
              
              if(currVal.toLowerCase(Locale.ENGLISH).contains("session")) {
                mightBeSessionIDHere = true;
              }
              
            }
            
            if (currHeader.equals("SOAPAction")) {
              // Don't prepend mapping specific prefix here!
              // SOAPAction has a specific meaning and typically
              // would be checked literally.
              oStr.setProperty(currHeader, valueList.toString());
            }
            else if (mightBeSessionIDHere) {
              // values that may carry a session ID get a "-" prefix
              oStr.setProperty("-httpheader." + currHeader, valueList.toString());
            } else {
              oStr.setProperty("httpheader." + currHeader, valueList.toString());
            }
          }
        }
      }
      byte[] payload = scd.request.getReqestData();
      String propNames[] = scd.requestInfo.parameters.enumProperties(1);
        
      for (int i = 0; i < propNames.length; i++) {
        oStr.setProperty(
          "querykey." + propNames[i],
          scd.requestInfo.parameters.getProperty(propNames[i]));
      }
      
      String tmp = scd.requestInfo.queryString;
      if (tmp == null)
        tmp = "";
      oStr.setProperty("querystring", tmp);

      this.retrieveHttpProperties(req, oStr);
      
      boolean actionRequired = false;

      EncodingDeterminator enc = new EncodingDeterminator(payload);
      String srcEnc = enc.getEncoding();
      
      if (srcEnc.length() == 0) { 
        srcEnc = "UTF-8";
        actionRequired = true;
      }

      if (!srcEnc.equals("UTF-8"))
        actionRequired = true;
      
      scd.encoding = srcEnc;
      
      // Re-encode the payload as UTF-8 with a fresh XML declaration
      if (actionRequired) {
        StringBuffer result = 
          new StringBuffer("<?xml version='1.0' encoding=\"UTF-8\"?>\r\n");
        String retStr = null;
        retStr = removeXMLDeclAndDTD(payload, srcEnc, enc.getBOMBytesLength());
        if (retStr == null)
          throw new BMException(15);
                  
        result.append(retStr);
        payload = result.toString().getBytes("UTF-8");
      }

      // All the splitting and cutting can be done with the parsed XML.
      this.init();
      this.inDoc.process(payload);

      int mustUnderstand = 0;
      SAXDocBase.ResultIterator res = 
        this.inDoc.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Header/*/@SOAP-ENV:mustUnderstand");
        
      while (res.hasNext()) {
        SAXDocRetriever.ResultPlusNSList rpnl = (SAXDocRetriever.ResultPlusNSList)res.next();
        StringBuffer attrib = rpnl.result;
        
        if (attrib.toString().equals("1"))
          mustUnderstand++;
      }

      scd.mustUnderstand = mustUnderstand;
      if (mustUnderstand > 0) {
        // We understand NOTHING at header level.
        throw new XcelleratorException(106, "" + mustUnderstand);
      }      

      SAXDocBase.ResultIterator res2 = this.inDoc.getXPathExpressionResult("/SOAP-ENV:Envelope/SOAP-ENV:Body/*");
      
      if (res2.hasNext()) {
        SAXDocRetriever.ResultPlusNSList rpnl = (SAXDocRetriever.ResultPlusNSList)res2.next();
        StringBuffer doc = rpnl.result;
        oStr.startXMLWrapperFragment(doc);
      }
      else {
        oStr.startXMLWrapperFragment(
          "<io pltype=\"nil\" " + 
            "xmlns=\"urn:com.sap.b1i.bizprocessor:bizatoms\"" + 
          "/>"
        );
      }

      return;
    } catch (XcelleratorException ex) {
      throw ex;
    } catch (Throwable cause) {
      throw new XcelleratorException(cause);
    }
  }

  /**
   *  Builds a message from the raw request payload, re-encoded as UTF-8.
   *  
   *  @param reqB  the servlet request
   *  @return  the message with the UTF-8 payload
   */
  public static BizProcMessage getPlainInputMessage(
    final B1iPServletRequest reqB)
  throws Exception {
    byte[] payload = reqB.getReqestData();
    boolean actionRequired = false;
    EncodingDeterminator enc = new EncodingDeterminator(payload);
    String srcEnc = enc.getEncoding();
      
    if (srcEnc.length() == 0) { 
      srcEnc = "UTF-8";
      actionRequired = true;
    }

    if (!srcEnc.equals("UTF-8"))
      actionRequired = true;
    
    // Re-encode the payload as UTF-8 with a fresh XML declaration
    if (actionRequired) {
      StringBuffer result = 
        new StringBuffer("<?xml version='1.0' encoding=\"UTF-8\"?>\r\n");
      String retStr = null;
      retStr = removeXMLDeclAndDTD(payload, srcEnc, enc.getBOMBytesLength());
      if (retStr == null)
        throw new BMException(15);
        
      result.append(retStr);
      payload = result.toString().getBytes("UTF-8");
    }
    
    return new BizProcMessage(payload, "xml");
  }
  
  /**
   *  Decodes the payload and strips a leading XML declaration and DTD.
   */
  private static String removeXMLDeclAndDTD(
    final byte[] payload,
    final String encoding,
    final int    offsetOnUtf8) 
  throws Exception {
    return removeStuff(payload, encoding, offsetOnUtf8, false); 
  }

  /**
   *  Decodes the payload and strips a leading XML declaration, DTD and,
   *  optionally, processing instructions.
   */
  private static String removeStuff(
    final byte[]  payload,
    final String  encoding,
    final int     offsetOnUtf8,
    final boolean alsoPIs) 
  throws Exception {
    String inStr = null;

    if (encoding.equals("UTF-8")) {
      inStr = new String(payload, offsetOnUtf8, payload.length - offsetOnUtf8, encoding);
    }
    else {
      inStr = new String(payload, encoding);
    }
      
    int ind = inStr.indexOf('>');

    if (ind == (-1))
      return removeDTD(inStr, alsoPIs);
  
    if (inStr.charAt(ind - 1) != '?')
      return removeDTD(inStr, alsoPIs);

    inStr = inStr.substring(ind + 1);
    int beg = inStr.indexOf('<');

    if (beg == (-1))
      return removeDTD(inStr, alsoPIs);

    return removeDTD(inStr.substring(beg), alsoPIs);
  }

  /**
   *  Strips a DOCTYPE declaration at the start of the string.
   */
  private static String removeDTD(
    final String  inStr,
    final boolean alsoPIs) {
    int ind = inStr.indexOf("<!DOCTYPE");
  
    if (ind == (-1))
      return removePIs(inStr, alsoPIs);
   
    if (ind > 0)
      return removePIs(inStr, alsoPIs);
    
    ind = inStr.indexOf('>');

    if (ind == (-1))
      return removePIs(inStr, alsoPIs);

    String remainder = inStr.substring(ind + 1);
    ind = remainder.indexOf('<');

    if (ind == (-1))
      return removePIs(remainder, alsoPIs);

    return removePIs(remainder.substring(ind), alsoPIs);
  }

  /**
   *  Strips leading processing instructions if requested.
   *  
   *  @param inStr  the text to process
   *  @param doSo   whether to strip at all
   *  @return  the remaining text
   */
  private static String removePIs(
    final String inStr,
    final boolean doSo) {
    String remainder = inStr;
    
    if (!doSo)
      return remainder;

    int indP = remainder.indexOf("<?");

    if (indP == (-1))
      return remainder;

    int indT = remainder.indexOf("<");

    if (indT < indP)
      return remainder;
    
    int ind = remainder.indexOf("?>");
  
    if (ind == (-1))
      return remainder;
   
    return removePIs(remainder.substring(ind + 2), doSo);
  }
  
  /**
   *  Stores the callback for later use.
   * 
   * @param  aplp     adapter properties
   * @param  pmp      additional adapter properties
   * @param  sid      step identification
   * @param  acb      callback interface for API-access
   * @param  mapID    identifier passed on creation
   */
  @Override
  public void afterCreate(
    final AdapterProperties aplp,
    final AdapterProperties pmp,
    final IPOStepURI        sid, 
    final AdapterCallback   acb,
    final String            mapID)
    throws XcelleratorException {
    this.acb = acb;
  }

  /**
   * 
   * @param aplp adapter properties
   */
  @Override
  public ActiveListenerHandler getActiveListenerHandler(
    final AdapterProperties aplp) {
    return new WSARListener();
  }

  @Override
  public void mustDestroy() 
  throws XcelleratorException {
    this.acb = null;
  }

  @Override
  public boolean isUsable() {
    return true;
  }
  
  /**
   * 
   * @param passThrough
   */
  @Override
  public void redo(final Object passThrough)
  throws XcelleratorException {
    // UNDO/REDO is not supported by this adapter
  }
  
  /**
   * 
   * @param passThrough
   */
  @Override
  public void undo(final Object passThrough) 
  throws XcelleratorException {
    // UNDO/REDO is not supported by this adapter
  }  
  
  /**
   *  Copies remote user, host and secure flag of the request to the stream.
   */
  private void retrieveHttpProperties(
    final HttpServletRequest  request,
    final B1iAdapterOutputStream oStr)
    throws XcelleratorException {
    String remUser = request.getRemoteUser();
    
    if (remUser == null)
      remUser = "";

    oStr.setProperty("http.user", remUser);
    String remHost = request.getRemoteHost();
    oStr.setProperty("http.host", remHost);
    boolean secure = request.isSecure();
    
    if (secure)
      oStr.setProperty("http.secure", "true");
    else
      oStr.setProperty("http.secure", "false");
      
    return;
  }
}
