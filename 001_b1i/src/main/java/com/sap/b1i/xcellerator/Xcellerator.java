/*
 * Starts, reconfigures and stops an integration server from static state that is shared by all
 * callers. initialize reads layered defaulted properties from a config file and starts the
 * coordination service. It then configures the business processor, opens the database with
 * retries, and, while holding a cluster-wide "NodeInit" lock, builds adapters, deployment, caches
 * and a scheduler. The field initialized is 0 before the first start, 1 while running and 2 after
 * a failure or shutdown. One monitor on singleton serialises initialize, reinit, shutdown and
 * isMaster. Store change notifications call reinit, which stops work, rebuilds deployment state
 * and resumes. The trigger methods look up an IPO step, check that it is activated and run a
 * pooled step instance.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BPCDefaultProperties;
import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.DocChangeNotification;
import com.sap.b1i.bizprocessor.GlobalMessageLevelScriptObjectProvider;
import com.sap.b1i.coordservice.COSDefaultProperties;
import com.sap.b1i.coordservice.COSProperties;
import com.sap.b1i.coordservice.CoordService;
import com.sap.b1i.coordservice.CoordServiceException;
import com.sap.b1i.coordservice.LockClient;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.Daemonizer;
import com.sap.b1i.utilities.Decorator;
import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PropertyDefaulter;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.SecureID;
import com.sap.b1i.utilities.Translator;
import com.sap.b1i.xcl_ondn.OndnListener;
import com.sap.b1i.xcl_onup.OnupListener;
import com.sap.b1i.xcl_tools.B1iPExecutor;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Receives change notifications from the document store and turns them into reinit calls; the
 * static singleton instance is used only as the lock object.
 */
public class Xcellerator implements DocChangeNotification {
	private static final String crlf = System.getProperty("line.separator");
	/**
	 * Key under which a fresh instance is registered for document change notifications; shutdown
	 * removes the registration with the same key.
	 */
	private static String id = PseudoGUID.getPseudoGUIDSequenceKey();
	/**
	 * 0 means never started, 1 means initialize has begun or finished, 2 means it failed or
	 * shutdown ran; initialize accepts only 0.
	 */
	private static volatile int initialized = 0;
	/**
	 * Set only when xcl.safemode is exactly "true"; in safe mode no adapters, caches or scheduler
	 * are built, and the service triggers reject calls.
	 */
	private static volatile boolean safeMode = false;
	private static boolean isInteractive = false;
	/**
	 * Monitor for every state-changing static method; it is never registered or used for
	 * processing.
	 */
	private static Xcellerator singleton = new Xcellerator();
	private static Logger logger = null;
	private static LRUCachePool ipoWorkResPool = null;
	private static IPOStepInstPool ipoStepInstPool = null;
	private static DplAppPropsCache dplAppPropsCache = null;
	private static AuxPropsPool auxPropsPool = null;
	/**
	 * Stays null in safe mode and in coordination-only mode, so callers of getScheduler must allow
	 * for null.
	 */
	private static volatile XclScheduler scheduler = null;
	/**
	 * 0 when WebDAV is off, 1 for "readonly", 2 for "full"; any other xcl.webdav value keeps 0.
	 */
	private static volatile int webDavStatus = 0;
	private static String webDAVUrlRewriterClassName = "";
	private static String webDAVUrlPrefix = "";
	/**
	 * True when cos.operationmode is -3; startup then stops right after the coordination service.
	 */
	private static volatile boolean COSOnly = false;

	/**
	 * Created lazily by isMaster for this JVM in the cluster namespace; shutdown disposes it and
	 * resets it to null so the next isMaster call builds a new one.
	 */
	private static LockClient.JobNsLockObject lObj = null;
	private static volatile DefaultedProperties props = null;
	/**
	 * Time of the last initialize or successful start of a reinit, returned by getLastReinit.
	 */
	private static volatile Date since = null;
	private static volatile ReportProcessor rptprc = null;

	private static final String WEBDAV_URL_REWRITER_CLASS_NULL = "com.sap.b1i.urlrewriters.NullUrllRewriter";
	private static final String WEBDAV_URL_REWRITER_CLASS_DEFAULT = "com.sap.b1i.urlrewriters.WebDavResponseUrlRewriter";

	/**
	 * Each URI without "(" is passed to reinit unchanged, and a URI ending in "(unified)" loses
	 * that suffix first; for example "x/app(unified)" becomes "x/app", while "x/app(other)" is
	 * skipped. Processing stops at the first reinit that returns true.
	 */
	@Override
	public void OnDocChange(String[] docUris) {
		int i = 0;
		try {
			if (docUris.length > 0) {
				for (i = 0; i < docUris.length; i++) {
					int pos = docUris[i].indexOf('(');
					String unifiedURI;
					if (pos == -1)
						unifiedURI = docUris[i];
					else if (docUris[i].substring(pos).startsWith("(unified)"))
						unifiedURI = docUris[i].substring(0, pos);
					else
						continue;
					// reinit returns true only after a full reinit, which already covers every
					// later URI; a single-app reinit returns false, so the loop goes on.
					if (Xcellerator.reinit(unifiedURI))
						return;
				}
				return;
			}
			// An empty array asks for a full reinit of all applications.
			Xcellerator.reinit(null);
		} catch (Throwable th) {
			// Errors are logged and not passed back to the notifier.
			Xcellerator.logger.severe(XcelleratorException.getCallStack(th));
			Xcellerator.logger.severe("BizStore-URI's:\n" + docUris[i]);
		}
	}

