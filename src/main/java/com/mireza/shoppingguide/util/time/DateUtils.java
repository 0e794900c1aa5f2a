/*
 * Converts time strings into Unix seconds.
 */
package com.mireza.shoppingguide.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /** Seconds since the epoch of a "yyyy-MM-dd HH:mm:ss" time; 0 when it cannot be read. */
    public static long toTimestamp(String time) {
        try {
            // A new formatter is made on each call because SimpleDateFormat keeps parse state
            // between calls. The text is read in the default time zone, and the division drops
            // milliseconds.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
