/*
 * Single-method sink; FileStore implements it by building a report from these arguments and
 * writing it out.
 */
package events;

import java.util.List;
import java.util.Map;

/** Where recorded events go. Null attributes, attachments, thread name or session take their defaults. */
public interface EventSink {
    void track(Object data, long timestamp, Enum type, Map attributes, Map userDefinedAttrs, List attachments, String threadName, String sessionId, boolean isSampled);
}
