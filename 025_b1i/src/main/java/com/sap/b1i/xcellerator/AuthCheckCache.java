/*
 * Caches the outcome of an external authentication check for each combination of namespace, IPO
 * step, user, password and userdata, so that a repeated login skips the check. On a cache miss,
 * the pool's factory runs checkResult. That method builds an authcheck XML document, runs it
 * through the step's configured on_authcheck process inside a work-resource transaction, and reads
 * status and lang from the reply. A negative status code is a rejection. A positive code keeps the
 * entry and schedules a re-check that many minutes later. isAuthenticated serializes lookups with
 * identical credentials through a reference-counted lock map.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.NamedTimer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.SAXDocBase;
import com.sap.b1i.utilities.SAXDocRetriever;
import com.sap.b1i.utilities.SAXDocSplitter;
import com.sap.b1i.utilities.XMLHandler;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.util.TimerTask;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Singleton LRU pool in which the same AuthCheckNode object serves as lookup key and as cached
 * item.
 */
class AuthCheckCache extends LRUCachePool {
	private String id = PseudoGUID.getPseudoGUIDSequenceKey();
	/**
	 * Timer shared by every node of this cache; it runs the ReChecker tasks that checkResult
	 * schedules.
	 */
	private NamedTimer reChecker = new NamedTimer("AuthReChecker", true);
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
	private static final String crlf =  System.getProperty("line.separator");
		

	private static AuthCheckCache auc = null;
	/**
	 * Maps a "nameSpace|ipoStepURI|user|password" string to the LockReference that current callers
	 * with those credentials synchronize on; it is guarded by synchronizing on the map itself.
	 */
	private static TreeMap lockSection = new TreeMap();

	/**
	 * count is the number of callers between enterLockSection and exitLockSection; key is kept so
	 * the entry can be removed when count returns to zero.
	 */
	private static class LockReference {
		private int count = 0;
		private String key;
		LockReference(String key){
			this.key = key;
		}
	}
	
	/**
	 * Raised by createItem when the check rejects the credentials, and caught in isAuthenticated,
	 * which returns getMsg() to its caller.
	 */
	static class AuthFailureException extends Exception {
		private String msg;
		private volatile boolean fb2ul = false;
		private AuthFailureException(String msg){
			this.msg = msg;
		}
		/**
		 * Marks the special "[userlist]" status; isAuthenticated then returns exactly "[userlist]"
		 * instead of a rejection message.
		 */
		private AuthFailureException(){
			fb2ul = true;
			msg = "[userlist]";
		}
		private String getMsg(){
			return msg;
		}
		
		private boolean shallFb2Ul(){
			return fb2ul;
		}
	
	}
	/**
	 * Holds the credentials, the check statistics and any pending re-check; it also acts as the
	 * TransactionExecutor that runs the on_authcheck process.
	 */
	private  class AuthCheckNode implements LRUCachePoolItem, Comparable, TransactionExecutor {
		
		/**
		 * Timer task that repeats the check; the entry is dropped from the pool if the repeat
		 * fails, throws, or does not ask for another re-check.
		 */
		private class ReChecker extends TimerTask {
			private LRUCachePool embedder;
			private AuthCheckNode client;
			ReChecker(LRUCachePool embedder, AuthCheckNode client){
				this.embedder = embedder;
				this.client = client;
			}
			public void run(){
				try {
					String ret = client.checkResult();
					if(ret != null && embedder != null) {
						embedder.invalidateKey(client);
					}
				} catch(Throwable th){
					if(embedder != null) {
						embedder.invalidateKey(client);
					}
				}
				// checkResult resets nextCheck to 0 before doing anything, so after an exception
				// this condition also holds.
				if(client.noMoreTimes() && embedder != null) {
					embedder.invalidateKey(client);
				}
			}
		}
		private final String nameSpace;
		private final String ipoStepURI;
		private final String user;
		private final String password;
		private final String userdata;
		