	/**
	 * Tries to take the "B1iMaster" lock with a wait argument of 0 and reports whether this node
	 * holds it. Reconnection detection is reset before each attempt. A coordination failure is
	 * wrapped in an XcelleratorException.
	 */
	public static boolean isMaster() throws XcelleratorException {
		synchronized (singleton) {
			try {
				if (lObj == null)
					lObj = LockClient.getJobNsLockObject(CoordService.getJVMID(), "com.sap.b1i.xcl:cluster");
				lObj.resetReconnectionDetection();
				return lObj.acquireLock("B1iMaster", 0);
			} catch (CoordServiceException ex) {
				throw new XcelleratorException(ex);
			}
		}
	}

	/**
	 * Public entry point; it always starts in non-interactive mode, and only main passes true.
	 */
	public static void initialize(String basePath, String baseFile, boolean useB1iPAuth) throws XcelleratorException {
		Xcellerator.initialize(basePath, baseFile, useB1iPAuth, false);
	}

	private static void initialize(String basePath, String baseFile, boolean useB1iPAuth, boolean isInteractive)
			throws XcelleratorException {
		synchronized (singleton) {
			// Only one start per JVM is possible: after a failure or shutdown the state is 2, so
			// this check also rejects a retry.
			if (initialized != 0)
				throw new XcelleratorException(3);
			since = new Date();
			// Appends a separator so the base path joins cleanly, for example "/opt/xcl" plus
			// "xcellerator.cfg" gives "/opt/xcl/xcellerator.cfg".
			if (!basePath.endsWith(File.separator))
				basePath += File.separator;
			B1iProperties.setProperty("basePath", basePath);
			String cfgFile = basePath + baseFile;
			Xcellerator.isInteractive = isInteractive;
			IPOWorkResource wRes = null;
			try {
				// Set before the work starts, so getters guarded by isInitialized already succeed
				// while initialization runs; both catch blocks reset it to 2.
				initialized = 1;
				Logger root = Logger.getLogger("");
				if (root != null)
					root.addHandler(new XclLoggingHandler());
				logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
				logger.log(Level.INFO, "000", "Xcellerator Vers. " + Version.getVersion());
				logger.log(Level.INFO, "000", "cfgFile: " + cfgFile);
				logger.log(Level.INFO, "000", "use B1iP Auth.: " + useB1iPAuth);
				// Any reported incompatibility aborts startup, and each triple is reported as
				// "(a,b,c)" with the triples joined back to back.
				String[][] issues = Version.checkCompatibility();
				if (issues != null) {
					StringBuffer report = new StringBuffer();
					for (int i = 0; i < issues.length; ++i) {
						report.append("(");
						report.append(issues[i][0]);
						report.append(",");
						report.append(issues[i][1]);
						report.append(",");
						report.append(issues[i][2]);
						report.append(")");
					}
					throw new XcelleratorException(86, report.toString());
				}
				Locale def = Locale.getDefault();
				logger.log(Level.INFO, "147", def.toString());
				
				// The coordination, processor and server defaulters are combined with the values
				// read from cfgFile into one property set.
				PropertyDefaulter[] defaults = new PropertyDefaulter[3];
				defaults[0] = new COSDefaultProperties();
				defaults[1] = new BPCDefaultProperties();
				defaults[2] = new XCLDefaultProperties();
				props = new DefaultedProperties(defaults, cfgFile);
				logger.log(Level.INFO, "001", props);
				
				String hostname = props.getStringProperty("cos.hostname");
				Object o;
				// An empty cos.hostname makes the coordination service start from a fresh
				// COSProperties instead of the file-based properties.
				if (hostname.length() == 0)
					o = new COSProperties();
				else
					o = props;
				
				logger.log(Level.INFO, "148");
				
				if (!CoordService.operate((DefaultedProperties) o, true))
					throw new XcelleratorException(4);
				
				logger.log(Level.INFO, "149");
				
				int cosOpMode = props.getIntProperty("cos.operationmode");
				// In coordination-only mode the method returns while initialized is still 1, with
				// no database, adapters or notification registration; shutdown then only sets the
				// state to 2.
				if (cosOpMode == -3) {
					COSOnly = true;
					return;
				}
				SecureID.initialize();
				B1iPExecutor.initializeWhiteList(props);
				
				int maxDumpsize = props.getIntProperty("bpc.maxDumpSize");
				BizProcessor.setMaxDumpSize(maxDumpsize);
				BizProcessor.setInternalDocProvider(new InternalDocuments());
				BizProcessor.setInternalCommandProvider(new InternalCommands());
				GlobalMessageLevelScriptObjectProvider[] providers = { 
						new StepIO() };
				
				BizProcessor.setGlobalMessageLevelScriptObjects(providers);
				String allowBest = props.getStringProperty("bpc.allowBestXslProfile");
				int historyDepth = props.getIntProperty("bpc.historyDepth");
				BizProcessor.setGlbHistoryDepth(historyDepth);
				// Only the exact value "false" turns the best XSL profile off; any other value
				// turns it on.
				if (allowBest.equals("false"))
					BizProcessor.setAllowBestXslProfile(false);
				else
					BizProcessor.setAllowBestXslProfile(true);
				int threads = props.getIntProperty("bpc.threads");
				BizProcessor.setThLimit(threads);
				int cancelPeriod = props.getIntProperty("xcl.cancelPeriod");
				BizProcessor.setGracePeriod(cancelPeriod);
				String singleDumps = props.getStringProperty("xcl.singledumps");
				// Single dumps stay at their existing setting unless the value is exactly "false".
				if (singleDumps.equals("false"))
					IPOStepInstance.setSingleDumps(false);
				String shutdownDetails = props.getStringProperty("xcl.shutdown");
				InternalDocuments.setShutdownDetails(shutdownDetails);

				String save = props.getStringProperty("xcl.safemode");
				if (save.equals("true"))
					safeMode = true;
				String webDAV = props.getStringProperty("xcl.webdav");
				// The URL rewriter and prefix are read only when WebDAV is enabled; otherwise both
				// keep their empty defaults.
				if (webDAV.equals("readonly"))
					webDavStatus = 1;
				else if (webDAV.equals("full"))
					webDavStatus = 2;
				if (webDavStatus != 0) {
					if (props.getStringProperty("xcl.webdav.urlRewriting").equalsIgnoreCase("enabled"))
						webDAVUrlRewriterClassName = WEBDAV_URL_REWRITER_CLASS_DEFAULT;
					else
						webDAVUrlRewriterClassName = WEBDAV_URL_REWRITER_CLASS_NULL;
					webDAVUrlPrefix = props.getStringProperty("xcl.webdav.urlPrefix");
				}
				// The session timeout defaults to 10. Non-positive values are raised to 1, and
				// unparsable text falls back to 10; for example "0" gives 1 and "abc" gives 10.
				// The logon timeout below follows the same rules.
				int sessionTO = 10;
				String sessionTOS = props.getStringProperty("xcl.http.sessionTimeout");
				try {
					sessionTO = Integer.parseInt(sessionTOS);
					if (sessionTO <= 0)
						sessionTO = 1;
				} catch (NumberFormatException ex) {
					sessionTO = 10;
				}
				int logonTO = 10;
				String logonTOS = props.getStringProperty("xcl.http.logonTimeout");
				try {
					logonTO = Integer.parseInt(logonTOS);
					if (logonTO <= 0)
						logonTO = 1;
				} catch (NumberFormatException ex) {
					logonTO = 10;
				}
				// Local-only access stays on unless the value is exactly "false", and XSRF
				// protection stays off unless the value is exactly "true".
				boolean localOnly = true;
				String localOnlyS = props.getStringProperty("xcl.http.localOnly");
				if (localOnlyS.equals("false"))
					localOnly = false;
				boolean xsrfEnable = false;
				String xsrfEnableS = props.getStringProperty("xcl.http.xsrf");
				if (xsrfEnableS.equals("true"))
					xsrfEnable = true;
				boolean dbInit = false;
				String dbInitS = props.getStringProperty("xcl.dbinit");
				if (dbInitS.equals("true"))
					dbInit = true;
				String on_authcheck_dummy = props.getStringProperty("xcl.http.on_authcheck");

				AuthConfigCache.setOnAuthCheckDummy(on_authcheck_dummy);

				HTTPAuthSessionHandler.setGlobalConfig(localOnly, safeMode, useB1iPAuth, xsrfEnable, sessionTO,
						logonTO);
				String DBDriver = props.getStringProperty("bpc.jdbc_driver");
				String DBUrl = props.getStringProperty("bpc.jdbc_url");
				String DBOwner = props.getStringProperty("bpc.jdbc_owner");
				String DBUser = props.getStringProperty("bpc.jdbc_user");
				String DBpwd = props.getStringProperty("bpc.jdbc_password");
				String DBencPwd = props.getStringProperty("bpc.jdbc_encpassword");
				// A non-empty encoded password replaces the plain one. When check returns the
				// input unchanged, the stored value is translated; otherwise the value returned by
				// check becomes the password.
				if (DBencPwd.length() > 0) {
					Decorator dc = new Decorator();
					String newMode = (dc.check(DBencPwd));
					if (newMode.equals(DBencPwd)) {
						// Decrypting...
						DBpwd = Translator.translateFrom(DBencPwd);
					} else {
						// Changing...
						DBpwd = newMode;
					}
				}

				DBLayer.registerRDBMS(DBDriver, DBUrl, DBOwner, DBUser, DBpwd);
				int dbcRetries = props.getIntProperty("xcl.dbcretries");
				int retries = 0;
				logger.log(Level.INFO, "150");
				DBLayer.DBConnection conn = null;
				try {
					for (;;) {
						try {
							conn = DBLayer.getDBConnection();
							logger.log(Level.INFO, "151");
							break;
						} catch (SQLException ex) {
							// A negative xcl.dbcretries retries forever, one second apart.
							// Otherwise startup fails after that many retries; for example, with 2
							// the third failed attempt finds retries equal to 2 and throws.
							if (dbcRetries >= 0) {
								if (retries >= dbcRetries)
									throw new XcelleratorException(90);
								else
									++retries;
							}
							logger.log(Level.WARNING, "152", ex.toString());
							Thread.sleep(1000);
						}
					}
					// The database is initialized on the one connection opened above, and the
					// finally block releases that connection whether or not initialization
					// succeeds.
					DBInit.performDBInit(basePath, safeMode, dbInit, conn, DBOwner, DBUser, DBUrl, props);
				} finally {
					if (conn != null)
						conn.dispose();
				}
				// Pool that supplies IPOWorkResource objects, taken under the key "*" by
				// getIPOWorkResourceInternal.
				ipoWorkResPool = new LRUCachePool("ipoWorkResPool", false, 120, 1, 1, 1, 0, new IPOWorkResFactory());
				LockClient.JobNsLockObject nodeInit = null;
				try {
					nodeInit = LockClient.getJobNsLockObject(CoordService.getJVMID(), "com.sap.b1i.xcl:cluster");
					nodeInit.resetReconnectionDetection();
					// With a wait argument of -1, nodes take this lock one after another, so only
					// one node at a time runs the rest of the setup; the finally block releases
					// it.
					if (!nodeInit.acquireLock("NodeInit", -1))
						throw new XcelleratorException(93);
					// Only the node that holds the master lock resets the sequence space, runs
					// recovery and triggers the ONUP steps.
					boolean isMasterForNow = Xcellerator.isMaster();
					if (isMasterForNow)
						OnerSequenceTracker.resetSpace();

					// Adapters are loaded from WEB-INF/lib under the canonical parent directory of
					// the config file.
					File fil = new File(cfgFile);
					File fil2 = new File(fil.getCanonicalPath());
					String parent = fil2.getParent();
					if (!safeMode) {
						String adPath = parent + File.separator + "WEB-INF" + File.separator + "lib";
						// Order matters: adapters and deployment come first, then caches, which
						// must exist before listeners, recovery and ONUP triggers use them.
						// Availability, change handling, cron and the scheduler start last.
						AdapterPool.initialize(props, adPath, isInteractive, isMasterForNow);
						AppDeployment.initialize(isMasterForNow, safeMode);
						dplAppPropsCache = new DplAppPropsCache();
						auxPropsPool = new AuxPropsPool();
						ipoStepInstPool = new IPOStepInstPool();

						handleListeners(true, false);

						String reporting = props.getStringProperty("xcl.reporting");
						if (reporting.equals("true"))
							ReportAnchor.allowReporting(parent);
						String noRoles = props.getStringProperty("xcl.noRoles");
						if (noRoles.equals("false"))
							InternalDocuments.setRoles(true);
						if (isMasterForNow) {
							handleRecoveryActivation();
							handleOnUp();
						}
						AdapterPool.setAvailability(true);
						Onch.initialize();
						Cron.initialize();
						int xclThreads = props.getIntProperty("xcl.threads");
						// The scheduler uses xcl.threads worker threads; a second argument of 10
						// is passed with it.
						scheduler = new XclScheduler(xclThreads, 10);
					} else
						try {
							AppDeployment.initialize(isMasterForNow, safeMode);
						} catch (Throwable th) {
							logger.log(Level.WARNING, "176", th.toString());
						}

					// Registration comes after everything is built, so a change notification
					// cannot start reinit on a half-built server.
					BizStoreAccessor.registerDocChangeNotification(id, new Xcellerator());
					logger.log(Level.INFO, "079");
				} finally {
					if (nodeInit != null)
						try {
							nodeInit.releaseLock("NodeInit");
						} catch (CoordServiceException ex) {
							// A release failure is ignored when the coordination service
							// reconnected; any other failure is rethrown.
							if (!ex.reConnected())
								throw ex;
						}
				}
			} catch (XcelleratorException ex) {
				// A failed start leaves the state at 2, which makes every later initialize call
				// fail at the guard above.
				initialized = 2;
				throw ex;
			} catch (Throwable th) {
				initialized = 2;
				throw new XcelleratorException(th);
			}
		}
	}

