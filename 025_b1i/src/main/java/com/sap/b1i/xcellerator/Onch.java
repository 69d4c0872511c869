/*
 * Turns document-change notifications from the biz store into asynchronous runs of configured IPO
 * steps whose adapter is "ONCH". initialize builds a static map from a four-part key (dataset,
 * group, alias, document) to lists of step names, then registers a new Onch as listener; shutdown
 * unregisters it and clears the map. For each changed document URI, considerDoc looks up all
 * sixteen combinations of its key with parts replaced by "*" and starts one thread per mapped
 * step. The map also serves as the lock and as the wait/notify monitor, and shutdown with reinit
 * makes notifications wait until the next initialize.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.bizprocessor.DocChangeNotification;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;

import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Adapter ONCH<br>
 * DocChangeNotification-handler
 */
class Onch implements DocChangeNotification {
	private static final String crlf = System.getProperty("line.separator");
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

	/**
	 * Key under which this instance registers with the biz store and later unregisters in kill.
	 */
	private String id = PseudoGUID.getPseudoGUIDSequenceKey();
	/**
	 * Registration failure from the constructor, kept so initialize can throw it instead of the
	 * constructor.
	 */
	private BizProcException regError = null;
	
	/**
	 * Maps OnchEvent keys to Vectors of IPO step names; its own monitor guards it, and considerDoc
	 * waits on it until initialize notifies.
	 */
	private static TreeMap events = new TreeMap();
	/**
	 * The listener currently registered, or null when none is active.
	 */
	private static Onch currOnch = null;
	/**
	 * Set by shutdown(true) so incoming notifications block in considerDoc until initialize clears
	 * it.
	 */
	private static volatile boolean waitForInit = false;


	/**
	 * A "*" in any part is stored and compared as an ordinary string; wildcard matching comes only
	 * from looking up variants.
	 */
	private static class OnchEvent implements Comparable {
		final String dataset;
		final String group;
		final String alias;
		final String document;

		/**
		* Create event for each configured IPO-step
		*/
		private static OnchEvent[] evaluate(AdapterProperties settings) throws XcelleratorException {
			// A document property starting with "/" is read as a list of biz store URIs, one event
			// each; otherwise the properties describe a query. A missing document property reads
			// here as "", so it takes the query path, where the event's document part then
			// defaults to "*". Any failure becomes an XcelleratorException.
			try {
				String docList = settings.getProperty("document", "");
				if (!docList.startsWith("/")) {
					// case: query
					String ds = settings.getProperty("dataset", "*");
					ds = ds.trim();
					// A single dataset with no space or comma yields one event built straight from
					// the properties.
					if (!ds.contains(" ") && !ds.contains(",")) {
						// one dataset
						OnchEvent[] res = new OnchEvent[1];
						res[0] = new OnchEvent(settings);
						return res;
					}
					// a list of dataset
					StringTokenizer stk = new StringTokenizer(ds, " ,");
					// For dataset "A, B" the tokenizer yields "A" and "B", giving two events that
					// share the group, alias and document properties.
					OnchEvent[] res = new OnchEvent[stk.countTokens()];
					for (int i=0; stk.hasMoreTokens(); i++) {
						String currDs = stk.nextToken();
						res[i] = new OnchEvent(currDs, settings.getProperty("group", "*"), settings.getProperty("alias", "*"), settings.getProperty("document", "*"));
					}
					return res;
				}
				// case: a list of documents
				StringTokenizer st = new StringTokenizer(docList, " ,");
				// Each token is parsed into its four parts by BizStoreURI; a parse failure aborts
				// the whole evaluation.
				OnchEvent[] res = new OnchEvent[st.countTokens()];
				for (int i=0; st.hasMoreTokens(); i++) {
					String currDoc = st.nextToken();
					res[i] = new OnchEvent(currDoc);
				}
				return res;
			}
			catch (Throwable th) {
				throw new XcelleratorException(th);
			}
		}
		
		private OnchEvent(AdapterProperties settings) {
			this.dataset  = settings.getProperty("dataset", "*");
			this.group    = settings.getProperty("group", "*");
			this.alias    = settings.getProperty("alias", "*");
			this.document = settings.getProperty("document", "*");
		}

		private OnchEvent(String dataset, String group, String alias, String document) {
			this.dataset  = dataset;
			this.group    = group;
			this.alias    = alias;
			this.document = document;
		}