		/**
		 * voidChecks counts checks since the cached result was last used (StateUsage resets it);
		 * totalChecks counts all successful checks. Both are sent to the on_authcheck process.
		 */
		private long voidChecks = 0L;
		private long totalChecks = 0L;
		private int nextCheck = 0;
		private volatile String lang = "";
		/**
		 * Hand-off buffers between checkResult and executeTransaction, which runs on the work
		 * resource; they are cleared in checkResult's finally block.
		 */
		private byte[] inMsg = null;
		private byte[] outMsg = null;
		private String on_authcheck = null;
		private LRUCachePool embedder = null;
		private IPOWorkResource wResExt = null;
		private ReChecker pending = null;
		private boolean destroyed = false;
	
		/**
		 * Builds a full lookup key; null arguments become "", so these nodes never hit the null
		 * early-exits in compareTo.
		 */
		private AuthCheckNode(String nameSpace, String ipoStepURI, String user, String password, String userdata, IPOWorkResource wResExt){
			this.nameSpace = (nameSpace == null)? "" : nameSpace;
			this.ipoStepURI = (ipoStepURI == null)? "" : ipoStepURI;
			this.user = (user == null)? "" : user;
			this.password = (password == null)? "" : password;
			this.userdata = (userdata == null)? "" : userdata;
			this.wResExt = wResExt;
			if(logger.isLoggable(Level.FINE)){
				logger.log(Level.FINE, "194", toString());
			}
		}
		
		/**
		 * Builds a partial key for invalidate; fields are left as given (possibly null) and
		 * password is always null.
		 */
		private AuthCheckNode(String nameSpace, String ipoStepURI, String user, String userdata){
			this.nameSpace = nameSpace;
			this.ipoStepURI = ipoStepURI;
			this.user = user;
			password = null;
			this.userdata = userdata;
			if(logger.isLoggable(Level.FINE)){
				logger.log(Level.FINE, "194", toString());
			}
		}	
		
		/**
		 * Orders nodes field by field: nameSpace, ipoStepURI, user, password, userdata. A null on
		 * either side ends the comparison as equal, so a partial node equals every node that
		 * matches on the fields before its first null. Since partial nodes have a null password,
		 * their userdata is never compared.
		 */
		public int compareTo(Object other){
			AuthCheckNode oth = (AuthCheckNode)other;
			if(nameSpace == null) {
				return 0;
			}
			if(oth.nameSpace == null){
				return 0;
			}
			int ret = nameSpace.compareTo(oth.nameSpace);
			if(ret != 0){
				return ret;
			}
			if(ipoStepURI == null) {
				return 0;
			}
			if(oth.ipoStepURI == null) {
				return 0;
			}
			ret = ipoStepURI.compareTo(oth.ipoStepURI);
			if(ret != 0){
				return ret;
			}
			if(user == null) {
				return 0;
			}
			if(oth.user == null) {
				return 0;
			}
			ret = user.compareTo(oth.user);
			if(ret != 0){
				return ret;
			}
			if(password == null){
				return 0;
			}
			if(oth.password == null){
				return 0;
			}
			ret = password.compareTo(oth.password);
			if(ret != 0){
				return ret;
			}
			if(userdata == null) {
				return 0;
			}
			if(oth.userdata == null) {
				return 0;
			}
			ret = userdata.compareTo(oth.userdata);
			return ret;
		}

		public boolean checkUsability(){
			return true;
		}
		
