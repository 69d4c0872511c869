/*
 * Caches the read-only global properties of each adapter in an LRU pool keyed by adapter name.
 * When a key is missing, the factory loads it by running the getglbprops bizflow through the key's
 * work resource, as a transaction executor. The cache registers for bizstore document changes.
 * When an xml or xsd document under the system paths changes and its base name ends in "_", the
 * matching adapter entry is invalidated and that adapter's pooled instances are discarded.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.DocChangeNotification;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;

import java.io.ByteArrayInputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

class CfgDocCache extends LRUCachePool implements DocChangeNotification {
	private String id = PseudoGUID.getPseudoGUIDSequenceKey();
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator","XcelleratorMsgs");
    private static final String bfdURI="/com.sap.b1i.system.xc/bfd";
    private static final String xmlURI="/com.sap.b1i.system.xc/xml";
    private static final String xsdURI="/com.sap.b1i.system.xc/xsd";

    /**
     * Ordering uses only the adapter name, so the work resource plays no part in cache identity.
     * OnDocChange can therefore build a key with a null resource to invalidate an entry.
     */
    static class AdapterPlusWRes implements Comparable {
		final String adapter;
		final IPOWorkResource wRes;
		AdapterPlusWRes(String adapter,IPOWorkResource wRes) {
			this.adapter=adapter;
			this.wRes=wRes;
		}
		public int compareTo(Object other) {
			AdapterPlusWRes oth = (AdapterPlusWRes) other;
			return adapter.compareTo(oth.adapter);
		}
	}
    
	/**
	 * checkUsability always returns true, so a cached entry is never rejected as unusable on
	 * reuse.
	 */
	private static class AdapterPropertiesWrapper extends AdapterProperties implements LRUCachePoolItem {
		private AdapterPropertiesWrapper(String adapter) {
			super(adapter);
		}
		public boolean checkUsability() {
			return true;
		}
		public void afterCreate(LRUCachePool embedder) {
		}
		public void mustDestroy() {
			logger.log(Level.FINE,"031",getAdapter());
		}
	}
	
	/**
	 * createItem and executeTransaction pass data through the adp and adpProps fields. createItem
	 * is synchronized, so only one load uses these fields at a time.
	 */
	private static class GlbPropsCacheFactory implements LRUCachePoolItemFactory,
														 LRUCachePoolFactoryProvider,
														 TransactionExecutor {
		private LRUCachePool embedder=null;
		AdapterPlusWRes adp=null;
		byte[] adpProps=null;
		
		public LRUCachePoolItemFactory createFactory(Object key) {
			return this;
		}
		public void afterCreate(LRUCachePool embedder) {
			this.embedder=embedder;
		}
		public void mustDestroy() {
		}
		
		/**
		 * The key must be an AdapterPlusWRes with a non-null wRes. Running this executor on that
		 * resource lets executeTransaction fill adpProps, which is then parsed below.
		 */
		public synchronized LRUCachePoolItem createItem(Object key) throws Exception {
			try {
				adp=(AdapterPlusWRes) key;
				logger.log(Level.FINE,"027",adp.adapter);

				// execute the transaction reading the adapter's global properties
				adp.wRes.execute(this);
				
				ByteArrayInputStream iStr = new ByteArrayInputStream(adpProps);
				AdapterPropertiesWrapper res = new AdapterPropertiesWrapper(adp.adapter);
				res.load(iStr);
				// The entry is shared by every user of the cache, so it is marked read-only.
				res.setRo(true);
				return res;

			} catch (Throwable th) {
				// Non-Exception throwables are wrapped, because the method declares only
				// Exception.
				if (th instanceof Exception) {
					throw (Exception) th;
				} else {
					throw new Exception(th);
				}				
			} finally {
				// Both fields are cleared even after a failure, so the next load never sees stale
				// properties.
				adp=null;
				adpProps=null;
			}
		}
		public void initTransaction(IPOWorkResource res, String tid, boolean isOuter)
			throws Throwable {
		}
		public void executeTransaction(IPOWorkResource res, String tid, boolean isOuter)
			throws Throwable {
			logger.log(Level.FINER,"029",adp.adapter);

			// get business processor for accessing the bizstore
			BizProcessor bpc = adp.wRes.getBizProcessor();
			BizProcMessage inMsg=null;
			try {
				inMsg = new BizProcMessage();
				inMsg.setInitiator("[----]B1iP_Xcellerator");
				// A trailing "_" is appended to the adapter name, matching the suffix that
				// OnDocChange strips from changed document names.
				inMsg.setProperty("adapter",adp.adapter+"_");
				String bizflow = CfgDocCache.bfdURI+"/getglbprops.bfd";
				bpc.process(bizflow, inMsg);
				BizProcMessage resMsg = bpc.getOutput(0);
				adpProps=resMsg.getMSGPayload();
			} catch (Throwable th) {
				throw new XcelleratorException(th);
			}
		}
		public void finishTransaction(IPOWorkResource res, String tid, boolean isOuter, Throwable th)
			throws Throwable {
		}
		public void cleanup(IPOWorkResource res, String tid, boolean isOuter, boolean didCommit) {	
		}
	}
	
	CfgDocCache(String name) {
		// The cache registers under its generated id so bizstore changes reach OnDocChange. A
		// registration failure is only logged, and the cache then works without invalidation.
		super(name,true,0,0,0,1,1,new GlbPropsCacheFactory());
		try {
			BizStoreAccessor.registerDocChangeNotification(id, this);
		} catch (BizProcException ex) {
			ex.dump2Log(CfgDocCache.logger);
		}
	}
	
	/**
	 * Stops the pool and unregisters the notification; a failure to unregister is ignored.
	 */
	public void finalize() {
		try {
			kill();
			BizStoreAccessor.removeDocChangeNotification(id);
		} catch (BizProcException ex) {
		}
	}
	
	public void OnDocChange(String[] docUris) {
		int i=0;
		try {
			if (docUris.length>0) {
				for (i=0;i<docUris.length;i++) {
					String unifiedURI = null;
					// 40 is the character code of '('. Example:
					// "/com.sap.b1i.system.xc/xml/X_.xml(unified)" is reduced to the part before
					// "(", while any other parenthesised suffix causes the URI to be skipped.
					int pos = docUris[i].indexOf(40);
					if (pos==-1) {
						unifiedURI = docUris[i];
					} else if (docUris[i].substring(pos).startsWith("(unified)")) {
						unifiedURI = docUris[i].substring(0,pos);
					} else {
						continue;
					}
					if (unifiedURI.startsWith(CfgDocCache.xmlURI) ||
						unifiedURI.startsWith(CfgDocCache.xsdURI) ) {
						String adName;
						int lastSlash = unifiedURI.lastIndexOf("/");
						// The adapter name is the text between the last "/" and the last ".";
						// "/…/xml/X_.xml" gives "X_", which ends in "_", so adapter "X" is
						// invalidated.
						adName = unifiedURI.substring(lastSlash+1,unifiedURI.lastIndexOf("."));
						if (adName.endsWith("_")) {
							logger.log(Level.FINER,"030",unifiedURI);
							AdapterPlusWRes key = new AdapterPlusWRes(adName.substring(0,adName.length()-1),null);
							invalidateKey(key);
							AdapterPool.discardExistingInstances(key.adapter);
						}
					}
				}
			} else {
				// This branch runs only for an empty array, which is passed to invalidateKeys
				// unchanged.
				invalidateKeys(docUris);
			}
		} catch (Throwable th) {
			// Any failure stops the remaining URIs; the log names the URI at the index reached.
			logger.severe(XcelleratorException.getCallStack(th));
			logger.severe("BizStore-URI's:\n"+docUris[i]);
		}
	}
}
