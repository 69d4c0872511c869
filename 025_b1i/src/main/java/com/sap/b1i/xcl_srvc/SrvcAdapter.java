/*
 * Forwards an XML payload received by the adapter to one configured Service-IPO step and writes
 * that step's reply back to the caller. afterCreate must run first, because it stores the callback
 * and the target step from the instance setting "ipoStepUri", and call and ping both depend on
 * them. call reads the whole input, copies the message ids and the "srvc."-prefixed properties
 * onto a new message, triggers the step, and writes the reply's payload and properties to the
 * output stream. ping reports reachability through srvcPing. mustDestroy clears the callback.
 */
package com.sap.b1i.xcl_srvc;

import com.sap.b1i.bizprocessor.BFProperties;
import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.BizStoreAccessor;
import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.utilities.ExpandEntities;
import com.sap.b1i.utilities.PackageLogger;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.IPOWorkResource;
import com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.Xcellerator;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.util.logging.Logger;

/**
 * Service bridge adapter that forwards calls to a Service-IPO Step.<br>
 */
public class SrvcAdapter  implements PassiveBiDirInteractionSPLT {

	/**
	 * Target step URI, set by afterCreate; it is never empty once afterCreate has returned
	 * normally.
	 */
	private String callee;
	/**
	 * Static and shared by all instances; used here only to look up ping failure texts by key.
	 */
	private static Logger logger = PackageLogger.getLogger("com.sap.b1i.xcellerator");
	/**
	 * Set by afterCreate and cleared by mustDestroy; call dereferences it, so calling call outside
	 * that window throws NullPointerException.
	 */
	private AdapterCallback cb=null;
	

	/* (non-Javadoc)
	 * @see com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT#call(com.sap.b1i.xcellerator.SPLTAdapterInputStream, com.sap.b1i.xcellerator.SPLTAdapterOutputStream, com.sap.b1i.xcellerator.IPOStepURI, com.sap.b1i.dblayer.DBLayer.DBConnection, int)
	 */
	public void call(SPLTAdapterInputStream callPayload,
			SPLTAdapterOutputStream replyPayload, IPOStepURI currUri,
			DBLayer.DBConnection dbConn, int sagachunking) throws XcelleratorException {
				// The calling step's name is combined with callee to build the destination URI.
				String caller = callPayload.getProperty("xcl.ipostep");
				IPOStepURI destination = new IPOStepURI(this.callee, caller);
				// The XML declaration goes in first, then fragments are appended until
				// getNextXMLFragment returns 0, so inData holds the complete document before it is
				// parsed.
				StringBuffer inData = new StringBuffer();
				inData.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
				while (callPayload.getNextXMLFragment(inData)!=0){}
  	 		IPOWorkResource curr = cb.getIPOWorkResource();
  	 		try {
  	 			BizProcMessage inMsg = new BizProcMessage(inData, "xml");
  	 			BFProperties inProps = new BFProperties();
  	 			// Message ids are copied with both flags true, whereas forwarded "srvc."
  	 			// properties use false for the first flag.
  	 			String msgId = callPayload.getProperty("xcm.msgid");
  	 			if (msgId != null) {
  	 				inProps.setProperty("xcm.msgid", msgId, true, true);
  	 			}
  	 			String usrMsgId = callPayload.getProperty("xcm.usrmsgid");
  	 			if (usrMsgId != null) {
  	 				inProps.setProperty("xcm.usrmsgid", usrMsgId, true, true);
  	 			}
  	 			String[] srcProps = callPayload.enumProperties();
  	 			if (srcProps.length > 0) {
  	 				for (int i=0; i<srcProps.length; i++){
  	 					// Only "srvc."-prefixed properties are forwarded, with the prefix removed:
  	 					// "srvc.orderNo" arrives as "orderNo"; all other stream properties are
  	 					// dropped.
  	 					if (srcProps[i].startsWith("srvc.")) {
    						String key = srcProps[i].substring(5);
    						String value = callPayload.getProperty(srcProps[i]);
    						inProps.setProperty(key, value, false, true);
    					}
  	 				}
  	 			}
  	 			// Properties and initiator must be set on inMsg before triggerSrvc, since the
  	 			// message is handed over as is.
  	 			inMsg.setBFProperties(inProps);
  	 			inMsg.setInitiator(callPayload.getInitiator());
  	 			BizProcMessage ret = Xcellerator.triggerSrvc(destination, curr, inMsg);
  	 			// A null reply leaves replyPayload without payload or properties.
  	 			if (ret != null) {
  	 				BizStoreAccessor acc = curr.getAccessor();
  	 				// The accessor from the same work resource is needed to render the reply as
  	 				// text.
  	 				StringBuffer txtMsg = ret.getTextualXMLPayload(acc);
  	 				replyPayload.startXMLWrapperFragment(txtMsg, false);
    	 			String rMsgId = ret.getProperty("xcm.msgid");
    	 			if (rMsgId != null) {
    	 				// The first character of the reply id is replaced by "_", e.g. "R123"
    	 				// becomes "_123".
    	 				replyPayload.setProperty("xcm.msgid", "_" + rMsgId.substring(1, rMsgId.length()));
  	 				}
    	 			String rUsrMsgId = ret.getProperty("xcm.usrmsgid");
  	 				if (rUsrMsgId != null) {
  	 					replyPayload.setProperty("xcm.usrmsgid", "_" + rUsrMsgId.substring(1, rUsrMsgId.length()));
  	 				}
  	 				replyPayload.setProperty("srvctid", ret.getProperty("srvctid"));
					// Reply properties get the "srvc." prefix back, mirroring the strip above, so
					// the caller sees "orderNo" as "srvc.orderNo".
					String[] retProps = ret.enumProperties(0);
					if (retProps.length > 0) {
						for (int i=0; i<retProps.length; i++) {
							String key = "srvc." + retProps[i];
							String value = ret.getProperty(retProps[i]);
							replyPayload.setProperty(key, value);
						}
					}
  	 			}
  	 		} catch (BMException ex) {
  	 			// Only BMException is wrapped; an XcelleratorException from triggerSrvc propagates
  	 			// unchanged.
  	 			throw new XcelleratorException(ex);
  	 		}
	}

