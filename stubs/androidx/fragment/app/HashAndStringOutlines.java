// Stands for the Kotlin compiler's outlined helpers (hash folding, string building), which have no name.
package androidx.fragment.app;

import java.util.List;

public abstract class HashAndStringOutlines {
    /** Folds a nullable string into a hash: (h + hash(s)) * m. */
    public static int hashString(int h, int m, String s) {
        return (h + (s == null ? 0 : s.hashCode())) * m;
    }

    /** Folds a long into a hash: (hash(v) + h) * m. */
    public static int hashLong(long v, int h, int m) {
        return (Long.hashCode(v) + h) * m;
    }

    /** The element at index is of a type that was removed: the cast fails. */
    public static ClassCastException castFailure(List list, int index) {
        list.get(index).getClass();
        return new ClassCastException();
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
