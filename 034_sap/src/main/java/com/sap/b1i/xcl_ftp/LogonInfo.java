/*
 * Holds FTP connection credentials, checked once in the constructor: a null host throws error 11,
 * a null port keeps the default 21, and a null user name or password throws error 12. The fields
 * have only getters.
 */
package com.sap.b1i.xcl_ftp;

/**
 * The fields can only be set through the constructor.
 */
public class LogonInfo {
    private String ftpServerHost = null;
    private int    ftpServerPort = 21;
    private String userName      = null;
    private String passWord      = null;

    public LogonInfo(String ftpServerHost, Integer ftpServerPort, String userName, String passWord)
    throws FtpAdapterException {
        if (ftpServerHost == null) {
            throw new FtpAdapterException(11);
        }

        this.ftpServerHost = ftpServerHost;

        if (ftpServerPort != null) {
            this.ftpServerPort = ftpServerPort.intValue();
        }

        if ((userName == null) || (passWord == null)) {
            throw new FtpAdapterException(12);
        }

        this.userName = userName;
        this.passWord = passWord;
    }

    public String getFtpServerHost() {
        return this.ftpServerHost;
    }

    public int getFtpServerPort() {
        return this.ftpServerPort;
    }

    public String getPassWord() {
        return (this.passWord);
    }

    public String getUserName() {
        return (this.userName);
    }
}
