package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BPCDefaultProperties;
import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.bizprocessor.DocChangeNotification;
import com.sap.b1i.bizprocessor.GlobalMessageLevelScriptObjectProvider;
import com.sap.b1i.coordservice.COSDefaultProperties;
import com.sap.b1i.coordservice.COSProperties;
import com.sap.b1i.coordservice.CoordService;
import com.sap.b1i.coordservice.CoordServiceException;
import com.sap.b1i.coordservice.LockClient;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.Decorator;
import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PropertyDefaulter;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.utilities.SecureID;
import com.sap.b1i.utilities.Translator;
import com.sap.b1i.xcl_ondn.OndnListener;
import com.sap.b1i.xcl_onup.OnupListener;
import com.sap.b1i.xcl_tools.B1iPExecutor;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is the main xcellerator class. It provides all xcellerator interface methods, which
 * are needed to implement its functionality.
 */

public class Xcellerator
  implements DocChangeNotification
{
  /**
   This string is used as a line delimiter.
   */
  private static final String crlf = System.getProperty ("line.separator");


  /**
   This string is used as an id for the (de-)registration of the BizProcessor in case of file system updates
   of the BizStore.
   */
  private static String id = PseudoGUID.getPseudoGUIDSequenceKey();


  /**
   This flag indicates if the xcellerator framework is initialized.
   */
  private static volatile int initialized = 0;


  /**
   This flag indicates if the xcellerator framework operates in safe mode.
   */
  private static volatile boolean safeMode = false;


  /**
   This flag indicates if the xcellerator framework operates in 'interactive' mode
   */
  private static boolean isInteractive = false;


  /**
   This is the xcellerator singleton.
   */
  private static Xcellerator singleton = new Xcellerator();


  /**
   This is the xcellerator logger.
   */
  private static Logger logger = null;


  /**
   This is the pool of ipo work resource objects.
   */
  private static LRUCachePool ipoWorkResPool = null;

  
  /**
   This is the pool of so called IPO step instances.
   */
  private static IPOStepInstPool ipoStepInstPool = null;


  /**
   This is a cache for application properties
   */
  private static DplAppPropsCache dplAppPropsCache = null;


  /**
   This is a pool for general deployment-related auxiliary properties.
   */
  private static AuxPropsPool auxPropsPool = null;


  /**
   This is the xcellerator's  task scheduler.
   */
  private static volatile XclScheduler scheduler = null;


  /**
   This value controls the WebDAV mode.
   */
  private static volatile int webDavStatus = 0;


  /**
   This flag indicates if the xcellerator only serves as a central repository
   */
  private static volatile boolean COSOnly = false;


  /**
   Connection to a cluster wide lock object. It is used to determine the 'master' node
   of the cluster.
   */
  private static LockClient.JobNsLockObject lObj = null;


  /**
   This is the object which organizes the default properties for xcellerator.
   */
  private static volatile DefaultedProperties props = null;


  /**
   Time stamp of the last (re-)initialization of this Xcellerator instance.
   */
  private static volatile Date since = null;


  /**
   Reference to the report processor, null or the instance of the report processor
   */
  private static volatile ReportProcessor rptprc = null;


  /**
   Implementation of the doc change notification interface of the BizStore.
   Triggers a reinitialization when BizStore documents changed.
   */
  public void OnDocChange (String[] docUris)
  {
    int i =0;
    try
    {
      if (docUris.length > 0)
      {
        for (i=0; i<docUris.length; i++)
        {
          int pos = docUris[i].indexOf ('(');
          String unifiedURI;
          if (pos == -1)
          {
            unifiedURI = docUris[i];
          }
          else if (docUris[i].substring(pos).startsWith("(unified)"))
          {
            unifiedURI = docUris[i].substring (0, pos);
          }
          else
          {
            continue;
          } 
          if (reinit(unifiedURI))
          {
            return;
          }
        }
        return;
      }
      reinit(null);
    }
    catch (Throwable th)
    {
      logger.severe (XcelleratorException.getCallStack(th));
      logger.severe ("BizStore-URI's:\n" + docUris[i]);
    }
  }


  /**
   Determines whether this node holds the cluster wide master lock.
   @return true if this node is the master; otherwise false
   @exception XcelleratorException
   */
  static public boolean isMaster () throws XcelleratorException
  {
    synchronized (singleton)
    {
      try
      {
        if (lObj == null) 
        {
          lObj = LockClient.getJobNsLockObject (CoordService.getJVMID(), 
            "com.sap.b1i.xcl:cluster");          
        }
        lObj.resetReconnectionDetection();
      } 
      catch (CoordServiceException ex)
      {
        throw new XcelleratorException (ex);
      }
      try
      {
        return lObj.acquireLock("B1iMaster", 0);
      } 
      catch (CoordServiceException ex)
      {
        throw new XcelleratorException (ex);
      }
    }
  }

 
  /**
   This is the method which initializes the xcellerator framework.
   @param basePath - specification of a base path to the deployment environment
   @param baseFile - specification of the name of xcellerator's configuration file (relative to basePath)
   @param useB1iPAuth - specification of whether B1iP authentication is to be used
   @exception XcelleratorException
   */
  static public void initialize (String basePath, String baseFile, boolean useB1iPAuth)
    throws XcelleratorException
  {
    initialize (basePath, baseFile, useB1iPAuth, false);
  }


  /**
   This is a variant of the method
   {@link #initialize(java.lang.String, java.lang.String, boolean) <b>initialize(String, String, boolean)</b>}
   which additionally takes the flag for the interactive mode.
   @exception XcelleratorException
   */ 
  static private void initialize (String basePath, String baseFile, boolean useB1iPAuth,
    boolean isInteractive)
    throws XcelleratorException
  {
    synchronized (singleton)
    {
      if (initialized != 0)
      {
        throw new XcelleratorException (3);
      }
      since = new Date();
      System.runFinalizersOnExit (true);
      B1iProperties.setProperty ("basePath", basePath);
      String cfgFile = basePath + baseFile;
      Xcellerator.isInteractive = isInteractive;
      IPOWorkResource wRes = null;
      try
      {
        // assume xcellerator ready for usage
        initialized = 1;
        
        // initialize the xcellerator logging environment
        Logger root = Logger.getLogger("");
        if (root != null) root.addHandler (new XclLoggingHandler());
        logger = PackageLogger.getLogger("com.sap.b1i.xcellerator","XcelleratorMsgs");
              
        // version and configuration file
        logger.log (Level.INFO, "000", "Xcellerator Vers. " + Version.getVersion());
        logger.log (Level.INFO, "000", "cfgFile: " + cfgFile);
        logger.log (Level.INFO, "000", "use B1iP Auth.: " + useB1iPAuth);
        String[][] issues;
        if ((issues = Version.checkCompatibility()) != null)
        {
          StringBuffer report = new StringBuffer();
          for (int i=0; i<issues.length; i++)
          {
            report.append ("(");
            report.append (issues[i][0]);
            report.append (",");
            report.append (issues[i][1]);
            report.append (",");
            report.append (issues[i][2]);
            report.append (")");                        
          }
          throw new XcelleratorException (86, report.toString());
        }

        // log the default locale
        java.util.Locale def = java.util.Locale.getDefault();
        logger.log (Level.INFO, "147", def.toString());
        
        // read in the configuration data needed for initialization
        PropertyDefaulter[] defaults = new PropertyDefaulter[3];
        defaults[0] = new COSDefaultProperties();
        defaults[1] = new BPCDefaultProperties();
        defaults[2] = new XCLDefaultProperties();
        props = new DefaultedProperties (defaults, cfgFile);
        logger.log (Level.INFO, "001", props);
       
        // without a configured hostname the coordination service runs on plain COS properties;
        // otherwise on the xcellerator properties
        String hostname = props.getStringProperty ("cos.hostname");
        Object coordProps;
        if (hostname.length() == 0)
        {
          coordProps = new COSProperties();
        }
        else
        {
          coordProps = props;
        }
        logger.log (Level.INFO, "148");
        if (!CoordService.operate ((DefaultedProperties) coordProps, true))
        {
          throw new XcelleratorException (4);
        }
        logger.log (Level.INFO, "149");
        int cosOpMode = props.getIntProperty ("cos.operationmode");
        if (cosOpMode == -3)
        {
          COSOnly = true;
          return;
        }        
      
        // read the SecureID parameters
        SecureID.initialize();
        
        // arm the executor with the security restrictions resulting from the whitelist
        B1iPExecutor.initializeWhiteList (props);
        
        // BizProcessor parameters
        int maxDumpsize = props.getIntProperty ("bpc.maxDumpSize");
        BizProcessor.setMaxDumpSize (maxDumpsize);
        BizProcessor.setInternalDocProvider (new InternalDocuments());
        BizProcessor.setInternalCommandProvider (new InternalCommands());
        BizProcessor.setGlobalMessageLevelScriptObjects 
          (new GlobalMessageLevelScriptObjectProvider[] {new StepIO()});
        
        String allowBest = props.getStringProperty ("bpc.allowBestXslProfile");
        int historyDepth = props.getIntProperty ("bpc.historyDepth");
        BizProcessor.setGlbHistoryDepth(historyDepth);
        if (allowBest.equals("false"))
        {
          BizProcessor.setAllowBestXslProfile(false);
        }
        else
        {
          BizProcessor.setAllowBestXslProfile(true);
        }
        
        int threads = props.getIntProperty ("bpc.threads");
        BizProcessor.setThLimit (threads);
        
        int cancelPeriod = props.getIntProperty ("xcl.cancelPeriod");
        BizProcessor.setGracePeriod (cancelPeriod);

        String singleDumps = props.getStringProperty ("xcl.singledumps");
        if (singleDumps.equals ("false"))
        {
          IPOStepInstance.setSingleDumps (false);
        }
        
        // do the shutdown details and safe mode flag
        String shutdownDetails = props.getStringProperty ("xcl.shutdown");
        InternalDocuments.setShutdownDetails (shutdownDetails);
        String save = props.getStringProperty ("xcl.safemode");
        if (save.equals ("true"))
        {
          safeMode = true;
        }
        
        // and of course the WebDAV status
        String webDAV = props.getStringProperty ("xcl.webdav");
        if (webDAV.equals ("readonly"))
        {
          webDavStatus = 1;
        }
        else if (webDAV.equals ("full"))
        {
          webDavStatus = 2;
        }
        
        // HTTP settings
        
        // session timeout
        int sessionTO = 10;
        String sessionTOS = props.getStringProperty ("xcl.http.sessionTimeout");
        try
        {
          sessionTO = Integer.parseInt (sessionTOS);
          if (sessionTO <= 0)
          {
            sessionTO = 1;
          }
        } catch (NumberFormatException ex)
        {
          sessionTO = 10;   
        }
        
        // logon time out
        int logonTO = 10;
        String logonTOS = props.getStringProperty ("xcl.http.logonTimeout");
        try
        {
          logonTO = Integer.parseInt (logonTOS);
          if (logonTO <= 0)
          {
            logonTO = 1;
          }
        } catch (NumberFormatException ex)
        {
          logonTO = 10;   
        }
        
        // only local communication
        boolean localOnly = true;
        String localOnlyS = props.getStringProperty ("xcl.http.localOnly");
        if (localOnlyS.equals ("false"))
        {
          localOnly = false;
        }
        
        // enable the XSRF token feature
        boolean xsrfEnable = false;
        String xsrfEnableS = props.getStringProperty ("xcl.http.xsrf");
        if (xsrfEnableS.equals ("true"))
        {
          xsrfEnable = true;
        }
        
        // on auth check property
        String on_authcheck_dummy = props.getStringProperty ("xcl.http.on_authcheck");
        AuthConfigCache.setOnAuthCheckDummy (on_authcheck_dummy);
        
        // pass on the control data of the HTTPAuthSessionHandler                
        HTTPAuthSessionHandler.setGlobalConfig (localOnly, safeMode, useB1iPAuth,
          xsrfEnable, sessionTO, logonTO);
        
        // do the rdbms registration  
        String DBDriver, DBUrl, DBOwner, DBUser, DBpwd;
        DBDriver = props.getStringProperty ("bpc.jdbc_driver");
        DBUrl = props.getStringProperty ("bpc.jdbc_url");
        DBOwner = props.getStringProperty ("bpc.jdbc_owner");
        DBUser = props.getStringProperty ("bpc.jdbc_user");
        DBpwd = props.getStringProperty ("bpc.jdbc_password");
        String DBencPwd = props.getStringProperty ("bpc.jdbc_encpassword");
        if (DBencPwd.length() > 0)
        {
          Decorator dc = new Decorator();
          String newMode = dc.check (DBencPwd);
          if (newMode.equals(DBencPwd))
          {
            DBpwd = Translator.translateFrom(DBencPwd);
          }
          else
          {
            DBpwd = newMode;
          }
        }
        DBLayer.registerRDBMS (DBDriver, DBUrl, DBOwner, DBUser, DBpwd);
        int dbcRetries = props.getIntProperty ("xcl.dbcretries");
        int retries = 0;
        logger.log (Level.INFO, "150");
        for (;;)
        {
          try
          {
            (DBLayer.getDBConnection()).dispose();
            logger.log (Level.INFO, "151");
            break;
          } catch (java.sql.SQLException ex)
          {  
            if (dbcRetries >= 0)
            {
              if (retries >= dbcRetries)
              {
                throw new XcelleratorException (90);
              }
              else
              {
                retries++;
              }
            }
            logger.log (Level.WARNING, "152", ex.toString());
            Thread.sleep (1000);
          }
        }

        // create the pool for ipo work resource objects
        ipoWorkResPool = new LRUCachePool ("ipoWorkResPool", false, 120, 1, 1, 1, 0,
          new IPOWorkResFactory());
        
        // we want to make this node known so that we can dump the OnerSequenceTracker space
        // if we win the 'master election'
        LockClient.JobNsLockObject nodeInit = null;
        try
        {
          nodeInit = LockClient.getJobNsLockObject(CoordService.getJVMID(),
            "com.sap.b1i.xcl:cluster");
          nodeInit.resetReconnectionDetection();
          if (!nodeInit.acquireLock("NodeInit", -1))
          {
            throw new XcelleratorException (93);                             
          }
          boolean isMasterForNow = isMaster();
          if (isMasterForNow)
          {
            OnerSequenceTracker.resetSpace();
          }

          // compute the application path
          File cfgFileHandle = new File (cfgFile);
          File canonicalCfgFile = new File (cfgFileHandle.getCanonicalPath());
          String parent = canonicalCfgFile.getParent();

          if (!safeMode)
          {
            // create the adapter pool
            String adPath = parent + File.separator + "WEB-INF" + File.separator + "lib";
            AdapterPool.initialize (props, adPath, isInteractive, isMasterForNow);

            // create the application pool
            AppDeployment.initialize (isMasterForNow, safeMode);

            // create the application properties cache
            dplAppPropsCache = new DplAppPropsCache();

            // create the aux props cache
            auxPropsPool = new AuxPropsPool();

            // this holds and manages the IPO step instances
            ipoStepInstPool = new IPOStepInstPool();

            // enable the inbound listeners
            handleListeners (true, false);

            // arm the ReportAnchor
            String reporting = props.getStringProperty ("xcl.reporting");
            if (reporting.equals ("true"))
            {
              ReportAnchor.allowReporting (parent);
            }
            
            // take care of roles
            String noRoles = props.getStringProperty ("xcl.noRoles");
            if (noRoles.equals ("false"))
            {
              InternalDocuments.setRoles (true);
            }
            
            // handle recovery activation
            if (isMasterForNow)
            {
              handleRecoveryActivation();

              // trigger iPs conforming to the ONUP adapter
              handleOnUp();
            }
            AdapterPool.setAvailability (true);

            // bootstrap participation at ONCH network if configured
            Onch.initialize();

            // bootstrap Cron 
            Cron.initialize();

            // create the scheduler
            int xclThreads = props.getIntProperty("xcl.threads");
            scheduler = new XclScheduler (xclThreads, 10);
          }
          else
          {
            try
            {
              // load the application deployment in safe mode as well
              AppDeployment.initialize (isMasterForNow, safeMode);
            }
            catch (Throwable th)
            {
              logger.log (Level.WARNING, "176", th.toString());    
            }
          }

          // register xcellerator for BizStore document change notifications
          BizStoreAccessor.registerDocChangeNotification (id, new Xcellerator());
          logger.log (Level.INFO, "079");
        }
        finally
        {
          if (nodeInit != null)
          {
            try
            {
              nodeInit.releaseLock("NodeInit");
            }
            catch (CoordServiceException ex)
            {
              // if reconnection issue has occurred the connection to the lock object
              // has been invalidated automatically
              if (!ex.reConnected())
              {
                throw ex;
              }
            }
          }
        }
      }
      catch (XcelleratorException ex)
      {
        initialized = 2;
        throw ex;
      }
      catch (Throwable th)
      {
        initialized = 2;
        throw new XcelleratorException (th);
      }
    }
  }
  
  
  /**
   Getter method for the xcellerator initialization properties.
   @return Xcellerator's initialization properties.
   */
  static DefaultedProperties getInitProps ()
  {
    return props;      
  }
  
  
  /**
   Get the time stamp for the last xcellerator reinitialization.
   @return time stamp of the last reinitialization
   */
  static Date getLastReinit()
  {
    return since;
  }
  

  /**
   This helper method is triggered during the (re-)initialization to start the recovery
   activation routine, if enabled.
   @exception XcelleratorException
   */
  static private void handleRecoveryActivation() throws XcelleratorException
  {
    String recovery = props.getProperty ("xcl.recovery");
    if (!recovery.equals ("enabled"))
    {
      return;
    }
    IPOWorkResource wRes = getIPOWorkResourceInternal();
    if (wRes == null)
    {
      throw new XcelleratorException (97);
    }
    Recovery.recovact (wRes);
  }
  
  
  /**
   This helper method is triggered by method 'initialize' to trigger IP's bound to the ONUP
   adapter.
   @exception XcelleratorException
   */
  static private void handleOnUp() throws XcelleratorException
  {
    AdapterPool.AdapterSeed seed = AdapterPool.getAdapter ("ONUP");
    SingleAdapterPool pool = seed.getPool (true);
    if (pool ==  null)
    {
      throw new XcelleratorException (84);
    }    
    AdapterPool.setAvailability (1);
    try
    {  
      pool.setAvailability (true);
      String [] ipoSteps = AppDeployment.enumIPOSteps();
      for (int i=0; i<ipoSteps.length; i++)
      {
        String curr = ipoSteps[i] + "#Ip";
        IPOStepURI uri = new IPOStepURI (curr);
        AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri(uri);
        if (cfg != null && cfg.getAdapter().equals ("ONUP"))
        {
          logger.log (Level.FINE, "137", ipoSteps[i]);
          OnupListener.trigger (uri);
        }
      }
    }
    finally
    {
      pool.setAvailability (false);      
    }
  }  
  
  
  /**
   This helper method is triggered by the method 'shutdown' to trigger IP's bound to the ONDN
   adapter.
   @exception XcelleratorException
   */
  static private void handleOnDn() throws XcelleratorException
  {
    AdapterPool.AdapterSeed seed = AdapterPool.getAdapter ("ONDN");
    SingleAdapterPool pool = seed.getPool (true);
    if (pool ==  null)
    {
      throw new XcelleratorException (84);
    }    
    AdapterPool.setAvailability (1);
    String [] ipoSteps = AppDeployment.enumIPOSteps();
    for (int i=0; i<ipoSteps.length; i++)
    {
      String curr = ipoSteps[i] + "#Ip";
      IPOStepURI uri = new IPOStepURI (curr);
      AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri (uri);
      if (cfg != null && cfg.getAdapter().equals ("ONDN"))
      {
        logger.log (Level.FINE, "138", ipoSteps[i]);
        OndnListener.trigger (uri);
      }
    }
  }
  

  /**
   This is the method which reinitializes the xcellerator framework as a result of a
   modification of a BizStore document.
   @param docName name of the document which caused the trigger, or null
   @return true after a full reinitialization; false otherwise
   */
  static boolean reinit (String docName)
  {
    synchronized (singleton)
    {
      if (initialized != 1)
      {
        return false;
      }
      try
      {
        String singleApp = null;

        // Step I: Figure out how much we have to reinit  
        if (docName != null)
        {
          if (AppDeployment.isDeploymentSource (docName))
          {
            logger.log (Level.INFO, "114");
          }
          else
          {
            if (AppDeployment.getAppDef (docName, safeMode) == null)
            {
              return false;
            }
            singleApp = docName;
            logger.log (Level.INFO, "116", singleApp);
          } 
        }       
        
        // Step II: update last reinitialization time stamp
        since = new Date();

        // Step III: Now go ahead and refresh the content of the caches and pools managed by xcellerator
        if (!safeMode)
        {
          // Stop the scheduler thread 
          scheduler.suspendScheduler(true, false);

          // shutdown Cron and ONCH service
          Cron.shutdown();
          Onch.shutdown (true);
          handleListeners (false, false);

          // cancel all iPs with running or waiting BPC
          cancelAllIPOFlows();

          // release all cached instances
          if (singleApp == null)
          {
            ipoStepInstPool.shutdown();
          }
          else
          {
            ipoStepInstPool.invalidateApp (singleApp);
          }

          // make sure no adapter resources are left
          AdapterPool.setAvailability (false);

          // clean the props cache
          if (singleApp == null)
          {
            dplAppPropsCache.shutdown();
          }
          else
          {
            dplAppPropsCache.invalidateApp (singleApp);
          }

          // clean the aux props cache
          if (singleApp == null)
          {
            auxPropsPool.shutdown();
          }
          else
          {
            auxPropsPool.invalidateApp (singleApp);
          }

          // reinitialize the application deployment
          AppDeployment.initialize (isMaster(), safeMode);

          // enable new inbound adapter instances
          handleListeners (true, false);

          // handle recovery activation
          boolean isMasterForNow = isMaster();
          if (isMasterForNow)
          {
            handleRecoveryActivation();
          }
          AdapterPool.setAvailability (true);

          // join ONCH again
          Onch.initialize();

          // bootstrap Cron 
          Cron.initialize();

          // restart the scheduler
          scheduler.suspendScheduler(false, false);
        }
        else
        {
          cancelAllIPOFlows();
          try
          {
            AppDeployment.initialize (isMaster(), safeMode);
          }
          catch (Throwable th)
          {
            logger.log (Level.WARNING, "176", th.toString());    
          }
        }
        logger.log (Level.INFO, "115");
        if (singleApp != null)
        {
          return false;
        }
        else
        {  
          return true;
        }
      } catch (Throwable th)
      { 
        try
        {
          StringBuffer stb = new StringBuffer();
          stb.append (th.toString());
          stb.append (crlf);
          stb.append (XcelleratorException.getCallStack (th));
          logger.log (Level.SEVERE, "117", stb.toString());
          shutdown();
        }
        catch (XcelleratorException ex)
        {
          ex.dump2Log (logger);
        }
        return false;
      }
    }  // synchronized
  }
  
  
  /**
   This method cancels all iPs with running BPC instances
   @exception XcelleratorException
   */
  static private void cancelAllIPOFlows() throws XcelleratorException
  {
    Vector bpcInstances = new Vector();
    String[][] steps = IPOStepInstance.getCurrentExecutions();
    for (int i=0; i<steps.length; i++)
    {
      String tid = steps[i][0];
      IPOStepInstance curr = IPOStepInstance.getInstanceByJobID (tid);
      if (curr != null)
      {
        IPOWorkResource wRes = curr.getIPOWorkResource();
        if (wRes != null)
        {
          bpcInstances.add (wRes.getBizProcessor());
        }
      }
    }
    Iterator it = bpcInstances.iterator();
    while (it.hasNext())
    {
      BizProcessor curr = (BizProcessor) it.next();
      curr.cancel (false);
    }
    if (steps.length > 0)
    {
      boolean pending;
      do
      { 
        if (BizProcessor.wait4NextCompletion (100) == 0)
        {
          break;
        }
        pending = false;
        for (int i=0; i<steps.length; i++)
        {
          String currTid;
          if ((currTid = steps[i][0]) != null)
          { 
            IPOStepInstance curr = IPOStepInstance.getInstanceByJobID (currTid);
            if (curr == null)
            {
              steps[i][0] = null;
            }
            else
            {
              pending = true;
            }
          }
        }
      } while (pending);        
    }
  }
  

  /**
   This method takes care of enabling / disabling the inbound listeners.
   @param enable true, if xcellerator needs to enable the listeners for the inbound adapter 
   instances; otherwise false.
   @param ondn true, if the listeners bound to the ONDN adapter are to be kept when
   disabling; otherwise false
   @exception XcelleratorException
   */
  static private void handleListeners (boolean enable, boolean ondn) throws XcelleratorException
  {            
    if (enable)
    {
      logger.log (Level.INFO, "085");
    }
    else
    {
      logger.log (Level.INFO, "086");
    }
    String [] ipoSteps = AppDeployment.enumIPOSteps();
    for (int i=0; i<ipoSteps.length; i++)
    {
      String curr = ipoSteps[i] + "#Ip";
      logger.log (Level.FINE, "087", curr);
      IPOStepURI uri = new IPOStepURI (curr);
      AdapterProperties cfg = AppDeployment.getCfgPropsByIPOStepUri (uri);
      if (cfg != null)
      {
        boolean ret = AdapterPool.isPseudoActiveAdapter (cfg);
        if (!ret)
        {
          if (!enable) 
          {
            if (!(ondn && cfg.getAdapter().equals("ONDN")))
            {
              AdapterPool.removeListenerFor (cfg);
            }
          }
          else
          {
            AdapterPool.handleListenerFor (cfg, enable);
          }
        }
      } 
    }
  }
  
  
  /**
   This method indicates if xcellerator is running in 'interactive' mode or not.
   @return true if running in interactive mode; otherwise false
   @exception XcelleratorException xcellerator is not running (not initialized)
   */
  static public boolean inInteractiveMode() throws XcelleratorException
  {
    if (!isInitialized())
    {
      throw new XcelleratorException (21);
    }
    return isInteractive;
  }


  /**
   This method indicates if xcellerator is running in 'safe' mode or not.
   @return true if running in safe mode; otherwise false
   @exception XcelleratorException xcellerator is not running (not initialized)
   */
  static public boolean inSafeMode() throws XcelleratorException
  {
    if (!isInitialized())
    {
      throw new XcelleratorException (21);
    }
    return safeMode;
  }
  
  /**
   This method takes care of the xcellerator shutdown.
   @exception XcelleratorException
   */
  static public void shutdown() throws XcelleratorException
  {
    synchronized (singleton)
    {
      logger.log (Level.INFO, "080");
      if (COSOnly)
      {
        initialized = 2;
        return;
      }
      if (!safeMode)
      {  
        if (scheduler != null)
        {  
          scheduler.cancelScheduler(false);
        }  
        Onch.shutdown (false);
        Cron.shutdown();
        handleListeners (false, true);
        BizProcessor.cancelAll (true);  // patch up accidental hanging BP's
        if (isMaster())
        {
          handleOnDn();
          BizProcessor.cancelAll(true);  // patch up accidental hanging BP's if any during handleOnDn
        }
        logger.log (Level.CONFIG, "081");
        if (ipoStepInstPool != null)
        {
          ipoStepInstPool.shutdown();
        }
        AdapterPool.setAvailability (false);
        try
        {
          ReportAnchor.shutdown();
        }
        catch (Throwable th)
        {
          logger.severe (XcelleratorException.getCallStack (th));
        }
      }
      else
      {
        BizProcessor.cancelAll (true);  // patch up accidental hanging BP's
      }  
      BizProcessor.setInternalDocProvider (null);
      try
      {
        BizStoreAccessor.removeDocChangeNotification (id);
      } catch (BizProcException ex)
      {
        ex.dump2Log (logger);
      }
      if (!safeMode)
      {  
        if (dplAppPropsCache != null)
        {  
          dplAppPropsCache.shutdown();
        } 
        if (auxPropsPool != null)
        {  
          auxPropsPool.shutdown();
        } 
        logger.log (Level.INFO, "082");
        AdapterPool.shutdown();
      }  
      logger.log (Level.INFO, "083");
      if (ipoWorkResPool != null)
      {
        ipoWorkResPool.kill();
      }
      DBLayer.shutdownRDBMS();
      if (isMaster())
      {
        OnerSequenceTracker.resetSpace();
        try
        {
          lObj.releaseLock("B1iMaster");
        } catch (CoordServiceException ex)
        {
          if (!ex.reConnected())
          {
            throw new XcelleratorException (ex);
          }
        }
      }
      lObj.dispose();
      lObj = null;
      initialized = 2;
      logger.log (Level.INFO, "084");
    }
  }
  
  
  /**
   Getter for the scheduler reference.
   @return Scheduler reference
   */
  static XclScheduler getScheduler()
  {
    return scheduler;
  }
    
  
  /**
   This static method checks, if xcellerator has properly been initialized.
   @return true, if xcellerator has properly been in initialized; otherwise false
   */
  static boolean isInitialized()
  {
    if (initialized != 1)
    {
      return false;
    }  
    return true;
  }
  
  
  /**
   This static method returns the properties pool of a named application. 
   @param appUri - name of the application
   @return Properties of the named application or null.
   @exception XcelleratorException xcellerator is not initialized properly
   */
  static BFProperties getDplAppProps (String appUri) throws XcelleratorException
  {
    if (!isInitialized())
    {
      throw new XcelleratorException (21);
    }
    return dplAppPropsCache.getProps (appUri);
  }
  
  
  /**
   This static method returns a certain aux props evaluator.
   @param uri - IPOStepURI object denoting the step for which the aux props are to be regarded
   @param isInbound - flag indicating whether to look into inbounds (true) or outbounds (false)
   @return Aux props evaluator or null.
   @exception XcelleratorException xcellerator is not initialized properly
   */
  static AuxPropsPool.AuxPropsEvaluator getAuxPropsEvaluator (IPOStepURI uri, boolean isInbound) 
    throws XcelleratorException
  {
    if (!isInitialized())
    {
      throw new XcelleratorException (21);
    }
    return auxPropsPool.getPropsEvaluator (uri, isInbound);
  }
  
  
  /**
   This public method provides an IPOWorkResource object made available by the work
   resource pool.
   @return Instance of {@link IPOWorkResource}
   @exception XcelleratorException Xcellerator has not been initialized
   */
  static public IPOWorkResource getIPOWorkResource() throws XcelleratorException
  {
    if (!isInitialized())
    {
      throw new XcelleratorException (21);
    }    
    return getIPOWorkResourceInternal();
  }
  

  /**
   This method returns the status of xcellerator's WebDAV functionality
   @return 0 if disabled, 1 if read only, 2 if full access
   @exception XcelleratorException xcellerator is out of service
   */
  static public int getWebDavStatus() throws XcelleratorException
  {
    if (!isInitialized())
    {
      throw new XcelleratorException (21);
    }
    return webDavStatus;
  }
  
  
  /**
   This method simply indicates if xcellerator is (cos-) configured as a mere
   repository or if it is a full xcellerator instance
   @return true, if it is a repository; false otherwise
   @exception XcelleratorException xcellerator is not initialized
   */
  static public boolean isCOSOnly() throws XcelleratorException
  {
    if (!isInitialized())
    {
      throw new XcelleratorException (21);
    }
    return COSOnly;
  }
  
  
  /**
   This method provides an IPOWorkResource object made available by the work resource pool.
   This method differs to 'getIPOWorkResource()' in that it is not dependent on xcellerator's
   initialization state; in particular it can also be used when xcellerator is shutting down.
   @return Instance of {@link IPOWorkResource}
   @exception XcelleratorException problem with obtaining an IPOWorkResource object
   */
  static IPOWorkResource getIPOWorkResourceInternal() throws XcelleratorException
  {
    try
    {
      return ((IPOWorkResource) ipoWorkResPool.getItem("*", false, false));
    } catch (Throwable th)
    {
      throw new XcelleratorException (th);
    }  
  } 


  /**
   This method returns true when the passed in URI qualifies an ipo step triggering point. 
   @param uri IPOStepURI + AdapterSpec specification of an ipo step trigger point
   @return true if existing; otherwise false
   @exception XcelleratorException no valid URI passed in
   */
  static public boolean existsIPO (String uri) throws XcelleratorException
  {
    AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri (uri);
    if (def == null)
    {
      return false;
    }  
    else
    {
      return true;
    }  
  }
  
  
  /**
   This method returns the adapter name for the ipo step trigger point qualified by the URI
   passed in. 
   @param uri IPOStepURI + AdapterSpec specification of an ipo step trigger point
   @return Adapter Name if the step has a trigger-type adapter attached to. 
   @exception XcelleratorException no valid URI passed in
   */
  static public String getIPOTriggerAdapter (String uri) throws XcelleratorException
  {
    AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri (uri);
    if (def == null)
    {
      return null;
    }  
    AppDeployment.IOCfg cfg = def.getIp();
    if (cfg == null)
    {
      return null;
    }  
    return cfg.cfgProps.getAdapter();
  }
  
  
  /**
   This method assists in initiating the communication sessions with external channels 
   (i.e. determining the ipo step for inbound trigger situations).
   @param mediator [IN] - reference to the invocation mediator, which is the messenger and go-between of the
   communication initiator and the xcellerator framework.
   @param uri [IN] - ipo step uri part (canonical repr. of the ipo step in the application)
   @param sUri [IN] - full string representation of the communication channel uri
   @param passThrough [IN] - optional pass through object containing additional protocol specific arguments.<br>
   Type depends on the trigger point adapter
   @param silentSuspending [IN] - If false, an exception is returned to the invocation mediator in case the
   iP is not activated. Otherwise the invocation state is merely reset.
   @param triggerAdapter [IN] - name of the trigger adapter the iP is bound to.
   */
  static void trigger (InvocationMediator mediator, IPOStepURI uri, String sUri, Object passThrough, 
    boolean silentSuspending, String triggerAdapter)
  {
    try
    {
      AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri (sUri);
      if (def == null)
      {
        RejectedException rex = new RejectedException (45, 0, sUri);    
        mediator.setResult (rex);
        return;
      }
      if (!def.onerTracker.isActivated())
      {
        if (silentSuspending)
        {
          mediator.setInvocationState (InvocationResult.IVS_DEACTIVATED);
          return;
        }
        else
        {
          RejectedException rex = new RejectedException (78, 1, sUri);
          new InvocationResult (rex);
          mediator.setResult (rex);
          return;
        }
      }
      boolean setSequential = true;
      if (def.isSequential() == 0)
      {  
        setSequential = false;
      }  
      mediator.setSequential (setSequential);
      IPOStepInstance inst = ipoStepInstPool.getInstance (uri);
      inst.executeOuter (mediator, mediator.cursorInstance, 
        passThrough, null, silentSuspending, true, false);
    } catch (XcelleratorException ex)
    {
      mediator.setResult (ex);
    } catch (Throwable th)
    {
      mediator.setResult (new XcelleratorException (th));
    } 
  }
  
  
  /**
   This method executes an application service.
   @param uri [IN] - reference the application service in the context of its application
   @param wRes [IN] - IPOWorkResource object (possibly null) which takes care of the runtime representation
   @param inMsg [IN] - BizProcMessage, which will be processed by the service flow
   @return Result message from a successful execution.
   @exception XcelleratorException
   @exception RejectedException
   */   
  static public BizProcMessage triggerSrvc (IPOStepURI uri, IPOWorkResource wRes, BizProcMessage inMsg)
    throws XcelleratorException, RejectedException
  {
    String sUri = uri.getCanonicalURI (true, false);
    if (safeMode)
    {
      throw new RejectedException (99, 1, sUri);
    }    
    
    // locate adapter properties defining the inbound facility.
    AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri (sUri);
    if (def == null)
    {
      throw new RejectedException (45, 0, sUri);    
    }
    AppDeployment.IOCfg cfg = def.getIp();
    String name = cfg.cfgProps.getAdapter();
    if (name.equals ("DBQI"))
    {
      String qName = cfg.cfgProps.getProperty ("queue");
      if (qName.startsWith ("_"))
      {
        throw new XcelleratorException (88, sUri);
      }  
    }    
    if (!def.onerTracker.isActivated())
    {
      throw new RejectedException (78, 1, sUri);
    }    
    IPOStepInstance inst = ipoStepInstPool.getInstance (uri);
    InvocationResult result = new InvocationResult();
    inst.executeInner (result, null, null, wRes, inMsg, false, false, false);
    XcelleratorException ex = result.getException();
    if (ex != null)
    {
      throw ex;
    }
    BizProcMessage ret = result.getRetMsg();
    if (ret != null)
    {  
      String tid = result.getTid();
      if (tid == null)
      {
        tid = "";
      }  
      ret.setPrivilegedProperty ("srvctid", tid);
    }  
    return ret;
  } 
  
  
  /**
   This method takes care of triggering an ipo step by throwing an exception in case the
   iP is not activated. It optionally converts the output document.
   @param sUri [IN] - full string representation of the communication channel uri
   @param inMsg [IN] - BizProcMessage input message, which will be processed by the BPC flow
   @param convert [IN] - if true, output document will be converted into the canonical repr. of the application
   @return Result message from a successful execution.
   @exception XcelleratorException
   @exception RejectedException
   */
  static public BizProcMessage triggerSrvcBf (String sUri, BizProcMessage inMsg, boolean convert)
    throws XcelleratorException, RejectedException
  {
    if (safeMode)
    {
      throw new RejectedException (99, 1, sUri);
    }    
    
    // locate adapter properties defining the inbound facility.
    AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri (sUri);
    if (def == null)
    {
      throw new RejectedException (45, 0, sUri);    
    }
    AppDeployment.IOCfg cfg = def.getIp();
    String name = cfg.cfgProps.getAdapter();
    if (name.equals ("DBQI"))
    {
      String qName = cfg.cfgProps.getProperty ("queue");
      if (qName.startsWith ("_"))
      {
        throw new XcelleratorException (88, sUri);
      }  
    }    
    if (!def.onerTracker.isActivated())
    {
      throw new RejectedException (78, 1, sUri);
    }    
    
    IPOStepURI uri = new IPOStepURI (sUri);
    IPOStepInstance inst = ipoStepInstPool.getInstance (uri);
    InvocationResult result = new InvocationResult();
    inst.executeOuter (result, null, null, inMsg, false, true, false);
    XcelleratorException ex = result.getException();
    if (ex != null)
    {
      throw ex;
    }
    BizProcMessage ret = result.getRetMsg();
    if (ret != null)
    {
      if (convert)
      {
        BFProperties rProps = result.getOriProps();
        String oPlType = rProps.getProperty ("bpm.pltype");
        if (oPlType == null)
        {  
          oPlType = "xml";
        }   
        else if (oPlType.equals (""))
        {
          oPlType = "xml";
        }  
        ret.setBFProperties(rProps);
        try
        {
          ret.convert2PayloadType(oPlType, null);
        } catch (BMException bmException)
        {
          throw new XcelleratorException (bmException);
        } 
      }
      String tid = result.getTid();
      if (tid == null)
      {
        tid = "";
      }  
      ret.setPrivilegedProperty ("srvctid", tid);
    }
    return ret;      
  }  
  
  
  /**
   This method takes care of pinging the application service denoted by its ipo step uri.
   @param sUri - service specification, i.e. URI which denotes the function representation
   within the application and therewith also the iP implementing the service content.
   @return 0 if available, 1 if unknown, 2 if bound to an internal DBQI queue, 3 if not activated
   @exception XcelleratorException valid application service specification not provided
   */
  static public int srvcPing (String sUri) throws XcelleratorException
  {
    // locate adapter properties defining the inbound facility.
    AppDeployment.IPODef def = AppDeployment.getIPODefByIPOStepUri (sUri);
    if (def == null)
    {
      return 1;
    }
    AppDeployment.IOCfg cfg = def.getIp();
    String name = cfg.cfgProps.getAdapter();
    if (name.equals ("DBQI"))
    {
      String qName = cfg.cfgProps.getProperty ("queue");
      if (qName.startsWith ("_"))
      {
        return 2;
      }  
    }    
    if (!def.onerTracker.isActivated())
    {
      return 3;
    }  
    return 0;    
  }
}
