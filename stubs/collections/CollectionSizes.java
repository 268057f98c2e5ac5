// Stands for Kotlin's collectionSizeOrDefault under this renamed name; hands on to B5.s_2.
package collections;

public abstract class CollectionSizes {
    public static int sizeOrDefault(Iterable items, int fallback) {
        return B5.s_2.i(items, fallback);
    }
}
