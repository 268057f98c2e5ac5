// Stands for Kotlin's collection extensions take and toList under this renamed name.
package B5;

import java.util.ArrayList;
import java.util.List;

public abstract class A_2 {
    /** take(n): the first n items. */
    public static List A(int n, Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            if (list.size() >= n) break;
            list.add(item);
        }
        return list;
    }

    /** toList(). */
    public static <T> List<T> D(Iterable<? extends T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) list.add(item);
        return list;
    }
}
