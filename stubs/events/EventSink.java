// Stands for the monitoring SDK's event sink.
package events;

public interface EventSink {
    void track(Object data, long timestamp, EventType type);
}
