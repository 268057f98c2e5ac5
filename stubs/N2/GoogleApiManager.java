// Stands for Play services' GoogleApiManager (in a renamed package): connections holds the
// connection records by key, handler is its handler (message 18 logs a method invocation),
// isTelemetryEnabled() says whether reporting is on.
package N2;

import android.os.Handler;

import java.util.concurrent.ConcurrentHashMap;

public final class GoogleApiManager {
    public final ConcurrentHashMap connections = new ConcurrentHashMap();
    public final Handler handler;

    public GoogleApiManager(Handler handler) {
        this.handler = handler;
    }

    // Reporting is on unless the root telemetry config turns method invocations off.
    public boolean isTelemetryEnabled() {
        O2.RootTelemetryConfiguration config = O2.RootTelemetryConfigManager.getInstance().config;
        return config == null || config.methodInvocationTelemetryEnabled;
    }
}
