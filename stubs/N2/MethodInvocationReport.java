// Stands for Play services' method invocation report (in a renamed package).
package N2;

public final class MethodInvocationReport {
    public final O2.MethodInvocation invocation;
    public final int version;
    public final int batchPeriodMillis;
    public final int maxBatchSize;

    public MethodInvocationReport(O2.MethodInvocation invocation, int version, int batchPeriodMillis, int maxBatchSize) {
        this.invocation = invocation;
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxBatchSize = maxBatchSize;
    }
}
