/*
 * Holds the monitor's collaborators and routes each ended span either into bufferedSpans or
 * straight to storage. A non-null bufferedSpans means spans must wait. Once it is null,
 * onSpanEnded drops unsampled spans, sanitizes the rest against policy, and records each valid one
 * as a SPAN event stamped with the current time.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.app.ActivityManager;
import android.content.Context;
import app.bridge.SessionManager;
import app.network.HttpPolicy;
import app.notification.NotificationReplyHandler;
import app.tracing.Span;
import concurrent.TaskExecutor;
import events.EventSink;
import events.EventType;
import logging.EventLog;
import pending.PendingQueue;
import tracing.SpanData;
import tracing.SpanValidator;

import java.util.ArrayList;

/**
 * The monitor's shared parts: its executor, its system services and its span processor. Spans
 * that end before the network config is applied wait in bufferedSpans; CallbackHandler kind 1
 * replays them once. Tasks queued here run after the config (TaskRunnable kind 3).
 */
public final class AppConfig extends PendingQueue {
    public final Object lock = new Object();
    public ArrayList bufferedSpans = new ArrayList();
    public final NotificationReplyHandler logger;
    public final SessionManager sampler;
    public final HttpPolicy policy;
    public final EventSink store;
    public final TaskExecutor executor;
    public final Lazy activityManager;

    public AppConfig(Context context, TaskExecutor executor, NotificationReplyHandler logger, SessionManager sampler, HttpPolicy policy, EventSink store) {
        this.executor = executor;
        this.logger = logger;
        this.sampler = sampler;
        this.policy = policy;
        this.store = store;
        // The ActivityManager lookup runs only on first access. SYNCHRONIZED mode makes concurrent
        // first readers share that one lookup.
        this.activityManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> context.getSystemService(ActivityManager.class));
    }

    /** Stores an ended span that is sampled and valid; while spans are buffered it waits there. */
    public void onSpanEnded(Span span) {
        synchronized (lock) {
            // Buffered spans skip the sampled and validity checks here. Only the null test, made
            // under the lock, decides the path, so one call never both buffers and stores a span.
            if (bufferedSpans != null) {
                bufferedSpans.add(span);
                return;
            }
        }
        // Storage work runs outside the lock, so slow sanitizing or recording never blocks other
        // threads that are buffering spans.
        if (!span.sampled) return;
        SpanData data = span.toSpanData();
        if (SpanValidator.sanitize(data, logger, policy)) {
            EventLog.record(store, data, System.currentTimeMillis(), EventType.SPAN, null, null, null, null, data.sessionId, true, false, 0);
        }
    }
}
