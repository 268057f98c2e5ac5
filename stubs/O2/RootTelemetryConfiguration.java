// Stands for Play services' RootTelemetryConfiguration (in a renamed package): version, invocation
// and timing telemetry switches, batch period and batch size.
package O2;

public final class RootTelemetryConfiguration {
    public final int version;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;
    public final int batchPeriodMillis;
    public final int maxMethodInvocationsInBatch;

    public RootTelemetryConfiguration(int version, boolean enabled, boolean timing, int batchPeriodMillis, int maxBatchSize) {
        this.version = version;
        this.methodInvocationTelemetryEnabled = enabled;
        this.methodTimingTelemetryEnabled = timing;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocationsInBatch = maxBatchSize;
    }
}
