/*
 * Builds java.util.logging loggers that write plain text to one file per class in the JVM temp
 * directory, with the level taken from an optional properties file in the container's
 * B1iXcellerator webapp folder. getLogger first ensures the log directory exists, then attaches a
 * file handler, cuts off parent handlers and finally sets the level. Both file names come from the
 * last two dot-separated tokens of the class name via LastTwoTokens. The level stays SEVERE when
 * the config file, its key or a parsable value is absent.
 */
package com.sap.b1i.xcl_http;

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

  private static final String LOG_DIRECTORY;

  private static final String LINE_SEPARATOR;

  private static final String FILE_SEPARATOR;

  static final String SEPARATE_LINE;

  static final String LOG_MARK_FOR_ATTENTION = "Attention!";
  
  static final String LOG_MARK_FOR_EXCEPTION = "Exception!";

  static 
  {
    // The temp directory doubles as log directory, so log files land wherever java.io.tmpdir
    // points.
    LOG_DIRECTORY = System.getProperty("java.io.tmpdir");
    LINE_SEPARATOR = System.getProperty("line.separator");
    FILE_SEPARATOR = System.getProperty("file.separator");

    SEPARATE_LINE = 
    		LINE_SEPARATOR +
    		"===============================================================================" +
    		LINE_SEPARATOR;

  }

  static Logger getLogger(String completeClassName) { 
    try
    {
      createLogDirectoryIfNecessary();
      Logger logger = Logger.getLogger(completeClassName);      
      String logFileName = getLogFileNameByClassName(completeClassName);    
      // Size limit 1 MB with a file count of 1, so the handler reuses a single file instead of
      // keeping numbered backups.
      FileHandler fh = new FileHandler(logFileName, 1024*1024, 1);
      fh.setFormatter(new SimpleFormatter());// text output!
      logger.addHandler(fh);
      // Without this, records would also reach the root logger's handlers, usually the console.
      logger.setUseParentHandlers(false);
      final Level level = getLevelFromFileIfNecessary(completeClassName);
      logger.setLevel(level);
      return logger;
    }
    catch(Exception e)
    {
      // Runtime exceptions pass through unchanged; checked ones such as IOException from the
      // handler or config reading are wrapped so callers need no throws clause.
      if (e instanceof RuntimeException)
      	throw (RuntimeException)e;
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns the path to the directory holding the log configuration file,
   * or an empty string if it cannot be determined.
   */
  private static String determineLogConfigFileDirectory()
  { 
    String catalinaHome = System.getProperty("catalina.home");
    if (catalinaHome == null)
      return "";
    // Ensures the later concatenation yields "<home>/webapps/..." and not "<home>webapps/...".
    if (!catalinaHome.endsWith(FILE_SEPARATOR)) 
    	catalinaHome += FILE_SEPARATOR;
    
    String logConfigFileDirectory =
      catalinaHome + "webapps" + FILE_SEPARATOR +
       "B1iXcellerator" + FILE_SEPARATOR;
    // return the directory path only if it indeed exists
    File file = new File(logConfigFileDirectory);
    // An empty result makes the config file name resolve relative to the working directory.
    if (file.exists() && file.isDirectory())
      return logConfigFileDirectory;
    else
      return "";
  }

  /**
   * Create log directory if it non-existent
   */
  private static void createLogDirectoryIfNecessary() 
  {
    File logDir = new File(LOG_DIRECTORY);
    if (!logDir.exists()) {
      boolean success =  logDir.mkdir();
      if (!success)
        System.err.println("Can not create log directory " +
          logDir.getAbsolutePath());
    }
  }

  private static Level getLevelFromFileIfNecessary(String completeClassName)
      throws IOException, FileNotFoundException {

    Level defaultLevel = Level.SEVERE;
    String levelName = defaultLevel.getName();
    String logConfigFileDirectory = determineLogConfigFileDirectory();

    // Notice:
    // For being able to enable logging in one Log_Config_File for
    // an arbitrary number of Classes, we do not distinguish here 
    // between Class-Specific_Config-File and Default_Config_File. 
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
      // The key is the complete class name, so one config file can set levels for many classes in
      // the same package.
      levelName = props.getProperty(completeClassName, 
                                             defaultLevel.getName());
    }
    try {
      // Any value Level.parse rejects falls back to SEVERE instead of failing logger creation.
      return Level.parse(levelName);
    } catch (IllegalArgumentException e) {
      return defaultLevel;
    }
  }

  private static String getConfigFileNameByClassName(String completeClassName) {
	  // Example: "com.sap.b1i.xcl_http.Foo" gives preTailToken "xcl_http", so the file is
	  // "xcl_http_log_config.prop".
	  LastTwoTokens ltt = LastTwoTokens.getInstance(completeClassName, ".");
    if (ltt.preTailToken == null) 
    	return LOG_CONFIG_FILE_POSTFIX;
    return new StringBuilder().append(ltt.preTailToken)
                                 .append("_")
                                 .append(LOG_CONFIG_FILE_POSTFIX)
                                 .toString();
  }

  /**
   * Example: "com.sap.b1i.xcl_http.Foo" becomes "<tmpdir>/xcl_http_Foo.log"; a class name without
   * dots, "Foo", becomes "<tmpdir>/Foo.log".
   */
  private static String getLogFileNameByClassName(String completeClassName) {
	  LastTwoTokens ltt = LastTwoTokens.getInstance(completeClassName, ".");
	  String ext = ".log";
	  String fileName = LOG_DIRECTORY + File.separator;    
	  if (ltt.preTailToken == null)
		fileName = fileName + ltt.tailToken;
	  else
	    fileName = fileName + ltt.preTailToken + '_' + ltt.tailToken; 
	  return fileName + ext;
  }

  //--inner class-----------------------------------------------------//

  private static class LastTwoTokens {
    String preTailToken;
    String tailToken;
    /**
     * Walks all tokens, keeping only the last and the one before it; nextToken throws
     * NoSuchElementException for an empty or delimiter-only string.
     */
    static LastTwoTokens getInstance(String str, String delim) {
    	LastTwoTokens ltt = new LastTwoTokens();
      StringTokenizer st = new StringTokenizer(str, delim);
      ltt.preTailToken = null;
      ltt.tailToken = st.nextToken();
      while (st.hasMoreTokens())	{
      	ltt.preTailToken = ltt.tailToken;
      	ltt.tailToken = st.nextToken();    
      }
      return ltt;
    }
  }
}
