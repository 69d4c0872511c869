package com.sap.b1i.adapter.dia;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * CallStateLogger
 * 
 */
public class CallStateLogger {

	/**
	 * Logger for CallStateLogger
	 */
	private static Logger logger = SimpleLogUtil
			.getLogger(ClassNameRetriever.getClassName());

	/**
	 * crlf 
	 */
	private static String crlf = System.getProperty("line.separator");
	
	/**
	 * Object reference
	 */
	private JCOSerializedObject befObj;

	public CallStateLogger() {
		// nothing required
	}
	
	/**
	 * Inserting a content before a call
	 * 
	 * @param obj
	 * 			JCO serialize object
	 */
	public synchronized void before(JCOSerializedObject obj) {
		if (!logger.isLoggable(Level.INFO)) {
			return;
		}

		befObj = obj;
		logger.log(Level.INFO, obj.toString());
	}
	
	/**
	 * Inserting a content after a call
	 * 
	 * @param obj
	 * 			JCO serialize object
	 */
	public synchronized void after(JCOSerializedObject obj) {
		if (!logger.isLoggable(Level.INFO)) {
			return;
		}
		
		logger.log(Level.INFO, obj.toString());
	}
	
	/**
	 * Inserting a content after a call
	 * 
	 * @param th
	 * 			Throwable
	 */
	public synchronized void after(Throwable th) {
		if (!logger.isLoggable(Level.INFO)) {
			return;
		}

		StringBuffer ret = new StringBuffer();
		ret.append("External Throwable: ");	
		if (th != null) {
			ret.append(th.toString());
		}
		ret.append(crlf);
		
		if (befObj != null) {
			ret.append(befObj.toString());
		}
		
		logger.log(Level.INFO, ret.toString());
	}
	
}
