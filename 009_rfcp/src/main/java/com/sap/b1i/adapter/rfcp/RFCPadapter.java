/*
 * Framework-facing side of the RFCP adapter: it hands out the listener handler that registers JCo
 * servers and moves data between a PassThrough and the framework streams. get writes the inbound
 * request XML and the initiator label into the outgoing payload. put collects the framework's
 * reply and stores it on the same PassThrough, where the request handler reads it once its
 * trigger2 call returns. The callback and base directory are kept from afterCreate, and
 * mustDestroy clears the callback.
 */
package com.sap.b1i.adapter.rfcp;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

public class RFCPadapter implements ActiveBiDirInteractionSPLT {

	private AdapterCallback cb = null;
	private String baseDir;

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#get(com.sap.b1i.xcellerator.SPLTAdapterOutputStream,
	 *      com.sap.b1i.dblayer.DBLayer.DBConnection, java.lang.Object, int)
	 */
	@Override
	public void get(SPLTAdapterOutputStream payload, DBLayer.DBConnection dbConn,
			Object passThrough, int sagaChunking) throws XcelleratorException {

		// The pass-through object is expected to be a PassThrough. Any other type fails the cast
		// with ClassCastException, and null writes nothing.
		PassThrough xmlfromServer = (PassThrough) passThrough;
		if (xmlfromServer != null) {
			payload.setInitiator(xmlfromServer.getIntitatorData());
			String requestxml = xmlfromServer.getRequest();
			// Both branches pass the request XML unchanged as the wrapper fragment, so the
			// chunking value does not change the output.
			if (sagaChunking > 0) {
				payload.startXMLWrapperFragment(requestxml);
			} else {
				payload.startXMLWrapperFragment(requestxml);
			}
		}

	}

	/**
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#put(com.sap.b1i.xcellerator.SPLTAdapterInputStream,
	 *      com.sap.b1i.dblayer.DBLayer.DBConnection, java.lang.Object)
	 */
	@Override
	public void put(SPLTAdapterInputStream payload, DBLayer.DBConnection dbConn,
			Object passThrough) throws XcelleratorException {

		// The same buffer is passed on every call, so the stored reply is whatever the buffer
		// holds once getNextXMLFragment returns 0. The fragment types are not inspected.
		StringBuffer response = new StringBuffer();
		int fragtype;
		// ensure we get all of the response.
		while ((fragtype = payload.getNextXMLFragment(response)) != 0) {
		}
		// set the response
		PassThrough xmlfromServer = (PassThrough) passThrough;
		if (xmlfromServer != null) {
			// This is the text RFCRequestHandler converts into the JCo response. With a null
			// pass-through the reply is dropped.
			xmlfromServer.setResponse(response.toString());
		}

	}

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#afterCreate(com.sap.b1i.xcellerator.AdapterProperties,
	 *      com.sap.b1i.xcellerator.AdapterProperties,
	 *      com.sap.b1i.xcellerator.IPOStepURI,
	 *      com.sap.b1i.xcellerator.AdapterCallback, java.lang.String)
	 */
	@Override
	public void afterCreate(AdapterProperties globalSettings,
			AdapterProperties instanceSettings, IPOStepURI uri,
			AdapterCallback callback, String baseDir)
			throws XcelleratorException {
		this.cb = callback;
		this.baseDir = baseDir;

	}

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#getActiveListenerHandler(com.sap.b1i.xcellerator.AdapterProperties)
	 */
	@Override
	public ActiveListenerHandler getActiveListenerHandler(
			AdapterProperties globalSettings) {
		// Each call returns a new handler with its own listener map.
		return new RFCActiveListenerHandler();
	}

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#isUsable()
	 */
	@Override
	public boolean isUsable() {
		return true;
	}

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#redo(java.lang.Object)
	 */
	@Override
	public void redo(Object redoInfo) throws XcelleratorException {
	}

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#undo(java.lang.Object)
	 */
	@Override
	public void undo(Object undoInfo) throws XcelleratorException {

	}

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#accessScope()
	 */
	public int accessScope() {
		return 2;
	}

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#adapterName()
	 */
	@Override
	public String adapterName() {
		return "RFCP";
	}

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#mustDestroy()
	 */
	@Override
	public void mustDestroy() throws XcelleratorException {
		cb = null;
	}

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#getVersion()
	 */
	@Override
	public String getVersion() {
		return Version.getShortVersion();
	}

	/**
	 * 
	 * @see com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT#isCompatibleTo(java.lang.String)
	 */
	@Override
	public boolean isCompatibleTo(String version) {
		// Any version string is accepted.
		return true;
	}

}
