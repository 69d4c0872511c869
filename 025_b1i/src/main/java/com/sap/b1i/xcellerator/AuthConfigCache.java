package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.bizprocessor.DocChangeNotification;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;

import java.util.logging.Level;
import java.util.logging.Logger;

class AuthConfigCache extends LRUCachePool implements DocChangeNotification
{

    static class AuthSettingsNode implements LRUCachePoolItem
    {

        static final int AM_NONE        = 0;    // authmode none

        static final int AM_BASIC       = 1;    // authmode basic authentication

        static final int AM_USERDEF     = 2;    // authmode user defined authentication


        // IPO step uri without "#"+operation.
        final String ipoStepURI;

        // authentication mode: "none", "basic" or "userdef".
        final int authMode;

        // HTTP session timeout
        final int session;

        // If "true" requests of this port are rejected unless they have been received
        // over https.
        final boolean enforceSecure;

        // unified Bizstore URI of the user list.
        final String userlist;

        // Long ID of the user list.
        final long ulid;

        // Symbolic name of the BizFlow or IPO to be called upon session logon.
        final String on_session;

        // Symbolic name of the BizFlow or IPO to be called for authentication checking.
        final String on_authenticate;

        // Symbolic name of the BizFlow or IPO to be called to perform "userdef"
        // authentication checking.
        final String on_authcheck;

        // Symbolic name of the BizFlow or IPO to be called upon authentication events.
        // Caution: zero length automatically disables authentication events processing.
        final String on_authevent;


        private AuthSettingsNode(String ipoStepURI,
                                 int authMode,
                                 int session,
                                 boolean enforceSecure,
                                 String userlist,
                                 String on_session,
                                 String on_authenticate,
                                 String on_authcheck,
                                 String on_authevent
                                )
        {
            this.ipoStepURI = ipoStepURI;
            this.authMode   = authMode;
            this.session    = session;
            this.enforceSecure = enforceSecure;
            if (userlist == null) userlist = "";
            if (userlist.length() == 0)
            {
                this.userlist = "";
                ulid = 0;
            }
            else
            {
                this.userlist = userlist;
                long tmp = (long)Integer.MAX_VALUE;
                ulid = tmp + (long)userlist.hashCode();
            }
            this.on_session = on_session;
            this.on_authenticate = on_authenticate;
            this.on_authcheck = on_authcheck;
            this.on_authevent = on_authevent;
            if (logger.isLoggable(Level.FINE))
            {
                logger.log(Level.FINE, "190", toString());
            }
        }

        //---------------------------------------------------------------------------

        /**
         * intended to be overwritten
         * @return usability indicator
         */
        public boolean  checkUsability()
        {
            return true;
        }

        /**
         * intended to be overwritten
         * @param embedder embeddeder reference
         */
        public void afterCreate(LRUCachePool embedder)
        {
            return;
        }

        /**
         * intended to be overwritten
         */
        public void mustDestroy()
        {
            if (logger.isLoggable(Level.FINE))
            {
                logger.log(Level.FINE, "191", toString());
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
            return toString(null);
        }

        /**
         * @param nameSpace
         * @return self description
         */
        String toString(String nameSpace)
        {
            StringBuffer ret = new StringBuffer();
            ret.append("[");
            ret.append(getClass().toString());
            ret.append("]");
            ret.append(crlf);
            if (nameSpace != null)
            {
                ret.append("nameSpace: ");
                ret.append(nameSpace);
                ret.append(crlf);
            }
            ret.append("ipoStepUri: ");
            ret.append(ipoStepURI);
            ret.append(crlf);
            ret.append("authMode: " + authMode);
            ret.append(crlf);
            ret.append("session: " + session);
            ret.append(crlf);
            ret.append("enforceSecure: " + enforceSecure);
            ret.append(crlf);
            ret.append("userlist: ");
            ret.append(userlist);
            ret.append(crlf);
            ret.append("ulid: " + ulid);
            ret.append(crlf);
            ret.append("on_session: ");
            if (on_session != null)ret.append(on_session);
            ret.append(crlf);
            ret.append("on_authenticate: ");
            if (on_authenticate != null)ret.append(on_authenticate);
            ret.append(crlf);
            ret.append("on_authcheck: ");
            if (on_authcheck != null)ret.append(on_authcheck);
            ret.append(crlf);
            ret.append("on_authevent: ");
            if (on_authevent != null)ret.append(on_authevent);
            ret.append(crlf);

            return ret.toString();
        }
    }

