package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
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

class AuthEventWriter extends LRUCachePool
{
    private static class SingleEvent implements Comparable
    {

        private final String nameSpace;

        private final String ipoStep;

        private final String user;              // user performing the event, i.e. the user whose data is
                                                // written into the DOM.

        private final String event;             // e.g. "logon" or "logoff"

        private final String sessionHandle;     // session handle

        private final String clientIP;          // IP address of the HTTP client

        private final long   started;           // millisec. since 1970

        private final String txt;               // arbitrary text (may be null)


        private SingleEvent( String nameSpace,
                             String ipoStep,
                             String user,
                             String event,
                             String sessionHandle,
                             String clientIP,
                             long started,
                             String txt
                           )
        {
            this.nameSpace      = nameSpace;
            this.ipoStep        = ipoStep;
            this.user           = user;
            this.event          = event;
            this.sessionHandle  = sessionHandle;
            this.clientIP       = clientIP;
            this.started        = started;
            this.txt            = txt;
        }

        public int compareTo(Object other)
        {
            SingleEvent oth = (SingleEvent)other;

            // events are ordered by name spaces first
            int ret = nameSpace.compareTo(oth.nameSpace);
            if (ret != 0) return ret;

            // then by ipo step
            return ipoStep.compareTo(oth.ipoStep);
        }

        public String toString()
        {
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
            synchronized (sdf) { ret.append(sdf.format(new Date(started))); }
            ret.append(crlf);
            ret.append("txt: ");
            if (txt != null)ret.append(txt);
            ret.append(crlf);
            return ret.toString();
        }
    }

    //===========================================================================
    //===========================================================================

    private static class AuthEvWrtNode implements Runnable, LRUCachePoolItem, TransactionExecutor
    {
        private final String nameSpace;

        private final String ipoStep;

        private LRUCachePool embedder = null;

        private NotifiedQueue queue = new NotifiedQueue();

        private String on_authevent = null;

        private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        byte[] inMsg = null;


        private AuthEvWrtNode(SingleEvent ev) throws XcelleratorException
        {
            this.nameSpace = ev.nameSpace;

            this.ipoStep = ev.ipoStep;

            Thread writer = new Thread((Runnable)this, "AuthEventWriter "+nameSpace+" "+ipoStep);
            writer.setDaemon(true);
            writer.start();

            if (logger.isLoggable(Level.FINE))
            {
                logger.log(Level.FINE, "201", toString());
            }
        }


        private void writeEvent(SingleEvent ev)
        {
            queue.put(ev);
        }

        /**
         * intended to be overwritten
         * @return usability indicator
         */
        public boolean  checkUsability()
        {
            return true;
        }


        public void run()
        {
            // processes queued events until the queue is cancelled
            while(true)
            {
                SingleEvent ev = (SingleEvent)queue.get(true);
                if (ev == null)return;

                processEvent(ev);
            }
        }

