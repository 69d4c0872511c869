package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 	<P>This class is not intended to be used directly. It controls a pool of instances for a single
 * 	adapter type. It takes care of internal actions necessary to reserve an adapter, to assign an adapter
 * 	instance to an execution thread and handling other interaction with the pool.</P>
 */

class SingleAdapterPool {

	// the pool controlled by us
	private LRUCachePool pool;
	

	// baseDir of the current adapter
	private String baseDir;

	// the global settings of the current adapter
	private AdapterProperties glbSettings;


	// the listener services of the active adapter
	private ActiveListenerInteractor listener = null;

	// the input checker of the pseudo active adapter
	private InputChecker checker = null;

	// the extended input checker (if available) of the pseudo active adapter
	private boolean extendedInputChecker = false;

	// the factory used to create instances of the adapter
	private SingleAdPoolFactory fac;

	// determines to handle this adapter like an active one
	private boolean activeAdapter = false;

	// availability of instances
	private int isInactive = 1;
	
	/** timestamp which helps discarding existing instances on requests from the repository while the PIT is analyzed **/
	private volatile long discardIfOlder = 0;


	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs"); //$NON-NLS-1$ //$NON-NLS-2$

	private static Class actAd = null;

	private static Class psActAdS = null;

	private static Class psActAdU = null;

	private static Class ipCheckerEx = null;


	static {
		try {
			actAd = Class.forName("com.sap.b1i.xcellerator.ActiveAdapter"); //$NON-NLS-1$
			psActAdS = Class.forName("com.sap.b1i.xcellerator.PseudoActiveSourceInteractionSPLT"); //$NON-NLS-1$
			psActAdU = Class.forName("com.sap.b1i.xcellerator.PseudoActiveSourceInteractionUPLT"); //$NON-NLS-1$
			ipCheckerEx = Class.forName("com.sap.b1i.xcellerator.InputCheckerEx"); //$NON-NLS-1$
		}
		catch (ClassNotFoundException ex) {
			// do nothing
		}
	}


	/**
	 *  Defines the unique key of an adapter instance
	 */
	static class InstSettingsPlusURI implements Comparable {
		final AdapterProperties instSettings;
		final IPOStepURI uri; 
		InstSettingsPlusURI(AdapterProperties instSettings, IPOStepURI uri) {
			this.instSettings = instSettings;
			this.uri = uri;
		}
		
		public int compareTo(Object other) {
			InstSettingsPlusURI oth = (InstSettingsPlusURI) other;
			return this.instSettings.compareTo(oth.instSettings);
		}
	}

	/**
	 *  Factory providing instances of a specific  adapter type
	 */
	static class SingleAdPoolFactory implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider {

		// back reference
		private SingleAdapterPool embedder =  null;


		// adapter class
		private Class adpClass;
		// global properties
		private AdapterProperties glbSettings;
		// name of the adapter
		private String adName;
		// base dir for the adapter instance
		private String baseDir;
		// if the adapter is active
		private boolean isActiveAdapter;


		private SingleAdPoolFactory(SingleAdapterPool embedder, Class adpClass, AdapterProperties glbSettings, String adName, String baseDir, boolean isActiveAdapter) {
			this.embedder = embedder;
			this.adpClass = adpClass;
			this.glbSettings = glbSettings;
			this.adName = adName;
			this.baseDir = baseDir;
			this.isActiveAdapter = isActiveAdapter;
		}

		public LRUCachePoolItemFactory createFactory(Object key) {
			return this;
		}

		public void afterCreate(LRUCachePool embedder) {
		}

		public void mustDestroy() {
		}

		private synchronized void updateGlbSettings(AdapterProperties glbSettings) {
			this.glbSettings = glbSettings;
		}


		public synchronized LRUCachePoolItem createItem(Object createKey) throws Exception {
			try {
				InstSettingsPlusURI isu = (InstSettingsPlusURI) createKey;
				final String adName = isu.instSettings.getAdapter();
				logger.log(Level.FINE,"032",adName); //$NON-NLS-1$
				if (logger.isLoggable(Level.FINER)) {
					logger.log(Level.FINER,"033",isu.instSettings.toString()); //$NON-NLS-1$
				}
				B1iAdapterInstance instance = null;
				if (this.isActiveAdapter) {
					instance = new ActiveAdapterInstance(this, this.embedder, adName, this.adpClass, isu.instSettings, this.glbSettings, this.baseDir, isu.uri);
				}
				else {
					instance = new PassiveAdapterInstance(this, this.embedder, adName, this.adpClass, isu.instSettings, this.glbSettings, this.baseDir);
				}
				return instance;
			} catch (Throwable th) {
				logger.log(Level.WARNING,"034",this.adName); //$NON-NLS-1$
				throw new Exception(th);
			}
		}

	}


