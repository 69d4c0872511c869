/*
 * Implements the DI connector interface as a stub that does no real work and only logs each call.
 * Every log entry carries a class-wide sequence number and the instance's number, both taken while
 * synchronized on the class. A per-instance inTransaction flag follows the order of calls to
 * start, commit, rollback and destroy, and adds error text to the log when that order is broken.
 * afterCreate simulates a failed connect by throwing when the password property is "wrong".
 * performPayloadAction ignores the payload and returns a fixed XML element.
 */
package com.sap.b1i.adapter.dia;

import java.util.Properties;
import java.util.logging.Logger;

class TestDIJCO implements AbstractDIJCO {

    /**
     * Shared by all instances and read-incremented under the class lock, so concurrent calls get
     * distinct, increasing values.
     */
    private static long seqNum = 0; // Unique sequence number for log entries
    private static long objNum = 0;
    /**
     * Initialized when the class loads, so SimpleLogUtil's setup decides whether this goes to a
     * per-class file or to a shared logger.
     */
    private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
    private static final String crlf = System.getProperty("line.separator");
    private boolean inTransaction = false; // For transaction test
    private long obj;   // Unique object (instance) sequence number


    TestDIJCO() {
        // Take next unique object Id
        synchronized (getClass()) {
            objNum++;
            obj = objNum;
        }
        doLogging("TestDIJCO", "Initializer...");
    }

    private void doLogging(String method, String msg) {
        // Augment message with current DIJCO context (instance, transaction ...)
        long seq;
        synchronized (getClass()) { // Take next sequence value
            // Pre-increment makes the first entry seq=1.
            seq = ++seqNum;
        }
        // For example, a ping on instance 2 as the fifth entry logs "seq=5, inst=2, ping:", a line
        // break, then "inTr=false".
        logger.info("seq=" + seq + ", inst=" + obj +
                ", " + method + ":" + crlf + msg);
    }

    @Override
    public String JCOname() {
        doLogging("JCOname", "com.sap.b1.ditest");
        return "com.sap.b1.ditest";
    }

    @Override
    public boolean allowTransactionInterleaving() {
        doLogging("allowTransactionInterleaving", "ret=" + true);
        return true;
    }

    @Override
    public void afterCreate(Properties instanceSettings)
            throws RuntimeException {
        String b1Password = instanceSettings.getProperty("password");
        // Throws before any success log is written, so a failed connect leaves only the "wrong
        // password" entry.
        if (b1Password.equals("wrong")) {
            doLogging("afterCreate, wrong password!", instanceSettings.toString());
            throw new RuntimeException("Connect failed due to wrong password!");
        }

        doLogging("afterCreate", instanceSettings.toString());
    }

    @Override
    public void mustDestroy()
            throws RuntimeException {
        String error = "";
        if (inTransaction) {
            error = ", this is an ERROR!!!";
        }
        doLogging("mustDestroy", "inTr=" + inTransaction + error);
    }

    @Override
    public void startDiTransaction() throws RuntimeException {
        String error = "";
        if (inTransaction) {
            error = ", was already started, ERROR!!!";
        }

        doLogging("startDiTransaction", "inTr=" + inTransaction + error);
        // The flag is set after logging, so the entry shows the state from before the call.
        inTransaction = true;
    }

    @Override
    public void commitDiTransaction() throws RuntimeException {
        String error = "";
        if (!inTransaction) {
            error = ", this is an ERROR!!!";
        }
        doLogging("commitDiTransaction", "inTr=" + inTransaction + error);
        // Clearing the flag even after an error entry means that one bad commit does not mark
        // every later call as an error.
        inTransaction = false;
    }

    @Override
    public void rollbackDiTransaction() throws RuntimeException {
        String error = "";
        if (!inTransaction) {
            error = ", this is an ERROR!!!";
        }
        doLogging("rollbackDiTransaction", "inTr=" + inTransaction + error);
        inTransaction = false;
    }

    @Override
    public boolean isInDiTransaction() throws RuntimeException {
        doLogging("isInDiTransaction", "inTr=" + inTransaction);
        return inTransaction;
    }

    @Override
    public String performPayloadAction(String callPayload, boolean repeatedCall)
            throws RuntimeException {
        doLogging("performPayloadAction", "inTr=" + inTransaction + ", repCal=" + repeatedCall);
        return "<TestDIJCO/>";
    }

    @Override
    public boolean ping() throws RuntimeException {
        doLogging("ping", "inTr=" + inTransaction);
        return true;
    }

}
