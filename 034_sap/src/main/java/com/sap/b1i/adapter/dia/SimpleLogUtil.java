/*
 * Sets up java.util.logging for the DI adapter from the process's working directory. A static
 * initializer creates a ./log folder and, when a DIProxylog.properties file sits beside it, loads
 * that file into props. If the file's logmode is "single", the initializer also feeds the file to
 * the JDK LogManager and caches one shared logger. Otherwise getLogger gives each class its own
 * size-limited log file named from its class name, unless setProxySide(false) redirects callers to
 * a package logger. Helpers add timestamped status and error messages and read values from the
 * loaded properties.
 */
package com.sap.b1i.adapter.dia;

import com.sap.b1i.utilities.PackageLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class SimpleLogUtil {
    /**
     * Declared volatile so that a value set by setProxySide is seen by threads that later call
     * getLogger.
     */
    private static volatile boolean proxySide = true;    //DI-Proxy side or not
    private static String LOG_DIRECTORY = System.getProperty("java.io.tmpdir");
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    public static final String SEPARATE_LINE = LINE_SEPARATOR + "===============================================================================" + LINE_SEPARATOR;
    public static final String LOG_MARK_FOR_ATTENTION = "Attention!";
    public static final String LOG_MARK_FOR_EXCEPTION = "Exception!";
    public static final String LOG_MODE_SINGLE = "single";    //Single log
    public static final String LOG_MODE_SEPARATE = "separate";  //Separate file logs by class
    public static final String DIPROXY_STATUS = "DIProxy_status:";//DIProxy status leading log mark
    public static final String DIPROXY_ERROR = "DIProxy_error:";//DIProxy error leading log mark

    //single logger for all classes, set in single log mode
    static Logger logger = null;
    //shared logger writing into one log file
    static Logger singleFileLogger = null;

    /**
     * Non-null only when the properties file existed and began loading; getPropertyValueByName
     * relies on null meaning "no file".
     */
    static Properties props = null;

    static {   //initialize
        // Anything assigned before a failure stays in place, so LOG_DIRECTORY can already point at
        // ./log while logger is still null.
        try {
            // Both the log folder and the properties file are resolved against the directory the
            // JVM was started in.
            String basePath = new File("./").getCanonicalPath();
            System.out.println("Current path: " + basePath);
            File logDir = new File(basePath + File.separator + "log");
            LOG_DIRECTORY = logDir.getCanonicalPath();
            if (!logDir.exists()) {
                logDir.mkdirs();
            }

            //Load and reset logger system...
            File propfile = new File(basePath + File.separator + "DIProxylog.properties");
            if (propfile.exists()) {
                props = new Properties();
                try (FileInputStream in = new FileInputStream(propfile)) {
                    props.load(in);
                }

                // A missing logmode key counts as separate mode, so only an explicit "single", in
                // any letter case, switches to one shared logger.
                String mode = props.getProperty("logmode", LOG_MODE_SEPARATE);
                System.out.println("log mode: " + mode);
                if (LOG_MODE_SINGLE.equalsIgnoreCase(mode)) {   //support single log mode
                    // The file is opened a second time because props.load consumed and closed the
                    // first stream; readConfiguration resets the JDK logging setup from the same
                    // file.
                    try (FileInputStream in = new FileInputStream(propfile)) {
                        LogManager.getLogManager().readConfiguration(in);
                    }
                    logger = Logger.getLogger("com.sap.b1i.diproxy");
                }
            }
        } catch (Throwable t) {
            // ignored, defaults stay in effect
        }
    }

    public static void setProxySide(boolean newVal) {
        proxySide = newVal;
    }

    /**
     * The cached single-mode logger takes precedence over everything else; setProxySide only
     * matters when no such logger exists.
     */
    public static Logger getLogger(String completeClassName) {
        if (logger != null)
            return logger;

        if (!proxySide) {
            return PackageLogger.getLogger("com.sap.b1i.adapter.dia");
        }

        return getLoggerByName(completeClassName, Level.FINER); //by default for b1 connector log
    }

    public static Logger getLoggerByName(String completeClassName, Level level) {
        Logger logger = Logger.getLogger(completeClassName);

        String logFileName = getLogFileNameByClassName(completeClassName);
        try {
            // Rotates within one file of at most 1,024,000 bytes, so older entries are overwritten
            // once the limit is reached.
            FileHandler fh = new FileHandler(logFileName, 1024000, 1);
            fh.setFormatter(new SimpleFormatter());

            logger.addHandler(fh);
            // Stops records from also reaching parent handlers such as the root console handler,
            // so they go only to the file.
            logger.setUseParentHandlers(false);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The level is applied even when creating the FileHandler failed and the exception was
        // only printed.
        logger.setLevel(level);

        return logger;
    }

    public static Logger getSingleFileLogger(String name) {
        // The name passed on the first call fixes both the logger and its file; names passed on
        // later calls are ignored.
        if (singleFileLogger == null) {
            singleFileLogger = getLoggerByName(name, Level.FINER);
        }
        return singleFileLogger;
    }


    /**
     * For example, "com.sap.b1i.adapter.dia.JCOManager" gives "<log dir>/dia_JCOManager.log", and
     * a name without dots such as "Foo" gives "<log dir>/Foo.log".
     */
    private static String getLogFileNameByClassName(String completeClassName) {
        LastTwoTokens ltt = LastTwoTokens.getInstance(completeClassName, ".");

        String ext = ".log";

        String fileName = LOG_DIRECTORY + File.separator;
        if (ltt.preTailToken == null) {
            fileName += ltt.tailToken;
        } else {
            fileName += ltt.preTailToken + '_' + ltt.tailToken;
        }

        return fileName + ext;
    }

    private static class LastTwoTokens {
        String preTailToken;
        String tailToken;

        static LastTwoTokens getInstance(String str, String delim) {
            LastTwoTokens ltt = new LastTwoTokens();
            StringTokenizer st = new StringTokenizer(str, delim);

            ltt.preTailToken = null;
            // A name that is empty or made only of delimiters has no tokens, so nextToken throws
            // NoSuchElementException.
            ltt.tailToken = st.nextToken();

            while (st.hasMoreTokens()) {
                ltt.preTailToken = ltt.tailToken;
                ltt.tailToken = st.nextToken();
            }

            return ltt;
        }
    }

    /**
     * Uses the JVM's default time zone and builds a new formatter on each call.
     */
    static String getCurrTimestamp() {
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss");

        return sdf.format(dt);
    }

    //To output status log and error log
    public static void outputCCMSLog(Logger logger, boolean isError, String msg) {
        // Produces the prefix, the message, a space, then the timestamp; error text is logged at
        // SEVERE, and status text at FINE, which the per-class FINER loggers let through.
        StringBuffer buffer = new StringBuffer();
        if (isError) {
            buffer.append(DIPROXY_ERROR).append(msg).append(" ").append(getCurrTimestamp());
            logger.severe(buffer.toString());
        } else {
            buffer.append(DIPROXY_STATUS).append(msg).append(" ").append(getCurrTimestamp());
            logger.fine(buffer.toString());
        }
    }

    //Get property from the logging properties file
    public static String getPropertyValueByName(String name) {
        if (props != null) {
            // Returns null when the key is absent; otherwise surrounding whitespace is trimmed
            // from the value.
            return props.getProperty(name) == null ? null : props.getProperty(name).trim();
        }
        return null;
    }

    /**
     * Writes one message through a per-class logger and another through the shared single-file
     * logger.
     */
    public static void main(String[] args) {
        Logger log = SimpleLogUtil.getLogger("com.sap.b1i.adapter.dia.JCOManager");
        log.warning("test data");

        log = SimpleLogUtil.getSingleFileLogger("com.sap.b1i.adapter.dia.DIProxyStatus");
        log.warning("jco context log output");
    }
}
