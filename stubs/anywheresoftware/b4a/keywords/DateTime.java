// Stand-in for the B4A runtime's DateTime keyword: ticks are milliseconds since 1970 (UTC);
// the date and time formats are process-wide (static) and used in the device's time zone.
// Patterns are applied with Locale.US so that stored dates keep ASCII digits and AM/PM.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {
    public static final long TicksPerMinute = 60L * 1000;
    public static final long TicksPerHour = 60L * TicksPerMinute;

    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setLenient(false);
        return f;
    }

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static String getDateFormat() {
        return dateFormat;
    }

    public static void setDateFormat(String pattern) {
        dateFormat = pattern;
    }

    public static String getTimeFormat() {
        return timeFormat;
    }

    public static void setTimeFormat(String pattern) {
        timeFormat = pattern;
    }

    /** The date part of ticks, in DateFormat. */
    public static String Date(long ticks) {
        return format(dateFormat).format(new Date(ticks));
    }

    /** The time part of ticks, in TimeFormat. */
    public static String Time(long ticks) {
        return format(timeFormat).format(new Date(ticks));
    }

    /** Ticks of a date written in DateFormat (midnight, local time). */
    public static long DateParse(String date) throws ParseException {
        return format(dateFormat).parse(date).getTime();
    }

    /** Ticks of a date in DateFormat and a time in TimeFormat. */
    public static long DateTimeParse(String date, String time) throws ParseException {
        return format(dateFormat + " " + timeFormat).parse(date + " " + time).getTime();
    }
}
