/*
 * countKey names a Long value in the store, and dayOf gives the day strings as text.
 */
package storage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import preferences.Key;

/**
 * Keys of the daily usage store: each usage set holds the days it was used, countKey the number
 * of sets used today.
 */
public abstract class DailyUsage {
    public static final Key<Long> countKey = new Key<>("daily_usage_count");

    /** The day of a time, as yyyy-MM-dd in the device's time zone. */
    public static String dayOf(long timeMillis) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; Locale.US
        // keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }
}
