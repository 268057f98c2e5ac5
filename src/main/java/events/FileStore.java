package events;

import java.util.List;
import java.util.Map;

/** The monitoring's event store: track records one event (the observability issue writes it). */
public abstract class FileStore {
    public abstract void track(Object data, long timestamp, Enum type, Map attributes, Map userDefinedAttrs, List attachments, String threadName, String sessionId, boolean isSampled);
}
