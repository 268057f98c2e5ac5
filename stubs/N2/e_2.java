// Stands for Play services' API manager under this renamed name: j holds the connection records by
// key, m is its handler (message 18 logs a method invocation), e() says whether reporting is on.
package N2;

import android.os.Handler;

import java.util.concurrent.ConcurrentHashMap;

public final class e_2 {
    public final ConcurrentHashMap j = new ConcurrentHashMap();
    public final Handler m;

    public e_2(Handler handler) {
        this.m = handler;
    }

    // Reporting is on unless the root telemetry config turns method invocations off.
    public boolean e() {
        O2.k_2 config = O2.j_2.a().a;
        return config == null || config.n;
    }
}
