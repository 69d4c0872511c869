/*
 * Keeps a process-wide registry of adapter types, keyed by four-letter upper-case names, each held
 * as an AdapterSeed that creates its SingleAdapterPool only when first needed. initialize hands
 * one AdapterPool instance to a work resource as a TransactionExecutor. Its executeTransaction
 * registers the built-in adapters, then the classes listed in properties under the
 * "xcl.adapterclass." prefix, copying their XSD schemas into BizStore when the CRC differs. On the
 * master node it also builds a glue schema that includes each adapter's config schema. The static
 * state is guarded by the singleton lock, and activated gates getInstance.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.SingleBzStAccessOperation;
import com.sap.b1i.bizprocessor.SingleBzStStoreOperation;
import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.PackageLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This is a pool for adapter instances.
 * The adapter pool provides some methods to the public B1iXcellerator interface
 * for service and administration purposes.
 */
class AdapterPool implements TransactionExecutor {

    /** Line separator for this environment. */
    private final static String crlf= System.getProperty("line.separator");
    /** Singleton object for synchronization. */
    private static Object singleton= new Object();
    /** Is this service already initialized? */
    private static boolean initialized= false;
    /**
     * Availability level of the adapter pool.
     * 0 - out of service
     * 1 - intermediate state
     * 2 - in service
     */
    private static int activated= 0;
    /** Logger. */
    private static Logger logger= PackageLogger.getLogger(
                                      "com.sap.b1i.xcellerator", "XcelleratorMsgs");

    /** Set of adapters handled by the adapter pool. */
    private static TreeMap adapters= new TreeMap();
    /** Set of pseudo active adapters handled by the adapter pool. */
    private static TreeSet pieAdapters= new TreeSet();
    /** Prefix of a properties line defining an adapter jar file. */
    private static final String ADAPTER_PREFIX= "xcl.adapterclass.";
    /** Cache for the global adapter properties. */
    private static CfgDocCache glbPropsCache= null;
    /** Base name space for Xcellerator BizStore documents. */
    private static final String BIZSTORE_BASE= "com.sap.b1i.system.xc";
    /** Constant document group of Xcellerator XSD entries in BizStore. */
    private static final String BIZSTORE_XSDGROUP= "xsd";
    /** Constant document group of Xcellerator Docu entries in BizStore. */
    private static final String BIZSTORE_DOCGROUP= "xxx.docu";
    /** Constant document group for BizStore interface. */
    private static final String BIZSTORE_XMLGROUP= "xml";
    /** Constant document group for BizStore interface. */
    private static final String BIZSTORE_BFDGROUP= "bfd";
    /** Properties. */
    private DefaultedProperties props;
    /** Base path for Jar files. */
    private String basePath;
    /** Work resource. */
    private IPOWorkResource wRes;
    /** Is this instance running in the interactive mode? */
    private boolean isInteractive;
    /** Is this the cluster master? */
    private boolean isMaster;
    /** The "glue schema" glueing togeter the adapter specific schemas. */
    private StringBuffer glueSchema= new StringBuffer("");

    /**
    * Seed from which the real adapter pools are instantiated.
    */
    static class AdapterSeed {
        /** All other types are either unknown or new and not supported. */
        static final String[] ADAPTERTYPE= {
            "com.sap.b1i.xcellerator.UnknownAdapterType",
            "com.sap.b1i.xcellerator.ActiveBiDirInteractionSPLT",
            "com.sap.b1i.xcellerator.ActiveSourceInteractionSPLT",
            "com.sap.b1i.xcellerator.ActiveBiDirInteractionUPLT",
            "com.sap.b1i.xcellerator.ActiveSourceInteractionUPLT",
            "com.sap.b1i.xcellerator.PseudoActiveSourceInteractionSPLT",
            "com.sap.b1i.xcellerator.PassiveSourceInteractionSPLT",
            "com.sap.b1i.xcellerator.PseudoActiveSourceInteractionUPLT",
            "com.sap.b1i.xcellerator.PassiveSourceInteractionUPLT",
            "com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT",
            "com.sap.b1i.xcellerator.PassiveBiDirInteractionUPLT",
            "com.sap.b1i.xcellerator.PassiveSinkInteractionSPLT",
            "com.sap.b1i.xcellerator.PassiveSinkInteractionUPLT"
        };

        /** Name of the adapter. */
        final String adName;
        /** Version of the adapter. */
        final String adVersion;
        /** Type of the adapter (index into ADAPTERTYPE). */
        final int adType;
        /** Class of the adapter. */
        final Class adClass;
        /** The absolute maximum number of instances the pool can ever serve. */
        final int effMaxInst;
        /** Is this an internal adapter? */
        final boolean internal;
        /** Private pool***DO NOT USE EXCEPT FROM WITHIN "getPool" ! */
        private SingleAdapterPool pool= null;
        /** Base directory. */
        static String baseDir= null;

