/*
 * Adds the message itself to the adapter input properties so that an adapter can read the payload
 * type. The four-argument constructor evaluates the properties at once and records message-flow
 * information. The message-only constructor postpones both steps until CTorB1iAdapterInputStream
 * is called. getPlType falls back to "xml" when the message carries no "bpm.pltype" property.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BizProcMessage;

public abstract class B1iAdapterInputStream extends B1iAdapterInputProperties
{
   /* prepare service class for adapters using the more or less complete interface to B1iP... */

   private XclMessage xmsg;
   
   B1iAdapterInputStream(XclMessage msg, TransactionLog.SingleTransaction sTrans, IPOStepURI appUri, boolean considerDynAdCfgProps) throws XcelleratorException 
   {
      // catch-ing exceptions and re-throw-ing them is up to the caller 
            
      super(msg, sTrans, appUri, considerDynAdCfgProps);
      this.xmsg = msg;
      
      // This line calls methods on msg directly, so msg must not be null here, even though the
      // parent constructor accepts a null message.
      sTrans.appendMsgFlowInquiryInfo(msg.getMsgID(), msg.getUsrMsgID(), appUri.getRawPortID(), false);
   }

   B1iAdapterInputStream(XclMessage msg) throws XcelleratorException
   {
      super();
      this.xmsg = msg;
   }

   /**
    * Completes the deferred setup for an object built with the message-only constructor; it must
    * run before any properties are read.
    */
   protected synchronized void CTorB1iAdapterInputStream(TransactionLog.SingleTransaction sTrans, IPOStepURI appUri, boolean considerDynAdCfgProps) throws XcelleratorException
   {
      CTorB1iAdapterInputProperties(this.xmsg, sTrans, appUri, considerDynAdCfgProps);
      
      sTrans.appendMsgFlowInquiryInfo(xmsg.getMsgID(), xmsg.getUsrMsgID(), appUri.getRawPortID(), false);
   }

   public synchronized String getPlType()
   {
      BizProcMessage bpm = xmsg.getMessage();

      String plType = bpm.getProperty("bpm.pltype");

      if (plType == null)
         plType = "xml";

      return plType;
   }   
}
