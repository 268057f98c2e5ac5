// Stands for Kotlin's collectionSizeOrDefault under this renamed name; hands on to B5.s_2.
package collect;

public abstract class SizeHints {
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return B5.s_2.i(items, defaultSize);
    }
}
