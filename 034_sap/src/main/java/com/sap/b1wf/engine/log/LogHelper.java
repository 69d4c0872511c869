/*
 * The abstract contract for engine logging and its process-wide access point. init records which
 * implementation class to use, and getInstance creates that implementation through
 * LogHelperFactory on its first call after init, then keeps returning the same object. Concrete
 * helpers such as the JUL and log4j ones implement the abstract methods.
 */
package com.sap.b1wf.engine.log;

import com.sap.b1wf.engine.exception.WFError;

/**
 * interface for log helper
 *
 *
 */
public abstract class LogHelper {

    /**
     * Recorded once by init and read by getInstance when the instance is first created.
     */
    protected static Class<? extends LogHelper> logHelperClz = null;

    private static LogHelper instance = null;
    /**
     * Set by the first init call. Afterwards both the chosen class and the instance stay fixed.
     */
    private static boolean isInited = false;

    public static LogHelper getInstance() {

        // Returns null until init has run. After init, the first call builds the helper and later
        // calls reuse it.
        if (null == instance && isInited) {

            instance = LogHelperFactory.createLogHelper(logHelperClz);
        }

        return instance;
    }

    public static void init(Class<? extends LogHelper> clz) {
        // Only the first call counts. For example, init(JULHelper.class) followed by
        // init(Log4jHelper.class) keeps the JUL helper.
        if (!isInited) {

            logHelperClz = clz;

            isInited = true;
        }
    }

    public abstract void logWithParam(LogParam param, LogLevelWrapper level, Class<?> clz, String method,
            String format, Object... args);

    public abstract void logWithParams(Object[] params, LogLevelWrapper level, Class<?> clz, String method,
            String format, Object... args);

    public abstract void logWithParams(LogParam param1, LogParam param2, LogLevelWrapper level, Class<?> clz,
            String method, String format, Object... args);

    public abstract void log(LogLevelWrapper level, Class<?> clz, String method, String format, Object... args);

    public abstract void logDebug(Class<?> clz, String method, String format, Object... args);

    public abstract void logInfo(Class<?> clz, String method, String format, Object... args);

    public abstract void logWarning(Class<?> clz, String method, String format, Object... args);

    public abstract void logWarning(LogMessageId logMsgId, Class<?> clz, String method, String format, Object... args);

    public abstract void logError(LogParam param, Class<?> clz, String method, String format, Object... args);

    public abstract void logError(LogMessageId logMsgId, Class<?> clz, String method, String format, Object... args);

    public abstract void logError(Class<?> clz, String method, String format, Object... args);

    public abstract void logException(LogMessageId logMsgId, Exception e);

    public abstract void logInfo(Class<?> clz, String method, String message);

    public abstract void logDebug(Class<?> clz, String method, String message);

    public abstract void logWarning(Class<?> clz, WFError warning, Object... args);

    public abstract void logError(Class<?> clz, WFError error, Object... args);

    public abstract void logException(Exception e);

}
