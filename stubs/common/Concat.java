// Stands for the Kotlin compiler's outlined string concatenation under this renamed name; hands on to A0.ConcatOutlines.
package common;

public abstract class Concat {
    public static String of(String a, String b, String c) {
        return A0.ConcatOutlines.concat(a, b, c);
    }
}
