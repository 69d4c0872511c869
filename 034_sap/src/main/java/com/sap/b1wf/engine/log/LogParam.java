/*
 * Carries named log parameters as name/value pairs that callers pass in an Object array and
 * logging code reads back by name. Fixed instances flag a message as coming from a script, as
 * debug or as an exception, and PARAM_MSG_ID wraps a LogMessageId. The static getters scan an
 * array for the first parameter with a matching name and fall back to a default.
 */
package com.sap.b1wf.engine.log;

public class LogParam {

    public final static String FROM_SCRIPT = "fromScript";
    public final static LogParam PARAM_FROM_SCRIPT = new LogParam(FROM_SCRIPT, true);

    public final static String MSG_ID = "MessageId";
    public static LogParam PARAM_MSG_ID(LogMessageId value) {
        return new LogParam(MSG_ID, value);
    }

    public final static String DEBUG = "Debug";
    public final static LogParam PARAM_DEBUG = new LogParam(DEBUG, true);

    public final static String EXCEPTION = "Exception";
    public final static LogParam PARAM_EXCEPTION = new LogParam(EXCEPTION, true);

    /**
     * Copies each parameter into an Object array of the same length and order; a call with no
     * arguments gives an empty array.
     */
    public static Object[] toObjArray(LogParam... params) {
        Object[] results = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            results[i] = params[i];
        }
        return results;
    }

    /**
     * Every element must be a LogParam and the matched value a Boolean, or the casts throw; the
     * first name match wins, and a null array gives the default.
     */
    public static boolean getBooleanValue(Object[] arr, String name, boolean defaultValue) {
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                LogParam logParam = (LogParam) arr[i];
                if (((LogParam) arr[i]).name.equals(name)) {
                    return (Boolean) logParam.value;
                }
            }
        }
        return defaultValue;
    }

    public static String getStringValue(Object[] arr, String name, String defaultValue) {
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                LogParam logParam = (LogParam) arr[i];
                if (((LogParam) arr[i]).name.equals(name)) {
                    // A matched null value returns null rather than the default; other non-strings
                    // go through toString, so an Integer 5 comes back as "5".
                    if (null == logParam.value) {
                        return null;
                    } else if (logParam.value instanceof String) {
                        return (String) logParam.value;
                    } else {
                        return logParam.value.toString();
                    }
                }
            }
        }
        return defaultValue;
    }

    public String name;

    public Object value;

    public LogParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