	static DefaultedProperties getInitProps() {
		return props;
	}

	static Date getLastReinit() {
		return since;
	}

	/**
	 * Runs only when xcl.recovery is exactly "enabled", and it needs a work resource from the
	 * pool; without one it throws.
	 */
	private static void handleRecoveryActivation() throws XcelleratorException {
		String recovery = props.getProperty("xcl.recovery");
		if (!recovery.equals("enabled"))
			return;
		IPOWorkResource wRes = getIPOWorkResourceInternal();
		if (wRes == null)
			throw new XcelleratorException(97);
		Recovery.recovact(wRes);
	}

	/**
	 * The ONUP pool is made available only while the triggers run. For each deployed step, "#Ip"
	 * is appended to form its inbound URI, and only steps whose inbound adapter is ONUP are
	 * triggered. The finally block makes the pool unavailable again even when a trigger fails.
	 */
	private static void handleOnUp() throws XcelleratorException {
		AdapterPool.AdapterSeed seed = AdapterPool.getAdapter("ONUP");
		SingleAdapterPool pool = seed.getPool(true);
		if (pool == null)
			throw new XcelleratorException(84);
		AdapterPool.setAvailability(1);
		try {
			pool.setAvailability(true);
			String[] ipoSteps = AppDeployment.enumIPOSteps();
			for (int i = 0; i < ipoSteps.length; ++i) {
				String curr = ipoSteps[i] + "#Ip";
				IPOStepURI uri = new IPOStepURI(curr);
				AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri(uri);
				if (cfg != null && cfg.getAdapter().equals("ONUP")) {
					logger.log(Level.FINE, "137", ipoSteps[i]);
					OnupListener.trigger(uri);
				}
			}
		} finally {
			pool.setAvailability(false);
		}
	}

