/*
 * Static pass-through to FileStore.track with the same data, timestamp, type, attribute maps,
 * attachments, thread, session and sampling arguments; FileStore fills in defaults for the null
 * ones.
 */
package dispatch;

import events.FileStore;
import java.util.List;
import java.util.Map;

/** Hands an event to the store with the caller's arguments; mask marks those left to defaults. */
public abstract class EventSender {
    public static void send(FileStore store, Object data, long timestamp, Enum type, Map attributes, Map userDefinedAttrs, List attachments, String threadName, String sessionId, boolean isSampled, boolean userTriggered, int mask) {
        store.track(data, timestamp, type, attributes, userDefinedAttrs, attachments, threadName, sessionId, isSampled);
    }
}
