// Stands for the monitoring SDK's default-argument helper for recording an event on a sink.
package tracking;

import events.EventSink;
import events.EventType;

public abstract class EventRecorder {
    /**
     * The five nulls and two flags are defaulted arguments (mask 1016): the sink takes the event
     * data, its time and its type.
     */
    public static void record(EventSink sink, Object data, long timestamp, EventType type, Object attributes, Object userAttributes, Object attachments, Object threadName, Object sessionId, boolean userTriggered, boolean sampled, int defaults) {
        sink.track(data, timestamp, type);
    }
}
