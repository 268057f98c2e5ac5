// Stands for kotlin's synchronized lazy value under this renamed name; hands on to kotlin.LazyKt.
package lazy;

import kotlin.LazyKt;

public class LazyValue implements A5.f_2 {
    public final kotlin.Lazy lazy;

    public LazyValue(N5.a_2 initializer) {
        lazy = LazyKt.lazy(initializer::b);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }
}
