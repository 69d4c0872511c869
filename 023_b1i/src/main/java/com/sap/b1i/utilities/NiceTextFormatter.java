/*
 * Formats each log record with the standard SimpleFormatter output and then appends a line of
 * three dashes, so that consecutive records are visibly separated.
 */
package com.sap.b1i.utilities;

import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

// -----------------------------------------------------------------------------
/** A SimpleFormatter that appends a "---" separator line after each record.
*/
public class NiceTextFormatter extends SimpleFormatter {

  /**
   * The separator ends with the platform line separator, which is read once when the class loads.
   */
  private static final String crlf = System.getProperty("line.separator");

  public String format(LogRecord record) {
  
      StringBuffer ret = new StringBuffer(super.format(record));
      ret.append("---"); ret.append(crlf);
      return ret.toString();
  }
}
