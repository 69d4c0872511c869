/*
 * Holds a license server address in host:port form and a protocol name, each starting from a fixed
 * default until a setter replaces it.
 */
package com.sap.b1wf.engine.runtime.parsers.util;

import com.sap.b1wf.engine.runtime.parsers.Parseable;

public final class LicenseServer implements Parseable {
	private String licenseServer = "localhost:30000";
	private String protocol = "CORBA";

	public String getLicenseServer() {
		return licenseServer;
	}
	
	public void setLicenseServer(String licenseServer) {
		this.licenseServer = licenseServer;
	}
	
	public String getProtocol() {
		return protocol;
	}
	
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
}
