package com.sap.b1i.xcellerator;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BizProcMessage;

public class B1iAdapterInputProperties
{
   /* prepare service class for adapters using the more or less complete interface to B1iP... */

   private BFProperties resProps = new BFProperties();

   private BFProperties dynAdCfgProps = null;

   private String initiator = "[----]B1iP_Xcellerator";   

   B1iAdapterInputProperties(XclMessage msg, TransactionLog.SingleTransaction sTrans, IPOStepURI appUri, boolean considerDynAdCfgProps) throws XcelleratorException
   {
      CTorB1iAdapterInputProperties(msg, sTrans, appUri, considerDynAdCfgProps);
   }

   protected B1iAdapterInputProperties()
   {
      // used by B1iAdapterInputStream...
   }

   protected synchronized void CTorB1iAdapterInputProperties(XclMessage msg, TransactionLog.SingleTransaction sTrans, IPOStepURI appUri, boolean considerDynAdCfgProps) throws XcelleratorException
   {
      BizProcMessage bpm;

      if (msg != null)
      {
         bpm = msg.getMessage();
         initiator = bpm.getInitiator();
      }
      else
         bpm = new BizProcMessage();

      BFProperties inProps = bpm.setBFProperties(null);   // dont't use getBFProperties - as this is subjected to unintended modification !
      BFProperties dplPrps = Xcellerator.getDplAppProps(appUri.getDeployedAppURI());

      dplPrps.copyTo(inProps, 1, false);

      // read auxiliary binding variables EVALUATOR from outpool...

      AuxPropsPool.AuxPropsEvaluator eval = Xcellerator.getAuxPropsEvaluator(appUri, false);

      if (eval == null)
         throw new XcelleratorException(50, appUri.getCanonicalURI(true, true));

      if (considerDynAdCfgProps && eval.hasDynAdCfgProps())
         dynAdCfgProps = new BFProperties();

      // evaluate auxiliary binding variables...

      eval.evaluate(inProps, resProps, dynAdCfgProps);

      String msgId = inProps.getProperty("xcm.msgid");

      if (msgId != null)
         resProps.setProperty("xcm.msgid", msgId, true, true);

      String ipostep = inProps.getProperty("xcl.ipostep");

      if (ipostep != null)
         resProps.setProperty("xcl.ipostep", ipostep, true, true);

      String usrMsgId = resProps.getProperty("xcm.usrmsgid");

      if (usrMsgId != null && msg != null)
         msg.setUsrMsgID(usrMsgId);

      String jobid = inProps.getProperty("bpc.jobid");

      if (jobid != null)
         resProps.setProperty("xcl.currtid", jobid, true, true);
   }

   public synchronized String[] enumProperties()
   {
      return resProps.enumProperties(1);
   }

   public synchronized String getProperty(String name)
   {
      return resProps.getProperty(name);
   }

   public synchronized String getInitiator()
   {
      // returns the initiator string as taken from the message
      return initiator;
   }

   synchronized void setProperty(String name, String value)
   {
      resProps.setProperty(name, value, true, true);
   }

   public synchronized BFProperties getProperties()
   {
      // direct access to the evaluated properties

      return resProps;
   }

   synchronized BFProperties getDynAdCfgProps()
   {
      // used internally only...

      // may return null

      return dynAdCfgProps;
   }
}
