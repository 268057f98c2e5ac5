// Stands for kotlin.lazy(mode, initializer) under this renamed name; hands on to kotlin.LazyKt.
package A5;

import N5.a_2;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class g_2 {
    public static f_2 a(h_2 mode, a_2 initializer) {
        kotlin.Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer::b);
        return lazy::getValue;
    }
}
