package app.cache.recorder;

import java.util.concurrent.ConcurrentHashMap;

/** Makes CallRecorder's map of calls in flight; calls run on several threads. */
public final class PendingCallsInitializer implements N5.a_2 {
    public static final PendingCallsInitializer INSTANCE = new PendingCallsInitializer();

    @Override
    public Object b() {
        return new ConcurrentHashMap();
    }
}
