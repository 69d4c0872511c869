package com.sap.b1i.xcellerator;

/**
 * Interface implemented by any Listener object.
 * <p>
 * A Listener may be global or split into Listener <i>groups</i>.
 */

public interface ActiveListenerHandler
{


	
	
	/**
	 * Called once to obtain the list of Adapter Property keys that together with the values
	 * of the Adapter Instance's settings identify a "Group" into which such Instance has to be put.
	 * <p>All Listener instances in a group will share the same Listener, which will be created/destroyed
	 * depending on the number of instances in the group.
	 * <p><i>null</i> is allowed. This will act as if there are no groups!
	 * 
	 * @return list of property keys
	 */
	public String[] getGroupListenerCriteria();
	

	
	
	/**
	 * xCellerator instructs the Listener to start.
	 * 
	 * @param glbSettings (global!) Adapter Properties
	 * @param cb Callback object
	 * @throws XcelleratorException
	 */
	public void afterCreate(
		AdapterProperties				glbSettings,
		ListenerCallback 				cb
	) throws XcelleratorException;
	
	
	/**
	 * xCellerator instructs the Listener to destroy itself.
	 * 
	 * @throws XcelleratorException
	 */
	public void mustDestroy() throws XcelleratorException;


	
	
	
	/**
	 * Group specific method used to destroy only the Listener resources for a given group.
	 * Will be ignored if no groups are used.
	 * @param groupCriteria AdapterSetting of the group
	 * @throws XcelleratorException
	 */
	public void destroyGroupListener(AdapterProperties groupCriteria) 
		throws XcelleratorException;
	
	
	
	/**
	 * Group specific method used to create only the Listener resources for a given group.
	 * Will be ignored if no groups are used.
	 * @param groupCriteria AdapterSetting of the group
	 * @throws XcelleratorException
	 */
	public void createGroupListener(AdapterProperties groupCriteria) 
		throws XcelleratorException;
	
	
	

}
