/*
 * Fills a Properties object with default string values for the xcl settings, such as thread count,
 * recovery, safe mode, HTTP timeouts and HTTP access flags. setProperty replaces existing entries,
 * so any values already present for these keys are overwritten.
 */
package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.PropertyDefaulter;

import java.util.Properties;

// *****************************************************************************
//
// class:       XCLDefaultProperties
//
// purpose:     default properties for xc system tables
//
// *****************************************************************************

public class XCLDefaultProperties
implements PropertyDefaulter {

   /**
    * All values are stored as strings, so readers must parse numeric settings such as
    * "xcl.threads" or "xcl.cancelPeriod".
    */
   public void setDefaults(Properties props) {

      props.setProperty("xcl.threads",                                "1");
      props.setProperty("xcl.dbcretries",                             "-1");
      props.setProperty("xcl.webdav",                                 "disabled");
      props.setProperty("xcl.recovery",                               "enabled");
      props.setProperty("xcl.safemode",                               "false");
      props.setProperty("xcl.cancelPeriod",                           "30");
      props.setProperty("xcl.singledumps",                            "true");
      props.setProperty("xcl.shutdown",                               "8005 SHUTDOWN");
      props.setProperty("xcl.reporting",                              "false");
      props.setProperty("xcl.http.sessionTimeout",                    "10");   // http sess. timeout in min.
      props.setProperty("xcl.http.logonTimeout",                      "10");   // http logon timeout in min.
      props.setProperty("xcl.http.localOnly",                         "true");
      // An empty string is stored rather than leaving the key absent, so a lookup returns ""
      // instead of null.
      props.setProperty("xcl.http.on_authcheck",                      "");
      props.setProperty("xcl.http.xsrf",                              "false");
      props.setProperty("xcl.noRoles",                                "true");

   }

}
