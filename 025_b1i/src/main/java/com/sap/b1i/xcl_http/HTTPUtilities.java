/*
 * Static helpers only; the private constructor blocks instances.
 */
package com.sap.b1i.xcl_http;

public class HTTPUtilities {
	
	private HTTPUtilities() {}
	
	/**
	 * Always returns "false".
	 */
	public static String isUserInRole(String tid, String  role) {
		return "false"; 
	}
	
}
