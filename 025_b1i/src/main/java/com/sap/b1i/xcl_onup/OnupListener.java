/*
 * Fires the engine's listener callback for a given step URI. afterCreate stores the callback in a
 * static field and mustDestroy clears it, so trigger works only between those calls.
 * OnupAdapter.get then receives the URI string passed as data.
 */
package com.sap.b1i.xcl_onup;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Logger;

public class OnupListener implements ActiveListenerHandler {

	private static Logger logger =  PackageLogger.getLogger("com.sap.b1i.xcellerator");
	/**
	 * Static, so all instances share one callback and the latest afterCreate replaces it.
	 */
	private static ListenerCallback lcb = null;
	
	
	@Override
	public void afterCreate(AdapterProperties prp ,ListenerCallback cb) {
		lcb = cb;	
	}	
	
	@Override
	public void mustDestroy() {
		lcb = null;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.b1i.xcellerator.ActiveListenerHandler#createGroupListener(com.sap.b1i.xcellerator.AdapterProperties)
	 */
	@Override
	public void createGroupListener(AdapterProperties grProps) {
	    /* ONUP does not support multiple listener instances */  	
		
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.xcellerator.ActiveListenerHandler#destroyGroupListener(com.sap.b1i.xcellerator.AdapterProperties)
	 */
	@Override
	public void destroyGroupListener(AdapterProperties grProps) {
		// no need to reset listener because ONUP doesn`t support multiple listener instances
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.xcellerator.ActiveListenerHandler#getGroupListenerCriteria()
	 */
	@Override
	public String[] getGroupListenerCriteria() {
		return null;
	}

	
	public static void trigger(IPOStepURI uri)  {
		try {		
			// The step URI both addresses the trigger and, as its canonical string, becomes the
			// data that OnupAdapter.get casts to String; a null lcb or any other failure is only
			// logged.
			lcb.trigger( uri, uri.getCanonicalURI(true,false));
		}catch (Throwable th) {
			logger.severe(XcelleratorException.getCallStack(th));
		}	
	}

}
