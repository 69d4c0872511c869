package com.sap.b1i.adapter.dia;

import com.sap.b1i.adapter.dia.exception.ConnectionFailedException;
import com.sap.b1i.adapter.dia.exception.ShuttingDownException;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.xcellerator.RejectedException;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements a pool of FunctionCaller instances. The maximum
 * number of instances to be pooled is passed in by setUsageValues() in
 * advance once, which implies, that this component/class can only be used
 * for one B1i-Controller alone and not for multiple B1i-Controllers.
 */
public class FunctionCallerPool {

	/**
	 * A map to hold the FunctionCaller instances, that are in use.
	 */
	private TreeMap fcMap;
	/**
	 * A set to hold SCKey objects, that are currently used by pool-users
	 * for distinct B1server|company combinations.
	 */
	private TreeSet fcSet;
	
	/**
	 * A LRUCachePool which holds FunctionCaller instances.
	 */
	private LRUCachePool pool;
	
	/**
	 * This rig-string, if length() > 0, is used instead, if supplied rig != ""
	 */
	private String jcoPath = "";
	/**
	 * This flag says, that formerly given predefined jcoPath should be used
	 */
	private boolean usePredefinedJcoPath = false;

	/**
	 * This rig-string, if length() > 0, is used instead, if supplied rig != ""
	 */
	private String jcoVersion = "";
	/**
	 * This flag says, that formerly given predefined jcoVersion should be used
	 */
	private boolean usePredefinedJcoVersion = false;	

	/**
	 * This variable can be set to true, when an approaching main-program
	 * shutdown is intended, which forbids any further usage of the pool.
	 */
	private boolean wantExit = false;
	/**
	 * This variable holds a cumulative max. total instances number of rejections
	 * in order to deliver meaningful statistics information.
	 */
	private int rejections = 0;
	/**
	 * This variable holds a cumulative max. total instances number of single-company
	 * rejections in order to deliver meaningful statistics information.
	 */
	private int scRejections = 0;
	
	/**
	 * The main instance of this class.
	 */
	private static FunctionCallerPool instance = null;
	/**
	 * Used for synchronizing calls to static methods.
	 */
	private static final Object locker = new Object();

	/**
	 * This variable is used in order to make sure, that some first method
	 * setUsageValues() has been called, and thereafter only a single time!
	 */
	private static int maxTotInst = -1;
	/**
	 * Specifies a global max. access count serving B1Server for all of its
	 * companies.
	 */
	private static int accCount = 0;
	/**
	 * Specifies, that not more than a single instance of FunctionCaller is
	 * allowed for any single company.
	 */
	private static boolean singleCompany = true;
	/**
	 * This static variable receives the globally supplied JCO-path for the
	 * JCO-Alternative-Loader.
	 */
	private static String jcoPath_;
	/**
	 * This static variable receives the globally supplied JCO-version for
	 * the JCO-Alternative-Loader.
	 */
	private static String jcoVers_;
	
	/**
	 * The Logger for this class. Intentionally general, not per object.
	 */
	private final static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
	
	/**
	 * The LineSeparator as string.
	 */
	private static final String crlf = System.getProperty("line.separator");
	
	/**
	 * The private constructor, needed by getInstance().
	 */
	private FunctionCallerPool() {
		fcMap = new TreeMap();
		fcSet = new TreeSet();
		if (jcoPath_.length() > 0) {
			jcoPath = jcoPath_.trim();
			usePredefinedJcoPath = true;
		}		
		if (jcoVers_.length() > 0) {
			jcoVersion = jcoVers_.trim();
			usePredefinedJcoVersion = true;
		}		
		pool =
			new LRUCachePool(
				"FunctionCallerPool",
				false,
				false,
				60,
				0,
				0,
				0,
				0,
				maxTotInst, 
					//already checked for legal values
				new FunctionCallerPoolFactory(this));
	}

