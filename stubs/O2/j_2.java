// Stands for Play services' root telemetry config manager under this renamed name: a is the config
// it last received, null before any.
package O2;

public final class j_2 {
    private static final j_2 instance = new j_2();
    public volatile k_2 a;

    public static j_2 a() {
        return instance;
    }
}