    /** 
     * Pings the Service-IPO Step, as entered in the
     * IPO Step Configuration.<br>
     * @see com.sap.b1i.xcellerator.AdapterDescriptor#ping(com.sap.b1i.xcellerator.AdapterProperties, com.sap.b1i.xcellerator.AdapterProperties, java.lang.String) 
     */    
    public PingResult ping(AdapterProperties glbSettings,
						   AdapterProperties instSettings, String baseDir) throws XcelleratorException {
		// A null text means success; any text becomes the failure description.
		String resMsg = srvcPing();
		if (resMsg == null) {
			return (new PingResult(true));
		} else {
			PingResult ret = new PingResult(false);
			ret.setResultTxt(resMsg);
			return (ret);
		} 
    }

	/**
	 * Result codes 1, 2 and 3 map to logger messages "139", "140" and "141"; any other code counts
	 * as reachable, and an XcelleratorException (including one from building the URI) yields its
	 * string as the failure text.
	 */
	private String srvcPing() {
		IPOStepURI destination = null;
    	try {
			destination = new IPOStepURI(this.callee, "");
			int ret = Xcellerator.srvcPing(destination.getCanonicalURI(true, false));
			if (ret == 1) {
				return PackageLogger.getMsg(logger, "139");
			}
			if (ret == 2) {
				return PackageLogger.getMsg(logger, "140");
			} 
			if (ret == 3) {
				return PackageLogger.getMsg(logger, "141");
			} 
		} catch (XcelleratorException ex) {
			return ex.toString();
		}
		return null;
	}
	
	/**
	 * Success only for code 200, e.g. 404 with "gone" gives text "HTTP-Code: 404; message: gone"
	 * and a failed result; a null msg leaves the message parts empty.
	 */
	private PingResult setPingResult(int httpCode, String msg) throws XcelleratorException {
		boolean wasOk = true;
		if (httpCode != 200) {
			wasOk = false;
		}
		PingResult res = new PingResult(wasOk);
		StringBuffer resMsg = new StringBuffer();
		resMsg.append("HTTP-Code: " + httpCode);
		resMsg.append("; message: ");
		if (msg != null)
			resMsg.append(msg);
		res.setResultTxt(resMsg.toString());
		StringBuffer resBuf = new StringBuffer();
		resBuf.append("<httpcode>");
		resBuf.append(httpCode);
		resBuf.append("</httpcode><resultmsg>");
		if (msg != null)
			resBuf.append(ExpandEntities.expandEntities(msg));
		resBuf.append("</resultmsg>");
		res.setResultXmlFragment(resBuf.toString());
		return (res);
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.utilities.AdapterDescriptor#afterCreate(com.sap.b1i.xcellerator.AdapterProperties, com.sap.b1i.xcellerator.AdapterProperties, com.sap.b1i.xcellerator.AdapterCallback, java.lang.String)
	 */
	public void afterCreate(AdapterProperties glbSettings,
			AdapterProperties instSettings, AdapterCallback callback,
			String baseDir) throws XcelleratorException {
		// The callback is stored before validation, so it stays set even when the check below
		// throws.
		cb = callback;
		// The "" default makes a missing and an empty setting equivalent; both raise error 87.
		this.callee = instSettings.getProperty("ipoStepUri", "");
		if (this.callee.length() == 0)
			throw new XcelleratorException(87);
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.utilities.Interactable#mustDestroy()
	 */
	public void mustDestroy() throws XcelleratorException {
		// Only the callback is dropped; callee remains, but call no longer works.
		cb = null;

	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.utilities.Interactable#isUsable()
	 */
	public boolean isUsable() {
		return (true);
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.utilities.Interactable#redo(java.lang.Object)
	 */
	public void redo(Object msgKey) throws XcelleratorException {
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.utilities.Interactable#undo(java.lang.Object)
	 */
	public void undo(Object msgKey) throws XcelleratorException {
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.utilities.Interactable#adapterName()
	 */
	public String adapterName() {
		return ("SRVC");
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.utilities.Interactable#getVersion()
	 */
	public String getVersion() {
		return ("1.0.2");
	}

	/* (non-Javadoc)
	 * @see com.sap.b1i.utilities.Interactable#isCompatibleTo(java.lang.String)
	 */
	public boolean isCompatibleTo(String ver) {
		// compatible to every version
		return (true);
	}

}
