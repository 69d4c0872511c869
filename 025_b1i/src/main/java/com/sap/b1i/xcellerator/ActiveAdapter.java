package com.sap.b1i.xcellerator;

/**
 * Interface implemented eg by any active Adapter.
 */

public interface ActiveAdapter extends B1iAdapter 
{

	
	/**
	 * Callback used by xCellerator to hand the Adapter its settings and resources after creation.
	 * <p>
	 * <i>This callback must be defined even if there are no registrations to be done!</i>
	 * 
	 * @param glbSettings global (not instance!) settings for this adapter
	 * @param instSettings the Adapter's instance settings
	 * @param uri selected URI part field values for this Adapter
	 * @param cb a AdapterCallback object giving access to Account resources
	 * @param baseDir The Adapter's baseDir
	 * @throws XcelleratorException
	 */
	public void afterCreate(
		AdapterProperties glbSettings, 
		AdapterProperties instSettings, 
		IPOStepURI uri, 
		AdapterCallback cb,
		String baseDir) throws XcelleratorException;
	
	
	/**
	 * Callback used by xCellerator to obtain the Listener handler of this Adapter.
	 * <p>
	 * A <i>null</i> result is rejected with an XcelleratorException by the caller.
	 * 
	 * @param glbSettings global (not instance!) settings for this adapter
	 * @return A ListenerHandler
	 */
	public ActiveListenerHandler getActiveListenerHandler(AdapterProperties glbSettings);
	
	
}
