/*
 * Holder of one stored event. Its fields are set once in the constructor and never changed, though
 * the maps and list it receives are kept as given, not copied.
 */
package app.reports;

import java.util.List;
import java.util.Map;

/** One event as the store writes it. */
public final class Report {
    public final String id;
    public final String sessionId;
    public final long timestamp;
    /**
     * Any enum is accepted, so the event kind is whatever constant the caller passes.
     */
    public final Enum type;
    public final Object data;
    public final Map attributes;
    public final Map userDefinedAttrs;
    public final List attachments;
    public final boolean isSampled;

    public Report(String id, String sessionId, long timestamp, Enum type, Object data, Map attributes, Map userDefinedAttrs, List attachments, boolean isSampled) {
        this.id = id;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.type = type;
        this.data = data;
        this.attributes = attributes;
        this.userDefinedAttrs = userDefinedAttrs;
        this.attachments = attachments;
        this.isSampled = isSampled;
    }
}
