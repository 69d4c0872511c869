/*
 * Stores the string passed to the constructor as relativeUri and prints it through toString
 * together with protocol, host and port fields that no shown code changes from their defaults.
 */
package com.sap.b1i.eventsender.util;

public class UrlUtil {
	private String protocolString = "";
	private String hostName = "";
	private int port = -1;
	private String relativeUri = "";

	public UrlUtil(String url) {
		this.relativeUri = url;
	}
	
	public String getRelativeUri() {
		return this.relativeUri;
	}
	
	
	/**
	 * With those defaults the result is "://:-1/" followed by the stored string.
	 */
	public String toString() {
		return this.protocolString + "://"
	    	+ this.hostName 
	        + ":" + String.valueOf(this.port)
	        + "/" + this.relativeUri;
			
	}

	public static void main(String[] args) {
		UrlUtil u = new UrlUtil("http://localhost:8080/B1iXcellerator/exec/ipo/{sysid}.inbound/ipo.com.sap.b1i/P01/P01.ipo/EventConvertor");
		System.out.println(u.getRelativeUri());
		System.out.println(u);
	}
	
}