        /**
        * Create an "adapter pool".
        * This goes more or less like "shallow construtor".
        * Depending on whether there is an Adapter need, the real adapter item will 
        * generated in the corresponding accessor methods. 
        */
        private AdapterSeed(String adName,
                            String adVersion,
                            Class adClass,
                            int effMaxInst,
                            boolean internal) {
            this.adName= adName;
            this.adVersion= adVersion;
            this.adClass= adClass;
            this.effMaxInst= effMaxInst;
            this.internal= internal;
            // adType becomes the index of the first ADAPTERTYPE entry that adClass is assignable
            // to, so order decides ties. For example, a class implementing only
            // PassiveSinkInteractionSPLT gets 11. If nothing matches, it stays 0, which is the
            // unknown type.
            int tmpType= 0;
            for (int i= 0; i < ADAPTERTYPE.length; ++i) {
                try {
                    // A type name that fails to load, or any other error, is swallowed by the
                    // empty catch, and the search simply moves on to the next index.
                    Class cls= Class.forName(ADAPTERTYPE[i]);
                    if (cls.isAssignableFrom(adClass)) {
                        tmpType= i;
                        break;
                    }
                } catch (Throwable th) {}
            }
            adType= tmpType;
        }

        /** Accessor for the private adapter pool. */
        synchronized SingleAdapterPool getPool(boolean letCreate)
        throws XcelleratorException {
            // With letCreate false this returns the existing pool or null and never builds one, so
            // callers that only want to stop or disable something do not create a pool as a side
            // effect. The seed's monitor keeps creation to a single pool.
            if ((pool == null) && letCreate) {
                pool= new SingleAdapterPool(adName, baseDir, adClass, effMaxInst);
                return pool;
            }
            return pool;
        }

        /** Is this synchronous polling?  */
        boolean isSPLT() {
            // Indices 1, 2, 5, 6, 9 and 11 are the SPLT entries of ADAPTERTYPE. Every other index,
            // including 0 for unknown, counts as UPLT through isUPLT.
            if (adType == 1
             || adType == 2
             || adType == 5
             || adType == 6
             || adType == 9
             || adType == 11) {
                return true;
            }
            return false;
        }
        
        /** Is this unsynchronous polling?  */
        boolean isUPLT() {
            return (!isSPLT());
        }
        
        /** Is this polled input/output?  */
        boolean isPIO() {
            // Indices 1 and 3 are the two ActiveBiDir entries.
            if (adType == 1 || adType == 3) {
                return true;
            }
            return false;
        }

        /** Is this polled input?  */
        boolean isPI() {
            // Indices 2 and 4 are the two ActiveSource entries.
            if (adType == 2 || adType == 4) {
                return true;
            }
            return false;
        }

        /** Is this polled (pseudo-active) input?  */
        boolean isPIE() {
            // Indices 5 and 7 are the PseudoActive entries; they also satisfy isAI below.
            if (adType == 5 || adType == 7) {
                return true;
            }
            return false;
        }

        /** Is this autonomous input?  */
        boolean isAI() {
            // Covers both pseudo-active and passive source types, so types 5 and 7 are AI as well
            // as PIE.
            if (adType == 5 || adType == 6 || adType == 7 || adType == 8) {
                return true;
            }
            return false;
        }

        /** Is this autonomous input/output?  */
        boolean isAIO() {
            // Indices 9 and 10 are the PassiveBiDir entries.
            if (adType == 9 || adType == 10) {
                return true;
            }
            return false;
        }

        /** Is this autonomous output?  */
        boolean isAO() {
            // Indices 11 and 12 are the PassiveSink entries.
            if (adType == 11 || adType == 12) {
                return true;
            }
            return false;
        }

        /** Get the type of (input/output) as string.  */
        String getIOType() {
            // The order of checks matters because PIE and AI overlap: type 5 hits isPIE first and
            // reports "pie", while type 6 fails PIO, PI and PIE and reports "ai". Type 0 matches
            // nothing and falls through to "???".
            if (isPIO()) {
                return "pio";
            }
            if (isPI()) {
                return "pi";
            }
            if (isPIE()) {
                return "pie";
            }
            if (isAI()) {
                return "ai";
            }
            if (isAIO()) {
                return "aio";
            }
            if (isAO()) {
                return "ao";
            }
            return "???";
        }

        /**
         * Multi-line dump separated by the platform line separator; the class and the internal
         * flag are not included.
         */
        public String toString() {
            StringBuffer ret= new StringBuffer("(AdapterSeed");
            ret.append(crlf);
            ret.append("adName: ");
            ret.append(adName);
            ret.append(crlf);
            ret.append("adVersion: ");
            ret.append(adVersion);
            ret.append(crlf);
            ret.append("adType: " + adType);
            ret.append(crlf);
            ret.append("effMaxInst: " + effMaxInst);
            ret.append(crlf);
            ret.append("AdapterSeed)");
            return ret.toString();
        }
        
        /**
         * Shuts the pool down and drops it, so a later getPool(true) builds a fresh pool from the
         * same seed.
         */
        synchronized void shutdown() {
            if (pool != null) {
                pool.shutdown();
                pool= null;
            }
        }
    } /* end of "class AdapterSeed" */

