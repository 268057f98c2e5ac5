// Stands for the Kotlin compiler's outlined helpers under this renamed name.
package A0;

public abstract class d_2 {
    /** Folds a boolean into a hash: (h + hash(b)) * m. */
    public static int b(int h, int m, boolean b) {
        return (h + Boolean.hashCode(b)) * m;
    }

    public static String d(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String g(String a, String b, String c) {
        return a + b + c;
    }
}
