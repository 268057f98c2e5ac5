// Stands for Kotlin's listOf(element) under this renamed name; hands on to B5.q_2.
package collections;

import java.util.List;

public abstract class SingletonListUtilsKt {
    public static List listOf(Object element) {
        return B5.q_2.a(element);
    }
}
