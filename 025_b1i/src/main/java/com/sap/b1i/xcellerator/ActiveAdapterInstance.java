package com.sap.b1i.xcellerator;

/**
 * Concrete implementation of an AdapterInstance for an ActiveAdapter.
 */

class ActiveAdapterInstance extends B1iAdapterInstance
{


	
	/**
	 * Ctor - just to get package visibility etc.
	 * <p>
	 * Invokes afterCreate() on the created Adapter.
	 * 
	 * @param fac factory
	 * @param embedder the embedding SingleAdapterPool
	 * @param adName adapter name
	 * @param adpClass Class of the Adapter
	 * @param instSettings this instance's settings
	 * @param glbSettings the Adapter's global (not instance!) settings
	 * @param baseDir the Adapter's baseDir
	 * @param uri URI field values for this Adapter
	 * @throws XcelleratorException
	 */
	ActiveAdapterInstance(	
		SingleAdapterPool.SingleAdPoolFactory	fac,
		SingleAdapterPool				embedder,
		String							adName,
		Class							adpClass,
		AdapterProperties				instSettings, 
		AdapterProperties				glbSettings, 
		String							baseDir, 
		IPOStepURI 						uri
	) throws XcelleratorException 
	{
		super(fac, embedder, adName, adpClass, instSettings);
		ActiveAdapter adp = (ActiveAdapter) getInstance();
		adp.afterCreate(glbSettings, instSettings, uri, this, baseDir);
	}

	
}