	/**
	 * 	Create the pool with factory for a certain adapter type
	 * @param adName adapter name
	 * @param baseDir adapter path
	 * @param adpClass adapter class
	 * @param effMaxInst number of available instances (only if >= 0, else the configured value is taken)
	 * @throws XcelleratorException
	 */
	SingleAdapterPool(final String adName, String baseDir, Class adpClass, int effMaxInst) throws XcelleratorException {

		this.glbSettings = AdapterPool.getGlobalProperties(adName);
		this.baseDir = baseDir;
		this.glbSettings.setBaseDir(baseDir);
		
		
		Date da =  new Date();
		discardIfOlder = da.getTime();
		
		if (actAd.isAssignableFrom(adpClass)) {
			this.activeAdapter = true;
			this.listener = new ActiveListenerInteractor(adpClass,this.glbSettings,this);
		}
		try {
			if (psActAdU.isAssignableFrom(adpClass)) {
				final PseudoActiveSourceInteractionUPLT uplt = (PseudoActiveSourceInteractionUPLT) adpClass.newInstance();
				this.checker = uplt.getInputChecker(this.glbSettings);
			}
			if (psActAdS.isAssignableFrom(adpClass)) {
				final PseudoActiveSourceInteractionSPLT splt = (PseudoActiveSourceInteractionSPLT) adpClass.newInstance();
				this.checker = splt.getInputChecker(this.glbSettings);
			}
			if (this.checker != null) {
				final Class cls = this.checker.getClass();
				this.extendedInputChecker = ipCheckerEx.isAssignableFrom(cls);
			}
		} catch (InstantiationException ex) {
			throw new XcelleratorException(ex);
		} catch (IllegalAccessException ex) {
			throw new XcelleratorException(ex);
		}
		final String value = this.glbSettings.getProperty(adName + "_maxInstances","0");  //$NON-NLS-1$//$NON-NLS-2$
		int maxInst = Integer.parseInt(value);
		if (effMaxInst >= 0) {
			maxInst = effMaxInst;
		}
		logger.log(Level.FINER,"075",(adName + '/' + maxInst)); //$NON-NLS-1$
				
		this.fac = new SingleAdPoolFactory(this, adpClass, glbSettings, adName, baseDir, this.activeAdapter);
		this.pool = new LRUCachePool(adName, false, 120, 0, 0, 0, maxInst, 0, this.fac);
		
	}

	/**
	 * 	Checks if the adapter is an active adapter
	 * @return true if the adapter is an active adapter
	 */
	synchronized boolean isActiveAdapter() {
		return this.activeAdapter;
	}
	
	synchronized InputChecker getInputChecker() {
		return this.checker;
	}

	synchronized boolean hasExtendedInputChecker() {
		return this.extendedInputChecker;
	}

	/**
	 * 	Check if a <code>Class</code> is a type (or a subtype) of
	 *  a pseudo active adapter.
	 *  @param curr the <code>Class</code> to test 
	 *  @return <code>true</code> if <code>curr</code> is compatible 
	 *                            with a pseudo active adapter
	 */
	 static boolean isPseudoActiveAdapter(Class curr) {
		if (psActAdU.isAssignableFrom(curr)) {
			return true;
		}
		if (psActAdS.isAssignableFrom(curr)) {
			return true;
		}
		return false;
	}

    /**
     * 	Check if the adapter is active
     */
    synchronized boolean isInService() {
    	return this.isInactive == 0;
    }


    /**
     * 	Change availability mode of the adapter pool
     */
    synchronized void setAvailability(boolean enable) {
    	if (enable) {
    		this.isInactive = 0;
    	}
    	else {
    		this.isInactive = 1;
    	}
    }
    
    /**
     * 	Mark the adapter pool as unused (2). Override
     * 	any previously setAvailability(true) setting.
     */
    synchronized void setUnusable() {
    	this.isInactive = 2;
    }
    
    
    /**
     * 	Discard all existing adapter instances
     */
    synchronized void discardExistingInstances() throws XcelleratorException {
    	Date da =  new Date();
    	discardIfOlder = da.getTime();
		this.pool.kill();    	
    }

