package com.sap.b1i.adapter.jdbc;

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

/**
 * This is a log util class which makes application logging effectively while
 * keep things simple.
 * This class conducts all logging behaviors to specific file names and levels.
 */
class SimpleLogUtil
{
	/** 
	 * Logging related properties and files
	 */
	/** The suffix of the log config file names */
	private static final String LOG_CONFIG_FILE_POSTFIX = "log_config.prop";
	
	/**  The directory to which all log files are written */
	private static final String LOG_DIRECTORY = System.getProperty("java.io.tmpdir");
	
	/**  The line separator defined in the system properties */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	
	/** The file separator defined in the system properties */
	private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	
	/** The separate line string */
	static final String SEPARATE_LINE =
		LINE_SEPARATOR + "===============================================================================" +
		LINE_SEPARATOR;
	
	static final String LOG_MARK_FOR_ATTENTION = "Attention!";
	
	static final String LOG_MARK_FOR_EXCEPTION = "Exception!";
	
	/**
	 * This static method returns a Logger instance for the given class
	 * with a FileHandler attach.
	 * The name of the output log file and the initial log level is
	 * determined by the full class name of the target class.
	 *  
	 * @param completeClassName
	 *            the full class name of the target class; the format of
	 *            this string is identical to the result string of
	 *            <code>getClass().getName()</code>.
	 * @return A Logger instance as described above.
	 */
	static Logger getLogger(String completeClassName)
	{	
		try
		{
			createLogDirectoryIfNecessary();
			
			Logger logger = Logger.getLogger(completeClassName);
			
			String logFileName = getLogFileNameByClassName(completeClassName);
			
			// Set the related FileHandler for the logger
			FileHandler fh = new FileHandler(logFileName,0,1);
			fh.setFormatter(new SimpleFormatter());
			logger.addHandler(fh);
			logger.setUseParentHandlers(false);
			
			// Try to get the log level from the log config file;
			// if it fails, the default level SEVERE is used.
			logger.setLevel(getLevelFromFileIfNecessary(completeClassName));
			
			return logger;
		}
		catch (Exception e)
		{
			throw Utilities.adapt2UncheckedException(e);
		}		
	}
	
	
	

	/**
	 * This method returns the full path of directory where log config file 
	 * should be placed in the local machine OS dependent file system.
	 * @return the full path of directory to place log config file; it is
	 *         OS dependent; the directory is on the webapps project where
	 *         it can get about lifetime log config file, or an empty string
	 *         if it can not be determined.
	 */
	private static String determineLogConfigFileDirectory()
	{
		// Such system or environment variable's name may vary on different web container.
		String catalinaHome = System.getProperty("catalina.home");
		
		if ( catalinaHome == null )
		{
			return "";
		}
		
		if ( !catalinaHome.endsWith(FILE_SEPARATOR) )
		{
			catalinaHome = catalinaHome + FILE_SEPARATOR;
		}
		
		String logConfigFileDirectory =
			catalinaHome + "webapps" + FILE_SEPARATOR + "B1iXcellerator" + FILE_SEPARATOR;
		
		File file = new File(logConfigFileDirectory);
		if ( file.exists() && file.isDirectory() )
		{
			return logConfigFileDirectory;
		}
		else
		{
			return "";
		}
	}
	
	
	/**
	 * This method creates log directory for log file writing if necessary,
	 * i.e. if currently the directory does not exists.
	 */
	private static void createLogDirectoryIfNecessary()
	{
		File logDir = new File(LOG_DIRECTORY);
		if ( ! logDir.exists() )
		{
			boolean success = logDir.mkdir();
			if ( ! success )
			{
				System.err.println(
					"Can not create log directory " + logDir.getAbsolutePath());
			}
		}
	}
	
	
	/**
	 * Get the initial level from the config file if 
	 * such config file exists. 
	 * @param completeClassName
	 *            the full class name of the target class.
	 * @return the initial level of the logger; when no related config file 
	 *         exists or the level is invalid, return SEVERE.
	 */
	private static Level getLevelFromFileIfNecessary(String completeClassName)
	throws IOException, FileNotFoundException
	{
		Level defaultLevel = Level.SEVERE;
		String levelName = defaultLevel.getName();
		
		// If we can find log config file, use it in priority
		String logConfigFileDirectory = determineLogConfigFileDirectory();
		String configFileName = getConfigFileNameByClassName(completeClassName);
		File file = new File(logConfigFileDirectory + configFileName);
		if ( file.exists() )
		{
			Properties props = new Properties();
			try (FileInputStream in = new FileInputStream(file))
			{
				props.load(in);
			}
			levelName = props.getProperty(completeClassName, defaultLevel.getName());
		}
		
		try
		{
			return Level.parse(levelName);
		}
		catch (IllegalArgumentException e)
		{
			return defaultLevel;
		}
	}
	
	
	/**
	 * get the corresponding config file name by the full class name.
	 * @param completeClassName
	 *            the full class name
	 * @return the corresponding config file name
	 */
	private static String getConfigFileNameByClassName(String completeClassName)
	{
		LastTwoTokens ltt = LastTwoTokens.getInstance(completeClassName, ".");
		if ( ltt.preTailToken == null )
		{
			return LOG_CONFIG_FILE_POSTFIX;
		}
		else
		{
			return ltt.preTailToken + "_" + LOG_CONFIG_FILE_POSTFIX;
		}
	}
	
	
	/**
	 * get the corresponding log file name by the full class name
	 * @param completeClassName
	 *            the full class name
	 * @return the corresponding log file name
	 */
	private static String getLogFileNameByClassName(String completeClassName)
	{
		LastTwoTokens ltt = LastTwoTokens.getInstance(completeClassName, ".");
		String ext = ".log";
		String fileName = LOG_DIRECTORY + File.separator;
		if ( ltt.preTailToken  == null )
		{
			fileName = fileName + ltt.tailToken;
		}
		else
		{
			fileName = fileName + ltt.preTailToken + '_' + ltt.tailToken;
		}
		
		return fileName + ext;
	}
	
	
	/**
	 *	a simple structure to represent the last two tokens in a sequence of tokens.
	 */
	private static class LastTwoTokens
	{
		/** the pre-tail string token */
		String preTailToken;
		/** the tail string token */
		String tailToken;
		
		/**
		 * return an instance of this class for a string and a delimiter
		 * @param text the string from which tokens are generated.
		 * @param delim the delimiter to generate the tokens.
		 * @return an instance of this class for a string and a delimiter
		 */
		static LastTwoTokens getInstance(String text, String delim)
		{
			LastTwoTokens ltt = new LastTwoTokens();
			StringTokenizer st = new StringTokenizer(text, delim);
			ltt.preTailToken = null;
			ltt.tailToken = st.nextToken();
			while ( st.hasMoreTokens() )
			{
				ltt.preTailToken = ltt.tailToken;
				ltt.tailToken = st.nextToken();
			}
			return ltt;
		}
	}
	
}
