package com.sap.b1i.xcl_oner;

import com.sap.b1i.bizprocessor.BizProcException;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.utilities.XMLTagAssembler;
import com.sap.b1i.xcellerator.ActiveListenerHandler;
import com.sap.b1i.xcellerator.ActiveSourceInteractionSPLT;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.PayloadMsgCopyNode;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.XcelleratorException;
import com.sap.b1i.xcl_oner.OnerListener.OnerDataWrapper;

import java.util.logging.Logger;

public class OnerAdapter implements ActiveSourceInteractionSPLT { 

	//members
	private AdapterCallback cb = null;
	
	//Logging
	private static Logger logger =  PackageLogger.getLogger("com.sap.b1i.xcellerator");
   	
	
	/**
	 * Writes an XML payload (StringBuffer) built from the given data to the output stream.
	 * 
	 * Think of changing it. It's ugly to hack the content of a buffer. A neat Object needs to be created. 
	 * This must still be done
	 * 
	 * data is type OnerDatawrapper
	 * 
	 *   
	 */
	@Override
	public void get(SPLTAdapterOutputStream out,DBLayer.DBConnection conn, Object data, int flags) throws XcelleratorException {
		//Retrieve bizdocaccessor from callback
		IPOWorkResource wRes = cb.getIPOWorkResource();
		OnerListener.OnerDataWrapper dWrapper = (OnerListener.OnerDataWrapper) data;
		StringBuffer msg = preparePayload(dWrapper,wRes.getAccessor()); 
		out.startXMLWrapperFragment(msg); //return message inside the callback
		out.setRawInitiator(dWrapper.initiator);	
	} 
	
	@Override
	public void afterCreate(AdapterProperties outerProps, AdapterProperties props, IPOStepURI stepUri, AdapterCallback callback, String stepName) throws XcelleratorException {
		cb = callback;		
	}
	
	
	@Override
	public ActiveListenerHandler getActiveListenerHandler(AdapterProperties arg0) {
		return new OnerListener();
	}

	@Override
	public void mustDestroy() throws XcelleratorException {
		cb = null;
	}	
	
	
	@Override
	public void redo(Object arg0) throws XcelleratorException {
		// not implemented for now
	}
	
	@Override
	public void undo(Object arg0) throws XcelleratorException {
		// not implemented for now
	}
	
	@Override
	public boolean isUsable() {
		return true;
	}

	@Override
	public String adapterName() {
		return "ONER";
	}

	@Override
	public String getVersion() {
		return "1.0.4";
	}

	@Override
	public boolean isCompatibleTo(String version) {
		return true;
	}	
	
		
	/*
	 * private methods
	 */


	private StringBuffer preparePayload(OnerDataWrapper wrapper,BizStoreAccessor acc) {
		
		// determine transaction state
		String tState = "";
		if (wrapper.completionstate == 1) tState = "INCOMMIT";
		else if (wrapper.completionstate == 2) tState = "INROLLBACK";	
		else if (wrapper.completionstate == 4) tState = "CANCELLED";
		
		// intialise XML buffer, open root element
		XMLTagAssembler xml = new XMLTagAssembler("oner","","xmlns=\"urn:com.sap.b1i.xcellerator:spltdoc\"",2000);
		xml.appendAttribute("iterationCount", ""+wrapper.iterationCount);
		xml.appendAttribute("reactivations", ""+wrapper.reactivations);
		xml.appendAttribute("tState",tState);

		// append ipoStep element
		appendIpoStep(wrapper,xml);
		
		// append bizflow element
		appendBizflow(wrapper,xml);
		
		// append exception element
		appendException(wrapper,xml);
		
		// append payload
		appendPayload(wrapper,xml,acc);
		
		// close, return fully assembled doc
		xml.close();
		return xml.getResult();
	}
	
