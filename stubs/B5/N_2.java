// Stands for Kotlin's setOf(vararg) under this renamed name.
package B5;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class N_2 {
    public static Set b(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
