/*
 * Executes business flow documents against a message. begin registers the instance in a static run
 * set, throttled by a shared limit. runFlow walks the step elements of the flow document and
 * applies XSL, Callable, script or nested-flow steps to the current message, and finish keeps the
 * result before end unregisters the run. A step with an output number works on a copy whose result
 * becomes a numbered side output, while the main message goes on unchanged. Static settings,
 * providers and the run set are shared by all instances, and the static lock carries the wake-ups
 * between cancel, throttled starts and waiters.
 */
package com.sap.b1i.bizprocessor;

import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.UtilException;
import com.sap.b1i.utilities.XMLHandler;
import com.sap.b1i.utilities.XMLHandlerSupplier;
import com.sap.b1i.utilities.XMLProfile;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.script.Bindings;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Runs business flows (.bfd documents of the store, see the README) on a message. One instance
 * runs one flow at a time; the output stays until the next run or reset().
 */
public class BizProcessor {
	/**
	 * Compared with a flow's canonical URI plus "(unified)", so these built-in flows run without a
	 * stored document.
	 */
	public static final String UPLOAD = "/com.sap.b1i.internal/bfd/upload";
	public static final String LIST = "/com.sap.b1i.internal/bfd/list";
	static final String INTERNAL = "com.sap.b1i.internal";
	private static final String XSLT = "http://www.w3.org/1999/XSL/Transform";

	private static java.util.logging.Logger logger = PackageLogger.getLogger("com.sap.b1i.bizprocessor");
	/**
	 * Guards running and thLimit; each notifyAll on it wakes throttled begin calls, cancel(true)
	 * waits and wait4NextCompletion alike.
	 */
	private static final Object lock = new Object();
	/**
	 * Instances between begin and end; its size is what thLimit is checked against.
	 */
	private static final HashSet<BizProcessor> running = new HashSet<BizProcessor>();
	/**
	 * Keyed by class name and holding only instances whose isThreadSafe is true; any other
	 * Callable is created anew for each call step.
	 */
	private static final HashMap<String, Callable> callables = new HashMap<String, Callable>();
	private static int thLimit = 0;
	private static int gracePeriod = 30;
	private static int maxDumpSize = -1;
	/**
	 * Providers are read once into a local before use, so a concurrent setter cannot swap one
	 * between the null check and the call.
	 */
	private static volatile InternalDocumentProvider docProvider = null;
	private static volatile InternalCommandProvider cmdProvider = null;
	private static volatile GlobalMessageLevelScriptObjectProvider[] scriptObjects = new GlobalMessageLevelScriptObjectProvider[0];

	private final BizStoreAccessor acc;
	/**
	 * Volatile because cancel sets it from another thread while runFlow polls it; begin does not
	 * clear it, so after a cancel every later run stops in begin until reset is called.
	 */
	private volatile boolean cancelled = false;
	private BizProcMessage output = null;
	/**
	 * Only numbers of 1 or more are stored here; number 0 is the main output.
	 */
	private final TreeMap<Integer, BizProcMessage> sideOutputs = new TreeMap<Integer, BizProcMessage>();
	private BizProcMessage current = null;
	private String flowUri = "";
	private String jobId = "";
	private PlMsgDumper dumper = null;
	/**
	 * -2 means the static maxDumpSize applies.
	 */
	private int instMaxDumpSize = -2;
	/**
	 * Numbers the dumps of one run; begin sets it back to 0.
	 */
	private int dumpNo = 0;
	/**
	 * Set when a call step's Callable returns false; being per instance, it also stops the steps
	 * of every enclosing flow.
	 */
	private boolean halt = false;
	private ArrayList<MessageLevelScriptObject> scriptObjs = null;

	public BizProcessor(BizStoreAccessor acc) throws BizProcException {
		// Every document and store access goes through acc, so a processor cannot run without it.
		if (acc == null)
			throw new BizProcException(7);
		this.acc = acc;
	}

	// ---------------------------------------------------------------- settings

	/** @param limit number of flows running at the same time, 0: no limit */
	public static void setThLimit(int limit) {
		synchronized (lock) {
			thLimit = limit;
			// Wakes begin calls waiting for a slot so they check the new limit at once rather than
			// at their next 100 ms poll.
			lock.notifyAll();
		}
	}

	/** @param seconds how long cancel(true) waits for a run to end */
	public static void setGracePeriod(int seconds) {
		gracePeriod = seconds;
	}

