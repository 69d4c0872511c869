package com.sap.b1wf.interop.datetime;

import com.sap.b1wf.interop.diapi.Company;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Date and time as the ERP keeps them: a date and a time of day apart, the web-kit server's date as "yyyy-MM-dd"
 * and its time as "HH:mm:ss", time columns as "HHmm".
 */
public final class B1Datetime {

    public static final DateTimeFormatter b1DateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");

    public static final DateTimeFormatter b1TimeFormatter = DateTimeFormat.forPattern("HHmm");

    public static final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    private static final DateTimeFormatter serverTimeFormatter = DateTimeFormat.forPattern("HH:mm:ss");

    private B1Datetime() {
    }

    public static DateTime getCompanyDateTime(Company company) {
        return joinDateAndTime(company.getCompanyDate(), serverTimeFormatter.parseDateTime(company.getCompanyTime()));
    }

    public static DateTime getServerDateTime(Company company) {
        return joinDateAndTime(company.getDBServerDate(), serverTimeFormatter.parseDateTime(company.getDBServerTime()));
    }

    /**
     * The day of the date at the time of day of the time; null without a date, the start of the day without a time.
     */
    public static DateTime joinDateAndTime(DateTime date, DateTime time) {
        if (null == date) {
            return null;
        }
        if (null == time) {
            return date.withTimeAtStartOfDay();
        }
        return date.withTime(time.getHourOfDay(), time.getMinuteOfHour(), time.getSecondOfMinute(), 0);
    }

    /**
     * The date (at the start of its day) and the time of day (on 1970-01-01) of a date and time.
     */
    public static DateTime[] splitDateAndTime(DateTime dateTime) {
        if (null == dateTime) {
            return new DateTime[2];
        }
        return new DateTime[] { dateTime.withTimeAtStartOfDay(), dateTime.withDate(1970, 1, 1) };
    }
}
