package com.sap.b1i.adapter.dia;

import com.sap.b1i.adapter.dia.exception.OrphanedTimeoutException;
import com.sap.b1i.adapter.dia.exception.ShuttingDownException;
import com.sap.b1i.adapter.dia.proxy.DiaAdapterProxy;
import com.sap.b1i.adapter.dia.proxy.DiaAdapterProxyImpl;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterLifeCycle;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.RejectedException;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.File;
import java.io.FileFilter;
import java.net.SocketException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * DiaAdapter is the implementation of the bi-directional adapter SPLT: sync passive smart local call technology.
 * </p>
 * <p>
 * The adapter processes xml data of business objects. The call payload describes a service of a business object to be
 * called. The adapter forwards this call payload via a (remote) DI-Proxy server into the DI API and returns the call result
 * as reply payload.
 * </p>
 */

public class DiaAdapter implements PassiveBiDirInteractionSPLT, AdapterLifeCycle {

	/** The Adapter Callback */
	private AdapterCallback callback;

	/** the properties for creating b1 connection */
	private Properties b1Properties = null;

	/** Flag: on the virgin instance of this class (or with/after #release()) we are not yet connected to any instance. */
	private boolean neverBeforeConnected = true;

	/** client class of DI-Proxy server. */
	private DiaAdapterProxy diaProxy = null;

	/** The DI proxy server name or specified by ip*/
	private String diProxyHost = "";

	/** The DI proxy port. */
	private int diProxyPort = 1099;

	/** The DI proxy server proxy server name or specified by ip */
	private String proxyHost = "";

	/** The DI proxy server proxy port. */
	private int proxyPort = 8443;

	/** The DI proxy server proxy user */
	private String proxyUser = "";

	/** The DI proxy server proxy password */
	private String proxyPassword = "";

	/** time span (in seconds) of retries while the DI proxy cannot be reached */
	private int retryDelay = 10;

	/** time period without invocation to be treated as orphaned */
	private int orphaned = 20;

	/** max number of connections to db */
	private int maxAccesses = 0;

	/** max number of same time connections to SAP company */
	private int maxConnections = 0;

	/** used for consumers mainly to check, if the DIProxy-Server is still the same way as in the beginning of the transaction. */
	private String sid = "";

	/**
	 * Flag passed to the DI-Proxy with each request; cleared after the first call of a transactional sequence.
	 */
	private boolean fic = true;

	/** Indicates previous autocommit mode (0 is initial, 1 is autocommit, 2 is transactional. */
	private int commitMode = 0;

	/** is only fetched from the call payload, see {@link #getUsableTransactionId()}. */
	private String jobTID = null;

	/** ancillary field for {@link #getUsableTransactionId()}. */
	private String recoveryTID = null;

	/**
	 * cip (client IP): for clients of the (remote) DI-Proxy. Picked up from the local system only once.
	 */
	private static String cip = PseudoGUID.getMyIP();

	private static String cid = getGUID();

	/** Persistent logger instance. */
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.adapter.dia");

	public static String getGUID() {
		return PseudoGUID.getPseudoGUIDSequenceKey();
	}

