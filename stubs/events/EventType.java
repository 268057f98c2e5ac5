// Stands for the monitoring SDK's recorded event types.
package events;

public enum EventType {
    MEMORY_USAGE
}
