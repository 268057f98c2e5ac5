// Stands for Kotlin's MutableList.removeAll(predicate) under this renamed name.
package B5;

import N5.l;
import java.util.List;

public abstract class w_2 {
    public static boolean m(List list, l predicate) {
        return list.removeIf(item -> (Boolean) predicate.h(item));
    }
}