    //===========================================================================
    //===========================================================================

    private static class AuthConfigCacheFactory implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider
    {
        private LRUCachePool    embedder = null;

        private String uri = null;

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
         * Item creation. The key is a ipo step uri (without "#"+operation)
         * @param key ipo step uri (without "#"+operation)
         * @return AuthSettingsNode
         * @see com.sap.b1i.utilities.LRUCachePoolItemFactory#createItem(java.lang.Object)
         */
        public synchronized LRUCachePoolItem createItem(Object key) throws Exception
        {
            String authMode;
            String session;
            boolean enforceSecure;
            String userlist;
            String on_session;
            String on_authenticate;
            String on_authcheck;
            String on_authevent;
            BizStoreURI abs1;
            AuthSettingsNode node;

            try
            {
                uri = (String)key;

                IPOStepURI iuri = new IPOStepURI(uri+"#Ip");    // used for input adapter properties only

                // determine the adapter properties through the appDef cache.
                AdapterProperties prps = AppDeployment.getCfgPropsByIPOStepUri(iuri); // *** may throw ***
                if (prps == null)
                {
                    throw new XcelleratorException(129, uri);
                }


                String adapter = prps.getAdapter();

                if (!adapter.equals("HTTP") &&
                    !adapter.equals("WSAR") &&
                    !adapter.equals("WSAO"))
                {
                    throw new XcelleratorException(130, uri);
                }

                authMode = prps.getProperty("authmode");
                if (authMode == null)authMode = "";
                int am = AuthSettingsNode.AM_BASIC; // default to basic authentication
                if (authMode.equals("none")) am = AuthSettingsNode.AM_NONE;
                else
                if (authMode.equals("userdef")) am = AuthSettingsNode.AM_USERDEF;

                session = prps.getProperty("session");
                if (session == null)session = "";
                int si = 0;
                try
                {
                    si = Integer.parseInt(session);
                    if (si < 0) si = sessionTo;
                } catch (NumberFormatException ex)
                {
                }

                enforceSecure = false;
                String s = prps.getProperty("enforceSecure");
                if (s != null)
                {
                    if (s.equals("true")) enforceSecure = true;
                }

                userlist = prps.getProperty("userlist");
                if (userlist == null)userlist = GLB_USERLIST_IPO;
                if (userlist.length() == 0)userlist = GLB_USERLIST_IPO;
                IPOStepURI isu = new IPOStepURI(uri);
                abs1 = new BizStoreURI(userlist, isu.getUnifiedAppBSU(true));
                userlist = abs1.getUnifiedURI(true);

                on_session = prps.getProperty("on_session");
                if (on_session != null)
                {
                    if (on_session.length() > 0)
                    {
                        abs1 = new BizStoreURI(on_session, isu.getUnifiedAppBSU(true));
                        on_session = abs1.getUnifiedURI(true);
                    }
                    else on_session = null;
                }

                on_authenticate = prps.getProperty("on_authenticate");
                if (on_authenticate != null)
                {
                    if (on_authenticate.length() > 0)
                    {
                        abs1 = new BizStoreURI(on_authenticate, isu.getUnifiedAppBSU(true));
                        on_authenticate = abs1.getUnifiedURI(true);
                    }
                    else on_authenticate = null;
                }

                on_authcheck = prps.getProperty("on_authcheck");
                if (on_authcheck != null)
                {
                    if (on_authcheck.length() > 0)
                    {
                        abs1 = new BizStoreURI(on_authcheck, isu.getUnifiedAppBSU(true));
                        on_authcheck = abs1.getUnifiedURI(true);
                    }
                    else on_authcheck = null;
                }

                on_authevent = prps.getProperty("on_authevent");
                if (on_authevent != null)
                {
                    if (on_authevent.length() > 0)
                    {
                        abs1 = new BizStoreURI(on_authevent, isu.getUnifiedAppBSU(true));
                        on_authevent = abs1.getUnifiedURI(true);
                    }
                    else on_authevent = ON_AUTHEVENT_IPO;   // a zero-length on_authevent
                                                            // would conflict with the
                                                            // "don't process events"
                                                            // semantics.
                }
                else on_authevent = ON_AUTHEVENT_IPO;


                node = new AuthSettingsNode(  uri,
                                              am,
                                              si,
                                              enforceSecure,
                                              userlist,
                                              on_session,
                                              on_authenticate,
                                              on_authcheck,
                                              on_authevent
                                            );
                return node;

            } catch (Exception ex)
            {
                throw ex;
            } catch (Throwable th)
            {
                throw new Exception(th);
            }
            finally
            {
                uri   = null;
            }
        }
    }

