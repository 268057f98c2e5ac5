// Stands for Kotlin's collectionSizeOrDefault under this renamed name; hands on to kotlin-stdlib.
package collect;

public abstract class SizeHints {
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
