/*
 * Builds the MAIL FROM request with the sender in angle brackets and expects reply 250; an address
 * containing CR or LF is rejected before the request is built.
 */
package com.sap.b1i.adapter.smtp;

class SmtpMailCommand extends SmtpCommand {
    static SmtpCommand getInstance(String mailFrom) {
        return new SmtpMailCommand(mailFrom);
    }

    private SmtpMailCommand(String mailFrom) {
        super(new StringBuilder().append("MAIL FROM:<").append(checkAddress(mailFrom)).append(">").append("\r\n").toString());
    }

    private static String checkAddress(final String address) {
        if (address != null && (address.indexOf('\r') >= 0 || address.indexOf('\n') >= 0)) {
            throw new IllegalArgumentException("Address must not contain line breaks");
        }
        return address;
    }
}