    /** Constructor. */
    private AdapterPool(DefaultedProperties props,
                        String basePath,
                        IPOWorkResource wRes,
                        boolean isInteractive,
                        boolean isMaster) {
        // Holds the configuration for one initialization run; the instance is used only as the
        // executor handed to the work resource in initialize.
        this.props= props;
        this.basePath= basePath;
        this.wRes= wRes;
        this.isInteractive= isInteractive;
        this.isMaster= isMaster;
    }

    /**
     * Intentionally empty; all registration work happens in executeTransaction.
     */
    public void initTransaction(
        IPOWorkResource res,
        String tid,
        boolean isOuter)
    throws Throwable {
    }
    
    public void executeTransaction(
        IPOWorkResource res,
        String tid,
        boolean isOuter)
    throws Throwable {
        // The glue schema must be opened before any adapter is hooked in, because hookInIntAdapter
        // and refreshSchema append include elements to the same buffer on the master.
        if (isMaster) {
            initGlueSchema(); 
        }
        // Internal adapters are registered first, so an external adapter whose four-letter name
        // collides with an internal one fails the duplicate check and is skipped with a log entry.
        hookInIntAdapters();
        // Each matching key names one jar file, and its value lists the adapter class names to
        // register from it.
        Iterator it= props.getKeysStartingWith(ADAPTER_PREFIX);
        while (it.hasNext()) {
            hookInExtAdapter((String)it.next());
        }
        if (isMaster) {
            // The closing tag is appended only after every include, so the stored schema is well
            // formed.
            finishGlueSchema();
        }
        if (isMaster) {
            // Stored only if its CRC differs from the copy already in BizStore, so an unchanged
            // adapter set causes no write.
            hookInGlueSchema();
        }
    }

    /**
     * Intentionally empty, as is cleanup below; the work resource is released by initialize
     * itself.
     */
    public void finishTransaction(
        IPOWorkResource res,
        String tid,
        boolean isOuter,
        Throwable th)
    throws Throwable {
    }

    public void cleanup(
        IPOWorkResource res,
        String tid,
        boolean isOuter,
        boolean didCommit) {
    }

    /** Perform garbage collection for the DBQ. */
    private void performDbqGarbageCollect(IPOWorkResource res)
    throws XcelleratorException {
        // Logs a message key before and after the garbage collection so the run can be traced at
        // FINER level.
        logger.log(Level.FINER, "105");
        DBQueue dbq= res.getDBQueue();
        dbq.garbageCollect();
        logger.log(Level.FINER, "106");
    }
    
    /** Initialize the adapter pool. */
    static void initialize(DefaultedProperties props, 
                           String basePath,
                           boolean isInteractive,
                           boolean isMaster)
    throws XcelleratorException {
        // The whole sequence runs under the singleton lock, so getInstance and the other accessors
        // cannot see a half-built registry.
        synchronized (singleton) {
            IPOWorkResource wRes= null;
            boolean ok= false;
            // baseDir is static and is read when a seed later builds its SingleAdapterPool, so it
            // must be set before any pool is requested.
            AdapterSeed.baseDir= basePath;
            try {
                // A second call without an intervening shutdown is rejected. initialized is set
                // before the transaction runs and is reset in both catch blocks, so a failed run
                // can be retried.
                if (initialized) {
                    throw new XcelleratorException(2);
                }
                initialized= true;
                wRes= Xcellerator.getIPOWorkResource();
                AdapterPool initializer= new AdapterPool(props, 
                                                         basePath, 
                                                         wRes, 
                                                         isInteractive, 
                                                         isMaster);
                // Hands this instance to the work resource as its TransactionExecutor;
                // executeTransaction fills the adapters and pieAdapters maps.
                wRes.execute(initializer);
                // The cache is created only after registration succeeded; getGlobalProperties
                // depends on it.
                glbPropsCache= new CfgDocCache("glbPropsCache");
                logger.log(Level.FINE, "054");
                ok= true;
            } catch (XcelleratorException ex) {
                initialized= false;
                throw ex;
            } catch (java.lang.Throwable th) {
                initialized= false;
                // Any throwable other than XcelleratorException is wrapped, so callers see a
                // single exception type.
                throw new XcelleratorException(th);
            } finally {
                if (wRes != null) {
                    // Passes true to release only when ok is still false, that is, when the run
                    // failed.
                    wRes.release(!ok);
                }
            }
        }
    }

    /** Accessor method for AdapterSeed. */
    static AdapterSeed getAdapter(String adName) throws XcelleratorException {
        synchronized (singleton) {
            if (!initialized) {
                throw new XcelleratorException(7);
            }
            // Returns null for a name that is not registered; the key is the four-letter
            // upper-case adapter name.
            return (AdapterSeed)adapters.get(adName);
        }
    }
    
