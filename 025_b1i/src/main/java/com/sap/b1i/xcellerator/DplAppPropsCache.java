/*
 * Caches, per deployed application, the properties obtained by evaluating the application
 * definition's property expressions against that deployment's own property values. getProps looks
 * entries up by deployed-app URI; the factory handed to the pool builds an entry from
 * AppDeployment data, and invalidateKey or invalidateApp drop entries so the next lookup rebuilds
 * them. shutdown, also reached from finalize, kills the pool.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BFExprGroup;
import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;

import java.util.logging.Logger;

class DplAppPropsCache
{
  private LRUCachePool                    cache  = new LRUCachePool("DplAppPropsCache", true, 0, 0, 0, 1, 1, 0, new DplAppsPropsCacheFactory());
  private static Logger                   logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

  DplAppPropsCache()
  {
  }

  /**
   * The key is the short deployed-app form such as "/i1/d/g/app". An XcelleratorException is
   * rethrown unchanged and any other Throwable, Errors included, is wrapped, so callers only see
   * XcelleratorException.
   */
  BFProperties getProps(String dplApp)
    throws XcelleratorException
  {
    try
    {
      return (BFProperties)cache.getItem((Object)dplApp, false, false);
    }
    catch (Throwable th)
    {
      if (th instanceof XcelleratorException)
      {
        throw((XcelleratorException)th);
      }
      else
      {
        throw(new XcelleratorException(th));
      }
    }
  }

  void invalidateKey(IPOStepURI uri)
  {
    // getDeployedAppURI yields the same short form that getProps uses as key, so the entry removed
    // is the one a lookup filled.
    String dplApp = uri.getDeployedAppURI();

    cache.invalidateKey((Object)dplApp);
    
    return;
  }

  /**
   * Unknown application names are ignored. Keys are built as "/" + deployment name + application
   * name with no separator added, so they only remove entries whose key is spelled exactly that
   * way.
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
      cache.invalidateKey((Object)("/" + dpls[i] + appName));
    }

    return;
  }

  void shutdown()
  {
    cache.kill();
    
    return;
  }

  public void finalize()
  {
    shutdown();

    return;
  }

  // internal

  private static class DplAppsPropsCacheFactory implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider
  {
    public LRUCachePoolItemFactory createFactory(Object key)
    {
      return(this);
    }

    public void afterCreate(LRUCachePool embedder)
    {
    }

    public void mustDestroy()
    {
    }

    /**
     * Copies the deployment's properties into a plain BFProperties. It then attaches each property
     * of the parent application definition as an expression, with its importable flag, and
     * evaluates the group against those values into a new CachedBFProperties, which becomes the
     * cached entry. An unknown key throws XcelleratorException 51 instead of caching an empty set.
     */
    public synchronized LRUCachePoolItem createItem(Object key)
      throws Exception
    {
      String appUri = (String)key;

      BFProperties          dplBFProps = new BFProperties();
      AppDeployment.DeployedApp dplApp = AppDeployment.getDeployedApp(appUri);

      if (dplApp == null)
      {
        throw(new XcelleratorException(51, appUri));
      }

      String[]              propNames  = dplApp.props.enumProperties();

      for (int i = 0; i < propNames.length; i++)
      {
        AppDeployment.ImportableProperty iPrp = dplApp.props.getProperty(propNames[i]);

        dplBFProps.setProperty(iPrp.name, iPrp.ioxp_value, true, true);
      }

      AppDeployment.AppDef                              appDef  = dplApp.parent;
      BFExprGroup                                            exprGrp = new BFExprGroup(2);
      
      propNames  = appDef.props.enumProperties();
      
      for (int i = 0; i < propNames.length; i++)
      {
        AppDeployment.ImportableProperty iPrp = appDef.props.getProperty(propNames[i]);
        
        exprGrp.attachBFExpr(iPrp.name, iPrp.ioxp_value, iPrp.importable);
      }

      CachedBFProperties result = new CachedBFProperties();
      
      exprGrp.evaluate(null, dplBFProps, result);

      return(result);
    }
  }

  /**
   * checkUsability always returns true, so an entry stays in use until it is invalidated or the
   * pool is killed.
   */
  static class CachedBFProperties extends BFProperties implements LRUCachePoolItem
  {
    private CachedBFProperties()
    {
      super();
    }

    public boolean checkUsability()
    {
      return(true);
    }

    public void afterCreate(LRUCachePool embedder)
    {
    }

    public void mustDestroy()
    {
    }
  }
}