	/** @param size payload dumps: -1 whole documents, n &gt; 0 fragments of n characters */
	public static void setMaxDumpSize(int size) {
		maxDumpSize = size;
	}

	/** Kept for the callers: the processor keeps no history of finished runs. */
	public static void setGlbHistoryDepth(int depth) {
	}

	public static void setInternalDocProvider(InternalDocumentProvider provider) {
		docProvider = provider;
	}

	public static void setInternalCommandProvider(InternalCommandProvider provider) {
		cmdProvider = provider;
	}

	public static void setGlobalMessageLevelScriptObjects(GlobalMessageLevelScriptObjectProvider[] providers) {
		scriptObjects = providers == null ? new GlobalMessageLevelScriptObjectProvider[0] : providers;
	}

	/** Whether XSL steps may use the JRE's XSLT (profile BEST); the first call decides. */
	public static void setAllowBestXslProfile(boolean allow) throws BizProcException {
		try {
			XMLProfile.willAllowBest(allow);
		} catch (UtilException ex) {
			// willAllowBest throws once the choice is fixed; the error is only raised when the
			// requested value differs from what the JRE XML support allows, so repeating the
			// effective choice is accepted.
			if (allow != XMLProfile.jreXmlIsPossible())
				throw new BizProcException(22, ex);
		}
	}

	public void setPlMsgDumper(PlMsgDumper dumper) {
		this.dumper = dumper;
	}

	/** @param size as setMaxDumpSize; 0: no dumps, -2: the global setting */
	public void setInstanceMaxDumpSize(int size) {
		instMaxDumpSize = size;
	}

	public BizStoreAccessor getAccessor() {
		return acc;
	}

	// ---------------------------------------------------------------- cancel

	/** Stops the run at its next step; with wait, waits for its end (at most the grace period). */
	public void cancel(boolean wait) {
		// Set before taking the lock, so a polling run or a begin waiting for a slot sees it even
		// while this thread waits for the lock.
		cancelled = true;
		synchronized (lock) {
			lock.notifyAll();
			// Converted in long arithmetic; with the default 30 seconds the deadline is 30000 ms
			// ahead.
			long end = System.currentTimeMillis() + gracePeriod * 1000L;
			// Without wait the loop never runs; with it, end() removing this instance ends the
			// wait early, and the 100 ms timeout rechecks the deadline.
			while (wait && running.contains(this) && System.currentTimeMillis() < end)
				try {
					lock.wait(100);
				} catch (InterruptedException ex) {
					Thread.currentThread().interrupt();
					// Restores the interrupt flag and stops waiting; the run stays flagged as
					// cancelled.
					return;
				}
		}
	}

	public static void cancelAll(boolean wait) {
		BizProcessor[] all;
		synchronized (lock) {
			// Copied under the lock because cancel takes the lock itself for each instance.
			all = running.toArray(new BizProcessor[0]);
		}
		// Every run is flagged first so all wind down in parallel; the second pass only waits,
		// each up to the grace period from its own call.
		for (BizProcessor bpc : all)
			bpc.cancel(false);
		for (BizProcessor bpc : all)
			bpc.cancel(wait);
	}

	/** Waits until a run ends or millis pass; @return the number of runs still going */
	public static int wait4NextCompletion(int millis) {
		synchronized (lock) {
			if (running.isEmpty())
				return 0;
			try {
				// Any notifyAll on the lock wakes this, setThLimit and cancel included, so the
				// count returned may equal the one at the start.
				lock.wait(millis);
			} catch (InterruptedException ex) {
				Thread.currentThread().interrupt();
			}
			return running.size();
		}
	}

	private void checkCancel() throws BizProcException {
		if (cancelled)
			throw new BizProcException(8, flowUri).setRetryRecommended();
	}

	/** Forgets output and cancel state of the last run. */
	public synchronized void reset() {
		output = null;
		sideOutputs.clear();
		current = null;
		cancelled = false;
	}

	// ---------------------------------------------------------------- results

	/** @return 0 after a failed run, else 1 + the highest output number a step wrote (attribute output) */
	public synchronized int getCardinality() {
		// Example: steps with output="1" and output="3" leave side outputs {1, 3}, giving 4;
		// number 2 has no entry, so getOutput(2) throws.
		return output == null ? 0 : sideOutputs.isEmpty() ? 1 : sideOutputs.lastKey() + 1;
	}

