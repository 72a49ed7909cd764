package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times shown in lists, such as the entries of the gold history.
 */
public class TimeFormatter {

    /** A time in milliseconds since 1970 as local date and time, e.g. "2024-05-01 08:30". */
    public static String format(long time) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
