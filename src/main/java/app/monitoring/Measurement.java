package app.monitoring;

/**
 * The app's monitoring state: whether it runs, and the running Monitor (the observability issue
 * starts it).
 */
public abstract class Measurement {
    public static volatile boolean isInitialized;
    public static volatile Monitor measure;
}
