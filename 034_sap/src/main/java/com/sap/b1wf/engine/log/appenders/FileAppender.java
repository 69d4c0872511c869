/*
 * Rolling file appender that writes an event only when the engine's log configuration enables its
 * level, reading that configuration again for every event.
 */
package com.sap.b1wf.engine.log.appenders;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.log.LogConfig;

import org.apache.log4j.Level;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

public class FileAppender extends RollingFileAppender {

    @Override
    public void append(LoggingEvent event) {
        LogConfig lgcfg = B1WFEngine.getInstance().getLogConfig();
        boolean needLog = false;

        if (lgcfg.isEnableDebug() && Level.DEBUG.equals(event.getLevel()))
            needLog = true;
        // FATAL passes whatever the error flag says; DEBUG passes when either the debug or the
        // workflow-debug flag is on, so with debug off and wf-debug on a DEBUG event is still
        // written.
        if ((lgcfg.isEnableErr() && Level.ERROR.equals(event.getLevel())) || Level.FATAL.equals(event.getLevel()))
            needLog = true;
        if (lgcfg.isEnableInfo() && Level.INFO.equals(event.getLevel()))
            needLog = true;
        if (lgcfg.isEnableWarning() && Level.WARN.equals(event.getLevel()))
            needLog = true;
        if (lgcfg.isEnableWfDebug() && Level.DEBUG.equals(event.getLevel()))
            needLog = true;

        if (needLog) {
            super.append(event);
        }
    }

}
