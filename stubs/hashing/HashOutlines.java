// Stands for the Kotlin compiler's outlined hash folding under this renamed name.
package hashing;

public abstract class HashOutlines {
    /** (hash(v) + h) * m. */
    public static int hashInt(int v, int h, int m) {
        return (Integer.hashCode(v) + h) * m;
    }
}
