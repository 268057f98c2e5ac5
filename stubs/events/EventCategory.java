// Stands for the monitoring SDK's event types under this renamed name; key is the lower-case name.
package events;

public enum EventCategory {
    EXCEPTION,
    ANR,
    LIFECYCLE_ACTIVITY,
    LIFECYCLE_FRAGMENT,
    SCREEN_VIEW;

    public static final EventCategory[] entries = values();

    public final String key = name().toLowerCase(java.util.Locale.ROOT);
}