	/**
	 * Triggers every deployed step whose inbound adapter is ONDN. Shutdown calls this on the
	 * master node after the other listeners are removed.
	 */
	private static void handleOnDn() throws XcelleratorException {
		AdapterPool.AdapterSeed seed = AdapterPool.getAdapter("ONDN");
		SingleAdapterPool pool = seed.getPool(true);
		if (pool == null)
			throw new XcelleratorException(84);
		AdapterPool.setAvailability(1);
		String[] ipoSteps = AppDeployment.enumIPOSteps();
		for (int i = 0; i < ipoSteps.length; ++i) {
			String curr = ipoSteps[i] + "#Ip";
			IPOStepURI uri = new IPOStepURI(curr);
			AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri(uri);
			if (cfg != null && cfg.getAdapter().equals("ONDN")) {
				logger.log(Level.FINE, "138", ipoSteps[i]);
				OndnListener.trigger(uri);
			}
		}
	}

	/**
	 * Returns false without action when the server is not running, or when docName is neither a
	 * deployment source nor a known application. A deployment source or null leads to a full
	 * rebuild and true. A known application is invalidated on its own and returns false. Any error
	 * logs the failure, shuts the server down and returns false.
	 */
	static boolean reinit(String docName) {
		synchronized (singleton) {
			if (initialized != 1)
				return false;
			try {
				String singleApp = null;
				if (docName != null) {
					if (AppDeployment.isDeploymentSource(docName))
						logger.log(Level.INFO, "114");
					else {
						if (AppDeployment.getAppDef(docName, safeMode) == null)
							return false;
						singleApp = docName;
						logger.log(Level.INFO, "116", singleApp);
					}
				}
				since = new Date();
				if (!safeMode) {
					// Everything that can start or run flows is stopped first: scheduler, cron,
					// change handling, listeners and running flows. Caches are dropped or
					// invalidated before the deployment is rebuilt, and the parts are restarted in
					// the reverse order.
					scheduler.suspendScheduler(true, false);
					Cron.shutdown();
					Onch.shutdown(true);
					handleListeners(false, false);
					cancelAllIPOFlows();
					if (singleApp == null)
						ipoStepInstPool.shutdown();
					else
						ipoStepInstPool.invalidateApp(singleApp);
					AdapterPool.setAvailability(false);
					if (singleApp == null)
						dplAppPropsCache.shutdown();
					else
						dplAppPropsCache.invalidateApp(singleApp);
					if (singleApp == null)
						auxPropsPool.shutdown();
					else
						auxPropsPool.invalidateApp(singleApp);
					// Master status is checked again at this point, so a node that gained or lost
					// the lock since startup behaves correctly for recovery.
					AppDeployment.initialize(Xcellerator.isMaster(), safeMode);
					handleListeners(true, false);
					boolean isMasterForNow = Xcellerator.isMaster();
					if (isMasterForNow)
						handleRecoveryActivation();
					AdapterPool.setAvailability(true);
					Onch.initialize();
					Cron.initialize();
					scheduler.suspendScheduler(false, false);
				} else {
					// Safe mode has no caches or listeners, so only running flows are cancelled
					// and the deployment is reloaded, with failures only logged.
					cancelAllIPOFlows();
					try {
						AppDeployment.initialize(Xcellerator.isMaster(), safeMode);
					} catch (Throwable th) {
						logger.log(Level.WARNING, "176", th.toString());
					}
				}
				logger.log(Level.INFO, "115");
				// A single-app reinit returns false so that OnDocChange keeps processing the
				// remaining URIs.
				if (singleApp != null)
					return false;
				else
					return true;
			} catch (Throwable th) {
				try {
					StringBuffer stb = new StringBuffer();
					stb.append(th.toString());
					stb.append(crlf);
					stb.append(XcelleratorException.getCallStack(th));
					logger.log(Level.SEVERE, "117", stb.toString());
					// A failed reinit leads to a full shutdown without daemonization.
					Xcellerator.shutdown(false);
				} catch (XcelleratorException ex) {
					ex.dump2Log(logger);
				}
				return false;
			}
		}
	}

