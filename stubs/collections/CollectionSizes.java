// Stands for Kotlin's collectionSizeOrDefault under this renamed name.
package collections;

import java.util.Collection;

public abstract class CollectionSizes {
    public static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
