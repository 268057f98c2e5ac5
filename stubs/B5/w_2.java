// Stands for Kotlin's MutableList.removeAll(predicate) under this renamed name.
package B5;

import kotlin.jvm.functions.Function1;
import java.util.List;

public abstract class w_2 {
    public static boolean m(List list, Function1 predicate) {
        return list.removeIf(item -> (Boolean) predicate.invoke(item));
    }
}