	/**
	 * Takes a snapshot of running executions and cancels the processor of each one that still has
	 * an instance. It then waits in 100 ms steps until wait4NextCompletion returns 0, or until no
	 * job id from the snapshot still resolves to an instance. Finished ids are set to null so they
	 * are not looked up again. An empty snapshot skips the wait.
	 */
	private static void cancelAllIPOFlows() throws XcelleratorException {
		Vector bpcInstances = new Vector();
		String[][] steps = IPOStepInstance.getCurrentExecutions();
		for (int i = 0; i < steps.length; ++i) {
			String tid = steps[i][0];
			IPOStepInstance curr = IPOStepInstance.getInstanceByJobID(tid);
			if (curr != null) {
				IPOWorkResource wRes = curr.getIPOWorkResource();
				if (wRes != null)
					bpcInstances.add(wRes.getBizProcessor());
			}
		}
		Iterator it = bpcInstances.iterator();
		while (it.hasNext()) {
			BizProcessor curr = (BizProcessor) it.next();
			curr.cancel(false);
		}
		if (steps.length > 0)
			for (;;) {
				if (BizProcessor.wait4NextCompletion(100) == 0)
					break;
				boolean pending = false;
				for (int i = 0; i < steps.length; ++i) {
					String currTid = steps[i][0];
					if (currTid == null)
						continue;
					IPOStepInstance curr = IPOStepInstance.getInstanceByJobID(currTid);
					if (curr == null)
						steps[i][0] = null;
					else
						pending = true;
				}
				if (!pending)
					break;
			}
	}

