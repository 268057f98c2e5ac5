// Stands for Kotlin's Array.asList under this renamed name.
package app.collections;

import java.util.Arrays;
import java.util.List;

public abstract class ProfilingTriggerFactory {
    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }
}
