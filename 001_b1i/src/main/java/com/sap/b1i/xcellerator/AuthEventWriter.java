/*
 * Delivers authentication events asynchronously to a configured handler. AuthEventWriter is a
 * lazily created singleton pool; writeEvent wraps its arguments in a SingleEvent, passes it as the
 * pool key to get an AuthEvWrtNode (which the factory builds from that event), and puts the event
 * on that node's queue. Each node's daemon thread drains its queue, looks up the AuthConfigCache
 * settings for its nameSpace and ipoStep and, when an on_authevent handler is set, builds an
 * authevent XML document and hands it to a BizProcessor inside an IPOWorkResource transaction.
 * writeEvent and the worker threads log failures instead of throwing them.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.utilities.Daemonize;
import com.sap.b1i.utilities.Daemonizer;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.NotifiedQueue;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.XMLTagAssembler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

class AuthEventWriter extends LRUCachePool implements Daemonize {
   
    private String id = PseudoGUID.getPseudoGUIDSequenceKey();
    
    private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

    //Gets a system-dependent line-separator like \r\n, \r or \n
    private final static String crlf = System.getProperty("line.separator");
    
    /**
     * Shared by all SingleEvent.toString calls; SimpleDateFormat is not thread-safe, so callers
     * synchronize on it while formatting.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    
    /**
     * Set once by getWriter and kept from then on.
     */
    private static AuthEventWriter auw = null;
    
    
    /**
     * Serves both as the pool key and as the queued payload: the same object that finds the node
     * is then put on that node's queue.
     */
    private static class SingleEvent implements Comparable {
        final private String nameSpace;
        private final String ipoStep;
        private final String user;
        private final String event;
        private final String sessionHandle;
        private final String clientIP;
        private final long started;
        private final String txt;

        private SingleEvent(String nameSpace, String ipoStep, String user, String event,
                            String sessionHandle, String clientIP, long started, String txt) {
            this.nameSpace = nameSpace;
            this.ipoStep = ipoStep;
            this.user = user;
            this.event = event;
            this.sessionHandle = sessionHandle;
            this.clientIP = clientIP;
            this.started = started;
            this.txt = txt;
        }
            
        /**
         * Orders by nameSpace, then by ipoStep; user, event and the other fields are ignored, so
         * two events for the same pair compare as 0. A null nameSpace or ipoStep throws
         * NullPointerException.
         */
        @Override
        public int compareTo(Object other) {
            SingleEvent oth = (SingleEvent) other;
            int ret = nameSpace.compareTo(oth.nameSpace);
            if (ret != 0) {
                return ret;
            }
            return ipoStep.compareTo(oth.ipoStep);
        }   
    
        @Override
        public String toString() {
            StringBuffer ret = new StringBuffer();
            ret.append("[");
            ret.append(getClass().toString());
            ret.append("]");
            ret.append(crlf);
            ret.append("nameSpace: ");
            ret.append(nameSpace);
            ret.append(crlf);
            ret.append("ipoStep: ");
            ret.append(ipoStep);
            ret.append(crlf);
            ret.append("user: ");
            ret.append(user);
            ret.append(crlf);
            ret.append("event: ");
            ret.append(event);
            ret.append(crlf);
            ret.append("sessionHandle: ");
            ret.append(sessionHandle);
            ret.append(crlf);
            ret.append("clientIP: ");
            ret.append(clientIP);
            ret.append(crlf);
            ret.append("started: ");
            synchronized (sdf) {
                ret.append(sdf.format(new java.util.Date(started)));
            }
            ret.append(crlf);
            ret.append("txt: ");
            // Leaves out a null txt, while the other null fields print as "null".
            if (txt != null)ret.append(txt);
            ret.append(crlf);
            return ret.toString();
        }
    }
    
    
    /**
     * Pool item and worker for one nameSpace/ipoStep pair, handling the events from its queue one
     * at a time on its own daemon thread.
     */
    private static class AuthEvWrtNode 
        implements Runnable, LRUCachePoolItem, TransactionExecutor {
        
        private final String nameSpace;
        private final String ipoStep;
        private LRUCachePool embedder = null;
        private NotifiedQueue queue = new NotifiedQueue();
        /**
         * on_authevent and inMsg carry one event's data from processEvent to executeTransaction;
         * they are set just before wRes.execute(this) and cleared in processEvent's finally block.
         */
        private String on_authevent = null;
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        byte[] inMsg = null;
        
        /**
         * The queue, nameSpace and ipoStep are all assigned before writer.start(), so the new
         * thread sees them; as a daemon the thread does not keep the JVM alive.
         */
        private AuthEvWrtNode(SingleEvent ev) 
            throws XcelleratorException {
            nameSpace = ev.nameSpace;
            ipoStep = ev.ipoStep;
            Thread writer = new Thread(this, "AuthEventWriter "+nameSpace+" "+ipoStep);
            writer.setDaemon(true);
            writer.start();
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "201", toString());
            }
        }
        
        private void writeEvent(SingleEvent ev) {
            queue.put(ev);
        }
        
        public boolean checkUsability() {
            return true;
        }
        
        @Override
        public void run() {
            for (;;) {
                // Blocks until an event arrives; a null ends the loop and with it the thread.
                SingleEvent ev = (SingleEvent)queue.get(true);
                if (ev == null) break;
                processEvent(ev);
            }
        }
        
        /**
         * Synchronized so that the shared inMsg and on_authevent fields belong to one event at a
         * time.
         */
        private synchronized void processEvent(SingleEvent ev) {
            IPOWorkResource wRes = null;
            boolean error = false;
            try {
                if (logger.isLoggable(Level.FINE)) {
                    logger.log(Level.FINE, "203", ev.toString());
                } 
                AuthConfigCache auc = AuthConfigCache.getCache();
                AuthConfigCache.AuthSettingsNode node = auc.getAuthSettings(nameSpace, ipoStep);
                // Missing settings count as an error (code 131, logged below), whereas a null or
                // empty on_authevent means no handler, so the event is dropped without taking a
                // work resource.
                if (node == null) throw new XcelleratorException(131, ev.toString());
                if (node.on_authevent == null) return;
                if (node.on_authevent.length() == 0) return;
                on_authevent = node.on_authevent;
                wRes = Xcellerator.getIPOWorkResource();
                if (wRes == null) throw new XcelleratorException(144, toString());
                XMLTagAssembler xml = new XMLTagAssembler("authevent", "", 
                    "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500); 
                xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                xml.appendAttribute("xsi:schemaLocation",
                    "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.system.xc/xsd/on_authevent.xsd");
                xml.appendAttribute("user", ev.user);
                java.util.Date now = new java.util.Date();
                xml.appendAttribute("timestamp", sdf.format(now));
                // Whole seconds from the event's start to now, truncated: an event started 2,900
                // ms earlier gives "2".
                long duration = now.getTime()-ev.started;
                xml.appendAttribute("duration", ""+(duration/1000L));
                xml.appendAttribute("event", ev.event);
                xml.appendAttribute("nameSpace", nameSpace);
                xml.appendAttribute("ipoStepURI", ipoStep);
                xml.appendAttribute("userlist", node.userlist);
                xml.appendAttribute("enforceSecure", ""+node.enforceSecure);
                // authMode 1 maps to basic, 2 to userdef and any other value to none.
                String am = "none";
                if (node.authMode == 1) am = "basic";
                else if (node.authMode == 2) am = "userdef";
                xml.appendAttribute("authmode", am);
                xml.appendAttribute("session-to", ""+node.session);
                xml.appendAttribute("session-handle", ev.sessionHandle);
                xml.appendAttribute("client-ip", ev.clientIP);
                if (ev.txt != null) xml.appendContent(ev.txt);
                xml.close();
                StringBuffer markup = new StringBuffer();
                markup.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                markup.append(xml.getResult());
                // Encoded as UTF-8 to match the declaration prepended above.
                inMsg = markup.toString().getBytes("UTF-8");
                wRes.execute(this);
            } catch (Throwable th) {
                error = true;
                logger.log(Level.SEVERE, th.toString());
            } finally {
                inMsg = null;
                on_authevent = null;
                // Releases the resource only if one was obtained, passing whether processing
                // failed.
                if (wRes != null) wRes.release(error);
            }
        }
        
        public void afterCreate(LRUCachePool embedder) {
            this.embedder = embedder;
        }
        
        /**
         * Cancels this node's queue when the pool drops the item.
         */
        public void mustDestroy() {
            queue.setCancel(true);
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "202", toString());
            } 
        }
        
        @Override
        public String toString() {
            StringBuffer ret = new StringBuffer();
            ret.append("[");
            ret.append(getClass().toString());
            ret.append("]");
            ret.append(crlf);
            ret.append("nameSpace: ");
            ret.append(nameSpace);
            ret.append(crlf);
            ret.append("ipoStep: ");
            ret.append(ipoStep);
            ret.append(crlf);
            return ret.toString();
        }
        
        @Override
        public void initTransaction(IPOWorkResource res, String tid, boolean isOuter) 
            throws Throwable {
        }
    
        /**
         * The only phase that does work: it wraps the prepared bytes as an XML BizProcMessage,
         * sets privileged properties including the transaction id, and runs the on_authevent
         * handler through the resource's BizProcessor.
         */
        @Override
        public void executeTransaction(IPOWorkResource res, String tid, boolean isOuter) 
            throws Throwable {
            BizProcMessage bim = new BizProcMessage(inMsg, "xml");
            bim.setInitiator("[----]B1iP_Xcellerator");
            bim.setPrivilegedProperty("xcl.port", "com.sap.b1i.xcellerator.XsPort");
            bim.setPrivilegedProperty("xcl.version", Version.getVersion());
            bim.setPrivilegedProperty("xcl.ipocall", "com.sap.b1i.xcl_srvc.IPOCall");
            bim.setPrivilegedProperty("xcl.tid", tid);
            BizProcessor bpc = res.getBizProcessor();
            bpc.process(on_authevent, bim, false);
        }
        @Override
        public void finishTransaction(IPOWorkResource res, String tid, boolean isOuter, Throwable th) 
            throws Throwable {
        }
    
        @Override
        public void cleanup(IPOWorkResource res, String tid, boolean isOuter, boolean didCommit) {
        }
    }
    
    
    private static class AuthEvWriterCacheFactory 
        implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider {

        private LRUCachePool embedder = null;
        
        /**
         * Returns the same factory for every key.
         */
        public LRUCachePoolItemFactory createFactory(Object key) {
            return this;
        }
        
        public void afterCreate(LRUCachePool embedder) {
            this.embedder = embedder;
        }        
        
        public void mustDestroy() {
        }
       
        /**
         * Builds the node from the key event, which also starts its thread; Exceptions pass
         * through unchanged and any other Throwable is wrapped in an Exception.
         */
        public synchronized LRUCachePoolItem createItem(Object key) 
            throws Exception {
            try {
                SingleEvent ev = (SingleEvent)key;
                return new AuthEvWrtNode(ev);
            } catch (Exception ex) {
                throw ex;
            } catch (Throwable th) {
                throw new Exception (th);
            }
        }
    }
    
    
    private static final String CNAME = "authEvWriterCache";

    /**
     * Registers with Daemonizer so that a later daemonize call kills the pool.
     */
    private AuthEventWriter() {
        super(CNAME, true, 0, 0, 0, 1, 1, new AuthEvWriterCacheFactory());
        Daemonizer.registerDaemonization(this);
    }

    
    public String getTaskName() {
        return CNAME;
    }
    
    
    public void daemonize() {
        kill();
    }

    
    /**
     * Synchronized so that concurrent first calls still create only one writer.
     */
    synchronized static AuthEventWriter getWriter() {
        if (auw == null) auw = new AuthEventWriter();
        return auw;
    }
    
    
    void writeEvent(String nameSpace, String ipoStep, String user, String event, 
                    String sessionHandle, String clientIP, long started) {
        writeEvent(nameSpace, ipoStep, user, event, sessionHandle, clientIP, started, null);
    }    
                
    
    /**
     * Returns without waiting, because the event is only queued on the node for its
     * nameSpace/ipoStep; any failure, including a null item (code 140), is logged at SEVERE rather
     * than passed to the caller.
     */
    void writeEvent(String nameSpace, String ipoStep, String user, String event, 
                    String sessionHandle, String clientIP, long started, String txt) {
        try {
            SingleEvent ev = new SingleEvent(nameSpace, ipoStep, user, event, 
                                             sessionHandle, clientIP, started, txt);
            AuthEvWrtNode ret = (AuthEvWrtNode)
                getItem(ev, false, false);
            if (ret == null) throw new XcelleratorException(140, ev.toString());
            ret.writeEvent(ev);
        } catch (Throwable th) {
            logger.log(Level.SEVERE, th.toString());
        }
    }    
    
    
    /**
     * Kills the pool when the writer is garbage-collected, as daemonize does.
     */
    @Override
    public void finalize() {
        kill();
    }

}