    /**
     * 	Update the global properties of the adapter. Instances must be recreated
     *  after calling {@link #discardExistingInstances} to become effective.
     */
    synchronized void updateGlbSettings(final AdapterProperties glbSettings) {
    	this.fac.updateGlbSettings(glbSettings);
    }
    
    
    /**
     * 	Returns the PIT for checks whether existing instances are older than this
     * @return the point in time in milliseconds
     */
    long discardPIT() {
    	return discardIfOlder;
    }


	/**
	 * 	Activate or deactivate a listener. Works for active adapters only.
	 *  @param instSettings instance settings to be used
   	 * @param activate if <code>true</code> activate the listener, else deactivate
	 * @throws XcelleratorException if the adapter is not active, the instance settings belong to
	 * 				             another adapter or the pool is currently in service
	 */
	synchronized void handleListenerFor(AdapterProperties instSettings, boolean activate) throws XcelleratorException {

		if (!this.activeAdapter) {
			throw new XcelleratorException(40,this.glbSettings.getAdapter());
		}
		
		if (!instSettings.getAdapter().equals(this.glbSettings.getAdapter())) {
			throw new XcelleratorException(39,this.glbSettings.getAdapter() + " " + instSettings.getAdapter()); //$NON-NLS-1$			
		}
		
		if (this.isInactive == 0) {
			throw new XcelleratorException(38,this.glbSettings.getAdapter());			
		}
		if (activate) {
			this.listener.activateListenerFor(instSettings);
		}
		else {
			this.listener.removeListenerFor(instSettings);
		}


	}

	/**
	 * 	Get an instance of an adapter.
	 * @param instSettings instance settings to be used
	 * @param uri  the URI of a current invocation
	 * @return the requested instance
	 * @throws XcelleratorException
	 * @throws RejectedException if the pool is not available
	 */
	 synchronized B1iAdapterInstance getInstance(AdapterProperties instSettings, IPOStepURI uri) throws XcelleratorException, RejectedException {

		B1iAdapterInstance ret;

		if (this.isInactive == 1) {
			throw new RejectedException(36,RejectedException.UNAVAILABLE,this.glbSettings.getAdapter());
		}
		if (this.isInactive == 2) {
			throw new RejectedException(34,RejectedException.UNAVAILABLE,this.glbSettings.getAdapter());
		}

		InstSettingsPlusURI key = new InstSettingsPlusURI(instSettings, uri);

		try {
			ret = (B1iAdapterInstance) this.pool.getItem(key,false,false);
			
			// It may happen that zero instances are available.
			if (ret == null) {
				throw new RejectedException(42,RejectedException.BUSY,this.glbSettings.getAdapter());
			}
		} catch (RejectedException rex) {
			throw rex;
		} catch (Throwable th) {
			throw new XcelleratorException(th);
		}

		return ret;

	}


	/**
	 * 	Release an instance of an adapter
	 * @param instSettings settings initially used
	 * @param inst instance to be released
	 * @param shouldDestroy forces the destruction (and removal from pool
	 * 			due to other errors)
	 * @throws XcelleratorException
	 */
	 synchronized void releaseInstance(AdapterProperties instSettings, B1iAdapterInstance inst, boolean shouldDestroy)
			throws XcelleratorException {
		
		InstSettingsPlusURI key = new InstSettingsPlusURI(instSettings, null);
		try {
			this.pool.releaseItem(key,inst,shouldDestroy);
		} catch (Throwable th) {
			throw new XcelleratorException(th);
		}


	}


	
	/**
	 * 	Triggers a passive adapter from a push application. The result will be
	 *  available after the mediator signals a finished call. If does not take care
	 *  of the state of the workitem or the transaction log.
	 * @param mediator the mediator for the call
	 * @param uri URI to locate the workitem definition
	 * @param sUri URI in the invocation context
	 * @param passThrough the pass-through object
	 * @param silentSuspending if <code>TRUE</code> a suspending <code>AppInstance</code> usually does
   	 *                             nothing and returns immediately
   	 *                    <code>FALSE</code> a suspending <code>AppInstance</code> must throw a {@link SuspendInvocationException},
   	 *                             on all receipt attempts which it recognizes as "live" receipts
	 */
	void trigger(InvocationMediator mediator, IPOStepURI uri, String sUri, Object passThrough, boolean silentSuspending) {

		if (!isInService()) {
			RejectedException rex =  new RejectedException(36,RejectedException.UNAVAILABLE,this.glbSettings.getAdapter());
			mediator.setResult(rex);
			return;
		}
		
		try {
			AdapterProperties trigger = AppDeployment.getCfgPropsByIPOStepUri(uri);
			if (trigger == null) {
				mediator.setResult(new XcelleratorException(9,sUri));
				return;
			}
			Xcellerator.trigger(mediator, uri, sUri, passThrough, silentSuspending, trigger.getAdapter());
		}
		catch(XcelleratorException ex) {
			mediator.setResult(ex);
		}
		catch(Throwable th) {
			mediator.setResult(new XcelleratorException(th));
		}

	}
	
	
	/**
	 * 	Triggers a passive adapter from a push application. The result will be
	 *  available after the mediator signals a finished call. If does not take care
	 *  of the state of the workitem or the transaction log.
	 * @param mediator the mediator for the call. Its {@link B1iAdapterInputProperties}
	 *                 determine the configuration context.
	 * @param passThrough the pass-through object
	 * @param silentSuspending if <code>true</code> a suspending <code>AppInstance</code> usually does
	 *                         nothing and returns immediately
	 */
	void trigger(InvocationMediator mediator, Object passThrough, boolean silentSuspending) {
		trigger (mediator, mediator.props, passThrough, null, silentSuspending);
	}


