package com.sap.b1wf.interop.credential;

/**
 * Database login of a company as the licence server's SLD gives it.
 */
public class DbCredential {

    private String userName;

    private String password;

    private boolean trusted;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTrusted(boolean trusted) {
        this.trusted = trusted;
    }
}