	public synchronized BizProcMessage getOutput(int i) throws BizProcException {
		// output is null before the first finished run and after a failed one, so every index
		// throws then.
		BizProcMessage ret = output == null ? null : i == 0 ? output : sideOutputs.get(i);
		if (ret == null)
			throw new BizProcException(9, "" + i);
		return ret;
	}

	/**
	 * @return an XML message &lt;error xmlns="urn:com.sap.b1i.bizprocessor:bizatoms"&gt; with the
	 *         messages (and, withStack, the call stack) of ex
	 */
	public synchronized BizProcMessage getErrorOutput(boolean withStack, BizProcException ex) throws BizProcException {
		XMLTagAssembler xml = new XMLTagAssembler("error", "UTF-8", "xmlns=\"" + BizProcMessage.BIZATOMS + "\"", 1000);
		// bizFlowUri and jobID come from the last run begun on this instance, not from ex.
		xml.appendAttribute("bizFlowUri", flowUri);
		xml.appendAttribute("jobID", jobId);
		xml.appendAttribute("retry", "" + ex.retryRecommended());
		String user = BizProcException.extractUserDefMessage(ex);
		XMLTagAssembler t = xml.attachTag("message");
		t.appendContent(ex.getMessage());
		t.close();
		t = xml.attachTag("innerMessage");
		t.appendContent(BizProcException.extractInnerMessage(ex));
		t.close();
		// The userMessage element is written only when ex carries a user-defined message.
		if (user != null) {
			t = xml.attachTag("userMessage");
			t.appendContent(user);
			t.close();
		}
		if (withStack) {
			t = xml.attachTag("callStack");
			t.appendContent(BizProcException.getCallStack(ex));
			t.close();
		}
		xml.close();
		BizProcMessage ret = new BizProcMessage(xml.getResult().toString().getBytes(StandardCharsets.UTF_8), "xml");
		// Keeps the initiator of the message the run was working on, once a run has begun.
		if (current != null)
			ret.setInitiator(current.getInitiator());
		return ret;
	}

	// ---------------------------------------------------------------- documents

	/** @return the document (internal documents from the InternalDocumentProvider) or null */
	public BizProcMessage getDocument(BizStoreURI uri) throws BizProcException {
		InternalDocumentProvider idp = docProvider;
		// The provider serves only the internal dataset, and only when the group equals its
		// namespace; every other URI, internal ones of other groups included, is read from the
		// store.
		if (uri.getDataset().equals(INTERNAL) && idp != null && idp.nameSpace().equals(uri.getGroup())) {
			try {
				String doc = idp.provideDocument(uri.getGroup(), uri.getDocument(),
						uri.getParameters() == null ? "" : uri.getParameters(), acc);
				// A null from the provider means not found, like an empty store result.
				return doc == null ? null : new BizProcMessage(new StringBuffer(doc), "xml");
			} catch (IOException ex) {
				throw new BizProcException(10, ex);
			}
		}
		SingleBzStAccessOperation op = new SingleBzStAccessOperation(uri.getDataset(), uri.getGroup(), "SEL",
				uri.getAlias(), "true", uri.getDocument(), 1, true);
		acc.execSingleOp(op);
		// Only payload 0 of the selection is used.
		if (op.getPayloadCount() == 0)
			return null;
		return new BizProcMessage(op.getPayloadDoc(0), op.getPayloadType(0));
	}

	// ---------------------------------------------------------------- running flows

	public void process(String flow, BizProcMessage inMsg) throws BizProcException {
		process(flow, inMsg, true, null);
	}

	public void process(String flow, BizProcMessage inMsg, boolean convert) throws BizProcException {
		process(flow, inMsg, convert, null);
	}

	/**
	 * Runs the flow on a copy of inMsg.
	 * @param convert if true, an output in the XML form of another payload type
	 *                (&lt;io pltype="T"&gt;) is converted to that type (also for processXSL)
	 * @param jobID   job of the run (property bpc.jobid); null: the property xcl.tid or a new one
	 */
	public void process(String flow, BizProcMessage inMsg, boolean convert, String jobID) throws BizProcException {
		// begin runs outside the try: if it throws, the finally with end() is skipped, which is
		// why begin calls end itself when cancelled.
		begin(flow, jobID, inMsg);
		try {
			// Set on the working copy before the first step, so steps can read the job and flow.
			current.setPrivilegedProperty("bpc.jobid", jobId);
			current.setPrivilegedProperty("bpc.flow", flowUri);
			runFlow(flowUri, 0);
			finish(convert);
		} catch (BizProcException ex) {
			throw ex;
		} catch (Throwable th) {
			// Any other failure, Errors and runtime exceptions included, is wrapped so callers
			// only see BizProcException.
			throw new BizProcException(th);
		} finally {
			// Unregisters the run and releases script objects on success, failure and cancel
			// alike.
			end();
		}
	}

