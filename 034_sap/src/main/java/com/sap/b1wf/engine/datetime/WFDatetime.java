/*
 * Parses date and time strings by trying a fixed set of Joda patterns that the static initializer
 * builds once. sqlDateTimeFormatter is kept apart as a public formatter for timestamps without a
 * zone.
 */
package com.sap.b1wf.engine.datetime;

import com.sap.b1wf.engine.log.LogHelper;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class WFDatetime
{
	public static DateTimeFormatter sqlDateTimeFormatter;

	/**
	 * Keys are the formatters tried by parseDateTime; the values are their pattern texts and are
	 * not read in this class.
	 */
	private static Map<DateTimeFormatter, String> supportedDateTimeFormatters;

	static
	{
		try
		{
			sqlDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss"); //$NON-NLS-1$

			if (null == supportedDateTimeFormatters)
			{
				supportedDateTimeFormatters = new HashMap<DateTimeFormatter, String>();
			}

			supportedDateTimeFormatters.put(DateTimeFormat.forPattern("yyyy-MM-dd"), "yyyy-MM-dd"); // $NON-NLS-1$ // $NON-NLS-2$
			supportedDateTimeFormatters.put(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"), // $NON-NLS-1$
					"yyyy-MM-dd HH:mm:ss"); // $NON-NLS-1$
			supportedDateTimeFormatters.put(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS"), // $NON-NLS-1$
					"yyyy-MM-dd HH:mm:ss.SSS"); // $NON-NLS-1$
			supportedDateTimeFormatters.put(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss"), // $NON-NLS-1$
					"yyyy-MM-dd'T'HH:mm:ss"); // $NON-NLS-1$
			supportedDateTimeFormatters.put(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ"), // $NON-NLS-1$
					"yyyy-MM-dd'T'HH:mm:ssZZ"); // $NON-NLS-1$

			supportedDateTimeFormatters.put(DateTimeFormat.forPattern("HH:mm"), "HH:mm"); // $NON-NLS-1$ // $NON-NLS-2$
			supportedDateTimeFormatters.put(DateTimeFormat.forPattern("HH:mm:ss"), "HH:mm:ss"); // $NON-NLS-1$ // $NON-NLS-2$
			supportedDateTimeFormatters.put(DateTimeFormat.forPattern("HHmm"), "HHmm"); // $NON-NLS-1$ //$NON-NLS-2$

		}
		catch (Exception e)
		{
			// A failure here is only printed, so the class still loads with whatever formatters
			// were added before it.
			e.printStackTrace();
		}
	}

	private WFDatetime()
	{

	}

	/**
	 * Returns null for null or empty input, otherwise the result of the first format that parses
	 * the whole string, or the current time when none does.
	 */
	public static DateTime parseDateTime(String datetime)
	{
		DateTime dateTime = null;
		LogHelper.getInstance().logInfo(WFDatetime.class, "parseDateTime", "Parse DateTime for " + datetime); //$NON-NLS-1$ //$NON-NLS-2$

		if (null != datetime && !datetime.isEmpty())
		{
			// Formats are tried in HashMap iteration order, which is unspecified; e.g. 1430
			// matches only HHmm and 14:30 only HH:mm.
			for (DateTimeFormatter dtf : supportedDateTimeFormatters.keySet())
			{
				try
				{
					dateTime = dtf.parseDateTime(datetime);
				}
				catch (Exception e)
				{
					dateTime = null;
					// The finally block still runs before the loop continues, so dateTime becomes
					// now; if every format fails, that value survives the loop and is returned.
					continue;
				}
				finally
				{
					// Falls back to the current time when this format does not match.
					if (null == dateTime)
					{
						dateTime = DateTime.now();
					}
				}

				return dateTime;
			}
		}

		return dateTime;
	}
}
