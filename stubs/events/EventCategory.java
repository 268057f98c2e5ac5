// Stands for the monitoring SDK's event types under this renamed name.
package events;

public enum EventCategory {
    EXCEPTION,
    ANR,
    LIFECYCLE_ACTIVITY,
    LIFECYCLE_FRAGMENT,
    SCREEN_VIEW;

    public static final EventCategory[] entries = values();
}
