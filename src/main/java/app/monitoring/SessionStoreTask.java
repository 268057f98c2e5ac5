/*
 * Saves a session record for the current process when run as a Callable. The record combines the
 * ProfilingConfig's session info with the id and timestamp given at construction. Afterwards it
 * logs at debug level whether the store accepted the record. When tracing is available, the work
 * runs inside a named trace section; otherwise the same steps run untraced. The result is always
 * Unit.
 */
package app.monitoring;

import util.StringUtils;

import android.os.Trace;

import app.notification.NotificationReplyHandler;

import logging.LogLevel;

import persistence.SessionStore;

import persistence.SessionRecord;

import session.SessionInfo;

import tracing.AndroidVersion;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionStoreTask implements Callable {
    public final ProfilingConfig context;
    public final String sessionId;
    public final long timestamp;

    public SessionStoreTask(ProfilingConfig profilingConfig, String sessionId, long timestamp) {
        this.context = profilingConfig;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        String message;
        ProfilingConfig profilingConfig = this.context;
        NotificationReplyHandler logger = profilingConfig.logger;
        SessionInfo sessionInfo = profilingConfig.sessionInfo;
        SessionStore sessionStore = profilingConfig.sessionStore;
        if (AndroidVersion.isTracingAvailable()) {
            try {
                // Truncation keeps the name within the 127 characters Trace.beginSection accepts,
                // and the finally block closes the section even if saving or logging throws.
                Trace.beginSection(StringUtils.truncate(127, "msr-storeSession"));
                int myPid = android.os.Process.myPid();
                // A false return from save only changes the logged message, with no exception or
                // retry.
                if (sessionStore.save(new SessionRecord(myPid, this.timestamp, this.sessionId, (String) sessionInfo.label, sessionInfo.attributes()))) {
                    message = "SessionManager: Session ID stored successfully in DB";
                } else {
                    message = "SessionManager: Failed to store session";
                }
                logger.log(LogLevel.Debug, message, null);
                return Unit.INSTANCE;
            } finally {
                Trace.endSection();
            }
        } else {
            int myPid = android.os.Process.myPid();
            if (sessionStore.save(new SessionRecord(myPid, this.timestamp, this.sessionId, (String) sessionInfo.label, sessionInfo.attributes()))) {
                message = "SessionManager: Session ID stored successfully in DB";
            } else {
                message = "SessionManager: Failed to store session";
            }
            logger.log(LogLevel.Debug, message, null);
            return Unit.INSTANCE;
        }
    }
}
