// Stands for Kotlin's collectionSizeOrDefault under this renamed name; hands on to kotlin-stdlib.
package collections;

public abstract class CollectionSizes {
    public static int sizeOrDefault(Iterable items, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