	/**
	 * Runs one XSL transformation on a copy of inMsg.
	 * @param profile  "sapxml", "jrexml" or else the best one
	 * @param reserved 0
	 * @param params   further XSL parameters, may be null
	 * @param jobID    may be null
	 * @return the output message
	 */
	public BizProcMessage processXSL(BizProcMessage inMsg, String xslUri, String profile, long reserved, boolean convert,
			BFProperties params, String jobID) throws BizProcException {
		begin(xslUri, jobID, inMsg);
		try {
			// Any other or null profile name selects BEST.
			int prf = "sapxml".equals(profile) ? XMLProfile.SAPXML : "jrexml".equals(profile) ? XMLProfile.JREXML : XMLProfile.BEST;
			xsl(new BizStoreURI(xslUri), params, prf);
			// Unlike process, the converted main output is also returned.
			return finish(convert);
		} catch (BizProcException ex) {
			throw ex;
		} catch (Throwable th) {
			throw new BizProcException(th);
		} finally {
			end();
		}
	}

	/** Converts an output in the XML form of another payload type (if convert) and keeps it. */
	private synchronized BizProcMessage finish(boolean convert) throws BizProcException {
		// convert changes each side output in place and returns it, so the map needs no update.
		for (BizProcMessage m : sideOutputs.values())
			convert(m, convert);
		// Assigned only after every conversion succeeds, so a failed conversion leaves output null
		// and getCardinality at 0.
		return output = convert(current, convert);
	}

	private BizProcMessage convert(BizProcMessage m, boolean convert) throws BizProcException {
		// Example: an xml payload with root <io pltype="txt"> in the bizatoms namespace becomes a
		// txt message; an unparsable payload gives a null root and stays xml.
		if (convert && m.getPayloadType().equals("xml")) {
			Element root = rootOf(m.getMSGPayload());
			if (root != null && BizProcMessage.BIZATOMS.equals(root.getNamespaceURI()) && "io".equals(root.getLocalName())
					&& root.getAttribute("pltype").length() > 0)
				m.convert2PayloadType(root.getAttribute("pltype"), acc);
		}
		return m;
	}

	private void begin(String flow, String jobID, BizProcMessage inMsg) throws BizProcException {
		// Per-run state is reset under the instance lock that the result getters use.
		synchronized (this) {
			output = null;
			sideOutputs.clear();
			flowUri = flow;
			dumpNo = 0;
			halt = false;
			current = new BizProcMessage();
			if (inMsg != null)
				current.copyFrom(inMsg);
			// Order: the explicit jobID, then the input's property xcl.tid, then System.nanoTime()
			// in hex.
			jobId = jobID != null ? jobID : current.getProperty("xcl.tid") != null ? current.getProperty("xcl.tid")
					: Long.toHexString(System.nanoTime());
		}
		synchronized (lock) {
			// With limit 2 and two runs registered, a third waits, polling every 100 ms, until a
			// run ends, the limit changes or this instance is cancelled.
			while (thLimit > 0 && running.size() >= thLimit && !cancelled)
				try {
					lock.wait(100);
				} catch (InterruptedException ex) {
					// The instance was never added to running, so nothing has to be undone.
					throw new BizProcException(8, flow);
				}
			running.add(this);
		}
		// Covers a cancel before or during the wait; end() undoes the registration because both
		// callers invoke begin outside their try/finally.
		if (cancelled) {
			end();
			checkCancel();
		}
	}

	private void end() {
		// Script objects collect over all script steps of a run; each is released even if an
		// earlier release throws.
		if (scriptObjs != null)
			for (MessageLevelScriptObject o : scriptObjs)
				try {
					o.release();
				} catch (Throwable th) {
					logger.warning(th.toString());
				}
		scriptObjs = null;
		synchronized (lock) {
			running.remove(this);
			// Wakes cancel(true) and wait4NextCompletion waiters and throttled begin calls.
			lock.notifyAll();
		}
	}

