// Stands for Kotlin's listOf(element) under this renamed name.
package collections;

import java.util.Collections;
import java.util.List;

public abstract class SingletonLists {
    public static List of(Object element) {
        return Collections.singletonList(element);
    }
}
