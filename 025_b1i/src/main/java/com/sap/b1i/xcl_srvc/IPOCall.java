package com.sap.b1i.xcl_srvc;

import com.sap.b1i.bizprocessor.BMException;
import com.sap.b1i.bizprocessor.BizProcMessage;
import com.sap.b1i.bizprocessor.Callable;
import com.sap.b1i.xcellerator.Xcellerator;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.sql.Connection;
import java.util.Enumeration;
import java.util.Properties;

/**
 * SpecialStep implementation to trigger an inner call to an IPO Step.<br>
 * <br>
 * Special step parameters are:<br>
 * <ul>
 * <li><b>xca.ipoStepUri</b>: <i>yes</i>, The local URI to the IPO
 * step, which has to be triggered through a call service.</li>
 * </ul>
 * <br>
 * The following Properties are provided by this SpecialStep:<br>
 * <ul>
 * <li><b>srvctid</b>: The transaction-id of the call service within
 * the called IPO Step.</li>
 * </ul>
 */
public class IPOCall  implements Callable {

	/**
	 * Returns true, as the bizstep is thread-safe.
	 */    
	public boolean isThreadSafe() {
		return (true);
	}

	/**
	 * Returns false, as the bizstep does not use JDBC.
	 */ 
	public boolean usesJDBC() {
		return (false);
	}

	/**
	 * Takes a BizProcMessage, a Step's URI and optional 
	 * properties and passes them via triggerSrvcBf to the URI.
	 * @see com.sap.b1i.bizprocessor.Callable#call(java.util.Properties, com.sap.b1i.bizprocessor.BizProcMessage, java.util.Properties, com.sap.b1i.bizprocessor.BizProcMessage, java.sql.Connection, java.lang.String)
	 */
	public boolean call(Properties inProps, BizProcMessage inMsg, Properties outProps, BizProcMessage outMsg,
		Connection conn, String jobID) throws Exception {
		String uri = null;
		Enumeration enu = inProps.propertyNames();
		while(enu.hasMoreElements()) {
			String key = (String) enu.nextElement();
			String value = inProps.getProperty(key);
			if (key.startsWith("srvc.")) {
				String nkey = key.substring(5);
				inMsg.setProperty(nkey, value);
			} else if (key.equals("xca.ipoStepUri")) {
				uri = value;
			}
		}	
		if (uri == null)
			throw new XcelleratorException(89);
		BizProcMessage ret = Xcellerator.triggerSrvcBf(uri, inMsg, false);
		if (ret != null) {
			outProps.setProperty("srvctid", ret.getProperty("srvctid"));
			String[] retProps = ret.enumProperties(0);
			if (retProps.length > 0) {
				for (int i=0; i<retProps.length; i++) {
					String key = "srvc." + retProps[i];
					String value = ret.getProperty(retProps[i]);
					outProps.setProperty(key, value);
				}
			}
			outMsg.setXMLMSGPayload(ret.getMSGPayload());
		}
		return (true);
	}
   
    /**
     * Calls Service-IPO Step and 
     * returns the call's result as byte array. If 
     * an <code>Exception</code> occurs, it is thrown as
     * <code>XcelleratorException</code>.<br>
     * @param inProps Optional input properties which 
     * will be assigned to the BizProcMessage which is 
     * passed to the Service-IPO Step.<br>
     * <br>
     * Following properties you may use:<br>
     * <ul>
     * <li><i>bpm.pltype</i>: Here you may enter a payload type which is known by the Xcellerator confiuration.<br>
     * The engine uses the payload type to detect the correct binary format converter. <br> 
     * By default the pltype "nil" is used.</li>
     * </ul>
     * <br>
     * <i>Note:</i> inProps have to be okay for property
     * assignments, when being activated.
     * @param outProps Optional Output Properties. You may assign a
     * reference here. In call back, the outgoing properties will
     * be assigned to this properties. This parameter might be null,
     * if you do not need the properties from the callee.
     * @return returns the message
     * as result or null
     */
    public static byte[] IPOCall(String ipoStep, byte[] inMsg, Properties inProps, Properties outProps)
        throws XcelleratorException {
			try {
				BizProcMessage inBpm;
				String inPlType;
				if (ipoStep == null)
					throw new XcelleratorException(153);
				if (ipoStep.length() == 0)
					throw new XcelleratorException(153);
				if (inProps == null) {
					inProps = new Properties();
				}
				if (outProps == null) {
					outProps = new Properties();
				}
				inPlType = inProps.getProperty("bpm.pltype");
				if (inPlType == null) {
					inPlType = "";
				} 
				if (inPlType.length() == 0) {
					inPlType = "nil";
				}
				if (inMsg == null) { 
					inBpm = new BizProcMessage();
				} else {
					inBpm = new BizProcMessage(inMsg, inPlType);
				}
				Enumeration enu = inProps.propertyNames();
				while(enu.hasMoreElements()) {
					String key = (String) enu.nextElement();
					String value = inProps.getProperty(key);
					inBpm.setProperty(key, value);
				}
				BizProcMessage ret = Xcellerator.triggerSrvcBf(ipoStep, inBpm, true);
				if (ret == null)
					return (null);
				outProps.setProperty("srvctid", ret.getProperty("srvctid"));
				String[] retProps = ret.enumProperties(0);
				if (retProps.length > 0) {
					for (int i=0; i<retProps.length; i++) {
						String key = retProps[i];
						String value = ret.getProperty(retProps[i]);
						outProps.setProperty(key, value);
					}
				}
				return ret.getMSGPayload();
			} catch (XcelleratorException ex) {
				throw ex;
			} catch (BMException ex) {
				throw new XcelleratorException (ex);
			} catch (Throwable th) {
				throw new XcelleratorException (th);
			}
    }

	/**
	 * Does nothing here.
	 * @see com.sap.b1i.bizprocessor.Callable#mustDestroy()
	 */
	public void mustDestroy() {
				
	}

}
