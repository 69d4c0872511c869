/*
 * Passes a step's exception and port data to the engine through one callback shared by the whole
 * class. afterCreate stores that callback and mustDestroy clears it. In between, a caller fills an
 * OnerDataWrapper and hands it to the static trigger, which fires the callback with the wrapper's
 * own step URI. OnerAdapter.get later reads that wrapper's fields to build the oner XML document.
 */
package com.sap.b1i.xcl_oner;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.ListenerCallback;
import com.sap.b1i.xcellerator.PayloadMsgCopyNode;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Logger;

public class OnerListener implements ActiveListenerHandler   {

	private static Logger logger =  PackageLogger.getLogger("com.sap.b1i.xcellerator");
	/**
	 * Static, so every instance shares it: the latest afterCreate wins, and mustDestroy on any
	 * instance clears it for all.
	 */
	private static ListenerCallback lcb = null;
	
	
	/**
	 * Package-private fields let OnerAdapter read them directly; the constructor fixes the URIs
	 * and the setters fill the rest.
	 */
	public static class OnerDataWrapper {
		int iterationCount = 0;
		int reactivations = -1;
		final String ipoStepUri;
		final String bizflowUri;
		final IPOStepURI onerStep;
		String tid = null;
		String tStamp = null;
		boolean softex = false;
		/**
		 * OnerAdapter maps 1 to INCOMMIT, 2 to INROLLBACK and 4 to CANCELLED; any other value,
		 * such as this default -1, yields an empty tState.
		 */
		int completionstate = -1;
		String initiator = "";
		BFProperties bfProps = new BFProperties();
		XcelleratorException ex = null;
		PayloadMsgCopyNode[] nodes = null;
		
		public OnerDataWrapper(String ipoStepUri,String bizflowUri,String onerStep) throws XcelleratorException {
			this.ipoStepUri = ipoStepUri;
			this.bizflowUri = bizflowUri;
			this.onerStep = new IPOStepURI(onerStep,ipoStepUri);
		}

		public synchronized void setBFProperties(BFProperties bfProps) {
			this.bfProps = bfProps;
		}
		
		public synchronized void  setRemainder( int iterationCount,int reactivations, String tid, String tStamp, XcelleratorException ex, PayloadMsgCopyNode[] nodes, boolean softex, int completionState,String initiator) {
			this.tid = tid;
			this.tStamp = tStamp;
			this.iterationCount = iterationCount;
			this.reactivations = reactivations;
			this.ex = ex;
			this.nodes = nodes;
			this.softex = softex;
			this.completionstate = completionState;
			this.initiator = initiator;
		}
		
		public synchronized void  reset() {
			tid = null;
			tStamp = null;
			softex = false;
			completionstate = -1;
			initiator = "";
			// bfProps becomes null here, not a fresh BFProperties, so OnerAdapter then writes an
			// empty effectiveProperties element.
			bfProps = null;
			iterationCount = 0;
			reactivations = -1;
			ex = null;
			nodes = null;
		}
		
	}
	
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
	    /* ONER does not support multiple listener instances */  	
		
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.xcellerator.ActiveListenerHandler#destroyGroupListener(com.sap.b1i.xcellerator.AdapterProperties)
	 */
	@Override
	public void destroyGroupListener(AdapterProperties grProps) {
		// no need to reset listener because ONER doesn`t support multiple listener instances
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.xcellerator.ActiveListenerHandler#getGroupListenerCriteria()
	 */
	@Override
	public String[] getGroupListenerCriteria() {
		return null;
	}

	
	public static void trigger(OnerDataWrapper data)  {
		try {		
			// With no callback registered, lcb is null; the resulting exception is caught below
			// and only logged, never thrown to the caller.
			lcb.trigger( data.onerStep, data);
		}catch (Throwable th) {
			logger.severe(XcelleratorException.getCallStack(th));
		}	
	}
	
	
}
