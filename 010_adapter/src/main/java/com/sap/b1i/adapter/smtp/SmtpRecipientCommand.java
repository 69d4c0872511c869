/*
 * Builds one RCPT TO request with the recipient in angle brackets and expects reply 250. An
 * address containing CR or LF throws IllegalArgumentException, since a line break would end the
 * request line early.
 */
package com.sap.b1i.adapter.smtp;

class SmtpRecipientCommand extends SmtpCommand {
    static SmtpCommand getInstance(String rcpt) {
        return new SmtpRecipientCommand(rcpt);
    }

    private SmtpRecipientCommand(final String rcpt) {
        super(new StringBuilder().append("RCPT TO:<").append(checkAddress(rcpt)).append(">").append("\r\n").toString());
    }

    private static String checkAddress(final String address) {
        if (address != null && (address.indexOf('\r') >= 0 || address.indexOf('\n') >= 0)) {
            throw new IllegalArgumentException("Address must not contain line breaks");
        }
        return address;
    }
}
