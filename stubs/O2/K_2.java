// Stands for Play services' connection info under this renamed name: p is its telemetry config.
package O2;

public final class K_2 {
    public final d_2 p;

    public K_2(d_2 config) {
        this.p = config;
    }
}