    //===========================================================================
    //===========================================================================

    private String  id = PseudoGUID.getPseudoGUIDSequenceKey();

    private static int sessionTo    = 1;

    private static Logger logger    = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");
    private static final String crlf= System.getProperty("line.separator");

    private static volatile String on_authcheck_dummy   = null;

    private static AuthConfigCache auc = null;

    // Authentication users list supplied with the IPO SDK
    private static final String GLB_USERLIST_BFD            = "/com.sap.b1i.system.xc/xml.auth/users_bfd.xml";

    // Authentication users list supplied with the IPO SDK
    private static final String GLB_USERLIST_IPO            = "/com.sap.b1i.system.xc/xml.auth/users_ipo.xml";

    // Authentication on_authevent BFD supplied with the IPO SDK
    private static final String ON_AUTHEVENT_DUMMY          = "/com.sap.b1i.system.xc/bfd/on_authevent_dummy.bfd";

    // Authentication on_authevent IPO supplied with the IPO SDK
    private static final String ON_AUTHEVENT_IPO            = "/com.sap.b1i.system.xc/bfd/on_authevent_ipo.bfd";


    private AuthSettingsNode dummy;

    private AuthSettingsNode webdav;

    private AuthSettingsNode reports;

    //---------------------------------------------------------------------------

    private AuthConfigCache()
    {
        super("authConfigCache",        // name
              true,                      // enforcePositiveClock
              0,                         // checkInterval
              0,                         // maxItems
              0,                         // graceTime
              1,                         // lowWatermark (don't care)
              1,                         // re-creation timeout
              new AuthConfigCacheFactory()
             );

        // Fixed settings for the dummy, webdav and reports name spaces.
        // hardcoding begin **********************************************************
        dummy   = new AuthSettingsNode(  "",                       // IPO step URI
                                         AuthSettingsNode.AM_USERDEF,    // auth. mode
                                         sessionTo,                // session timeout
                                         false,                    // enforce secure
                                         GLB_USERLIST_BFD,         // user list
                                         null,                     // on_session
                                         null,                     // on_authenticate
                                         on_authcheck_dummy,       // on_authcheck
                                         ON_AUTHEVENT_DUMMY        // on_authevent
                                      );

        webdav   = new AuthSettingsNode(  "",                      // IPO step URI
                                         AuthSettingsNode.AM_BASIC,      // auth. mode
                                         sessionTo,                // session timeout
                                         false,                    // enforce secure
                                         GLB_USERLIST_BFD,         // user list
                                         null,                     // on_session
                                         null,                     // on_authenticate
                                         on_authcheck_dummy,       // on_authcheck
                                         ON_AUTHEVENT_DUMMY        // on_authevent
                                      );

        reports   = new AuthSettingsNode(  "",                     // IPO step URI
                                         AuthSettingsNode.AM_NONE,       // auth. mode
                                         sessionTo,                // session timeout
                                         false,                    // enforce secure
                                         GLB_USERLIST_BFD,         // user list
                                         null,                     // on_session
                                         null,                     // on_authenticate
                                         null,                     // on_authcheck
                                         null                      // on_authevent
                                      );
        // hardcoding end ************************************************************

        try
        {
            BizStoreAccessor.registerDocChangeNotification(id, this);
        }
        catch (BizProcException ex)
        {
            ex.dump2Log(logger);
        }
    }

