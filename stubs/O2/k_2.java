// Stands for Play services' root telemetry config under this renamed name: m version, n method
// invocations on, o timing wanted, p batch period, q batch size.
package O2;

public final class k_2 {
    public final int m;
    public final boolean n;
    public final boolean o;
    public final int p;
    public final int q;

    public k_2(int version, boolean enabled, boolean timing, int batchPeriodMillis, int maxBatchSize) {
        this.m = version;
        this.n = enabled;
        this.o = timing;
        this.p = batchPeriodMillis;
        this.q = maxBatchSize;
    }
}
