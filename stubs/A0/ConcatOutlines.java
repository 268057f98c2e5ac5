// Stands for the Kotlin compiler's outlined helpers (string concatenation, hash folding), which have no name.
package A0;

public abstract class ConcatOutlines {
    /** Folds a boolean into a hash: (h + hash(b)) * m. */
    public static int hashBoolean(int h, int m, boolean b) {
        return (h + Boolean.hashCode(b)) * m;
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
