/*
 * Static bridge from an untyped sink object to EventSink.track.
 */
package logging;

import events.EventSink;
import java.util.List;
import java.util.Map;

/** Records one event in the sink; the mask marks the arguments the caller left to their defaults (passed as null or false). */
public abstract class EventLog {
    /**
     * Forwards the first nine arguments to track in the same order; a sink that is not an
     * EventSink makes the cast throw ClassCastException.
     */
    public static void record(Object sink, Object data, long timestamp, Enum type, Map attributes, Map userDefinedAttrs, List attachments, String threadName, String sessionId, boolean isSampled, boolean takeScreenshot, int mask) {
        ((EventSink) sink).track(data, timestamp, type, attributes, userDefinedAttrs, attachments, threadName, sessionId, isSampled);
    }
}
