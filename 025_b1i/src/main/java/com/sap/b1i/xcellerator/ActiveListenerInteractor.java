package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.PackageLogger;

import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Intermediate object between an ActiveAdapter's Listener handler and the embedding
 * SingleAdapterPool.
 * <p>
 * Without group criteria a single global Listener is started with the first instance and
 * destroyed with the last one. With group criteria one group Listener is kept per group,
 * reference counted by the number of instances in that group.
 */

class ActiveListenerInteractor implements ListenerCallback
{


	private TreeMap groups = new TreeMap ();
	private int globalInstCount = 0;
	private ActiveListenerHandler lh;
	private SingleAdapterPool embedder;
	private String[] groupListenerCriteria = null;	// Relevant "tags" from the global Adapter settings
	private AdapterProperties glbSettings;
	
	private static Logger logger = PackageLogger.getLogger(
			"com.sap.b1i.xcellerator",
			"XcelleratorMsgs");
	
	/**
	 * Ctor - fetches the Listener handler from a fresh instance of the Adapter class
	 * and its group criteria.
	 * <p>
	 * The Adapter must implement at least ActiveAdapter!
	 * 
	 * @param adClass class of the Adapter
	 * @param glbSettings (global!) Adapter properties
	 * @param embedder the embedding SingleAdapterPool
	 * @throws XcelleratorException if sthg. goes awry
	 */
	ActiveListenerInteractor (
		Class								adClass, 
		AdapterProperties					glbSettings,
		SingleAdapterPool					embedder
	) throws XcelleratorException
	{
		// Fetch the Listener object
		try 
		{
			this.embedder = embedder;
			ActiveAdapter ad = (ActiveAdapter)adClass.newInstance();
			lh = ad.getActiveListenerHandler (glbSettings);
			if (lh == null) throw new XcelleratorException (37, glbSettings.getAdapter());
			groupListenerCriteria = lh.getGroupListenerCriteria();
		} 
		catch (Throwable th) {throw new XcelleratorException (th);}
		this.glbSettings = glbSettings;
	}
	
	


	/**
	 * Must be called each time a new Instance comes up.
	 * Creates new Group entries as needed.
	 * <p>
	 * Calls into the handler object in case a relevant number of instances/groups arises.
	 * 
	 * @param instSettings the Adapter's instance settings
	 * @throws XcelleratorException
	 */
	synchronized void activateListenerFor (AdapterProperties instSettings) 
		throws XcelleratorException
	{
		if (groupListenerCriteria == null)
		{
			if (globalInstCount == 0)
			{
				if (logger.isLoggable (Level.FINE)) logger.log(
						Level.FINE,
						"058",
						glbSettings);
				lh.afterCreate(glbSettings, this);
			}
			globalInstCount++;
		}
		else
		{
			if (groups.size() == 0) 
			{
				if (logger.isLoggable (Level.FINE)) logger.log(
						Level.FINE,
						"058",
						glbSettings);
				lh.afterCreate(glbSettings, this);
			}
			AdapterProperties groupCandidate = instSettings.subset(groupListenerCriteria);
			Integer refCnt = (Integer) groups.get (groupCandidate);
			if (refCnt == null) 
			{
				if (logger.isLoggable (Level.FINE)) logger.log(
						Level.FINE,
						"060",
						groupCandidate);				
				lh.createGroupListener (groupCandidate);
				refCnt = new Integer(0);
			}
			int cnt = refCnt.intValue();
			cnt++;
			groups.put(groupCandidate, Integer.valueOf(cnt));
		}
	}
	

	
	
	/**
	 * Called when an Instance comes down. Removes resp. decrements relevant group entries.
	 * Once there are no more instances it will call into the handler and destroy it completely.
	 * 
	 * @param instSettings the Adapter's instance settings
	 * @throws XcelleratorException
	 */
	synchronized void removeListenerFor (AdapterProperties instSettings) 
		throws XcelleratorException
	{
		if (groupListenerCriteria == null)
		{
			if (globalInstCount > 0) globalInstCount--;
			if (globalInstCount == 0)
			{
				if (logger.isLoggable (Level.FINE)) logger.log(
						Level.FINE,
						"059",
						glbSettings);
				lh.mustDestroy();
			}
		}
		else
		{
			AdapterProperties groupCandidate = instSettings.subset(groupListenerCriteria);
			Integer refCnt = (Integer) groups.get (groupCandidate);
			if (refCnt != null)
			{
				int cnt = refCnt.intValue();
				if (cnt > 0) cnt --;
				if (cnt == 0)
				{
					if (logger.isLoggable (Level.FINE)) logger.log(
							Level.FINE,
							"061",
							groupCandidate);
					groups.remove (groupCandidate);
					lh.destroyGroupListener(groupCandidate);
				}
				else groups.put (groupCandidate, Integer.valueOf(cnt));
				if (groups.size() == 0) 
				{
					if (logger.isLoggable (Level.FINE)) logger.log(
							Level.FINE,
							"059",
							glbSettings);
					lh.mustDestroy();
				}
			}			
		}
	}





	/**
	 * Implements common base trigger using the embedder pool!
	 * 
	 * @param instSettings desired-config aka the "mandatory settings"
	 * @param watchdog object passed through to the pool
	 * @throws XcelleratorException
	 */
	public void trigger(AdapterProperties instSettings, Object watchdog)
		throws XcelleratorException, RejectedException
	{
		InvocationMediator mediator = new InvocationMediator (instSettings);
		embedder.trigger(mediator, watchdog, false);
		XcelleratorException ex = mediator.getException();
		if (ex != null) throw ex;
	}		
	
	
	
	/**
	 * Implements alternate trigger using the embedder pool!
	 * 
	 * @param instSettings desired-config aka the "mandatory settings"
	 * @param watchdog object passed through to the pool
	 * @return An InvocationResult object holding return data.
	 */
	public InvocationResult trigger2(AdapterProperties instSettings, Object watchdog)
	{
		InvocationMediator mediator = new InvocationMediator (instSettings);
		embedder.trigger(mediator, watchdog, false);
		return mediator;
	}		
	
	
	
	/**
	 * Implements common base trigger using the embedder pool!
	 * 
	 * @param uri the step URI
	 * @param watchdog object passed through to the pool
	 * @throws XcelleratorException
	 */
	public void trigger(IPOStepURI uri, Object watchdog)
		throws XcelleratorException, RejectedException
	{
		String sUri = uri.getCanonicalURI(true, false);
		InvocationMediator mediator = new InvocationMediator ();
		embedder.trigger(mediator, uri, sUri, watchdog, false);
		XcelleratorException ex = mediator.getException();
		if (ex != null) throw ex;
	}		
	
	
	
	/**
	 * Implements alternate trigger using the embedder pool!
	 * 
	 * @param uri the step URI
	 * @param watchdog object passed through to the pool
	 * @return An InvocationResult object holding return data
	 */
	public InvocationResult trigger2(IPOStepURI uri, Object watchdog)
	{
		String sUri = uri.getCanonicalURI(true, false);
		InvocationMediator mediator = new InvocationMediator ();
		embedder.trigger(mediator, uri, sUri, watchdog, false);
		return mediator;
	}		

	
	
}
