/*
 * A stateless Function0 whose shared INSTANCE returns a new ConcurrentHashMap on every invoke,
 * never one map reused across calls.
 */
package app.cache.recorder;

import java.util.concurrent.ConcurrentHashMap;

/** Makes CallRecorder's map of calls in flight; calls run on several threads. */
public final class PendingCallsInitializer implements kotlin.jvm.functions.Function0 {
    public static final PendingCallsInitializer INSTANCE = new PendingCallsInitializer();

    @Override
    public Object invoke() {
        return new ConcurrentHashMap();
    }
}
