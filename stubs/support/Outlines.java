// Stands for the Kotlin compiler's outlined hash folding under this renamed name (the same as A0.ConcatOutlines.hashBoolean).
package support;

public abstract class Outlines {
    /** Folds a boolean into a hash: (h + hash(b)) * m. */
    public static int hashBoolean(int h, int m, boolean b) {
        return (h + Boolean.hashCode(b)) * m;
    }
}
