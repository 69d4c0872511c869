/*
 * Provides one shared HELO command whose text carries the local host name, looked up once when the
 * class loads.
 */
package com.sap.b1i.adapter.smtp;

import java.net.InetAddress;
import java.net.UnknownHostException;

class SmtpHelloCommand extends SmtpCommand {
    static SmtpCommand getInstance() {
        return instance;
    }

    private static SmtpCommand instance = new SmtpHelloCommand();

    private SmtpHelloCommand() {
        // The server's 220 greeting is read past; 250 completes the command.
        super("HELO " + getLocalHostName() + "\r\n");
    }

    /**
     * Falls back to "localhost" when the local host cannot be resolved, so the command is still
     * built.
     */
    private static String getLocalHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }
}