    /** Accessor method for an adapter instance. */
    static B1iAdapterInstance getInstance(AdapterProperties instSettings,
                                          IPOStepURI uri)
    throws XcelleratorException, RejectedException {

        synchronized (singleton) {
            if (!initialized) {
                throw new XcelleratorException(7);
            }
            // Out of service (0) rejects every request before the adapter is even looked up.
            if (activated == 0) {
                throw new RejectedException(41, RejectedException.UNAVAILABLE);
            }
            // An unknown adapter name yields null rather than an exception, so callers must check
            // the result.
            AdapterSeed curr= (AdapterSeed)adapters.get(instSettings.getAdapter());
            if (curr == null) {
                return null;
            }

            /* In the intermediate state, adapter types below 5 are rejected,
             * except for ONUP and ONDN.
             */
            if (activated == 1 && curr.adType < 5) {
                String adName= instSettings.getAdapter();
                if (!adName.equals("ONUP") && !adName.equals("ONDN")) {
                    throw new RejectedException(85, RejectedException.UNAVAILABLE);
                }
            }
            // The pool is created on the first request. For example, at level 1 an adapter with
            // adType 2 and a name other than ONUP or ONDN never gets here, because it is rejected
            // with 85.
            SingleAdapterPool pool= curr.getPool(true);
            return pool.getInstance(instSettings, uri);
        }
    }
    
    /**
    * Handle the listener for the adapter named in instSettings;
    * pseudo-active adapters are skipped.
    */
    static void handleListenerFor(AdapterProperties instSettings, 
                                  boolean activate)
    throws XcelleratorException {
        // Listeners may be changed only while activated is 0, so callers must take the service
        // down before they call this.
        synchronized (singleton) {
            if (!initialized) {
                throw new XcelleratorException(7);
            }
            if (activated > 0) {
                throw new XcelleratorException(38);
            }
            AdapterSeed curr= (AdapterSeed)adapters.get(instSettings.getAdapter());
            if (curr == null) {
                logger.log(Level.WARNING, "023", instSettings.getAdapter()); 
                return;
            }
            // Pseudo-active adapters have no listener to handle, so they return silently.
            if (SingleAdapterPool.isPseudoActiveAdapter(curr.adClass)) {
                return;
            }

            // Passing activate as letCreate means a deactivation never creates a pool just to
            // switch it off. Failures from the pool are logged and not thrown.
            SingleAdapterPool pool= curr.getPool(activate);
            if (pool != null) {
                try {
                    pool.handleListenerFor(instSettings, activate);
                } catch (Throwable th) {
                    logger.severe(th.toString());
                }
            }
        }
    }

    /**
    * Remove a listener for the adapter called by instSettings.
    */
    static void removeListenerFor(AdapterProperties instSettings)
    throws XcelleratorException {
        // Unlike handleListenerFor, this does not check activated, and exceptions from the pool
        // propagate to the caller.
        synchronized (singleton) {
            if (!initialized) {
                throw new XcelleratorException(7);
            }
            AdapterSeed curr= (AdapterSeed)adapters.get(instSettings.getAdapter());
            if (curr == null) {
                logger.log(Level.WARNING, "023", instSettings.getAdapter()); 
                return;
            }
            if (SingleAdapterPool.isPseudoActiveAdapter(curr.adClass)) {
                return;
            }
            SingleAdapterPool pool= curr.getPool(false);
            if (pool != null) {
                // The pool is marked unavailable before its listener is taken down.
                pool.setAvailability(false);
                pool.handleListenerFor(instSettings, false);
            }
        }
    }
    
    /** Is this a pseudo-active adapter? */
    static boolean isPseudoActiveAdapter(AdapterProperties instSettings)
    throws XcelleratorException {
        // No initialized check here; an unknown name is logged and reported as not pseudo-active.
        synchronized (singleton) {
            AdapterSeed curr= (AdapterSeed)adapters.get(instSettings.getAdapter());
            if (curr == null) {
                logger.log(Level.WARNING, "023", instSettings.getAdapter());
                return false;
            }
            return SingleAdapterPool.isPseudoActiveAdapter(curr.adClass);
        }
    }
    
    /** Disable an adapter type. */
    static void disableAdapterType(String adName)
    throws XcelleratorException {
        // An unknown name, or an adapter whose pool was never created, is silently ignored.
        synchronized (singleton) {
            if (!initialized) {
                throw new XcelleratorException(7);
            }
            AdapterSeed curr= (AdapterSeed)adapters.get(adName);
            if (curr == null) {
                return;
            }
            SingleAdapterPool pool= curr.getPool(false);
            if (pool != null) {
                pool.setUnusable();
            }
        }
    }

    /** Refresh the global settings of an adapter type and discard its instances. */
    static void discardExistingInstances(String adName) 
    throws XcelleratorException {
        // Calls getGlobalProperties while still holding the singleton lock; Java monitors are
        // reentrant, so the nested synchronized block does not block.
        synchronized (singleton) {
            if (!initialized) {
                throw new XcelleratorException(7);
            }
            AdapterSeed curr= (AdapterSeed)adapters.get(adName);
            if (curr == null) {
                return;
            }
            SingleAdapterPool pool= curr.getPool(false);
            if (pool != null) {
                // The fresh global settings are pushed into the pool before its instances are
                // discarded.
                pool.updateGlbSettings(getGlobalProperties(adName));
                pool.discardExistingInstances();
            }
        }
    }

