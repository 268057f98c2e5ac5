/*
 * MemoryUsageCollector logs each reset of a negative value at Debug.
 */
package logging;

/** Levels of the monitoring's own log lines. */
public enum LogLevel {
    Debug,
    Error
}
