/*
 * An active source that emits one empty onch element for each get call. Its attributes are the
 * step URI captured in afterCreate, the call time as a yyyyMMddHHmmss stamp, and four strings from
 * the caller's info array. afterCreate must precede get, because uri is only set there;
 * mustDestroy clears it again. Each request for a listener handler returns a new OnchListener, and
 * redo and undo do nothing.
 */
package com.sap.b1i.xcl_onch;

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

public class OnchAdapter implements ActiveSourceInteractionSPLT{
    private String uri = null;
    /**
     * Gives 14 digits: 4-digit year, then month, day, 24-hour hour, minute and second, each 2
     * digits. One formatter is shared by every get call on this instance.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    private AdapterCallback cb = null;
    private static Logger logger =  PackageLogger.getLogger ("com.sap.b1i.xcellerator");

    @Override
    public void get(SPLTAdapterOutputStream outStream, DBLayer.DBConnection dbConn, Object info, int chunking)  throws XcelleratorException  {
        Date tStamp = new Date ();
        // info must be a String array with at least four elements. Fewer elements throw
        // ArrayIndexOutOfBoundsException when the payload is built.
        String[] infoArr = (String[]) info;
        StringBuffer msg = preparePayload (tStamp, infoArr);
        outStream.startXMLWrapperFragment(msg);
    }

    @Override
    public void afterCreate (AdapterProperties globalProps, AdapterProperties localProps, IPOStepURI stepUri, AdapterCallback callback, String baseDir) throws XcelleratorException{
        cb = callback;
        // Stored for use as the uri attribute of every payload.
        uri = stepUri.getCanonicalURI(true, false);
    }
    
    @Override
    public ActiveListenerHandler getActiveListenerHandler (AdapterProperties glbSettings){
        return new OnchListener ();
    }

    @Override
    public void mustDestroy() throws XcelleratorException {
        cb = null ;
        uri = null;
    }

    @Override
    public boolean isUsable() {
        return true;
    }

    @Override
    public void redo(Object state) throws XcelleratorException {
        return;
    }
    
    @Override
    public void undo(Object state) throws XcelleratorException {
        return;
    }

    @Override
    public String adapterName(){
        return "ONCH";
    }
    @Override
    public String getVersion(){
        return "1.2.0";
    }
    @Override
    public boolean isCompatibleTo(String version){
     return true;
    }
    
    private StringBuffer preparePayload(Date tStamp, String[] info)
    {
      // Root element onch in the spltdoc namespace, with no content.
      XMLTagAssembler xml = new XMLTagAssembler ("onch", "", "xmlns=\"urn:com.sap.b1i.xcellerator:spltdoc\"", 2000);           

      xml.appendAttribute ("uri", uri);
      xml.appendAttribute ("tStamp", getTimeStamp(tStamp));
      // Elements 0 to 3 map, in order, to dataset, group, alias and document.
      xml.appendAttribute ("dataset", info[0]);
      xml.appendAttribute ("group", info[1]);
      xml.appendAttribute ("alias", info[2]);
      xml.appendAttribute ("document", info[3]);

      // Must come before getResult so the element is terminated.
      xml.close ();

      return xml.getResult ();
    }

    private String getTimeStamp (Date deDa)
    {
        return sdf.format (deDa);
    }
}
