package com.sap.b1i.xcl_stdi;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.ActiveSourceInteractionSPLT;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

/**
 * Standard-Input Adapter  implementation.
 */
public class StdiAdapter implements ActiveSourceInteractionSPLT {

	private AdapterCallback acb;

	public void get(
		SPLTAdapterOutputStream output,
		DBLayer.DBConnection con,
		Object msgKey,
		int sagachunking)
		throws XcelleratorException {
		System.out.println("StdiAdapter: Calling ActiveSourceInteractionSPLT.get () ...");
		System.out.println("StdiAdapter: Chunking-count is " + sagachunking);
		String msg = "<stdiadapter>" + (String) msgKey + "</stdiadapter>";
		acb.doWAL(msg, msg);
		output.startXMLWrapperFragment(msg);
	}

    /**
     * 
     * @param globalProps global adapter settings
     * @param localProps local adapter settings
     * @param source The IPO Step which is assigned to the adapter.
     * @param cb <code>AdapterCallback</code> to be called while startup etc.
     * @param baseDir Base-Directory of the adapter package on this computer
     * 					where all files provided by the adapter are installed.
     * @throws XcelleratorException Should be thrown in case of any problems.
     */
	public void afterCreate(
		AdapterProperties globalProps,
		AdapterProperties localProps,
		IPOStepURI source,
		AdapterCallback cb,
		String baseDir)
		throws XcelleratorException {
		System.out.println("StdiAdapter: Constructing instance...");
		System.out.println("StdiAdapter: Global Adapter-Properties: ");
		System.out.println(globalProps.toString());
		System.out.println("StdiAdapter: Local Adapter-Properties: ");
		System.out.println(localProps.toString());
		System.out.println("IPO-Step URI: " + source);
		System.out.println("StdiAdapter: Base-Dir: ");
		System.out.println(baseDir);
		acb = cb;
	}

	/** get the listener implementation for STDI */
	public ActiveListenerHandler getActiveListenerHandler(AdapterProperties prp) {
		return (new StdiListener());
	}

	public void mustDestroy()
		throws com.sap.b1i.xcellerator.XcelleratorException {
		System.out.println("StdiAdapter: Destroying instance ...");
		acb = null;
	}

	public boolean isUsable() {
		System.out.println("StdiAdapter: check usability");
		return (true);
	}

	public void redo(Object msgKey) throws XcelleratorException {
		System.out.println("StdiAdapter: redo ()");
		System.out.println(
			"Now you may to forget the message '"
				+ (String) msgKey
				+ "', as it is processed successfully!");
	}

	public void undo(Object msgKey) throws XcelleratorException {
		System.out.println("StdiAdapter: undo ()");
		System.out.println(
			"Please remember the message '"
				+ (String) msgKey
				+ "' by yourself, as it was not processed!");
	}

	public String adapterName() {
		System.out.println("StdiAdapter name: STDI");
		return ("STDI");
	}

	public String getVersion() {
		return ("1.0");
	}

	public boolean isCompatibleTo(String version) {
		return (true);
	}

}
