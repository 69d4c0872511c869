package com.sap.b1i.utilities;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

// -----------------------------------------------------------------------------
/** This class provides a GUID Generator.  FYI:
 *  For "PseudoGUIDSequenceKey" there is no guarantie like in a real GUID.
 */
public class PseudoGUID {

  private static StringBuffer high = null;
  private static int low = 0;
  private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmssSSS");
  private static DecimalFormat numberFormat = new DecimalFormat("00000");
  private static String myIP = null;
  private static char[] filler = {'0','0','0','0'} ;

  private static Object lckSequenceKey = new Object();
  private static Object lckLogMsg   = new Object();
  private static Object lckWarning   = new Object();

  // static initializer that determines the local IP address as a hex string
  static{
    String tmpIP;
    try {
      InetAddress localAddr = InetAddress.getLocalHost();
      tmpIP = (localAddr instanceof Inet4Address) ? localAddr.getHostAddress() : "0.0.0.0";
    } catch (UnknownHostException e) {
      tmpIP = "0.0.0.0";
    }

    StringBuffer hlp =  new StringBuffer("");
    StringTokenizer tokenizer = new StringTokenizer(tmpIP,".");
    StringBuffer tmp;int digit;
    while (tokenizer.hasMoreTokens()) {
		digit = Integer.parseInt(tokenizer.nextToken());
		tmp = new StringBuffer(Integer.toHexString(digit).toUpperCase(Locale.ENGLISH));
		if (tmp.length() == 1) {
		    tmp.insert(0,'0');		    
		}
		hlp.append(tmp);
    }
    myIP = hlp.toString();    
  }

   /** Returns an universal sequencekey
   */
  public static String getSequenceKey() {

    synchronized (lckSequenceKey) {
      if (low == 0) {
          Date da = new Date();
          high = new StringBuffer(dateFormat.format(da));
      }
      StringBuffer ret = new StringBuffer(high + numberFormat.format(low));
      low ++;
      if (low == 100000) low = 0;
      return ret.toString();
    }
  }


  /** Returns an universal sequencekey pseudo Guid
   *  For "PseudoGUIDSequenceKey" there is no guarantie like in a real GUID.
   */
  public static String getPseudoGUIDSequenceKey() {

    double rNum = Math.random();
    rNum *= 65000;
    StringBuffer tmp = new StringBuffer(Integer.toHexString((int) rNum).toUpperCase(Locale.ENGLISH));
    if (tmp.length() < 4) {
        tmp.insert(0, filler, 0, 4-tmp.length());
      }
    return getSequenceKey()+myIP+tmp;
  }

  public static String getMyIP() {
      return myIP;
  }


}
