// Stands for the Kotlin compiler's outlined helpers (appending to a StringBuilder, hash folding), which have
// no name.
package n1;

public abstract class AppendOutlines {
    /** Folds an int into a hash: (hash(v) + h) * m. */
    public static int hashInt(int v, int h, int m) {
        return (Integer.hashCode(v) + h) * m;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
