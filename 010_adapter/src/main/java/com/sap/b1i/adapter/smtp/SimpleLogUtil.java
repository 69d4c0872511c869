/*
 * Builds java.util.logging loggers that each write to their own file in the JVM temp directory and
 * take their level from an optional properties file. getLogger makes sure the directory exists and
 * derives the log file name from the last two dot-separated parts of the class name. It attaches a
 * FileHandler with a SimpleFormatter, cuts the logger off from parent handlers, and sets the level
 * read from a per-package config file, falling back to SEVERE. LastTwoTokens does the splitting
 * for both file-name helpers, and the public strings give callers a separator rule and message
 * markers.
 */
package com.sap.b1i.adapter.smtp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class SimpleLogUtil {
	/**
	 * Suffix of the level config file, e.g. "smtp_log_config.prop" for any class in a package
	 * ending in "smtp".
	 */
	private static final String LOG_CONFIG_FILE_POSTFIX = "log_config.prop";
	/**
	 * Read once at class load from java.io.tmpdir; both the log files and
	 * createLogDirectoryIfNecessary use this path.
	 */
	private static final String LOG_DIRECTORY;
	
	private static final String LINE_SEPARATOR;
	private static final String FILE_SEPARATOR;
	
	public static final String SEPARATE_LINE;
	
	public static final String LOG_MARK_FOR_ATTENTION;
	public static final String LOG_MARK_FOR_EXCEPTION;
	
	static {
		LOG_DIRECTORY = System.getProperty("java.io.tmpdir");
		
		LINE_SEPARATOR = System.getProperty("line.separator");
		FILE_SEPARATOR = System.getProperty("file.separator");
		
		// A row of '=' framed by the platform line separator, which the adapters log after
		// method-entry records.
		SEPARATE_LINE = LINE_SEPARATOR
				+ "==============================================================================="
				+ LINE_SEPARATOR;
		
		LOG_MARK_FOR_ATTENTION = "Attention!";
		LOG_MARK_FOR_EXCEPTION = "Exception!";
	}
	
	/**
	 * Each call attaches a new FileHandler to the logger that Logger.getLogger holds for this
	 * name, so callers keep the result in a static field and call once per name.
	 */
	public static Logger getLogger(String completeClassName) {
		try {
			createLogDirectoryIfNecessary();
			
			Logger logger = Logger.getLogger(completeClassName);

			String logFileName = getLogFileNameByClassName(completeClassName);
			// Limit 0 means no size cap and count 1 means one file; this constructor does not
			// append, so the file is truncated each time a handler is built. For example,
			// "com.sap.b1i.adapter.smtp.SimpleMailSender" logs to
			// <tmpdir>/smtp_SimpleMailSender.log.
			FileHandler fh = new FileHandler(logFileName, 0, 1);
			fh.setFormatter(new SimpleFormatter());

			logger.addHandler(fh);
			// Records then go only to the file and not to the root logger's console handler.
			logger.setUseParentHandlers(false);

			logger.setLevel(getLevelFromFileIfNecessary(completeClassName));
			
			return logger;
		} catch (Exception e) {
			// Any failure, including a FileHandler IOException, leaves through this helper;
			// getLogger declares no checked exceptions, so what it throws must be unchecked.
			throw Utilities.adapt2UncheckedException(e);
		}
	}
	
	/**
	 * Returns "" when catalina.home is unset or <catalina.home>/webapps/B1iXcellerator/ is not an
	 * existing directory, so the config file is then looked up relative to the working directory.
	 */
	private static String determineLogConfigFileDirectory() {
		String catalinaHome = System.getProperty("catalina.home");
		
		if (catalinaHome == null) {
			return "";
		}
		
		// Adds the separator only when missing, so "/opt/tomcat" and "/opt/tomcat/" both give
		// "/opt/tomcat/webapps/B1iXcellerator/".
		if (!catalinaHome.endsWith(FILE_SEPARATOR)) {
			catalinaHome = catalinaHome + FILE_SEPARATOR;
		}
		
		String logConfigFileDirectory = catalinaHome + "webapps" + FILE_SEPARATOR + "B1iXcellerator"
				+ FILE_SEPARATOR;
		File file = new File(logConfigFileDirectory);
		
		if (!file.exists() || !file.isDirectory()) {
			return "";
		}
				
		return logConfigFileDirectory;
	}
	
	private static void createLogDirectoryIfNecessary() {
		File logDir = new File(LOG_DIRECTORY);
		
		if (!logDir.exists()) {
			// mkdir creates only the last path element; a failure is only printed, and the later
			// FileHandler constructor then fails.
			boolean success = logDir.mkdir();
			
			if (!success) {
				System.err.println("Can not create log directory " + logDir.getAbsolutePath());
			}
		}
	}

	/**
	 * The properties key is the full class name. A missing file or key keeps SEVERE, and a value
	 * Level.parse rejects, such as "LOUD", also falls back to SEVERE instead of throwing.
	 */
	private static Level getLevelFromFileIfNecessary(String completeClassName) throws IOException,
			FileNotFoundException {
		Level defaultLevel = Level.SEVERE;
		String levelName = defaultLevel.getName();
		
		String logConfigFileDirectory = determineLogConfigFileDirectory();
		String configFileName = getConfigFileNameByClassName(completeClassName);
		
		File file = new File(logConfigFileDirectory + configFileName);
		
		if (file.exists()) {
			Properties props = new Properties();
			
			FileInputStream in = new FileInputStream(file);
			try {
				props.load(in);
			} finally {
				// Closed in finally so the stream is released even when load throws.
				in.close();
			}
			levelName = props.getProperty(completeClassName, defaultLevel.getName());
		}
		
		try {
			return Level.parse(levelName);
		} catch (IllegalArgumentException e) {
			return defaultLevel;
		}
	}
	
	/**
	 * "com.sap.b1i.adapter.smtp.SimpleLogUtil" gives "smtp_log_config.prop"; a name without a dot
	 * gives plain "log_config.prop".
	 */
	private static String getConfigFileNameByClassName(String completeClassName) {
		LastTwoTokens ltt = LastTwoTokens.getInstance(completeClassName, ".");
		
		if (ltt.preTailToken == null) {
			return LOG_CONFIG_FILE_POSTFIX;
		} else {
			return new StringBuilder().append(ltt.preTailToken).append("_").append(LOG_CONFIG_FILE_POSTFIX).toString();
		}
	}
	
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
	
		/**
		 * Keeps only the last two tokens while walking the input, so "a.b.c" yields preTailToken
		 * "b" and tailToken "c", and "abc" yields null and "abc". nextToken throws
		 * NoSuchElementException for an empty or all-delimiter input.
		 */
		static LastTwoTokens getInstance(String input, String delim) {
			LastTwoTokens ltt = new LastTwoTokens();
			StringTokenizer st = new StringTokenizer(input, delim);
			
			ltt.preTailToken = null;
			ltt.tailToken = st.nextToken();
			
			while (st.hasMoreTokens()) {
				ltt.preTailToken = ltt.tailToken;
				ltt.tailToken = st.nextToken();
			}
			
			return ltt;
		}
	}
}
