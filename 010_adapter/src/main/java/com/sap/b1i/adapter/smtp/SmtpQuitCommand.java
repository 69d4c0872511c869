/*
 * Sends QUIT and expects reply 221; one shared instance is reused.
 */
package com.sap.b1i.adapter.smtp;

class SmtpQuitCommand extends SmtpCommand {
    static SmtpCommand getInstance() {
        return instance;
    }

    private static SmtpCommand instance = new SmtpQuitCommand();

    private SmtpQuitCommand() {
        super("QUIT\r\n", "221");
    }
}
