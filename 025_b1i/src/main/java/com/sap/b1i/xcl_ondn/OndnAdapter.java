/*
 * An active source that emits one empty ondn element for each get call. The uri attribute comes
 * from the info object the caller supplies, not from the step URI given to afterCreate, which only
 * stores the callback. The timestamp is taken when the payload is built. Each request for a
 * listener handler returns a new OndnListener, and redo and undo do nothing.
 */
package com.sap.b1i.xcl_ondn;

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

public class OndnAdapter implements ActiveSourceInteractionSPLT{
    /**
     * Produces a 14-digit year-to-second stamp with a 24-hour clock, for example 20240101235959.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    private AdapterCallback cb = null;
    
    private static Logger logger =  PackageLogger.getLogger ("com.sap.b1i.xcellerator");
    
    @Override
    public void get(SPLTAdapterOutputStream outStream, DBLayer.DBConnection dbConn, Object info, int chunking) 
    throws XcelleratorException{
        // info must be a String; any other type throws ClassCastException before anything is
        // written.
        String ipoStepUri = (String)info;
        StringBuffer msg = preparePayload(ipoStepUri);
        outStream.startXMLWrapperFragment(msg);
    }
    
    @Override
    public void afterCreate (AdapterProperties globalProps, AdapterProperties localProps, IPOStepURI stepUri, AdapterCallback callback, String baseDir) throws XcelleratorException{
        // The step URI is ignored here, unlike in the onch adapter.
        cb = callback;
    }
    
    @Override
    public ActiveListenerHandler getActiveListenerHandler (AdapterProperties glbSettings){
        return new OndnListener ();
    }

    @Override
    public void mustDestroy() throws XcelleratorException{
        cb = null;
    }
    
    @Override
    public boolean isUsable(){
        return true;
    }

    @Override
    public void redo(Object state) throws XcelleratorException{
        return;
    }
    
    @Override
    public void undo(Object state)  throws XcelleratorException{
        return;
    }

    @Override
    public String adapterName(){
        return "ONDN";
    }
    @Override
    public String getVersion(){
        return "1.0";
    }
    @Override
    public boolean isCompatibleTo(String version){
     return true;
    }
    private StringBuffer preparePayload(String uri){
        // Root element ondn in the spltdoc namespace, with only the uri and tStamp attributes.
        XMLTagAssembler xml = new XMLTagAssembler ("ondn", "", "xmlns=\"urn:com.sap.b1i.xcellerator:spltdoc\"", 2000);           
        xml.appendAttribute ("uri", uri);
        xml.appendAttribute ("tStamp", getTimeStamp());
        xml.close ();

        return xml.getResult ();    
    }
    
    private String getTimeStamp (){
        // Uses the current time at payload build, so two calls in the same second get the same
        // stamp.
        Date deDa = new Date();
        return sdf.format (deDa);
    }
}