	/**
	 * For each deployed step with an inbound config and an adapter that is not pseudo-active,
	 * enable installs a listener and disable removes it. When ondn is true, ONDN listeners are
	 * kept, so that handleOnDn can still use them during shutdown.
	 */
	private static void handleListeners(boolean enable, boolean ondn) throws XcelleratorException {
		if (enable)
			logger.log(Level.INFO, "085");
		else
			logger.log(Level.INFO, "086");
		String[] ipoSteps = AppDeployment.enumIPOSteps();
		for (int i = 0; i < ipoSteps.length; ++i) {
			String curr = ipoSteps[i] + "#Ip";
			logger.log(Level.FINE, "087", curr);
			IPOStepURI uri = new IPOStepURI(curr);
			AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri(uri);
			if (cfg != null) {
				boolean ret = AdapterPool.isPseudoActiveAdapter(cfg);
				if (!ret)
					if (!enable) {
						if (!ondn || !cfg.getAdapter().equals("ONDN"))
							AdapterPool.removeListenerFor(cfg);
					} else
						AdapterPool.handleListenerFor(cfg, enable);
			}
		}
	}

	/**
	 * This getter and the ones below throw unless the state is 1, the running state.
	 */
	public static boolean inInteractiveMode() throws XcelleratorException {
		if (!isInitialized())
			throw new XcelleratorException(21);
		return isInteractive;
	}

	public static boolean inSafeMode() throws XcelleratorException {
		if (!isInitialized())
			throw new XcelleratorException(21);
		return safeMode;
	}

	/**
	 * Coordination-only mode just marks the state as 2. Otherwise work is stopped in order:
	 * scheduler, change handling, cron, listeners other than ONDN, then all processors. The master
	 * runs the ONDN steps and cancels again, after which pools, reports, the notification
	 * registration, caches, adapters, work resources and the database are shut down.
	 */
	public static void shutdown(boolean really) throws XcelleratorException {
		synchronized (singleton) {
			logger.log(Level.INFO, "080");
			if (COSOnly) {
				initialized = 2;
				return;
			}
			if (!safeMode) {
				if (scheduler != null)
					scheduler.cancelScheduler(false);
				Onch.shutdown(false);
				Cron.shutdown();
				handleListeners(false, true);
				BizProcessor.cancelAll(true);
				if (Xcellerator.isMaster()) {
					handleOnDn();
					BizProcessor.cancelAll(true);
				}
				logger.log(Level.CONFIG, "081");
				if (ipoStepInstPool != null)
					ipoStepInstPool.shutdown();
				AdapterPool.setAvailability(false);
				try {
					ReportAnchor.shutdown();
				} catch (Throwable th) {
					logger.severe(XcelleratorException.getCallStack(th));
				}
			} else
				BizProcessor.cancelAll(true);
			// Clears the internal document provider that initialize set, in both normal and safe
			// mode.
			BizProcessor.setInternalDocProvider(null);
			try {
				BizStoreAccessor.removeDocChangeNotification(id);
			} catch (BizProcException ex) {
				ex.dump2Log(logger);
			}
			if (!safeMode) {
				if (dplAppPropsCache != null)
					dplAppPropsCache.shutdown();
				if (auxPropsPool != null)
					auxPropsPool.shutdown();
				logger.log(Level.INFO, "082");
				AdapterPool.shutdown();
			}
			logger.log(Level.INFO, "083");
			if (ipoWorkResPool != null)
				ipoWorkResPool.kill();
			DBLayer.shutdownRDBMS();
			// The master resets the sequence space before it gives up the master lock; a release
			// failure is ignored only when the coordination service reconnected.
			if (Xcellerator.isMaster()) {
				OnerSequenceTracker.resetSpace();
				try {
					lObj.releaseLock("B1iMaster");
				} catch (CoordServiceException ex) {
					if (!ex.reConnected())
						throw new XcelleratorException(ex);
				}
			}
			lObj.dispose();
			lObj = null;
			// really is true only from main; reinit passes false, so a failed reinit never
			// daemonizes.
			if (really)
				Daemonizer.performDaemonization();
			initialized = 2;
			logger.log(Level.INFO, "084");
		}
	}

