/*
 * Stand-in for the database login that the licence server's SLD client (com.sap.businessone.license.sld) returns;
 * the stand-in client never returns one.
 */
package com.sap.businessone.license.sld;

public class DBInfo {

    private String username;

    private String password;

    private boolean nttrust;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean isNttrust() {
        return nttrust;
    }
}