		private synchronized boolean noMoreTimes(){
			return nextCheck <= 0;
		}
		private synchronized void StateUsage(){
			voidChecks = 0L;
		}
		/**
		 * Runs one check and returns null on success, the status text after the code when the code
		 * is negative, or "[userlist]". Synchronized so that a re-check from the timer and a first
		 * check on the same node cannot interleave.
		 */
		private synchronized String checkResult() throws Exception {
			IPOWorkResource wRes = null;
			boolean error = false, inCheck = false;
			try {
				if(logger.isLoggable(Level.FINE)){
					logger.log(Level.FINE, "196", toString());
				}
				nextCheck = 0;
				AuthConfigCache auc = AuthConfigCache.getCache();
				AuthConfigCache.AuthSettingsNode node = auc.getAuthSettings(nameSpace, ipoStepURI);
				if(node == null){
					throw new XcelleratorException(131, toString());
				}
				if(node.on_authcheck == null){
					throw new XcelleratorException(132, toString());
				}
				if(node.on_authcheck.length() == 0){
					throw new XcelleratorException(132, toString());
				}
				// Kept in a field because executeTransaction reads the process name from it.
				on_authcheck = node.on_authcheck;
				// The caller's resource is used only for the first check; the finally block clears
				// wResExt, so re-checks obtain a resource from Xcellerator and release it
				// afterwards.
				if(wResExt == null){
					wRes = Xcellerator.getIPOWorkResource();
					if(wRes == null) {
						throw new XcelleratorException(133, toString());
					}
				} else {
					wRes = wResExt;
				}
				XMLTagAssembler xml = 
					new XMLTagAssembler("authcheck", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500);
				xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
				xml.appendAttribute("xsi:schemaLocation", 
						"urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.system.xc/xsd/on_authcheck.xsd");
				xml.appendAttribute("nameSpace", nameSpace);
				xml.appendAttribute("ipoStepURI", ipoStepURI);
				xml.appendAttribute("userlist", node.userlist);
				xml.appendAttribute("totalChecks", "" + totalChecks);
				xml.appendAttribute("voidChecks", "" + voidChecks);
				XMLTagAssembler credentials = xml.attachTag("credentials");
				credentials.appendAttribute("user", user);
				String tmp = this.password;
				if(tmp == null){
					tmp = "";
				}
				credentials.appendAttribute("password", tmp);
				credentials.appendAttribute("userdata", userdata);
				credentials.close();
				xml.close();
				StringBuffer markup = new StringBuffer();
				markup.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
				markup.append(xml.getResult());
				// The request is stored as UTF-8 bytes, matching the encoding declared in the XML
				// prologue.
				inMsg = markup.toString().getBytes("UTF-8");
				outMsg = null;
				inCheck = true;	
				if(wResExt == null) {
					wRes.execute(this);
				} else {
					wRes.execute(this, (String)wRes.getObject());
				}
				inCheck = false;
				// executeTransaction leaves outMsg null when the process produced no output
				// message.
				if(outMsg == null){
					throw new XcelleratorException(134, toString());
				}
				XMLHandler xmlH = new XMLHandler();
				SAXDocSplitter reqXml = new SAXDocSplitter(xmlH, true);
				reqXml.setNSList("xmlns:xci='urn:com.sap.b1i.xcellerator:intdoc'");
				reqXml.addXPathMValuesExpression("/xci:result/xci:status");
				reqXml.addXPathMValuesExpression("/xci:result/xci:lang");
				reqXml.process(outMsg);
				String resultStr = "";
				SAXDocBase.ResultIterator res  = reqXml.getXPathExpressionResult("/xci:result/xci:status");
				if(res.hasNext()) {
					SAXDocRetriever.ResultPlusNSList rpnl = (SAXDocRetriever.ResultPlusNSList) res.next();
					resultStr = rpnl.result.toString();
				}
				String num = "", msg="";
				// The status is "<code> <message>"; for example "-1 bad login" gives num "-1" and
				// msg "bad login", while "15" gives num "15" and an empty msg.
				int delim = resultStr.indexOf(' ');
				if(delim == -1){
					num = resultStr;
				} else {
					num = resultStr.substring(0, delim);
					msg = resultStr.substring(delim + 1);
				}
				lang = "";
				res  = reqXml.getXPathExpressionResult("/xci:result/xci:lang");
				if(res.hasNext()) {
					SAXDocRetriever.ResultPlusNSList rpnl = (SAXDocRetriever.ResultPlusNSList) res.next();
					lang = rpnl.result.toString();
				}
				// An exact "[userlist]" status is returned before any numeric parsing.
				if(resultStr.equals("[userlist]")) {
					return resultStr;
				}
				int code = -1;			
				try {
					code = Integer.parseInt(num);				
					// A negative code is a rejection and returns msg without touching the counters
					// or scheduling anything.
					if(code < 0) {
						return msg;
					}
				} catch(NumberFormatException ex) {
					throw new XcelleratorException(151, on_authcheck + ", " + resultStr);
				}
				// Code 0 is accepted, but noMoreTimes() is then true, so isAuthenticated
				// invalidates the entry right after its single use.
				totalChecks++;
				voidChecks++;	
				nextCheck = code;
				// the status code gives the minutes until the next re-check
				if(nextCheck > 0 && !destroyed){
					ReChecker rec = new ReChecker(embedder, this);
					pending = rec;
					// Minutes are converted to milliseconds; for example code 15 schedules the
					// task 15 * 1000 * 60 = 900000 ms later. The destroyed check prevents
					// scheduling on a node already removed from the pool.
					AuthCheckCache.this.reChecker.schedule(rec, (nextCheck * 1000L * 60));
				}
				return null;
			} catch(Exception ex){
				error = true;
				// Failures raised while the external process ran are wrapped as error 151 together
				// with the process name; earlier configuration errors propagate unchanged.
				if(inCheck){
					throw new XcelleratorException(151, on_authcheck + ", " + ex.toString());
				}
				throw ex;
			} catch(Throwable th){
				error = true;
				if(inCheck){
					throw new XcelleratorException(151, on_authcheck + ", " + th.toString());
				}
				throw new Exception(th);
			} finally{
				inMsg = null;
				outMsg = null;
				on_authcheck = null;
				// Only a resource fetched here is released, and the error flag is passed along;
				// the caller's resource is simply forgotten.
				if(wResExt == null){
					if(wRes != null) {
						wRes.release(error);
					}
				} else {
					wResExt = null;
				}
			}
		}
		
