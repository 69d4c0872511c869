/*
 * Builds string keys from a "yyMMddHHmmssSSS" timestamp prefix followed by a five-digit counter
 * held per instance. Pseudo GUIDs append the local host address in hex and four random hex digits
 * to such a key.
 */
package com.sap.b1i.utilities;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * A sequence key built from a formatted timestamp and a 5 digit counter.
 */
public class TimedSequenceKey
{
private Date         oldDate    = null;
private StringBuffer high       = null;
private int          low        = 0;

private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmssSSS");
private static DecimalFormat    numberFormat = new DecimalFormat("00000");
private static String			myIP = null;
private static char[]			filler = {'0','0','0','0'};

static{
	String tmpIP;
	try{
		tmpIP = InetAddress.getLocalHost ().getHostAddress();
	}catch(UnknownHostException e){
		tmpIP = "0.0.0.0";
	}
	StringBuffer hlp = new StringBuffer("");
	for(StringTokenizer tokenizer = new StringTokenizer(tmpIP, ".");
		tokenizer.hasMoreTokens();){
		int digit = Integer.parseInt(tokenizer.nextToken());
		StringBuffer hexDigits = new StringBuffer(Integer.toHexString(digit).toUpperCase(Locale.ENGLISH));
		if (hexDigits.length() ==1 ) hexDigits.insert (0, '0');
		hlp.append(hexDigits);
	}
	myIP = hlp.toString();
}
/* 
 * Returns the next sequence key for this JVM.
 */
public synchronized String getSequenceKey()
{
	// A new prefix is made only when the counter is 0, on the first call or after it wraps at
	// 100000. If the clock has not passed the last prefix date, that date is moved forward one
	// second so prefixes stay distinct.
	if(low == 0)
	{
		Date now = new Date();
			if(high == null)
				high = new StringBuffer(dateFormat.format(oldDate = now));
			else{
				if(now.compareTo(oldDate) > 0)
					high = new StringBuffer(dateFormat.format(oldDate = now));
				else{
					long millis = oldDate.getTime();
					oldDate.setTime(millis+1000); 
					high = new StringBuffer(dateFormat.format(oldDate));
				}
			}
	}
	StringBuffer ret = new StringBuffer(high + numberFormat.format(low));
	++low;
    if(low == 100000)
      low = 0;
	return ret.toString();
}

/* 
 * Returns the next pseudo GUID sequence for this JVM.
 * ATTENTION: Not a real GUID!
 */
public String getPseudoGUIDSequenceKey()
{
	// The random value lies in [0, 65000) and is left-padded with zeros to four hex digits, so 255
	// becomes "FF" and then "00FF".
	double rNum = Math.random();
	rNum *= 65000d;
	StringBuffer tmp = new StringBuffer(Integer.toHexString((int)rNum).toUpperCase(Locale.ENGLISH));
	if(tmp.length() < 4){
		tmp.insert(0,filler,0,4-tmp.length());
	}
	return getSequenceKey()+myIP+tmp;
}
}
