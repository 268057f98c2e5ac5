/*
 * Holds the collaborators for reporting handled exceptions, plus an on/off switch.
 */
package reporting;

import java.util.concurrent.atomic.AtomicBoolean;

/** Reports exceptions the app handles as events, while enabled. */
public final class ErrorReporter {
    /**
     * Starts as true; as an AtomicBoolean, a change made on one thread is seen by all threads.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);
    public final Object eventStore;
    public final Object stackTraceProvider;
    public final Object clock;
    public final Object logger;

    public ErrorReporter(Object eventStore, Object stackTraceProvider, Object clock, Object logger) {
        this.eventStore = eventStore;
        this.stackTraceProvider = stackTraceProvider;
        this.clock = clock;
        this.logger = logger;
    }
}