	private void appendIpoStep(OnerDataWrapper wrapper, XMLTagAssembler xml) {
		XMLTagAssembler ipoStep = xml.attachTag("ipoStep");
		ipoStep.appendAttribute("uri",wrapper.ipoStepUri);
		ipoStep.appendAttribute("tid",(wrapper.tid==null?"":wrapper.tid));
		ipoStep.appendAttribute("tStamp", wrapper.tStamp);
		ipoStep.appendAttribute("duration", "-1");
		ipoStep.appendAttribute("initiator", wrapper.initiator);
		ipoStep.close();
		
	}

	private void appendBizflow(OnerDataWrapper wrapper, XMLTagAssembler xml) {
		XMLTagAssembler bizflow = xml.attachTag("bizflow");
		bizflow.appendAttribute("uri",wrapper.bizflowUri);
		appendProperties(wrapper,bizflow);
		bizflow.close();
	}

	private void appendProperties(OnerDataWrapper wrapper, XMLTagAssembler xml) {
		XMLTagAssembler props = xml.attachTag("effectiveProperties");
		if (wrapper.bfProps != null) {
			String[] propNames = wrapper.bfProps.enumProperties(0);
			for (int i=0; i< propNames.length; i++)   {
				XMLTagAssembler prop = props.attachTag("property");
				prop.appendAttribute("name", propNames[i]);
				prop.appendAttribute("value", wrapper.bfProps.getProperty(propNames[i]));
				prop.close();
			}
		} // do nothing, empty element
		props.close();
		
	}

	private void appendException(OnerDataWrapper wrapper, XMLTagAssembler xml) {
		XMLTagAssembler exc = xml.attachTag("exception");

		exc.appendAttribute("type", wrapper.softex?"soft":"hard");
		// get user def. and inner message, if present
		String userDefMsg = BizProcException.extractUserDefMessage(wrapper.ex);
		String innerMsg = BizProcException.extractInnerMessage(wrapper.ex);
		exc.appendAttribute("userdef", (userDefMsg == null?"false" : "true"));
		
		XMLTagAssembler msg = exc.attachTag("message");
		msg.appendContent(wrapper.ex.toString());
		msg.close();

		XMLTagAssembler usr = exc.attachTag("usermsg");
		if (userDefMsg != null) usr.appendContent(userDefMsg);
		usr.close();

		XMLTagAssembler inner = exc.attachTag("innermsg");
		if (innerMsg != null) inner.appendContent(innerMsg);
		inner.close();
		
		exc.close();
		
	}

	private void appendPayload(OnerDataWrapper wrapper, XMLTagAssembler xml,BizStoreAccessor acc) {
		XMLTagAssembler io = xml.attachTag("IOData");
		for (int i=0; i < wrapper.nodes.length; i++)  {
			appendPort(wrapper,io,i,acc);
		}
		io.close();
		
	}

	private void appendPort(OnerDataWrapper wrapper, XMLTagAssembler xml,int i,BizStoreAccessor acc) {
		PayloadMsgCopyNode curr = wrapper.nodes[i];
		
		// ignore all nonsensical id's
		if (curr.portID.startsWith("--")) return;
		
		// select appropriate tag name for port 
		String tagName = "Xs";
		if (curr.portID.startsWith("Ip")) tagName = "Ip";
		if (curr.portID.startsWith("Op")) tagName = "Op";
		
		XMLTagAssembler port = xml.attachTag(tagName);
		
		// for bizdoc ports, additionally add id and direction (there might be multiple ports...)
		if (curr.portID.startsWith("Xs")) {
			port.appendAttribute("id",curr.portID);
			port.appendAttribute("direction", (curr.isIn?"in":"out"));
		}
		
		// try to append doc, catch errors and log them as warning
		try {
			byte[] data = curr.msg.getMSGPayload();
			port.appendDocument(data,true);
		} catch( Throwable th) {
			logger.warning(th.toString());
		}
		
		port.close();	
	}
		
}
