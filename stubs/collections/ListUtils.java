// Stands for Kotlin's collection extensions (joinToString, first, drop, toSet, ...) under this renamed name.
package collections;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class ListUtils {
    /** joinToString with the defaults taken for the parameters the mask leaves out. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                builder.append(separator == null ? ", " : separator);
            }
            builder.append(transform != null ? transform.invoke(item) : String.valueOf(item));
        }
        builder.append(postfix == null ? "" : postfix);
        return builder.toString();
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static List dropFirst(List list) {
        return list.isEmpty() ? EmptyLists.INSTANCE : new ArrayList(list.subList(1, list.size()));
    }

    public static Set toSet(Collection items) {
        return new LinkedHashSet(items);
    }

    public static List copyOf(Collection items) {
        return new ArrayList(items);
    }
}