	/**
	 * Assimilate configuration arguments to populate {@link #b1Properties} and {@link #diProxyHost} & {@link #diProxyPort}.
	 * 
	 * @param globalSettings
	 *            basic assortment of configuration arguments.
	 * @param instanceSettings
	 *            supplementary individual configuration arguments.
	 * @throws XcelleratorException
	 *             if no DI-Proxy host is configured and the proxy mode is not enforced.
	 */
	public Properties populateProperties(AdapterProperties globalSettings, AdapterProperties instanceSettings)
			throws XcelleratorException {
		// Get the orphaned value
		int tmp;
		int proxyModeOnly = 0;

		String strOrphaned = globalSettings.getProperty("orphaned");
		if (strOrphaned != null && strOrphaned.trim().length() > 0) {
			try {
				tmp = Integer.parseInt(strOrphaned);
				if (tmp > 0) {
					orphaned = tmp;
				}
			} catch (NumberFormatException e) {
				//ignore
			}
		}
		// Get the maxAccesses
		String strMaxAccesses = globalSettings.getProperty("maxAccesses");
		if (strMaxAccesses != null && strMaxAccesses.trim().length() > 0) {
			try {
				tmp = Integer.parseInt(strMaxAccesses);
				if (tmp >= 0) {
					maxAccesses = tmp;
				}
			} catch (NumberFormatException e) {
				//ignore
			}
		}
		// Get the maxConnections
		String strMaxConnections = globalSettings.getProperty("maxConnections");
		if (strMaxConnections != null && strMaxConnections.trim().length() > 0) {
			try {
				tmp = Integer.parseInt(strMaxConnections);
				if (tmp >= 0) {
					maxConnections = tmp;
				}
			} catch (NumberFormatException e) {
				//ignore
			}
		}
		// Get the retryDelay
		String strRetryDelay = globalSettings.getProperty("retryDelay");
		if (strRetryDelay != null && strRetryDelay.trim().length() > 0) {
			try {
				tmp = Integer.parseInt(strRetryDelay);
				if (tmp > 0) {
					retryDelay = tmp;
				}
			} catch (NumberFormatException e) {
				//ignore
			}
		}

		String strProxyModeOnly = globalSettings.getProperty("proxyModeOnly");
		if (strProxyModeOnly != null && strProxyModeOnly.trim().length() > 0) {
			try {
				proxyModeOnly = Integer.parseInt(strProxyModeOnly);
			} catch (NumberFormatException e) {
				//ignore
			}
		}

		String diProxyGroupList = globalSettings.getProperty("diProxyGroupList");
		if (diProxyGroupList != null)
		    LoadBalancer.considerPgList(diProxyGroupList);

		// check ProxyHost setting
		if (instanceSettings.getProperty("diProxyhost") != null && instanceSettings.getProperty("diProxyhost").trim().length() > 0) {
			diProxyHost = instanceSettings.getProperty("diProxyhost").trim();
		}

		if (instanceSettings.getProperty("diProxyport") != null && instanceSettings.getProperty("diProxyport").trim().length() > 0) {
			diProxyPort = Integer.valueOf(instanceSettings.getProperty("diProxyport").trim()).intValue();
		}

		if (proxyModeOnly > 0) {
			if (diProxyHost.length() == 0) {
				diProxyHost = Utilities.BasicUtilities.getLocalIP();
				diProxyPort = proxyModeOnly;
				logger.severe("Global proxy-mode is enforced by proxyModeOnly='" + proxyModeOnly + "' settting, however, no diproxyHost is specified. "
						+ diProxyHost + " will be used by default.");
			}
		} else {
			if (diProxyHost.length() == 0) {
				throw new XcelleratorException(new UnsupportedOperationException("The local (=inproc) adapter-mode is not supported any more!"));
			}
		}

		// check ProxyHost setting
		if (instanceSettings.getProperty("proxyHost") != null && instanceSettings.getProperty("proxyHost").trim().length() > 0) {
			proxyHost = instanceSettings.getProperty("proxyHost");
		}

		if (instanceSettings.getProperty("proxyPort") != null && instanceSettings.getProperty("proxyPort").trim().length() > 0) {
			proxyPort = Integer.valueOf(instanceSettings.getProperty("proxyPort").trim()).intValue();
		}

		if (instanceSettings.getProperty("proxyUser") != null && instanceSettings.getProperty("proxyUser").trim().length() > 0) {
			proxyUser = instanceSettings.getProperty("proxyUser");
		}

		if (instanceSettings.getProperty("proxyPassword") != null && instanceSettings.getProperty("proxyPassword").trim().length() > 0) {
			proxyPassword = instanceSettings.getProperty("proxyPassword");
		}

		// parameters for connecting B1
		Properties properties = new Properties();

		// Get the b1Connection properties
		String version = instanceSettings.getProperty("jcoVersion", "jcov2005");

		String jcoPath = instanceSettings.getProperty("jcoPath");

		properties.setProperty("jcoPath", jcoPath);
		properties.setProperty("jcoVersion", version);
		properties.setProperty("b1Server", instanceSettings.getProperty("b1Server"));
		properties.setProperty("licenseServer", instanceSettings.getProperty("licenseServer"));
		properties.setProperty("company", instanceSettings.getProperty("company"));
		properties.setProperty("dbType", instanceSettings.getProperty("dbType"));
		properties.setProperty("dbUser", instanceSettings.getProperty("dbUser"));
		properties.setProperty("dbPassword", instanceSettings.getProperty("dbPassword"));
		properties.setProperty("userName", instanceSettings.getProperty("userName"));
		properties.setProperty("password", instanceSettings.getProperty("password"));
		properties.setProperty("language", instanceSettings.getProperty("language"));
		properties.setProperty("isTrust", instanceSettings.getProperty("isTrust"));
		if (instanceSettings.getProperty("sldServer") == null) {
			properties.setProperty("sldServer", "");
		} else {
			properties.setProperty("sldServer", instanceSettings.getProperty("sldServer"));
		}

		String dijco = instanceSettings.getProperty("DIJCO", "com.sap.b1.diapi");
		if (dijco == null || dijco.trim().length() == 0) {
			dijco = "com.sap.b1.diapi";
		}
		properties.setProperty("DIJCO", dijco);

		if (instanceSettings.getProperty("addonIdentifier") != null && instanceSettings.getProperty("addonIdentifier").trim().length() > 0) {
			// Get the addon identifier, specified by user
			String addonIdentify = instanceSettings.getProperty("addonIdentifier");
			// Check if it is default value for 2006
			if (addonIdentify.equals("Default Addon Identifier for 2006")) {
				// Add a property to transfer the Addon identifier to the real worker
				properties.setProperty("addonIdentifier",
						"ADDON_IDENTIFIER_2006_PLACEHOLDER");
			} else {
				// If it is not, it must be from user, just pass
				properties.setProperty("addonIdentifier", addonIdentify);
			}
		} else {
			// Check if after B1 2007
			if (instanceSettings.getProperty("afterB12007") != null && instanceSettings.getProperty("afterB12007").equals("true")) {
				// Add a property to transfer the Addon identifier to the real worker
				properties
						.setProperty(
								"addonIdentifier",
								"ADDON_IDENTIFIER_2007_PLACEHOLDER");
			}
		}

		return properties;
	}

