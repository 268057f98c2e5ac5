// Stands for Play services' method invocation report under this renamed name.
package N2;

public final class y_2 {
    public final O2.i_2 a;
    public final int b;
    public final int c;
    public final int d;

    public y_2(O2.i_2 invocation, int version, int batchPeriodMillis, int maxBatchSize) {
        this.a = invocation;
        this.b = version;
        this.c = batchPeriodMillis;
        this.d = maxBatchSize;
    }
}
