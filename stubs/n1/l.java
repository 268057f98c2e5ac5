// Stands for the Kotlin compiler's outlined helpers under this renamed name.
package n1;

public abstract class l {
    /** Folds an int into a hash: (hash(v) + h) * m. */
    public static int c(int v, int h, int m) {
        return (Integer.hashCode(v) + h) * m;
    }

    public static String g(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void k(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