	/**
	 * Set necessary values for the use of this pool.
	 * @param accCnt specifies, how many FunctionCaller instances are allowed to be used
	 * at a time. If <=0 all active instances allowed, else up to accCnt of them
	 * at the same time.
	 * @param maxTotalInst specifies a maximum number of total instances for the
	 * LRUCachePool, which also contains instances, that currently are not in use.
	 * If <=0, there is no cap.
	 * @param singleCompany_ specifies, that not more than a single instance of
	 * FunctionCaller is allowed for any single company.
	 * @param jcoP this optional string contains the JCO-path eventually to
	 * be used for an alternative JCO-loader of the wrapper.
	 * @param jcoV this optional string contains the JCO-version eventually
	 * to be used for an alternative JCO-loader of the wrapper.
	 * @throws IllegalStateException, if the pool already had been retrieved once.
	 */ 
	public static void setUsageValues(
		int accCnt,
		int maxTotalInst,
		boolean singleCompany_,
		String jcoP,
		String jcoV)
		throws IllegalStateException {

		synchronized (locker) {
			if (instance != null) {
				throw new IllegalStateException(
					"The FunctionCallerPool already had been retrieved once, therefore its settings must not be changed any more!");
			} else {
				jcoPath_ = jcoP;
				jcoVers_ = jcoV;
				if (maxTotalInst < 0)
					maxTotalInst = 0;
				if (accCnt < 0)
					accCnt = 0;
				if (maxTotalInst != 0 && (accCnt == 0 || accCnt > maxTotalInst)) {
					accCnt = maxTotalInst;
					logger.warning("Caution: The granted access-count had to be "
						+ "adjusted down to the granted max. total instances to the value of " + accCnt);
				}
				maxTotInst = maxTotalInst;
				accCount = accCnt;
				singleCompany = singleCompany_;
			}
		}
	}

	/**
	 * Retrieve the main instance of the FunctionCallerPool.
	 * @throws IllegalStateException, if the pool isn't yet usable, i.e.
	 * setUsageValues() had not yet been called successfully 
	 */
	public static FunctionCallerPool getInstance()
		throws IllegalStateException {

		synchronized (locker) {
			if (maxTotInst == -1) {
				throw new IllegalStateException("The settings for the FunctionCallerPool have not yet been made!");
			} else {
				if (instance == null) {
					instance = new FunctionCallerPool();
				}
			}
		}
		return instance;
	}

	/**
	 * A static inner class to wrap functionality needed internally by pool for
	 * the creation of (pool) keys and objects.
	 */
	static private class FunctionCallerPoolFactory 
			implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider {

		private FunctionCallerPool embedder = null;
		
		private FunctionCallerPoolFactory(FunctionCallerPool embedder) {
			this.embedder = embedder;
		}
		
		/**
		 * Return self as item-creating factory.
		 * @param key which isn't used
		 * @return self
		 */
		public LRUCachePoolItemFactory createFactory(Object key) {
			return this;
		}
		
		public void afterCreate(LRUCachePool embedder) {
		}

		public void mustDestroy() {
		}

		public synchronized LRUCachePoolItem createItem(Object key)
			throws Exception {
			FunctionCaller.FCKey fckey = (FunctionCaller.FCKey) key;
			return new FunctionCaller(fckey);
		}
	}
	
