/*
 * Converts between Date values, epoch values and the strings "yyyy-MM-dd", "yyyy-MM" and a compact
 * timestamp. Every conversion uses the US locale and the device's default time zone.
 */
package com.online.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    /**
     * Builds a new formatter on each call, because a shared SimpleDateFormat keeps parse state and
     * is not thread-safe.
     */
    private static SimpleDateFormat ymd() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    public static String getCurTimeString() {
        // Gives digits from the year down to milliseconds, so two calls within the same
        // millisecond return the same string.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    public static String formatYMD(Date date) {
        return ymd().format(date);
    }

    /**
     * "yyyy-MM-dd" to a Date; today when it cannot be parsed.
     */
    public static Date parseYMD(String s) {
        try {
            return ymd().parse(s);
        } catch (Exception e) {
            return new Date();
        }
    }

    public static String getYMD(long millis) {
        return ymd().format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd" to seconds since the epoch; 0 when it cannot be parsed.
     */
    public static long getSecondsYMD(String s) {
        try {
            // The date parses to local midnight, so the seconds depend on the device time zone.
            return ymd().parse(s).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM" to the month's first day, "yyyy-MM-dd".
     */
    public static String getFirstDayOfMonth(String month) {
        return formatYMD(monthCalendar(month).getTime());
    }

    /**
     * "yyyy-MM" to the month's last day, "yyyy-MM-dd".
     */
    public static String getLastDayOfMonth(String month) {
        Calendar c = monthCalendar(month);
        // getActualMaximum gives 28 to 31 for the parsed month, so February of a leap year ends on
        // day 29.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatYMD(c.getTime());
    }

    private static Calendar monthCalendar(String month) {
        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails, the calendar keeps the current time, so the current month is used
            // instead.
            c.setTime(new SimpleDateFormat("yyyy-MM", Locale.US).parse(month));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Moving to day 1 matters in that fallback case, where today's day of month would
        // otherwise remain.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }
}
