/*
 * Sends the engine's logging calls to java.util.logging. Every level-specific helper ends up in
 * log or logWithParams. Those two format the text only when arguments are present, build a
 * LogRecord carrying the source class, the method and any parameters, and pass it to a Logger
 * cached per class. Records at SEVERE or above are also printed to standard error. Exception
 * logging skips over RuntimeException wrappers, then writes the remaining cause chain with its
 * stack frames as one error record.
 */
package com.sap.b1wf.engine.log;

import com.sap.b1wf.engine.exception.WFError;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class JULHelper extends LogHelper {

    /**
     * Lock for loggerCaches. The log methods synchronize on the instance, but getLogger takes this
     * separate lock, so access to the cache map stays serialized for any caller.
     */
    private final Object mutex = new Object();

    /**
     * get logger
     *
     * @param clz
     *            classname
     * @return Logger instance
     */
    private Logger getLogger(Class<?> clz) {
        synchronized (mutex) {
            // A null class is a legal HashMap key. It is cached like any other class, under the
            // logger named by the empty string, which is the JUL root logger.
            if (loggerCaches.containsKey(clz)) {
                return loggerCaches.get(clz);
            }
            Logger l = Logger.getLogger((clz == null ? "" : clz.getName()));
            loggerCaches.put(clz, l);
            return l;
        }
    }

    private HashMap<Class<?>, Logger> loggerCaches = new HashMap<Class<?>, Logger>();

    @Override
    public synchronized void logWithParam(LogParam param, LogLevelWrapper level, Class<?> clz, String method,
            String format, Object... args) {
        // Converts the single parameter to the array form and delegates, so parameter handling
        // lives in one place.
        logWithParams(LogParam.toObjArray(param), level, clz, method, format, args);
    }

    @Override
    public synchronized void logWithParams(Object[] params, LogLevelWrapper level, Class<?> clz, String method,
            String format, Object... args) {
        Level lvl = level.toLevel();
        String strMsg = format;
        // The text is formatted only when there are arguments and a non-null pattern. Otherwise it
        // is logged verbatim, so "100%" with no arguments stays "100%". With arguments, a
        // malformed pattern makes String.format throw before anything is logged.
        if (args != null && args.length > 0 && format != null) {
            strMsg = String.format(format, args);

        }

        LogRecord lr = new LogRecord(lvl, strMsg);
        lr.setSourceClassName((clz == null ? null : clz.getName()));
        lr.setSourceMethodName(method);
        // Parameters are attached only when there are some, so plain records keep null parameters.
        if (params != null && params.length > 0) {
            lr.setParameters(params);
        }
        Logger l = getLogger(clz);
        l.log(lr);
        // SEVERE is 1000, and both Error and Fatal map to SEVERE, so both are also echoed to
        // standard error. Warn maps to WARNING (900) and is not echoed.
        if (lvl.intValue() >= Level.SEVERE.intValue()) {
            System.err.println(strMsg);
        }

    }

    @Override
    public synchronized void logWithParams(LogParam param1, LogParam param2, LogLevelWrapper level, Class<?> clz,
            String method, String format, Object... args) {
        logWithParams(LogParam.toObjArray(param1, param2), level, clz, method, format, args);

    }

    @Override
    public synchronized void log(LogLevelWrapper level, Class<?> clz, String method, String format, Object... args) {
        Level lvl = level.toLevel();
        String strMsg = format;
        if (args != null && args.length > 0 && format != null) {
            strMsg = String.format(format, args);

        }

        LogRecord lr = new LogRecord(lvl, strMsg);
        lr.setSourceClassName((clz == null ? null : clz.getName()));
        lr.setSourceMethodName(method);
        Logger l = getLogger(clz);
        l.log(lr);
        if (lvl.intValue() >= Level.SEVERE.intValue()) {
            System.err.println(strMsg);
        }

    }

    /**
     * Debug text is written at Info level and distinguished by the debug parameter.
     * Debug.toLevel() would also give INFO in JUL.
     */
    @Override
    public void logDebug(Class<?> clz, String method, String format, Object... args) {
        logWithParam(LogParam.PARAM_DEBUG, LogLevelWrapper.Info, clz, method, format, args);

    }

    @Override
    public void logInfo(Class<?> clz, String method, String format, Object... args) {
        log(LogLevelWrapper.Info, clz, method, format, args);

    }

    @Override
    public void logWarning(Class<?> clz, String method, String format, Object... args) {
        log(LogLevelWrapper.Warn, clz, method, format, args);

    }

    @Override
    public void logWarning(LogMessageId logMsgId, Class<?> clz, String method, String format, Object... args) {
        // Without a message id the warning goes out as a plain record with no parameters.
        if (null == logMsgId) {
            log(LogLevelWrapper.Warn, clz, method, format, args);
        } else {
            logWithParam(LogParam.PARAM_MSG_ID(logMsgId), LogLevelWrapper.Warn, clz, method, format, args);
        }
    }

    @Override
    public void logError(LogParam param, Class<?> clz, String method, String format, Object... args) {
        logWithParam(param, LogLevelWrapper.Error, clz, method, format, args);

    }
    
    @Override
    public void logError(LogMessageId logMsgId, Class<?> clz, String method, String format, Object... args) {
        // Without a message id this falls back to the plain error overload.
        if (null == logMsgId) {
            logError(clz, method, format, args);
        } else {
            logWithParam(LogParam.PARAM_MSG_ID(logMsgId), LogLevelWrapper.Error, clz, method, format, args);
        }
    }

    @Override
    public void logError(Class<?> clz, String method, String format, Object... args) {
        log(LogLevelWrapper.Error, clz, method, format, args);

    }

    @Override
    public void logException(Exception e) {
        logException(null, e);
    }

    @Override
    public void logException(LogMessageId logMsgId, Exception e) {
        // A null exception is silently ignored.
        if (null == e) {
            return;
        }

        String threadName = Thread.currentThread().getName();
        // Falls back to the numeric thread id when there is no thread name.
        if (null == threadName) {
            threadName = "ID:" + Long.toString(Thread.currentThread().getId());
        }
        Throwable ex = e;
        // Walks down through RuntimeException wrappers that have a cause. For example, a
        // RuntimeException wrapping an IOException is reported starting at the IOException. A
        // RuntimeException without a cause is kept.
        while (ex != null && (ex instanceof RuntimeException) && (ex.getCause() != null)) {
            ex = ex.getCause();
        }

        StringBuilder blder = new StringBuilder();
        blder.append("Got exception(thread=" + threadName + ")=>");
        // For each level, writes "Class: message" and then its frames. The "Caused by:" line
        // carries only the class name, because the next pass prints that exception's name and
        // message again.
        while (ex != null) {
            StackTraceElement[] traces = ex.getStackTrace();
            blder.append(ex.getClass().getName() + ": " + ex.getMessage() + "\r\n");
            for (int i = 0; i < traces.length; i++) {
                StackTraceElement ele = traces[i];
                blder.append(" at " + ele.getClassName() + "." + ele.getMethodName() + "(" + ele.getFileName() + ":"
                        + ele.getLineNumber() + ")" + "\r\n");
            }
            ex = ex.getCause();
            if (ex != null) {
                blder.append("Caused by:" + ex.getClass().getName() + "\r\n");
            }
        }
        // Class and method are null here, so the root logger is used. No format arguments are
        // passed, so percent signs in the trace text are never interpreted.
        if (null == logMsgId) {
            logWithParam(LogParam.PARAM_EXCEPTION, LogLevelWrapper.Error, null, null, blder.toString());
        } else {
            logWithParams(LogParam.PARAM_EXCEPTION, LogParam.PARAM_MSG_ID(logMsgId), LogLevelWrapper.Error, null, null, blder.toString());
        }
    }

    @Override
    public void logInfo(Class<?> clz, String method, String message) {

    }

    @Override
    public void logDebug(Class<?> clz, String method, String message) {

    }

    @Override
    public void logWarning(Class<?> clz, WFError warning, Object... args) {

    }

    @Override
    public void logError(Class<?> clz, WFError error, Object... args) {

    }

}