	static XclScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * True only in state 1; both 0 and 2 count as not initialized.
	 */
	static boolean isInitialized() {
		if (initialized != 1)
			return false;
		else
			return true;
	}

	static BFProperties getDplAppProps(String appUri) throws XcelleratorException {
		if (!isInitialized())
			throw new XcelleratorException(21);
		return dplAppPropsCache.getProps(appUri);
	}

	static AuxPropsPool.AuxPropsEvaluator getAuxPropsEvaluator(IPOStepURI uri, boolean isInbound)
			throws XcelleratorException {
		if (!isInitialized())
			throw new XcelleratorException(21);
		return auxPropsPool.getPropsEvaluator(uri, isInbound);
	}

	public static IPOWorkResource getIPOWorkResource() throws XcelleratorException {
		if (!isInitialized())
			throw new XcelleratorException(21);
		return getIPOWorkResourceInternal();
	}

	public static int getWebDavStatus() throws XcelleratorException {
		if (!isInitialized())
			throw new XcelleratorException(21);
		return webDavStatus;
	}

	public static String getWebDAVUrlRewriterClassName() throws XcelleratorException {
		if (!isInitialized())
			throw new XcelleratorException(21);
		return webDAVUrlRewriterClassName;
	}

	public static String getGetUrlPrefix() throws XcelleratorException {
		if (!isInitialized())
			throw new XcelleratorException(21);
		return webDAVUrlPrefix;
	}

	public static boolean isCOSOnly() throws XcelleratorException {
		if (!isInitialized())
			throw new XcelleratorException(21);
		return COSOnly;
	}

	/**
	 * Every work resource comes from the pool under the key "*"; any failure, including a missing
	 * pool, is wrapped in an XcelleratorException.
	 */
	static IPOWorkResource getIPOWorkResourceInternal() throws XcelleratorException {
		try {
			return (IPOWorkResource) ipoWorkResPool.getItem("*", false, false);
		} catch (Throwable th) {
			throw new XcelleratorException(th);
		}
	}

	public static boolean existsIPO(String uri) throws XcelleratorException {
		AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri(uri);
		if (def == null)
			return false;
		else
			return true;
	}

	/**
	 * Returns null when the step is unknown or has no inbound config; otherwise returns the
	 * adapter name of the inbound config.
	 */
	public static String getIPOTriggerAdapter(String uri) throws XcelleratorException {
		AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri(uri);
		if (def == null)
			return null;
		AppDeployment.IOCfg cfg = def.getIp();
		if (cfg == null)
			return null;
		return cfg.cfgProps.getAdapter();
	}

	/**
	 * Never throws: every result, rejection and error goes to the mediator. An unknown step is
	 * rejected as not known. A deactivated step either sets the deactivated state quietly, when
	 * silentSuspending is true, or is rejected as unavailable. Any non-zero isSequential value
	 * makes the call sequential.
	 */
	static void trigger(InvocationMediator mediator, IPOStepURI uri, String sUri, Object passThrough,
			boolean silentSuspending, String triggerAdapter) {
		try {
			AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri(sUri);
			if (def == null) {
				RejectedException rex = new RejectedException(45, RejectedException.NOTKNOWN, sUri);
				mediator.setResult(rex);
				return;
			}
			if (!def.onerTracker.isActivated())
				if (silentSuspending) {
					mediator.setInvocationState(InvocationResult.IVS_DEACTIVATED);
					return;
				} else {
					RejectedException rex = new RejectedException(78, RejectedException.UNAVAILABLE, sUri);
					new InvocationResult(rex);
					mediator.setResult(rex);
					return;
				}
			boolean setSequential = true;
			if (def.isSequential() == 0)
				setSequential = false;
			mediator.setSequential(setSequential);
			IPOStepInstance inst = ipoStepInstPool.getInstance(uri);
			inst.executeOuter(mediator, mediator.cursorInstance, passThrough, null, silentSuspending, true, false);
		} catch (XcelleratorException ex) {
			mediator.setResult(ex);
			return;
		} catch (Throwable th) {
			mediator.setResult(new XcelleratorException(th));
			return;
		}
	}