		private OnchEvent(String docUri) throws BizProcException {
			BizStoreURI bUri = new BizStoreURI(docUri);
			this.dataset  = bUri.getDataset();
			this.group    = bUri.getGroup();
			this.alias    = bUri.getAlias();
			this.document = bUri.getDocument();
		}
		
		
		/**
		 * The bits of i pick the parts replaced by "*": 8 dataset, 4 group, 2 alias, 1 document.
		 * For example i=5 (4+1) keeps dataset and alias and wildcards group and document.
		 * Out-of-range i is clamped, so the final null is not reached.
		 */
		private OnchEvent variant(int i) {
			if (i<0) i=0;
			if (i>15) i=15;
			switch (i) {
				// *  Dataset  Group  Alias  Document
				case 0:   // dataset, group, alias, document
					return new OnchEvent(this.dataset, this.group, this.alias, this.document);
				case 1:   // dataset, group, alias, *
					return new OnchEvent(this.dataset, this.group, this.alias, "*");
				case 2:   // dataset, group, *, document
					return new OnchEvent(this.dataset, this.group, "*", this.document);
				case 3:   // dataset, group, *, *
					return new OnchEvent(this.dataset, this.group, "*", "*");
				case 4:   // dataset, *, alias, document
					return new OnchEvent(this.dataset, "*", this.alias, this.document);
				case 5:   // dataset, *, alias, *
					return new OnchEvent(this.dataset, "*", this.alias, "*");
				case 6:   // dataset, *, *, document
					return new OnchEvent(this.dataset, "*", "*", this.document);
				case 7:   // dataset, *, *, *
					return new OnchEvent(this.dataset, "*", "*", "*");
				case 8:   // *, group, alias, document
					return new OnchEvent("*", this.group, this.alias, this.document);
				case 9:   // *, group, alias, *
					return new OnchEvent("*", this.group, this.alias, "*");
				case 10:  // *, group, *, document
					return new OnchEvent("*", this.group, "*", this.document);
				case 11:  // *, group, *, *
					return new OnchEvent("*", this.group, "*", "*");
				case 12:  // *, *, alias, document
					return new OnchEvent("*", "*", this.alias, this.document);
				case 13:  // *, *, alias, *
					return new OnchEvent("*", "*", this.alias, "*");
				case 14:  // *, *, *, document
					return new OnchEvent("*", "*", "*", this.document);
				case 15:  // *, *, *, *
					return new OnchEvent("*", "*", "*", "*");
			}
			return null;
		}
		
		/**
		* Required for instance as map-key&comparison (implements interface Comparable)
		*/
		public int compareTo(Object other) {
			// Orders by dataset, then group, alias and document, so the TreeMap finds a key only
			// when all four strings are equal.
			OnchEvent otherC = (OnchEvent)other;
			int ret = this.dataset.compareTo(otherC.dataset);
			if (ret != 0) return ret;
			ret = this.group.compareTo(otherC.group);
			if (ret != 0) return ret;
			ret = this.alias.compareTo(otherC.alias);
			if (ret != 0) return ret;
			return this.document.compareTo(otherC.document);
		}

		private String getUri() {
			// Produces "/dataset/group/document(alias)", e.g. "/d/g/x(a)" for dataset d, group g,
			// document x and alias a.
			StringBuffer ret = new StringBuffer();
			ret.append("/");
			ret.append(this.dataset);
			ret.append("/");
			ret.append(this.group);
			ret.append("/");
			ret.append(this.document);
			ret.append("(");
			ret.append(this.alias);
			ret.append(")");
			return ret.toString();
		}
		
		private String[] getArray() {
			// This order is what OnchJob hands to Xcellerator.trigger.
			String[] ret = new String[4];
			ret[0] = this.dataset;
			ret[1] = this.group;
			ret[2] = this.alias;
			ret[3] = this.document;
			return ret;
		}
		
		public String toString() {
			StringBuffer ret = new StringBuffer();
			ret.append(Onch.crlf);
			ret.append("dataset: ");
			ret.append(this.dataset);
			ret.append(Onch.crlf);
			ret.append("group: ");
			ret.append(this.group);
			ret.append(Onch.crlf);
			ret.append("alias: ");
			ret.append(this.alias);
			ret.append(Onch.crlf);
			ret.append("document: ");
			ret.append(this.document);
			return ret.toString();
		}
		
	}
	
	
	/**
	 * Each triggered step runs on its own thread, so the notification callback returns without
	 * waiting for the step.
	 */
	private static class OnchJob extends Thread {
		private OnchEvent ev;
		private String ipoStep;

		private OnchJob(OnchEvent ev, String ipoStep) {
			super("OnchJob " + ipoStep);
			this.ev = ev;
			this.ipoStep = ipoStep;
		}
		
		public void run() {
			if (Onch.logger.isLoggable(Level.FINER)) {
				Onch.logger.log(Level.FINER,
				                "207",
				                ipoStep + ": " + Onch.crlf + ev.toString());
			}
			try {
				// Uses the bare step name, without the "#Ip" suffix that initialize adds for
				// configuration lookup.
				IPOStepURI uri = new IPOStepURI(this.ipoStep);
				InvocationMediator mediator = new InvocationMediator();
				Xcellerator.trigger(mediator, uri, this.ipoStep, this.ev.getArray(), true, "ONCH");
				// Failures reported through the mediator are rethrown so the same catch logs them;
				// nothing propagates out of the thread.
				XcelleratorException ret = mediator.getException();
				if (ret!=null) throw ret;
			}
			catch (Throwable th) {
				Onch.logger.severe(XcelleratorException.getCallStack(th));
			}
		}
		
	}


