package com.sap.b1i.coordservice;

import com.sap.b1i.utilities.PropertyDefaulter;

import java.util.Properties;

/**
 * Defaults of the coordination service settings:
 * cos.hostname: host of the coordination service, empty for this JVM;
 * cos.operationmode: 0 this node also runs the server, -3 it runs only the coordination service;
 * cos.lockwait: milliseconds a lock or space access with timeout -2 waits.
 */
public class COSDefaultProperties implements PropertyDefaulter {

	public void setDefaults(Properties props) {
		props.setProperty("cos.hostname", "");
		props.setProperty("cos.operationmode", "0");
		props.setProperty("cos.lockwait", "30000");
	}
}
