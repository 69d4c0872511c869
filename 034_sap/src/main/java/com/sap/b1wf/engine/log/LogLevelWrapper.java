/*
 * An engine-neutral log level with ids 0 to 5 in order of rising severity. It converts to JUL
 * levels, log4j levels, a single-letter code and a raw int used for severity comparisons.
 */
package com.sap.b1wf.engine.log;

import java.util.logging.Level;

/**
 * for JUL,LOG4J 2 kind level
 *
 *
 */
public enum LogLevelWrapper {
    /**
     * The ids rise with severity, so comparing toInt() values compares severity. Log4jHelper
     * relies on this for its console echo.
     */
    All(0), Debug(1), Info(2), Warn(3), Error(4), Fatal(5);

    private final int id;

    LogLevelWrapper(int id) {
        this.id = id;
    }

    LogLevelWrapper(Level lvl) {
        if (Level.ALL == lvl) {
            this.id = 0;
        } else if (Level.INFO == lvl) {
            this.id = 2;
        } else if (Level.WARNING == lvl) {
            this.id = 3;
        }
        else if (Level.SEVERE == lvl) {
            this.id = 4;
        } else {
            this.id = 4;
        }
    }

    LogLevelWrapper(org.apache.log4j.Level lvl) {

        if (org.apache.log4j.Level.ALL.equals(lvl)) {
            this.id = 0;
        }

        else if (org.apache.log4j.Level.DEBUG.equals(lvl)) {
            this.id = 1;
        } else if (org.apache.log4j.Level.INFO.equals(lvl)) {
            this.id = 2;
        } else if (org.apache.log4j.Level.WARN.equals(lvl)) {
            this.id = 3;
        }
        else if (org.apache.log4j.Level.ERROR.equals(lvl)) {
            this.id = 4;
        } else if (org.apache.log4j.Level.FATAL.equals(lvl)) {
            this.id = 5;
        } else {

            this.id = 4;
        }

    }

    /**
     * JUL has no separate debug or fatal level here: Debug and Info both give INFO, and Error and
     * Fatal both give SEVERE. Such levels cannot be told apart in JUL output.
     */
    public Level toLevel() {
        Level lvl = Level.SEVERE;

        if (0 == id) {
            lvl = Level.ALL;
        } else if (1 == id) {
            lvl = Level.INFO;
        } else if (2 == id) {
            lvl = Level.INFO;
        } else if (3 == id) {
            lvl = Level.WARNING;
        }
        else if (4 == id) {
            lvl = Level.SEVERE;
        } else if (5 == id) {
            lvl = Level.SEVERE;
        } else {

            lvl = Level.SEVERE;
        }
        return lvl;
    }

    /**
     * Maps each id to its own log4j level, so unlike toLevel every constant stays distinct.
     */
    public org.apache.log4j.Level toLevel4j() {
        org.apache.log4j.Level lvl = org.apache.log4j.Level.ERROR;

        if (0 == id) {
            lvl = org.apache.log4j.Level.ALL;
        } else if (1 == id) {
            lvl = org.apache.log4j.Level.DEBUG;
        } else if (2 == id) {
            lvl = org.apache.log4j.Level.INFO;
        } else if (3 == id) {
            lvl = org.apache.log4j.Level.WARN;
        }
        else if (4 == id) {
            lvl = org.apache.log4j.Level.ERROR;
        } else if (5 == id) {
            lvl = org.apache.log4j.Level.FATAL;
        } else {

            lvl = org.apache.log4j.Level.ERROR;
        }
        return lvl;
    }

    public int toInt() {
        return this.id;
    }

    public String toB1String() {
        if (0 == id) {
            return "A";
        }

        else if (1 == id) {
            return "I";
        } else if (2 == id) {
            return "I";
        } else if (3 == id) {
            return "W";
        }
        else if (4 == id) {
            return "E";
        } else if (5 == id) {
            return "E";
        } else {

            return "A";
        }
    }

}
