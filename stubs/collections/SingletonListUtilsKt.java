// Stands for Kotlin's listOf(element) under this renamed name; hands on to kotlin-stdlib.
package collections;

import java.util.List;

public abstract class SingletonListUtilsKt {
    public static List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