    /** Return the set of adapters. */
    static String[] enumAdapters()
    throws XcelleratorException {
        synchronized (singleton) {
            if (!initialized) {
                throw new XcelleratorException(7);
            }
            // The keys come from a TreeMap, so the names come back sorted. For example, DBQI
            // precedes HTTP.
            int dim= adapters.size();
            String[] ret= new String[dim];
            int i= 0;
            Set keys= adapters.keySet();
            for (Iterator it= keys.iterator(); it.hasNext(); ++i) {
                ret[i]= (String)it.next();
            }
            return ret;
        }
    }

    /** Return the set of pseudo-active adapters. */
    static String[] enumPieAdapters()
    throws XcelleratorException {
        synchronized (singleton) {
            if (!initialized) {
                throw new XcelleratorException(7);
            }
            // pieAdapters is a TreeSet, so this list is sorted as well.
            int dim= pieAdapters.size();
            String[] ret= new String[dim];
            int i= 0;
            for (Iterator it= pieAdapters.iterator(); it.hasNext(); ++i) {
                ret[i]= (String)it.next();
            }
            return ret;
        }
    }

    /** Get the global properties for a certain adapter. */
    static AdapterProperties getGlobalProperties(String adName)
    throws XcelleratorException {
        synchronized (singleton) {

            // Logs the requested name before the initialized check, so even rejected calls leave a
            // trace.
            logger.log(Level.FINER, "026", adName);
            if (!initialized) {
                throw new XcelleratorException(7);
            }
            IPOWorkResource wRes= null;
            boolean ok= false;
            try {
                // The key pairs the adapter name with this work resource, and the cache resolves
                // the properties from it.
                wRes= Xcellerator.getIPOWorkResourceInternal();
                CfgDocCache.AdapterPlusWRes key= new
                                                    CfgDocCache.AdapterPlusWRes
                                                    (adName, wRes);
                AdapterProperties ret= (AdapterProperties)
                    glbPropsCache.getItem(key, false, false);
                ok= true;
                return ret;
            } catch (java.lang.Throwable th) {
                throw new XcelleratorException(th);
            } finally {
                if (wRes != null) {
                    // The work resource is released in every case, with true passed only when the
                    // lookup failed.
                    wRes.release(!ok);
                }
            }
        }

    }

    /** Is Xcellerator currently in normal service? */
    static boolean isInService() {
        synchronized (singleton) {
            // Only level 2 counts; the intermediate level 1 reports false.
            return (activated == 2);
        }
    }

    /**
    * Enable or disable the Xcellerator.
    */
    static void setAvailability(boolean enable)
    throws XcelleratorException {
        // This boolean form maps to 0 or 2 and never to the intermediate level 1.
        int level= 0;
        if (enable) {
            level= 2;
        }
        setAvailability(level);
    }

    /**
    * Enable or disable the Xcellerator or put it into an intermediate state.
    * In the intermediate state, adapter types below 5 other than ONUP and ONDN
    * are rejected.
    * @param level contains the "availablity level": in service: 2, 1, or 0: out of service.
    */
    static void setAvailability(int level) 
    throws XcelleratorException {
        // Pools receive only a boolean, so levels 1 and 2 look the same to them; the difference is
        // applied in getInstance. A nonzero level creates a pool for every adapter, while level 0
        // touches only pools that already exist.
        synchronized (singleton) {
            Collection col= adapters.values();
            for (Iterator it= col.iterator(); it.hasNext();) {
                AdapterSeed curr= (AdapterSeed)it.next();
                SingleAdapterPool pool= curr.getPool(level != 0);
                if (pool != null) {
                    pool.setAvailability(level != 0);
                }
            }
            // activated is written only after the loop, so if a pool throws, the previous level
            // stays in place. Any value other than 0 or 1 is treated as full service by
            // getInstance.
            activated= level;
        }
    }

    /** Shutdown this adapter pool i.e. shutdown all it's pools. */
    static void shutdown() 
    throws XcelleratorException {
        synchronized (singleton) {
            // Dropping to 0 first makes concurrent getInstance calls reject as soon as they get
            // the lock after this block.
            activated= 0;
            Collection seeds= adapters.values();
            for (Iterator it= seeds.iterator(); it.hasNext();) {
                AdapterSeed curr= (AdapterSeed)it.next();
                curr.shutdown();
            }
            // The cache is killed and both registries are emptied, so no seed survives into a
            // later initialize.
            glbPropsCache.kill();
            adapters.clear();
            pieAdapters.clear();
            AdapterSeed.baseDir= null;
            // Resetting the flag lets initialize run again.
            initialized= false;
        }
    }

