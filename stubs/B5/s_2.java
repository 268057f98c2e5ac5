// Stands for Kotlin's collectionSizeOrDefault under this renamed name.
package B5;

import java.util.Collection;

public abstract class s_2 {
    public static int i(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
