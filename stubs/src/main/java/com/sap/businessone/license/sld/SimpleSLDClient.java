/*
 * Stand-in for the client of the licence server's SLD web service (com.sap.businessone.license.sld), which cannot be
 * had here. There is no licence server on this machine, so it hands out no database login: every lookup is refused.
 */
package com.sap.businessone.license.sld;

public class SimpleSLDClient {

    private final String url;

    public SimpleSLDClient(String url) {
        this.url = url;
    }

    /**
     * Refuses the lookup of the database login of a company: always null, whoever asks.
     */
    public DBInfo getDBUserInfo(String serverType, String serverName, String dbName, String user, String password) {
        System.err.println("SLD stand-in at " + url + ": no database login for " + dbName + " on " + serverName);
        return null;
    }
}
