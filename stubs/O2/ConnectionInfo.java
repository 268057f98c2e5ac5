// Stands for Play services' ConnectionInfo (in a renamed package): its telemetry configuration.
package O2;

public final class ConnectionInfo {
    public final ConnectionTelemetryConfiguration telemetryConfiguration;

    public ConnectionInfo(ConnectionTelemetryConfiguration config) {
        this.telemetryConfiguration = config;
    }
}