	/**
	 * Get a FunctionCaller wrapping a suited JCOWrapper-variant for the
	 * intended DI-API session.
	 * @param jso contains the tid, the fic flag and the connection-parameters
	 * @param ficfit if true, the fic flag of the request ("" counts as "true")
	 *  is checked: "true" requires, that no FunctionCaller is currently used
	 *  for the tid, otherwise that one is; if not, an exception is thrown.
	 * @return the FunctionCaller-instance.
	 * @throws ConnectionFailedException, if a login to SAP-Business One failed.
	 * @throws ShuttingDownException, if it shall be created another DI-API-
	 * session, while a shutdown is getting effective.
	 * @throws RejectedException, if rejection-inducing facts are present:
	 * - the granted access-count is already reached;
	 * - in single company mode, the B1Server|company is already in use.
	 * @throws IllegalStateException, if the fic flag contradicts whether a
	 * FunctionCaller is currently used for the tid, or if the allocated by the
	 * LRUCachePool (supposed to be) not yet used FunctionCaller could not be
	 * marked as being used.
	 * @throws IllegalArgumentException, if the tid is empty, or if a mismatch
	 * of JCO-version or JCO-path with a prior client is detected.
	 * @throws Exception for miscellaneous problems, just like e.g. with the
	 * internally used LRUCachePool.
	 */
	synchronized FunctionCaller getCaller(JCOSerializedObject jso, boolean ficfit)
			throws ConnectionFailedException, ShuttingDownException,
					RejectedException, IllegalStateException, 
					IllegalArgumentException, Exception {
			
		FunctionCaller fc = null;
		copeWithOrphaned();

		String tid = jso.tid;
		if (tid.length() == 0) {
			throw new IllegalArgumentException(
				"The supplied tid must be populated in order to retrieve a FunctionCaller instance!");
		}
		String fic = jso.fic;
		if (fic.length() == 0)
			fic = "true";
		Properties props = jso.getProperties();
		fc = (FunctionCaller) fcMap.get(tid);
		if (fc == null) {
			// not found, therefore new one or reused from pool may be created
			if (wantExit) {
				throw new ShuttingDownException("A not currently used FunctionCaller instance " +
					"shall be retrieved, but a shutdown is intended, tid=" + tid);
			}
			if (accCount != 0 && fcMap.size() >= accCount) {
				rejections++;
				throw new RejectedException(
					2,
					"tid=" + tid);
			}
			if (ficfit) {
				Boolean b = new Boolean(fic);
				if (!b) {
					throw new IllegalStateException("FunctionCaller shall be retrieved " +
						"for the first time, but the request states to be a subsequent one, " +
						"tid=" + tid);
				}
			}
			FunctionCaller.SCKey scKey = null;
			if (singleCompany) {
				// don't allow multiple connections for the same B1Server|company
				scKey = new FunctionCaller.SCKey(props);
				if (fcSet.contains(scKey)) {
					scRejections++;
					throw new RejectedException(
						3,
						"B1Server|company = " + scKey.toString());
				}
			}
			// get the intended JCO-version and JCO-path locally
			// before check & eventually set it
			String effJcoVersion = props.getProperty("jcoVersion");
			if (effJcoVersion == null)
				effJcoVersion = "";
			else
				effJcoVersion = effJcoVersion.trim();

			if (usePredefinedJcoVersion) {
				effJcoVersion = jcoVersion;
			} else {
				if (jcoVersion.length() == 0) {
					jcoVersion = effJcoVersion;	
						//implies:= the very 1st time set
				} else if (!jcoVersion.equals(effJcoVersion)) {
					throw new IllegalArgumentException("JCO-version (" + effJcoVersion + 
						") is supplied locally, but already was set by a prior client to " + 
						jcoVersion + ", tid=" + tid);
				}
			}

			String effJcoPath = props.getProperty("jcoPath");
			if (effJcoPath == null)
				effJcoPath = "";
			else
				effJcoPath = effJcoPath.trim();

			if (usePredefinedJcoPath) {
				effJcoPath = jcoPath;
			} else {			
				if (jcoPath.length() == 0) {
					jcoPath = effJcoPath;
						//implies:= the very 1st time set
				} else if (!jcoPath.equals(effJcoPath)) {
					throw new IllegalArgumentException(
						"JCO-path (" + effJcoPath + ") is supplied locally, but already was set by a prior " +
						"client to " + jcoPath + ", tid=" + tid);
				}
			}

			// With the determination made, now feed the properties again,
			// in order, that they may get applied by FunctionCaller()
			props.setProperty("jcoVersion", effJcoVersion);
			props.setProperty("jcoPath", effJcoPath);

			FunctionCaller.FCKey key = new FunctionCaller.FCKey(props);
			fc = (FunctionCaller) pool.getItem(key, false, false);
			if (!fc.setUsed(tid)) {
				throw new IllegalStateException(
					"Allocated (supposed to be) not yet used FunctionCaller "
					+ "could not be marked as being used, tid=" + tid);
			}
			fcMap.put(tid, fc);
			if (singleCompany && scKey != null)
				fcSet.add(scKey);
			if (logger.isLoggable(Level.INFO)) {
				logger.log(Level.INFO, "Not yet used FunctionCaller retrieved for tid=" + tid + ":\n" + 
					fc.toString());
			}
		} else {
			// found, therefore now it may be used
			if (ficfit) {
				Boolean b = new Boolean(fic);
				if (b) {
					throw new IllegalStateException("FunctionCaller shall be retrieved " +
						"a subsequent time, but the request states to be the first one, tid=" + tid);
				}
			} 
			if (logger.isLoggable(Level.INFO)) {
				logger.log(Level.INFO, "Subsequently used FunctionCaller retrieved for tid=" + tid + ":\n" + 
					fc.toString());
			}
		}
		return fc;
	}

