/*
 * FileStore writes these constants as their lower-case names, e.g. "cpu_usage".
 */
package events;

/** Types of the events the monitoring records besides EventCategory's. */
public enum EventType {
    HTTP,
    MEMORY_USAGE,
    CPU_USAGE,
    COLD_LAUNCH,
    SPAN
}