    /**
     * Opens the schema document with an XML declaration, a generated-by comment carrying
     * Version.getVersion(), and an xs:schema element whose target namespace is the appconfig URN
     * that the included adapter schemas share.
     */
    private void initGlueSchema() {
        glueSchema.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        glueSchema.append("<!-- generated by B1iXcellerator V. ");
        glueSchema.append(Version.getVersion());
        glueSchema.append(", DO NOT MODIFY !!! -->");
        glueSchema.append("<xs:schema xmlns:xs=\"");
        glueSchema.append("http://www.w3.org/2001/XMLSchema");
        glueSchema.append("\" xmlns:xca=\"");
        glueSchema.append("urn:com.sap.b1i.xcellerator:appconfig");
        glueSchema.append("\" targetNamespace=\"");
        glueSchema.append("urn:com.sap.b1i.xcellerator:appconfig");
        glueSchema.append("\" elementFormDefault=\"qualified\"");
        glueSchema.append(" attributeFormDefault=\"unqualified\" version=\"1.0\">");
    }

    /**
     * For adapter "HTTP" this appends <xs:include schemaLocation="HTTP.xsd"/>.
     */
    private void addToGlueSchema(String adapter) {
        glueSchema.append("<xs:include schemaLocation=\"");
        glueSchema.append(adapter);
        glueSchema.append(".xsd\"/>");
    }

    private void finishGlueSchema() {
        glueSchema.append("</xs:schema>");
    }
    
    /**
     * Encoded as UTF-8 to match the encoding in the declaration written by initGlueSchema. The
     * "(Glue-Schema)" argument appears only in log and exception text.
     */
    private void hookInGlueSchema() 
    throws XcelleratorException {
        
        byte[] newDoc= null;
        try {
            newDoc= glueSchema.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new XcelleratorException(ex);
        }
        refreshChangedDoc(newDoc, "xcellerator.xsd", "(Glue-Schema)", 
                          BIZSTORE_XSDGROUP);
    }
    
    /** Hook in internal adapters. */
    private void hookInIntAdapters() 
    throws XcelleratorException {
        // Internal adapters are registered with effMaxInst 0, the same value the external ones
        // get.
        hookInIntAdapter("com.sap.b1i.xcl_keyb.KeybAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_void.VoidAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_htta.HTTAAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_wsas.WSASAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_wsan.WSANAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_dbqi.DBQIAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_dbqo.DBQOAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_dbqp.DBQPAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_dbqr.DBQRAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_oner.OnerAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_onup.OnupAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_ondn.OndnAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_srvc.SrvcAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_onch.OnchAdapter", 0);
        hookInIntAdapter("com.sap.b1i.xcl_cron.CronAdapter", 0);

        // Interactive mode logs a warning and registers the STDI adapter in place of the HTTP and
        // WSA adapters registered otherwise.
        if (isInteractive) {
            logger.log(Level.WARNING, "088");
            hookInIntAdapter("com.sap.b1i.xcl_stdi.StdiAdapter", 0);
        } else {
            hookInIntAdapter("com.sap.b1i.xcl_http.HTTPAdapter", 0);
            hookInIntAdapter("com.sap.b1i.xcl_wsar.WSARAdapter", 0);
            hookInIntAdapter("com.sap.b1i.xcl_wsao.WSAOAdapter", 0);
        }
    }

    /** Hook in an adapter inside this generator. */
    private void hookInIntAdapter(String adClsName, int effMaxInst) 
    throws XcelleratorException {
        // The adapter class is instantiated once with its no-argument constructor, only to read
        // its name and version. The instance is then dropped.
        logger.log(Level.INFO, "025", adClsName);

        try {
            Class entryClass= Class.forName(adClsName);
            B1iAdapter adInst= (B1iAdapter)entryClass.newInstance();
            String adName= adInst.adapterName();
            // Only the first four characters are kept and upper-cased with the English locale, so
            // the key does not depend on the default locale. A name shorter than four characters
            // throws here and is caught below.
            adName= adName.substring(0, 4);
            adName= adName.toUpperCase(java.util.Locale.ENGLISH);
            String adVersion= adInst.getVersion();
            logger.log(Level.INFO, "004", adName + " " + adVersion);
            adInst= null; /* for gc */
            
            /* Is there already an adapter entry with that name? */
            AdapterSeed oldGuy= (AdapterSeed)adapters.get(adName);
            if (oldGuy != null) {
                // A duplicate name is thrown inside the try, so it ends up logged by the catch
                // below instead of stopping initialization.
                throw new XcelleratorException(5, adName);
            }

            /* "shallow constructor" */
            AdapterSeed candidate= new AdapterSeed(adName,
                                                   adVersion,
                                                   entryClass,
                                                   effMaxInst,
                                                   true);

            /* update configuration document if I'm the master node */
            if (isMaster) {
                // The master updates the configuration document named after the adapter plus an
                // underscore, for example "DBQI_", with an empty message since internal adapters
                // carry no schema payload. If this throws, the adapter is not registered.
                updateConfigDoc(null, adName + '_');
                addToGlueSchema(adName);
            }
            // The seed is registered only after the master-side updates succeeded.
            adapters.put(adName, candidate);
            
            /* If this is a pseudo-active adapter, then put it into "pieAdapters" */
            if (SingleAdapterPool.isPseudoActiveAdapter(entryClass)) {
                pieAdapters.add(adName);
            }
        } catch (Throwable th) {
            // Any failure skips only this adapter; the remaining adapters are still hooked in.
            logger.severe(th.toString());
        }
    }

