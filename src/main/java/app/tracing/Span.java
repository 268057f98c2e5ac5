/*
 * Records one operation's name, ids, times, status and attributes. Sampling is decided once at
 * construction from the processor's sampler. end sets the status and end time under lock and then
 * notifies the processor; toSpanData gives a copy taken under the same lock.
 */
package app.tracing;

import app.core.AppConfig;
import tracing.SpanData;
import tracing.SpanStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A timed operation. Ending it hands it to the span processor. */
public final class Span {
    public final AppConfig processor;
    public final String name;
    /**
     * A UUID without dashes is 32 hex characters. spanId is its first 16, so a span's id is always
     * a prefix of its own trace id.
     */
    public final String traceId = UUID.randomUUID().toString().replace("-", "");
    public final String spanId = traceId.substring(0, 16);
    public final String parentId;
    public final String sessionId;
    public final long startTime;
    public long endTime;
    public SpanStatus status = SpanStatus.Unset;
    public final Map attributes = new LinkedHashMap();
    public final Map userDefinedAttrs = new LinkedHashMap();
    public final List checkpoints = new ArrayList();
    public final Object lock = new Object();
    public boolean sampled;
    public SpanState state = SpanState.NotEnded;

    public Span(AppConfig processor, String name, String parentId, String sessionId, long startTime) {
        this.processor = processor;
        this.name = name;
        this.parentId = parentId;
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.sampled = processor.sampler.isSampled(name);
    }

    /** Ends the span once; a second end does nothing. */
    public void end(SpanStatus status, long endTime) {
        synchronized (lock) {
            if (state != SpanState.NotEnded) return;
            this.status = status;
            this.endTime = endTime;
            state = SpanState.Ended;
        }
        // Called outside the lock, so other threads can read or snapshot the span while the
        // processor works. It runs only for the call that actually ended the span.
        processor.onSpanEnded(this);
    }

    public SpanData toSpanData() {
        synchronized (lock) {
            // Before end, endTime is 0 and the duration is negative; a start of 1000 gives -1000.
            // The collections are copied so later changes do not alter the snapshot.
            return new SpanData(name, traceId, spanId, parentId, sessionId, startTime, endTime, endTime - startTime, status,
                    new LinkedHashMap(attributes), new LinkedHashMap(userDefinedAttrs), new ArrayList(checkpoints), state == SpanState.Ended, sampled);
        }
    }
}
