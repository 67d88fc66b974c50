/*
 * Converts server date strings into display strings, using static shared SimpleDateFormat
 * patterns. Input that fails to parse is sent to Logger under ERRORS, and an empty string is
 * returned in its place.
 */
package com.nornevel.watchlive.utils.helpers;

import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateFormats {

    static SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd/MM/yy");
    static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Reads a "yyyy-MM-dd HH:mm:ss" string and rewrites it as day/month/two-digit year.
     */
    public static String toShortDate(String fullDateTime) {

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTimeInMillis(dateTimeFormat.parse(fullDateTime).getTime());
            return shortDateFormat.format(cal.getTime());

        } catch (ParseException e) {
            Logger.log(LogCategory.ERRORS, e.getMessage());
        }
        // Reached only after a ParseException; callers receive an empty string, not null.
        return "";
    }

    static SimpleDateFormat dottedDateFormat = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * The timestamp is whole seconds since the epoch, converted to milliseconds before formatting.
     */
    public static String formatTimestamp(String timestamp) {
        long timelong = 0;
        try {
            timelong = Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            Logger.log(LogCategory.ERRORS, e.getMessage());
        }

        Date date = new Date(TimeUnit.SECONDS.toMillis(timelong));
        // A non-numeric timestamp leaves timelong at 0, so both "abc" and "0" give an empty
        // string.
        return timelong == 0 ? "" : dottedDateFormat.format(date);
    }
}
