// Stands for Kotlin's Array.asIterable under this renamed name.
package util;

import java.util.Arrays;

public abstract class IterableHelper {
    public static Iterable toIterable(Object[] items) {
        return Arrays.asList(items);
    }
}
