// Stands for the Kotlin compiler's outlined string concatenation under this renamed name.
package common;

public abstract class Concat {
    public static String of(String a, String b, String c) {
        return a + b + c;
    }
}