    /** Hook in a new external adapter. */
    private void hookInExtAdapter(String key)
    throws XcelleratorException {
        
        // For key "xcl.adapterclass.foo" the path is basePath/foo.jar. The jar is used only to
        // read schema entries; the classes themselves are loaded with Class.forName.
        String adJarName= basePath + File.separator + 
                          key.substring(ADAPTER_PREFIX.length()) + ".jar";
        // Class names are separated by commas; StringTokenizer skips empty tokens between
        // consecutive commas.
        StringTokenizer stk= new StringTokenizer(props.getProperty(key), ",");
        
        while (stk.hasMoreTokens()) {
            hookInSubAdapter(adJarName, stk.nextToken());
        }
    }

    /** Hook in an adapter or a "sub-adapter". */
    private void hookInSubAdapter(String adJarName, String adClsName)
    throws XcelleratorException {
        // Follows the same steps as hookInIntAdapter, but marks the seed external and refreshes
        // the jar's schemas before registering it.
        logger.log(Level.INFO, "002", adJarName);
        logger.log(Level.INFO, "003", adClsName);

        try {
            Class entryClass= Class.forName(adClsName);
            B1iAdapter adInst= (B1iAdapter)entryClass.newInstance();
            String adName= adInst.adapterName();
            adName= adName.substring(0, 4);
            adName= adName.toUpperCase(java.util.Locale.ENGLISH);
            String adVersion= adInst.getVersion();
            logger.log(Level.INFO, "004", adName + " " + adVersion);
            adInst= null; /* for gc */
            
            /* Is there already an adapter entry with that name? */
            AdapterSeed oldGuy= (AdapterSeed)adapters.get(adName);
            if (oldGuy != null) {
                throw new XcelleratorException(5, adName);
            }

            /* "shallow constructor" */
            AdapterSeed candidate= new AdapterSeed(adName,
                                                   adVersion,
                                                   entryClass,
                                                   0,
                                                   false);
            // If the schemas cannot be read or stored, the exception skips the registration below,
            // and the adapter is only logged.
            refreshSchema(candidate, adJarName);
            adapters.put(adName, candidate);
            
            /* If this is a pseudo-active adapter, then put it into "pieAdapters" */
            if (SingleAdapterPool.isPseudoActiveAdapter(entryClass)) {
                pieAdapters.add(adName);
            }
        } catch (Throwable th) {
            logger.severe(th.toString());
        }
    }
    
    private void refreshSchema(AdapterSeed candidate, 
                               String adJarName) 
    throws XcelleratorException {
        // For adapter "FOOX" the names are FOOX_ for global, FOOX for config, FOOX_I for input and
        // FOOX_O for output, each looked up with ".xsd" appended.
        String glbSchema= candidate.adName + '_';
        String cfgSchema= candidate.adName;
        String iSchema= candidate.adName + "_I";
        String oSchema= candidate.adName + "_O";
        String docuHtml= candidate.adName + ".html";
        ZipFile archive= null;
        try {
            archive= new ZipFile(adJarName);
            // The global and config schemas are mandatory, while the input and output schemas are
            // optional. Only the global schema also drives a configuration document update.
            checkSchema(archive, glbSchema, true, true);
            checkSchema(archive, cfgSchema, false, true);
            checkSchema(archive, iSchema, false, false);
            checkSchema(archive, oSchema, false, false);
            if (isMaster) {
                // The config schema is the one included into the glue schema, so its file name
                // must match the include written here.
                addToGlueSchema(cfgSchema);
            }
        } catch (Throwable th) {
            throw new XcelleratorException(th);
        } finally {
            if (archive != null) {
                try {
                    // Errors on close are ignored, so they cannot hide the outcome of the schema
                    // checks.
                    archive.close();
                } catch (java.io.IOException ex) {}
            }
        }
    }
    
    private void checkSchema(ZipFile archive,
                             String name,
                             boolean hasConfigDoc,
                             boolean mandatory)
    throws XcelleratorException {
        String xsdName= name + ".xsd";
        ZipEntry curr= archive.getEntry(xsdName);
        // A missing optional entry is skipped; a missing mandatory one throws with the entry and
        // archive names.
        if (curr == null) {
            if (!mandatory) {
                return;
            }
            throw new XcelleratorException(6, xsdName + ", " + archive.getName());
        }
        byte[] payload= null;
        try {
            payload= getContent(curr, archive);
        } catch (Throwable ex) {
            throw new XcelleratorException(ex);
        }
        
        // Written to the xsd group under the entry's file name, and only when its content changed.
        refreshChangedDoc(payload, xsdName, archive.getName(), BIZSTORE_XSDGROUP);
        
        // Only the master updates the configuration document, and only for schemas flagged with
        // hasConfigDoc.
        if (hasConfigDoc && isMaster) {
            updateConfigDoc(payload, name);
        }
    }
    
