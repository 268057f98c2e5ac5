// Stands for Kotlin's listOf(element) under this renamed name.
package B5;

import java.util.Collections;
import java.util.List;

public abstract class q_2 {
    public static List a(Object element) {
        return Collections.singletonList(element);
    }
}
