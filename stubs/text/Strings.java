// Stands for the Kotlin compiler's outlined string concatenation under this renamed name.
package text;

public abstract class Strings {
    public static String concat(String a, String b) {
        return a + b;
    }
}
