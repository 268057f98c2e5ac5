// Stands for Kotlin's String.take(n) under this renamed name (the count comes first).
package text;

public abstract class StringLimits {
    public static String take(int n, String text) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }
}
