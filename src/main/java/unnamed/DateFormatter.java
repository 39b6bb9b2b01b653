/*
 * Formats a Date as a UTC text timestamp.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 timestamps in UTC with milliseconds, e.g. 2024-05-01T12:30:00.250Z.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(Date date) {
        // Built per call because SimpleDateFormat is not thread-safe; Locale.US keeps the digits
        // ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
