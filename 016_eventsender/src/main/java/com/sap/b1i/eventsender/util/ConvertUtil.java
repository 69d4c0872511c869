/*
 * Converts between Date values and day-count doubles measured from the 1899-12-30 base date,
 * parses and formats date strings with SimpleDateFormat, and prints stack traces to a string. The
 * static block parses the base date once in the default time zone. Double2Date adds whole days and
 * then the fractional milliseconds to that base. Date2Double divides the offset-corrected
 * millisecond difference by the length of a day, so the two conversions are meant to reverse each
 * other. Every parse and format call builds its own SimpleDateFormat instance.
 */
package com.sap.b1i.eventsender.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ConvertUtil {
	
	public static final String DEFAULT_DATETIME_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss.SSS";
	public static final String DEFAULT_DATE_FORMAT_STRING =     "yyyy-MM-dd";	
	
	/**
	 * 86,400,000 milliseconds.
	 */
	private static final long MILLISECOND_A_DAY = (long)24*60*60*1000;
	
	/**
	 * Base instant for both conversions; stays null if the parse in the static block fails.
	 */
	private static  Date BEGIN_OF_DATE = null;
	/**
	 * Epoch milliseconds of BEGIN_OF_DATE, read by Date2Double.
	 */
	private static long BASE_MILLISECONDS = 0;
	
	static {
		DateFormat dateFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT_STRING);
		try {
			BEGIN_OF_DATE = dateFormat.parse("1899-12-30");
			BASE_MILLISECONDS = BEGIN_OF_DATE.getTime();
		}
		catch (ParseException pe) {
			pe.printStackTrace();
		}
	}

	public static final Date Double2Date(Double ieee64Date) {
		return Double2Date(ieee64Date.doubleValue());
	}
	
	/**
	 * Integer part means days that represent by year,month and day.<br>
	 * Decimal part means times that represent by hour,minute,second and millisecond<br>
	 * @param ieee64Date
	 * @return Date
	 */
	public static final Date Double2Date(double ieee64Date) {
		Date result = null;
	
		// The cast truncates toward zero, so 1.5 gives 1 day and a remainder of 0.5 day, which is
		// 43,200,000 ms; the result is 1899-12-31 12:00 local time.
		int days = (int)ieee64Date;
		int milliseconds = (int)((ieee64Date-days)*(MILLISECOND_A_DAY));
		
        
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(BEGIN_OF_DATE);
		// Adding days through the calendar rather than as raw milliseconds keeps the wall-clock
		// time fixed across daylight-saving changes.
		calendar.add(Calendar.DATE, days);
		calendar.add(Calendar.MILLISECOND,milliseconds);
 		result = calendar.getTime();
		// A value that lands exactly on the base date, such as 0.0, is returned as null.
		if ( result != null && BEGIN_OF_DATE.compareTo(result) == 0) {
			result = null;
		}
		return result;
	}
	
	public static final double Date2Double(Date date)  {
		// Millisecond difference corrected by the change in zone and daylight-saving offset, so
		// that whole days match the calendar days added by Double2Date.
		long diffMilliseconds = date.getTime() - BASE_MILLISECONDS;
		// The calendar supplies the zone and daylight-saving offsets at both instants.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(BEGIN_OF_DATE);
		long baseOffset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
		calendar.setTime(date);
		long dateOffset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
		// Example: local midnight of 1900-01-01 is two calendar days after the base; adding the
		// offset difference cancels any zone or daylight-saving shift between the two instants,
		// giving exactly 2.0.
		diffMilliseconds += dateOffset - baseOffset;
		return  ((double)(diffMilliseconds)/MILLISECOND_A_DAY);
	}
	
	public static final Double Date2DoubleObject(Date date)  {
		return new Double(Date2Double(date));
	}
	
	/**
	 * The format string uses SimpleDateFormat patterns; text that does not match raises
	 * ParseException.
	 */
	public static final Date DateString2Date(String dateString,String dateFormatString) throws ParseException {
		DateFormat dateFormat = new SimpleDateFormat(dateFormatString);
		return dateFormat.parse(dateString);
	}

	public static final Date DateString2Date(String dateString) throws ParseException {
		return DateString2Date(dateString,DEFAULT_DATE_FORMAT_STRING);
	}
	
	public static final Date DateString2DateTime(String dateString) throws ParseException {
		return DateString2Date(dateString,DEFAULT_DATETIME_FORMAT_STRING);
	}
	
	public static final Double DateString2DataDoubleObject(String dateString,String dateFormatString) throws ParseException {
		return Date2DoubleObject(DateString2Date(dateString,dateFormatString));
	}
	
	public static final String formatDate(Date date,String dateFormatString) {
		String result = null;
		// Either argument being null gives null rather than an exception.
		if ( date != null && dateFormatString != null ) {
			DateFormat dateFormat = new SimpleDateFormat(dateFormatString);
			result = dateFormat.format(date);
		}
		return result;
	}
	
	public static final String formatDate(Date date) {
		return ConvertUtil.formatDate(date,DEFAULT_DATE_FORMAT_STRING);			
	}
	public static final String formatDateTime(Date date) {
		return ConvertUtil.formatDate(date,DEFAULT_DATETIME_FORMAT_STRING);			
	}
	public static final String formatDateTime(Date date,String dateFormatString) {
			return ConvertUtil.formatDate(date,dateFormatString);			
	}

	
	/**
	 * The text "Exception:" on its own line, then the full printed trace, the same output as
	 * StringUtil.StackTrace2String.
	 */
	public static final String StackTrace2String(Throwable throwable) {
		StringWriter stringWriter = new StringWriter();
		throwable.printStackTrace(new PrintWriter(stringWriter));
		return "Exception:\n" + stringWriter.toString();
	}
}
