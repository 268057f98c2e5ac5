// Stands for Kotlin's setOf(element) under this renamed name.
package B5;

import java.util.Collections;
import java.util.Set;

public abstract class M_2 {
    public static Set a(Object element) {
        return Collections.singleton(element);
    }
}
