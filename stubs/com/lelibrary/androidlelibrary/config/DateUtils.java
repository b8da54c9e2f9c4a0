/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): date
 * formatting and parsing for the device screens and the local logs.
 */
package com.lelibrary.androidlelibrary.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates shown and edited on the device screens use {@value #DATE_TIME_FORMAT} (English), the form
 * the app's time pickers build ("03/14/2024 02:05:00 PM").
 */
public final class DateUtils {

    /** Format of the device dates: {@link #getDate} writes it, {@link #getSeconds} reads it. */
    public static final String DATE_TIME_FORMAT = "MM/dd/yyyy hh:mm:ss a";

    private DateUtils() {
    }

    /** Epoch seconds as {@value #DATE_TIME_FORMAT} in the given time zone. */
    public static String getDate(long epochSeconds, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH);
        format.setTimeZone(timeZone);
        return format.format(new Date(epochSeconds * 1000L));
    }

    /**
     * Epoch seconds of a date in the given time zone. Reads {@value #DATE_TIME_FORMAT}, the same
     * on a 24-hour clock ("MM/dd/yyyy HH:mm:ss"), or a bare time "HH:mm" (today); 0 when the text
     * is none of these.
     */
    public static long getSeconds(String date, TimeZone timeZone) {
        if (date == null) {
            return 0;
        }
        String text = date.trim();
        for (String pattern : new String[]{DATE_TIME_FORMAT, "MM/dd/yyyy HH:mm:ss"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setTimeZone(timeZone);
            try {
                return format.parse(text).getTime() / 1000L;
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        try {
            SimpleDateFormat timeOnly = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            timeOnly.setTimeZone(timeZone);
            Calendar time = Calendar.getInstance(timeZone, Locale.ENGLISH);
            time.setTime(timeOnly.parse(text));
            Calendar today = Calendar.getInstance(timeZone, Locale.ENGLISH);
            today.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return today.getTimeInMillis() / 1000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The date in the given pattern (English names, default time zone). */
    public static String getDateFormat(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** Same as {@link #getDateFormat}: the date in the given pattern. */
    public static String getSimpleDateFormat(String pattern, Date date) {
        return getDateFormat(pattern, date);
    }
}
