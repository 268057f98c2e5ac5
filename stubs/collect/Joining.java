// Stands for Kotlin's joinToString under this renamed name; hands on to collections.ListUtils.
package collect;

import collections.ListUtils;

public abstract class Joining {
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
