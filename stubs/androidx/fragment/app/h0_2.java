// Stands for androidx fragment's special-effects controller under this renamed name: c(effect)
// marks an effect complete.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public class h0_2 {
    public final Set<f_2> running = new HashSet<>();

    public void c(f_2 effect) {
        running.remove(effect);
    }
}