	/**
	 * Release a FunctionCaller instance previously obtained by getCaller().
	 * @param caller the previously returned FunctionCaller
	 */
	synchronized void releaseCaller(FunctionCaller caller) {
		String tid = caller.getTid();
		if (tid.length() > 0) {
			fcMap.remove(tid);
			if (singleCompany) {
				FunctionCaller.SCKey scKey = caller.getKey().scKey;
				fcSet.remove(scKey);
			}
		}
		caller.resetUsed();
		boolean doDestroy = false;
		if (wantExit) {
			doDestroy = true;
		} else if (caller.hadConstructError()) {
			doDestroy = true;
		}
		pool.releaseItem(caller.getKey(), caller, doDestroy);
		if (logger.isLoggable(Level.INFO)) {
			logger.log(Level.INFO, "FunctionCaller was released:\n" + caller.toString());
		}
	}
	
	/**
	 * Get a lock protected copy of the contained tid's.
	 * @return an array with all current keys in the fcMap.
	 */
	synchronized String[] getKeys() {
		Set keys = fcMap.keySet();
		String[] ret = new String[0];
		ret = (String[]) keys.toArray(ret);
		return ret;
	}
	
	/**
	 * Get current reference count inside the FunctionCallerPool.
	 */
	synchronized int getRefCount() {
		return fcMap.size();
	}
	
	/**
	 * This method must be called once, if the controller finally wants to exit.
	 * Afterwards getCaller() hands out no further not yet used FunctionCaller
	 * instances.
	 */
	synchronized void setExit() {
		wantExit = true;
	}
	
	/**
	 * Called by outside in order to allow other threads to exit, if no further
	 * DI-API sessions are pinned down by requesting clients.
	 * @return true, if setExit() had been called, i.e. wantExit is set, and
	 * the number of currently used DI-API sessions is 0 (after releasing
	 * orphaned ones), therefore the caller can exit as well; false else.
	 */
	public synchronized boolean canExit() {
		if (wantExit && fcMap.size() == 0) {
			return true;
		}
		if (wantExit) { //still running, eventually now orphaned DI-API sessions
			copeWithOrphaned();
			if (fcMap.size() == 0) { //no DI-API session found anymore
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Drain the pool, i.e. kill the internally used LRUCachePool.
	 * Before that, orphaned FunctionCallers are released.
	 */
	public synchronized void drainPool() {
		copeWithOrphaned();
		pool.kill();
	}
	
	/**
	 * Releases and destroys every currently used FunctionCaller, that
	 * reports itself as orphaned.
	 */
	private void copeWithOrphaned() {
		Set keys = fcMap.keySet();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			String curr = (String)it.next();
			FunctionCaller fc = (FunctionCaller)fcMap.get(curr);
			if (fc.orphaned()) {
				if (logger.isLoggable(Level.INFO)) {
					logger.log(Level.INFO, "FunctionCaller is orphaned and will be released:\n" + 
						fc.toString());
				}
				it.remove();
				if (singleCompany) {
					FunctionCaller.SCKey scKey = fc.getKey().scKey;
					fcSet.remove(scKey);
				}
				fc.resetUsed();
				pool.releaseItem(fc.getKey(), fc, true);
			}
		}
	}
	
	/**
	 * Retrieve current actual statistics of the FunctionCallerPool and deliver the
	 * information in a StringBuffer.
	 * @param ret returns a lock-protected and hopefully consistent view of several
	 * internal details of the FunctionCallerPool as well as its internally used
	 * LRUCachePool.
	 */
	public synchronized void getStatistics(StringBuffer ret) {
		LRUCachePool.Statistics stat = pool.getStatistics(false);
		ret.append("currUsedInstances: " + fcMap.size());
		ret.append(crlf);
		
		ret.append("currTotalInstances: " + stat.currTotalInstances);
		ret.append(crlf);
		ret.append("peakTotalInstances: " + stat.peakTotalInstances);
		ret.append(crlf);
		ret.append("maxTotalInstances: " + stat.maxTotalInstances);
		ret.append(crlf);
		ret.append("accesses: " + stat.accesses);
		ret.append(crlf);
		ret.append("hits: " + stat.hits);
		ret.append(crlf);
		ret.append("percentage: " + stat.percentage);
		ret.append(crlf);
		ret.append("fetches: " + stat.fetches);
		ret.append(crlf);
		ret.append("failures: " + stat.failures);
		ret.append(crlf);
		ret.append("rejections: " + rejections);
		ret.append(crlf);
		ret.append("single company rejections: " + scRejections);
		ret.append(crlf);
		ret.append("iInstKills: " + stat.iInstKills);
		ret.append(crlf);
		ret.append("eInstKills: " + stat.eInstKills);
		ret.append(crlf);			
	}

}
