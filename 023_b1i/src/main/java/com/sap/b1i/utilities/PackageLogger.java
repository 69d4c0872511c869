package com.sap.b1i.utilities;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.LogManager;
import java.util.logging.Logger;

// -----------------------------------------------------------------------------
/** This class provides a static function to create a Logger related with the
    provided package name.

*/
public class PackageLogger {
  private static LoggingUnitHandler luh = null;
  public PackageLogger() {}


  public static void initialize(String propFile) throws UtilException {
    FileInputStream inStr = null;
    try {
      inStr = new FileInputStream(propFile);
      LogManager singleton = LogManager.getLogManager();
      singleton.readConfiguration(inStr);
    } catch (FileNotFoundException e) {
      throw new UtilException(e);
    } catch (IOException e) {
      throw new UtilException(e);
    } finally {
      if (inStr!=null) {
          try {
            inStr.close();
          } catch (IOException e2) {
            // sinking exception here is ok, as internal protocol is missing 
            // in this case which would be the only cost-effective way to propag.
          }
      }
    }
  } // of initialize

  public static Logger getLogger(String packageName, String propFile) {
    Logger logger = null;
    try { // initialize the logger using the localized message file
      logger = Logger.getLogger(packageName, packageName+"."+propFile);
    } catch (MissingResourceException e) {
      // no localized messages available try using the default language version
      logger = Logger.getLogger(packageName);
    } catch (IllegalArgumentException e) {
      // logger already uses a different resource bundle, so use default
      logger = Logger.getLogger(packageName);
    }
    return logger;
  }


  public static Logger getLogger(String packageName){
    Logger logger = null;
    try { // initialize the logger without a resource bundle
      logger = Logger.getLogger(packageName);
    } catch (MissingResourceException e) {
      logger = Logger.getLogger(packageName);
    } catch (IllegalArgumentException e) {
      logger = Logger.getLogger(packageName);
    }
    return logger;
  }


  public static String getMsg(Logger logger, String key) {

    ResourceBundle rb = null;
    while (logger!=null) {
      rb = logger.getResourceBundle();
      if (rb==null) {
          logger = logger.getParent();
      } else {
          break;
      }
    }
    if (rb == null) {
        return key;  // no resource bundle used
    }

    String ret = null;
    try {
      ret = rb.getString(key);
    } catch (MissingResourceException e) {
      ret = null;
    }
    if (ret==null) {
        return key;
    }else {
        return ret;
    }
  }


  /** Defines to which LoggingUnitHandler the log file entries can be forwarded.
      The default is null.
  */
  public static void setLoggingUnitHandler(LoggingUnitHandler pLuh) {
      luh = pLuh;
  }

  /** Informs the active LoggingUnitHandler that the current thread is
      related to a logging unit named with the passed name.
  */
  public static void addThreadToLoggingUnit(String unitKey) {
    LoggingUnitHandler curr = luh;
    if (curr != null) {
      curr.addThreadToLoggingUnit(unitKey);
    }
  }

} // end of class definition
