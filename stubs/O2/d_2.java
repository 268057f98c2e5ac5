// Stands for Play services' connection telemetry config under this renamed name: n enabled, o timing
// wanted, p allowed method keys, q most invocations logged, r denied method keys.
package O2;

public final class d_2 {
    public final boolean n;
    public final boolean o;
    public final int[] p;
    public final int q;
    public final int[] r;

    public d_2(boolean enabled, boolean timing, int[] allowed, int maxLogged, int[] denied) {
        this.n = enabled;
        this.o = timing;
        this.p = allowed;
        this.q = maxLogged;
        this.r = denied;
    }
}
