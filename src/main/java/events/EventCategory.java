/*
 * entries caches values() once; key is each constant's lower-case name, e.g. SCREEN_VIEW gives
 * "screen_view".
 */
package events;

/** The monitoring's types of reports. */
public enum EventCategory {
    EXCEPTION,
    ANR,
    LIFECYCLE_ACTIVITY,
    LIFECYCLE_FRAGMENT,
    SCREEN_VIEW;

    public static final EventCategory[] entries = values();

    public final String key = name().toLowerCase(java.util.Locale.ROOT);
}
