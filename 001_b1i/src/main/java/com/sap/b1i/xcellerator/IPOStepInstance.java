/*
 * Runs one step of a deployed flow. Input is read through the adapter on the step's inbound port,
 * processed by a business-flow processor, and delivered through the adapter on its outbound port,
 * all inside an entry of a transaction log. executeOuter obtains a work resource and calls
 * executeInner. executeInner takes coordination locks, registers the run in a static job-ID map
 * and passes itself as TransactionExecutor to the work resource, whose callbacks initTransaction,
 * executeTransaction, finishTransaction and cleanup do the transactional work. Per-run state lives
 * in instance fields that executeInner sets up and clears. Message copies gathered during the run
 * are stored by threshold. Failures are reported to the on-error tracker and listener.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.PlMsgDumper;
import com.sap.b1i.bizprocessor.SingleBzStStoreOperation;
import com.sap.b1i.coordservice.CoordServiceException;
import com.sap.b1i.coordservice.LockClient;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcl_oner.OnerListener;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Instances are held in an LRU pool per step and cursor instance. executeOuter and executeInner
 * are synchronized on the instance, so two runs entering through them never overlap on one
 * instance.
 */
class IPOStepInstance implements TransactionExecutor, LRUCachePoolItem,
		PlMsgDumper {
	private static Logger logger = PackageLogger.getLogger(
			"com.sap.b1i.xcellerator", "XcelleratorMsgs");

	private static String crlf = System.getProperty("line.separator");

	/**
	 * Shared by all instances and set through setSingleDumps; when true, executeTransaction
	 * registers the running instance as payload dumper of its processor, so dump calls add dump
	 * copies to msgCpy.
	 */
	private static volatile boolean singleDumps = true;

	final IPOStepURI ipoStep;

	final AppDeployment.IPODef ipoDef;

	/**
	 * Pool that created this instance, set in afterCreate; it takes the instance back through
	 * releaseItem, and while it is null that hand-back is skipped.
	 */
	private LRUCachePool embedder = null;

	private IPOStepInstPool.IPOStepInstPoolFactory fac;

	/**
	 * Job ID of the current run, set by registerExecution and reset to null by clearExecution;
	 * read without the instance lock by getJobId and by MsgCopyHandler when storing copies.
	 */
	private volatile String jobID = null;

	/**
	 * Taken from the inbound message in executeTransaction and reset to "" at the end of
	 * executeInner; passed along with stored copies, failure reports and the finished log state.
	 */
	private volatile String initiator = "";

	private IPOWorkResource wRes = null;

	/**
	 * Result object of the current run, set at the start of executeInner and nulled in its finally
	 * block; executeTransaction reports input consumption through it.
	 */
	private InvocationResult iRes = null;

	private MsgCopyHandler msgCpy;

	/**
	 * Created only when the deployment names an on-error step; callOnError fills and triggers it,
	 * and it is reset at the start of each transaction and after each run.
	 */
	private OnerListener.OnerDataWrapper oner = null;

	/**
	 * Processor of the current transaction, obtained in executeTransaction; every read and write
	 * goes through bpclObj so cancel and the end of executeInner see a consistent value.
	 */
	private volatile BizProcessor bpc = null;

	/**
	 * Log entry of the current transaction, opened in initTransaction and nulled at the end of
	 * finishTransaction; doWAL and the adapter streams need it to be set.
	 */
	private TransactionLog.SingleTransaction sTrans = null;

	/**
	 * Copied from the finished transaction's state in finishTransaction, read by callOnError to
	 * decide on recovery, and reset to 0 after each run.
	 */
	private int completionState = 0;

	private boolean wasData = false;

	private boolean doConvert = false;

	/**
	 * Flow properties taken from the output message; handed to the result on success and then
	 * cleared.
	 */
	private BFProperties oriProps = null;

	private DBLayer.DBConnection wConn = null;

	private Object passThrough = null;

	private boolean gclog = false;

	/**
	 * One adapter instance per effective adapter property set for the current run; filled by
	 * allocateInstance, read by finishTransaction for redo and undo, and emptied by
	 * releaseAdapters in cleanup.
	 */
	private TreeMap cfgProps2AdInst = new TreeMap();

	/**
	 * Free key/value pairs attached to a run through setExecKey; clearExecution empties them at
	 * the end of every run.
	 */
	private TreeMap execKeys = new TreeMap();

	/**
	 * Non-null for a nested run: the inbound port then reads from this message instead of calling
	 * its adapter, and the outbound port stores its message in innerOutMsg instead of delivering
	 * it.
	 */
	private BizProcMessage innerInMsg = null;

	private BizProcMessage innerOutMsg = null;

	/**
	 * Error output built in finishTransaction and handed to the result when the run fails.
	 */
	private BizProcMessage errMsg = null;

	/**
	 * True only when the init property xcl.recovery equals "enabled"; callOnError uses it to
	 * decide whether a failed run needs recovery.
	 */
	private boolean recoveryEnabled = false;

	private Object bpclObj = new Object();

	/**
	 * -2 outside a run; executeInner sets it from the deployment, or to 0 when detailed logging is
	 * off, and the processor receives it before processing.
	 */
	private int effMaxDumpSize = -2;

	/**
	 * Maps job ID to running instance for every instance, guarded by synchronizing on the map
	 * itself; backs getInstanceByJobID, the static performSecIO and getCurrentExecutions.
	 */
	private static TreeMap currentExecutions = new TreeMap();

	/**
	 * Wraps a coordination-service lock object in namespace com.sap.b1i.xcl:seq, keyed by the
	 * run's job ID plus "_", so every lock taken for one run is released together by releaseLocks.
	 */
	static class IPOStepLock {
		private LockClient.JobNsLockObject seqExec;

		private IPOStepLock(String localJobId) throws XcelleratorException {
			try {
				String seqID = localJobId + "_";
				this.seqExec = LockClient.getJobNsLockObject(seqID,
						"com.sap.b1i.xcl:seq");
			} catch (CoordServiceException ex) {
				throw new XcelleratorException(ex);
			}
		}

		/**
		 * wLock true asks for an exclusive lock, false for a shared one; the lock object's answer
		 * is returned as is, and executeInner treats false as the step being busy. Coordination
		 * failures are wrapped.
		 */
		boolean getLock(String ipoStep, boolean wLock)
				throws XcelleratorException {
			try {
				if (wLock) {
					return this.seqExec.acquireLock(ipoStep, -2);
				}
				return this.seqExec.acquireRLock(ipoStep, -2);
			} catch (CoordServiceException ex) {
				throw new XcelleratorException(ex);
			}
		}

		/**
		 * Frees every lock held under this run's key in one call.
		 */
		void releaseLocks() throws XcelleratorException {
			try {
				this.seqExec.releaseLocks();
			} catch (CoordServiceException ex) {
				throw new XcelleratorException(ex);
			}
		}
	}

	/**
	 * Collects payload copies and dump copies of one transaction in arrival order; all methods are
	 * synchronized, so dumps coming from the processor and port copies can be added safely
	 * together.
	 */
	class MsgCopyHandler {
		private boolean debugMode;

		private Vector copies = new Vector();

		private MsgCopyHandler(boolean debugMode) {
			this.debugMode = debugMode;
		}

		private synchronized void reset() {
			this.copies.clear();
		}

		/**
		 * Uses the inbound or outbound copy mode of the port configuration, depending on isIn; a
		 * message without the xcm.msgid property is not recorded at all.
		 */
		private synchronized void considerMsgCopy(
				AppDeployment.IOCfg iocfg, BizProcMessage payload,
				boolean isIn) {
			int copyMode;
			if (isIn) {
				copyMode = iocfg.getCopyMsgI();
			} else {
				copyMode = iocfg.getCopyMsgO();
			}
			String portID = iocfg.getPortID();
			String msgID = payload.getProperty("xcm.msgid");
			if (msgID == null) {
				return;
			}
			PayloadMsgCopyNode curr = new PayloadMsgCopyNode(
					payload, copyMode, isIn, portID, msgID);
			this.copies.add(curr);
		}

		/**
		 * Unlike considerMsgCopy, records the dump without checking for a message ID.
		 */
		private synchronized void considerDumpCopy(
				BizProcMessage payload, String id) {
			PayloadMsgCopyNode curr = new PayloadMsgCopyNode(
					payload, id);
			this.copies.add(curr);
		}

		/**
		 * Returns true only if at least one store operation was executed. Example: not in debug
		 * mode and no error gives threshold 3, so only copies with mode 3 or more are stored; with
		 * isError the threshold drops to 1, so modes 1, 2 and 3 are all kept.
		 */
		private synchronized boolean storeMsgCopies(boolean isError,
				BizStoreAccessor acc, String initiator)
				throws XcelleratorException {
			boolean toWrite = false;
			try {
				if (this.copies.size() == 0) {
					return toWrite;
				}
				// copies are kept only if their copy mode reaches the threshold for this situation
				int threshold = 3;
				if (this.debugMode) {
					threshold = 2;
				}
				if (isError) {
					threshold = 1;
				}
				Vector storeOps = new Vector();
				Iterator it = this.copies.iterator();
				while (it.hasNext()) {
					PayloadMsgCopyNode curr=(PayloadMsgCopyNode)it.next();
					if (curr.copyMode >= threshold) {
						// Stored under the message ID plus ".xml", e.g. msgID "42" gives "42.xml".
						StringBuffer ret = new StringBuffer();
						ret.append(curr.msgID);
						ret.append(".xml");
						if (IPOStepInstance.logger
								.isLoggable(Level.CONFIG)) {
							StringBuffer msg = new StringBuffer();
							msg.append(curr.msgID);
							msg.append(" ");
							msg.append(curr.isIn ? "I" : "O");
							msg.append(" ");
							msg.append(curr.portID);
							IPOStepInstance.logger.log(
									Level.CONFIG, "235",
									msg.toString());
						}
						// Each kept copy becomes one STO operation in the iodata store under the
						// current job ID, with its payload rendered as UTF-8 XML.
						SingleBzStStoreOperation storeOp = new SingleBzStStoreOperation(
								"com.sap.b1i.system.xc.iodata",
								IPOStepInstance.this.jobID, "STO", curr.msg
										.getUtf8XmlPayload(acc),
								"unified", ret.toString(), 0,
								initiator);
						storeOps.add(storeOp);
					}
				}
				// All kept copies are written in a single batch call; if none passed the
				// threshold, nothing is written and false is returned.
				if (storeOps.size() > 0) {
					toWrite = true;
					SingleBzStStoreOperation[] ops = new SingleBzStStoreOperation[0];
					ops = (SingleBzStStoreOperation[]) storeOps
							.toArray(ops);
					acc.execMultipleOps(ops);
				}
				return toWrite;
			} catch (BizProcException ex) {
				throw new XcelleratorException(ex);
			}
		}

		/**
		 * Returns a snapshot array so callOnError can hand the copies to the on-error listener
		 * after the vector is reset.
		 */
		synchronized PayloadMsgCopyNode[] getMsgCopies() {
			PayloadMsgCopyNode[] ret = new PayloadMsgCopyNode[0];
			ret = (PayloadMsgCopyNode[]) this.copies
					.toArray(ret);
			return ret;
		}
	}

	/**
	 * Builds the step URI with its cursor instance and looks up the deployed step definition by
	 * the canonical URI. Copies are collected with debug mode off, the on-error wrapper is created
	 * only when an on-error step is defined, and recovery is switched on from the init property.
	 */
	IPOStepInstance(String ipoStep, String cursorInstance,
			IPOStepInstPool.IPOStepInstPoolFactory fac)
			throws XcelleratorException {
		this.fac = fac;
		this.ipoStep = new IPOStepURI(ipoStep);
		this.ipoStep.setCursorInstanceIdentifier(cursorInstance);
		this.ipoDef = AppDeployment.getIPODefByIPOStepUri(this.ipoStep
				.getCanonicalURI(true, false));
		this.msgCpy = new MsgCopyHandler(false);
		String onErrorStep = this.ipoDef.onerTracker.getOnErrorIPOStep();
		if (onErrorStep != null) {
			this.oner = new OnerListener.OnerDataWrapper(ipoStep,
					this.ipoDef.getBizFlow(), onErrorStep);
		}
		DefaultedProperties props = Xcellerator.getInitProps();
		String recovery = props.getProperty("xcl.recovery");
		if (recovery.equals("enabled")) {
			this.recoveryEnabled = true;
		}
	}

	/**
	 * Called by the pool after creation; stores the pool so the instance can later hand itself
	 * back.
	 */
	public void afterCreate(LRUCachePool pool) {
		this.embedder = pool;
	}

	/**
	 * Pooled instances are always reported as usable.
	 */
	public boolean checkUsability() {
		return true;
	}

	/**
	 * Cancels any processing still running, logs a failure to do so, and destroys the instance
	 * through the factory in every case, because the finally block also runs after the return in
	 * the catch block.
	 */
	public void mustDestroy() {
		try {
			cancel();
		} catch (Throwable th) {
			logger.log(Level.SEVERE, "076", this.ipoStep
					.getCanonicalURI(true, false));
			return;
		} finally {
			this.fac.destroyInstance();
		}
	}

	public static void setSingleDumps(boolean sd) {
		singleDumps = sd;
	}

	/**
	 * maxDumpSize -1 marks a whole message: it is wrapped in xci:plMsgDump; any other value wraps
	 * a fragment in xci:plFragDump with a maxDumpSize attribute. The wrapped dump becomes an XML
	 * message added as a dump copy, and any failure on the way is ignored, so dumping never
	 * interrupts processing.
	 */
	public void dump(String payload, String bizFlowUri,
			String id, int maxDumpSize) {
		boolean isDoc = false;
		String tagName = "xci:plFragDump";
		if (maxDumpSize == -1) {
			isDoc = true;
			tagName = "xci:plMsgDump";
		}
		XMLTagAssembler oDoc = new XMLTagAssembler(tagName,
				"UTF-8",
				"xmlns:xci=\"urn:com.sap.b1i.xcellerator:intdoc\"", 1000);
		oDoc.appendAttribute("xmlns:xsi",
				"http://www.w3.org/2001/XMLSchema-instance");
		oDoc
				.appendAttribute(
						"xsi:schemaLocation",
						"urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.system.xc/xsd/plmsgdump.xsd");
		oDoc.appendAttribute("bizFlowUri", bizFlowUri);
		oDoc.appendAttribute("id", id);
		if (!isDoc) {
			oDoc.appendAttribute("maxDumpSize", "" + maxDumpSize);
		}
		if (isDoc) {
			// A payload without any '>' is added as text content; one with '>' is embedded as an
			// XML tree, e.g. "<?xml version=\"1.0\"?><a/>" becomes "<a/>" and "<a/>" stays as it
			// is.
			int pos = payload.indexOf(">");
			if (pos != -1) {
				// strip a leading XML declaration before embedding the document
				pos = payload.indexOf("?>");
				if (pos != -1) {
					oDoc.appendTree(payload.substring(pos + 2));
				} else {
					oDoc.appendTree(payload);
				}
			} else {
				oDoc.appendContent(payload);
			}
		} else {
			oDoc.appendContent(payload);
		}
		oDoc.close();
		String resStr = oDoc.getResult().toString();
		try {
			byte[] resByte = resStr.getBytes("UTF-8");
			BizProcMessage msg = new BizProcMessage(resByte,
					"xml");
			this.msgCpy.considerDumpCopy(msg, id);
		} catch (Throwable th) {
		}
	}

	/**
	 * Returns null when no running execution has this job ID.
	 */
	static IPOStepInstance getInstanceByJobID(String jobID) {
		synchronized (currentExecutions) {
			return (IPOStepInstance) currentExecutions
					.get(jobID);
		}
	}

	/**
	 * Sets the job ID and adds the map entry under the same lock, so readers of the map never see
	 * the instance without its ID.
	 */
	private void registerExecution(String jobID) {
		synchronized (currentExecutions) {
			this.jobID = jobID;
			currentExecutions.put(jobID, this);
		}
	}

	/**
	 * Returns the job ID that was running, or null if none, so callOnError can still report it
	 * after the map entry is gone.
	 */
	private String clearExecution() {
		String ret;
		synchronized (this.execKeys) {
			this.execKeys.clear();
		}
		synchronized (currentExecutions) {
			ret = this.jobID;
			if (this.jobID != null) {
				currentExecutions
						.remove(this.jobID);
				this.jobID = null;
			}
		}
		return ret;
	}

	/**
	 * One row per running execution: job ID, canonical step URI, and initiator or "" if none; rows
	 * follow the sorted key order of the map.
	 */
	static String[][] getCurrentExecutions() {
		synchronized (currentExecutions) {
			String[][] ret = new String[currentExecutions
					.size()][3];
			Set entries = currentExecutions
					.entrySet();
			Iterator it = entries.iterator();
			for (int i = 0; it.hasNext(); i++) {
				Map.Entry curr = (Map.Entry) it
						.next();
				ret[i][0] = ((String) curr.getKey());
				IPOStepInstance inst = (IPOStepInstance) curr
						.getValue();
				String uri = inst.ipoStep
						.getCanonicalURI(true, false);
				ret[i][1] = uri;
				String tmp = inst.initiator;
				if (tmp == null) {
					tmp = "";
				}
				ret[i][2] = tmp;
			}
			return ret;
		}
	}

	/**
	 * Each call creates a new lock wrapper for the given job ID.
	 */
	static IPOStepLock getIPOStepLock(String jobID)
			throws XcelleratorException {
		return new IPOStepLock(jobID);
	}

	/**
	 * A null value removes the key, so callers can clear a key with the same call.
	 */
	void setExecKey(String key, String value) {
		synchronized (this.execKeys) {
			if (value == null) {
				this.execKeys.remove(key);
			} else {
				this.execKeys.put(key, value);
			}
		}
	}

	/**
	 * Returns a sorted snapshot of the keys, taken under the lock.
	 */
	String[] getExecKeys() {
		synchronized (this.execKeys) {
			Set keys = this.execKeys.keySet();
			String[] res = new String[0];
			res = (String[]) keys.toArray(res);
			return res;
		}
	}

	/**
	 * A missing key yields "" instead of null.
	 */
	String getExecKeyValue(String key) {
		synchronized (this.execKeys) {
			String ret = (String) this.execKeys.get(key);
			if (ret == null) {
				ret = "";
			}
			return ret;
		}
	}

	String getJobId() {
		return this.jobID;
	}

	/**
	 * Obtains a work resource first; if none is available, the call is rejected as busy.
	 * Exceptions are never thrown to the caller but stored in result. A failed outer call hands
	 * the instance back to the pool marked for discard, the work resource is released with its
	 * failure flag, and the scheduler is given a hint in every case.
	 */
	synchronized void executeOuter(InvocationResult result,
			String cursorInstance, Object passThrough,
			BizProcMessage innerMsg, boolean silentSuspending,
			boolean isOuter, boolean convert) {
		boolean ok = false;
		IPOWorkResource wRes = null;
		try {
			wRes = Xcellerator.getIPOWorkResource();
			if (wRes == null) {
				throw new RejectedException(43, RejectedException.BUSY, this.jobID);
			}
			executeInner(result, cursorInstance, passThrough, wRes, innerMsg,
					silentSuspending, isOuter, convert);
			ok = true;
		} catch (XcelleratorException ex) {
			result.setResult(ex);
			return;
		} catch (Throwable th) {
			result.setResult(new XcelleratorException(th));
			return;
		} finally {
			if ((!ok) && (isOuter) && (this.embedder != null)) {
				this.embedder.releaseItem(this.ipoStep, this, !ok);
			}
			if (wRes != null) {
				wRes.release(!ok);
				wRes = null;
			}
			XclScheduler scheduler = Xcellerator.getScheduler();
			if (scheduler != null)
				scheduler.taskHint();
		}
	}

	/**
	 * Runs one execution and reports it through result. The lock key is the canonical URI plus "/"
	 * plus the cursor instance, e.g. "x/y" with cursor "c1" gives "x/y/c1", and an empty cursor
	 * gives "x/y". With silentSuspending, a busy lock only sets an invocation state; these early
	 * returns still run the whole finally block but skip the success result at the end.
	 */
	synchronized void executeInner(InvocationResult result,
			String cursorInstance, Object passThrough,
			IPOWorkResource wRes, BizProcMessage innerMsg,
			boolean silentSuspending, boolean isOuter, boolean convert) {
		XcelleratorException wasEx = null;
		IPOStepLock iLock = null;
		String ipoUri = null;
		String seqLockKey = null;
		String localJobId = "";
		try {
			// A fresh sequence key serves as the job ID of this run, for locks, logging unit and
			// registration.
			localJobId = PseudoGUID.getPseudoGUIDSequenceKey();
			if (wRes == null) {
				throw new RejectedException(43, RejectedException.BUSY, this.jobID);
			}
			this.iRes = result;
			this.innerInMsg = innerMsg;
			this.innerOutMsg = null;
			this.errMsg = null;
			this.doConvert = convert;
			this.oriProps = null;
			ipoUri = this.ipoStep.getCanonicalURI(true, false);
			if (cursorInstance == null) {
				cursorInstance = "";
			}
			if (cursorInstance.length() > 0) {
				seqLockKey = ipoUri + "/" + cursorInstance;
			} else {
				seqLockKey = ipoUri;
			}
			// sequence lock (exclusive for singletons), then a shared lock on the step itself
			iLock = new IPOStepLock(localJobId);
			// Singleton steps take the sequence lock exclusively, others share it; after that a
			// shared lock on the step URI itself is required.
			if (!iLock.getLock(seqLockKey, this.fac.singleton)) {
				if (silentSuspending) {
					result.setInvocationState(InvocationResult.IVS_PARALLEL_EXEC);
					return;
				}
				throw new RejectedException(79, RejectedException.BUSY,
						this.ipoStep.getCanonicalURI(true, false));
			}
			if (!iLock.getLock(ipoUri, false)) {
				if (silentSuspending) {
					result.setInvocationState(InvocationResult.IVS_RECOVERY);
					return;
				}
				throw new RejectedException(100, RejectedException.BUSY,
						this.ipoStep.getCanonicalURI(true, false));
			}
			this.wRes = wRes;
			// Dumps keep their configured size limit only when detailed logging is on; otherwise
			// the limit is 0.
			boolean detailedLogging = this.ipoDef.logDetailed();
			XclLoggingHandler.initiateLoggingUnit(localJobId,
					detailedLogging);
			this.effMaxDumpSize = this.ipoDef.getMaxDumpSize();
			if (!detailedLogging) {
				this.effMaxDumpSize = 0;
			}
			XclLoggingHandler
					.addThreadToLoggingUnitS(localJobId);
			if (logger.isLoggable(Level.FINER)) {
				logger.log(Level.FINER, "073", this.ipoStep
						.getCanonicalURI(true, false));
			}
			// Registered before the work resource executes, so the static performSecIO can find
			// this instance by job ID while the run is in progress.
			registerExecution(localJobId);
			this.wConn = wRes.getWorkConn();
			this.passThrough = passThrough;
			this.wasData = false;
			wRes.execute(this, this.jobID);
		} catch (XcelleratorException ex) {
			wasEx = ex;
			Throwable cause = ex.getCause();
			if ((cause != null) && ((cause instanceof BizProcException))
					&& (((BizProcException) cause).retryRecommended())) {
				wasEx = new RejectedException(cause, RejectedException.RETRYLATER);
			}
		} catch (Throwable th) {
			// On OutOfMemoryError a garbage collection is requested before the error is wrapped.
			if ((th instanceof OutOfMemoryError)) {
				System.gc();
			}
			if ((th instanceof BizProcException)) {
				if (((BizProcException) th).retryRecommended())
					wasEx = new RejectedException(th, RejectedException.RETRYLATER);
				else {
					wasEx = new XcelleratorException(th);
				}
			} else
				wasEx = new XcelleratorException(th);
		} finally {
			// Outcome before on-error handling; a failed lock release below also makes it false,
			// which makes the pool discard the instance.
			boolean ok=wasEx==null;
			try {
				this.iRes = null;
				this.wConn = null;
				this.passThrough = null;
				this.doConvert = false;
				// Job ID is cleared from the map first but kept in lastJobId for the failure
				// report.
				String lastJobId = clearExecution();
				// The processor is reset and detached under the lock that cancel also uses, so a
				// concurrent cancel never acts on a processor that is being released.
				synchronized (this.bpclObj) {
					if (this.bpc != null) {
						this.bpc.reset();
						this.bpc.setPlMsgDumper(null);
					}
					this.bpc = null;
				}
				// Success is reported to the on-error tracker, a failure goes to callOnError
				// together with the state of the finished transaction; if that reporting fails,
				// its exception replaces wasEx.
				try {
					try {
						if (wasEx == null)
							this.ipoDef.onerTracker
									.reportSuccess();
						else
							callOnError(wasEx, lastJobId,
									this.completionState, wRes.getNoWait());
					} catch (XcelleratorException ex) {
						wasEx = ex;
					} catch (Throwable th) {
						wasEx = new XcelleratorException(
								th);
					}
				} finally {
					this.completionState = 0;
				}
				this.msgCpy.reset();
				if (this.oner != null)
					this.oner.reset();
			} finally {
				// Locks are released in a nested finally, so they are freed even if the cleanup
				// above throws.
				try {
					if (iLock != null)
						iLock.releaseLocks();
				} catch (Throwable th) {
					logger.severe(XcelleratorException
							.getCallStack(th));
					ok = false;
				}
				// Outer calls hand the instance back to the pool here, with the discard flag set
				// when the run failed; nested calls do it in cleanup.
				if ((isOuter) && (this.embedder != null)) {
					this.embedder.releaseItem(this.ipoStep, this, !ok);
				}
			}
			this.wRes = null;
			this.innerInMsg = null;
			this.initiator = "";
			this.gclog = false;

			XclLoggingHandler.deactivateLoggingUnit(localJobId);
			// On failure the result gets the exception, the error output and the job ID, and no
			// output message.
			if (wasEx != null) {
				result.setResult(wasEx, this.errMsg, null, localJobId, null);
				this.innerOutMsg = null;
				this.errMsg = null;
			} else {
				this.effMaxDumpSize = -2;
			}
		}
		if (wasEx != null) {
			return;
		}
		// On success the result gets the output message and the flow properties of the outbound
		// message; the fields are then cleared for the next run.
		result.setResult(null, null, this.innerOutMsg, localJobId,
				this.oriProps);
		this.oriProps = null;

		this.innerOutMsg = null;

		this.errMsg = null;
	}

	/**
	 * Decides whether recovery is needed and reports the failure to the tracker. Recovery is
	 * needed only for sequential mode 2 with recovery enabled and a completion state below 3: e.g.
	 * state 1 gives true, state 3 gives false. A tracker result of -1 ends handling; otherwise the
	 * pass count, iteration bound, time stamp and message copies go to the on-error wrapper, which
	 * is then triggered.
	 */
	private void callOnError(XcelleratorException ex, String lastJobId,
			int completionState, boolean noWait)
			throws XcelleratorException {
		// a rejection with reason 2 or 3 anywhere in the cause chain counts as a soft error
		boolean softex = false;
		Throwable th = ex;
		// Only the first rejection in the chain counts; the loop stops there whatever its reason.
		while (th != null)
			if ((th instanceof RejectedException)) {
				int reason = ((RejectedException) th)
						.getReason();
				if ((reason == 2) || (reason == 3))
					softex = true;
				break;
			} else {
				th = th.getCause();
			}
		boolean needRecovery = false;
		if ((this.ipoDef.isSequential() == 2)
				&& (this.recoveryEnabled)) {
			if (completionState < 3) {
				needRecovery = true;
			}
		}
		int passes = this.ipoDef.onerTracker
				.reportFailure(softex, ex, lastJobId,
						needRecovery, this.initiator, noWait);
		if (passes == -1) {
			return;
		}
		if (this.oner != null) {
			PayloadMsgCopyNode[] nodes = this.msgCpy
					.getMsgCopies();
			this.oner.setRemainder(passes, this.ipoDef.onerTracker
					.getIterationBound(), lastJobId, this.ipoDef.onerTracker
					.getCurrTStamp(), ex, nodes, softex, completionState,
					this.initiator);

			OnerListener.trigger(this.oner);
		}
	}

	/**
	 * Releases every cached adapter instance; a failed release is logged and skipped, so the rest
	 * are still released, and the map is emptied afterwards.
	 */
	private void releaseAdapters() {
		synchronized (this.cfgProps2AdInst) {
			Collection col = this.cfgProps2AdInst.values();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				B1iAdapterInstance curr = (B1iAdapterInstance) it
						.next();
				try {
					curr.release();
				} catch (Throwable th) {
					logger.log(Level.SEVERE, "064",
							curr.toString());
				}
			}
			this.cfgProps2AdInst.clear();
		}
	}

	String getInitiator() {
		return this.initiator;
	}

	/**
	 * Appends a log record with global and instance settings, redo and undo data and the adapter
	 * version to the current transaction; requires sTrans, i.e. a call between initTransaction and
	 * the end of finishTransaction, which replays the records through redo or undo.
	 */
	void doWAL(Object redoInfo, Object undoInfo, B1iAdapterInstance inst)
			throws XcelleratorException {
		String adName = inst.adName;
		AdapterPool.AdapterSeed seed = AdapterPool.getAdapter(adName);
		AdapterProperties glbSettings = AdapterPool.getGlobalProperties(adName);
		TransactionLog.TransactionRecord rec = new TransactionLog.TransactionRecord(
				glbSettings, inst.getInstSettings(), redoInfo, undoInfo,
				seed.adVersion, "");
		this.sTrans.appendAction(rec);
	}

	IPOWorkResource getIPOWorkResource() {
		return this.wRes;
	}

	/**
	 * Uses the secondary port "Xs(" + portID + ")", e.g. "P1" gives "Xs(P1)"; a step without that
	 * port fails with error 9 naming the step URI plus "#Xs(P1)", and any IO failure is wrapped.
	 */
	void performSecIO(String portID, XclMessage inM, XclMessage outM)
			throws XcelleratorException {
		String secPort = "Xs(" + portID + ")";
		AppDeployment.IOCfg Xs = this.ipoDef.getXs(secPort);
		if (Xs == null) {
			String errUri = this.ipoStep.getCanonicalURI(true, false) + "#"
					+ secPort;
			throw new XcelleratorException(9, errUri);
		}
		try {
			handleIO(Xs, secPort, inM, outM);
		} catch (Throwable th) {
			throw new XcelleratorException(th);
		}
	}

	/**
	 * Finds the running instance by job ID and fails with error 27 when no run with that ID is
	 * registered.
	 */
	static void performSecIO(String jobID, String portID, XclMessage inM,
			XclMessage outM) throws XcelleratorException {
		IPOStepInstance inst = getInstanceByJobID(jobID);
		if (inst == null) {
			throw new XcelleratorException(27, jobID);
		}
		inst.performSecIO(portID, inM, outM);
	}

	/**
	 * Does nothing when no processor is set, i.e. outside processing.
	 */
	void cancel() throws XcelleratorException {
		synchronized (this.bpclObj) {
			if (this.bpc != null)
				this.bpc.cancel(true);
		}
	}

	/**
	 * Clears copies and on-error data left from an earlier transaction and opens a log entry for
	 * this step and transaction ID.
	 */
	@Override
	public void initTransaction(IPOWorkResource res, String tid,
			boolean isOuter) throws Throwable {
		this.msgCpy.reset();
		if (this.oner != null)
			this.oner.reset();
		TransactionLog tLog = res.getTransactionLog();
		this.sTrans = tLog.initTransaction(this.ipoStep, tid);
	}

	/**
	 * Reads input through the Ip port, marks the input as consumed, and processes it with the main
	 * processor for outer calls or the auxiliary one for nested calls. The first output is
	 * delivered through the Op port, port copies are stored at the normal threshold, and a commit
	 * vote is cast. Any throwable casts a rollback vote and is rethrown; for outer calls the
	 * transaction log then settles the outcome and applies it when determineOutcome returns true.
	 */
	@Override
	public void executeTransaction(IPOWorkResource res, String tid,
			boolean isOuter) throws Throwable {
		try {
			XclMessage ad2xcl = new XclMessage();
			this.wasData = handleIO(this.ipoDef.getIp(), "Ip", null,
					ad2xcl);

			this.iRes.setInvocationState(InvocationResult.IVS_INPUT_CONSUMED);
			synchronized (this.bpclObj) {
				if (isOuter)
					this.bpc = res.getBizProcessor();
				else {
					this.bpc = res.getAuxBizProcessor();
				}
				if (singleDumps) {
					this.bpc.setPlMsgDumper(this);
				}
				this.bpc.setInstanceMaxDumpSize(this.effMaxDumpSize);
			}
			BizProcMessage resMsg;
			BizProcMessage inMsg = ad2xcl.getMessage();
			this.initiator = inMsg.getInitiator();
			// Privileged properties identify the step, instance, version, tid and call helpers to
			// the flow.
			inMsg.setPrivilegedProperty("xcl.port",
					"com.sap.b1i.xcellerator.XsPort");

			inMsg.setPrivilegedProperty("xcl.instance",
					this.ipoStep.getInstID());
			inMsg.setPrivilegedProperty("xcl.version",
					Version.getVersion());

			inMsg.setPrivilegedProperty("xcl.ipostep",
					this.ipoStep.getCanonicalURI(true, false));

			inMsg.setPrivilegedProperty(
					"xcl.ipocall", "com.sap.b1i.xcl_srvc.IPOCall");

			inMsg.setPrivilegedProperty("xcl.tid", this.jobID);
			if (this.oner != null) {
				// The on-error wrapper keeps the flow properties returned by setBFProperties(null)
				// on the input message.
				this.oner.setBFProperties(inMsg.setBFProperties(null));
			}
			this.bpc.process(this.ipoDef.getBizFlow(), inMsg,
					this.doConvert, this.jobID);
			// With no output, an empty message carrying the same initiator is used, so the Op port
			// still runs.
			if (this.bpc.getCardinality() >= 1) {
				resMsg = this.bpc.getOutput(0);
			} else {
				resMsg = new BizProcMessage();
				resMsg.setInitiator(this.initiator);
			}
			this.oriProps = resMsg.setBFProperties(null);
			String gcLogStr = resMsg.getProperty("xcl.gclog");
			// Only the exact value "true" of xcl.gclog sets the flag passed to stateFinished.
			if ((gcLogStr != null) && (gcLogStr.equals("true"))) {
				this.gclog = true;
			}

			XclMessage xcl2ad = new XclMessage(resMsg, false);

			handleIO(this.ipoDef.getOp(), "Op", xcl2ad, null);
			this.msgCpy.storeMsgCopies(false, res.getAccessor(),
					this.initiator);
			this.sTrans.voteCommit();
		} catch (Throwable th) {
			this.sTrans.voteRollback();
			throw th;
		} finally {
			if (isOuter) {
				TransactionLog tLog = res.getTransactionLog();
				if (tLog.determineOutcome()) {
					tLog.applyOutcome();
				}
			}
		}
	}

	/**
	 * Finishes the transaction. With an error, the store transaction is purged and copies are
	 * stored at error threshold 1; failures there are only logged. Each logged record is then
	 * redone on commit or undone on rollback by the adapter cached for its settings. A failing
	 * record does not stop the loop; the last failure is kept in secError and rethrown. Both
	 * errors are logged, the error output is built from the processor, and the state, log entry
	 * and logging unit are closed in finally blocks.
	 */
	@Override
	public void finishTransaction(IPOWorkResource res, String tid,
			boolean isOuter, Throwable error) throws Throwable {
		Throwable secError = null;
		boolean willCommit = true;
		if (error != null)
			willCommit = false;
		try {
			try {
				if (!willCommit) {
					try {
						BizStoreAccessor acc = res.getAccessor();
						acc.purgeTransaction();
						if (this.msgCpy.storeMsgCopies(true,
								acc, this.initiator)) {
							// The store transaction is ended only when copies were actually
							// written.
							acc.endTransaction(true, res.getLoggConn(),
									false);
						}
					} catch (Throwable th) {
						logger.warning(XcelleratorException.getCallStack(th));
					}
					if (isOuter) {
						TransactionLog tLog = res.getTransactionLog();
						tLog.applyOutcome(true);
					}
				}
				// let each adapter redo or undo its logged actions
				Iterator it = this.sTrans.getXxdoInfo();
				// Each record finds its adapter by the instSettings it was logged with, so the
				// adapter must still be in cfgProps2AdInst, which releaseAdapters empties only
				// later in cleanup.
				while (it.hasNext()) {
					try {
						TransactionLog.TransactionRecord rec = (TransactionLog.TransactionRecord) it
								.next();

						B1iAdapterInstance curr;
						synchronized (this.cfgProps2AdInst) {
							curr = (B1iAdapterInstance) this.cfgProps2AdInst
									.get(rec.instSettings);
						}
						B1iAdapter adp = curr.getInstance();
						if (willCommit)
							adp.redo(rec.redoInfo);
						else {
							adp.undo(rec.undoInfo);
						}
					} catch (Throwable th) {
						secError = th;
					}
				}
				if (secError != null) {
					throw secError;
				}
			} catch (Throwable th) {
				secError = th;
				throw th;
			} finally {
				if (error != null) {
					logger.severe(BizProcException
							.extractInnerMessage(error));
					if ((error instanceof BizProcException)) {
						((BizProcException) error)
								.dump2Log(logger);
					} else {
						logger.severe(BizProcException
								.getCallStack(error));
					}
				}
				if (secError != null) {
					logger.severe(BizProcException
							.extractInnerMessage(secError));
					if ((secError instanceof BizProcException)) {
						((BizProcException) secError)
								.dump2Log(logger);
					} else {
						logger.severe(BizProcException
								.getCallStack(secError));
					}
				}
				XclLoggingHandler.LoggingUnit logUnit = XclLoggingHandler.getLoggingUnit(tid);
				this.sTrans.setLogData(logUnit);
			}
		} finally {
			try {
				// Outer calls report the finished state, counted as completed unless redo or undo
				// failed.
				if (isOuter) {
					boolean isCompleted = true;
					if (secError != null)
						isCompleted = false;
					TransactionLog tLog = res.getTransactionLog();
					tLog.stateFinished(isCompleted, this.initiator,
							this.gclog);
				}
			} finally {
				// The original error takes precedence over a redo or undo error; a failure while
				// building the error output is ignored.
				if ((error != null) || (secError != null)) {
					Throwable th = error;
					if (th == null)
						th = secError;
					try {
						if ((th instanceof BizProcException)) {
							this.errMsg = this.bpc.getErrorOutput(true,
									(BizProcException) th);
						} else
							this.errMsg = this.bpc.getErrorOutput(true,
									new BizProcException(th));
					} catch (Throwable th2) {
					}
				}
				// Kept for callOnError in executeInner, since sTrans is dropped right after.
				this.completionState = this.sTrans.getState();
				this.sTrans = null;
				XclLoggingHandler.destroyLoggingUnit(tid);
			}
		}
	}

	/**
	 * Releases adapter instances in every case; a nested call also hands the instance back to the
	 * pool here, marked for discard when it did not commit.
	 */
	@Override
	public void cleanup(IPOWorkResource wRes, String tid,
			boolean isOuter, boolean didCommit) {
		try {
			releaseAdapters();
		} finally {
			if ((!isOuter) && (this.embedder != null))
				this.embedder.releaseItem(this.ipoStep, this, !didCommit);
		}
	}

	/**
	 * Dispatches on the adapter type of the port's adapter, 1 to 12, each with its own interaction
	 * class; a mismatching instance raises ClassCastException, which is wrapped, and an unknown
	 * type gives error 35. The boolean from the output stream's getData becomes the result; paths
	 * without an output stream return false.
	 */
	private boolean handleIO(AppDeployment.IOCfg cfg, String portID,
			XclMessage inMsg, XclMessage outMsg) throws Throwable {
		boolean wasData = false;

		// Position of this port, e.g. the step URI plus "#Ip", used for logs, streams and adapter
		// allocation.
		IPOStepURI fullPos = new IPOStepURI(this.ipoStep.getCanonicalURI(
				true, false)
				+ "#" + portID);
		AdapterPool.AdapterSeed seed = AdapterPool.getAdapter(cfg.cfgProps
				.getAdapter());
		try {
			switch (seed.adType) {
			// Types 1 and 3 read on the Ip port and write on every other port.
			case 1: {
				if (portID.equals("Ip")) {
					SPLTAdapterOutputStream out = null;
					if (this.innerInMsg == null) {
						out = new SPLTAdapterOutputStream(
								(B1iAdapterInputProperties) null,
								cfg.cfgProps.getAdapter());
					} else {
						out = new SPLTAdapterOutputStream(
								this.innerInMsg, cfg.cfgProps.getAdapter());
					}
					if (this.innerInMsg == null) {
						B1iAdapterInstance curr = allocateInstance(cfg, null,
								fullPos);
						synchronized (curr) {
							ActiveBiDirInteractionSPLT inst = (ActiveBiDirInteractionSPLT) curr
									.getInstance();

							inst.get(out, this.wConn, this.passThrough, 0);
						}
					}
					// getData fills outMsg for the caller and logs it against the current
					// transaction.
					wasData = out.getData(outMsg, this.sTrans, fullPos);

					wrtMsgCopy(cfg, outMsg.getMessage(), true);
				} else {
					wrtMsgCopy(cfg, inMsg
							.getMessage(), false);
					SPLTAdapterInputStream in = new SPLTAdapterInputStream(
							inMsg, this.sTrans, fullPos, false, this.wRes
									.getAccessor());

					if (this.innerInMsg == null) {
						B1iAdapterInstance curr = allocateInstance(cfg, null,
								fullPos);
						synchronized (curr) {
							ActiveBiDirInteractionSPLT inst = (ActiveBiDirInteractionSPLT) curr
									.getInstance();
							inst.put(in, this.wConn,
									this.passThrough);
						}
					} else {
						// In a nested run the outbound message is not delivered but kept, with the
						// stream's properties, as the result that executeInner returns.
						this.innerOutMsg = inMsg.getMessage();
						this.innerOutMsg.setBFProperties(in
								.getProperties());
					}
				}
				break;
			}
			case 2: {
				SPLTAdapterOutputStream out = null;
				if (this.innerInMsg == null) {
					out = new SPLTAdapterOutputStream(
							(B1iAdapterInputProperties) null,
							cfg.cfgProps.getAdapter());
				} else {
					out = new SPLTAdapterOutputStream(
							this.innerInMsg, cfg.cfgProps.getAdapter());
				}
				if (this.innerInMsg == null) {
					B1iAdapterInstance curr = allocateInstance(cfg, null,
							fullPos);
					synchronized (curr) {
						ActiveSourceInteractionSPLT inst = (ActiveSourceInteractionSPLT) curr
								.getInstance();

						inst.get(out, this.wConn, this.passThrough, 0);
					}
				}
				wasData = out.getData(outMsg, this.sTrans, fullPos);

				wrtMsgCopy(cfg, outMsg.getMessage(), true);
				break;
			}
			case 3: {
				UPLTAdapterOutputStream out = null;
				if (portID.equals("Ip")) {
					if (this.innerInMsg == null) {
						out = new UPLTAdapterOutputStream(
								(B1iAdapterInputProperties) null,
								cfg.cfgProps.getAdapter());
					} else {
						out = new UPLTAdapterOutputStream(
								this.innerInMsg, cfg.cfgProps.getAdapter());
					}
					if (this.innerInMsg == null) {
						B1iAdapterInstance curr = allocateInstance(cfg, null,
								fullPos);
						synchronized (curr) {
							ActiveBiDirInteractionUPLT inst = (ActiveBiDirInteractionUPLT) curr
									.getInstance();
							inst.get(out, this.wConn,
									this.passThrough);
						}
					}
					wasData = out.getData(outMsg, this.sTrans, fullPos);

					wrtMsgCopy(cfg, outMsg.getMessage(), true);
				} else {
					wrtMsgCopy(cfg, inMsg
							.getMessage(), false);
					UPLTAdapterInputStream in = new UPLTAdapterInputStream(
							inMsg, this.sTrans, fullPos, false, this.wRes
									.getAccessor());

					if (this.innerInMsg == null) {
						B1iAdapterInstance curr = allocateInstance(cfg, null,
								fullPos);
						synchronized (curr) {
							ActiveBiDirInteractionUPLT inst = (ActiveBiDirInteractionUPLT) curr
									.getInstance();
							inst.put(in, this.wConn,
									this.passThrough);
						}
					} else {
						this.innerOutMsg = inMsg.getMessage();
						this.innerOutMsg.setBFProperties(in
								.getProperties());
					}
				}
				break;
			}
			case 4: {
				UPLTAdapterOutputStream out = null;
				if (this.innerInMsg == null) {
					out = new UPLTAdapterOutputStream(
							(B1iAdapterInputProperties) null,
							cfg.cfgProps.getAdapter());
				} else {
					out = new UPLTAdapterOutputStream(
							this.innerInMsg, cfg.cfgProps.getAdapter());
				}
				if (this.innerInMsg == null) {
					B1iAdapterInstance curr = allocateInstance(cfg, null,
							fullPos);
					synchronized (curr) {
						ActiveSourceInteractionUPLT inst = (ActiveSourceInteractionUPLT) curr
								.getInstance();
						inst.get(out, this.wConn, this.passThrough);
					}
				}
				wasData = out.getData(outMsg, this.sTrans, fullPos);
				wrtMsgCopy(cfg, outMsg.getMessage(), true);
				break;
			}
			case 5: {
				B1iAdapterInputProperties inPrp = new B1iAdapterInputProperties(
						inMsg, this.sTrans, fullPos, true);
				SPLTAdapterOutputStream out = null;
				// Secondary ports, whose names start with "Xs(", always call the adapter even in a
				// nested run.
				if ((this.innerInMsg == null) || (portID.startsWith("Xs("))) {
					out = new SPLTAdapterOutputStream(inPrp, cfg.cfgProps
							.getAdapter());
				} else
					out = new SPLTAdapterOutputStream(this.innerInMsg,
							cfg.cfgProps.getAdapter());
				if ((this.innerInMsg == null) || (portID.startsWith("Xs("))) {
					B1iAdapterInstance curr = allocateInstance(cfg, inPrp
							.getDynAdCfgProps(), fullPos);

					synchronized (curr) {
						PseudoActiveSourceInteractionSPLT inst = (PseudoActiveSourceInteractionSPLT) curr
								.getInstance();

						inst.get(inPrp, out, this.ipoStep, this.wConn, 0);
					}
				}
				wasData = out.getData(outMsg, this.sTrans, fullPos);
				wrtMsgCopy(cfg, outMsg.getMessage(), true);
				break;
			}
			case 6: {
				B1iAdapterInputProperties inPrp = new B1iAdapterInputProperties(inMsg,
						this.sTrans, fullPos, true);
				SPLTAdapterOutputStream out = new SPLTAdapterOutputStream(inPrp, cfg.cfgProps
						.getAdapter());
				B1iAdapterInstance curr = allocateInstance(cfg, inPrp
						.getDynAdCfgProps(), fullPos);
				synchronized (curr) {
					PassiveSourceInteractionSPLT inst = (PassiveSourceInteractionSPLT) curr
							.getInstance();

					inst.get(inPrp, out, this.ipoStep, this.wConn, 0);
				}
				wasData = out.getData(outMsg, this.sTrans, fullPos);
				wrtMsgCopy(cfg, outMsg.getMessage(), true);
				break;
			}
			case 7: {
				B1iAdapterInputProperties inPrp = new B1iAdapterInputProperties(inMsg,
						this.sTrans, fullPos, true);
				UPLTAdapterOutputStream out = null;
				if ((this.innerInMsg == null) || (portID.startsWith("Xs("))) {
					out = new UPLTAdapterOutputStream(inPrp, cfg.cfgProps
							.getAdapter());
				} else
					out = new UPLTAdapterOutputStream(this.innerInMsg,
							cfg.cfgProps.getAdapter());
				if ((this.innerInMsg == null) || (portID.startsWith("Xs("))) {
					B1iAdapterInstance curr = allocateInstance(cfg, inPrp
							.getDynAdCfgProps(), fullPos);

					synchronized (curr) {
						PseudoActiveSourceInteractionUPLT inst = (PseudoActiveSourceInteractionUPLT) curr
								.getInstance();

						// the DB query adapter on the inbound port gets the pass-through stream
						if ((seed.adName.equals("DBQI"))
								&& (portID.equals("Ip"))) {
							inPrp.setProperty("dbq.isIp", "true");
							// Here passThrough has to be a String, since it is cast before being
							// passed as the dbq.stream property.
							String stream = (String) this.passThrough;
							if (stream != null)
								inPrp.setProperty("dbq.stream", stream);
						}
						inst.get(inPrp, out, this.ipoStep, this.wConn);
					}
				}
				wasData = out.getData(outMsg, this.sTrans, fullPos);
				wrtMsgCopy(cfg, outMsg.getMessage(), true);
				break;
			}
			case 8: {
				B1iAdapterInputProperties inPrp = new B1iAdapterInputProperties(inMsg,
						this.sTrans, fullPos, true);
				UPLTAdapterOutputStream out = new UPLTAdapterOutputStream(inPrp, cfg.cfgProps
						.getAdapter());
				B1iAdapterInstance curr = allocateInstance(cfg, inPrp.getDynAdCfgProps(),
						fullPos);
				synchronized (curr) {
					PassiveSourceInteractionUPLT inst = (PassiveSourceInteractionUPLT) curr
							.getInstance();
					inst.get(inPrp, out, this.ipoStep, this.wConn);
				}
				wasData = out.getData(outMsg, this.sTrans, fullPos);
				wrtMsgCopy(cfg, outMsg.getMessage(), true);
				break;
			}
			// Request/response types write the input copy before the call and the output copy
			// after it.
			case 9: {
				wrtMsgCopy(cfg, inMsg
						.getMessage(), false);
				SPLTAdapterInputStream in = new SPLTAdapterInputStream(inMsg,
						this.sTrans, fullPos, true, this.wRes.getAccessor());
				SPLTAdapterOutputStream out = new SPLTAdapterOutputStream(in,
						cfg.cfgProps.getAdapter());
				B1iAdapterInstance curr = allocateInstance(cfg, in.getDynAdCfgProps(),
						fullPos);
				synchronized (curr) {
					PassiveBiDirInteractionSPLT inst = (PassiveBiDirInteractionSPLT) curr
							.getInstance();
					inst.call(in, out, this.ipoStep, this.wConn, 0);
				}
				wasData = out.getData(outMsg, this.sTrans, fullPos);
				wrtMsgCopy(cfg, outMsg.getMessage(), true);
				break;
			}
			case 10: {
				wrtMsgCopy(cfg, inMsg
						.getMessage(), false);
				UPLTAdapterInputStream in = new UPLTAdapterInputStream(inMsg,
						this.sTrans, fullPos, true, this.wRes.getAccessor());
				UPLTAdapterOutputStream out = new UPLTAdapterOutputStream(in,
						cfg.cfgProps.getAdapter());
				B1iAdapterInstance curr = allocateInstance(cfg, in.getDynAdCfgProps(),
						fullPos);
				synchronized (curr) {
					PassiveBiDirInteractionUPLT inst = (PassiveBiDirInteractionUPLT) curr
							.getInstance();
					inst.call(in, out, this.ipoStep, this.wConn);
				}
				wasData = out.getData(outMsg, this.sTrans, fullPos);
				wrtMsgCopy(cfg, outMsg.getMessage(), true);
				break;
			}
			case 11: {
				wrtMsgCopy(cfg, inMsg
						.getMessage(), false);
				SPLTAdapterInputStream in = new SPLTAdapterInputStream(inMsg,
						this.sTrans, fullPos, true, this.wRes.getAccessor());
				B1iAdapterInstance curr = allocateInstance(cfg, in.getDynAdCfgProps(),
						fullPos);
				synchronized (curr) {
					PassiveSinkInteractionSPLT inst = (PassiveSinkInteractionSPLT) curr
							.getInstance();
					inst.put(in, this.ipoStep, this.wConn);
				}
				break;
			}
			case 12: {
				wrtMsgCopy(cfg, inMsg
						.getMessage(), false);
				UPLTAdapterInputStream in = new UPLTAdapterInputStream(inMsg,
						this.sTrans, fullPos, true, this.wRes.getAccessor());
				B1iAdapterInstance curr = allocateInstance(cfg, in.getDynAdCfgProps(),
						fullPos);
				synchronized (curr) {
					PassiveSinkInteractionUPLT inst = (PassiveSinkInteractionUPLT) curr
							.getInstance();
					inst.put(in, this.ipoStep, this.wConn);
				}
				break;
			}
			default:
				throw new XcelleratorException(35, seed.toString());
			}

			return wasData;
		} catch (ClassCastException ex) {
			throw new XcelleratorException(ex);
		}
	}

	/**
	 * Starts from the configured adapter properties and, when dynamic settings exist, builds new
	 * properties with each dynamic value set over them. The result is the cache key, so property
	 * sets that compare equal in the TreeMap share one instance for the whole run; a new instance
	 * comes from the adapter pool and is linked to this step instance.
	 */
	private B1iAdapterInstance allocateInstance(AppDeployment.IOCfg cfg,
			BFProperties dynAdCfgProps, IPOStepURI fullPos)
			throws RejectedException, XcelleratorException {
		B1iAdapterInstance curr = null;
		AdapterProperties effProps = cfg.cfgProps;
		// dynamic adapter settings override the configured ones
		if (dynAdCfgProps != null) {
			effProps = new AdapterProperties(cfg.cfgProps);
			String[] names = dynAdCfgProps.enumProperties(1);
			for (int i = 0; i < names.length; i++) {
				effProps.setProperty(names[i], dynAdCfgProps
						.getProperty(names[i]));
			}
		}
		if (logger.isLoggable(Level.CONFIG)) {
			StringBuffer ret = new StringBuffer(fullPos.getCanonicalURI(
					true, true));
			ret.append(crlf);
			ret.append(cfg.toString());
			ret.append(crlf);
			ret.append(effProps.toString());
			logger.log(Level.CONFIG, "074", ret.toString());
		}

		synchronized (this.cfgProps2AdInst) {
			curr = (B1iAdapterInstance) this.cfgProps2AdInst
					.get(effProps);
			if (curr == null) {
				curr = AdapterPool.getInstance(effProps, this.ipoStep);
				curr.setIpoStepInstance(this);
				this.cfgProps2AdInst.put(effProps, curr);
			}
		}
		return curr;
	}

	/**
	 * Records a port copy; whether it is stored is decided later by storeMsgCopies.
	 */
	private void wrtMsgCopy(AppDeployment.IOCfg iocfg,
			BizProcMessage payload, boolean isIn)
			throws XcelleratorException {
		this.msgCpy.considerMsgCopy(iocfg, payload, isIn);
	}
}