	private static Element rootOf(byte[] xml) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Needed for the getLocalName and getNamespaceURI checks callers make on the result.
			dbf.setNamespaceAware(true);
			// External entities and DTDs are not loaded, so parsing reads only the given bytes.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
		} catch (Exception ex) {
			// Callers treat null as "not the expected document".
			return null;
		}
	}

	private void runFlow(String uri, int depth) throws Throwable {
		checkCancel();
		// The top flow has depth 0, so 20 levels of nested flow steps below it run and the 21st
		// fails.
		if (depth > 20)
			throw new BizProcException(11, uri);
		BizStoreURI bsu = new BizStoreURI(uri);
		if (bsu.getCanonicalURI(true).equals(UPLOAD + "(unified)")) {
			upload();
			return;
		}
		if (bsu.getCanonicalURI(true).equals(LIST + "(unified)")) {
			list();
			return;
		}
		BizProcMessage bfd = getDocument(bsu);
		if (bfd == null)
			throw new BizProcException(12, uri);
		Element root = rootOf(bfd.getUtf8XmlPayload(acc));
		if (root == null || !"bfd".equals(root.getLocalName()))
			throw new BizProcException(14, uri);
		// Base against which the steps' relative href attributes are resolved.
		String base = bsu.getCanonicalURI(false);
		int n = 0;
		for (Node s = root.getFirstChild(); s != null; s = s.getNextSibling()) {
			// Checked before each sibling node, so after a call step returns false this loop ends,
			// and the loops of enclosing flows end too because halt stays set.
			if (halt)
				return;
			// Text, comments and non-step elements are skipped and not counted in n.
			if (!(s instanceof Element) || !"step".equals(s.getLocalName()))
				continue;
			checkCancel();
			Element step = (Element) s;
			// n is the 1-based step number used in error messages.
			n++;
			// Parameter values are expanded against the message properties as they stand at this
			// step, so they see what earlier steps set.
			BFProperties params = new BFProperties();
			for (Node p = step.getFirstChild(); p != null; p = p.getNextSibling())
				if (p instanceof Element && "param".equals(p.getLocalName()))
					params.setProperty(((Element) p).getAttribute("name"),
							BFExprGroup.expand(((Element) p).getAttribute("value"), current.getBFProperties()), true, true);
			String type = step.getAttribute("type");
			String href = step.getAttribute("href");
			BizProcMessage main = current;
			// A missing attribute means 0; a non-numeric one throws NumberFormatException here,
			// outside the try, and process wraps it.
			int outNo = step.getAttribute("output").length() > 0 ? Integer.parseInt(step.getAttribute("output")) : 0;
			// For output 1 or higher the step works on a copy, leaving the main message untouched.
			if (outNo > 0) {
				current = new BizProcMessage();
				current.copyFrom(main);
			}
			try {
				if (type.equals("xsl"))
					xsl(new BizStoreURI(href, base), params, XMLProfile.BEST);
				else if (type.equals("call"))
					halt = !call(step, params);
				else if (type.equals("script"))
					script(href.length() > 0 ? new BizStoreURI(href, base) : null, step.getTextContent());
				else if (type.equals("flow"))
					runFlow(new BizStoreURI(href, base).getCanonicalURI(true), depth + 1);
				else
					throw new BizProcException(15, type);
			} catch (BizProcException ex) {
				// BizProcExceptions, also from nested flows, pass unwrapped, so the innermost
				// context is kept.
				throw ex;
			} catch (Throwable th) {
				// Example context: "flow.bfd #3 xsl" for the third step element.
				throw new BizProcException(16, uri + " #" + n + " " + type, th);
			}
			if (outNo > 0) {
				// A later step with the same number replaces the earlier side output.
				sideOutputs.put(outNo, current);
				current = main;
			}
			// Runs after each step; for a side-output step it dumps the restored main message, not
			// the side output.
			dump(uri);
		}
	}

	private void dump(String uri) throws BMException {
		// 0 or values below -1 mean no dumps.
		int size = instMaxDumpSize == -2 ? maxDumpSize : instMaxDumpSize;
		PlMsgDumper d = dumper;
		if (d == null || size == 0 || size < -1)
			return;
		String pl = current.getTextualXMLPayload(acc).toString();
		// Example: size 1000 and a 2500-character payload dump characters 0 to 999.
		if (size > 0 && pl.length() > size)
			pl = pl.substring(0, size);
		// Dump names count up per run: job "ab12" gives "ab12_001", then "ab12_002".
		d.dump(pl, uri, String.format("%s_%03d", jobId, ++dumpNo), size);
	}

	// ---------------------------------------------------------------- steps

	/** Resolves bizstore: URIs for the XSLT processor and routes xsl:message commands. */
	private class Supplier implements XMLHandlerSupplier {
		/**
		 * Set when the command provider throws, so xsl() can report that error after the
		 * transformer has wrapped it.
		 */
		String cmd = null, args = null;
		Throwable cmdError = null;

		public byte[] loadDocument(String uri, String base, StringBuffer nuri) throws IOException {
			try {
				// Accepts a URI when it or its base uses the bizstore scheme; a relative href
				// resolves only against a bizstore base.
				if (!uri.startsWith(BizStoreURI.SCHEME) && (base == null || !base.startsWith(BizStoreURI.SCHEME)))
					throw new IOException("no bizstore URI: " + uri);
				BizStoreURI bsu = new BizStoreURI(uri, base);
				BizProcMessage doc = getDocument(bsu);
				if (doc == null)
					throw new IOException("document not found: " + bsu);
				// Hands the resolved URI back to the caller through nuri.
				nuri.append(bsu.toString());
				return doc.getUtf8XmlPayload(acc);
			} catch (BizProcException ex) {
				throw new IOException(ex.getMessage(), ex);
			}
		}

		public boolean handleCmd(String procName, String params) throws Throwable {
			if (procName.equals("setprop")) {
				int pos = params.indexOf(' ');
				// Splits at the first space: "a b c" sets property a to "b c"; "a" alone sets it
				// to "".
				current.setProperty(pos == -1 ? params : params.substring(0, pos), pos == -1 ? "" : params.substring(pos + 1));
				return true;
			}
			InternalCommandProvider icp = cmdProvider;
			try {
				// Without a command provider every command except setprop is reported as
				// unhandled.
				return icp != null && icp.handleCmd(procName, params);
			} catch (Throwable th) {
				cmd = procName;
				args = params;
				cmdError = th;
				// Rethrown so the transformation stops.
				throw th;
			}
		}
	}

	private void xsl(BizStoreURI xslUri, BFProperties params, int profile) throws Throwable {
		BizProcMessage sheet = getDocument(xslUri);
		if (sheet == null)
			throw new BizProcException(12, xslUri.toString());
		Supplier sup = new Supplier();
		byte[] xsl = sheet.getUtf8XmlPayload(acc);
		XMLHandler.DocumentManipulator dm = new XMLHandler(sup, profile).getDocumentManipulator(false, xsl, xslUri.toString());
		Element root = rootOf(xsl);
		// Only top-level xsl:output elements with a method attribute count; the last one wins.
		for (Node o = root == null ? null : root.getFirstChild(); o != null; o = o.getNextSibling())
			if (o instanceof Element && "output".equals(o.getLocalName()) && XSLT.equals(o.getNamespaceURI())
					&& ((Element) o).getAttribute("method").length() > 0)
				dm.setOutputProperty("method", ((Element) o).getAttribute("method"));
		BFProperties all = current.getBFProperties();
		// With step parameters, they are copied into the set setBFProperties(null) returns;
		// without them the message's current set is read.
		if (params != null)
			params.copyTo(all = current.setBFProperties(null), 1, true);
		String[] names = all.enumProperties(1);
		// Only names valid as XSL parameter names pass: "bpc.jobid" does, "1st" or "a b" does not.
		for (int i = 0; i < names.length; i++)
			if (names[i].matches("[A-Za-z_][A-Za-z0-9._-]*"))
				dm.setParameter(names[i], all.getProperty(names[i]));
		byte[] out;
		try {
			out = dm.transformDocument2Array(current.getUtf8XmlPayload(acc));
		} catch (UtilException ex) {
			// Looks for a transformer error wrapped in a RuntimeException with no deeper cause;
			// its message becomes a user-defined error. Skipped once a command failed, since that
			// error is thrown below.
			for (Throwable th = ex; th != null && sup.cmdError == null; th = th.getCause())
				if (th instanceof RuntimeException && th.getCause() instanceof javax.xml.transform.TransformerException
						&& th.getCause().getCause() == null)
					throw new BizProcException(BizProcException.USERDEF, th.getCause().getMessage(), ex);
			if (sup.cmdError == null)
				throw new BizProcException(17, ex);
			// Reached only with a recorded command error, which the next block throws.
			out = null;
		}
		if (sup.cmdError != null) {
			BizProcException bpe = new BizProcException(BizProcException.USERDEF, sup.args, sup.cmdError);
			// Only the command "softex" marks its error as worth a retry.
			throw sup.cmd.equals("softex") ? bpe.setRetryRecommended() : bpe;
		}
		String method = dm.getOutputProperty("method");
		// Example: method "text" gives txt; no method or "xml" gives xml.
		String type = "text".equals(method) ? "txt" : "html".equals(method) ? "html" : "xml";
		current.setMsgPayload(out, type);
		if (!type.equals("xml"))
			current.setProperty("bpm.encoding", dm.getOutputProperty("encoding"));
	}

	/** @return the Callable's answer: false stops the run */
	private boolean call(Element step, BFProperties params) throws Throwable {
		String cls = step.getAttribute("class");
		// With no class attribute, the class name is read from the message property named by
		// attribute property.
		if (cls.length() == 0 && step.getAttribute("property").length() > 0)
			cls = current.getProperty(step.getAttribute("property"));
		if (cls == null || cls.length() == 0)
			throw new BizProcException(18, step.getAttribute("property"));
		Callable c;
		synchronized (callables) {
			c = callables.get(cls);
		}
		if (c == null) {
			// Loaded with the thread's context class loader if set, else the processor's own, and
			// built through its no-argument constructor.
			c = (Callable) Class.forName(cls, true, Thread.currentThread().getContextClassLoader() != null
					? Thread.currentThread().getContextClassLoader() : getClass().getClassLoader())
					.getDeclaredConstructor().newInstance();
			// Two threads missing the cache at once each create an instance; the later put stays.
			if (c.isThreadSafe())
				synchronized (callables) {
					callables.put(cls, c);
				}
		}
		Properties inProps = new Properties();
		// Step parameters go on top of the message properties; the Callable gets those
		// enumProperties(1) lists as plain Properties.
		BFProperties all = current.setBFProperties(null);
		if (params != null)
			params.copyTo(all, 1, true);
		for (String n : all.enumProperties(1))
			inProps.setProperty(n, all.getProperty(n));
		Properties outProps = new Properties();
		// in is a copy of the working message; out starts empty but carries the initiator.
		BizProcMessageWithBSA in = new BizProcMessageWithBSA(this, current);
		BizProcMessageWithBSA out = new BizProcMessageWithBSA(this, null);
		out.setInitiator(current.getInitiator());
		boolean ret;
		try {
			// A JDBC connection is fetched only for Callables whose usesJDBC is true.
			ret = c.call(inProps, in, outProps, out, c.usesJDBC() ? acc.getConnection().getConnection() : null, jobId);
		} finally {
			// Non-cached instances are destroyed even when call throws.
			if (!c.isThreadSafe())
				c.mustDestroy();
		}
		// An out message left at type nil keeps the current payload; returned properties are set
		// either way.
		if (!out.getPayloadType().equals("nil"))
			current.setMsgPayload(out.getMSGPayload(), out.getPayloadType());
		for (String n : outProps.stringPropertyNames())
			current.setProperty(n, outProps.getProperty(n));
		return ret;
	}

	private void script(BizStoreURI src, String text) throws Throwable {
		if (src != null) {
			BizProcMessage doc = getDocument(src);
			if (doc == null)
				throw new BizProcException(12, src.toString());
			// Document sources are read as UTF-8; inline scripts use the step element's text.
			text = new String(doc.getMSGPayload(), StandardCharsets.UTF_8);
		}
		// Engine and bindings are created per script step.
		ScriptEngine se = new ScriptEngineManager().getEngineByName("nashorn");
		if (se == null)
			throw new BizProcException(19, "nashorn");
		Properties inProps = new Properties();
		BFProperties all = current.getBFProperties();
		for (String n : all.enumProperties(1))
			inProps.setProperty(n, all.getProperty(n));
		Bindings b = se.createBindings();
		// Created once per run; end() releases and drops the list.
		if (scriptObjs == null)
			scriptObjs = new ArrayList<MessageLevelScriptObject>();
		for (GlobalMessageLevelScriptObjectProvider p : scriptObjects) {
			// Each provider yields one object per script step, bound under the name it chooses.
			MessageLevelScriptObject o = p.provideMessageLevelScriptObject(inProps, flowUri);
			scriptObjs.add(o);
			b.put(p.provideGlobalVarName(inProps), o);
		}
		// Text-kind payloads are passed as UTF-8 text, all others in textual XML form.
		String in = BizProcMessage.kind(current.getPayloadType()) == PLTConvPool.TEXT
				? current.getTextualPayload(acc, "UTF-8").toString() : current.getTextualXMLPayload(acc).toString();
		b.put("payload", in);
		b.put("message", current);
		Object res = se.eval(text, b);
		// Only a string-like result replaces the payload; other results leave it, though the
		// script may have changed the message through the message binding.
		if (res instanceof CharSequence) {
			if (BizProcMessage.kind(current.getPayloadType()) == PLTConvPool.TEXT) {
				// Text payloads keep their type and are stored as UTF-8.
				current.setMsgPayload(res.toString().getBytes(StandardCharsets.UTF_8), current.getPayloadType());
				current.setProperty("bpm.encoding", "UTF-8");
			} else
				current.setMsgPayload(new BizProcMessage(new StringBuffer(res.toString()), "xml").getMSGPayload(), "xml");
		}
	}

	/**
	 * The built-in flow /com.sap.b1i.internal/bfd/upload: stores the payload under the URI of
	 * property "uri"; without it, a zip payload's entries "dataset/group/document" (names
	 * %-encoded if property bpm.fsfriendly is "true").
	 */
	private void upload() throws Throwable {
		String uri = current.getProperty("uri");
		if (uri != null) {
			// With property uri the whole payload goes there; a nil payload is stored as null.
			store(new BizStoreURI(uri), current.getPayloadType().equals("nil") ? null : current.getMSGPayload(),
					current.getPayloadType());
			return;
		}
		if (!current.getPayloadType().equals("zip"))
			throw new BizProcException(20, current.getPayloadType());
		boolean fs = "true".equals(current.getProperty("bpm.fsfriendly"));
		try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(current.getMSGPayload()))) {
			for (ZipEntry e; (e = zin.getNextEntry()) != null;) {
				if (e.isDirectory())
					continue;
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				zin.transferTo(data);
				// Example: entry "ds\grp\doc.xml" becomes "/ds/grp/doc.xml".
				String name = e.getName().replace('\\', '/');
				BizStoreURI bsu = new BizStoreURI(name.startsWith("/") ? name : "/" + name);
				// Each segment is decoded after the path was split, so an encoded slash stays
				// inside its name.
				if (fs)
					bsu = new BizStoreURI(Utilities.decode(bsu.getDataset()), Utilities.decode(bsu.getGroup()),
							Utilities.decode(bsu.getDocument()), bsu.getAlias(), null, true);
				// No type is passed, so the store operation keeps its own payload type.
				store(bsu, data.toByteArray(), null);
			}
		}
	}

	/** The built-in flow /com.sap.b1i.internal/bfd/list: the documents of group "group" of dataset "dataset" (properties). */
	private void list() throws Throwable {
		SingleBzStAccessOperation op = new SingleBzStAccessOperation(current.getProperty("dataset"), current.getProperty("group"),
				"SEL", "unified", "true", "%", "", "LI", 0, false);
		acc.execSingleOp(op);
		XMLTagAssembler xml = new XMLTagAssembler("list", "UTF-8", "xmlns=\"" + BizProcMessage.BIZATOMS + "\"", 1000);
		for (int i = 0; i < op.getPayloadCount(); i++) {
			XMLTagAssembler t = xml.attachTag("doc");
			t.appendAttribute("name", op.getDocName(i));
			t.appendAttribute("type", op.getPayloadType(i));
			t.close();
		}
		xml.close();
		// The list becomes the message payload as XML.
		current.setMsgPayload(xml.getResult().toString().getBytes(StandardCharsets.UTF_8), "xml");
	}

	private void store(BizStoreURI bsu, byte[] payload, String plType) throws BizProcException {
		SingleBzStStoreOperation op = new SingleBzStStoreOperation(bsu.getDataset(), bsu.getGroup(), "STO", payload,
				bsu.getAlias(), bsu.getDocument(), 0, current.getInitiator());
		// A null plType leaves the operation's own payload type.
		if (plType != null)
			op.plType = plType;
		acc.execSingleOp(op);
	}
}
