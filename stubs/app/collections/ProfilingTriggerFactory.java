// Stands for Kotlin's Array.asList and IntArray.toList under this renamed name.
package app.collections;

import java.util.Arrays;
import java.util.List;

public abstract class ProfilingTriggerFactory {
    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List fromLevels(int[] elements) {
        return Arrays.stream(elements).boxed().collect(java.util.stream.Collectors.toList());
    }
}
