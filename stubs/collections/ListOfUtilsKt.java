// Stands for Kotlin's listOf / arrayListOf under this renamed name.
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ListOfUtilsKt {
    public static List listOf(Object[] elements) {
        return elements.length == 0 ? EmptyLists.INSTANCE : Arrays.asList(elements);
    }

    public static ArrayList arrayListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }
}
