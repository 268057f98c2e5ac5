// Stands for Play services' ConnectionTelemetryConfiguration (in a renamed package): invocation and
// timing telemetry switches, allowed and denied method keys, most invocations logged.
package O2;

public final class ConnectionTelemetryConfiguration {
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;
    public final int[] methodKeyAllowlist;
    public final int maxMethodInvocationsLogged;
    public final int[] methodKeyDisallowlist;

    public ConnectionTelemetryConfiguration(boolean enabled, boolean timing, int[] allowed, int maxLogged, int[] denied) {
        this.methodInvocationTelemetryEnabled = enabled;
        this.methodTimingTelemetryEnabled = timing;
        this.methodKeyAllowlist = allowed;
        this.maxMethodInvocationsLogged = maxLogged;
        this.methodKeyDisallowlist = denied;
    }
}