	/**
	 * A registration failure is logged and stored rather than thrown; initialize checks regError
	 * after creating the instance.
	 */
	private Onch() {
		try {
			BizStoreAccessor.registerDocChangeNotification(this.id, this);
		}
		catch (BizProcException ex) {
			ex.dump2Log(logger);
			this.regError = ex;
		}
	}

	/**
	 * Unregisters on garbage collection as well as when shutdown or initialize replaces the
	 * listener.
	 */
	public void finalize() {
		this.kill();
	}
	
	private void kill() {
		try {
			BizStoreAccessor.removeDocChangeNotification(this.id);
		}
		catch (BizProcException ex) {
			ex.dump2Log(logger);
		}
	}

	
	public void OnDocChange(String[] docUris) {
		int i=0;
		try {
			// An empty array is only logged. A Throwable from one URI ends the loop, and the URI
			// at index i is logged with the call stack.
			if (docUris.length>0) {
				for (i=0; i<docUris.length; i++) {
					String uri = docUris[i];
					logger.log(Level.FINER, "205", uri);
					this.considerDoc(uri);
				}
			}
			else {
				logger.log(Level.FINER, "206");
			}
		}
		catch (Throwable th) {
			logger.severe(XcelleratorException.getCallStack(th));
			logger.severe("BizStore-URI's:\n" + docUris[i]);
		}
	}

	
	private void considerDoc(String uri) {
		try {
			BizStoreURI bUri = new BizStoreURI(uri);
			String dataset = bUri.getDataset();
			String group = bUri.getGroup();
			String alias = bUri.getAlias();
			String document = bUri.getDocument();
			// ev keeps the concrete parts; each job receives it, not the matching variant.
			OnchEvent ev = new OnchEvent(dataset, group, alias, document);
	
			synchronized (events) {
				// While a shutdown with reinit is pending the caller waits; the flag is rechecked
				// after every wakeup or interrupt, so only initialize's notifyAll with the flag
				// cleared lets it through.
				while (this.waitForInit) {
					try {
						events.wait();
					}
					catch (InterruptedException ex) {
						// ignore
					}
				};
				this.waitForInit = false;
				// Sixteen variants cover every combination of exact and "*" parts. A step mapped
				// under several matching keys, for example (d,*,*,*) and (*,*,*,*), is started
				// once per key.
				for (int i=0; i<16; i++) {
					OnchEvent variant = ev.variant(i);
					Vector ipoSteps = (Vector) events.get(variant);
					if (ipoSteps != null) {
						for (int j=0; j<ipoSteps.size(); j++) {
							String ipoStep = (String) ipoSteps.get(j);
							OnchJob job = new OnchJob(ev, ipoStep);
							job.start();
						}
					}
				}
			}
		}
		catch (BizProcException ex) {
			logger.severe(XcelleratorException.getCallStack(ex));
		}
	}
	
	
	/**
	 * With no listener registered nothing changes, and reinit is then ignored.
	 */
	static void shutdown(boolean reinit) {
		synchronized (events) {
			if (currOnch != null) {
				currOnch.kill();
				events.clear();
				currOnch = null;
				waitForInit = reinit;
			}
		}
	}
	
	static void initialize() throws XcelleratorException {
		synchronized(events) {
			// Replaces any active listener so the map is rebuilt from the current deployment.
			if (currOnch != null) {
				currOnch.kill();
				events.clear();
				currOnch = null;
			}
			String[] ipoSteps = AppDeployment.enumIPOSteps();
			for (int i=0; i<ipoSteps.length; i++) {
				// Configuration is looked up under the step name plus "#Ip", while the map stores
				// the bare name.
				String curr = ipoSteps[i] + "#Ip";
				IPOStepURI uri = new IPOStepURI(curr);
				AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri(uri);
				if (cfg.getAdapter().equals("ONCH")) {
					logger.log(Level.FINE,
					           "204",
					           ipoSteps[i]);
					OnchEvent[] evts = OnchEvent.evaluate(cfg);
					for (int j=0; j<evts.length; j++) {
						OnchEvent ev = evts[j];
						Vector steps = (Vector) events.get(ev);
						if (steps==null) {
							steps = new Vector();
							events.put(ev, steps);
						}
						// No duplicate check: settings that yield the same key twice, e.g. dataset
						// "A,A", list the step twice, so it is triggered twice per change.
						steps.add(ipoSteps[i]);
					}
				}
			}
			// The listener is registered only after the map is complete, and the flag is cleared
			// with notifyAll so waiting callers proceed against the new map.
			currOnch = new Onch();
			waitForInit = false;
			events.notifyAll();
			// On registration failure the map is cleared and currOnch reset, so no listener stays
			// active and the error reaches the caller.
			if (currOnch.regError != null) {
				BizProcException err = currOnch.regError;
				currOnch = null;
				events.clear();
				throw new XcelleratorException(err);
			}
		}
	}
	
	
}
