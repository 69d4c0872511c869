/*
 * A log4j renderer that turns a LogMessage into its text alone, leaving out its parameters.
 */
package com.sap.b1wf.engine.log;

import org.apache.log4j.or.ObjectRenderer;

public class LogMessageRenderer implements ObjectRenderer {

    public String doRender(Object o) {

        // Any other object type fails this cast with ClassCastException.
        LogMessage msg = (LogMessage) o;

        return msg.getMessage();
    }

}
