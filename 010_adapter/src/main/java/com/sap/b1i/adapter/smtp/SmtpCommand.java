package com.sap.b1i.adapter.smtp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One request line sent to the server plus the reply code that marks it as done; subclasses set
 * both through the constructors.
 */
public abstract class SmtpCommand {
    private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());

    private String request; // For sending request to SMTP Server
    private String expectedReplyCode; // Comparing with the reply from server

    private void setRequest(String request) {
        this.request = request;
    } // setRequest()

    private void setExpectedReplyCode(String expectedReplyCode) {
        this.expectedReplyCode = expectedReplyCode;
    } // setExpectedReplyCode()

    protected SmtpCommand(final String request) { // for most commands
        setRequest(request);
        setExpectedReplyCode("250"); // Requested mail action completed
    } // SmtpCommand()

    protected SmtpCommand(final String request, final String expectedReplyCode) {
        setRequest(request);
        setExpectedReplyCode(expectedReplyCode);
    }

    // Text written to the log in place of the request; commands carrying secrets override it
    protected String getRequestForLog() {
        return request;
    } // getRequestForLog()

    /**
     * Wraps checked exceptions in RuntimeException after logging, so callers only see unchecked
     * ones.
     */
    public void execute(final BufferedReader in, final BufferedWriter out) {
        preCheck();

        try {
            sendRequest(out);

            receiveResponse(in);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE, "Exception!", e);
            }

            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new RuntimeException(e);
            }
        }
    } // execute()

    /**
     * Polls the reader instead of blocking: waits 100 ms, then reads all ready lines, skipping
     * continuation lines and ones that are neither the expected code nor a 4xx/5xx code.
     */
    private void receiveResponse(final BufferedReader in) throws IOException,
            InterruptedException {
        // For receiving response...
        final int INITIAL_WAITING_TIME_IN_MIL = 100;
        final int MAX_RETRY_TIMES = 10;
        final int COOL_DOWN_TIME_IN_MIL = 500;

        int retryCount = 0; // Times counter for trying to read from server
        String line = null;
        int lineNo = 0;

        // Gives the server time to answer before the first ready() check.
        Thread.sleep(INITIAL_WAITING_TIME_IN_MIL); // Wait for response

        while (true) {
            if (in.ready()) {
                // Reset retry counter
                retryCount = 0;
                line = in.readLine();
                if (logger.isLoggable(Level.FINE)) {
                    lineNo++;

                    StringBuffer logMsg = new StringBuffer(
                            "response_from_server L_");
                    logMsg.append(lineNo).append(" : ").append(line);
                    logger.fine(logMsg.toString());
                } // if

                // End of stream before the expected code came fails the command.
                if (null == line) {
                    if (logger.isLoggable(Level.SEVERE)) {
                        StringBuffer logMsg = new StringBuffer("Attention!");
                        logMsg.append(
                                "Unexpected null response! request_to_be_sent : ")
                                .append(getRequestForLog());
                        logger.severe(logMsg.toString());
                    }

                    throw new SendMailFailedException("Unexpected null response!");
                }

                // A line without a three-digit code at its start makes toString throw
                // IllegalStateException.
                ReplyCode replyCode = new ReplyCode(line);
                if (expectedReplyCode.equals(replyCode.toString())
                        && (line.length() <= 3 || line.charAt(3) != '-')) {
                    break;
                } else {
                    if (replyCode.isFailureCode()) {
                        throw new SendMailFailedException(line); // Throw an
                                                                 // Exception
                    }
                }
            } else { // Server is NOT sending more text
                // Check it out more times
                retryCount++;
                // After the 11th empty check, about 5.6 s of silence in total, the command fails
                // with the last line read, which may be null.
                if (retryCount > MAX_RETRY_TIMES) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("No more response");
                    }

                    // Reached only when the expected code never arrived and no failure code was
                    // seen.
                    throw new SendMailFailedException(line);
                } else {
                    Thread.sleep(COOL_DOWN_TIME_IN_MIL); // Want see more
                                                          // response...
                } // if
            } // if
        } // while
    } // receiveResponse()

    private void sendRequest(final BufferedWriter out) throws IOException {
        out.write(request);
        out.flush();
    } // sendRequest()

    private void preCheck() {
        if (null == request) {
            throw new IllegalStateException(
                    "The member variable 'request' can NOT be null!");
        } // if

        if (logger.isLoggable(Level.FINE)) {
            StringBuffer logMsg = new StringBuffer("request_to_be_sent : ");
            logMsg.append(getRequestForLog());
            logger.fine(logMsg.toString());
        } // if
    } // preCheck()

    /**
     * The reply code is the first token of a line split on space or '-', so "250-SIZE" and "250
     * OK" both give "250".
     */
    private static class ReplyCode {
        /*
         * The "hasReplyCode" will be true if the "replyCode" is valid
         * one and the "replyCode" will NOT be null if it is true
         */
        private boolean hasReplyCode = false; // Defensive code!
        private String replyCode = null; // Defensive code!

        ReplyCode(final String line) {
            StringTokenizer st = new StringTokenizer(line, " -");
            if (st.hasMoreTokens()) {
                replyCode = st.nextToken();
                if (isValidReplyCode(replyCode)) {
                    hasReplyCode = true;
                } // if
            } // if
        } // ReplyCode()

        boolean hasReplyCode() {
            return hasReplyCode;
        } // hasReplyCode()

        @Override
        public String toString() {
            if (!hasReplyCode) {
                throw new IllegalStateException("No valid reply code!");
            }

            return replyCode;
        } // toString()

        boolean isFailureCode() {
            if (!hasReplyCode) {
                throw new IllegalStateException("No valid reply code!");
            } // if

            // * 4yz Transient Negative Completion reply
            // * 5yz Permanent Negative Completion reply
            return replyCode.startsWith("4") || replyCode.startsWith("5");
        } // isFailureCode()

        private boolean isValidReplyCode(final String code) {
            // Only exactly three characters that parse as an integer count as a code.
            if (3 != code.length()) {
                return false;
            } else {
                try {
                    Integer.parseInt(code);
                    return true;
                } catch (NumberFormatException nfe) {
                    return false;
                } // try
            } // if
        } // isValidReplyCode()
    } // ReplyCode
}
