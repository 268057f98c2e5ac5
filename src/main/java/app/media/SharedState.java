/*
 * Process-wide state: a flag for whether the call service notification is shown, and the current
 * ErrorNotifier, declared volatile so that a new value is seen by other threads.
 */
package app.media;

import java.util.concurrent.atomic.AtomicBoolean;

import app.notifier.ErrorNotifier;

public abstract class SharedState {
    public static final AtomicBoolean CALL_SERVICE_NOTIFICATION_SHOWN = new AtomicBoolean(false);
    public static volatile ErrorNotifier instance = null;
}