	/**
	 * Runs a step synchronously with the caller's work resource. It rejects calls in safe mode,
	 * for unknown or deactivated steps, and for DBQI steps whose queue name starts with "_". The
	 * returned message gets "srvctid" set to the job id, or to "" when there is none.
	 */
	public static com.sap.b1i.bizprocessor.BizProcMessage triggerSrvc(IPOStepURI uri, IPOWorkResource wRes,
			BizProcMessage inMsg) throws XcelleratorException, RejectedException {
		String sUri = uri.getCanonicalURI(true, false);
		if (safeMode)
			throw new RejectedException(99, RejectedException.UNAVAILABLE, sUri);
		AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri(sUri);
		if (def == null)
			throw new RejectedException(45, RejectedException.NOTKNOWN, sUri);
		AppDeployment.IOCfg cfg = def.getIp();
		String name = cfg.cfgProps.getAdapter();
		if (name.equals("DBQI")) {
			String qName = cfg.cfgProps.getProperty("queue");
			if (qName.startsWith("_"))
				throw new XcelleratorException(88, sUri);
		}
		if (!def.onerTracker.isActivated())
			throw new RejectedException(78, RejectedException.UNAVAILABLE, sUri);
		IPOStepInstance inst = ipoStepInstPool.getInstance(uri);
		InvocationResult result = new InvocationResult();
		inst.executeInner(result, null, null, wRes, inMsg, false, false, false);
		XcelleratorException ex = result.getException();
		if (ex != null)
			throw ex;
		BizProcMessage ret = result.getRetMsg();
		if (ret != null) {
			String tid = result.getTid();
			if (tid == null)
				tid = "";
			ret.setPrivilegedProperty("srvctid", tid);
		}
		return ret;
	}

	/**
	 * Runs the same checks as triggerSrvc, but goes through executeOuter without a caller work
	 * resource. With convert set, the message gets its original properties back and is converted
	 * to their bpm.pltype, where null or "" means "xml".
	 */
	public static com.sap.b1i.bizprocessor.BizProcMessage triggerSrvcBf(String sUri, BizProcMessage inMsg,
			boolean convert) throws XcelleratorException, RejectedException {
		if (safeMode)
			throw new RejectedException(99, RejectedException.UNAVAILABLE, sUri);
		AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri(sUri);
		if (def == null)
			throw new RejectedException(45, RejectedException.NOTKNOWN, sUri);
		AppDeployment.IOCfg cfg = def.getIp();
		String name = cfg.cfgProps.getAdapter();
		if (name.equals("DBQI")) {
			String qName = cfg.cfgProps.getProperty("queue");
			if (qName.startsWith("_"))
				throw new XcelleratorException(88, sUri);
		}
		if (!def.onerTracker.isActivated())
			throw new RejectedException(78, RejectedException.UNAVAILABLE, sUri);
		IPOStepURI uri = new IPOStepURI(sUri);
		IPOStepInstance inst = ipoStepInstPool.getInstance(uri);

		InvocationResult result = new InvocationResult();
		inst.executeOuter(result, null, null, inMsg, false, true, false);
		XcelleratorException ex = result.getException();
		if (ex != null)
			throw ex;
		BizProcMessage ret = result.getRetMsg();
		if (ret != null) {
			if (convert) {
				BFProperties rProps = result.getOriProps();
				String oPlType = rProps.getProperty("bpm.pltype");
				if (oPlType == null)
					oPlType = "xml";
				else if (oPlType.equals(""))
					oPlType = "xml";
				ret.setBFProperties(rProps);
				try {
					ret.convert2PayloadType(oPlType, null);
				} catch (BMException ex2) {
					throw new XcelleratorException(ex2);
				}
			}
			String tid = result.getTid();
			if (tid == null)
				tid = "";
			ret.setPrivilegedProperty("srvctid", tid);
		}
		return ret;
	}

	/**
	 * Returns the state without running anything: 0 means callable, 1 unknown step, 2 a DBQI queue
	 * whose name starts with "_", and 3 deactivated. These match the checks in the trigger
	 * methods.
	 */
	public static int srvcPing(String sUri) throws XcelleratorException {
		AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri(sUri);
		if (def == null)
			return 1;
		AppDeployment.IOCfg cfg = def.getIp();
		String name = cfg.cfgProps.getAdapter();
		if (name.equals("DBQI")) {
			String qName = cfg.cfgProps.getProperty("queue");
			if (qName.startsWith("_"))
				return 2;
		}
		if (!def.onerTracker.isActivated())
			return 3;
		return 0;
	}

	/** Runs the server in interactive mode: each terminal line "selector text" goes to STDI, "exit" or end of input stops. */
	public static void main(String[] args) throws Exception {
		// Without arguments it prints usage and returns before anything is initialized.
		if (args.length == 0) {
			System.out.println("Usage: Xcellerator <basePath> [<cfgFile>]");
			return;
		}
		// When no second argument is given, the config file "xcellerator.cfg" under the base path
		// is used.
		initialize(args[0], args.length > 1 ? args[1] : "xcellerator.cfg", false, true);
		java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("exit");)
			com.sap.b1i.xcl_stdi.StdiListener.trigger(line);
		// Also reached at end of input, and passes true so the shutdown also daemonizes.
		shutdown(true);
	}
}
