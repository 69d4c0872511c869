/*
 * Keeps a pool of auxiliary-property evaluators, one for each IPO step location and direction, so
 * that the expression group for a step is built once and then reused. getPropsEvaluator wraps the
 * step URI and direction in an AuxPropsLocation key and asks the pool for the item. The pool's
 * factory builds a new evaluator from that key by reading the step's IO configuration. Each
 * evaluator hands itself back to its pool at the end of every evaluate call, so callers get an
 * evaluator and then call evaluate on it. invalidateKey and invalidateApp compute every key of a
 * deployed step or app and pass them to the pool for invalidation.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BFExprGroup;
import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolFactoryProvider;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.LRUCachePoolItemFactory;
import com.sap.b1i.utilities.PackageLogger;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;

class AuxPropsPool
{
   // a pool for auxiliary property evaluators, keyed by IPOStep location
   // and direction (inbound/outbound)

   private LRUCachePool pool = null;

   private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

   AuxPropsPool()
   {
      // The AuxPropsPoolFactory passed here acts both as the factory provider and as the item
      // factory, because createFactory returns the same object for every key.
      pool = new LRUCachePool("AuxPropsPool", false, 0, 0, 0, 0, 0, 0, new AuxPropsPoolFactory());
   }

   AuxPropsEvaluator getPropsEvaluator(IPOStepURI uri, boolean isInbound) throws XcelleratorException
   {
      // create an inquiry key

      AuxPropsLocation key = new AuxPropsLocation(uri, isInbound);

      // try to retrieve an existing evaluator

      try
      {
         AuxPropsEvaluator eval;

         // The returned object is cast straight to AuxPropsEvaluator, since the pool's factory
         // only ever creates that type; the caller must then invoke evaluate so the item is
         // released again.
         eval = (AuxPropsEvaluator) pool.getItem(key, false, false);

         return eval;
      }
      catch (Throwable th)
      {
         // An XcelleratorException is passed on unchanged, and any other Throwable, errors
         // included, is wrapped so that callers only have to handle XcelleratorException.
         if (th instanceof XcelleratorException)
            throw (XcelleratorException) th;
         else
            throw new XcelleratorException(th);
      }
   }

   void invalidateKey(IPOStepURI uri) throws XcelleratorException
   {
      // The URI is reduced to its base canonical form, and the fragment suffixes are appended to
      // that base below to rebuild every key cached for this step.
      String baseURI = uri.getCanonicalURI(true, false);
      AppDeployment.IPODef ipoDef = AppDeployment.getIPODefByIPOStepUri(baseURI);
      
      if(ipoDef == null)
      //The IPODef we are trying to remove from the cache was not deployed, so we don't have to do anything.
      return;
      
      String[] IOs = ipoDef.enumIOs();
      Vector keyList = new Vector();
      // The "#Ip" fragment is only cached as inbound and "#Op" only as outbound, so each of them
      // adds just one key, while every IO name adds two.
      keyList.add(new AuxPropsLocation(new IPOStepURI(baseURI + "#Ip"), true));
      keyList.add(new AuxPropsLocation(new IPOStepURI(baseURI + "#Op"), false));

      // For example, a step with IOs {"a", "b"} produces six keys: base#Ip inbound, base#Op
      // outbound, and base#a and base#b each in both directions.
      for (int i = 0; i < IOs.length; i++)
      {
         String ipoXs = baseURI + "#" + IOs[i];

         keyList.add(new AuxPropsLocation(new IPOStepURI(ipoXs), true));
         keyList.add(new AuxPropsLocation(new IPOStepURI(ipoXs), false));
      }

      AuxPropsLocation[] locations = new AuxPropsLocation[0];

      // Passing a zero-length array lets toArray allocate a correctly typed AuxPropsLocation[] of
      // the right size.
      locations = (AuxPropsLocation[]) keyList.toArray(locations);

      pool.invalidateKeys(locations);
   }
   
   void invalidateApp(String appName)  throws XcelleratorException
   {
      AppDeployment.AppDef appDef = AppDeployment.getAppDef(appName);
      
      if(appDef == null)
      //The app we are requested to purge the properties for was not deployed, so we don't have to do anything.
         return;

      String[] dpls = appDef.enumDeployments();
         
      for (int i=0; i<dpls.length; i++)
      {
         AppDeployment.DeployedApp appD = appDef.getDeployment(dpls[i]);
         String[] ipoSteps = appD.enumIPODefs();
        
         for (int j=0; j<ipoSteps.length; j++){
            // The step URI is built as "/" + deployment + appName + "/" + step, and invalidateKey
            // reduces it to its canonical base form again.
            IPOStepURI curr = new IPOStepURI("/" + dpls[i] + appName + "/" + ipoSteps[j]);
            invalidateKey(curr);
         }
      }  
   }
   
   void shutdown()
   {
      pool.kill();
   }

   public void finalize()
   {
      shutdown();
   }

   private static class AuxPropsPoolFactory implements LRUCachePoolItemFactory, LRUCachePoolFactoryProvider
   {
      public LRUCachePoolItemFactory createFactory(Object key)
      {
         return this;
      }

      public void afterCreate(LRUCachePool embedder)
      {
      }

      public void mustDestroy()
      {
      }

      /**
       * The method is synchronized, so two concurrent cache misses build their evaluators one
       * after the other on this shared factory instance.
       */
      public synchronized LRUCachePoolItem createItem(Object key) throws Exception
      {
         AuxPropsLocation auxPrpLoc = (AuxPropsLocation) key;
         return new AuxPropsEvaluator(auxPrpLoc);
      }
   }

   /**
    * Turns one IO's auxiliary property definitions into a BFExprGroup and evaluates them against
    * the given input properties. For outbound locations it also remembers which property names
    * start with "xca.". After each evaluation it returns itself to the pool that created it.
    */
   static class AuxPropsEvaluator implements LRUCachePoolItem
   {
      private AuxPropsLocation key;

      private BFExprGroup exprGroup;

      /**
       * This set stays null for inbound locations, so a null value marks an inbound evaluator and
       * a non-null value an outbound one.
       */
      private TreeSet dynAdCfgPrpNames = null;

      /**
       * The embedder is set in afterCreate; while it is null, evaluate does not release anything.
       */
      private LRUCachePool embedder = null;

      private AuxPropsEvaluator(AuxPropsLocation key) throws XcelleratorException
      {
         // get an evaluator implemented by a BFExprGroup

         this.key = key;

         AppDeployment.IOCfg ioCfg = AppDeployment.getIOCfgByIPOStepUri(key.uri);

         // Error 50 is raised when the URI has no deployed IO configuration, so a missing config
         // is reported when the pool creates the evaluator, not later during evaluation.
         if (ioCfg == null)
            throw new XcelleratorException(50, key.uri.getCanonicalURI(true, true));

         AppDeployment.PropertyList prpList;

         if (key.isInbound)
         {
            prpList = ioCfg.auxIn;
         }
         else
         {
            prpList = ioCfg.auxOut;
            dynAdCfgPrpNames = new TreeSet();
         }
         try
         {
            String[] propNames = prpList.enumProperties();

            exprGroup = new BFExprGroup(0);

            for (int i = 0; i < propNames.length; i++)
            {
               String currName = propNames[i];

               // outbound properties prefixed with "xca." are dynamic adapter configuration properties
               if (dynAdCfgPrpNames != null && currName.startsWith("xca."))
                  dynAdCfgPrpNames.add(currName);

               AppDeployment.ImportableProperty curr = prpList.getProperty(currName);
               // Each property is attached to the group under its own name, with its ioxp_value as
               // the expression.
               exprGroup.attachBFExpr(curr.name, curr.ioxp_value);
            }
         }
         catch (BizProcException ex)
         {
            throw new XcelleratorException(ex);
         }
      }

      public boolean checkUsability()
      {
         return true;
      }

      public void afterCreate(LRUCachePool embedder)
      {
         this.embedder = embedder;
      }

      public void mustDestroy()
      {
         if (dynAdCfgPrpNames != null)
            dynAdCfgPrpNames.clear();
      }

      /**
       * Returns true only for an outbound evaluator that found at least one "xca." property; after
       * mustDestroy has cleared the set it returns false.
       */
      synchronized boolean hasDynAdCfgProps()
      {
         if (dynAdCfgPrpNames == null)
            return false;

         if (dynAdCfgPrpNames.size() == 0)
            return false;

         return true;
      }

      synchronized void evaluate(BFProperties inProps, BFProperties outProps, BFProperties dynAdCfgProps) throws XcelleratorException
      {
         try
         {
            exprGroup.evaluate(null, inProps, outProps);

            if (outProps != null)
            {
               // If the evaluation produced a "*" property, its value is treated as a list of
               // further properties: "*" is removed and the list is expanded into outProps.
               String propList = outProps.getProperty("*");

               if (propList != null)
               {
                  outProps.delProperty("*");
                  outProps.setProperties(propList, false);
               }
            }

            // Only values that the evaluation actually set are copied, with the four-character
            // prefix removed; for example, "xca.host" becomes "host" in dynAdCfgProps.
            if (dynAdCfgProps != null && dynAdCfgPrpNames != null)
            {
               Iterator it= dynAdCfgPrpNames.iterator();

               while (it.hasNext())
               {
                  String currName = (String) it.next();
                  String value = outProps.getProperty(currName);

                  if (value == null)
                     continue;

                  // strip the "xca." prefix
                  dynAdCfgProps.setProperty(currName.substring(4), value, true, false);
               }
            }
         }
         catch (BizProcException ex)
         {
            throw new XcelleratorException(ex);
         }
         finally
         {
            // The release happens in finally, so the evaluator goes back to the pool whether
            // evaluation succeeds or throws.
            if (embedder != null)
            {
               embedder.releaseItem(key, this, false);
            }
         }
      }
   }

   /**
    * Serves as the cache key. Two locations compare equal when both their canonical URI and their
    * direction match.
    */
   private static class AuxPropsLocation implements Comparable
   {
      final IPOStepURI uri;
      final boolean isInbound;

      private AuxPropsLocation(IPOStepURI uri, boolean isInbound)
      {
         this.uri = uri;
         this.isInbound = isInbound;
      }

      public int compareTo(Object other)
      {
         AuxPropsLocation oth = (AuxPropsLocation) other;
         String thisLoc = this.toString();
         String othLoc = oth.toString();
         // The order is the string order of "<canonical uri> true" or "<canonical uri> false", as
         // produced by toString.
         return thisLoc.compareTo(othLoc);
      }

      public String toString()
      {
         StringBuffer ret = new StringBuffer();
         ret.append(uri.getCanonicalURI(true, true));
         ret.append(" " + this.isInbound);
         return ret.toString();
      }
   }
}
