package com.sap.b1i.eventsender.ccms;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Wrapper utils class providing utilities to wrap file logger for the log format used for CCMS alert
 *
 */
public class CCMSLogUtil {
	/**
	 * Starts as the system temp directory and is replaced by the canonical path of "log" in the
	 * static block; if that path cannot be resolved, the temp directory stays in use.
	 */
	private static String LOG_DIRECTORY = System.getProperty("java.io.tmpdir");
	private static final String EVENTSENDER_STATUS = "EventSender_status:";
	private static final String EVENTSENDER_ERROR = "EventSender_error:";
	private static String STATUS_RUNNING = "running";
	private static String STATUS_STOP = "stopped";
	private static String STATUS_PAUSE = "paused";
	private static Logger singleFileLogger = null;	
	//make sure "log" folder exist as log directory, otherwise keep system temp
	static {
		// "log" is resolved against the working directory, so the folder location depends on where
		// the JVM was started.
		File logDir = new File("log");
		if (!logDir.exists()) {
			logDir.mkdir();
		}
		try {
			if (logDir.isDirectory()) {
				LOG_DIRECTORY = logDir.getCanonicalPath();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/*
	 * The log file name is built from the given class name:
	 * The last 2 tokens if there are at least 2
	 * The only token if there is just one
	 */
	private static Logger getLoggerByName(String completeClassName, Level l) {
		Logger logger =  Logger.getLogger(completeClassName);
		String logFileName = getLogFileNameByClassName(completeClassName);
		try {
			// One file capped at 1024000 bytes; with a count of 1 the file is cleared and
			// restarted when the cap is reached, so older entries are lost.
			FileHandler fh = new FileHandler(logFileName, 1024000, 1);
			/*
			 * Save the log info to separated log file
			 */
			fh.setFormatter(new SimpleFormatter());
			logger.addHandler(fh);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// When a file handler is attached, records stop reaching the root console handler, so CCMS
		// lines go only to the file.
		logger.setUseParentHandlers(logger.getHandlers().length == 0);
		logger.setLevel(l);
		return logger;
	}
	
	private static String getLogFileNameByClassName(String completeClassName){
		LastTwoTokens ltt = LastTwoTokens.getInstance(completeClassName, ".");		
		String ext = ".log";
		String fileName = LOG_DIRECTORY + File.separator;
		// A name without a dot gives only a tail token, e.g. "Status" gives "Status.log";
		// "com.sap.b1i.eventsender.Status" gives "eventsender_Status.log".
		if (ltt.preTailToken == null) {
			fileName = fileName +  ltt.tailToken;			
		} else {
			fileName = fileName + ltt.preTailToken + '_' + ltt.tailToken;
		}		
		return fileName += ext;
	}
	
	private static class LastTwoTokens {		
		String preTailToken;
		String tailToken;
		static LastTwoTokens getInstance(String str, String delim) {
			LastTwoTokens ltt = new LastTwoTokens();
			StringTokenizer st = new StringTokenizer(str, delim);			
			ltt.preTailToken = null;
			// Throws NoSuchElementException when the string is empty or contains only delimiters.
			ltt.tailToken = st.nextToken();			
			while (st.hasMoreTokens()) {
				ltt.preTailToken = ltt.tailToken;
				ltt.tailToken = st.nextToken();				
			}
			return ltt;
		}
	}
	/**
	 * Return a timestamp string format as yyyy-MM-dd HH:mm:ss 
	 * @return current timestamp
	 */
	private static String getCurrTimestamp() { 
		Date dt = new Date();
		// A new formatter per call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat();
		sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
		return sdf.format(dt);
	}
	
	/**
	 * get a single log file instance
	 * @param name logger name, also used for the log file name on first call
	 * @return the shared logger
	 */
	public static Logger getSingleFileLogger(String name){
		// Unsynchronized check, so two threads calling together can each build a logger and attach
		// a second handler; later names are ignored once set.
		if (singleFileLogger == null) {
			singleFileLogger = getLoggerByName(name, Level.FINER);
		}		
		return singleFileLogger;
	}
	private static void outputCCMSLog(Logger logger, boolean isError, String msg) {
		StringBuffer buffer = new StringBuffer();
		if (isError) {
			// Error text sits between the prefix and the timestamp, e.g. "EventSender_error:msg
			// 2000-01-01 00:00:00".
			buffer.append(EVENTSENDER_ERROR).append(msg).append(" ").append(getCurrTimestamp());
			logger.severe(buffer.toString());
		} else {
			buffer.append(EVENTSENDER_STATUS).append(msg).append(" ").append(getCurrTimestamp());
			// FINE passes only because the logger level is FINER; a logger at INFO or above drops
			// status lines.
			logger.fine(buffer.toString());
		}
	}
	
	/**
	 * Write a CCMS running log
	 */
	public static void outPutCCMSEventSenderRunningLog(Logger logger) {
		outputCCMSLog(logger, false, STATUS_RUNNING);
	}
	
	/**
	 * Write a CCMS stop log
	 */
	public static void outPutCCMSEventSenderStopLog(Logger logger) {
		outputCCMSLog(logger, false, STATUS_STOP );
	}
	
	/**
	 * Write a CCMS pause log
	 */
	public static void outPutCCMSEventSenderPauseLog(Logger logger) {
		outputCCMSLog(logger, false, STATUS_PAUSE );
	}
	
	/**
	 * Write a CCMS Error log
	 */
	public static void outPutCCMSEventSenderErrorLog(Logger logger, String msg) {
		outputCCMSLog(logger, true, msg);
	}
	
	public static void main(String[] args){
		Logger singleLogger = getSingleFileLogger("com.sap.b1i.eventsender.Status");
		outPutCCMSEventSenderPauseLog(singleLogger);
		outPutCCMSEventSenderRunningLog(singleLogger);
		outPutCCMSEventSenderStopLog(singleLogger);
		outPutCCMSEventSenderErrorLog(singleLogger, "WOWWWWWWWERROR!!!");
	}
}
