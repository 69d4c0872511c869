/*
 * Wraps one adapter object, created by reflection, together with the bookkeeping that
 * SingleAdapterPool uses to decide whether to reuse it or destroy it. setIpoStepInstance binds the
 * instance to a step and marks it in use. release runs the release callback, updates the use count
 * and idle expiry, and returns the instance to the pool along with the destroy decision.
 * checkUsability rejects expired, unusable or flagged instances. WAL and work-resource calls are
 * forwarded to the bound step and fail with error 30 when no step is bound.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.utilities.LRUCachePool;
import com.sap.b1i.utilities.LRUCachePoolItem;
import com.sap.b1i.utilities.PackageLogger;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

abstract class B1iAdapterInstance implements LRUCachePoolItem, AdapterCallback
{
   // the parameters for usage and expiration rules
   // within SingleAdapterPool

   static final int MAXUSAGES = 100;
   /**
    * The idle time is in seconds: release sets the expiry to the current time plus 600 * 1000 ms,
    * which is ten minutes.
    */
   static final int IDLETIME = 600;

   final SingleAdapterPool embedder;
   final String adName;
   private SingleAdapterPool.SingleAdPoolFactory fac;
   private int useCount = 0;
   /**
    * Expiry starts at 0, so checkUsability returns false until the first release with a pool has
    * set a real expiry time.
    */
   private long expires = 0;
   private long issued = 0;
   /**
    * Once set, this flag is never cleared in this class, so the next release hands the instance
    * back to the pool marked for destruction.
    */
   private boolean destroy = false;
   private static String crlf = System.getProperty("line.separator");
   private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

   // instance management part

   private B1iAdapter adp;
   private AdapterProperties instSettings;
   private IPOStepInstance associatedStep = null;
   private boolean released = true;
   private AdapterLifeCycle notificator = null;
   private AdapterCanceller canceller = null;

   B1iAdapterInstance(SingleAdapterPool.SingleAdPoolFactory fac, SingleAdapterPool embedder, String adName, Class adCls, AdapterProperties instSettings) throws XcelleratorException
   {
      try
      {
         this.fac = fac;
         this.embedder = embedder;
         this.adName = adName;
         // The adapter class needs an accessible no-argument constructor; any failure, including a
         // failed cast to B1iAdapter, is wrapped in an XcelleratorException.
         this.adp = (B1iAdapter) adCls.newInstance();
         this.instSettings = instSettings;
         Date da = new Date();
         issued = da.getTime();
      }
      catch (Throwable th)
      {
         throw new XcelleratorException(th);
      }
   }

   Logger getLogger()
   {
      return logger;
   }

   int getAdapterType()
   {
      try
      {
         // Any failure while looking up the adapter, such as an unknown name, yields type 0
         // instead of an exception.
         return AdapterPool.getAdapter(adName).adType;
      }
      catch (Throwable th)
      {
         return 0;
      }
   }

   public void afterCreate(LRUCachePool pool)
   {
      // adapters are not registered in LRUCache...
   }   
   
   public synchronized void setUnusable()
   {
      // forces the instance to be destroyed during release (e.g. after commit or rollback)
      
      destroy = true;
   }
   
   public synchronized void registerReleaseNotification(AdapterLifeCycle callback)
   {
      notificator = callback;
   }
   
   public synchronized void registerCancelNotification(AdapterCanceller callback)
   {
      canceller = callback;
   }
   
   public synchronized void mustDestroy()
   {
      try
      {
         associatedStep = null;

         if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, "037", instSettings.toString());

         adp.mustDestroy();
      }
      catch (XcelleratorException ex)
      {
         logger.log(Level.SEVERE, "038", instSettings.toString());
      }
   }
   
   public synchronized boolean checkUsability()
   {
      if (logger.isLoggable(Level.FINER))
         logger.log(Level.FINER, "035", instSettings.toString());

      // has the instance expired ?

      Date da = new Date();

      // This check uses a strict greater-than, so an instance is still usable at exactly its
      // expiry millisecond.
      if (da.getTime() > expires)
      {
         if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, "035", instSettings.toString());

         return false;
      }

      // is the instance allowed to be used anymore ?

      if (adp.isUsable() == false || destroy == true)
      {
         if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, "036", instSettings.getAdapter());

         return false;
      }

      return true;
   }
   
   public synchronized void cancel()
   {
      if (canceller != null)
         canceller.cancel();
   }

   // adp-related stuff

   B1iAdapter getInstance()
   {
      if (logger.isLoggable(Level.CONFIG))
      {
         String vers = adp.getVersion();
     
         logger.log(Level.CONFIG, "209", adName + " " + vers);
      }

      return adp;
   }

   synchronized AdapterProperties getInstSettings()
   {
      // returns the settings applied for this instance
      
      return instSettings;
   }

   public B1iKeyStore.KeyStore getKeyStore(BizStoreURI uri, String pwd) throws XcelleratorException
   {
      return B1iKeyStore.getKeyStore(uri, pwd);
   }
   
   synchronized void release() throws XcelleratorException
   {
      // The released flag makes repeated calls do nothing until setIpoStepInstance or
      // markInstanceAsUsed marks the instance as in use again.
      if (released) return;
      
      if (notificator != null)
      {
         try
         {
            notificator.release();
         }
         catch (Throwable th)
         {
            // swallow exceptions here... the instance gets destroyed
            // if the release notification fails
            
            destroy = true;
         }
      }
      
      associatedStep = null;
      released = true;

      // Without a pool, the instance is only unbound and marked released; the use count, expiry
      // and destroy checks are skipped.
      if (embedder == null) return;

      // set the desired data

      useCount++;

      // For example, the 100th release reaches MAXUSAGES and marks the instance for destruction.
      if (useCount >= MAXUSAGES) destroy = true;

      Date da = new Date();

      expires = da.getTime() + (IDLETIME * 1000L);

      // easy lifetime check !

      if (issued < embedder.discardPIT()) destroy = true;

      // release instance into instance pool

      embedder.releaseInstance(instSettings, this, destroy);

      if (logger.isLoggable(Level.FINE))
      {
         if (destroy)
            logger.log(Level.FINE, "063", instSettings.toString());
         else
            logger.log(Level.FINE, "039", instSettings.toString());
      }
   }

   synchronized void setIpoStepInstance(IPOStepInstance associatedStep)
   {
      this.associatedStep = associatedStep;
      this.released = false;
   }
   
   synchronized void markInstanceAsUsed()
   {
      this.released = false;  
   }
   
   synchronized IPOStepInstance getIpoStepInstance()
   {
      return associatedStep;
   }

   /**
    * Write-ahead logging is delegated to the bound step, which receives this instance so it can be
    * tied to the log entry.
    */
   public void doWAL(Object redoInfo, Object undoInfo) throws XcelleratorException  
   {
      if (associatedStep == null) throw new XcelleratorException(30);
      
      associatedStep.doWAL(redoInfo, undoInfo, this);
   }
   
   public IPOWorkResource getIPOWorkResource() throws XcelleratorException
   {
      if (associatedStep == null) throw new XcelleratorException(30);
      
      return associatedStep.getIPOWorkResource();
   }
   
   public IPOWorkResourceExternal getIPOWorkResourceExternal() throws XcelleratorException  
   {
      if (associatedStep == null) throw new XcelleratorException(30);
      
      IPOWorkResource tmp = associatedStep.getIPOWorkResource();
      
      if (tmp==null) return null;
      else return new IPOWorkResourceExternal(tmp);
   }

   public String toString()
   {
      StringBuffer ret = new StringBuffer("(B1iAdapterInstance");

      ret.append(crlf);

      ret.append("Adapter-name: ");
      ret.append(adp.adapterName());
      ret.append(crlf);

      ret.append("use-count: " + useCount);
      ret.append(crlf);

      ret.append("expires: " + expires);
      ret.append(crlf);

      ret.append("B1iAdapterInstance)");
      ret.append(crlf);
      return ret.toString();
   }
}
