/*
 * Hands out IPOStepInstance objects per IPO step URI from a pool, with the provider creating one
 * item factory per key. For a step whose definition is sequential, that factory allows one live
 * instance: after building it, further requests get null until destroyInstance clears the flag.
 * getInstance turns that null into a BUSY RejectedException. invalidateKey and invalidateApp drop
 * entries; shutdown, also called from finalize, kills the pool.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;

import java.util.logging.Level;
import java.util.logging.Logger;

class IPOStepInstPool
{
  private LRUCachePool                    pool   = new LRUCachePool("IPOStepInstPool", false, 0, 0, 0, 0, 0, 0, new IPOStepInstPoolFactoryProvider());
  private static Logger                   logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

  IPOStepInstPool()
  {
  }

  void invalidateKey(IPOStepURI uri)
  {
    pool.invalidateKey(uri);
    
    return;
  }

  /**
   * Unknown application names do nothing. For every deployment and every IPO definition in it,
   * builds the step URI "/" + deployment + app + "/" + step and invalidates that key.
   */
  void invalidateApp(String appName)
    throws XcelleratorException
  {
    AppDeployment.AppDef appDef = AppDeployment.getAppDef(appName);

    if (appDef == null)
    {
      return;
    }

    String[] dpls   = appDef.enumDeployments();

    for (int i = 0; i < dpls.length; i++)
    {
      AppDeployment.DeployedApp appD = appDef.getDeployment(dpls[i]);
      String[] ipoSteps = appD.enumIPODefs();

      for (int j = 0; j < ipoSteps.length; j++)
      {
        IPOStepURI curr = new IPOStepURI("/" + dpls[i] + appName + "/" + ipoSteps[j]);
        invalidateKey(curr);
      }
    }

    return;
  }

  /**
   * A null from the pool means the step's factory refused a second live instance; it is reported
   * as BUSY with the short canonical URI. A RejectedException passes through unchanged and any
   * other Throwable is wrapped.
   */
  IPOStepInstance getInstance(IPOStepURI uri)
    throws XcelleratorException, RejectedException
  {
    try
    {
      IPOStepInstance ret = (IPOStepInstance)pool.getItem(uri, false, false);

      if (ret == null)
      {
        throw(new RejectedException(44, RejectedException.BUSY, uri.getCanonicalURI(true, false)));
      }

      return(ret);
    }
    catch (RejectedException re)
    {
      throw(re);
    }
    catch (Throwable th)
    {
      throw(new XcelleratorException(th));
    }
  }

  void shutdown()
  {
    pool.kill();

    return;
  }

  public void finalize()
  {
    shutdown();

    return;
  }

  // internal

  class IPOStepInstPoolFactory implements LRUCachePoolItemFactory
  {
    /**
     * Short canonical form without position, computed once for this key.
     */
    private String uri;
    private String cursorInstance;
    private boolean hasLiveInstance = false;
    /**
     * True when the IPO definition's isSequential() is non-zero; hasLiveInstance is tracked only
     * in that case.
     */
    final boolean singleton;

    /**
     * Throws XcelleratorException 45 when no IPO definition matches the step URI, so unknown steps
     * get neither a factory nor an instance.
     */
    private IPOStepInstPoolFactory(IPOStepURI uri)
      throws Exception
    {
      this.uri     = uri.getCanonicalURI(true, false);
      cursorInstance      = uri.getCursorInstanceIdentifier();

      AppDeployment.IPODef idef  = AppDeployment.getIPODefByIPOStepUri(this.uri);
      
      if (idef == null)
      {
        throw(new XcelleratorException(45, this.uri));
      }

      if (idef.isSequential() == 0)
      {
        singleton = false;
      }
      else
      {
        singleton = true;
      }
    }

    public void afterCreate(LRUCachePool embedder)
    {
    }

    public void mustDestroy()
    {
    }

    /**
     * Synchronized so the check and the setting of hasLiveInstance cannot interleave between two
     * callers. A refused request is logged as warning "078" and returns null. Each new instance
     * receives the URI, the cursor identifier and this factory. Throwables that are not Exceptions
     * are wrapped to fit the declared throws clause.
     */
    public synchronized LRUCachePoolItem createItem(Object key)
      throws Exception
    {
      try
      {
        // a sequential step allows only one live instance at a time
        if (singleton && hasLiveInstance)
        {
          logger.log(Level.WARNING, "078", uri);

          return(null);
        }

        if (logger.isLoggable(Level.FINE))
        {
          logger.log(Level.FINE, "077", uri); 
        }

        IPOStepInstance isi = new IPOStepInstance(uri, cursorInstance, this);

        if (singleton)
        {
          hasLiveInstance = true;
        }

        return(isi);
      }
      catch (Throwable th)
      {
        if (th instanceof Exception)
        {
          throw((Exception)th);
        }

        throw(new Exception(th));
      }
    }

    /**
     * Clears the live flag of a sequential step so the next createItem may build again; for
     * non-sequential steps it changes nothing.
     */
    synchronized void destroyInstance()
    {
      if (singleton)
      {
        hasLiveInstance = false;
      }

      return;
    }
  }

  private class IPOStepInstPoolFactoryProvider implements LRUCachePoolFactoryProvider
  {
    public LRUCachePoolItemFactory createFactory(Object key)
      throws Exception
    {
      return(new IPOStepInstPoolFactory((IPOStepURI)key));
    }
  }
}
