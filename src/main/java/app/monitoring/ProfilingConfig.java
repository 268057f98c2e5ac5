/*
 * Holds the current session id and the newest event seen. startSession makes a random UUID,
 * publishes it at once and queues a SessionStoreTask on the executor, so the id is readable before
 * it is stored.
 */
package app.monitoring;

import app.bridge.SessionManager;
import app.notification.NotificationReplyHandler;
import concurrent.TaskExecutor;
import persistence.SessionStore;
import session.SessionInfo;

import java.util.UUID;

/** The session manager: the current session, its database and the executor that stores it. */
public final class ProfilingConfig {
    public final TaskExecutor executor;
    public final NotificationReplyHandler logger;
    public final SessionManager sampler;
    public final SessionInfo sessionInfo;
    public final SessionStore database;
    /**
     * The same object as database.
     */
    public final SessionStore sessionStore;
    /**
     * Volatile, so threads reading getCurrentSessionId see a new id as soon as startSession sets
     * it; it is null until the first session starts.
     */
    public volatile String currentSessionId;
    public String lastEventId;
    public long lastEventTime;

    public ProfilingConfig(TaskExecutor executor, NotificationReplyHandler logger, SessionManager sampler, SessionInfo sessionInfo, SessionStore database) {
        this.executor = executor;
        this.logger = logger;
        this.sampler = sampler;
        this.sessionInfo = sessionInfo;
        this.database = database;
        this.sessionStore = database;
    }

    /** Starts a new session and stores it off the calling thread. */
    public String startSession(long timestamp) {
        String sessionId = UUID.randomUUID().toString();
        currentSessionId = sessionId;
        executor.submit(new SessionStoreTask(this, sessionId, timestamp));
        return sessionId;
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }

    /** Keeps the newest event time seen. */
    public synchronized void recordEventTime(String eventId, long timestamp) {
        // A tie replaces the earlier event: (a, 100) then (b, 100) keeps b, and a later (c, 90) is
        // ignored. The fields start as null and 0.
        if (timestamp >= lastEventTime) {
            lastEventId = eventId;
            lastEventTime = timestamp;
        }
    }
}