    private void checkDocu(ZipFile archive, String name) 
    throws XcelleratorException {
        // The entry name is used unchanged as the BizStore document name; a missing entry is
        // simply skipped.
        ZipEntry curr= archive.getEntry(name);
        if (curr == null) {
            return;
        }
        byte[] payload= null;
        try {
            payload= getContent(curr, archive);
        } catch (Throwable ex) {
            throw new XcelleratorException(ex);
        }
        
        // Stored in the documentation group instead of the xsd group.
        refreshChangedDoc(payload, name, archive.getName(), BIZSTORE_DOCGROUP);
    }

    private void refreshChangedDoc(byte[] newDoc, 
                                   String name, 
                                   String adapterName,
                                   String group) 
    throws XcelleratorException {
        try {
            BizStoreAccessor acc= wRes.getAccessor();
            // Selects the current BizStore document of that name in the given group, so the stored
            // bytes can be compared with the new ones.
            SingleBzStAccessOperation aop= new 
                SingleBzStAccessOperation(
                    BIZSTORE_BASE, 
                    group, 
                    "SEL", 
                    "unified", 
                    "true", 
                    name, 
                    1, 
                    true);
            acc.execSingleOp(aop);
            int cnt= aop.getPayloadCount();
            // Only exactly one hit is compared; zero hits or several hits go straight on to
            // storing.
            if (cnt == 1) {
                byte[] oldDoc= aop.getPayloadDoc(0);
                CRC32 oldCRC= new CRC32();
                oldCRC.update(oldDoc);
                CRC32 newCRC= new CRC32();
                newCRC.update(newDoc);
                // Equal CRC32 values are taken to mean the content is unchanged, so no write is
                // made.
                if (oldCRC.getValue() == newCRC.getValue()) {
                    return;
                }
            }
            logger.log(Level.INFO, "006", name + ", " + adapterName);
            if (!isMaster) {
                // A non-master node that finds a changed or missing document throws instead of
                // writing. This makes the adapter fail to register there until the master has
                // stored the new version.
                throw new XcelleratorException(94, name + ", " + adapterName);
            }
            SingleBzStStoreOperation sop= new
                SingleBzStStoreOperation(
                    BIZSTORE_BASE,
                    group,
                    "STO",
                    newDoc,
                    "unified",
                    name,
                    0,
                    "[----]B1iP_Xcellerator");
            // Overwrites or creates the document under the same base namespace and group that the
            // select used.
            acc.execSingleOp(sop);

        } catch (Throwable th) {
            throw new XcelleratorException(th);
        }
    }

    private void updateConfigDoc(byte[] schema, String name) 
    throws XcelleratorException {
        logger.log(Level.INFO, "024", name + ".xml");

        BizProcessor bpc= wRes.getBizProcessor();
        BizProcMessage inMsg= null;
        try {
            // Without a schema the message is empty; otherwise the schema bytes travel as the
            // payload under the xml group.
            if (schema == null) {
                inMsg= new BizProcMessage();
            } else {
                inMsg= new BizProcMessage(schema, BIZSTORE_XMLGROUP);
            }
            inMsg.setInitiator("[----]B1iP_Xcellerator");
            // The configDoc property names the document to update, for example "FOOX_".
            inMsg.setProperty("configDoc", name);
            String bizflow= "/com.sap.b1i.system.xc/bfd/updcfgdoc.bfd";
            // The update itself is done by the bizflow, and any failure is wrapped as an
            // XcelleratorException.
            bpc.process(bizflow, inMsg);
        } catch (Throwable th) {
            throw new XcelleratorException(th);
        }
    }
    
    private static byte[] getContent(ZipEntry curr, ZipFile archive) 
    throws Exception {
        InputStream iStr= archive.getInputStream(curr);
        try {
        // The entry size only sizes the output buffer; an unknown size (-1) falls back to 10000
        // bytes.
        int eSize= (int)curr.getSize();
        if (eSize == -1) {
            eSize= 10000;
        }
        ByteArrayOutputStream oStr= new ByteArrayOutputStream(eSize);
        byte[] buffer= new byte[10000];
        int offset= 0;
        // Reads chunks of up to 10000 bytes until the stream reports -1, writing each chunk to the
        // byte buffer.
        for (int readSoFar= iStr.read(buffer, offset, 10000); readSoFar != -1; ) {
           oStr.write(buffer, 0, readSoFar);
           offset+= readSoFar;
           readSoFar= iStr.read(buffer, 0, 10000);
        }
        return oStr.toByteArray();
        } finally {
            // The entry stream is closed even when a read fails.
            iStr.close();
        }
    }
    
}
