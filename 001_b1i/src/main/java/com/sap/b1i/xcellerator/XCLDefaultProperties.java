/*
 * Supplies fallback values for the Xcellerator's "xcl." settings by writing them into a Properties
 * object handed in by the caller.
 */
package com.sap.b1i.xcellerator;

/**
 * Define xcellerator default properties.
 */
public class XCLDefaultProperties implements com.sap.b1i.utilities.PropertyDefaulter {

    /**
     * setProperty replaces any value already stored under the same key, so if this is called after
     * configured values are loaded, those values are overwritten.
     */
    public void setDefaults(java.util.Properties props) {
	props.setProperty("xcl.threads", "1");
	props.setProperty("xcl.dbcretries", "-1");
	props.setProperty("xcl.webdav", "disabled");
	props.setProperty("xcl.webdav.urlRewriting", "enabled");
	props.setProperty("xcl.webdav.urlPrefix", "");
	props.setProperty("xcl.recovery", "enabled");
	props.setProperty("xcl.safemode", "false");
	props.setProperty("xcl.cancelPeriod", "30");
	props.setProperty("xcl.singledumps", "true");
	props.setProperty("xcl.shutdown", "8005 SHUTDOWN");
	props.setProperty("xcl.reporting", "false");
	props.setProperty("xcl.http.sessionTimeout", "10");
	props.setProperty("xcl.http.logonTimeout", "10");
	props.setProperty("xcl.http.localOnly", "true");
	props.setProperty("xcl.http.on_authcheck", "");
	props.setProperty("xcl.http.xsrf", "false");
	props.setProperty("xcl.noRoles", "true");
	props.setProperty("xcl.dbinit", "false");
	props.setProperty("xcl.dbinitpla", "");
    }
}
