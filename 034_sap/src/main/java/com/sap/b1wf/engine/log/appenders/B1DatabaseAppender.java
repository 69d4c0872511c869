/*
 * A log4j appender that needs no layout and whose append and close do nothing, so events sent to
 * it are dropped.
 */
package com.sap.b1wf.engine.log.appenders;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

public class B1DatabaseAppender extends AppenderSkeleton {

    @Override
    public boolean requiresLayout() {
        return false;
    }

    @Override
    public void close() {
    }

    @Override
    protected void append(LoggingEvent event) {
    }
}
