// Stands for Play services' RootTelemetryConfigManager (in a renamed package): config is the one it
// last received, null before any.
package O2;

public final class RootTelemetryConfigManager {
    private static final RootTelemetryConfigManager instance = new RootTelemetryConfigManager();
    public volatile RootTelemetryConfiguration config;

    public static RootTelemetryConfigManager getInstance() {
        return instance;
    }
}
