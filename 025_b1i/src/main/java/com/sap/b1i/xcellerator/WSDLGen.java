/*
 * Generates a WSDL definition for a web-service adapter port of an IPO step by running a fixed
 * business function through a business processor. generateWSDL validates the step's adapter
 * configuration, resolves the predefined and extended WSDL references to canonical URIs, and
 * collects host and HTTP port data into a message. It then passes that message to execute on a
 * fresh instance. execute borrows an IPO work resource, which calls back executeTransaction; there
 * the processor runs, and its first output becomes the result. fInMsg and fOutMsg carry the data
 * between these calls and are cleared afterwards, while cancel reaches the running processor from
 * another thread through fBPC under fSync.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizProcessor;
import com.sap.b1i.bizprocessor.BizStoreURI;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.PseudoGUID;
import com.sap.b1i.xcl_http.HTTPListener;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.logging.Logger;

// *****************************************************************************
//
// class:       WSDLGen
//
// purpose:     implementation of execution precomponent that generates a WSDL definition
//              for the eModel components that are associated with an IPO step
//
// *****************************************************************************

public class WSDLGen
implements TransactionExecutor {

   // *****************************************************************************
   // instance variable definitions
   // *****************************************************************************

   private Object fSync = new Object();

   /**
    * Set in executeTransaction and nulled in the finally block of execute, always under fSync, so
    * cancel sees either the running processor or null.
    */
   private BizProcessor fBPC = null;

   private String        fBFUri  = "/com.sap.b1i.system.xc/wsdlwsax/wsdlwsax.bfd"; // base business function uri

   private BizProcMessage fInMsg  = null;
   private BizProcMessage fOutMsg = null;

   private static Logger logger;

   static {

      logger = PackageLogger.getLogger("com.sap.b1i.xcellerator", "XcelleratorMsgs");

   }

   private WSDLGen() {}

   /**
    * Synchronized on the instance because fInMsg and fOutMsg carry the message into and out of the
    * executeTransaction callback.
    */
   synchronized     BizProcMessage execute(BizProcMessage inMsg) throws XcelleratorException, RejectedException {

      String ID = PseudoGUID.getPseudoGUIDSequenceKey();

      IPOWorkResource res = null;

      boolean bDone = false;

      try {

         fInMsg = inMsg;
         fOutMsg = null;

         res = Xcellerator.getIPOWorkResource();

         // When no work resource is free, the request is rejected as busy instead of waiting.
         if (res == null) // no resources available
            throw new RejectedException(52, RejectedException.BUSY, fBFUri);

         // The resource runs the TransactionExecutor callbacks on this object, and
         // executeTransaction fills fOutMsg.
         res.execute(this, ID);

         bDone = true;

         return fOutMsg;

      }
      catch (RejectedException ex) {

         logger.severe(BizProcException.getCallStack(ex));
         // If output was produced before the failure, that output is returned instead of the
         // exception.
         if (fOutMsg != null)
            return fOutMsg;
         throw ex;

      }
      catch (XcelleratorException ex) {

         logger.severe(BizProcException.getCallStack(ex));
         if (fOutMsg != null)
            return fOutMsg;
         throw ex;

      }
      catch (Throwable ex) {

         if (ex instanceof BizProcException) {

            ((BizProcException) ex).dump2Log(logger);

            if (fOutMsg != null)
               return fOutMsg;

            // A business processor error that recommends a retry becomes a retry-later rejection,
            // unless output exists. Every other failure is wrapped in an XcelleratorException.
            if (((BizProcException)ex).retryRecommended())
               throw new RejectedException(ex, RejectedException.RETRYLATER);

         }
         else
            logger.severe(BizProcException.getCallStack(ex));

         if (fOutMsg != null)
            return fOutMsg;

         throw new XcelleratorException(ex);

      }
      finally {

         // Clearing fBPC under fSync means a cancel that arrives after this point does nothing.
         synchronized (fSync) {
            fBPC = null;
         }

         fInMsg  = null;
         fOutMsg = null;

         // The release flag is true only when res.execute did not complete normally.
         if (res != null)
            res.release(bDone == false);

      }

   }

   public void cancel() {

      synchronized (fSync) {

         if (fBPC != null) {
            // Cancels the processor that is in flight; when no execution is running, the call has
            // no effect.
            fBPC.cancel(true);
         }

      }

   }

   // *****************************************************************************
   // implementation of TransactionExecutor interface

   public void initTransaction(IPOWorkResource res, String ID, boolean fromCT)
   throws Throwable {

      // nothing to do here

   }

   public void executeTransaction(IPOWorkResource res, String ID, boolean fromCT)
   throws Throwable {

      synchronized (fSync) {
         fBPC = res.getBizProcessor(); // nulled at the end of execute
      }

      fBPC.process(fBFUri, fInMsg, true);

      // Only the first output is kept. If the processor produced none, fOutMsg stays null and
      // execute returns null.
      if (fBPC.getCardinality() >= 1)
         fOutMsg = fBPC.getOutput(0);

   }

   public void finishTransaction(IPOWorkResource res, String ID, boolean fromCT, Throwable ex)
   throws Throwable {

      // nothing to do here

   }

   public void cleanup(IPOWorkResource res, String ID, boolean fromCT, boolean risky) {

      // nothing to do here

   }

   public static BizProcMessage generateWSDL(String IPOStep, String port, String initiator)
   throws XcelleratorException {

      // prepare semantic

      if (port.length() == 0)
         port = "Ip";

      // determine ipo step configuration

      String uriS = IPOStep + "#" + port; // fully qualified port
      // For example, step "S" with an empty port gives the URI "S#Ip".
      IPOStepURI   uri = new IPOStepURI(uriS);

      AdapterProperties props = AppDeployment.getCfgPropsByIPOStepUri(uri);

      if (props == null)
         throw new XcelleratorException(109, uriS);

      // determine adapter type

      String adType = props.getAdapter();

      // Only adapter types whose names start with "WSA" are accepted.
      if (!adType.startsWith("WSA"))
         throw new XcelleratorException(110, uriS);

      // determine extended and predefined attribute

      String predefined = props.getProperty("wsdl.predefined");
      if (predefined == null)
         predefined = "";

      String extended = props.getProperty("wsdl.extended");
      if (extended == null)
         extended = "";

      // At least one of the two WSDL attributes must be set, and a missing property counts as
      // empty.
      if (predefined.length() == 0 && extended.length() == 0)
         throw new XcelleratorException(111, uriS);

      // resolve predefined, extended

      try {

         if (predefined.length() > 0) {

            BizStoreURI bsu;
            // The reference is resolved against the step's application BizStore URI, and its
            // canonical form is passed on.
            bsu = new BizStoreURI(predefined, uri.getUnifiedAppBSU(true));
            predefined = bsu.getCanonicalURI(true);

         }

         if (extended.length() > 0) {

            BizStoreURI bsu;
            bsu = new BizStoreURI(extended, uri.getUnifiedAppBSU(true));
            extended = bsu.getCanonicalURI(true);

         }

      }
      catch(BizProcException ex) {

         throw new XcelleratorException(ex);

      }

      // determine host name

      String hostName = "localhost";

      // If the local host cannot be resolved, the default "localhost" is kept.
      try {

         InetAddress addr = InetAddress.getLocalHost();
         hostName = addr.getCanonicalHostName();

      } catch (UnknownHostException ex) {}

      // execute

      BizProcMessage inMsg = new BizProcMessage();

      inMsg.setInitiator(initiator);

      inMsg.setProperty("adType",      adType);
      inMsg.setProperty("IPOStep",     IPOStep);
      inMsg.setProperty("port",        port);
      inMsg.setProperty("predefined",  predefined);
      inMsg.setProperty("extended",    extended);
      inMsg.setProperty("hostName",    hostName);
      // The ports are read from HTTPListener's static fields at call time and sent as strings.
      inMsg.setProperty("httpPort",    "" + HTTPListener.httpPort);
      inMsg.setProperty("httpsPort",   "" + HTTPListener.httpsPort);

      // The constructor is private, so every generation runs on its own new instance created here.
      WSDLGen exec = new WSDLGen();

      return exec.execute(inMsg);

   }

}
