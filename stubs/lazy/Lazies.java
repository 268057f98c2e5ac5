// Stands for kotlin.lazy(mode, initializer) under this renamed name; hands on to kotlin.LazyKt.
package lazy;

import N5.a_2;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class Lazies {
    public static Lazy of(LazyMode mode, a_2 initializer) {
        kotlin.Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer::b);
        return lazy::getValue;
    }
}
