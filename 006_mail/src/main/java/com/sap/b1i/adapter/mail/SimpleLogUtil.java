/*
 * Creates a java.util.logging Logger per class name that writes through its own FileHandler into
 * the temp directory. Its level comes from an optional properties file. Both the log and config
 * file names come from the last two dot-separated tokens of the class name, via LastTwoTokens. The
 * config file is looked up in the B1iXcellerator web application folder under catalina.home when
 * that folder exists, and otherwise relative to the working directory. Any exception during setup
 * is rethrown unchecked through Utilities.adapt2UncheckedException.
 */
package com.sap.b1i.adapter.mail;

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

class SimpleLogUtil {
	private static final String LOG_CONFIG_FILE_POSTFIX = "log_config.prop";

	private static final String LOG_DIRECTORY = System
			.getProperty("java.io.tmpdir");

	private static final String LINE_SEPARATOR = System
			.getProperty("line.separator");

	private static final String FILE_SEPARATOR = System
			.getProperty("file.separator");

	final static String SEPARATE_LINE = LINE_SEPARATOR
			+ "===============================================================================" + LINE_SEPARATOR;

	final static String LOG_MARK_FOR_ATTENTION = "Attention!";

	final static String LOG_MARK_FOR_EXCEPTION = "Exception!";

	/**
	 * Call this once per class name. java.util.logging returns the same Logger for a given name,
	 * so each further call adds one more file handler to it.
	 */
	static Logger getLogger(String completeClassName) {
		try {
			// setup log directory
			createLogDirectoryIfNecessary();

			Logger logger = Logger.getLogger(completeClassName);

			String logFileName = getLogFileNameByClassName(completeClassName);

			// no size limit, a single log file
			FileHandler fileHandler = new FileHandler(logFileName, 0, 1);
			fileHandler.setFormatter(new SimpleFormatter());

			logger.addHandler(fileHandler);

			// Detaches the logger from parent handlers, so records reach only this file and not
			// the console.
			logger.setUseParentHandlers(false);

			logger.setLevel(getLevelFromFileIfNecessary(completeClassName));

			return logger;
		} catch (Exception e) {
			throw Utilities.adapt2UncheckedException(e);
		}
	}

	/**
	 * Returns catalina.home plus webapps/B1iXcellerator/ with separators, but only when that
	 * directory exists. Otherwise the empty string makes the config file name relative to the
	 * working directory.
	 */
	private static String determineLogConfigFileDirectory() {
		String catalinaHome = System.getProperty("catalina.home");
		if (catalinaHome == null) {
			return "";
		}
		if (!catalinaHome.endsWith(FILE_SEPARATOR)) {
			catalinaHome = catalinaHome + FILE_SEPARATOR;
		}

		String logConfigFileDirectory = catalinaHome + "webapps"
				+ FILE_SEPARATOR + "B1iXcellerator" + FILE_SEPARATOR;
		File file = new File(logConfigFileDirectory);
		if (file.exists() && file.isDirectory()) {
			return logConfigFileDirectory;
		}
		return "";
	}

	private static void createLogDirectoryIfNecessary() {
		File logDir = new File(LOG_DIRECTORY);

		// mkdir creates only the last directory level. A failure is only reported on standard
		// error and does not stop getLogger.
		if (!logDir.exists()) {
			boolean success = logDir.mkdir();
			if (!success) {
				System.err.println("Can not create log directory "
						+ logDir.getAbsolutePath());
			}
		}
	}

	private static Level getLevelFromFileIfNecessary(String completeClassName)
			throws IOException, FileNotFoundException {
		// Example: mail_log_config.prop holding com.sap.b1i.adapter.mail.MailAdapter=FINER gives
		// FINER. A missing file, a missing key or an unparseable level name gives SEVERE.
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
				in.close();
			}

			levelName = props.getProperty(completeClassName, defaultLevel
					.getName());
		}

		try {
			return Level.parse(levelName);
		} catch (IllegalArgumentException e) {
			return defaultLevel;
		}
	}

	private static String getConfigFileNameByClassName(String completeClassName) {
		// a.b.sample.TestSample -> sample_log_config.prop
		LastTwoTokens tokens = LastTwoTokens.getInstance(completeClassName, ".");

		// A class name without dots, such as Foo, uses plain log_config.prop.
		if (null == tokens.preTailToken) {
			return LOG_CONFIG_FILE_POSTFIX;
		} else {
			return tokens.preTailToken + "_" + LOG_CONFIG_FILE_POSTFIX;
		}
	}

	private static String getLogFileNameByClassName(String completeClassName) {
		// a.b.sample.TestSample -> <log directory>/sample_TestSample.log
		LastTwoTokens tokens = LastTwoTokens.getInstance(completeClassName, ".");

		String ext = ".log";

		String fileName = LOG_DIRECTORY + File.separator;

		// Without a package the file is just the class name, so Foo gives <tmpdir>/Foo.log.
		if (null == tokens.preTailToken) {
			fileName += tokens.tailToken;
		} else {
			fileName += (tokens.preTailToken + '_' + tokens.tailToken);

		}

		fileName += ext;

		return fileName;
	}

	/**
	 * Keeps the last two tokens of a delimited string, so a.b.sample.TestSample gives sample and
	 * TestSample. An input with no token makes nextToken throw NoSuchElementException.
	 */
	static private class LastTwoTokens {
		String preTailToken;

		String tailToken;

		static LastTwoTokens getInstance(String input, String delim) {
			LastTwoTokens tokens = new LastTwoTokens();
			StringTokenizer tokenizer = new StringTokenizer(input, delim);
			tokens.preTailToken = null;
			tokens.tailToken = tokenizer.nextToken();

			while (tokenizer.hasMoreTokens()) {
				tokens.preTailToken = tokens.tailToken;
				tokens.tailToken = tokenizer.nextToken();
			}

			return tokens;
		}
	}
}