        private synchronized void processEvent(SingleEvent ev)
        {

            IPOWorkResource wRes = null;
            boolean error = false;

            try
            {
                if (logger.isLoggable(Level.FINE))
                {
                    logger.log(Level.FINE, "203", ev.toString());
                }

                AuthConfigCache auc = AuthConfigCache.getCache();

                AuthConfigCache.AuthSettingsNode node = auc.getAuthSettings(nameSpace, ipoStep);
                if (node == null)throw new XcelleratorException(131, ev.toString());

                if (node.on_authevent == null)return;
                if (node.on_authevent.length() == 0)return;

                on_authevent = node.on_authevent;

                wRes = Xcellerator.getIPOWorkResource();
                if (wRes == null)
                {
                    throw new XcelleratorException(144, toString());
                }

                XMLTagAssembler xml = new XMLTagAssembler("authevent", "", "xmlns=\"urn:com.sap.b1i.xcellerator:intdoc\"", 500);
                xml.appendAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                xml.appendAttribute("xsi:schemaLocation", "urn:com.sap.b1i.xcellerator:intdoc ../../com.sap.b1i.system.xc/xsd/on_authevent.xsd");

                xml.appendAttribute("user", ev.user);

                Date now = new Date();

                xml.appendAttribute("timestamp", sdf.format(now));

                long duration = now.getTime()-ev.started;
                xml.appendAttribute("duration", ""+(duration/1000));

                xml.appendAttribute("event", ev.event);

                xml.appendAttribute("nameSpace", nameSpace);

                xml.appendAttribute("ipoStepURI", ipoStep);

                xml.appendAttribute("userlist", node.userlist);

                xml.appendAttribute("enforceSecure", ""+node.enforceSecure);

                String am = "none";
                if (node.authMode == AuthConfigCache.AuthSettingsNode.AM_BASIC)am = "basic";
                else
                if (node.authMode == AuthConfigCache.AuthSettingsNode.AM_USERDEF)am = "userdef";
                xml.appendAttribute("authmode", am);

                xml.appendAttribute("session-to", ""+node.session);

                xml.appendAttribute("session-handle", ev.sessionHandle);

                xml.appendAttribute("client-ip", ev.clientIP);

                if (ev.txt != null)
                {
                    xml.appendContent(ev.txt);
                }

                xml.close();

                // prepend a UTF-8 XML declaration and encode the message as UTF-8

                StringBuffer markup = new StringBuffer();
                markup.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                markup.append(xml.getResult());

                inMsg = markup.toString().getBytes("UTF-8");

                wRes.execute(this);
            }
            catch (Throwable th)
            {
                error = true;
                logger.log(Level.SEVERE, th.toString());
            }
            finally
            {
                inMsg = null;
                on_authevent = null;
                if (wRes != null)wRes.release(error);
            }
        }

        /**
         * intended to be overwritten
         * @param embedder embeddeder reference
         */
        public void afterCreate(LRUCachePool embedder)
        {
            this.embedder = embedder;
            return;
        }

        /**
         * intended to be overwritten
         */
        public void mustDestroy()
        {
            queue.setCancel(true);
            if (logger.isLoggable(Level.FINE))
            {
                logger.log(Level.FINE, "202", toString());
            }
            return;
        }

        //---------------------------------------------------------------------------

        /**
         * returns self description
         * @return self description
         * @see java.lang.Object#toString()
         */
        public String toString()
        {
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

        //--------------------------------------------------------------------------

        /**
         * Transaction initiation
         * @param res parent resource
         * @param tid transaction id
         * @param isOuter boolean, false -> in case of chaining
         * @throws Throwable
         */
         public void            initTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable
         {
         }

        /**
         * Transaction execution
         * @param res parent resource
         * @param tid transaction id
         * @param isOuter boolean, false -> in case of chaining
         * @throws Throwable
         */
        public void     executeTransaction(IPOWorkResource res, String tid, boolean isOuter) throws Throwable
        {
            // Prepare a message and process

            BizProcMessage bim = new BizProcMessage(inMsg, "xml");

            bim.setInitiator("[----]B1iP_Xcellerator");

            bim.setPrivilegedProperty("xcl.port", "com.sap.b1i.xcellerator.XsPort");            // XsPort
            bim.setPrivilegedProperty("xcl.version", Version.getVersion());                     // xcl.version
            bim.setPrivilegedProperty("xcl.ipocall", "com.sap.b1i.xcl_srvc.IPOCall");           // xcl.ipocall
            bim.setPrivilegedProperty("xcl.tid", tid);                                          // xcl.tid

            BizProcessor bpc = res.getBizProcessor();

            bpc.process(on_authevent, bim, false);   // *** may throw ***
            return;
        }

        /**
         * Transaction finish
         * @param res parent resource
         * @param tid transaction id
         * @param isOuter boolean, false -> in case of chaining
         * @param th throwable caught
         * @throws Throwable
         */
         public void            finishTransaction(IPOWorkResource res, String tid, boolean isOuter, Throwable th) throws Throwable
         {
         }

        /**
         * Cleanup.
         * @param res parent resource
         * @param tid transaction id
         * @param isOuter boolean, false -> in case of chaining
         * @param didCommit indicates sucessful commit
         */
         public void            cleanup(IPOWorkResource res, String tid, boolean isOuter, boolean didCommit)
         {
         }

    }

