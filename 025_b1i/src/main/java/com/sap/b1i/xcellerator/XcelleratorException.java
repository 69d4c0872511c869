package com.sap.b1i.xcellerator;

import com.sap.b1i.utilities.ExeMessageProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

/**
 * Xcellerator exception class.<br>
 * Provides most of the Xcellerator errors.<br>
 * Exception messages are resolved through a message provider.
 */

public class XcelleratorException
extends Exception {

   // instance variable definitions

   private int    errIndex = 0;
   private String errTxt   = null;

   // Instance of messageProvider

   private static ExeMessageProvider fMessages = new ExeMessageProvider("com.sap.b1i.xcellerator.XcelleratorException"); // see resource bundle

   private static Logger logger = Logger.getLogger("com.sap.b1i.xcellerator");

   private static final String crlf = System.getProperty("line.separator");

   /**
    * Constructor with index.
    * @param errIndex Error index
    */

   public XcelleratorException(int errIndex) {

      this.errIndex = errIndex;

   }

   /**
    * Constructor with index and free error text.
    * @param errIndex Error index
    * @param errTxt Error text
    */

   public XcelleratorException(int errIndex, String errTxt) {

      this.errIndex = errIndex;
      this.errTxt   = errTxt;

   }

   /**
    * Constructor with other exception.
    * @param otherEx Another exception
    */

   public XcelleratorException(Throwable otherEx) {

      initCause(otherEx);
      errIndex = 1;

   }

   /**
    * Constructor with forwarding exception and error index.
    * @param otherEx Another exception.
    * @param errIndex Error index.
    */

   public XcelleratorException(Throwable otherEx, int errIndex) {

      initCause(otherEx);
      this.errIndex = errIndex;

   }

   /**
    * Error index.
    * @return errIndex
    */

   public int getErrIndex() {

      return errIndex;

   }

   /**
    * If another exception was passed to the Xcellerator exception class,
    * its description is appended to the message; it can be obtained
    * using the getCause() method.
    * @return errMsg
    */

   public String getMessage() {

      ExeMessageProvider mpr = getMessageProvider();

      String msg = mpr.getMessage(errIndex);

      Throwable cause = getCause();
      if (cause != null) {
         return msg + crlf + cause.toString();
      }

      if (errTxt == null)
         return msg;

      return msg + crlf + errTxt;

   }

   private void dump2Log() {

      dump2Log(logger);

   }

   /**
    * Log stack trace.
    * @param logger Logger reference
    */

   public void dump2Log(Logger logger) {

      logger.severe(getCallStack(this));

   }

   /**
    * Get stack trace.
    * @return StackTrace
    */

   public static String getCallStack(Throwable th) {

      StringWriter serror = new StringWriter();
      PrintWriter perror = new PrintWriter(serror);
      th.printStackTrace(perror);
      return serror.toString();

   }

   protected ExeMessageProvider getMessageProvider() {

      return fMessages;

   }

}
