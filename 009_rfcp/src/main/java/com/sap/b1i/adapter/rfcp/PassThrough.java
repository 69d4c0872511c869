/*
 * Carries one inbound call between the listener thread and the adapter: it holds the request XML,
 * a response slot that starts null and is filled later, and an initiator label built once from the
 * connection settings.
 */
package com.sap.b1i.adapter.rfcp;

import com.sap.b1i.xcellerator.AdapterProperties;

public class PassThrough {
	private String requestxml;
	private String responsexml;
	private String initiatorData;
	
	
	/**
	 * generates a name for the initiator, by using the following:
	 * connecionParameters.applicationServer + "/" + connectionParameters.client + "/" + connectionParameters.user;
	 * 
	 * @param requestxml
	 * @param adapterProperties
	 */
	public PassThrough(String requestxml, AdapterProperties adapterProperties){
		this.requestxml = requestxml;
		this.responsexml = null;
		
		// Create initiator name
		String applicationServer = adapterProperties.getProperty("applicationServer");
		if (applicationServer == null) applicationServer = "";
		
		String client = adapterProperties.getProperty("client");
		if (client == null) client = "";
		
		String user = adapterProperties.getProperty("user");
		if (user == null) user = "";
		
		// Missing settings become empty strings, so the label always has two slashes, e.g.
		// "srv/100/" when the user is absent.
		this.initiatorData = applicationServer + "/" + client + "/" + user;
	}
	
	public void setResponse(String responsexml){
		this.responsexml = responsexml;
	}
	
	public String getResponse(){
		return this.responsexml;
	}
	
	public String getRequest(){
		return this.requestxml;
	}
	
	public String getIntitatorData(){
		return this.initiatorData;
	}
	
}