		public void afterCreate(LRUCachePool embedder) {
			this.embedder = embedder;
		}
		
		/**
		 * Cancels any scheduled re-check and sets destroyed so that a check still running will not
		 * schedule a new one.
		 */
		public void mustDestroy() {
			synchronized(this){
				destroyed = true;
				if(pending != null){
					pending.cancel();
					pending = null;
				}
			}
			if(logger.isLoggable(Level.FINE)){
				logger.log(Level.FINE, "195", toString());
			}
		}	
	
		public String toString(){
			StringBuffer ret = new StringBuffer();
			ret.append("[");
			ret.append(getClass().toString());
			ret.append("]");
			ret.append(crlf);
			ret.append("nameSpace: ");
			if(nameSpace == null){
				ret.append("(*)");
			} else {
				ret.append(nameSpace);
			}
			ret.append(crlf);
			ret.append("ipoStepUri: ");
			if(ipoStepURI == null){
				ret.append("(*)");
			} else {
				ret.append(ipoStepURI);	
			}
			ret.append(crlf);
			ret.append("user: ");
			if(user == null){
				ret.append("(*)");
			} else {
				ret.append(user);
			}
			ret.append(crlf);
			// The password is masked in log and exception text.
			ret.append("password: ---");
			ret.append(crlf);
			ret.append("userdata: ");
			if(userdata != null){
				ret.append(userdata);
			}
			ret.append(crlf);
			ret.append("lang: ");
			ret.append(lang);
			ret.append(crlf);
			ret.append("totalChecks: " + this.totalChecks);
			ret.append(crlf);
			ret.append("voidChecks: " + this.voidChecks);
			ret.append(crlf);
			ret.append("nextCheck: " + this.nextCheck);
			ret.append(crlf);
			ret.append("on_authcheck: ");
			if(on_authcheck != null){
				ret.append(on_authcheck);
			}
			ret.append(crlf);
			return ret.toString();


		}
		public void initTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
		}
	
