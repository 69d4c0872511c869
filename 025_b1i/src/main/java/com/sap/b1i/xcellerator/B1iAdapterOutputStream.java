package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;

public abstract class B1iAdapterOutputStream
{
   /* prepare service class for adapters using the more or less complete interface to B1iP... */

   private boolean closed = false;

   private BFProperties inProps = new BFProperties();
   private BizProcMessage inMsg = null;
   private String adapter;
   private String initiator;

   B1iAdapterOutputStream(BizProcMessage inMsg, String adapter)
   {
      this.inMsg = inMsg;
      this.adapter = adapter;
      this.initiator = inMsg.getInitiator();

      BFProperties src = inMsg.setBFProperties(null);   // get PRIVILEGED properties !
      src.copyTo(inProps, 1, true);
   }

   B1iAdapterOutputStream(B1iAdapterInputProperties props, String adapter)
   {
      this.adapter = adapter;
      this.initiator = "[" + adapter + "]" + "B1iP_Xcellerator";

      if (props == null) return;

      BFProperties src = props.getProperties();
      String[] oldKeys = src.enumProperties(0);

      for (int i = 0; i < oldKeys.length; i++)
         inProps.setProperty("auxout." + oldKeys[i], src.getProperty(oldKeys[i]), false, true);
   }

   public synchronized void setInitiator(String info)
   {
      if (info == null) return;

      // leave room for the "[" + adapter + "]" prefix
      if (info.length() > 94) info = info.substring(0, 94);

      initiator = "[" + adapter + "]" + info;
   }

   public synchronized void setRawInitiator(String info)
   {
      // sets the initiator without the adapter prefix

      if (info == null) return;

      if (info.length() > 100) info = info.substring(0, 100);

      initiator = info;
   }

   public synchronized void setProperty(String key, String value) throws XcelleratorException
   {
      if (closed) throw new XcelleratorException(48);

      inProps.setProperty(key, value, true, true);
   }

   public synchronized BFProperties getProperties() throws XcelleratorException
   {
      if (closed) throw new XcelleratorException(48);

      return inProps;
   }

   synchronized boolean getData(XclMessage msg, TransactionLog.SingleTransaction sTrans, IPOStepURI appUri) throws XcelleratorException
   {
      // process the dynamic part of the IPOStep...
      // if payload null, report this through 'return false' !

      closed = true;

      BFProperties outProps = new BFProperties();

      /* before the outbound props get stream-locked, one can evaluate the auxiliary out props
         on top with the input props as source */

      /* first put static (AdService-level) properties into inProps... */

      BFProperties dplPrps = Xcellerator.getDplAppProps(appUri.getDeployedAppURI());

      dplPrps.copyTo(inProps, 1, false);

      /* then evaluate the out props of the current interface step... */

      AuxPropsPool.AuxPropsEvaluator eval = Xcellerator.getAuxPropsEvaluator(appUri, true);

      if (eval == null)
         throw new XcelleratorException(50, appUri.getCanonicalURI(true, true));

      eval.evaluate(inProps, outProps, null);

      // a message property 'bpm.pltype' can overwrite the payload type that would
      // be returned from getPlType() as the 'preferred type'...

      boolean hasPayload = true;

      if (inMsg == null)
      {
         byte[] pl = getPayload();

         if (pl == null) hasPayload = false;

         String plType = outProps.getProperty("bpm.pltype");
         boolean fallbackPlType = false;

         if (plType == null)
            fallbackPlType = true;
         else if (plType.equals(""))
            fallbackPlType = true;

         if (fallbackPlType)
         {
            plType = getPlType();

            if (plType == null) plType = "xml";
         }

         inMsg = msg.getMessage();

         try
         {
            if (pl == null)
               inMsg.setNilPayload();
            else
               inMsg.setMsgPayload(pl, plType);
         }
         catch (BMException ex)
         {
            throw new XcelleratorException(ex);
         }

         inMsg.setBFProperties(outProps);   // sets the PUBLIC properties, overwriting possibly present older ones

         String msgId = inProps.getProperty("xcm.msgid");
         if (msgId != null) inMsg.setPrivilegedProperty("xcm.msgid", msgId);

         String usrMsgId = inProps.getProperty("xcm.usrmsgid");
         if (usrMsgId != null) inMsg.setPrivilegedProperty("xcm.usrmsgid", usrMsgId);
      }
      else
      {
         String msgId = inMsg.getProperty("xcm.msgid");
         String usrMsgId = inMsg.getProperty("xcm.usrmsgid");

         inMsg.setBFProperties(outProps);

         if (msgId != null) inMsg.setPrivilegedProperty("xcm.msgid", msgId);
         if (usrMsgId != null) inMsg.setPrivilegedProperty("xcm.usrmsgid", usrMsgId);
      }

      inMsg.setInitiator(initiator);

      msg.setMessage(inMsg, true);

      sTrans.appendMsgFlowInquiryInfo(msg.getMsgID(), msg.getUsrMsgID(), appUri.getRawPortID(), true);

      if (hasPayload == false) return false;

      return true;
   }

   abstract byte[] getPayload() throws XcelleratorException;

   abstract String getPlType();

   abstract boolean isUPLT();
}