    //---------------------------------------------------------------------------

    /**
     * @return returns the by far only singelton
     */
    synchronized static AuthConfigCache getCache()
    {
        if (auc == null)auc = new AuthConfigCache();
        return auc;
    }

    //---------------------------------------------------------------------------

    // Sets the value of the global option on_authcheck; only the first non-null
    // value is kept.
    static synchronized void setOnAuthCheckDummy(String val)
    {
        if (val != null)
        {
            if (val.length() == 0)val = null;
            else
            if (val.startsWith("bizstore:"))val = val.substring(9);
        }
        if (on_authcheck_dummy == null)on_authcheck_dummy = val;
    }

    // Sets the value of the global option glbSessionTo (non-positive values become 1).
    static synchronized void setGlbSessionTO(int glbSessionTo)
    {
        if (glbSessionTo <= 0) glbSessionTo = 1;
        sessionTo = glbSessionTo;
    }

    //---------------------------------------------------------------------------

    /**
     * returns the session and authentication parameters of the give operation of
     * the given ipo step
     * @param nameSpace port name space (dummy, webdav, reports, soap, ipo)
     * @param ipoStepURI ipo step uri without "#" and operation
     * @return target reference
     * @throws Exception error
     */
    AuthSettingsNode getAuthSettings(String nameSpace, String ipoStepURI) throws Exception
    {
        if (    nameSpace.equals("dummy"))return dummy;

        else if (nameSpace.equals("webdav"))return webdav;

        else if (nameSpace.equals("reports"))return reports;

        else if (    nameSpace.equals("ipo") ||
                     nameSpace.equals("soap")
                )
        {
            return (AuthSettingsNode)getItem(ipoStepURI, false, false);
        }

        return dummy;
    }

    //---------------------------------------------------------------------------

    public void finalize()
    {
        try
        {
            this.kill();
            BizStoreAccessor.removeDocChangeNotification(id);
        }
        catch(BizProcException ex)
        {
        }
    }


    public void OnDocChange(String[] docUris)
    {
        int i = 0;
        try
        {
            if (docUris.length > 0)
            {
                for(i = 0; i < docUris.length; i++)
                {
                    int pos = docUris[i].indexOf('(');
                    String unifiedURI;
                    if (pos == -1) unifiedURI = docUris[i];
                    else
                    {
                        if (!docUris[i].substring(pos).startsWith("(unified)"))
                        {
                            continue;
                        }
                        unifiedURI = docUris[i].substring(0, pos);
                    }

                    logger.log(Level.FINER, "192", unifiedURI);
                    considerDoc(unifiedURI);
                }
            }
            else
            {
                logger.log(Level.FINER, "193");
                this.invalidateKeys(new String[]{});

            }
        }
        catch (Throwable th)
        {
            logger.severe(XcelleratorException.getCallStack(th));
            logger.severe("BizStore-URI's:\n"+docUris[i]);
        }
    }

    private void            considerDoc(String docName) throws Exception
    {
        //
        // ****** Deployment sources: invalidate the whole cache if modified
        if (
            (AppDeployment.isDeploymentSource(docName))
           )
        {
            logger.log(Level.FINER, "192", docName);
            this.invalidateKeys(new String[]{});
            return;
        }

        //
        // ****** Application definitions contain config information ****
        // ****** Invalidate the whole cache if modified *****

        if (AppDeployment.getAppDef(docName, true) != null)
        {
            logger.log(Level.FINER, "192", docName);
            this.invalidateKeys(new String[]{});
            return;
        }

        return;
    }
}