    //===========================================================================
    //===========================================================================

    private static class AuthEvWriterCacheFactory implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider
    {
        private LRUCachePool    embedder = null;


        /**
         * returns this factory for every key
         * @param key
         * @return factory
         */
        public LRUCachePoolItemFactory  createFactory(Object key)
        {
            return this;
        }

        /**
         * intended to be overwritten
         * @param embedder embedder reference
         */
        public void afterCreate(LRUCachePool embedder)
        {
            this.embedder = embedder;
            return;
        }

        /**
         * intended to be overwritten
         */
        public void            mustDestroy()
        {
            return;
        }

        /**
         * Item creation. The key is a SingleEvent
         * @param key SingleEvent
         * @return AuthEvWrtNode
         * @see com.sap.b1i.utilities.LRUCachePoolItemFactory#createItem(java.lang.Object)
         */
        public synchronized LRUCachePoolItem createItem(Object key) throws Exception
        {
            try
            {
                SingleEvent ev = (SingleEvent)key;
                AuthEvWrtNode node = new AuthEvWrtNode(ev);   // *** may throw ***
                return node;

            } catch (Exception ex)
            {
                throw ex;
            } catch (Throwable th)
            {
                throw new Exception(th);
            }
        }
    }


    //===========================================================================
    //===========================================================================

    private String  id = PseudoGUID.getPseudoGUIDSequenceKey();

    private static Logger logger    = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
    private static final String crlf= System.getProperty("line.separator");

    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    private static AuthEventWriter auw = null;


    //---------------------------------------------------------------------------

    private AuthEventWriter()
    {
        super("authEvWriterCache",        // name
              true,                      // enforcePositiveClock
              0,                         // checkInterval
              0,                         // maxItems
              0,                         // graceTime
              1,                         // lowWatermark (don't care)
              1,                         // re-creation timeout
              new AuthEvWriterCacheFactory()
             );
    }

    //---------------------------------------------------------------------------

    /**
     * @return returns the by far only singelton
     */
    static synchronized AuthEventWriter getWriter()
    {
        if (auw == null)auw = new AuthEventWriter();
        return auw;
    }

    //---------------------------------------------------------------------------

    /**
     * Inserts the provided event into the message queue (no txt)
     * @param nameSpace port name space (dummy, webdav, reports, soap, ipo)
     * @param ipoStep ipo step uri (no "#"+operation)
     * @param user target user
     * @param event e.g. "logon" or "logoff"
     * @param sessionHandle
     * @param clientIP IP address of the client
     * @param started millisec. since 1970
     */
    void writeEvent( String nameSpace,
                     String ipoStep,
                     String user,
                     String event,
                     String sessionHandle,
                     String clientIP,
                     long   started
                   )
    {
        writeEvent(nameSpace, ipoStep, user, event, sessionHandle, clientIP, started, null);
    }


    /**
     * Inserts the provided event into the message queue
     * @param nameSpace port name space (dummy, webdav, reports, soap, ipo)
     * @param ipoStep ipo step uri (no "#"+operation)
     * @param user target user
     * @param event e.g. "logon" or "logoff"
     * @param sessionHandle
     * @param clientIP IP address of the client
     * @param started millisec. since 1970
     * @param txt maybe null
     */
    void writeEvent( String nameSpace,
                     String ipoStep,
                     String user,
                     String event,
                     String sessionHandle,
                     String clientIP,
                     long   started,
                     String txt
                   )
    {
        try
        {
            SingleEvent ev = new SingleEvent(nameSpace,
                                             ipoStep,
                                             user,
                                             event,
                                             sessionHandle,
                                             clientIP,
                                             started,
                                             txt
                                            );

            AuthEvWrtNode ret = (AuthEvWrtNode)getItem(ev, false, false);
            if (ret == null)
            {
                // Error on_authevent writer cache
                throw new XcelleratorException(140, ev.toString());
            }
            ret.writeEvent(ev);
        }
        catch (Throwable th)
        {
            logger.log(Level.SEVERE, th.toString());
        }
    }


    //---------------------------------------------------------------------------

    public void finalize()
    {
        this.kill();
    }

}