	/**
	 * Returns the jco path candidates. See also java.library.path
	 * 
	 * @return an array of candidates from java.library.path. if no candidate founded, it will return an empty array.
	 */
	private static String[] getCandidateJcoPath() {
		List result = new ArrayList();
		String sysEnvPath = System.getProperty("java.library.path");
		if (logger.isLoggable(Level.FINEST))
			logger.finest("Begin to find candidate JCO path with java.library.path='" + sysEnvPath + "'");
		StringTokenizer st = new StringTokenizer(sysEnvPath, ";");
		while (st.hasMoreTokens()) {
			String path = st.nextToken();
			if (isCandidate(path)) {
				if (logger.isLoggable(Level.FINEST))
					logger.finest("Yes for '" + path + "'");
				result.add(path);
			} else {
				if (logger.isLoggable(Level.FINEST))
					logger.finest("No for '" + path + "'");
			}
		}

		return (String[]) result.toArray(new String[result.size()]);
	}

	/**
	 * Checks whether the path contains needed jco jars
	 * 
	 * @param path
	 *            directory to check
	 * @return true if the given path contains needed jco jars
	 */
	private static boolean isCandidate(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles(new FileFilter() {
			public boolean accept(File file) {
				return "sboapi.jar".equals(file.getName()) || "sbowrapper.jar".equals(file.getName());
			}
		});

		return files != null && files.length == 2;
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Implememt AdapterLifeCycle
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void afterCreate(AdapterProperties globalSettings, // These Values are shared with Adapters running in the same servlet context
			AdapterProperties instanceSettings, // The instance settings for this Adapter
			AdapterCallback callback, String baseDir) // the base directory
		throws XcelleratorException {
		this.callback = callback;
		SimpleLogUtil.setProxySide(false);
		b1Properties = populateProperties(globalSettings, instanceSettings);

		callback.registerReleaseNotification(this);
	}

	public void mustDestroy() throws XcelleratorException {
		callback = null;
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Release notification
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void release() throws XcelleratorException {
		sid = "";
		fic = true;
		commitMode = 0;
		recoveryTID = null;
		jobTID = null;
		diaProxy = null;
		neverBeforeConnected = true;
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// ClientPassthru call
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void call(SPLTAdapterInputStream callPayload, // the payload to be processed
			SPLTAdapterOutputStream replyPayload, // the payload depends on the call payload and is sent to the caller
			IPOStepURI currUri, // the currently processed step
			DBLayer.DBConnection dbConn, // the database connection
			int sagaChunking) // greater than 0 if the call payload is delivered in several fragments
		throws XcelleratorException {
		// The first transaction id seen by this instance is kept for all subsequent calls.
		if (jobTID == null) {
			String currTid = callPayload.getProperty("xcl.currtid");
			if (currTid != null && !currTid.equals(""))
			    jobTID = currTid + " " + PseudoGUID.getPseudoGUIDSequenceKey();
		}

		logger.severe("DI Adapter is currently working on B1i transaction with the ID: " + this.jobTID);

		// Build call string
		String strCallPayload = getCallPayload(callPayload, sagaChunking);

		// Build reply payload
		String strReplyPayload = getReplyPayload(strCallPayload);

		// Output result
		replyPayload.startXMLWrapperFragment(strReplyPayload);
	}

	/**
	 * Sends the call payload to the DI-Proxy and returns the reply payload. In the transactional mode the outcome is written to
	 * the WAL. If the flag throwException is set to false, a hard error is logged and returned as part of the reply payload
	 * instead of being thrown.
	 */
	String getReplyPayload(String callPayload) throws XcelleratorException {
		String result = null;
		JCOSerializedObject jso = null;
		StringBuffer toleratedErrorReply = null;

		boolean throwException = InboundPayloadParserContext.shouldThrowException(callPayload);
		boolean autoCommit = InboundPayloadParserContext.doAutoCommit(callPayload);

		boolean performCall = true;

		try {
			if (commitMode == 0) // first call? select commit mode.
			{
				if (autoCommit)
					commitMode = 1; // 1 is autocommit
				else
					commitMode = 2; // 2 is transactional
			} else { // not first call? does the commit mode change?
				if (autoCommit) {
					if (commitMode == 2) { // not first call and changed completely to autocommit? Bad!
						IllegalStateException ex = new IllegalStateException(
								"The adapter-instance was used in the transaction-sequence mode and now shall be used in the autocommit mode!");
						jso = JCOManager.createJsoWithException(null, ex, "", "", throwException);
						performCall = false;
					}
				}
				if (!autoCommit) {
					if (commitMode == 1) { // not first call and changed completely to 'transaction-sequence'? Bad!
						IllegalStateException ex = new IllegalStateException(
								"The adapter-instance was used in the autocommit mode and now shall be used in the transaction-sequence mode!");
						jso = JCOManager.createJsoWithException(null, ex, "", "", throwException);
						performCall = false;
					}
				}
			}
			if (performCall) {
				String bizTid = getUsableTransactionId();

				String cmd = "b1di.call";
				boolean doSidCheck = true; // normal transactional calling sequence
				if (commitMode == 1) {
					// autocommit: single call without transaction and without session check
					cmd = "b1di.scall";
					doSidCheck = false;
				}
				jso = request(cmd, b1Properties, bizTid, callPayload, doSidCheck, false, throwException);
				checkUsabilityAfterCall(jso);
			}
		} finally {
			// either way, the first call of the transactional sequence is done now
			if (commitMode == 2)
				fic = false;

			// a rejected or orphaned call is not written to the WAL
			if (jso != null) {
				Throwable th = jso.getThrowable();
				if (th != null) {
					if ((th instanceof RejectedException)) {
						performCall = false;
					}
					if ((th instanceof OrphanedTimeoutException)) {
						performCall = false;
						logger.info("OrphanedTimeoutException happened, then does not perform REDO or UNDO");
					}
				}
			}
			if (InboundPayloadParserContext.isObjectOrServiceCall(callPayload)) {
				if (Utilities.BasicUtilities.hasDIError(jso) == false) {
					result = Utilities.BasicUtilities.wrapQueryParams2CallbackPayload(callPayload, jso.getStringObject());
					if (commitMode == 2 && performCall) {
						callback.doWAL(result, null);
					}
				} else {
					result = jso.getStringObject();
					if ((!throwException) && !jso.wasSoftException()) {
						// log a severe error, do NOT return it as 'final result'.
						Throwable th = jso.getThrowable();
						if (th != null) {
							logger
									.severe("\r\n"
											+ "Adapter tolerates this error as the flag throwException is set as 'false', error: \r\n"
											+ jso.getThrowable().getMessage());
							// return the error as part of the reply payload
							toleratedErrorReply = new StringBuffer();
							toleratedErrorReply.append("<Envelope>");
							toleratedErrorReply.append(Utilities.BasicUtilities.wrapResult(true, 0, "", th.getMessage(), ""));
							toleratedErrorReply.append("<Body></Body></Envelope>");
						}
					}
					if (commitMode == 2 && performCall) {
						callback.doWAL(null, null);
					}
				}
			} else {
				if (Utilities.BasicUtilities.hasDIError(jso) == false) {
					result = jso.getStringObject();
					if (commitMode == 2 && performCall)
						callback.doWAL(callPayload, null);
				} else {
					result = jso.getStringObject();
					if ((!throwException) && !jso.wasSoftException()) {
						// log a severe error, do NOT return it as 'final result'.
						Throwable th = jso.getThrowable();
						if (th != null) {
							logger
									.severe("\r\n"
											+ "Adapter tolerates this error as the flag throwException is set as 'false', error: \r\n"
											+ jso.getThrowable().getMessage());
							// return the error as part of the reply payload
							toleratedErrorReply = new StringBuffer();
							toleratedErrorReply.append("<CallResults HasError=\"true\">");
							toleratedErrorReply.append(th.getMessage());
							toleratedErrorReply.append("</CallResults>");
						}
					}
					if (commitMode == 2 && performCall)
						callback.doWAL(null, null);
				}
			}
		}
		if (toleratedErrorReply != null) // tolerated error, see above
			return toleratedErrorReply.toString();

		// if this was a hard error throw it
		throwException(jso);

		if (logger.isLoggable(Level.FINER))
			logger.exiting(this.getClass().getName(), "getReplyPayload", result);

		return jso.getStringObject();
	}

	private void checkUsabilityAfterCall(JCOSerializedObject jso) {
		Properties props = jso.getProperties();
		String retVal = props.getProperty("b1di.return");
		logger.finest("Return value : '" + retVal + "'");
		boolean isUsable = Boolean.valueOf(retVal).booleanValue();
		if (!isUsable) {
			logger.severe("Adapter instance is NOT usable any more!");
			callback.setUnusable();
		} else {
			logger.finest("Still usable");
		}
		logger.finest(SimpleLogUtil.SEPARATE_LINE);
	}

	/**
	 * <p>
	 * Extract and read the input payload
	 * </p>
	 * 
	 * @param callPayload
	 *            the input stream holding the call payload.
	 * @param sagaChunking
	 *            greater than 0 if the payload is delivered in several fragments.
	 * @throws XcelleratorException
	 */
	private String getCallPayload(SPLTAdapterInputStream callPayload, int sagaChunking) throws XcelleratorException {
		StringBuffer payload = new StringBuffer();
		if (sagaChunking > 0) {
			// read all fragments of the chunked stream
			int fragType;
			do {
				fragType = callPayload.getNextXMLFragment(payload);
			} while (fragType != 0);
		} else {
			int fragType = callPayload.getNextXMLFragment(payload);
			if (fragType != 0)
				throw new XcelleratorException(-1, "Wrong InputStream!");
		}
		return payload.toString();
	}

	/**
	 * Returns {@link #jobTID}. If no transaction id was taken from a call payload (e.g. in recovery processes such as REDO),
	 * a random id is created once per instance and used instead.
	 * 
	 * @return {@link #jobTID} or a custom, ad-hoc TID.
	 * @throws XcelleratorException
	 */
	private String getUsableTransactionId() throws XcelleratorException {
		String tid = jobTID;

		if (tid == null) { // no at-hand transaction identifier, then create one on the fly.
			if (recoveryTID == null)
				recoveryTID = getGUID();
			tid = recoveryTID + " " + recoveryTID; // two equal TIDs
		}
		return tid;
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Redo/Undo
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Replays the transactional call with the given redo info (the payload written to the WAL, or null after a 'bad'
	 * result).
	 */
	public void redo(Object redoInfo) throws XcelleratorException {
		// set 'previous commit mode' so that the new cannot be incompatible to the old value...
		if (commitMode == 0)
			commitMode = 2;
		else if (commitMode == 1) {
			IllegalStateException ex = new IllegalStateException(
					"The adapter-instance was used in the autocommit mode and therefore cannot be used in the transaction-sequence mode!");
			JCOSerializedObject jso = JCOManager.createJsoWithException(null, ex, "", "", true);
			fic = false;
			throwException(jso);
		}

		try {
			String bizTid = getUsableTransactionId();
			String payload = (String) redoInfo;
			if (payload == null) {
				payload = "";
				logger.finer("redo info: (none as the original activity yielded a 'bad' result)");
			} else
				logger.finer("redo info: " + payload);
			JCOSerializedObject jso = request("b1di.redo", b1Properties, bizTid, payload, true, false, true);
			throwException(jso);
		} finally {
			fic = false;
		}
	}

	/**
	 * Undoes the current transactional sequence; undoInfo is not used. Errors are only logged.
	 */
	public void undo(Object undoInfo) throws XcelleratorException {
		// set 'previous commit mode' so that the new cannot be incompatible to the old value...
		if (commitMode == 0)
			commitMode = 2;
		else if (commitMode == 1) {
			IllegalStateException ex = new IllegalStateException(
					"The adapter-instance was used in the autocommit mode and therefore cannot be used in the transaction-sequence mode!");
			JCOSerializedObject jso = JCOManager.createJsoWithException(null, ex, "", "", true);
			fic = false;
			throwException(jso, 2);
		}

		try {
			String bizTid = getUsableTransactionId();
			JCOSerializedObject jso = request("b1di.undo", b1Properties, bizTid, null, true, false, true);
			throwException(jso, 2);
		} finally {
			fic = false;
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Utilities
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Check whether the adapter instance could be used further.
	 */
	public boolean isUsable() {
		SimpleLogUtil.setProxySide(false);

		// a fresh transaction id is used instead of xcl.currtid
		String tTid = getGUID();
		JCOSerializedObject jso = request("b1di.isUsable", b1Properties, tTid + " " + tTid, null, false, false, true);
		// the check does not bind this instance to a proxy
		diaProxy = null;
		neverBeforeConnected = true;

		Throwable th = jso.getThrowable();
		if (th != null && (th instanceof RuntimeException)) {
			throw (RuntimeException) th;
		}

		Properties props = jso.getProperties();
		if (null == props)
			return false;

		String ret = props.getProperty("b1di.return");
		if (ret == null)
			return false;
		return Boolean.valueOf(ret).booleanValue();
	}

	public int accessScope() {
		SimpleLogUtil.setProxySide(false);
		return 2;
	}

	public String adapterName() {
		SimpleLogUtil.setProxySide(false);
		return "B1DI";
	}

	public String getVersion() {
		SimpleLogUtil.setProxySide(false);
		return "4.2.12";
	}

	public boolean isCompatibleTo(String version) {
		SimpleLogUtil.setProxySide(false);
		return true; // liberal
	}

	private void throwException(JCOSerializedObject jso) throws XcelleratorException {
		throwException(jso, 0);
	}

	private void throwException(JCOSerializedObject jso, int mode) throws XcelleratorException {
		// if this was a hard error throw it
		Throwable th = jso.getThrowable();
		if (th != null) {
			// in 'undo' mode every exception is only logged
			if (mode == 2) {
				logger.log(Level.WARNING, "Attention!", th);
				return;
			} else if (mode == 1) {
				// only RemoteException and SocketException (but not ShuttingDownException) are thrown
				if (th instanceof ShuttingDownException || (!(th instanceof RemoteException) && !(th instanceof SocketException)))
					return;
			}

			if (logger.isLoggable(Level.SEVERE))
				logger.log(Level.SEVERE, "Exception!", th);
			if ((th instanceof RejectedException)) {
				throw (RejectedException) th;
			}
			if ((th instanceof XcelleratorException)) {
				throw (XcelleratorException) th;
			}
			throw new XcelleratorException(th);
		}
	}

	/**
	 * Does the encapsulation for all (general) DI-Proxy calls. Missing <i>callPayload</i> and <i>properties</i> arguments are
	 * filled with a surrogate so that null arguments are eliminated here.
	 * 
	 * @param cmd
	 *            command for the DI-Proxy, e.g. <code>b1di.call</code>.
	 * @param properties
	 *            assortment of configuration arguments. The essential ones are <code>b1Server</code>, <code>company</code> and
	 *            <code>userName</code>.
	 * @param tid
	 *            transaction id, a concatenation of two space separated values.
	 * @param callPayload
	 *            holds the API command.
	 * @param doSidCheck
	 *            operation on a session-consistent DI connection.
	 * @param once
	 *            true to retry only once.
	 * @param throwException
	 *            Flag indicating how errors shall be processed. See also {@link InboundPayloadParserContext#shouldThrowException(String)}
	 * @return an object with the return properties and the return string payload.
	 */
	public JCOSerializedObject request(String cmd, Properties properties, String tid, String callPayload, boolean doSidCheck, boolean once, boolean throwException) {

		LoadBalancer.BraveSirRobin proxyChooser = null;
		boolean proxyLocked = false;

		// transactional commands stay on the proxy once connected
		if (cmd.equals("b1di.call"))
		    proxyLocked = true;
		else if (cmd.equals("b1di.redo"))
		    proxyLocked = true;
		else if (cmd.equals("b1di.undo"))
		    proxyLocked = true;

		if (callPayload == null)
			callPayload = "";

		if (properties == null)
			properties = new Properties();

		// trace what is transmitted to the DI-Proxy server, without passwords
		if (logger.isLoggable(Level.FINER)) {
			Properties propsWithoutPassword = (Properties) properties.clone();
			propsWithoutPassword.remove("dbPassword");
			propsWithoutPassword.remove("password");
			logger.entering(this.getClass().getName(), "request", new Object[] { cmd, propsWithoutPassword, callPayload });
		}

		// tell the DI-Proxy which command to execute
		properties.setProperty("b1di.cmd", cmd);

		JCOSerializedObject jso = null;
		String preBizTid = null;

		int maxAttempts = retryDelay * 2;
		int i = maxAttempts; // number of retries; with 500 ms pauses this spans retryDelay seconds
		if (once)
			i = 1;

		JCOSerializedObject jsi = new JCOSerializedObject(properties, callPayload, cip, cid, tid, "" + fic, "", "", throwException);
		CallStateLogger csl = new CallStateLogger();
		csl.before(jsi);

		proxyLookup: while (true) {
			try {
				if ((neverBeforeConnected || (!proxyLocked)) && diaProxy == null) {

					if (proxyChooser == null) { // proxy group or single proxy
						proxyChooser = LoadBalancer.proxyChooserFor(diProxyHost, diProxyPort);
						if (proxyChooser == null) {
							throw new Exception("The proxy-group " + diProxyHost + " could not be found!");
						}
					}

					LoadBalancer.SingleProxy sp = proxyChooser.nextProxy();
					if (sp == null) {
						if (proxyChooser.isProxyGroup()) {
							if (proxyChooser.wasInvalidated())
								throw new Exception("The proxy-group " + diProxyHost + " had been invalidated in the meantime, therefore giving up as of now!");
							else
								throw new Exception("All proxies within proxy-group " + diProxyHost + " were traversed, giving up as none of them can serve the request as of now!");
						} else
							throw new Exception("The only proxy " + diProxyHost + ":" + diProxyPort + " was tried, giving up as it cannnot serve the request as of now!");
					}

					// instantiate the proxy client instance for the chosen proxy
					diaProxy = new DiaAdapterProxyImpl(sp.host, sp.port, proxyHost, proxyPort, proxyUser, proxyPassword);
				}

				jso = diaProxy.executeProxy(jsi);
				neverBeforeConnected = false;

				if (doSidCheck) {
					if (sid.equals("")) { // (satisfied once per transactional calling sequence)
						boolean memorize = true;
						Throwable th = jso.getThrowable();
						if (th != null) {
							if ((th instanceof ShuttingDownException)) {
								memorize = false;
							}
						}
						if (memorize)
							sid = jso.sid;
					} else {
						if (!sid.equals(jso.sid))
							throw new RuntimeException("The DI-Proxy server has been replaced within the current transaction's calling sequence!");
					}
				}
				break;
			} catch (RejectedException ex) {
				if (proxyLocked && (!neverBeforeConnected)) {
					IllegalStateException ile = new IllegalStateException(
							"The proxy usage was locked to a particular proxy within a transaction-sequence, but this proxy now rejects the request!");
					jso = JCOManager.createJsoWithException(null, ile, "", "", throwException);
					break proxyLookup;
				} else
					diaProxy = null; // try another proxy
			} catch (RemoteException ex) {
				if (logger.isLoggable(Level.FINER)) {
					StackTraceElement[] stackTrace = ex.getStackTrace();
					String stackTraceString = "";
					for (int z = 0; z < stackTrace.length; z++) {
						stackTraceString += stackTrace[z].toString() + "\n";
					}
					logger.finer("RemoteException: " + ex.getMessage() + "\n" + "StackTrace: \n" + stackTraceString);
				}
				if ((neverBeforeConnected || (!proxyLocked)) && proxyChooser != null) {
					diaProxy = null;
					// There is another proxy to try
					if (proxyChooser.anotherProxyExists())
						continue proxyLookup;
					// start over with a new lookup
					proxyChooser = null;
				}
				if (i <= 0) { // no retries left
					jso = JCOManager.createJsoWithException(null, ex, "", "", throwException);
					break proxyLookup;
				}

				i--;
				try {
					Thread.sleep(500);
				} catch (InterruptedException ie) {
					// retry anyway
				}
			} catch (Throwable th) {
				neverBeforeConnected = false;
				jso = JCOManager.createJsoWithException(null, th, "", "", throwException);
				break proxyLookup;
			}
		}

		if (jso == null) {
			String errorMsg = "Can not get data from JCOManager!";
			if (logger.isLoggable(Level.SEVERE))
				logger.severe(errorMsg);
			jso = JCOManager.createJsoWithException(null, new RuntimeException(errorMsg), "", "", throwException);
		}

		// log the call state after the response
		csl.after(jso);

		if (logger.isLoggable(Level.FINEST)) {
			if (isTransactionSensitiveCommand(cmd)) {
				if (!tid.equals(preBizTid)) {
					logger.finest(tid + " will be executed!");
				}
			}
		}
		preBizTid = tid;

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(this.getClass().getName(), "request", jso.getStringObject());
			logger.finer(SimpleLogUtil.SEPARATE_LINE);
		}

		return jso;
	}

	private boolean isTransactionSensitiveCommand(String cmd) {
		return "b1di.call".equals(cmd) || "b1di.redo".equals(cmd) || "b1di.undo".equals(cmd);
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Ping
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public PingResult ping(AdapterProperties globalSettings, // These Values are shared with Adapters running in the same servlet context
			AdapterProperties instanceSettings, // The instance settings for this Adapter
			String baseDir) // the base directory
		throws XcelleratorException {
		SimpleLogUtil.setProxySide(false);

		// Ping the DI-Proxy server, which may return uptime info
		String tTid = getGUID();
		JCOSerializedObject jso = request("b1di.ping", b1Properties, tTid + " " + tTid, null, false, true, true);
		diaProxy = null;
		neverBeforeConnected = true;

		try {
			throwException(jso);
		} catch (XcelleratorException e) {
			return generatePingResult(false, e.getMessage());
		} catch (Throwable th) {
			return generatePingResult(false, th.getMessage());
		}

		Properties props = jso.getProperties();
		if (props.getProperty("b1di.return") == null)
			return generatePingResult(false, "no B1DI-Return received!");

		boolean success = Boolean.valueOf(props.getProperty("b1di.return")).booleanValue();
		String info = props.getProperty("b1di.info");
		if (info == null)
			info = "(No uptime info available)";
		return generatePingResult(success, info);
	}

	private PingResult generatePingResult(boolean success, String msg) throws XcelleratorException {
		PingResult result = new PingResult(success);
		result.setResultTxt(msg);
		return result;
	}
}