		/**
		 * Wraps inMsg in a BizProcMessage with Xcellerator properties and the transaction id, runs
		 * the on_authcheck process, and takes the payload of the first output as outMsg.
		 */
		public void executeTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable {
			BizProcMessage bim = new BizProcMessage(inMsg, "xml");
			bim.setInitiator("[----]B1iP_Xcellerator");
			bim.setPrivilegedProperty("xcl.port", "com.sap.b1i.xcellerator.XsPort");
			bim.setPrivilegedProperty("xcl.version", com.sap.b1i.xcellerator.Version.getVersion());
			bim.setPrivilegedProperty("xcl.ipocall", "com.sap.b1i.xcl_srvc.IPOCall");
			bim.setPrivilegedProperty("xcl.tid", tid);
		
			BizProcessor bpc = res.getBizProcessor();
			bpc.process(on_authcheck, bim, false);
			BizProcMessage bom = null;
			if(bpc.getCardinality() >= 1){
				bom = bpc.getOutput(0);
				outMsg = bom.getMSGPayload(); 
		 	} 


		}
	
		public void finishTransaction(IPOWorkResource res, String tid, boolean isOuter, Throwable th) throws Throwable{
		}
	
		public void cleanup(IPOWorkResource res, String tid, boolean isOuter, boolean didCommit) {
		}	
	}
	/**
	 * Stateless factory for the pool: every key gets this same factory, and creating an item means
	 * running the key node's first check.
	 */
	private static class AuthCheckCacheFactory implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider {
		private LRUCachePool embedder = null;
		public LRUCachePoolItemFactory createFactory(Object key){
			return this;
		}
		public void afterCreate(LRUCachePool embedder) {
			this.embedder = embedder;
		}
		public void mustDestroy() {
		}

		/**
		 * Returns the key node itself as the cached item when the check succeeds; a rejection
		 * becomes an AuthFailureException, so nothing is cached for it.
		 */
		public synchronized LRUCachePoolItem createItem(Object key) throws Exception {
			try {
				AuthCheckNode auc = (AuthCheckNode) key;
				String ret = auc.checkResult();
				if(ret != null) {
					if(ret.equals("[userlist]")){
						throw new AuthFailureException();
					}
					throw new AuthFailureException(ret);
				}
				return auc;
			} catch(Exception ex){
				throw ex;
			} catch(Throwable th){
				throw new Exception(th);
			}
		}
	}
	private AuthCheckCache(){
		super("authCheckCache", true, 0, 0, 0, 1, 1, new AuthCheckCacheFactory());
	}

	/**
	 * Returns the text between the first occurrence of tag, the next '>', and the following "</",
	 * passed through ExpandEntities. For example, fragment "<a x='1'>v</a>" with tag "<a" yields
	 * "v". Error code ex and info are used only in the exception messages.
	 */
	static String __getTagValue(String fragment, String tag, int ex, Object info) 
	throws XcelleratorException {
		if(fragment.length() == 0){
			throw new XcelleratorException(ex, "missing tag '" + tag + "'" + crlf + info.toString());
		}
		int pos1 = fragment.indexOf(tag);
		if(pos1 == -1){
			throw new XcelleratorException(ex, "no start-tag '" + tag + "'" + crlf + info.toString());
		}
		pos1 += tag.length();
		fragment = fragment.substring(pos1);
		pos1 = fragment.indexOf(">");
		if(pos1 == -1){
			throw new XcelleratorException(ex, "no proper start-tag '" + tag + "'" + crlf + info.toString());
		}
		// A '/' just before '>' marks a self-closing tag such as "<a/>", which yields "".
		if(pos1 > 0){
			char c = fragment.charAt(pos1 - 1);
			if(c == '/'){
				return "";
			}
		}
		fragment = fragment.substring(pos1+1);
		int pos2 = fragment.indexOf("</");
		if(pos2 == -1){
			throw new XcelleratorException(ex, "no end-tag '" + tag + "'" + crlf + info.toString());
		}
		String ret = fragment.substring(0, pos2);
		ret = ExpandEntities.expandEntities(ret);
		return ret;	
	}
	
	/**
	 * Lazily creates the single instance; synchronized so that concurrent first calls build only
	 * one.
	 */
	static synchronized AuthCheckCache getCache(){
		if(auc == null){
			auc = new AuthCheckCache();
		} 
		return auc;
	}
	/**
	 * Returns null when the credentials are accepted (appending the cached lang to lang), the
	 * rejection message or "[userlist]" when they are not, and "" when the pool yields no item.
	 */
	String isAuthenticated(String nameSpace, String ipoStepURI, String user, String password, String userdata, IPOWorkResource wResExt, StringBuffer lang) throws Exception{
		try {
			AuthCheckNode aucn = new AuthCheckNode(nameSpace, ipoStepURI, user, password, userdata, wResExt);
			LockReference ref = null;
			try {
				// Callers with the same nameSpace, step, user and password share one
				// LockReference, so only one of them triggers a check for that key; userdata is
				// not part of the lock key.
				ref = enterLockSection(nameSpace, ipoStepURI, user, password);
				synchronized(ref){
					AuthCheckNode ret = (AuthCheckNode) getItem(aucn, false, false);
					if(ret == null) {
						return "";
					}
					lang.append(ret.lang);
					// Each use resets voidChecks, which the next re-check reports to the process.
					ret.StateUsage();
					// An entry whose last check asked for no re-check serves exactly this one
					// request.
					if(ret.noMoreTimes()){
						invalidateKey(ret);
					}
				} 
			} finally {
				if(ref != null){
					exitLockSection(ref);
				}
			}
			return null;	
		} 
		catch(AuthFailureException ex){
			return ex.getMsg();
		}
		catch(Exception ex) {
			throw ex;
		}
		catch(Throwable th){
			throw new Exception(th);
		}
	}
	/**
	 * Null parts become "" so that null and empty credentials share one lock; every call must be
	 * matched by exitLockSection.
	 */
	private static LockReference enterLockSection(String nameSpace, String ipoStepURI, String user, String password) {
		if(nameSpace == null){
			nameSpace = "";
		}
		if(ipoStepURI == null){
			ipoStepURI = "";
		}
		if(user == null){
			user = "";
		}
		if(password == null){
			password = "";
		}

		StringBuffer key = new StringBuffer();
		key.append(nameSpace);
		key.append("|");
		key.append(ipoStepURI);
		key.append("|");
		key.append(user);
		key.append("|");
		key.append(password);
		
		synchronized(lockSection){
			LockReference ref = (LockReference) lockSection.get(key.toString());
			if(ref == null){
				ref = new LockReference(key.toString());
				lockSection.put(key.toString(), ref);
			}
			// The count is raised inside the map lock, so exitLockSection cannot remove an entry
			// that another caller has just obtained.
			ref.count++;
			return ref;
		}
	}
	
	private static void exitLockSection(LockReference ref){
		synchronized(lockSection){
			ref.count--;
			if(ref.count == 0){
				lockSection.remove(ref.key);
			}
		}
	}
	/**
	 * Drops cached entries that match the given fields, using the partial-key comparison in
	 * compareTo; the all-null case goes through invalidateKeys with an empty array instead.
	 */
	void invalidate(String nameSpace, String ipoStep, String user, String userdata){
		if(nameSpace == null && ipoStep == null && user == null && userdata == null){
			Object objs [] = {};
			invalidateKeys(objs);
			return;
		}
	
		AuthCheckNode inv = new AuthCheckNode(nameSpace, ipoStep, user, userdata);
		invalidateKey(inv);
	}
	
	public void finalize(){
		this.kill();
	}
}
