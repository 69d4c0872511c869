/*
 * Sends the engine's logging calls to log4j 1.x, using log4j's own per-class loggers with no local
 * cache. Calls with parameters wrap the text and parameters in a LogMessage object. Plain calls
 * log the bare string and echo Warn and above to standard output. There are two exception formats:
 * one skips RuntimeException wrappers and goes through logWithParam, the other writes the whole
 * chain directly.
 */
package com.sap.b1wf.engine.log;

import com.sap.b1wf.engine.exception.WFError;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class Log4jHelper extends LogHelper {

    @Override
    public synchronized void logWithParam(LogParam param, LogLevelWrapper level, Class<?> clz, String method,
            String format, Object... args) {
        this.logWithParams(LogParam.toObjArray(param), level, clz, method, format, args);

    }

    @Override
    public synchronized void logWithParams(Object[] params, LogLevelWrapper level, Class<?> clz, String method,
            String format, Object... args) {
        // Same rule as the plain path: the text is formatted only when there are arguments and a
        // non-null pattern.
        String dispMessage = format;
        if ((null != args) && 0 < args.length && null != format) {
            dispMessage = String.format(format, args);
        }

        // The parameters travel beside the text inside the message object. LogMessageRenderer
        // turns it back into the text alone.
        LogMessage msg = new LogMessage();
        msg.setMessage(dispMessage);
        msg.setParams(params);

        Logger logger = Logger.getLogger(clz);
        logger.log(level.toLevel4j(), msg);

    }

    @Override
    public synchronized void logWithParams(LogParam param1, LogParam param2, LogLevelWrapper level, Class<?> clz,
            String method, String format, Object... args) {
        logWithParams(LogParam.toObjArray(param1, param2), level, clz, method, format, args);

    }

    @Override
    public synchronized void log(LogLevelWrapper level, Class<?> clz, String method, String format, Object... args) {
        Level lvl = level.toLevel4j();
        String strMsg = format;
        if (args != null && args.length > 0 && format != null) {
            strMsg = String.format(format, args);

        }
        Logger logger = Logger.getLogger(clz);
        logger.log(lvl, strMsg);

        // The echo is decided by the wrapper id, not the log4j level. Warn (3), Error (4) and
        // Fatal (5) are printed to System.out, while Info (2) is not. It happens only on this
        // path, not in logWithParams.
        if (LogLevelWrapper.Warn.toInt() <= level.toInt()) {
            System.out.println(strMsg);
        }

    }

    @Override
    public void logDebug(Class<?> clz, String method, String format, Object... args) {
        // Unlike the JUL helper, debug text is logged at log4j DEBUG.
        logWithParam(LogParam.PARAM_DEBUG, LogLevelWrapper.Debug, clz, method, format, args);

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
        if (null == logMsgId) {
            log(LogLevelWrapper.Warn, clz, method, format, args);
        } else {
            logWithParam(LogParam.PARAM_MSG_ID(logMsgId), LogLevelWrapper.Warn, clz, method, format, args);
        }
    }

    @Override
    public void logError(LogParam param, Class<?> clz, String method, String format, Object... args) {
        this.logWithParam(param, LogLevelWrapper.Error, clz, method, format, args);
    }

    @Override
    public void logError(LogMessageId logMsgId, Class<?> clz, String method, String format, Object... args) {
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
    public void logException(LogMessageId logMsgId, Exception e) {
        if (null == e) {
            return;
        }

        String threadName = Thread.currentThread().getName();
        if (null == threadName) {
            threadName = "ID:" + Long.toString(Thread.currentThread().getId());
        }
        Throwable ex = e;
        // Skips RuntimeException wrappers that have a cause, exactly as in the JUL helper.
        while (ex != null && (ex instanceof RuntimeException) && (ex.getCause() != null)) {
            ex = ex.getCause();
        }

        StringBuilder blder = new StringBuilder();
        blder.append("Got exception(thread=" + threadName + ")=>");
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
        if (null == logMsgId) {
            // Every exception report is filed under the java.lang.Exception logger, whatever type
            // was thrown.
            logWithParam(LogParam.PARAM_EXCEPTION, LogLevelWrapper.Error, Exception.class, null, blder.toString());
        } else {
            logWithParams(LogParam.PARAM_EXCEPTION, LogParam.PARAM_MSG_ID(logMsgId), LogLevelWrapper.Error,
                    Exception.class, null, blder.toString());
        }
    }

    /**
     * Unlike the overload above, this expects a non-null exception. It starts from e itself with
     * no unwrapping and prefixes every level, including the first, with "Caused by:". It logs
     * under the logger for e's own class and adds no exception parameter and no console echo.
     */
    @Override
    public void logException(Exception e) {
        String thread = Thread.currentThread().getName();
        // An empty thread name is also replaced here, which the other overload does not do.
        if (null == thread || thread.isEmpty()) {
            thread = "Thread Id: " + Thread.currentThread().getId();
        }

        StringBuilder builder = new StringBuilder();
        builder.append("Got exception(thread=");
        builder.append(thread);
        builder.append(")==>");
        builder.append(e.toString());
        builder.append("\r\n");

        Throwable throwable = e;
        // A do-while loop, so the first pass always handles e itself before following getCause.
        do {
            StackTraceElement[] stacks = throwable.getStackTrace();
            builder.append("Caused by:");
            builder.append(throwable.getClass().getName());
            builder.append(":");
            builder.append(throwable.getMessage());
            builder.append("\r\n");

            for (StackTraceElement trace : stacks) {
                builder.append(" at ");
                builder.append(trace.getClassName());
                builder.append(".");
                builder.append(trace.getMethodName());
                builder.append("(");
                builder.append(trace.getFileName());
                builder.append(":");
                builder.append(trace.getLineNumber());
                builder.append(")");
                builder.append("\r\n");
            }
            throwable = throwable.getCause();
        } while (null != throwable);

        Logger logger = Logger.getLogger(e.getClass());
        String exceptionDetails = builder.toString();
        logger.log(LogLevelWrapper.Error.toLevel4j(), exceptionDetails);
    }

    @Override
    public void logInfo(Class<?> clz, String method, String message) {
        Logger logger = Logger.getLogger(clz);
        // Produces "[method]: message", for example ("start", "ok") gives "[start]: ok". The
        // message fills %s, so percent signs inside it are kept as text.
        String info = String.format("[%s]: %s", method, message);
        logger.log(LogLevelWrapper.Info.toLevel4j(), info);
    }

    @Override
    public void logDebug(Class<?> clz, String method, String message) {
        Logger logger = Logger.getLogger(clz);
        String info = String.format("[%s]: %s", method, message);
        logger.log(LogLevelWrapper.Debug.toLevel4j(), info);
    }

    @Override
    public void logWarning(Class<?> clz, WFError warning, Object... args) {
        Logger logger = Logger.getLogger(clz);
        // The text comes from the WFError, built from the given arguments.
        logger.log(LogLevelWrapper.Warn.toLevel4j(), warning.toString(args));
    }

    @Override
    public void logError(Class<?> clz, WFError error, Object... args) {
        Logger logger = Logger.getLogger(clz);
        logger.log(LogLevelWrapper.Error.toLevel4j(), error.toString(args));
    }

}
