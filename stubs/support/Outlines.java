// Stands for the Kotlin compiler's outlined helpers under this renamed name.
package support;

public abstract class Outlines {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Folds a boolean into a hash: (h + hash(b)) * m. */
    public static int hashBoolean(int h, int m, boolean b) {
        return (h + Boolean.hashCode(b)) * m;
    }
}
