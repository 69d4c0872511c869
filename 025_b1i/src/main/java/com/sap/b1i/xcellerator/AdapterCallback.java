package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizStoreURI;

/**
 * Gives access to certain limited callback functions for B1iAdapter instances.
 */
public interface AdapterCallback 
{

	public IPOWorkResource getIPOWorkResource() throws XcelleratorException;
		// Account interface resources
	
	public IPOWorkResourceExternal getIPOWorkResourceExternal() throws XcelleratorException;
		// external Account interface resources
	
	public B1iKeyStore.KeyStore getKeyStore (BizStoreURI uri, String profile) throws XcelleratorException;
		// obtaining a relevant KeyStore 
	

	public void doWAL (Object primary, Object data) throws XcelleratorException;
		// do WAL logpoint
		// Used to mark critical parts in the Adapters or Listeners work
		
		
	public void registerReleaseNotification (AdapterLifeCycle alc);
		// Register a callback to get informed when the Adapter is released.
		
		
	public void registerCancelNotification (AdapterCanceller alc);
		// Register a callback to get informed when the underlying work needs to stop.

			
	public void setUnusable();
			// eg when Connections get lost
	
	

}