	/**
	 * 	Triggers a passive adapter from a push application. The result will be
	 *  available after the mediator signals a finished call. If does not take care
	 *  of the state of the workitem or the transaction log.
	 * @param mediator the mediator for the call
	 * @param currentProps the current configuration context used to look up the URI
	 * @param passThrough the pass-through object
	 * @param cursorInstanceIdentifier the cursor instance identifier for the start key
	 * @param silentSuspending if <code>true</code> a suspending <code>AppInstance</code> usually does
	 *                         nothing and returns immediately
	 */
	void trigger(InvocationMediator mediator, AdapterProperties currentProps, Object passThrough,
		String cursorInstanceIdentifier, boolean silentSuspending) {
		
		String sUri = null;
		try {
			sUri = AppDeployment.getIPOStepUriByCfgProps(currentProps);
		} catch (XcelleratorException ex) {
			mediator.setResult(ex);
			return;
		}
		
		trigger(mediator, sUri, passThrough, cursorInstanceIdentifier, silentSuspending);

	}


	/**
	 * 	Triggers a passive adapter from a push application. The result will be
	 *  available after the mediator signals a finished call. If does not take care
	 *  of the state of the workitem or the transaction log.
	 * @param mediator the mediator for the call
	 * @param sUri the URI which the invocation should <code>eventually</code> wait at
	 * @param passThrough the pass-through object
	 * @param cursorInstanceIdentifier the cursor instance identifier for the start key
	 * @param silentSuspending if <code>true</code> a suspending <code>AppInstance</code> usually does
	 *                         nothing and returns immediately
	 */
	void trigger(InvocationMediator mediator, String sUri, Object passThrough, 
		String cursorInstanceIdentifier, boolean silentSuspending) {
		
		if (!isInService()) {
			RejectedException rex =  new RejectedException(36,RejectedException.UNAVAILABLE,this.glbSettings.getAdapter());
			mediator.setResult(rex);
			return;
		}
		
		try {
			
			if (sUri == null) {
				RejectedException rex =  new RejectedException(45,RejectedException.NOTKNOWN,mediator.props.toString());
				mediator.setResult(rex);
				return;
			}
		
			IPOStepURI startKey = new IPOStepURI(sUri);
			// just to make sure, may also have been set outside
			startKey.setCursorInstanceIdentifier(cursorInstanceIdentifier);
			Xcellerator.trigger(mediator, startKey, sUri, passThrough, silentSuspending, mediator.props.getAdapter());

		}
		catch(XcelleratorException ex) {
			mediator.setResult(ex);
		}

	}
	

	/**
	 * 	Returns the current global settings of the adapter pool
	 * @return the current global settings
	 */
	synchronized AdapterProperties getGlbSettings() {
		return this.glbSettings;
	}

	

    /**
     * 	Stop all requests to this pool and close instances
     */
    synchronized void shutdown() {

		// no more requests can be received
    	this.isInactive = 1;  
		// flush all instances of this pool
		this.pool.kill();
    }

    /**
     * 	Finalize the receiver
     */
     public void finalize() {
    	shutdown();
    }
}
