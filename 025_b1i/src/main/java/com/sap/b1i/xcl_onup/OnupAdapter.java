package com.sap.b1i.xcl_onup;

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

public class OnupAdapter implements ActiveSourceInteractionSPLT { 

	//members
	private SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMddHHmmss" ); //pattern
	private AdapterCallback cb = null;
	
	//Logging
	private static Logger logger =  PackageLogger.getLogger("com.sap.b1i.xcellerator");
   	
	
	/**
	 * Writes an XML payload (StringBuffer) built from the given uri to the output stream.
	 * 
	 * Think of changing it. It's ugly to hack the content of a buffer. A neat Object needs to be created. 
	 * This must still be done
	 *  
	 */
	@Override
	public void get(SPLTAdapterOutputStream out,DBLayer.DBConnection conn, Object data, int flags) throws XcelleratorException {
		String ipoStepUri = (String) data;
		StringBuffer msg = preparePayload(ipoStepUri); 
		out.startXMLWrapperFragment(msg); //return message inside the callback
	} 
	
	@Override
	public void afterCreate(AdapterProperties outerProps, AdapterProperties props, IPOStepURI stepUri, AdapterCallback callback, String stepName) throws XcelleratorException {
		cb = callback;		
	}
	
	
	@Override
	public ActiveListenerHandler getActiveListenerHandler(AdapterProperties arg0) {
		return new OnupListener();
	}

	@Override
	public void mustDestroy() throws XcelleratorException {
		cb = null;
	}	
	
	
	@Override
	public void redo(Object arg0) throws XcelleratorException {
		// not implemented for now
	}
	
	@Override
	public void undo(Object arg0) throws XcelleratorException {
		// not implemented for now
	}
	
	@Override
	public boolean isUsable() {
		return true;
	}

	@Override
	public String adapterName() {
		return "ONUP";
	}

	@Override
	public String getVersion() {
		return "1.0";
	}

	@Override
	public boolean isCompatibleTo(String version) {
		return true;
	}	
	
		
	/*
	 * private methods
	 */


	/*
	 * Creates an XML representation of the uri and the current timestamp
	 */
	private StringBuffer preparePayload(String uri) {

		// intialize XML buffer, root elem
		XMLTagAssembler xml = new XMLTagAssembler("onup","","xmlns=\"urn:com.sap.b1i.xcellerator:spltdoc\"",2000);
		xml.appendAttribute("uri", uri);
		xml.appendAttribute("tStamp",getTimeStamp());

		// close, return fully assembled doc
		xml.close();
		return xml.getResult();
	}
	
	private String getTimeStamp() {
		Date date = new Date(); //current date
		return sdf.format(date);
	}
	
}
